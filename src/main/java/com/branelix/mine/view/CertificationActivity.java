/*
 * Runs a three-step driver certification screen. Step one takes an identity card photo, name and
 * number; step two takes a driving licence photo, vehicle class, issuing authority and validity
 * dates; step three shows the submitted result. Each edit and date choice is pushed into the
 * presenter at once, and the next-step checks read those values back from it. Picked images are
 * shown first and then handed to the presenter for upload, while the presenter fills fields or
 * clears a failed image through the public show and error methods. Only one step layout is visible
 * at a time, and back handling relies on that.
 */
package com.branelix.mine.view;

import android.Manifest;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.album.RxAlbum;
import com.branelix.album.bean.AlbumItem;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.ImageLoader;
import com.branelix.base.utils.PermissionTransformer;
import com.branelix.base.utils.TOAST;
import com.branelix.base.utils.inputFilter.InputFilterEmoji;
import com.branelix.base.utils.inputFilter.InputFilterEmpty;
import com.branelix.base.utils.inputFilter.InputFilterLength;
import com.branelix.base.utils.inputFilter.InputFilterSymbol;
import com.branelix.mine.databinding.ActivityCertificationBinding;
import com.branelix.mine.model.bean.IdentifyIdCard;
import com.branelix.mine.model.bean.IdentifyLicense;
import com.branelix.mine.presenter.CertificationPresenter;
import com.branelix.mine.view.dialog.SampleIdCardDialog;
import com.branelix.mine.view.dialog.SampleLicenseDialog;
import com.branelix.model.model.bean.DriverInfo;
import com.branelix.widget.dialog.AskDialog;
import com.branelix.widget.dialog.DateSelectorDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

@Route(path = "/mine/certification")
public class CertificationActivity extends BaseMvpActivity<ActivityCertificationBinding, CertificationPresenter> {

    /**
     * Read from the launch extras. When true, the skip links on steps one and two are shown, so a
     * first-time user can leave without certifying.
     */
    private boolean firstLogin;

    /**
     * Stores the flag under the same key that getExtraData reads, so callers should build the
     * launch extras here.
     */
    public static Bundle buildBundle(boolean isFirstLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_first_login", isFirstLogin);
        return bundle;
    }

    @Override
    protected void getExtraData(Bundle extras) {
        // Without extras the flag stays false and both skip links stay hidden.
        if (extras != null) {
            firstLogin = extras.getBoolean("key_first_login", false);
        }
    }

    @Override
    protected void initData() {}

    @Override
    protected void initView() {
        // 选中第一步
        mBinding.iconStep1.setSelected(true);
        mBinding.tvStep1.setSelected(true);
        mBinding.layoutStep1.getRoot().setVisibility(View.VISIBLE);

        // Android applies these filters in array order, with each one's output fed to the next, so
        // the 10-character cap runs before the emoji, symbol and empty filters.
        mBinding.layoutStep1.edtName.setFilters(new InputFilter[]{new InputFilterLength(10, "姓名不能超过10个字"), new InputFilterEmoji(), new InputFilterSymbol(), new InputFilterEmpty()});
        // The number field only gets a length cap of 18, which matches the exact-length check on
        // step one's next button.
        mBinding.layoutStep1.edtNumber.setFilters(new InputFilter[]{new InputFilterLength(18, "身份证号不能超过18个字")});
        mBinding.layoutStep2.edtClassStr.setFilters(new InputFilter[]{new InputFilterLength(10, "准驾车型不能超过10个字")});
        mBinding.layoutStep2.edtIssuingAuthority.setFilters(new InputFilter[]{new InputFilterLength(50, "发证机关不能超过50个字"), new InputFilterEmoji(), new InputFilterSymbol(), new InputFilterEmpty()});

        // The edit-text listeners below skip the initial empty value, so the presenter only
        // receives later changes, including text set by the show methods.
        mBinding.layoutStep1.tvSkipStep1.setVisibility(firstLogin ? View.VISIBLE : View.GONE);
        mBinding.layoutStep2.tvSkipStep2.setVisibility(firstLogin ? View.VISIBLE : View.GONE);

        // 姓名输入框的监听
        RxTextView.textChanges(mBinding.layoutStep1.edtName)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setName(charSequence.toString()));

