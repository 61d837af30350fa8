/*
 * Wraps WaybillApiService for its callers. It builds the service once through RetrofitClient,
 * forwards each request, and applies a compose transformer to the raw Response stream. Judging by
 * the types, ComposeListData turns Response of PageList of T into List of T, and ComposeData turns
 * Response of T into T. All three updates keep the Response and pass through ComposeResponse
 * instead. The load and unload confirmations build their JSON body from named properties with
 * JsonParameter.
 */
package com.branelix.waybill.model;

import com.branelix.model.RetrofitClient;
import com.branelix.model.handle.ComposeData;
import com.branelix.model.handle.ComposeListData;
import com.branelix.model.handle.ComposeResponse;
import com.branelix.model.model.PublicModel;
import com.branelix.model.model.bean.JsonParameter;
import com.branelix.model.model.bean.PageList;
import com.branelix.model.model.bean.Response;
import com.branelix.model.model.bean.WaybillDetail;
import com.branelix.waybill.model.bean.TranStatus;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.http.Field;
import retrofit2.http.Query;

public class WaybillModel extends PublicModel {
    /**
     * Set once in the constructor and used by every request method of this instance.
     */
    private final WaybillApiService apiService;
    /**
     * Each construction creates a new service through RetrofitClient, and WaybillModel_Factory
     * constructs a new model on every get.
     */
    @Inject
    public WaybillModel() {
        apiService = RetrofitClient.create(WaybillApiService.class);
    }

    /**
     * Arguments go to the service in the same positional order. The query annotations on these
     * parameters only mirror the interface's names, and null filters are omitted from the request.
     */
    public Observable<List<WaybillDetail>> getWaybillList(
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
            @Query("tranStatus") Integer tranStatus, @Query("tranCode") String tranCode,
            @Query("createTimeMonth") String createTimeMonth,
            @Query("createTimeDayStart") String createTimeDayStart,
            @Query("createTimeDayEnd") String createTimeDayEnd){
        return apiService.getWaybillList(currentPage, pageSize,
                tranStatus, tranCode, createTimeMonth, createTimeDayStart,
                createTimeDayEnd).compose(new ComposeListData<>());
    }


    /**
     * The result keeps the PageList wrapper; only the Response envelope is taken off, unlike
     * getWaybillList.
     */
    public Observable<PageList<TranStatus>> queryStatus(String tranCode){
        return apiService.queryStatus(tranCode)
                .compose(new ComposeData<>());
    }


    public Observable<WaybillDetail> queryWaybillDetail(String tranCode){
        return apiService.queryWaybillDetail(tranCode)
                .compose(new ComposeData<>());
    }


    public Observable<Response<Object>> updateLoad(Integer tranId,
                                                   double actualShippingWeight,
                                                   double actualShippingVolume,
                                                   Integer vehicleCode,
                                                   String actualShippingImg,
                                                   String actualShippingRemarks){
        // The body is built with chained addProperty calls and finished by create, which returns
        // the RequestBody the PUT endpoint takes. The keys written here are the names sent to the
        // server, so they must change only together with its field names.
        return apiService.updateLoad(new JsonParameter()
                .addProperty("tranId", tranId)
                .addProperty("actuaShippinglWeight", actualShippingWeight)
                .addProperty("actualShippingVolume", actualShippingVolume)
                .addProperty("vehicleCode", vehicleCode)
                .addProperty("actuaShippinglImg", actualShippingImg)
                .addProperty("actuaShippinglRemarks", actualShippingRemarks)
                .create())
                .compose(new ComposeResponse<>());
    }

    /**
     * The ids travel as repeated form fields, so an empty list sends no idList[] field at all.
     */
    public Observable<Response<Object>> updateTake(@Field("idList[]") List<Integer> idList){
        return apiService.updateTake(idList)
                .compose(new ComposeResponse<>());
    }

    public Observable<Response<Object>> updateUnload(Integer tranId,
                                                     String driverCode,
                                                     double actualUnloadWeight,
                                                     double actualUnloadVolume,
                                                     Integer vehicleCode,
                                                     String receiptImg,
                                                     String receiptRemarks){
        // Same assembly as updateLoad, but with driverCode added and receipt image and remarks
        // keys in place of the shipping ones.
        return apiService.updateUnload(new JsonParameter()
                .addProperty("tranId", tranId)
                .addProperty("driverCode", driverCode)
                .addProperty("actualUnloadWeight", actualUnloadWeight)
                .addProperty("actualUnloadVolume", actualUnloadVolume)
                .addProperty("vehicleCode", vehicleCode)
                .addProperty("receiptImg", receiptImg)
                .addProperty("receiptRemarks", receiptRemarks)
                .create())
                .compose(new ComposeResponse<>());
    }
}
