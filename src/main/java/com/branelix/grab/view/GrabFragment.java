/*
 * Shows a paged list of freight orders that a driver can grab, with filters for vehicle type and
 * length, start and end region, and order code. Each filter change stores its value on the
 * presenter and then reloads the list through the SmartListHelper, which owns the page list and
 * adapter. A location client computes each order's distance from the current position to its
 * loading point and redraws the rows. The list also reloads on a RefreshEvent, and the fragment
 * starts, stops and destroys location tracking as it resumes, pauses and loses its view.
 */
package com.branelix.grab.view;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.base.base.BaseMvpFragment;
import com.branelix.base.list.adapter.CommonAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.list.group.IListAdapter;
import com.branelix.base.list.group.SmartListHelper;
import com.branelix.base.loading.PageBuilder;
import com.branelix.base.loading.SimpleLoadPage;
import com.branelix.base.utils.DimensionUtil;
import com.branelix.base.utils.LOG;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.base.utils.inputFilter.InputFilterEmoji;
import com.branelix.base.utils.inputFilter.InputFilterEmpty;
import com.branelix.base.utils.inputFilter.InputFilterSymbol;
import com.branelix.grab.R;
import com.branelix.grab.databinding.FragmentGrabBinding;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.presenter.GrabPresenter;
import com.branelix.router.RouterLauncher;
import com.branelix.selector.city.bean.AreaBean;
import com.branelix.selector.city.bean.CityBean;
import com.branelix.selector.city.bean.ProvinceBean;
import com.branelix.widget.ForResultHelper;
import com.branelix.widget.WidgetDialogUtils;
import com.branelix.widget.bean.RefreshEvent;
import com.branelix.widget.dialog.CitySelectorDialog;
import com.branelix.widget.utils.FormatUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter factory for the list helper through IListAdapter, so the helper creates the
 * adapter from this class and owns the list it shows.
 */
