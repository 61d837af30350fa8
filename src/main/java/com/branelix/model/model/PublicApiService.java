package com.branelix.model.model;

import com.branelix.model.model.bean.AccessToken;
import com.branelix.model.model.bean.AccountInfo;
import com.branelix.model.model.bean.ClientSecret;
import com.branelix.model.model.bean.Response;
import com.branelix.model.model.bean.UploadItem;
import com.branelix.model.model.bean.UserInfo;
import com.branelix.model.model.bean.VehicleInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * A request:json header makes JsonRequestInterceptor send the form fields as a JSON body, with int
 * fields as strings. Posts to oauth/token pass through PublicParameterInterceptor. The
 * loginByAuthCode mobile field carries the combined phone, code and user type string built in
 * PublicModel. The userType of 2 is fixed by PublicModel. registerUser sends the user type as
 * field type, while deviceCertification names it userType. The same oauth/token endpoint is used
 * for login and refresh, told apart by grant_type.
 */
public interface PublicApiService {

    /**
     * 注册
     *
     * @param mobile   手机号
     * @param password 密码
     * @param code     验证码
     * @param clientId 设备序列号
     * @param userType 用户类型
     */
    @POST("oauth/user/registeredUser")
    @FormUrlEncoded
    @Headers("request:json")
    Observable<Response<ClientSecret>> registerUser(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("clientId") String clientId, @Field("type") int userType);

    /**
     * 验证新设备是否为用户授权首设备
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param clientId 设备序列号
     * @param userType 用户类型
     */
    @POST("oauth/user/authenticationEquipment")
    @FormUrlEncoded
    @Headers("request:json")
    Observable<Response<ClientSecret>> deviceCertification(@Field("mobile") String mobile, @Field("code") String code, @Field("clientId") String clientId, @Field("userType") int userType);

    /**
     * 通过账号密码登录，验证客户端身份
     */
    @POST("oauth/token")
    @FormUrlEncoded
    Observable<Response<AccessToken>> loginByAccount(@Field("username") String mobile, @Field("password") String password, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType);

    /**
     * 通过短信验证码登录
     *
     * @param mobile       手机号与验证码组合
     * @param clientId     设备序列号
     * @param clientScret  客户端秘钥
     * @param grantType    授权类型
     */
    @POST("oauth/token")
    @FormUrlEncoded
    Observable<Response<AccessToken>> loginByAuthCode(@Field("mobile") String mobile, @Field("client_id") String clientId, @Field("client_secret") String clientScret, @Field("grant_type") String grantType);


    /**
     * 用于刷新token,验证客户端身份
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<Response<AccessToken>> refreshToken(@Field("refresh_token") String refreshToken, @Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    /**
     * 退出登录
     *
     * @param accessToken 对应接口中的token字段
     */
    @GET("oauth/user/myLogout")
    Observable<Response<Object>> logout(@Query("token") String accessToken);

    /**
     * 发送验证码
     *
     * @param mobile      手机号
     * @param messageType 验证码类型
     * @param userType    用户身份
     */
    @FormUrlEncoded
    @POST("oauth/user/sendMsg")
    @Headers("request:json")
    Observable<Response<Object>> getAuthCode(@Field("mobile") String mobile, @Field("type") int messageType, @Field("userType") int userType);

    /**
     * 忘记密码（设置新密码）
     *
     * @param mobile      手机号
     * @param code        验证码
     * @param newPassword 新密码
     * @param token       获取到的access_token
     * @param clientId    设备唯一id
     */
    @POST("oauth/user/newPassword")
    @FormUrlEncoded
    @Headers("request:json")
    Observable<Response<Object>> newPassword(@Field("mobile") String mobile, @Field("code") String code, @Field("newPassword") String newPassword, @Field("token") String token, @Field("clientId") String clientId);

    /**
     * 获取用户信息
     */
    @GET("api/user/driver-info/get-by-tbUserId")
    Observable<Response<UserInfo>> getUserInfo();

    /**
     * 上传图片
     *
     * @param multipartFile 图片文件
     */
    @POST("api/user/file/upload")
    @Multipart
    Observable<Response<UploadItem>> uploadImage(@Part MultipartBody.Part multipartFile);

    /**
     * 查询账户信息
     *
     * @param accountType 账户类型
     */
    @GET("api/pay/account-info/get-by-curr-user")
    Observable<Response<AccountInfo>> getMyAccountInfo(@Query("accountType") Integer accountType);

    /**
     * 车辆列表
     */
    @GET("api/user/vehicle-info/get-all-vehicle")
    Observable<Response<List<VehicleInfo>>> getMyVehicleList();
}
