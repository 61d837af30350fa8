/*
 * Collects a plate number, a VIN and front and back licence images for binding a vehicle, copying
 * each text field into the presenter's vehicle info through watchers. Chosen images are shown at
 * once and uploaded by the presenter, and the error callbacks clear the matching preview.
 * showIdentifyVehicleInfo fills the two text fields from a recognised licence, and submitting
 * calls bindVehicle with whatever was stored.
 */
package com.branelix.mine.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.UriUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.album.RxAlbum;
import com.branelix.album.bean.AlbumItem;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.ImageLoader;
import com.branelix.base.utils.PermissionTransformer;
import com.branelix.base.utils.TOAST;
import com.branelix.base.utils.inputFilter.InputFilterLength;
import com.branelix.mine.databinding.ActivityVehicleBindBinding;
import com.branelix.mine.model.bean.IdentifyVehicle;
import com.branelix.mine.presenter.VehicleBindPresenter;
import com.branelix.mine.view.dialog.SampleVehicleDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class VehicleBindActivity extends BaseMvpActivity<ActivityVehicleBindBinding, VehicleBindPresenter> {

    /**
     * Requests storage and camera permissions, opens the album for a single pick and passes the
     * first item to consumer; the subscription is disposed on ON_DESTROY.
     */
    private void pickAlbumImage(Consumer<AlbumItem> consumer) {
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .compose(new PermissionTransformer())//权限调用
                .flatMap(permission -> RxAlbum.of().single().startAlbum(getSupportFragmentManager()))
                .map(albums -> albums.get(0))
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(consumer);
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // Only the VIN gets an input filter, a 32-character cap; the plate field accepts any text.
        mBinding.edtVin.setFilters(new InputFilter[]{new InputFilterLength(32, "车辆识别代号不能超过32位")});

        // The sample dialog comes first, then the picker; the preview is set before the upload
        // starts, and uploadVehicleError clears it again.
        clickView(mBinding.ivVehicleLicFrontImg)
                .subscribe(unit -> SampleVehicleDialog.show(getSupportFragmentManager(), v -> pickAlbumImage(albumItem -> {
                    ImageLoader.display(albumItem.getUri(), mBinding.ivVehicleLicFrontImg);
                    getPresenter().uploadVehicle(UriUtils.uri2File(albumItem.getUri()));
                })));

        clickView(mBinding.ivVehicleLicBackImg)
                .subscribe(unit -> SampleVehicleDialog.show(getSupportFragmentManager(), v -> pickAlbumImage(albumItem -> {
                    ImageLoader.display(albumItem.getUri(), mBinding.ivVehicleLicBackImg);
                    getPresenter().uploadVehicleBack(UriUtils.uri2File(albumItem.getUri()));
                })));

        // Unlike the add form, the plate is stored exactly as typed, without upper-casing.
        RxTextView.textChanges(mBinding.edtPlateNumber).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().plateNumber = charSequence.toString());

        RxTextView.textChanges(mBinding.edtVin).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().vin = charSequence.toString());

        // bindVehicle works from the plate and VIN last stored by the watchers.
        clickView(mBinding.tvSubmit)
                .subscribe(unit -> getPresenter().bindVehicle());
    }

    public void uploadVehicleError() {
        mBinding.ivVehicleLicFrontImg.setImageDrawable(null);
    }

    /**
     * Shows a success toast, returns RESULT_OK to the caller and closes the screen.
     */
    public void postSuccess() {
        TOAST.showShort("已绑定成功");
        setResult(RESULT_OK);
        finish();
    }

    public void uploadVehicleBackError() {
        mBinding.ivVehicleLicBackImg.setImageDrawable(null);
    }

    /**
     * Only non-empty recognised values are applied, and setText fires the watchers above, so the
     * presenter receives them too.
     */
    public void showIdentifyVehicleInfo(IdentifyVehicle vehicle) {
        if(!TextUtils.isEmpty(vehicle.number))mBinding.edtPlateNumber.setText(vehicle.number);
        if(!TextUtils.isEmpty(vehicle.vin))mBinding.edtVin.setText(vehicle.vin);
    }
}
