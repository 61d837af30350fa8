package com.branelix.grab.model;

import com.branelix.grab.model.bean.CarModel;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.model.bean.SendOrderRequest;
import com.branelix.grab.model.bean.VehicleMatch;
import com.branelix.model.model.bean.PageList;
import com.branelix.model.model.bean.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API 接口
 */

public interface GrabApiService {

    /**
     * 抢单列表
     */
    @Headers("request:json")
    @FormUrlEncoded
    @POST("api/order/order-info/query-page-qd")
    Observable<Response<PageList<GrabDetail>>> getGrabList(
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
            @Field("carTypeList[]") List<String> carTypeList, //车型编号集合
            @Field("carLengthList[]") List<String> carLengthList //车长编号集合
    );

    /**
     * 抢单详情
     */
    @GET("api/order/order-info/get-by-orderCode")
    Observable<Response<GrabDetail>> getGrabDetail(@Query("orderCode") String orderCode);

    /**
     * 推荐车辆列表
     */
    @GET("api/order/order/tran-info-driver/order-car")
    Observable<Response<VehicleMatch>> getVehicleMatchList(@Query("orderCode") String orderCode);

    /**
     * 查询车辆车型和车长
     */
    @GET("api/order/order/car-type-code/query-car-type")
    Observable<Response<CarModel>> queryCarType();

    /**
     * 抢单
     */
    @POST("api/order/order/tran-info-driver/save-qd")
    Observable<Response<Object>> saveGrab(@Body SendOrderRequest request);
}
