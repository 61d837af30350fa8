/*
 * Lets the user pick a province, city and area from a wheel in a bottom dialog. The Builder stores
 * default names and a listener on a new instance. onViewCreated passes the defaults to the picker
 * and refreshes it, then wires cancel to dismiss and confirm to hand the current province, city
 * and area beans to the listener before dismissing. The window is laid out full width at the
 * bottom with a slide-in animation.
 */
package com.branelix.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.branelix.base.base.BaseDialog;
import com.branelix.selector.city.bean.AreaBean;
import com.branelix.selector.city.bean.CityBean;
import com.branelix.selector.city.bean.ProvinceBean;
import com.branelix.widget.R;
import com.branelix.widget.databinding.DialogSelectorCityBinding;

/**
 * Bottom dialog for choosing province, city and area, built through Builder.
 */
public class CitySelectorDialog extends BaseDialog<DialogSelectorCityBinding> {
    /**
     * Names to preselect; each stays null when its Builder setter is not called, and all are
     * applied only in onViewCreated.
     */
    private String defaultProvince;
    private String defaultCity;
    private String defaultArea;

    private OnAddressSelectListener listener;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three defaults are set before refreshDefaultData, so the refresh sees province, city
        // and area together.
        mBinding.pickerCity.setDefaultProvince(defaultProvince);
        mBinding.pickerCity.setDefaultCity(defaultCity);
        mBinding.pickerCity.setDefaultArea(defaultArea);
        mBinding.pickerCity.refreshDefaultData();

        clickView(mBinding.tvCancel).subscribe(s -> dismiss());
        // The beans are read at click time, so they reflect the wheels' positions when confirm is
        // tapped rather than the defaults.
        clickView(mBinding.tvConfirm).subscribe(s -> {
            if (listener != null) {
                ProvinceBean provinceBean = mBinding.pickerCity.getCurProvinceBean();
                CityBean cityBean = mBinding.pickerCity.getCurCityBean();
                AreaBean cur_areaBean = mBinding.pickerCity.getCurAreaBean();
                listener.address(provinceBean,cityBean,cur_areaBean);
            }
            dismiss();
        });
    }

    @Override
    protected void setWindowAttributes(Window window) {
        super.setWindowAttributes(window);
        // Same bottom layout as BottomSelectorDialog: gravity BOTTOM and MATCH_PARENT width,
        // written back with setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        //底部弹出的动画
        window.setWindowAnimations(R.style.Anim_bottom2Top);
    }

    /**
     * Public and without arguments so the fragment manager can recreate the dialog after a
     * rotation or a process restore; the app builds it through Builder.
     */
    public CitySelectorDialog(){

    }

    @Override
    protected boolean closesWhenRecreated() {
        // The Builder's defaults and listener are not restored.
        return true;
    }

    public static class Builder{
        private final CitySelectorDialog dialog;

        public Builder(){
            dialog = new CitySelectorDialog();
        }

        public Builder setDefaultArea(String area) {
            dialog.defaultArea = area;
            return this;
        }

        public Builder setDefaultCity(String city) {
            dialog.defaultCity = city;
            return this;
        }

        public Builder setDefaultProvince(String province) {
            dialog.defaultProvince = province;
            return this;
        }

        public Builder setOnAddressSelectListener(OnAddressSelectListener listener){
            dialog.listener = listener;
            return this;
        }

        /**
         * Returns nothing, unlike AskDialog.Builder.show, so the caller gets no handle to the
         * shown dialog from here.
         */
        public void show(FragmentManager fm){
            dialog.show(fm, dialog.getClass().getSimpleName());
        }
    }

    public interface OnAddressSelectListener{
        void address(ProvinceBean provinceBean, CityBean cityBean,AreaBean areaBean);
    }

}