public class GrabFragment extends BaseMvpFragment<FragmentGrabBinding, GrabPresenter>
        implements IListAdapter<GrabDetail> {
    /**
     * Built in initView and read by the location callback set in initData, so initView must run
     * before the first location fix arrives; onRefreshEvent checks it for null.
     */
    private SmartListHelper<GrabDetail> listHelper;

    @Override
    public RecyclerView.Adapter<?> getAdapter(List<GrabDetail> list) {
        // Binds one order card per item, formatting addresses, goods and amounts, and wiring the
        // detail button.
        return new CommonAdapter<GrabDetail>(requireContext(), R.layout.item_grab_list, list) {
            @Override
            protected void convert(ViewHolder viewHolder, GrabDetail item, int position) {
                // 出发的
                String startAddress = String.format("%s  %s", item.starCityStr, item.starAreaStr);
                // 结束的
                String endAddress = String.format("%s  %s", item.endCityStr, item.endAreaStr);

                viewHolder.setText(R.id.tvAddressStart, startAddress);
                viewHolder.setText(R.id.tvAddressEnd, endAddress);
                // 订单详情
                String orderDetail = String.format(
                        "全程%s公里 | %s%s | %s%s",
                        FormatUtils.double2String(item.allDistance),
                        FormatUtils.double2String(item.measure == 1 ? item.allGoodsWeight : item.allGoodsVolume),
                        item.getMeasureStr(),
                        item.goodsTypeStr,
                        item.goodsDescription
                );
                // A measure of 1 shows allGoodsWeight and any other value shows allGoodsVolume,
                // each followed by getMeasureStr().
                viewHolder.setText(R.id.tvDetail, orderDetail);

                viewHolder.setText(R.id.tvShippingTime, String.format("装货时间：%s", item.shippingTimeStart));
                // localDistance is the kilometre figure written by the location callback; until a
                // fix arrives it keeps whatever value the item already had.
                viewHolder.setText(R.id.tvLocalDistance, String.format("装货%s公里", FormatUtils.double2String(item.localDistance)));

                // tvRemainDetail
                SpanUtils
                        .with(viewHolder.getView(R.id.tvRemainDetail))
                        .append("剩余")
                        .append(FormatUtils.double2String(item.remaintGoods))
                        .setForegroundColor(Color.parseColor("#FF5E5E"))
                        .setTypeface(Typeface.DEFAULT_BOLD)
                        .append(item.getMeasureStr())
                        .append("（")
                        .append(FormatUtils.double2String(item.remainPercentage))
                        .append("%）")
                        .create();

                viewHolder.setText(R.id.tvAmount, FormatUtils.double2String(item.totalAmount));
                // Opening the detail page first reads the cached user info; only a certified user
                // reaches GrabDetailActivity, others get a reminder dialog that routes to
                // certification, and a failed read shows its message as a toast.
                viewHolder.setOnClickListener(R.id.tvCheckDetail, v -> {
                    mPresenter.getModel().getUserInfoCache()
                            .as(bindLifecycle())
                            .subscribe(info -> {
                                if (info.isCertification()) {
                                    LaunchUtil.start(requireActivity(), GrabDetailActivity.class, GrabDetailActivity.buildBundle(item.orderCode));
                                } else {
                                    WidgetDialogUtils.showCertificationRemindDialog(getChildFragmentManager(), view -> {
                                        RouterLauncher.Mine.CERTIFICATION();
                                    });
                                }
                            }, e -> {
                                TOAST.showShort(e.getMessage());
                            });
                });
            }
        };
    }

    @Override
    protected void initData() {
        // The client is built on the application context, not on the activity.
        mLocationClient = new AMapLocationClient(requireActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(amapLocation -> {
            // On a good fix the coordinates go to the presenter, and every loaded order gets a
            // fresh distance; other error codes are only logged.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // 可在其中解析amapLocation获取相应内容。
                mPresenter.setCurrentLat(amapLocation.getLatitude());
                mPresenter.setCurrentLng(amapLocation.getLongitude());
                // 订单离装货地点的距离计算
                for (GrabDetail item : listHelper.getPageList()) {
                    // Each item has its own try, so an order whose start coordinates fail to
                    // convert keeps its old distance while the rest are still updated.
                    try {
                        // calculateLineDistance returns metres, so dividing by 1000 gives
                        // kilometres, e.g. 2500 m becomes 2.5.
                        item.localDistance = AMapUtils.calculateLineDistance(
                                new LatLng(FormatUtils.string2Double(item.latStart), FormatUtils.string2Double(item.lonStart)),
                                new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())
                        ) / 1000.0;
                    } catch (Exception e) {
                        LOG.e(e.getMessage());
                    }
                }
                // Redraws every row, since any number of distances may have changed.
                listHelper.getAdapter().notifyDataSetChanged();
            } else {
                //定位失败
                LOG.e(amapLocation.getErrorInfo());
            }
        });
        // For several permissions, RxPermissions.request emits one boolean, true only when all are
        // granted, so location starts only with both granted.
        new RxPermissions(this)
                .request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                .as(bindLifecycle())
                .subscribe(granted -> {
                    if (granted) {
                        mLocationClient.startLocation();
                    } else {
                        TOAST.showShort("为了更好的体验，请打开定位权限");
                    }
                });
    }

    @Override
    protected void initView() {
        mBinding.edtSearch.setFilters(new InputFilter[]{new InputFilterEmoji(), new InputFilterSymbol(), new InputFilterEmpty()});

        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        // The presenter supplies the pages and this fragment supplies the adapter; the load page
        // shows the empty-state icon and text when no orders come back.
        listHelper = new SmartListHelper<GrabDetail>(this)
                .with(mBinding.listViewGroup)
                .setLayoutManager(new LinearLayoutManager(requireContext()))
                .setLoadingAndRetryPage((contentView, listener) -> new SimpleLoadPage(contentView, new PageBuilder()
                        .setOnReloadListener(listener)
                        .setEmptyRes(R.drawable.icon_empty_msg)
                        .setEmptyText("暂无抢单货源")
                ))
                .setItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Only the first row gets a 10dp top gap and every row a 10dp bottom gap,
                        // so cards are 10dp apart with 10dp above the first.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = DimensionUtil.dp2px(10);
                        }
                        outRect.bottom = DimensionUtil.dp2px(10);
                    }
                })
                .setListPresenter(mPresenter)
                .setAdapter(this)
                .create();

        // Opens the vehicle filter screen with the current selections and, when it returns a
        // result, stores both lists on the presenter before relabelling the button and reloading.
        clickView(mBinding.tvFilter).subscribe(unit -> {
            ForResultHelper.start(getChildFragmentManager(), ChooseCarModelActivity.class, ChooseCarModelActivity.buildBundle(
                    mPresenter.getCarTypeList(),
                    mPresenter.getCarLengthList())
            )
                    .as(bindLifecycle())
                    .subscribe(intent -> {
                        // The extras come back as raw Lists and are passed to the presenter
                        // unchecked, and either may be null.
                        List carTypeList = (List) intent.getSerializableExtra("carTypeList");
                        List carLengthList = (List) intent.getSerializableExtra("carLengthList");

                        mPresenter.setCarTypeList(carTypeList);
                        mPresenter.setCarLengthList(carLengthList);

                        // Shows "筛选" when both lists are null or empty, otherwise the combined
                        // count, e.g. 2 car types and 3 lengths give "筛选(5个)"; the presenter's
                        // getters count a null list as empty.
                        mBinding.tvFilter.setText(
                                (carTypeList == null || carTypeList.isEmpty())
                                        && (carLengthList == null || carLengthList.isEmpty()) ? "筛选" : String.format("筛选(%s个)",
                                        (mPresenter.getCarTypeList().size() + mPresenter.getCarLengthList().size()))
                        );
                        listHelper.refreshData(true);
                    });
        });
        // Opens the region picker preset with the stored start province, city and area, skipping
        // any that is null.
        clickView(mBinding.tvAddressStart).subscribe(v -> {
            CitySelectorDialog.Builder builder = new CitySelectorDialog.Builder();
            ProvinceBean provinceBean = mPresenter.getStarProvince();
            CityBean cityBean = mPresenter.getStarCity();
            AreaBean areaBean = mPresenter.getStarArea();

            if (provinceBean != null)
                builder.setDefaultProvince(provinceBean.getName());
            if (cityBean != null)
                builder.setDefaultCity(cityBean.getName());
            if (areaBean != null)
                builder.setDefaultArea(areaBean.getName());

            builder.setOnAddressSelectListener((province, city, area) -> {
                        // Picks the deepest chosen level by id: no ids gives "全国", province only
                        // gives its name, province plus city gives the city name, all three give
                        // the area name, and any other mix, such as a city id without a province
                        // id, keeps "全国".
                        String btnLabel = "全国";
                        if (!TextUtils.isEmpty(province.getId()) || !TextUtils.isEmpty(city.getId()) || !TextUtils.isEmpty(area.getId())) {
                            if (!TextUtils.isEmpty(province.getId()) && TextUtils.isEmpty(city.getId()) && TextUtils.isEmpty(area.getId())) {
                                btnLabel = province.getName();
                            } else if (!TextUtils.isEmpty(province.getId()) && !TextUtils.isEmpty(city.getId()) && TextUtils.isEmpty(area.getId())) {
                                btnLabel = city.getName();
                            } else if (!TextUtils.isEmpty(province.getId()) && !TextUtils.isEmpty(city.getId()) && !TextUtils.isEmpty(area.getId())) {
                                btnLabel = area.getName();
                            }
                        }

                        // All three picks are stored even when their ids are empty, and they are
                        // set before the reload so the request uses the new region.
                        mPresenter.setStarProvince(province);
                        mPresenter.setStarCity(city);
                        mPresenter.setStarArea(area);
                        listHelper.refreshData(true);
                        mBinding.tvAddressStart.setText(btnLabel);
                    }
            ).show(getChildFragmentManager());
        });
        // Mirrors the start picker but reads and writes the presenter's end region and labels
        // tvAddressEnd.
        clickView(mBinding.tvAddressEnd).subscribe(v -> {
            CitySelectorDialog.Builder builder = new CitySelectorDialog.Builder();
            ProvinceBean provinceBean = mPresenter.getEndProvince();
            CityBean cityBean = mPresenter.getEndCity();
            AreaBean areaBean = mPresenter.getEndArea();

            if (provinceBean != null)
                builder.setDefaultProvince(provinceBean.getName());
            if (cityBean != null)
                builder.setDefaultCity(cityBean.getName());
            if (areaBean != null)
                builder.setDefaultArea(areaBean.getName());

            builder.setOnAddressSelectListener((province, city, area) -> {
                        String btnLabel = "全国";
                        if (!TextUtils.isEmpty(province.getId()) || !TextUtils.isEmpty(city.getId()) || !TextUtils.isEmpty(area.getId())) {
                            if (!TextUtils.isEmpty(province.getId()) && TextUtils.isEmpty(city.getId()) && TextUtils.isEmpty(area.getId())) {
                                btnLabel = province.getName();
                            } else if (!TextUtils.isEmpty(province.getId()) && !TextUtils.isEmpty(city.getId()) && TextUtils.isEmpty(area.getId())) {
                                btnLabel = city.getName();
                            } else if (!TextUtils.isEmpty(province.getId()) && !TextUtils.isEmpty(city.getId()) && !TextUtils.isEmpty(area.getId())) {
                                btnLabel = area.getName();
                            }
                        }

                        mPresenter.setEndProvince(province);
                        mPresenter.setEndCity(city);
                        mPresenter.setEndArea(area);
                        listHelper.refreshData(true);
                        mBinding.tvAddressEnd.setText(btnLabel);
                    }
            ).show(getChildFragmentManager());
        });

        // The search key sets the order code and reloads; the listener returns true for every
        // action id, so all editor actions are consumed here.
        mBinding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = mBinding.edtSearch.getText().toString();
                mPresenter.setOrderCode(content);
                listHelper.refreshData(true);
            }
            return true;
        });
        // 监听输入，防抖
        RxTextView.textChanges(mBinding.edtSearch)
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(charSequence -> {
                    // Runs only after 500 ms without further edits, and skipInitialValue stops a
                    // reload for the field's starting text.
                    mPresenter.setOrderCode(charSequence.toString());
                    listHelper.refreshData(true);
                });
    }

    /**
     * Stays null until initData creates it, which is why the lifecycle methods below check for
     * null.
     */
    public AMapLocationClient mLocationClient = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the location client is destroyed; the destroyed client is not
        // cleared, so a later onResume still sees it as non-null.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops updates only while the client is running, so a pause before any start does
        // nothing.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Delivered on the main thread, so the list can be touched directly; this reload passes false,
     * where the user-driven filters pass true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (listHelper != null) {
            listHelper.refreshData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取到位置权限，开启定位
        if (PermissionUtils.isGranted(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)) {
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        }
    }
}
