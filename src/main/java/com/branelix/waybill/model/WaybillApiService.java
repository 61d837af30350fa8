/*
 * Retrofit interface for the driver's waybill endpoints. It covers a paged list query, the status
 * flow and the detail of one waybill looked up by tranCode, and three update calls. Every call
 * returns an RxJava Observable of the server's Response wrapper, and WaybillModel composes that
 * wrapper with its own handlers.
 */
package com.branelix.waybill.model;

import com.branelix.model.model.bean.PageList;
import com.branelix.model.model.bean.Response;
import com.branelix.model.model.bean.WaybillDetail;
import com.branelix.waybill.model.bean.TranStatus;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WaybillApiService {

    /**
     * 获取运单列表
     *
     * */
    @GET("api/order/order/tran-info-driver/query-page")
    Observable<Response<PageList<WaybillDetail>>> getWaybillList(
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
            @Query("tranStatus") Integer tranStatus, @Query("tranCode") String tranCode,
            @Query("createTimeMonth") String createTimeMonth,
            @Query("createTimeDayStart") String createTimeDayStart,
            @Query("createTimeDayEnd") String createTimeDayEnd);

    /**
     * 获取运输流程
     *
     * */
    @GET("api/order/status/tran-status/queryStatus")
    Observable<Response<PageList<TranStatus>>> queryStatus(@Query("tranCode") String tranCode);

    /**
     * 获取运单明细
     *
     * */
    @GET("api/order/order/tran-info-driver/get-by-tranId")
    Observable<Response<WaybillDetail>> queryWaybillDetail(@Query("tranCode") String tranCode);

    /**
     * 确认接单
     *
     * */
    @FormUrlEncoded
    @Headers("request:json")
    @POST("api/order/order/tran-info-driver/update-take")
    Observable<Response<Object>> updateTake(@Field("idList[]") List<Integer> idList);

    /**
     * 确认提货
     *
     * */
    @PUT("api/order/order/tran-info-driver/update-load")
    Observable<Response<Object>> updateLoad(@Body RequestBody json);

    /**
     * 确认签收
     *
     * */
    @PUT("api/order/order/tran-info-driver/update-unload")
    Observable<Response<Object>> updateUnload(@Body RequestBody json);
}
