/*
 * Wraps the GrabApiService calls used by the grab presenters. The detail, recommended-vehicle and
 * vehicle-type calls go through ComposeData, which turns Response<T> into T. The order list goes
 * through ComposeListData and comes out as a plain List. Placing an order keeps the whole Response
 * via ComposeResponse. The only state kept is the vehicle type and length data, held after the
 * first successful load so that later queryCarType calls on the same instance skip the request.
 */
package com.branelix.grab.model;

import com.branelix.grab.model.bean.CarModel;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.model.bean.SendOrderRequest;
import com.branelix.grab.model.bean.VehicleMatch;
import com.branelix.model.RetrofitClient;
import com.branelix.model.handle.ComposeData;
import com.branelix.model.handle.ComposeListData;
import com.branelix.model.handle.ComposeResponse;
import com.branelix.model.model.PublicModel;
import com.branelix.model.model.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.Query;

/**
 * Model
 */

public class GrabModel extends PublicModel {

    /*车型列表*/
    private CarModel carModel;

    /**
     * One proxy built by RetrofitClient per GrabModel instance, shared by every method here.
     */
    private final GrabApiService api = RetrofitClient.create(GrabApiService.class);

    /**
     * 抢单详情
     */
    public Observable<GrabDetail> getGrabDetail(@Query("orderCode") String orderCode) {
        return api.getGrabDetail(orderCode).compose(new ComposeData<>());
    }

    public Observable<List<GrabDetail>> getGrabList(
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize,
            @Field("orderCode") String orderCode, //订单编号
            @Field("starProvince") String starProvince, //起始省
            @Field("starCity") String starCity, //起始市
            @Field("starArea") String starArea, //起始区
            @Field("endProvince") String endProvince, //终点省
            @Field("endCity") String endCity, //终点市
            @Field("endArea") String endArea, //终点区
            @Field("lat") String lat, //(我)当前位置纬度
            @Field("lon") String lon, //(我)当前位置经度
            @Field("carTypeList") List<String> carTypeList, //车型编号集合
            @Field("carLengthList") List<String> carLengthList //车长编号集合
    ) {
        // Arguments pass straight through in the same order, and the interface sends the two lists
        // as repeated carTypeList[] and carLengthList[] form fields.
        return api.getGrabList(currentPage,
                pageSize,
                orderCode,
                starProvince,
                starCity,
                starArea,
                endProvince,
                endCity,
                endArea,
                lat,
                lon,
                carTypeList,
                carLengthList)
                .compose(new ComposeListData<>());
    }

    /**
     * 推荐车辆列表
     */
    public Observable<VehicleMatch> getVehicleMatchList(@Query("orderCode") String orderCode) {
        return api.getVehicleMatchList(orderCode).compose(new ComposeData<>());
    }

    /**
     * 车型列表
     */
    public Observable<CarModel> queryCarType() {
        // On a cache hit, the stored CarModel is re-emitted with I/O subscription and main-thread
        // delivery, and no request is made. On a miss, the fetched value is stored in doOnNext, so
        // only a successful emission fills the cache; an error leaves it null for the next
        // attempt.
        if (carModel != null)
            return Observable.just(carModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        else
            return api.queryCarType()
                    .compose(new ComposeData<>())
                    .doOnNext(model -> carModel = model);
    }

    /**
     * 抢单
     */
    public Observable<Response<Object>> saveGrab(SendOrderRequest request) {
        return api.saveGrab(request).compose(new ComposeResponse<>());
    }
}
