/*
 * Exposes the app's account and user calls as RxJava streams built on PublicApiService. Calls that
 * need them fill in the device id from MSAUtil and the fixed type 2, then unwrap the reply with
 * ComposeData or ComposeResponse. Login and refresh store the returned AccessToken in MMKV under
 * access_token, where PublicParameterInterceptor reads it for later requests. Registration and
 * device certification save the client secret that login and refresh send back. Fetched user info
 * is kept in a static cache shared by all instances.
 */
package com.branelix.model.model;

import com.branelix.base.model.IModel;
import com.branelix.base.utils.MSAUtil;
import com.branelix.model.RetrofitClient;
import com.branelix.model.UserManager;
import com.branelix.model.handle.ComposeData;
import com.branelix.model.handle.ComposeResponse;
import com.branelix.model.model.bean.AccessToken;
import com.branelix.model.model.bean.AccountInfo;
import com.branelix.model.model.bean.ClientSecret;
import com.branelix.model.model.bean.Response;
import com.branelix.model.model.bean.UploadItem;
import com.branelix.model.model.bean.UserInfo;
import com.branelix.model.model.bean.VehicleInfo;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublicModel implements IModel {

    protected PublicApiService mPublicApiService;

    /**
     * Set only by a successful getUserInfo and read by getUserInfoCache. Because it is static, it
     * outlives any single model and is shared between them.
     */
    private static UserInfo cachedUserInfo;

    public PublicModel() {
        // Each model builds its own service proxy through RetrofitClient.
        mPublicApiService = RetrofitClient.create(PublicApiService.class);
    }

    /**
     * 设备认证
     *
     * @param mobile   手机号
     * @param authCode 验证码
     */
    public Observable<ClientSecret> deviceCertification(String mobile, String authCode) {
        // The returned client secret is kept in UserManager and sent with later logins and token
        // refreshes.
        return mPublicApiService.deviceCertification(mobile, authCode, MSAUtil.getInstance().getDeviceId(), 2)
                .compose(new ComposeData<>())
                .doOnNext(data -> UserManager.getInstance().setClientSecret(data.clientSecret));
    }

    /**
     * 发送验证码
     *
     * @param mobile      手机号
     * @param messageType 验证码类型
     */
    public Observable<Response<Object>> getAuthCode(String mobile, int messageType) {
        // 2 is the fixed user type. The whole Response is returned so callers can read its
        // message.
        return mPublicApiService.getAuthCode(mobile, messageType, 2)
                .compose(new ComposeResponse<>());
    }

    /**
     * 账户信息
     */
    public Observable<AccountInfo> getMyAccountInfo() {
        // 2 is passed as the account type.
        return mPublicApiService.getMyAccountInfo(2)
                .compose(new ComposeData<>());
    }

    /**
     * 车辆列表
     */
    public Observable<List<VehicleInfo>> getMyVehicleList() {
        return mPublicApiService.getMyVehicleList()
                .compose(new ComposeData<>());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserInfo> getUserInfo() {
        // Errors are swallowed into an empty UserInfo, which is not cached, so getUserInfoCache
        // tries the network again.
        return mPublicApiService.getUserInfo()
                .compose(new ComposeData<>())
                .doOnNext(userInfo -> cachedUserInfo = userInfo)//缓存用户数据
                .onErrorReturnItem(new UserInfo());//出错时返回空的用户信息
    }

    public Observable<UserInfo> getUserInfoCache() {
        // Serves the cached value once one exists, and fetches from the network otherwise.
        return cachedUserInfo != null
                ? Observable.just(cachedUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                : getUserInfo();
    }

    public Observable<Response<Object>> logOut() {
        // Reads the saved token and sends its accessToken value as the token query parameter.
        AccessToken accessToken = MMKV.defaultMMKV().decodeParcelable("access_token", AccessToken.class);
        return mPublicApiService.logout(accessToken.accessToken)
                .compose(new ComposeResponse<>());
    }

    /**
     * 通过密码登录
     *
     * @param phoneNumber 手机号
     * @param password    密码
     */
    public Observable<UserInfo> loginByAccount(String phoneNumber, String password) {
        // The username is the phone number with -2 appended, so 12345 becomes 12345-2. The token
        // is written to MMKV before getUserInfo runs, so the interceptor already attaches it to
        // that request. If the profile call fails, login still emits an empty UserInfo, because
        // getUserInfo turns errors into one.
        return mPublicApiService.loginByAccount(String.format("%s-2", phoneNumber), password, MSAUtil.getInstance().getDeviceId(), UserManager.getInstance().getClientSecret(), "password")
                .compose(new ComposeData<>())
                .observeOn(Schedulers.io())
                .doOnNext(accessToken -> MMKV.defaultMMKV().encode("access_token", accessToken))
                .doOnNext(accessToken -> MMKV.defaultMMKV().encode("mobile_current", phoneNumber))
                .flatMap(accessToken -> getUserInfo())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通过验证码登录
     *
     * @param mobile   手机号
     * @param authCode 验证码
     */
    public Observable<UserInfo> loginByAuthCode(String mobile, String authCode) {
        // The mobile field joins number, code and 2 with dashes, so 12345 and 6789 give
        // 12345-6789-2, and the grant type is mobile_type. After the token is saved,
        // UserManager.refreshToken runs before the user info is fetched, and its result is not
        // used further.
        return mPublicApiService.loginByAuthCode(String.format("%s-%s-2", mobile, authCode), MSAUtil.getInstance().getDeviceId(), UserManager.getInstance().getClientSecret(), "mobile_type")
                .compose(new ComposeData<>())
                .observeOn(Schedulers.io())
                .doOnNext(accessToken -> MMKV.defaultMMKV().encode("access_token", accessToken))
                .doOnNext(accessToken -> MMKV.defaultMMKV().encode("mobile_current", mobile))
                .observeOn(Schedulers.io())
                .flatMap(accessToken -> UserManager.getInstance().refreshToken())
                .observeOn(Schedulers.io())
                .flatMap(accessToken -> getUserInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 忘记密码（设置新密码）
     *
     * @param mobile      手机号
     * @param code        验证码
     * @param newPassword 密码
     */
    public Observable<Response<Object>> newPassword(String mobile, String code, String newPassword) {
        // Sends the stored access token; without one the token field is left out.
        AccessToken accessToken = MMKV.defaultMMKV().decodeParcelable("access_token", AccessToken.class);
        return mPublicApiService.newPassword(mobile, code, newPassword, accessToken == null ? null : accessToken.accessToken, MSAUtil.getInstance().getDeviceId())
                .compose(new ComposeResponse<>());
    }

    /**
     * 刷新token
     */
    public Observable<AccessToken> refreshToken(String refreshToken, String grantType) {
        // The device id and saved client secret are sent with the refresh token, and the new token
        // replaces the stored one in MMKV.
        return mPublicApiService.refreshToken(refreshToken, grantType, MSAUtil.getInstance().getDeviceId(), UserManager.getInstance().getClientSecret())
                .compose(new ComposeData<>())
                .doOnNext(accessToken -> MMKV.defaultMMKV().encode("access_token", accessToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户注册
     *
     * @param mobile   手机号
     * @param password 密码
     * @param authCode 验证码
     */
    public Observable<ClientSecret> registerUser(String mobile, String password, String authCode) {
        // As with device certification, a successful registration saves the returned client secret
        // for later logins.
        return mPublicApiService.registerUser(mobile, password, authCode, MSAUtil.getInstance().getDeviceId(), 2)
                .compose(new ComposeData<>())
                .doOnNext(data -> UserManager.getInstance().setClientSecret(data.clientSecret));
    }

    /**
     * 上传图片
     *
     * @param file 文件
     */
    public Observable<UploadItem> uploadImage(File file) {
        return Observable.just(file).flatMap(file1 -> {
            // A missing file ends the stream with an error before any compression starts.
            if (file1.exists()) {
                return CompressHelper.getInstance().compressImageFile(file.getAbsolutePath());
            } else {
                return Observable.error(new Exception("文件不存在"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(compressedFile -> {
                    // The compressed file is sent as the multipart field multipartFile under its
                    // own name, typed image/jpg. ComposeData then unwraps the reply and delivers
                    // it on the main thread.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);

                    return MultipartBody.Part.createFormData("multipartFile", compressedFile.getName(), requestFile);
                })
                .flatMap(part -> {
                    return mPublicApiService.uploadImage(part);
                }).compose(new ComposeData<>());
    }
}
