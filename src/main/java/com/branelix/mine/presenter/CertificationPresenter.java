/*
 * Collects the fields of a driver certification form and submits them through
 * MineModel.certification. The fields are filled from three sources, and later writes overwrite
 * earlier ones: the cached user's driver info in onCreate, the recognised results of uploadIdCard
 * and uploadDriverLicense, and the view's own setter calls. The getters let the view read the
 * current values back. certification sends whatever the fields hold when it is called, and each
 * request reports a failure as a short toast of the throwable's message.
 */
package com.branelix.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.DriverInfo;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

public class CertificationPresenter extends BasePresenter<CertificationActivity, MineModel> {
    private String name;//姓名
    private String birthday;//出生年月
    private String sex;//性别
    private String address;//住址
    private String idCardNumber;//身份证号码
    private String permissionDrive;//准驾车型
    private String issuingAuthority;//发证机关
    private String starValidPeriod;//有效期 开始
    private String endValidPeriod;//有效期 结束
    /**
     * Image URL taken from the cached driver info or from the ID card upload result (bean.url),
     * then sent with the certification.
     */
    private String idCardImg;
    /**
     * Licence image URL, filled the same way from the cached driver info or from the licence
     * upload result.
     */
    private String driverLicImg;
    /**
     * Only filled through setPhone; neither onCreate nor the two uploads touch it, so it stays
     * null unless the view sets it.
     */
    private String phone;

    @Inject
    public CertificationPresenter(CertificationActivity activity, MineModel model) {
        super(activity, model);
    }

    /**
     * Sends the current field values as they stand. On success the view's submitSuccess is called.
     * On failure only a toast appears and the fields are kept, so a retry sends the same data.
     */
    public void certification(){
        // Sex goes out as an int: "男" gives 0, while "女", null or any other text gives 1. This
        // matches onCreate, which turns 0 back into "男".
        mModel.certification(name, birthday, !Objects.equals(sex, "男") ? 1 : 0, address, idCardNumber, permissionDrive, issuingAuthority
                , starValidPeriod, endValidPeriod, idCardImg, driverLicImg, phone)
                .compose(new DialogTransformer<>(mView, "正在提交认证..."))
                .as(bindLifecycle())
                .subscribe(response -> mView.submitSuccess()
                        ,throwable -> TOAST.showShort(throwable.getMessage()));
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDriverLicImg() {
        return driverLicImg;
    }

    public String getEndValidPeriod() {
        return endValidPeriod;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getName() {
        return name;
    }

    public String getPermissionDrive() {
        return permissionDrive;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getStarValidPeriod() {
        return starValidPeriod;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        mModel.getUserInfoCache().as(bindLifecycle()).subscribe(userInfo -> {
            // The JSON round trip yields a separate DriverInfo, so the date edits below do not
            // alter the cached user object.
            DriverInfo driverInfo = GsonUtils.fromJson(GsonUtils.toJson(userInfo.driverInfo), DriverInfo.class);
            // With no driver info to copy, the fields and the screen are left as they are.
            if (driverInfo == null) {
                return;
            }
            // Normalises the dates of this copy to "yyyy-MM-dd" before showing and keeping them, so the
            // values submitted later use that format and the cached user keeps the server's.
            driverInfo.starValidPeriod = TimeUtils.date2String(TimeUtils.string2Date(driverInfo.starValidPeriod),"yyyy-MM-dd");
            driverInfo.endValidPeriod = TimeUtils.date2String(TimeUtils.string2Date(driverInfo.endValidPeriod),"yyyy-MM-dd");
            driverInfo.birthday = TimeUtils.date2String(TimeUtils.string2Date(driverInfo.birthday),"yyyy-MM-dd");
            mView.showCertificationInfo(driverInfo);
            // The setters run after the view is shown and copy the normalised dates, so a later
            // certification call submits the "yyyy-MM-dd" form.
            setName(driverInfo.name);
            setBirthday(driverInfo.birthday);
            // Any sex code other than 0 is shown as "女". For example, 0 becomes "男" and 1 or 2
            // become "女".
            setSex(driverInfo.sex == 0 ? "男" : "女");
            setAddress(driverInfo.address);
            setIdCardNumber(driverInfo.idCardNumber);
            setIdCardImg(driverInfo.idCardImg);
            setPermissionDrive(driverInfo.permissionDrive);
            setIssuingAuthority(driverInfo.issuingAuthority);
            setStarValidPeriod(driverInfo.starValidPeriod);
            setEndValidPeriod(driverInfo.endValidPeriod);
            setDriverLicImg(driverInfo.driverLicImg);
        }, throwable -> TOAST.showShort(throwable.getMessage()));
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDriverLicImg(String driverLicImg) {
        this.driverLicImg = driverLicImg;
    }

    public void setEndValidPeriod(String endValidPeriod) {
        this.endValidPeriod = endValidPeriod;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermissionDrive(String permissionDrive) {
        this.permissionDrive = permissionDrive;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStarValidPeriod(String starValidPeriod) {
        this.starValidPeriod = starValidPeriod;
    }

    /**
     * Uploads a licence photo and stores the fields recognised in the result. Earlier values for
     * these five fields are overwritten, while the ID card fields are left alone.
     */
    public void uploadDriverLicense(File file){
        mModel.uploadDriverLicense(file)
                .compose(new DialogTransformer<>(mView, "正在识别..."))
                .as(bindLifecycle())
                .subscribe(bean -> {
                    mView.showDriverLicenseInfo(bean);
                    setPermissionDrive(bean.classStr);
                    setIssuingAuthority(bean.issuingAuthority);
                    // The validity dates are stored exactly as returned by the upload, without the
                    // "yyyy-MM-dd" reformatting that onCreate applies.
                    setStarValidPeriod(bean.validFrom);
                    setEndValidPeriod(bean.validTo);
                    setDriverLicImg(bean.url);
                }, throwable -> {
                    // On failure the licence fields keep their previous values, and the view is
                    // told through uploadDriverLicenseError.
                    TOAST.showShort(throwable.getMessage());
                    mView.uploadDriverLicenseError();
                });
    }

    /**
     * Uploads an ID card photo and stores the recognised personal fields and image URL,
     * overwriting any values loaded earlier.
     */
    public void uploadIdCard(File file){
        mModel.uploadIdCard(file)
                .compose(new DialogTransformer<>(mView, "正在识别..."))
                .as(bindLifecycle())
                .subscribe(bean -> {
                    mView.showIdCardInfo(bean);
                    setName(bean.name);
                    setBirthday(bean.birth);
                    // The recognised sex text is kept as returned. certification maps it to 0 only
                    // when it is exactly "男".
                    setSex(bean.sex);
                    setAddress(bean.address);
                    setIdCardNumber(bean.number);
                    setIdCardImg(bean.url);
                },throwable -> {
                    // On failure the ID card fields keep their previous values, and the view is
                    // told through uploadIdCardError.
                    TOAST.showShort(throwable.getMessage());
                    mView.uploadIdCardError();
                });
    }
}
