package com.branelix.mine;

import android.app.Application;

import com.branelix.base.app.BaseApplication;
import com.branelix.base.app.BaseApplication_MembersInjector;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.base.presenter.IPresenter;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.presenter.CertificationPresenter;
import com.branelix.mine.presenter.VehicleAddPresenter;
import com.branelix.mine.presenter.WithdrawApplyHistoryPresenter;
import com.branelix.mine.presenter.WithdrawPresenter;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.FinancialListActivity;
import com.branelix.mine.view.FinancialListPresenter;
import com.branelix.mine.view.VehicleAddActivity;
import com.branelix.mine.view.WithdrawActivity;
import com.branelix.mine.view.WithdrawApplyHistoryActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The application of the mine screen tests: BaseApplication's start-up with an injector that gives
 * each tested screen its presenter over one MineModel, as the app's Dagger graph does.
 */
public class MineTestApp extends BaseApplication {
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> screens = new HashMap<>();
    private MineModel model;

    @Override
    protected void initComponent() {
    }

    @Override
    public void init(Application application) {
    }

    @Override
    protected AndroidInjector<? extends BaseApplication> applicationInjector() {
        bind(CertificationActivity.class, a -> new CertificationPresenter(a, model()));
        bind(VehicleAddActivity.class, a -> new VehicleAddPresenter(a, model()));
        bind(WithdrawActivity.class, a -> new WithdrawPresenter(a, model()));
        bind(WithdrawApplyHistoryActivity.class, a -> new WithdrawApplyHistoryPresenter(a, model()));
        bind(FinancialListActivity.class, a -> new FinancialListPresenter(a, model()));
        return app -> BaseApplication_MembersInjector.injectAndroidInjector(app,
                DispatchingAndroidInjector_Factory.newInstance(screens, Collections.emptyMap()));
    }

    private MineModel model() {
        if (model == null) {
            model = new MineModel();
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
