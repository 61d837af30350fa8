package com.branelix.grab;

import android.app.Application;

import com.branelix.base.app.BaseApplication;
import com.branelix.base.app.BaseApplication_MembersInjector;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.base.presenter.IPresenter;
import com.branelix.grab.model.GrabModel;
import com.branelix.grab.presenter.CarrierDetailPresenter;
import com.branelix.grab.view.CarrierDetailActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The application of the grab tests: BaseApplication's start-up (LoadSir, refresh header/footer,
 * MMKV) with an injector that gives each tested screen its presenter over one GrabModel, as the
 * app's Dagger graph does.
 */
public class GrabTestApp extends BaseApplication {
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> screens = new HashMap<>();
    private GrabModel model;

    @Override
    protected void initComponent() {
    }

    @Override
    public void init(Application application) {
    }

    @Override
    protected AndroidInjector<? extends BaseApplication> applicationInjector() {
        bind(CarrierDetailActivity.class, a -> new CarrierDetailPresenter(a, model()));
        return app -> BaseApplication_MembersInjector.injectAndroidInjector(app,
                DispatchingAndroidInjector_Factory.newInstance(screens, Collections.emptyMap()));
    }

    private GrabModel model() {
        if (model == null) {
            model = new GrabModel();
        }
        return model;
    }

    private interface PresenterFactory<A, P> {
        P create(A activity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <A> void bind(Class<A> screen, PresenterFactory<A, ?> factory) {
        AndroidInjector.Factory<A> injectorFactory = activity -> instance ->
                BaseMvpActivity_MembersInjector.injectMPresenter((BaseMvpActivity) instance, (IPresenter) factory.create(instance));
        screens.put(screen, () -> injectorFactory);
    }
}
