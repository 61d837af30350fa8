/*
 * Declares, for Retrofit to implement, the HTTP endpoints behind a driver's account: withdrawals,
 * vehicle binding, driver certification, bank cards, paged funds, withdrawal and message lists,
 * and image recognition uploads. Each method returns an RxJava Observable of the shared Response
 * wrapper, and through Retrofit's RxJava adapter the request goes out only when that Observable is
 * subscribed. MineModel builds the implementation through RetrofitClient and applies a Compose
 * transformer to every call. The calls share no state; certification and updateCertification are
 * alternatives, and MineModel picks one from the stored driver profile.
 */
package com.branelix.mine.model;

import com.branelix.mine.model.bean.BankDetail;
import com.branelix.mine.model.bean.FinancialDetail;
import com.branelix.mine.model.bean.FinancialItem;
import com.branelix.mine.model.bean.IdentifyBank;
import com.branelix.mine.model.bean.IdentifyIdCard;
import com.branelix.mine.model.bean.IdentifyLicense;
import com.branelix.mine.model.bean.IdentifyVehicle;
import com.branelix.mine.model.bean.MessageItem;
import com.branelix.mine.model.bean.VehicleAttr;
import com.branelix.mine.model.bean.WithdrawApplyInfo;
import com.branelix.model.model.bean.PageList;
import com.branelix.model.model.bean.Response;
import com.branelix.model.model.bean.VehicleInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Wire names come from the annotation strings, not the Java parameter names, so keys such as
 * defautFlag and bankCarkId go out exactly as written and must match the server. PUT and DELETE
 * calls put every argument in the URL query, while FormUrlEncoded POSTs send theirs as form fields
 * in the body. Retrofit omits a null boxed Query or Field value, but primitive int and double
 * arguments are always sent. The Headers entries add a header named request with value json. The
 * multipart methods take a prebuilt part that must carry its own form name, which MineModel sets
 * to multipartFile.
 */
public interface MineApiService {
    //余额提现
    @Headers("request:json")
    @PUT("api/user/driver-info/withdraw")
    Observable<Response<Object>> withdraw(
            @Query("fundsAmount") double fundsAmount,
            @Query("account") String accountId,
            @Query("bankPhone") String bankPhone
    );

    //设置车辆默认状态
    @Headers("request:json")
    @PUT("api/user/vehicle-info/set-default")
    Observable<Response<Object>> setVehicleDefault(
            @Query("defautFlag") Integer defaultFlag,
            @Query("status") Integer status,
            @Query("vehicleId") Integer vehicleId
    );

    //绑定车辆
    @FormUrlEncoded
    @Headers("request:json")
    @POST("api/user/vehicle-info/bind")
    Observable<Response<Object>> bindVehicle(
            @Field("plateNumber") String plateNumber,
            @Field("vin") String vin
    );

    //司机认证
    @FormUrlEncoded
    @Headers("request:json")
    @POST("api/user/driver-info/certification")
    Observable<Response<Object>> certification(
            @Field("name") String name,
            @Field("birthday") String birthday,
            @Field("sex") int sex,
            @Field("address") String address,
            @Field("idCardNumber") String idCardNumber,
            @Field("permissionDrive") String permissionDrive,
            @Field("issuingAuthority") String issuingAuthority,
            @Field("starValidPeriod") String starValidPeriod,
            @Field("endValidPeriod") String endValidPeriod,
            @Field("idCardImg") String idCardImg,
            @Field("driverLicImg") String driverLicImg,
            @Field("phone") String phone
    );

    //修改司机认证信息
    @Headers("request:json")
    @PUT("api/user/driver-info/update")
    Observable<Response<Object>> updateCertification(
            @Query("name") String name,
            @Query("birthday") String birthday,
            @Query("sex") int sex,
            @Query("address") String address,
            @Query("idCardNumber") String idCardNumber,
            @Query("permissionDrive") String permissionDrive,
            @Query("issuingAuthority") String issuingAuthority,
            @Query("starValidPeriod") String starValidPeriod,
            @Query("endValidPeriod") String endValidPeriod,
            @Query("idCardImg") String idCardImg,
            @Query("driverLicImg") String driverLicImg,
            @Query("phone") String phone,
            @Query("udId") Integer udId,
            @Query("updateTime") String updateTime,
            @Query("userId") Integer userId,
            @Query("auditState") Integer auditState,
            @Query("createTime") String createTime
            );


