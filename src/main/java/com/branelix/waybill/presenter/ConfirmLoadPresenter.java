/*
 * Collects the loading confirmation for one waybill, sends it, and closes the screen on success.
 * The activity fills the public fields through the setters and calls setWaybillDetail before
 * loadRequest. loadRequest checks the quantity and vehicle, uploads a local image if there is one,
 * and then submits the load update with the resulting image URL.
 */
package com.branelix.waybill.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.WaybillDetail;
import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.ConfirmLoadActivity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class ConfirmLoadPresenter extends BasePresenter<ConfirmLoadActivity, WaybillModel> {
    /**
     * Must be set before loadRequest, which reads measure and tranId from it without a null check.
     */
    private WaybillDetail waybillDetail;

    public double mActualShippingWeight; //实际装卸货重量

    public double mActualShippingVolume; //实际装卸货体积

    /**
     * Null and 0 both count as "no vehicle chosen" in loadRequest.
     */
    public Integer mVehicleCode;  //车辆code

    /**
     * Holds either a local file path or a URL. After a successful upload it is overwritten with
     * the uploaded file's URL.
     */
    public String mActualShippingImg; //装货图片

    public String mActualShippingRemarks;

    @Inject
    public ConfirmLoadPresenter(ConfirmLoadActivity activity, WaybillModel model) {
        super(activity, model);
    }

    public WaybillDetail getWaybillDetail() {
        return waybillDetail;
    }

    public void setWaybillDetail(WaybillDetail waybillDetail) {
        this.waybillDetail = waybillDetail;
    }

    public void setActualShippingWeight(double mActualShippingWeight) {
        this.mActualShippingWeight = mActualShippingWeight;
    }

    public void setActualShippingVolume(double mActualShippingVolume) {
        this.mActualShippingVolume = mActualShippingVolume;
    }

    public void setVehicleCode(Integer mVehicleCode) {
        this.mVehicleCode = mVehicleCode;
    }

    public void setActualShippingImg(String mActualShippingImg) {
        this.mActualShippingImg = mActualShippingImg;
    }

    public void setActualShippingRemarks(String mActualShippingRemarks) {
        this.mActualShippingRemarks = mActualShippingRemarks;
    }

    /**
     * Only one quantity is required, chosen by measure. With measure 1 the weight must be nonzero,
     * and with measure 2 the volume must be nonzero. For example, measure 1 with weight 0 shows
     * the empty-quantity toast and sends nothing. Any other measure value skips this check.
     */
    public void loadRequest() {
        if ((waybillDetail.measure == 1
                && mActualShippingWeight == 0) || (waybillDetail.measure == 2 && mActualShippingVolume == 0)) {
            TOAST.showShort("装货数量不能为空");
            return;
        }
        // A vehicle is always required. Checking for null first keeps the unboxing in the 0
        // comparison from throwing.
        if (mVehicleCode == null || mVehicleCode == 0) {
            TOAST.showShort("请选择运输车辆");
            return;
        }
        // null2Length0 turns only the emitted value into "" when the field is null, so the field
        // itself can still be null when it is passed to updateLoad.
        Observable.just(StringUtils.null2Length0(mActualShippingImg))
                .flatMap(path -> {
                    // No image is allowed for loading. The empty value passes straight through and
                    // no upload happens.
                    if (TextUtils.isEmpty(path))
                        return Observable.just(path);
                    // A value that is already a URL is sent as is. A local path is uploaded first,
                    // and doOnNext stores the returned fileUrl back into the field. The later
                    // updateLoad flatMap reads the field, not the emitted value, so it only sends
                    // the URL because the upload has finished before it runs.
                    if (RegexUtils.isURL(mActualShippingImg))   //是网络url
                        return Observable.just(mActualShippingImg);
                    else
                        return mModel.uploadImage(new File(path))
                                .doOnNext(uploadItem -> mActualShippingImg = uploadItem.fileUrl);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(s -> mModel.updateLoad(waybillDetail.tranId, mActualShippingWeight, mActualShippingVolume,
                        mVehicleCode, mActualShippingImg, mActualShippingRemarks))
                .compose(new DialogTransformer<>(mView))
                .as(bindLifecycle())
                .subscribe(response -> {
                    // On success the result is RESULT_OK and the activity closes. On failure the
                    // error message is shown as a toast and the screen stays open with its inputs.
                    mView.setResult(Activity.RESULT_OK);
                    mView.finish();
                }, throwable -> TOAST.showShort(throwable.getMessage()));

    }
}