        // 身份证号输入框的监听
        RxTextView.textChanges(mBinding.layoutStep1.edtNumber)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setIdCardNumber(charSequence.toString()));

        // 准驾车型输入框的监听
        RxTextView.textChanges(mBinding.layoutStep2.edtClassStr)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setPermissionDrive(charSequence.toString()));

        // 发证机关输入框的监听
        RxTextView.textChanges(mBinding.layoutStep2.edtIssuingAuthority)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setIssuingAuthority(charSequence.toString()));

        // 选择证件有效期的开始时间
        clickView(mBinding.layoutStep2.tvValidFrom)
                .subscribe(unit -> new DateSelectorDialog.Builder()
                        .setOnDateSelectedListener((picker, date) -> {
                            // The date view is a plain text view with no text listener, so the
                            // same formatted string has to be stored in the presenter here as well
                            // as shown.
                            String dateString = TimeUtils.date2String(date, "yyyy-MM-dd");
                            mBinding.layoutStep2.tvValidFrom.setText(dateString);
                            getPresenter().setStarValidPeriod(dateString);
                        }).show(getSupportFragmentManager()));

        // 选择证件有效期的结束时间
        clickView(mBinding.layoutStep2.tvValidTo)
                .subscribe(unit -> new DateSelectorDialog.Builder()
                        .setOnDateSelectedListener((picker, date) -> {
                            // Same flow as the start date; this value becomes the end of the
                            // validity period.
                            String dateString = TimeUtils.date2String(date, "yyyy-MM-dd");
                            mBinding.layoutStep2.tvValidTo.setText(dateString);
                            getPresenter().setEndValidPeriod(dateString);
                        }).show(getSupportFragmentManager()));

        // 下一步: 完善身份证信息
        clickView(mBinding.layoutStep1.tvNextStep1)
                .subscribe(unit -> {
                    // 判断身份证信息
                    if (TextUtils.isEmpty(getPresenter().getIdCardImg())) {
                        // Checks run in this order and only the first failure is shown. An empty
                        // image value in the presenter means no identity photo is recorded yet.
                        TOAST.showShort("请上传身份证人像面");
                    } else if (TextUtils.isEmpty(getPresenter().getName())) {
                        TOAST.showShort("请填写姓名");
                    } else if (TextUtils.isEmpty(getPresenter().getIdCardNumber()) || getPresenter().getIdCardNumber().length() != 18) {
                        // The input filter allows fewer than 18 characters, but only exactly 18
                        // passes here, so a 17-character number is rejected.
                        TOAST.showShort("请填写18位的身份证号");
                    } else {
                        // Moving on marks step two's icon and label and the first connecting line
                        // as selected, then shows only the step-two layout. Nothing is sent at
                        // this point.
                        mBinding.iconStep2.setSelected(true);
                        mBinding.tvStep2.setSelected(true);
                        mBinding.line1.setSelected(true);
                        mBinding.layoutStep1.getRoot().setVisibility(View.GONE);
                        mBinding.layoutStep2.getRoot().setVisibility(View.VISIBLE);
                        mBinding.layoutStep3.getRoot().setVisibility(View.GONE);
                    }
                });

        // 下一步：提交认证
        clickView(mBinding.layoutStep2.tvNextStep2)
                .subscribe(unit -> {
                    // 判断驾驶证信息
                    if (TextUtils.isEmpty(getPresenter().getDriverLicImg())) {
                        // All five licence values must be present, checked in this order, before
                        // submission starts.
                        TOAST.showShort("请上传驾驶证照片");
                    } else if (TextUtils.isEmpty(getPresenter().getPermissionDrive())) {
                        TOAST.showShort("请填写准驾车型");
                    } else if (TextUtils.isEmpty(getPresenter().getIssuingAuthority())) {
                        TOAST.showShort("请填写发证机关");
                    } else if (TextUtils.isEmpty(getPresenter().getStarValidPeriod())) {
                        TOAST.showShort("请选择证件有效期的开始时间");
                    } else if (TextUtils.isEmpty(getPresenter().getEndValidPeriod())) {
                        TOAST.showShort("请选择证件有效期的结束时间");
                    } else {
                        // submitSuccess is the method that switches the screen to step three.
                        getPresenter().certification();
                    }
                });

        // 返回首页
        clickView(mBinding.layoutStep3.tvBackHome)
                .subscribe(unit -> finish());

        // 上传身份证
        clickView(mBinding.layoutStep1.ivUpIdCard)
                .subscribe(unit -> SampleIdCardDialog.show(getSupportFragmentManager(), view -> pickImage(item -> {
                    // 先显示图片
                    ImageLoader.display(item.getUri(), mBinding.layoutStep1.ivUpIdCard);

                    // 再上传
                    getPresenter().uploadIdCard(UriUtils.uri2File(item.getUri()));
                })));

        // 上传驾驶证照片
        clickView(mBinding.layoutStep2.ivUpVehicle)
                .subscribe(unit -> SampleLicenseDialog.show(getSupportFragmentManager(), view ->
                        pickImage(item -> {
                            // 先显示图片
                            ImageLoader.display(item.getUri(), mBinding.layoutStep2.ivUpVehicle);

                            // 再上传驾照信息
                            getPresenter().uploadDriverLicense(UriUtils.uri2File(item.getUri()));
                        })
                ));

        // 跳过当前步骤
        clickView(mBinding.layoutStep1.tvSkipStep1)
                .subscribe(unit -> onBackPressed());

        // 跳过当前步骤
        clickView(mBinding.layoutStep2.tvSkipStep2)
                .subscribe(unit -> onBackPressed());
    }

    /**
     * Asks for storage-read and camera permission. Each result that PermissionTransformer lets
     * through opens the album in single-pick mode, and the first item of the returned list goes to
     * the consumer. The chain is disposed on ON_DESTROY.
     */
    private void pickImage(Consumer<AlbumItem> consumer) {
        new RxPermissions(this).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .compose(new PermissionTransformer())
                .flatMap(permission -> RxAlbum.of().single().startAlbum(getSupportFragmentManager()))
                .map(list -> list.get(0))
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(consumer);
    }

    @Override
    public void onBackPressed() {
        // Every step after the first hides layout one. So step one exits directly, while steps two
        // and three, including the skip link on step two, ask for confirmation first.
        if (mBinding.layoutStep1.getRoot().getVisibility() == View.GONE) {
            // 不在第一步时，先确认是否退出
            new AskDialog.Builder()
                    .setContent("是否退出当前页面")
                    .setOnRightClickListener(view -> super.onBackPressed())
                    .show(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 展示已完善的证件信息
     */
    public void showCertificationInfo(DriverInfo info) {
        // 身份证照片
        ImageLoader.display(info.idCardImg, mBinding.layoutStep1.ivUpIdCard);
        // Setting the edit texts fires their listeners, so name and number also reach the
        // presenter. The images and date text views here only change what is displayed.
        mBinding.layoutStep1.edtName.setText(info.name);
        mBinding.layoutStep1.edtNumber.setText(info.idCardNumber);

        // 驾驶证照片
        ImageLoader.display(info.driverLicImg, mBinding.layoutStep2.ivUpVehicle);
        // These two edit texts also push their values into the presenter through their listeners.
        mBinding.layoutStep2.edtClassStr.setText(info.permissionDrive);
        mBinding.layoutStep2.edtIssuingAuthority.setText(info.issuingAuthority);
        // 驾照有效期
        mBinding.layoutStep2.tvValidFrom.setText(info.starValidPeriod);
        mBinding.layoutStep2.tvValidTo.setText(info.endValidPeriod);
    }

    /**
     * Fills step two from a recognised licence. Class and authority reach the presenter through
     * the edit-text listeners, while validFrom and validTo go only onto the plain date text views.
     */
    public void showDriverLicenseInfo(IdentifyLicense info) {
        // 展示准驾车型和发证机关
        mBinding.layoutStep2.edtClassStr.setText(info.classStr);
        mBinding.layoutStep2.edtIssuingAuthority.setText(info.issuingAuthority);

        // 驾照有效期
        mBinding.layoutStep2.tvValidFrom.setText(info.validFrom);
        mBinding.layoutStep2.tvValidTo.setText(info.validTo);
    }

    /**
     * 展示身份证信息
     */
    public void showIdCardInfo(IdentifyIdCard info) {
        // 展示身份证上的名字、身份证号
        mBinding.layoutStep1.edtName.setText(info.name);
        mBinding.layoutStep1.edtNumber.setText(info.number);
    }

    /**
     * 展示提交成功的页面
     */
    public void submitSuccess() {
        // 切换到第3步
        mBinding.iconStep3.setSelected(true);
        mBinding.tvStep3.setSelected(true);
        mBinding.line2.setSelected(true);

        // Because layout one is now hidden, pressing back from this final page also asks for
        // confirmation.
        mBinding.layoutStep1.getRoot().setVisibility(View.GONE);
        mBinding.layoutStep2.getRoot().setVisibility(View.GONE);
        mBinding.layoutStep3.getRoot().setVisibility(View.VISIBLE);
    }

    public void uploadDriverLicenseError() {
        // Clears the preview that was shown before upload, so a failed upload does not keep
        // showing a photo.
        mBinding.layoutStep2.ivUpVehicle.setImageDrawable(null);
    }

    public void uploadIdCardError() {
        // Same as the licence case, but for the identity card preview.
        mBinding.layoutStep1.ivUpIdCard.setImageDrawable(null);
    }
}
