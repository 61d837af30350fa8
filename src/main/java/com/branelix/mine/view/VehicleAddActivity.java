/*
 * Builds a form for adding a vehicle and keeps the presenter's vehicle info in step with it as the
 * user types or picks. Each text field gets input filters and a text-change watcher that writes
 * its value into getPresenter().getVehicleInfo(). Selector and date dialogs write their choice
 * both to the view and to that same object. Picking either licence image shows it at once and
 * passes the file to the presenter for upload. showIdentifyVehicleInfo fills fields from a
 * recognised licence, which in turn fires the watchers, and submitting only calls addVehicle, so
 * the presenter reads whatever the watchers last stored.
 */
package com.branelix.mine.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.album.RxAlbum;
import com.branelix.album.bean.AlbumItem;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.ImageLoader;
import com.branelix.base.utils.PermissionTransformer;
import com.branelix.base.utils.TOAST;
import com.branelix.base.utils.inputFilter.InputFilterCashier;
import com.branelix.base.utils.inputFilter.InputFilterEmoji;
import com.branelix.base.utils.inputFilter.InputFilterEmpty;
import com.branelix.base.utils.inputFilter.InputFilterLength;
import com.branelix.base.utils.inputFilter.InputFilterRangeDouble;
import com.branelix.base.utils.inputFilter.InputFilterSymbol;
import com.branelix.mine.databinding.ActivityVehicleAddBinding;
import com.branelix.mine.model.bean.IdentifyVehicle;
import com.branelix.mine.model.bean.PlateCityInfo;
import com.branelix.mine.model.bean.VehicleAttr;
import com.branelix.mine.presenter.VehicleAddPresenter;
import com.branelix.mine.utils.PlateCityUtils;
import com.branelix.mine.utils.UpperCaseTransformationMethod;
import com.branelix.mine.view.dialog.SampleVehicleDialog;
import com.branelix.widget.dialog.BottomSelectorDialog;
import com.branelix.widget.dialog.DateSelectorDialog;
import com.branelix.widget.utils.FormatUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class VehicleAddActivity extends BaseMvpActivity<ActivityVehicleAddBinding, VehicleAddPresenter> {

    /**
     * Asks for storage and camera permissions, then opens the album in single-pick mode and passes
     * only the first item of the returned list to consumer. The chain is bound to ON_DESTROY, so a
     * pick that completes after the activity is destroyed is not delivered.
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

    /**
     * Left empty: the form starts blank, and its values reach the presenter only through the
     * listeners wired in initView.
     */
    @Override
    protected void initData() {

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // Android runs a field's filters in array order, each on the output of the one before, so
        // the 50-character cap acts first and InputFilterEmoji, InputFilterSymbol and
        // InputFilterEmpty then act on what it lets through.
        mBinding.edtVehicleOwner.setFilters(new InputFilter[]{new InputFilterLength(50, "车辆所有人不能超过50个字"), new InputFilterEmoji(), new InputFilterSymbol(), new InputFilterEmpty()});
        // InputFilterCashier runs before InputFilterRangeDouble, which limits the value to the
        // range 0 to 99999999.99; the string passed with that limit is its message.
        mBinding.edtPermittedWeight.setFilters(new InputFilter[]{new InputFilterCashier(), new InputFilterRangeDouble(0, 99999999.99, "核定载质量不能超过99999999.99")});
        mBinding.edtTonnage.setFilters(new InputFilter[]{new InputFilterCashier(), new InputFilterRangeDouble(0, 99999999.99, "车辆吨位不能超过99999999.99")});
        // Same pair of filters as the weight fields, but with a narrower upper bound of 9999.99.
        mBinding.edtLength.setFilters(new InputFilter[]{new InputFilterCashier(), new InputFilterRangeDouble(0, 9999.99, "车辆车长不能超过9999.99")});
        mBinding.edtUseNature.setFilters(new InputFilter[]{new InputFilterLength(20, "使用性质不能超过20个字"), new InputFilterEmoji(), new InputFilterSymbol(), new InputFilterEmpty()});
        mBinding.edtIssuingAuthority.setFilters(new InputFilter[]{new InputFilterLength(50, "发证机关不能超过50个字"), new InputFilterEmoji(), new InputFilterSymbol(), new InputFilterEmpty()});
        // The VIN and the road transport number below get only a length cap, with no character
        // filters.
        mBinding.edtVin.setFilters(new InputFilter[]{new InputFilterLength(32, "车辆识别代号不能超过32位")});
        mBinding.edtRtcNomber.setFilters(new InputFilter[]{new InputFilterLength(20, "道路运输证号不能超过20位")});

        // Changes only how the plate text is displayed. The plate watcher below upper-cases the
        // text it stores in the presenter and looks up.
        mBinding.edtPlateNumber.setTransformationMethod(new UpperCaseTransformationMethod());

        // Clicking the front image first shows the sample dialog, whose callback opens the picker.
        // The chosen image is shown in the view before its file is handed to the presenter for
        // upload, and uploadVehicleError clears that preview again.
        clickView(mBinding.ivVehicleLicFrontImg)
                .subscribe(unit -> SampleVehicleDialog.show(getSupportFragmentManager(), v -> pickAlbumImage(albumItem -> {
                    ImageLoader.display(albumItem.getUri(), mBinding.ivVehicleLicFrontImg);
                    getPresenter().uploadVehicle(UriUtils.uri2File(albumItem.getUri()));
                })));

        // Same flow for the back image, uploaded through uploadVehicleBack and cleared by
        // uploadVehicleBackError.
        clickView(mBinding.ivVehicleLicBackImg)
                .subscribe(unit -> SampleVehicleDialog.show(getSupportFragmentManager(), v -> pickAlbumImage(albumItem -> {
                    ImageLoader.display(albumItem.getUri(), mBinding.ivVehicleLicBackImg);
                    getPresenter().uploadVehicleBack(UriUtils.uri2File(albumItem.getUri()));
                })));

        // skipInitialValue drops the text the field holds at subscription, so the presenter's
        // value is written only after a real change, including changes made by setText.
        RxTextView.textChanges(mBinding.edtPlateNumber).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> {
                    // The stored plate and the lookup key are both upper-cased, while the field
                    // itself keeps the case as typed and only shows it upper-case through the
                    // transformation method.
                    getPresenter().getVehicleInfo().plateNumber = charSequence.toString().toUpperCase();
                    PlateCityInfo cityInfo =  PlateCityUtils.getCityInfoByPlate(charSequence.toString().toUpperCase());
                    if(cityInfo !=null){
                        // A recognised plate pre-fills the road transport number with the city's
                        // area code followed by six zeros; for example, an area code of 4401 gives
                        // 4401000000. This setText also fires the road transport watcher, which
                        // stores the value in the presenter.
                        mBinding.edtRtcNomber.setText(String.format("%s000000",cityInfo.AreaCode));
                    } else{
                        // An unrecognised plate clears the road transport number. Together with
                        // the branch above, this means any number typed there is replaced each
                        // time the plate text changes.
                        mBinding.edtRtcNomber.setText(null);
                    }
                });

        RxTextView.textChanges(mBinding.edtVehicleOwner).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().vehicleOwner = charSequence.toString());
        // Numeric fields store the result of FormatUtils.string2Double on the raw text rather than
        // the text itself.
        RxTextView.textChanges(mBinding.edtPermittedWeight).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().permittedWeight = FormatUtils.string2Double(charSequence.toString()));
        RxTextView.textChanges(mBinding.edtTonnage).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().tonnage = FormatUtils.string2Double(charSequence.toString()));

        RxTextView.textChanges(mBinding.edtLength).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().length = FormatUtils.string2Double(charSequence.toString()));

        RxTextView.textChanges(mBinding.edtUseNature).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().useNature = charSequence.toString());

        RxTextView.textChanges(mBinding.edtIssuingAuthority).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().issuingAuthority = charSequence.toString());
        RxTextView.textChanges(mBinding.edtVin).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().vin = charSequence.toString());

        // Receives both what the user types and what the plate watcher fills in, so rtcNomber
        // follows the field in both cases.
        RxTextView.textChanges(mBinding.edtRtcNomber).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().rtcNomber = charSequence.toString());

        RxTextView.textChanges(mBinding.edtRtcNomber).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().rtcNomber = charSequence.toString());

        // Each click fetches the attributes again through getAllAttr and only then opens the
        // bottom selector on the type list. If the fetch fails, the error message is shown as a
        // toast and no dialog opens.
        clickView(mBinding.tvVehicleType)
               .subscribe(unit -> getPresenter().getAllAttr()
                       .as(bindLifecycle())
                       .subscribe(vehicleAttr -> BottomSelectorDialog.show(getSupportFragmentManager(), vehicleAttr.type, (picker, data, position) -> {
                           // The view shows the option's toString() while the presenter gets its
                           // value, so the visible text and the stored code can differ.
                           mBinding.tvVehicleType.setText(data.toString());
                            getPresenter().getVehicleInfo().vehicleType = ((VehicleAttr.Attr)data).value;
                       }),throwable -> TOAST.showShort(throwable.getMessage())));

        // Same pattern as the vehicle type, using the color list and plateColor.
        clickView(mBinding.tvPlateColor)
                .subscribe(unit -> getPresenter().getAllAttr()
                        .as(bindLifecycle())
                        .subscribe(vehicleAttr -> BottomSelectorDialog.show(getSupportFragmentManager(), vehicleAttr.color, (picker, data, position) -> {
                            mBinding.tvPlateColor.setText(data.toString());
                            getPresenter().getVehicleInfo().plateColor = ((VehicleAttr.Attr)data).value;
                        }),throwable -> TOAST.showShort(throwable.getMessage())));
        // Same pattern, using the energy list and energyType.
        clickView(mBinding.tvEnergyType)
                .subscribe(unit -> getPresenter().getAllAttr()
                        .as(bindLifecycle())
                        .subscribe(vehicleAttr -> BottomSelectorDialog.show(getSupportFragmentManager(), vehicleAttr.energy, (picker, data, position) -> {
                            mBinding.tvEnergyType.setText(data.toString());
                            getPresenter().getVehicleInfo().energyType = ((VehicleAttr.Attr)data).value;
                        }),throwable -> TOAST.showShort(throwable.getMessage())));

        // The picked date is formatted as yyyy-MM-dd and written both to the view and to
        // registerDate.
        clickView(mBinding.tvRegisterDate)
                .subscribe(unit -> new DateSelectorDialog.Builder()
                        .setOnDateSelectedListener((picker, date) -> {
                            String stringDate = TimeUtils.date2String(date, "yyyy-MM-dd");
                            mBinding.tvRegisterDate.setText(stringDate);
                            getPresenter().getVehicleInfo().registerDate = stringDate;
                        }).show(getSupportFragmentManager()));
        // For picked dates, this writes the same string again. It is also the path by which dates
        // filled in by showIdentifyVehicleInfo, which bypass the dialog, reach the presenter.
        RxTextView.textChanges(mBinding.tvRegisterDate).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().registerDate = charSequence.toString());

        // Same as the registration date but writes issueDate; the watcher below plays the same
        // role for filled-in issue dates.
        clickView(mBinding.tvIssueDate)
                .subscribe(unit -> new DateSelectorDialog.Builder()
                        .setOnDateSelectedListener((picker, date) -> {
                            String stringDate = TimeUtils.date2String(date, "yyyy-MM-dd");
                            mBinding.tvIssueDate.setText(stringDate);
                            getPresenter().getVehicleInfo().issueDate = stringDate;
                        }).show(getSupportFragmentManager()));

        RxTextView.textChanges(mBinding.tvIssueDate).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().getVehicleInfo().issueDate = charSequence.toString());

        // No checks are made here; the presenter is asked to add the vehicle from the info the
        // listeners have stored.
        clickView(mBinding.tvSubmit)
                .subscribe(unit -> getPresenter().addVehicle());
    }

    /**
     * Clears the front preview that the picker set before the upload began.
     */
    public void uploadVehicleError() {
        mBinding.ivVehicleLicFrontImg.setImageDrawable(null);
    }

    /**
     * Shows a success toast, reports RESULT_OK to the caller and closes the form.
     */
    public void postSuccess() {
        TOAST.showShort("已添加成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Clears the back preview that was set before its upload began.
     */
    public void uploadVehicleBackError() {
        mBinding.ivVehicleLicBackImg.setImageDrawable(null);
    }

    /**
     * Only fields whose recognised value is non-empty are overwritten, and other fields keep their
     * text. Each setText passes through that field's input filters and fires its watcher, so the
     * presenter is updated too. A plate set here also re-runs the area-code fill of the road
     * transport number.
     */
    public void showIdentifyVehicleInfo(IdentifyVehicle vehicle) {
        if(!TextUtils.isEmpty(vehicle.number))mBinding.edtPlateNumber.setText(vehicle.number);
        if(!TextUtils.isEmpty(vehicle.name))mBinding.edtVehicleOwner.setText(vehicle.name);
        if(!TextUtils.isEmpty(vehicle.useCharacter))mBinding.edtUseNature.setText(vehicle.useCharacter);
        if(!TextUtils.isEmpty(vehicle.issuingAuthority))mBinding.edtIssuingAuthority.setText(vehicle.issuingAuthority);
        if(!TextUtils.isEmpty(vehicle.vin))mBinding.edtVin.setText(vehicle.vin);
        if(!TextUtils.isEmpty(vehicle.registerDate))mBinding.tvRegisterDate.setText(vehicle.registerDate);
        if(!TextUtils.isEmpty(vehicle.issueDate))mBinding.tvIssueDate.setText(vehicle.issueDate);
        // The two load fields are chosen by whether the raw approvedLoad and unladenMass strings
        // are empty, but they receive the converted values from getApprovedLoadTon and
        // getUnladenMassTon.
        if(!TextUtils.isEmpty(vehicle.approvedLoad))mBinding.edtPermittedWeight.setText(vehicle.getApprovedLoadTon());
        if(!TextUtils.isEmpty(vehicle.unladenMass))mBinding.edtTonnage.setText(vehicle.getUnladenMassTon());
    }
}
