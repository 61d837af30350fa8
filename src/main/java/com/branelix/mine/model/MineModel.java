/*
 * Wraps each MineApiService call so that callers get Observables already passed through the shared
 * Compose transformers. Actions keep the Response wrapper through ComposeResponse, single records
 * are unwrapped to their data through ComposeData, and paged queries come back as a List through
 * ComposeListData. Certification first loads the user info inherited from PublicModel and then
 * picks a first submission or an update. The five image methods compress the chosen file, wrap the
 * compressed copy as a multipart part and upload it, all on io-scheduler threads.
 */
package com.branelix.mine.model;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.branelix.model.RetrofitClient;
import com.branelix.model.handle.ComposeData;
import com.branelix.model.handle.ComposeListData;
import com.branelix.model.handle.ComposeResponse;
import com.branelix.model.model.CompressHelper;
import com.branelix.model.model.PublicModel;
import com.branelix.model.model.bean.DriverInfo;
import com.branelix.model.model.bean.Response;
import com.branelix.model.model.bean.VehicleInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineModel extends PublicModel {
    /**
     * Singleton obtained once per model; only the five upload methods use it, to shrink an image
     * before sending.
     */
    private final CompressHelper compressHelper = CompressHelper.getInstance();
    /**
     * Every request in this class goes through this proxy, so it fixes the endpoints and parameter
     * encoding they all use.
     */
    private final MineApiService apiService;

    public MineModel() {
        // The proxy comes from RetrofitClient, so base URL, converters and call adapter are
        // whatever that client was set up with.
        apiService = RetrofitClient.create(MineApiService.class);
    }

    /**
     * Amount, account and phone pass straight through as query values; the reply's data is an
     * untyped Object, so ComposeResponse keeps the Response wrapper for the caller.
     */
    public Observable<Response<Object>> withdraw(double fundsAmount, String account, String bankPhone) {
        return apiService.withdraw(fundsAmount, account, bankPhone)
                .compose(new ComposeResponse<>());
    }

    public Observable<Response<Object>> setVehicleDefault(Integer defaultFlag, Integer status, Integer vehicleId) {
        return apiService.setVehicleDefault(defaultFlag, status, vehicleId)
                .compose(new ComposeResponse<>());
    }

    public Observable<Response<Object>> bindVehicle(String plateNumber, String vin) {
        return apiService.bindVehicle(plateNumber, vin)
                .compose(new ComposeResponse<>());
    }

    /**
     * Sends the driver's certification form, choosing the endpoint from the profile the server
     * already holds rather than from any flag passed in.
     */
    public Observable<Response<Object>> certification(String name, String birthday, int sex, String address, String idCardNumber,
                                                      String permissionDrive, String issuingAuthority,
                                                      String starValidPeriod, String endValidPeriod,
                                                      String idCardImg, String driverLicImg, String phone) {
        // observeOn(io) moves the choice and the resulting request onto an io thread; no
        // certification request is made until the user info arrives, and an error from getUserInfo
        // ends the chain without one.
        return getUserInfo()
                .observeOn(Schedulers.io())
                .flatMap(info -> {
                    // The check reads the stored profile, not the idCardNumber argument, so a
                    // resubmission with a changed ID number still goes to the update path.
                    DriverInfo driverInfo = info.driverInfo;
                    // First-time path when the profile lacks driver info or an ID number: for
                    // example, driverInfo present with idCardNumber null still sends a new
                    // certification, while any non-empty stored number sends an update.
                    if (driverInfo == null || TextUtils.isEmpty(driverInfo.idCardNumber)) {
                        return apiService.certification(name, birthday, sex, address, idCardNumber,
                                permissionDrive, issuingAuthority, starValidPeriod, endValidPeriod,
                                idCardImg, driverLicImg, phone);
                    } else {
                        // The update resends every field along with the record's udId and userId.
                        // auditState is fixed at 1 on each resubmission. updateTime is set to today
                        // in yyyy-MM-dd form, for example "2024-05-01"; createTime is the record's
                        // own, so the original creation date is kept.
                        return apiService.updateCertification(name, birthday, sex, address, idCardNumber,
                                permissionDrive, issuingAuthority, starValidPeriod, endValidPeriod,
                                idCardImg, driverLicImg, phone,
                                driverInfo.udId,
                                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")),
                                driverInfo.userId,
                                1,
                                driverInfo.createTime
                        );
                    }
                })
                .compose(new ComposeResponse<>());
    }

    /**
     * ComposeData strips the Response, so subscribers receive the FinancialDetail itself.
     */
    public Observable<FinancialDetail> getFinancialDetail(Integer dfundsId) {
        return apiService.getFinancialDetail(dfundsId).compose(new ComposeData<>());
    }

    public Observable<VehicleAttr> getAllAttr() {
        return apiService.getAllAttr().compose(new ComposeData<>());
    }

    /**
     * fundsChannel is fixed at 2 on every call, so this list covers only that channel; month is
     * forwarded unchanged.
     */
    public Observable<List<WithdrawApplyInfo>> getWithdrawApplyList(int currentPage, int pageSize, String month) {
        return apiService.getWithdrawApplyList(currentPage, pageSize, 2, month).compose(new ComposeListData<>());
    }

    /**
     * ComposeListData turns the PageList reply into a List, so the page wrapper does not reach the
     * caller and currentPage has to be tracked outside.
     */
    public Observable<List<FinancialItem>> getFinancialList(int currentPage, int pageSize, String month) {
        return apiService.getFinancialList(currentPage, pageSize, month).compose(new ComposeListData<>());
    }

    public Observable<List<MessageItem>> getMessageList(int currentPage, int pageSize) {
        return apiService.getMessageList(currentPage, pageSize).compose(new ComposeListData<>());
    }

    public Observable<Response<Object>> deleteVehicle(Integer vehicleId) {
        return apiService.deleteVehicle(vehicleId).compose(new ComposeResponse<>());
    }


    /**
     * The whole VehicleInfo becomes the request body through the Retrofit converter, so its field
     * names, as that converter maps them, decide the keys sent.
     */
    public Observable<Response<Object>> addVehicle(VehicleInfo vehicleInfo) {
        return apiService.addVehicle(vehicleInfo).compose(new ComposeResponse<>());
    }

    public Observable<Response<Object>> addBank(String bank, String bankIdCard, String bankPhone, String cardNumber, String merId, String username, String verificationCode) {
        return apiService.addBank(bank, bankIdCard, bankPhone, cardNumber, merId, username, verificationCode)
                .compose(new ComposeResponse<>());
    }

    /**
     * The id goes out under the query key bankCarkId, spelled as in MineApiService.
     */
    public Observable<Response<Object>> deleteBank(Integer bankCarkId) {
        return apiService.deleteBank(bankCarkId).compose(new ComposeResponse<>());
    }

    public Observable<List<BankDetail>> getBankCardList(int currentPage, int pageSize) {
        return apiService.getBankCardList(currentPage, pageSize).compose(new ComposeListData<>());
    }

    public Observable<Response<Object>> getBankVerificationCode(String bank, String cardNumber, String bankPhone) {
        return apiService.getBankVerificationCode(bank, cardNumber, bankPhone).compose(new ComposeResponse<>());
    }

    public Observable<IdentifyBank> identifyBank(File file) {
        // subscribeOn(io) runs the compression's subscription on an io thread, and observeOn(io)
        // keeps the part building and the upload there too.
        return compressHelper.compressImageFile(file.getAbsolutePath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(compressedFile -> {
                    // The part is labelled image/jpg whatever format the picked file had.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);
                    // Built from the compressed copy, so its name and bytes are sent, not the
                    // original's; all five upload methods use the form name multipartFile.
                    return MultipartBody.Part.createFormData("multipartFile", compressedFile.getName(), requestBody);
                })
                .flatMap(apiService::identifyBank)
                .compose(new ComposeData<>());
    }

    /**
     * Same pipeline as identifyBank, ending at the driver-license endpoint and yielding
     * IdentifyLicense.
     */
    public Observable<IdentifyLicense> uploadDriverLicense(File file) {
        return compressHelper.compressImageFile(file.getAbsolutePath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(compressedFile -> {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);
                    return MultipartBody.Part.createFormData("multipartFile", compressedFile.getName(), requestBody);
                })
                .flatMap(apiService::uploadLicense)
                .compose(new ComposeData<>());
    }

    public Observable<IdentifyIdCard> uploadIdCard(File file) {
        return compressHelper.compressImageFile(file.getAbsolutePath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(compressedFile -> {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);
                    return MultipartBody.Part.createFormData("multipartFile", compressedFile.getName(), requestBody);
                })
                .flatMap(apiService::uploadIdCard)
                .compose(new ComposeData<>());
    }

    /**
     * uploadVehicle and uploadVehicleBack share the IdentifyVehicle result type, so a caller must
     * track which side of the licence each result is for.
     */
    public Observable<IdentifyVehicle> uploadVehicle(File file) {
        return compressHelper.compressImageFile(file.getAbsolutePath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(compressedFile -> {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);
                    return MultipartBody.Part.createFormData("multipartFile", compressedFile.getName(), requestBody);
                })
                .flatMap(apiService::uploadVehicle)
                .compose(new ComposeData<>());
    }

    public Observable<IdentifyVehicle> uploadVehicleBack(File file) {
        // If compression emits no file, no part is built and no upload is made.
        return compressHelper.compressImageFile(file.getAbsolutePath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(compressedFile -> {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);
                    return MultipartBody.Part.createFormData("multipartFile", compressedFile.getName(), requestBody);
                })
                .flatMap(apiService::uploadVehicleBack)
                .compose(new ComposeData<>());
    }

}
