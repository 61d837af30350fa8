/*
 * Lists fifteen activities from the mine view package for dagger.android member injection. Each
 * @ContributesAndroidInjector method gives its return type an AndroidInjector subcomponent, and
 * that subcomponent's factory is registered in the injector map under the activity's class. The
 * methods have no bodies and are never called, so only their return types matter. An activity
 * removed from this list has no factory registered by this module, so its injection call finds
 * nothing bound for its class.
 */
package com.branelix.mine.di;

import com.branelix.mine.view.BankBindActivity;
import com.branelix.mine.view.BankDetailActivity;
import com.branelix.mine.view.BankListActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.FinancialDetailActivity;
import com.branelix.mine.view.FinancialListActivity;
import com.branelix.mine.view.MessageListActivity;
import com.branelix.mine.view.PersonalInfoActivity;
import com.branelix.mine.view.SettingActivity;
import com.branelix.mine.view.VehicleAddActivity;
import com.branelix.mine.view.VehicleBindActivity;
import com.branelix.mine.view.VehicleListActivity;
import com.branelix.mine.view.WalletActivity;
import com.branelix.mine.view.WithdrawActivity;
import com.branelix.mine.view.WithdrawApplyHistoryActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * Abstract because the module only declares bindings, so Dagger never needs an instance of it.
 */
@dagger.Module
public abstract class MineActivitiesModule {
    /**
     * Each subcomponent is a child of the component that installs this module, so the activity can
     * receive that component's bindings, such as the singleton MineModel from MineModule.
     */
    @ContributesAndroidInjector
    abstract PersonalInfoActivity personalInfoActivityInjector();

    @ContributesAndroidInjector
    abstract BankBindActivity bankBindActivityInjector();

    @ContributesAndroidInjector
    abstract BankDetailActivity bankDetailActivityInjector();

    @ContributesAndroidInjector
    abstract BankListActivity bankListActivityInjector();

    @ContributesAndroidInjector
    abstract CertificationActivity certificationActivityInjector();

    @ContributesAndroidInjector
    abstract FinancialDetailActivity financialDetailActivityInjector();

    @ContributesAndroidInjector
    abstract FinancialListActivity financialListActivityInjector();

    @ContributesAndroidInjector
    abstract SettingActivity settingActivityInjector();

    @ContributesAndroidInjector
    abstract VehicleAddActivity vehicleAddActivityInjector();

    @ContributesAndroidInjector
    abstract VehicleBindActivity vehicleBindActivityInjector();

    @ContributesAndroidInjector
    abstract VehicleListActivity vehicleListActivityInjector();

    @ContributesAndroidInjector
    abstract WalletActivity walletActivityInjector();

    @ContributesAndroidInjector
    abstract WithdrawActivity withdrawActivityInjector();

    @ContributesAndroidInjector
    abstract WithdrawApplyHistoryActivity withdrawApplyHistoryActivityInjector();

    @ContributesAndroidInjector
    abstract MessageListActivity messageListActivityInjector();
}
