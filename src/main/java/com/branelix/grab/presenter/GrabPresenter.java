/*
 * Keeps the filters for a paged list of grab items and sends them to the model's getGrabList each
 * time a page is requested. Setters store each filter, and getListData reads them all at call
 * time, so a change applies from the next page load. An empty order code and unset region beans go
 * out as null. Each returned page is then processed on an IO scheduler, which adds a straight-line
 * distance in kilometres from the position given through setCurrentLat and setCurrentLng. The
 * result is delivered on the Android main thread.
 */
package com.branelix.grab.presenter;

import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.branelix.base.list.group.IListPresenter;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.LOG;
import com.branelix.grab.model.GrabModel;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.view.GrabFragment;
import com.branelix.model.BuildConfig;
import com.branelix.selector.city.bean.AreaBean;
import com.branelix.selector.city.bean.CityBean;
import com.branelix.selector.city.bean.ProvinceBean;
import com.branelix.widget.utils.FormatUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GrabPresenter extends BasePresenter<GrabFragment, GrabModel> implements IListPresenter<GrabDetail> {
    //单号
    private String orderCode;
    //始发地
    private ProvinceBean starProvince;
    private CityBean starCity;
    private AreaBean starArea;
    //目的地
    private ProvinceBean endProvince;
    private CityBean endCity;
    private AreaBean endArea;

    //车型
    private List<String> carTypeList;
    //车长
    private List<String> carLengthList;
    //经纬度
    private String lat, lon;

    /**
     * The device position used for distances. Both start at 0, and while both are exactly 0 the
     * distance step is skipped.
     */
    private double currentLat, currentLng;

    @Inject
    public GrabPresenter(GrabFragment view, GrabModel model) {
        super(view, model);
    }

    public List<String> getCarLengthList() {
        // Returns a new empty list when no car lengths are set, so callers never get null. Adding
        // to that list does not change the stored filter.
        return carLengthList == null ? new ArrayList<>() : carLengthList;
    }

    /**
     * Same rule as getCarLengthList: a fresh empty list when unset, never null.
     */
    public List<String> getCarTypeList() {
        return carTypeList == null ? new ArrayList<>() : carTypeList;
    }

    public AreaBean getEndArea() {
        return endArea;
    }

    public CityBean getEndCity() {
        return endCity;
    }

    public ProvinceBean getEndProvince() {
        return endProvince;
    }

    public String getLat() {
        return lat;
    }

    @Override
    public Observable<List<GrabDetail>> getListData(int pageNum) {
        // Each start and end region contributes its id, or null when unset. lat, lon and the two
        // lists are passed as they stand; the lists are null rather than empty because of their
        // setters.
        return getModel().getGrabList(pageNum, BuildConfig.PAGE_SIZE, TextUtils.isEmpty(orderCode) ? null : orderCode,
                starProvince != null ? starProvince.getId() : null, starCity != null ? starCity.getId() : null,
                starArea != null ? starArea.getId() : null,
                endProvince != null ? endProvince.getId() : null, endCity != null ? endCity.getId() : null,
                endArea != null ? endArea.getId() : null, lat, lon, carTypeList, carLengthList)
                .observeOn(Schedulers.io())
                .map(new Function<List<GrabDetail>, List<GrabDetail>>() {
                    @Override
                    public List<GrabDetail> apply(List<GrabDetail> grabDetails) throws Exception {
                        // Mutates each item in place, so the list passed downstream is the same
                        // list the model emitted.
                        for (GrabDetail grabDetail : grabDetails) {
                            // Skips only when both coordinates are exactly 0. A position such as
                            // (0, 12.5) still gets distances.
                            if (currentLat != 0 || currentLng != 0) {
                                try {
                                    // calculateLineDistance returns metres between the item's
                                    // start point and the current position, so dividing by 1000
                                    // gives kilometres; 2500 m becomes 2.5.
                                    grabDetail.localDistance = AMapUtils.calculateLineDistance(new LatLng(FormatUtils.string2Double(grabDetail.latStart), FormatUtils.string2Double(grabDetail.lonStart)), new LatLng(currentLat, currentLng)) / 1000.0;
                                } catch (Exception e) {
                                    // Any exception while parsing or measuring is only logged.
                                    // That item keeps its previous localDistance, and the loop
                                    // continues with the rest.
                                    LOG.e(e.getMessage());
                                }
                            }
                        }

                        return grabDetails;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public String getLon() {
        return lon;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public AreaBean getStarArea() {
        return starArea;
    }

    public CityBean getStarCity() {
        return starCity;
    }

    public ProvinceBean getStarProvince() {
        return starProvince;
    }

    public void setCarLengthList(List<String> carLengthList) {
        // Stores null for both null and empty input, so an empty selection is sent to the model as
        // no filter.
        this.carLengthList = carLengthList == null || carLengthList.isEmpty() ? null : carLengthList;
    }

    public void setCarTypeList(List<String> carTypeList) {
        // Same normalisation as setCarLengthList: an empty or null list becomes null.
        this.carTypeList = carTypeList == null || carTypeList.isEmpty() ? null : carTypeList;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public void setCurrentLng(double currentLng) {
        this.currentLng = currentLng;
    }

    public void setEndArea(AreaBean endArea) {
        this.endArea = endArea;
    }

    public void setEndCity(CityBean endCity) {
        this.endCity = endCity;
    }

    public void setEndProvince(ProvinceBean endProvince) {
        this.endProvince = endProvince;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setStarArea(AreaBean starArea) {
        this.starArea = starArea;
    }

    public void setStarCity(CityBean starCity) {
        this.starCity = starCity;
    }

    public void setStarProvince(ProvinceBean starProvince) {
        this.starProvince = starProvince;
    }
}