    //查询提现申请记录信息列表-分页
    @GET("api/pay/company-funds-info/query-page")
    Observable<Response<PageList<WithdrawApplyInfo>>> getWithdrawApplyList(@Query("currentPage") int currentPage,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("fundsChannel") int fundsChannel,
                                                                           @Query("month") String month);

    //查询所有车型信息
    @GET("api/order/car/car-attr/get-all-attr")
    Observable<Response<VehicleAttr>> getAllAttr();

    //根据dfundsid查找资金信息
    @GET("api/pay/funds-info/get-by-dfundsId")
    Observable<Response<FinancialDetail>> getFinancialDetail(@Query("dfundsId") Integer dfundsId);

    //查询所有资金记录信息列表-分页
    @GET("api/pay/funds-info/query-page")
    Observable<Response<PageList<FinancialItem>>> getFinancialList(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("month") String month);

    //查询APP消息信息列表
    @GET("api/user/message-info/query-page")
    Observable<Response<PageList<MessageItem>>> getMessageList(@Query("currentPage") int currentPage,
                                                                       @Query("pageSize") int pageSize);

    //删除车辆信息
    @DELETE("api/user/vehicle-info/delete")
    Observable<Response<Object>> deleteVehicle(
            @Query("vehicleId") Integer vehicleId
    );

    //添加车辆信息
    @POST("api/user/vehicle-info/add")
    Observable<Response<Object>> addVehicle(@Body VehicleInfo vehicleInfo);

    //添加银行卡信息
    @FormUrlEncoded
    @Headers("request:json")
    @POST("api/user/bank-card-info/add")
    Observable<Response<Object>> addBank(
            @Field("bank") String bank,
            @Field("bankIdCard") String bankIdCard,
            @Field("bankPhone") String bankPhone,
            @Field("cardNumber") String cardNumber,
            @Field("merId") String merId,
            @Field("username") String username,
            @Field("verificationCode") String verificationCode);

    //删除银行卡信息
    @DELETE("api/user/bank-card-info/delete")
    Observable<Response<Object>> deleteBank(
            @Query("bankCarkId") Integer bankCardId
    );

    //查询银行卡信息列表-分页
    @GET("api/user/bank-card-info/query-page")
    Observable<Response<PageList<BankDetail>>> getBankCardList(@Query("currentPage") int currentPage,
                                                                       @Query("pageSize") int pageSize);

    //获取绑定银行卡需要的验证码
    @FormUrlEncoded
    @Headers("request:json")
    @POST("api/user/bank-card-info/create-account")
    Observable<Response<Object>> getBankVerificationCode(@Field("bank") String bank,
                                                         @Field("cardNumber") String cardNumber,
                                                         @Field("bankPhone") String bankPhone);

    //bankCard/multipartFile 银行卡识别
    @Multipart
    @POST("api/user/bank-card-info/bankCard")
    Observable<Response<IdentifyBank>> identifyBank(@Part MultipartBody.Part file);

    //driverLicense/multipartFile 上传司机证
    @Multipart
    @POST("api/user/driver-info/driverLicense")
    Observable<Response<IdentifyLicense>> uploadLicense(@Part MultipartBody.Part file);

    //上传身份证
    @Multipart
    @POST("api/user/company-info/idCard")
    Observable<Response<IdentifyIdCard>> uploadIdCard(@Part MultipartBody.Part file);

    //vehicleLicense/multipartFile  上传行驶证
    @Multipart
    @POST("api/user/driver-info/vehicleLicense")
    Observable<Response<IdentifyVehicle>> uploadVehicle(@Part MultipartBody.Part file);

    //行驶证多证识别-副页
    @Multipart
    @POST("api/user/driver-info/vehicleLicense/back")
    Observable<Response<IdentifyVehicle>> uploadVehicleBack(@Part MultipartBody.Part file);

}
