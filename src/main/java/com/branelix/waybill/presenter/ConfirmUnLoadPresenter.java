/*
 * Collects the unloading confirmation and receipt for one waybill, sends it, and closes the screen
 * on success. The activity fills the fields through the setters and must call setWaybillDetail
 * before unLoadRequest. The request checks quantity, vehicle and receipt image, uploads a local
 * image, and then submits the unload update with the driver code taken from the waybill.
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
import com.branelix.waybill.view.ConfirmUnLoadActivity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class ConfirmUnLoadPresenter extends BasePresenter<ConfirmUnLoadActivity, WaybillModel> {
    /**
     * Must be set before unLoadRequest, which reads measure, tranId and driverCode from it.
     */
    private WaybillDetail waybillDetail;

    public double mActualUnloadWeight; //实际卸货重量

    public double mActualUnloadVolume; // 实际卸货体积

    public String mReceiptRemarks; //卸货备注

    public Integer mVehicleCode;  //车辆code

    /**
     * Holds either a local path or a URL. After a successful upload it is replaced by the uploaded
     * file's URL.
     */
    public String mReceiptImg; //卸货回单图片

    @Inject
    public ConfirmUnLoadPresenter(ConfirmUnLoadActivity activity, WaybillModel model) {
        super(activity, model);
    }

    public WaybillDetail getWaybillDetail() {
        return waybillDetail;
    }

    public void setWaybillDetail(WaybillDetail waybillDetail) {
        this.waybillDetail = waybillDetail;
    }

    public void setActualUnloadVolume(double mActualUnloadVolume) {
        this.mActualUnloadVolume = mActualUnloadVolume;
    }

    public void setActualUnloadWeight(double mActualUnloadWeight) {
        this.mActualUnloadWeight = mActualUnloadWeight;
    }

    public void setReceiptImg(String mReceiptImg) {
        this.mReceiptImg = mReceiptImg;
    }

    public void setReceiptRemarks(String mReceiptRemarks) {
        this.mReceiptRemarks = mReceiptRemarks;
    }

    public void setVehicleCode(Integer mVehicleCode) {
        this.mVehicleCode = mVehicleCode;
    }

    /**
     * Unlike loading, unloading requires a receipt image as well as a quantity and a vehicle, and
     * each missing one shows its own toast and stops the request.
     */
    public void unLoadRequest() {
        // With measure 1 the weight must be nonzero, and with measure 2 the volume must be
        // nonzero. For example, measure 2 with volume 0 shows the empty-quantity toast. Other
        // measure values skip this check.
        if ((waybillDetail.measure == 1
                && mActualUnloadWeight == 0) || (waybillDetail.measure == 2 && mActualUnloadVolume == 0)) {
            TOAST.showShort("卸货数量不能为空");
            return;
        }
        // Checking for null first keeps the unboxing in the 0 comparison from throwing.
        if (mVehicleCode == null || mVehicleCode == 0) {
            TOAST.showShort("请选择运输车辆");
            return;
        }
        // Both null and "" count as missing here.
        if (TextUtils.isEmpty(mReceiptImg)) {
            TOAST.showShort("请上传卸车凭据");
            return;
        }
        Observable.just(StringUtils.null2Length0(mReceiptImg))
                .flatMap(path -> {
                    if (TextUtils.isEmpty(path))
                        return Observable.just(path);
                    // A URL is sent unchanged. A local path is uploaded, and doOnNext writes the
                    // returned fileUrl into mReceiptImg before the updateUnload flatMap reads that
                    // field.
                    if (RegexUtils.isURL(mReceiptImg))   //是网络url
                        return Observable.just(mReceiptImg);
                    else
                        return mModel.uploadImage(new File(path))
                                .doOnNext(uploadItem -> mReceiptImg = uploadItem.fileUrl);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(s -> mModel.updateUnload(waybillDetail.tranId, waybillDetail.driverCode,
                        mActualUnloadWeight, mActualUnloadVolume,
                        mVehicleCode, mReceiptImg, mReceiptRemarks))
                .compose(new DialogTransformer<>(mView))
                .as(bindLifecycle())
                .subscribe(response -> {
                    // Success reports RESULT_OK to the caller and finishes the activity. Failure
                    // only shows the error message.
                    mView.setResult(Activity.RESULT_OK);
                    mView.finish();
                }, throwable -> TOAST.showShort(throwable.getMessage()));

    }
}
