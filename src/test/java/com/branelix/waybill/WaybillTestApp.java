package com.branelix.waybill;

import android.app.Application;

import com.branelix.base.app.BaseApplication;
import com.branelix.base.app.BaseApplication_MembersInjector;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.base.base.BaseMvpFragment;
import com.branelix.base.base.BaseMvpFragment_MembersInjector;
import com.branelix.base.presenter.IPresenter;
import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.presenter.WayBillListPresenter;
import com.branelix.waybill.presenter.WaybillDetailPresenter;
import com.branelix.waybill.view.WaybillDetailActivity;
import com.branelix.waybill.view.WaybillListFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The application of the waybill tests: BaseApplication's start-up (LoadSir, refresh header/footer,
 * MMKV) with an injector that gives each tested screen its presenter over a new WaybillModel, as
 * the app's Dagger graph does.
 */
public class WaybillTestApp extends BaseApplication {
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> screens = new HashMap<>();

    @Override
    protected void initComponent() {
    }

    @Override
    public void init(Application application) {
    }

    @Override
    protected AndroidInjector<? extends BaseApplication> applicationInjector() {
        bind(WaybillDetailActivity.class, a -> new WaybillDetailPresenter(a, new WaybillModel()));
        bind(WaybillListFragment.class, f -> new WayBillListPresenter(f, new WaybillModel()));
        return app -> BaseApplication_MembersInjector.injectAndroidInjector(app,
                DispatchingAndroidInjector_Factory.newInstance(screens, Collections.emptyMap()));
    }

    private interface PresenterFactory<S, P> {
        P create(S screen);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <S> void bind(Class<S> screen, PresenterFactory<S, ?> factory) {
        AndroidInjector.Factory<S> injectorFactory = created -> instance -> {
            if (instance instanceof BaseMvpFragment) {
                BaseMvpFragment_MembersInjector.injectMPresenter((BaseMvpFragment) instance, (IPresenter) factory.create(instance));
            } else {
                BaseMvpActivity_MembersInjector.injectMPresenter((BaseMvpActivity) instance, (IPresenter) factory.create(instance));
            }
        };
        screens.put(screen, () -> injectorFactory);
    }
}
