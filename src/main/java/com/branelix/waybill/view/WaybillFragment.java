/*
 * Hosts the waybill tab screen. A title strip and a pager show one list fragment per status
 * filter, and the two stay in step through ViewPagerHelper. Search text goes to a SearchKey object
 * held in this fragment's ViewModelProvider, either at once on the keyboard search action or 500
 * ms after typing stops. The fragment registers on EventBus for its whole lifetime, so a
 * WaybillIndexEvent from elsewhere can switch the visible tab.
 */
package com.branelix.waybill.view;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.base.base.BaseFragment;
import com.branelix.base.utils.DimensionUtil;
import com.branelix.base.utils.inputFilter.InputFilterEmoji;
import com.branelix.base.utils.inputFilter.InputFilterEmpty;
import com.branelix.base.utils.inputFilter.InputFilterSymbol;
import com.branelix.router.RouterLauncher;
import com.branelix.waybill.R;
import com.branelix.waybill.databinding.FragmentWaybillBinding;
import com.branelix.waybill.view.dialog.PublishTimeDialog;
import com.branelix.widget.bean.SearchKey;
import com.branelix.widget.bean.WaybillIndexEvent;

import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 运单
 */
public class WaybillFragment extends BaseFragment<FragmentWaybillBinding> {

    @Override
    protected void initData() {

    }

    /**
     * Created in initView. Index i holds the list for titles[i], and the pager adapter reads this
     * array.
     */
    WaybillListFragment[] listFragments;

    @Override
    protected void initView() {
        // Input filters on the search box, for emoji, symbols and empty input.
        mBinding.edtSearch.setFilters(new InputFilter[]{new InputFilterEmoji(), new InputFilterSymbol(), new InputFilterEmpty()});
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        mBinding.layoutTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // The order of these titles must match the order of listFragments. Both the indicator and
        // the pager go by position.
        String[] titles = new String[]{"全部", "待接单", "待装货",  "运输中", "待签收", "待结算", "已完成"};
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
                pagerIndicator.setRoundRadius(DimensionUtil.dp2px(1.5f));
                pagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                pagerIndicator.setLineWidth(DimensionUtil.dp2px(16f));
                pagerIndicator.setColors(ColorUtils.getColor(R.color.colorPrimaryDark), ColorUtils.getColor(R.color.colorPrimaryDark));
                return pagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setTextSize(15.f);
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.colorPrimaryDark));
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.textColorPrimary));
                // Tapping a title moves the pager. The indicator then follows through the binding
                // made below.
                simplePagerTitleView.setOnClickListener(v -> mBinding.vpContent.setCurrentItem(i));
                return simplePagerTitleView;
            }
        });
        mBinding.indicator.setNavigator(commonNavigator);
        // Each list is given one filter value by position. The first tab passes null, and the
        // others pass 1, 2, 3, 8, 6 and 7. For example, the fifth title, 待签收, pairs with 8.
        listFragments = new WaybillListFragment[]{
                WaybillListFragment.newInstance(null),
                WaybillListFragment.newInstance(1),
                WaybillListFragment.newInstance(2),
                WaybillListFragment.newInstance(3),
                WaybillListFragment.newInstance(8),
                WaybillListFragment.newInstance(6),
                WaybillListFragment.newInstance(7)
        };
        // With this behavior, only the page on screen is moved to the resumed state. Other pages
        // stop at started.
        mBinding.vpContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return listFragments.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return listFragments[position];
            }
        });
        // The offscreen limit equals the page count, so every list page stays created while
        // switching tabs.
        mBinding.vpContent.setOffscreenPageLimit(listFragments.length);
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.vpContent);

        clickView(mBinding.ivMessage)
                .subscribe(unit -> RouterLauncher.Mine.MESSAGE(requireContext()));

        clickView(mBinding.tvDate).subscribe(unit -> PublishTimeDialog.show(getChildFragmentManager(), new WaybillTimeSelectListener(this)));

        // Both search paths below use this provider. get returns the same SearchKey instance for
        // this fragment each time.
        ViewModelProvider provider = new ViewModelProvider(this);
        mBinding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索时提交关键字并隐藏软键盘
                String key = mBinding.edtSearch.getText().toString();
                provider.get(SearchKey.class).search(key);
                KeyboardUtils.hideSoftInput(requireActivity());
            }
            // Returns true for every editor action, so none of them is passed on to the default
            // handling.
            return true;
        });

        // skipInitialValue drops the current text that is emitted on subscribe. With debounce,
        // each keystroke restarts a 500 ms wait, so typing "abc" quickly sends one search, for
        // "abc".
        RxTextView.textChanges(mBinding.edtSearch)
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(searchKey -> provider.get(SearchKey.class).search(searchKey.toString()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach this fragment
        // across view re-creation.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onChangeTabEvent(WaybillIndexEvent event) {
        // event.index is a page position and uses the same order as the titles. ViewPager clamps
        // an out-of-range index to the nearest page.
        mBinding.vpContent.setCurrentItem(event.index);
    }

}
