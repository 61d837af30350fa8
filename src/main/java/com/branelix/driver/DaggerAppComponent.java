/*
 * Wires the app's screens to their presenters through hand-built providers. A component created
 * from a BaseApplication gives that application an Android injector: a map keyed by screen class
 * that holds one factory provider per injectable activity or fragment. When a listed screen is
 * dispatched, its factory builds a small subcomponent bound to that screen. The subcomponent
 * creates a fresh presenter from the screen plus a model and stores it in the screen through the
 * base MVP members injectors. Mine and grab screens take their model from one cached provider per
 * component, so those screens share a model object, while waybill and main screens get a newly
 * built model for every presenter. The component must be built with factory().create(application),
 * and inject(application) must then run before any screen can be dispatched.
 */
package com.branelix.driver;

import com.branelix.base.app.BaseApplication;
import com.branelix.base.app.BaseApplication_MembersInjector;
import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.base.base.BaseMvpFragment_MembersInjector;
import com.branelix.grab.di.GrabActivitiesModule_ContributeChooseVehicleActivity;
import com.branelix.grab.di.GrabActivitiesModule_ContributeCarrierDetailActivity;
import com.branelix.grab.di.GrabActivitiesModule_ContributeChooseCarModelActivity;
import com.branelix.grab.di.GrabActivitiesModule_ContributeGrabDetailActivity;
import com.branelix.grab.di.GrabFragmentsModule_ContributeGrabFragment;
import com.branelix.grab.di.GrabModule;
import com.branelix.grab.di.GrabModule_ProvideModelFactory;
import com.branelix.grab.model.GrabModel;
import com.branelix.grab.presenter.CarrierDetailPresenter;
import com.branelix.grab.presenter.ChooseCarModelPresenter;
import com.branelix.grab.presenter.ChooseVehiclePresenter;
import com.branelix.grab.presenter.GrabDetailPresenter;
import com.branelix.grab.presenter.GrabPresenter;
import com.branelix.grab.view.CarrierDetailActivity;
import com.branelix.grab.view.ChooseCarModelActivity;
import com.branelix.grab.view.ChooseVehicleActivity;
import com.branelix.grab.view.GrabDetailActivity;
import com.branelix.grab.view.GrabFragment;
import com.branelix.main.di.MainActivitiesModule_ContributeForgetActivityInjector;
import com.branelix.main.di.MainFragmentsModule_ContributeLoginByAccountFragmentInjector;
import com.branelix.main.di.MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector;
import com.branelix.main.di.MainFragmentsModule_ContributeRegisterFragmentInjector;
import com.branelix.main.model.MainModel;
import com.branelix.main.presenter.ForgetPresenter;
import com.branelix.main.presenter.LoginByAccountPresenter;
import com.branelix.main.presenter.LoginByAuthCodePresenter;
import com.branelix.main.presenter.RegisterPresenter;
import com.branelix.main.view.ForgetActivity;
import com.branelix.main.view.LoginByAccountFragment;
import com.branelix.main.view.LoginByAuthCodeFragment;
import com.branelix.main.view.RegisterFragment;
import com.branelix.mine.di.MineActivitiesModule_BankBindActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_BankDetailActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_BankListActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_CertificationActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_FinancialDetailActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_FinancialListActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_PersonalInfoActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_SettingActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_VehicleAddActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_VehicleBindActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_VehicleListActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_WalletActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_WithdrawActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_WithdrawApplyHistoryActivityInjector;
import com.branelix.mine.di.MineActivitiesModule_MessageListActivityInjector;
import com.branelix.mine.di.MineFragmentsModule_MineFragmentInjector;
import com.branelix.mine.di.MineModule;
import com.branelix.mine.di.MineModule_ProvideModelFactory;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.presenter.BankBindPresenter;
import com.branelix.mine.presenter.BankDetailPresenter;
import com.branelix.mine.presenter.BankListPresenter;
import com.branelix.mine.presenter.CertificationPresenter;
import com.branelix.mine.presenter.FinancialDetailPresenter;
import com.branelix.mine.presenter.MessageListPresenter;
import com.branelix.mine.presenter.MinePresenter;
import com.branelix.mine.presenter.PersonalInfoPresenter;
import com.branelix.mine.presenter.SettingPresenter;
import com.branelix.mine.presenter.VehicleAddPresenter;
import com.branelix.mine.presenter.VehicleBindPresenter;
import com.branelix.mine.presenter.VehicleListPresenter;
import com.branelix.mine.presenter.WalletPresenter;
import com.branelix.mine.presenter.WithdrawApplyHistoryPresenter;
import com.branelix.mine.presenter.WithdrawPresenter;
import com.branelix.mine.view.BankBindActivity;
import com.branelix.mine.view.BankDetailActivity;
import com.branelix.mine.view.BankListActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.FinancialDetailActivity;
import com.branelix.mine.view.FinancialListActivity;
import com.branelix.mine.view.FinancialListPresenter;
import com.branelix.mine.view.MessageListActivity;
import com.branelix.mine.view.MineFragment;
import com.branelix.mine.view.PersonalInfoActivity;
import com.branelix.mine.view.SettingActivity;
import com.branelix.mine.view.VehicleAddActivity;
import com.branelix.mine.view.VehicleBindActivity;
import com.branelix.mine.view.VehicleListActivity;
import com.branelix.mine.view.WalletActivity;
import com.branelix.mine.view.WithdrawActivity;
import com.branelix.mine.view.WithdrawApplyHistoryActivity;
import com.branelix.waybill.di.WaybillActivitiesModule_ContributeConfirmLoadActivity;
import com.branelix.waybill.di.WaybillActivitiesModule_ContributeConfirmUnLoadActivity;
import com.branelix.waybill.di.WaybillActivitiesModule_ContributeWaybillDetailActivity;
import com.branelix.waybill.di.WaybillActivitiesModule_ContributeWaybillStatusActivity;
import com.branelix.waybill.di.WaybillFragmentsModule_ContributeWaybillListFragment;
import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.presenter.ConfirmLoadPresenter;
import com.branelix.waybill.presenter.ConfirmUnLoadPresenter;
import com.branelix.waybill.presenter.WayBillListPresenter;
import com.branelix.waybill.presenter.WaybillDetailPresenter;
import com.branelix.waybill.presenter.WaybillStatusPresenter;
import com.branelix.waybill.view.ConfirmLoadActivity;
import com.branelix.waybill.view.ConfirmUnLoadActivity;
import com.branelix.waybill.view.WaybillDetailActivity;
import com.branelix.waybill.view.WaybillListFragment;
import com.branelix.waybill.view.WaybillStatusActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for BaseApplication. It holds thirty screen factory providers and two cached
 * model providers, and the inner factory and subcomponent classes reach them through the enclosing
 * instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * DoubleCheck in initialize wraps this provider, so the first get() builds a MineModel through
   * MineModule and every later get() on this component returns that same object. All sixteen mine
   * presenters (fifteen activities and MineFragment) receive it.
   */
  private Provider<MineModel> mineModelProvider;

  /**
   * Cached the same way as mineModelProvider but built from GrabModule. The five grab presenters
   * (four activities and GrabFragment) share the single GrabModel it returns.
   */
  private Provider<GrabModel> grabModelProvider;

  /**
   * Each factory provider field is assigned once in initialize and is read when
   * activityInjectorMap builds the dispatch map. The constructor runs initialize, so every field
   * is set before any dispatcher is built.
   */
  private Provider<WaybillActivitiesModule_ContributeConfirmUnLoadActivity.ConfirmUnLoadActivitySubcomponent.Factory>
      confirmUnLoadActivitySubcomponentFactoryProvider;

  private Provider<WaybillActivitiesModule_ContributeConfirmLoadActivity.ConfirmLoadActivitySubcomponent.Factory>
      confirmLoadActivitySubcomponentFactoryProvider;

  /**
   * The waybill detail and status providers follow the same pattern as the load and unload ones;
   * their subcomponents also build a new WaybillModel per presenter.
   */
  private Provider<WaybillActivitiesModule_ContributeWaybillDetailActivity.WaybillDetailActivitySubcomponent.Factory>
      waybillDetailActivitySubcomponentFactoryProvider;

  private Provider<WaybillActivitiesModule_ContributeWaybillStatusActivity.WaybillStatusActivitySubcomponent.Factory>
      waybillStatusActivitySubcomponentFactoryProvider;

  /**
   * This provider is for a fragment, yet it goes into the same class-keyed map as the activities
   * rather than into a separate fragment map.
   */
  private Provider<WaybillFragmentsModule_ContributeWaybillListFragment.WaybillListFragmentSubcomponent.Factory>
      waybillListFragmentSubcomponentFactoryProvider;

  /**
   * This entry begins the run of mine-screen providers, which ends with
   * mineFragmentSubcomponentFactoryProvider. Each of their subcomponents gets its model from
   * mineModelProvider instead of constructing one.
   */
  private Provider<MineActivitiesModule_VehicleListActivityInjector.VehicleListActivitySubcomponent.Factory>
      vehicleListActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_VehicleAddActivityInjector.VehicleAddActivitySubcomponent.Factory>
      vehicleAddActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_VehicleBindActivityInjector.VehicleBindActivitySubcomponent.Factory>
      vehicleBindActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_MessageListActivityInjector.MessageListActivitySubcomponent.Factory>
      messageListActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_CertificationActivityInjector.CertificationActivitySubcomponent.Factory>
      certificationActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_PersonalInfoActivityInjector.PersonalInfoActivitySubcomponent.Factory>
      personalInfoActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_WalletActivityInjector.WalletActivitySubcomponent.Factory>
      walletActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_FinancialListActivityInjector.FinancialListActivitySubcomponent.Factory>
      financialListActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_FinancialDetailActivityInjector.FinancialDetailActivitySubcomponent.Factory>
      financialDetailActivitySubcomponentFactoryProvider;

  /**
   * The withdraw history provider keeps the same one-screen-per-field rule; its map key is
   * WithdrawApplyHistoryActivity.class.
   */
  private Provider<MineActivitiesModule_WithdrawApplyHistoryActivityInjector.WithdrawApplyHistoryActivitySubcomponent.Factory>
      withdrawApplyHistoryActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_BankBindActivityInjector.BankBindActivitySubcomponent.Factory>
      bankBindActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_WithdrawActivityInjector.WithdrawActivitySubcomponent.Factory>
      withdrawActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_BankListActivityInjector.BankListActivitySubcomponent.Factory>
      bankListActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_BankDetailActivityInjector.BankDetailActivitySubcomponent.Factory>
      bankDetailActivitySubcomponentFactoryProvider;

  private Provider<MineActivitiesModule_SettingActivityInjector.SettingActivitySubcomponent.Factory>
      settingActivitySubcomponentFactoryProvider;

  /**
   * This is the only fragment among the mine providers. Its subcomponent injects through
   * BaseMvpFragment_MembersInjector instead of the activity injector, while still using the shared
   * MineModel.
   */
  private Provider<MineFragmentsModule_MineFragmentInjector.MineFragmentSubcomponent.Factory>
      mineFragmentSubcomponentFactoryProvider;

  /**
   * This entry begins the grab-screen providers. Their subcomponents feed presenters from
   * grabModelProvider, so the four grab activities and GrabFragment see one GrabModel.
   */
  private Provider<GrabActivitiesModule_ContributeChooseVehicleActivity.ChooseVehicleActivitySubcomponent.Factory>
      chooseVehicleActivitySubcomponentFactoryProvider;

  private Provider<GrabActivitiesModule_ContributeGrabDetailActivity.GrabDetailActivitySubcomponent.Factory>
      grabDetailActivitySubcomponentFactoryProvider;

  private Provider<GrabActivitiesModule_ContributeCarrierDetailActivity.CarrierDetailActivitySubcomponent.Factory>
      carrierDetailActivitySubcomponentFactoryProvider;

  private Provider<GrabActivitiesModule_ContributeChooseCarModelActivity.ChooseCarModelActivitySubcomponent.Factory>
      chooseCarModelActivitySubcomponentFactoryProvider;

  /**
   * GrabFragment's provider; like MineFragment, it is keyed by its class in the single dispatch
   * map.
   */
  private Provider<GrabFragmentsModule_ContributeGrabFragment.GrabFragmentSubcomponent.Factory>
      grabFragmentSubcomponentFactoryProvider;

  /**
   * This entry begins the main-module providers, for ForgetActivity and three fragments. Each of
   * their presenters receives a MainModel built just for it.
   */
  private Provider<MainActivitiesModule_ContributeForgetActivityInjector.ForgetActivitySubcomponent.Factory>
      forgetActivitySubcomponentFactoryProvider;

  /**
   * The login and register fragment providers are stored alongside the activities. Lookup depends
   * only on the runtime class of the object being injected.
   */
  private Provider<MainFragmentsModule_ContributeLoginByAccountFragmentInjector.LoginByAccountFragmentSubcomponent.Factory>
      loginByAccountFragmentSubcomponentFactoryProvider;

  private Provider<MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector.LoginByAuthCodeFragmentSubcomponent.Factory>
      loginByAuthCodeFragmentSubcomponentFactoryProvider;

  private Provider<MainFragmentsModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Factory>
      registerFragmentSubcomponentFactoryProvider;

  /**
   * Builds a new DispatchingAndroidInjector on every call from the class-keyed map plus an empty
   * string-keyed map, so only the class keys decide which factory runs. The dispatcher looks up
   * the exact runtime class of the object it is given. A class missing from the map, including an
   * unlisted subclass of a listed screen, finds no factory, and inject on it throws
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectorMap(), Collections.emptyMap());
  }

  /**
   * Collects each screen's factory provider under its view class. The raw (Provider) casts widen
   * each specifically typed provider to the map's wildcard value type, which the generic types
   * alone would not accept.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    // The builder is sized for the thirty entries that follow: five waybill, sixteen mine, five
    // grab and four main screens. Each entry pairs a view class with the provider field of the
    // same screen, and the dispatcher later calls that provider, creates a subcomponent with the
    // instance, and injects it.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
        .put(ConfirmUnLoadActivity.class, (Provider) confirmUnLoadActivitySubcomponentFactoryProvider)
        .put(ConfirmLoadActivity.class, (Provider) confirmLoadActivitySubcomponentFactoryProvider)
        .put(WaybillDetailActivity.class, (Provider) waybillDetailActivitySubcomponentFactoryProvider)
        .put(WaybillStatusActivity.class, (Provider) waybillStatusActivitySubcomponentFactoryProvider)
        .put(WaybillListFragment.class, (Provider) waybillListFragmentSubcomponentFactoryProvider)
        .put(VehicleListActivity.class, (Provider) vehicleListActivitySubcomponentFactoryProvider)
        .put(VehicleAddActivity.class, (Provider) vehicleAddActivitySubcomponentFactoryProvider)
        .put(VehicleBindActivity.class, (Provider) vehicleBindActivitySubcomponentFactoryProvider)
        .put(MessageListActivity.class, (Provider) messageListActivitySubcomponentFactoryProvider)
        .put(CertificationActivity.class, (Provider) certificationActivitySubcomponentFactoryProvider)
        .put(PersonalInfoActivity.class, (Provider) personalInfoActivitySubcomponentFactoryProvider)
        .put(WalletActivity.class, (Provider) walletActivitySubcomponentFactoryProvider)
        .put(FinancialListActivity.class, (Provider) financialListActivitySubcomponentFactoryProvider)
        .put(FinancialDetailActivity.class, (Provider) financialDetailActivitySubcomponentFactoryProvider)
        .put(
            WithdrawApplyHistoryActivity.class,
            (Provider) withdrawApplyHistoryActivitySubcomponentFactoryProvider)
        .put(BankBindActivity.class, (Provider) bankBindActivitySubcomponentFactoryProvider)
        .put(WithdrawActivity.class, (Provider) withdrawActivitySubcomponentFactoryProvider)
        .put(BankListActivity.class, (Provider) bankListActivitySubcomponentFactoryProvider)
        .put(BankDetailActivity.class, (Provider) bankDetailActivitySubcomponentFactoryProvider)
        .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
        .put(MineFragment.class, (Provider) mineFragmentSubcomponentFactoryProvider)
        .put(ChooseVehicleActivity.class, (Provider) chooseVehicleActivitySubcomponentFactoryProvider)
        .put(GrabDetailActivity.class, (Provider) grabDetailActivitySubcomponentFactoryProvider)
        .put(CarrierDetailActivity.class, (Provider) carrierDetailActivitySubcomponentFactoryProvider)
        .put(ChooseCarModelActivity.class, (Provider) chooseCarModelActivitySubcomponentFactoryProvider)
        .put(GrabFragment.class, (Provider) grabFragmentSubcomponentFactoryProvider)
        .put(ForgetActivity.class, (Provider) forgetActivitySubcomponentFactoryProvider)
        .put(LoginByAccountFragment.class, (Provider) loginByAccountFragmentSubcomponentFactoryProvider)
        .put(
            LoginByAuthCodeFragment.class,
            (Provider) loginByAuthCodeFragmentSubcomponentFactoryProvider)
        .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Assigns every provider field and is called only from the constructor, so the component is
   * complete before Builder.create returns it. The anonymous providers are only stored here and
   * are not invoked until dispatch. Because none of their bodies runs during initialize, the order
   * of these assignments does not matter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MineModule mineModuleParam,
      final GrabModule grabModuleParam,
      final BaseApplication seedInstance) {
    // Each anonymous provider returns a new factory on every get() instead of caching one. The
    // factories carry no state beyond their link to this component, so every dispatch gets a fresh
    // factory and then a fresh subcomponent.
    this.confirmUnLoadActivitySubcomponentFactoryProvider =
        new Provider<WaybillActivitiesModule_ContributeConfirmUnLoadActivity.ConfirmUnLoadActivitySubcomponent.Factory>() {
          @Override
          public WaybillActivitiesModule_ContributeConfirmUnLoadActivity
              .ConfirmUnLoadActivitySubcomponent.Factory
              get() {
            // The factory is a non-static inner class, so it keeps a reference to this component.
            // The mine and grab subcomponents rely on that reference to reach mineModelProvider
            // and grabModelProvider.
            return new ConfirmUnLoadActivitySubcomponentFactory();
          }
        };
    this.confirmLoadActivitySubcomponentFactoryProvider =
        new Provider<WaybillActivitiesModule_ContributeConfirmLoadActivity.ConfirmLoadActivitySubcomponent.Factory>() {
          @Override
          public WaybillActivitiesModule_ContributeConfirmLoadActivity
              .ConfirmLoadActivitySubcomponent.Factory
              get() {
            return new ConfirmLoadActivitySubcomponentFactory();
          }
        };
    // Same shape as the load providers; only the returned factory type differs.
    this.waybillDetailActivitySubcomponentFactoryProvider =
        new Provider<WaybillActivitiesModule_ContributeWaybillDetailActivity.WaybillDetailActivitySubcomponent.Factory>() {
          @Override
          public WaybillActivitiesModule_ContributeWaybillDetailActivity
              .WaybillDetailActivitySubcomponent.Factory
              get() {
            return new WaybillDetailActivitySubcomponentFactory();
          }
        };
    this.waybillStatusActivitySubcomponentFactoryProvider =
        new Provider<WaybillActivitiesModule_ContributeWaybillStatusActivity.WaybillStatusActivitySubcomponent.Factory>() {
          @Override
          public WaybillActivitiesModule_ContributeWaybillStatusActivity
              .WaybillStatusActivitySubcomponent.Factory
              get() {
            return new WaybillStatusActivitySubcomponentFactory();
          }
        };
    // The fragment provider is built exactly like the activity ones; whether the target is a
    // fragment matters only later, in which members injector the subcomponent calls.
    this.waybillListFragmentSubcomponentFactoryProvider =
        new Provider<WaybillFragmentsModule_ContributeWaybillListFragment.WaybillListFragmentSubcomponent.Factory>() {
          @Override
          public WaybillFragmentsModule_ContributeWaybillListFragment
              .WaybillListFragmentSubcomponent.Factory
              get() {
            return new WaybillListFragmentSubcomponentFactory();
          }
        };
    // The mine providers start here. Their factories are plain too; the sharing of MineModel
    // happens inside the subcomponents, not in these providers.
    this.vehicleListActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_VehicleListActivityInjector.VehicleListActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_VehicleListActivityInjector
              .VehicleListActivitySubcomponent.Factory
              get() {
            return new VehicleListActivitySubcomponentFactory();
          }
        };
    this.vehicleAddActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_VehicleAddActivityInjector.VehicleAddActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_VehicleAddActivityInjector
              .VehicleAddActivitySubcomponent.Factory
              get() {
            return new VehicleAddActivitySubcomponentFactory();
          }
        };
    this.vehicleBindActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_VehicleBindActivityInjector.VehicleBindActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_VehicleBindActivityInjector
              .VehicleBindActivitySubcomponent.Factory
              get() {
            return new VehicleBindActivitySubcomponentFactory();
          }
        };
    this.messageListActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_MessageListActivityInjector.MessageListActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_MessageListActivityInjector
              .MessageListActivitySubcomponent.Factory
              get() {
            return new MessageListActivitySubcomponentFactory();
          }
        };
    this.certificationActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_CertificationActivityInjector.CertificationActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_CertificationActivityInjector
              .CertificationActivitySubcomponent.Factory
              get() {
            return new CertificationActivitySubcomponentFactory();
          }
        };
    this.personalInfoActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_PersonalInfoActivityInjector.PersonalInfoActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_PersonalInfoActivityInjector
              .PersonalInfoActivitySubcomponent.Factory
              get() {
            return new PersonalInfoActivitySubcomponentFactory();
          }
        };
    // The wallet provider, like every other provider in this method, returns a fresh factory per
    // get().
    this.walletActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_WalletActivityInjector.WalletActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_WalletActivityInjector.WalletActivitySubcomponent.Factory get() {
            return new WalletActivitySubcomponentFactory();
          }
        };
    this.financialListActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_FinancialListActivityInjector.FinancialListActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_FinancialListActivityInjector
              .FinancialListActivitySubcomponent.Factory
              get() {
            return new FinancialListActivitySubcomponentFactory();
          }
        };
    this.financialDetailActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_FinancialDetailActivityInjector.FinancialDetailActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_FinancialDetailActivityInjector
              .FinancialDetailActivitySubcomponent.Factory
              get() {
            return new FinancialDetailActivitySubcomponentFactory();
          }
        };
    this.withdrawApplyHistoryActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_WithdrawApplyHistoryActivityInjector.WithdrawApplyHistoryActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_WithdrawApplyHistoryActivityInjector
              .WithdrawApplyHistoryActivitySubcomponent.Factory
              get() {
            return new WithdrawApplyHistoryActivitySubcomponentFactory();
          }
        };
    this.bankBindActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_BankBindActivityInjector.BankBindActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_BankBindActivityInjector
              .BankBindActivitySubcomponent.Factory
              get() {
            return new BankBindActivitySubcomponentFactory();
          }
        };
    this.withdrawActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_WithdrawActivityInjector.WithdrawActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_WithdrawActivityInjector
              .WithdrawActivitySubcomponent.Factory
              get() {
            return new WithdrawActivitySubcomponentFactory();
          }
        };
    this.bankListActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_BankListActivityInjector.BankListActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_BankListActivityInjector.BankListActivitySubcomponent.Factory get() {
            return new BankListActivitySubcomponentFactory();
          }
        };
    this.bankDetailActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_BankDetailActivityInjector.BankDetailActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_BankDetailActivityInjector
              .BankDetailActivitySubcomponent.Factory
              get() {
            return new BankDetailActivitySubcomponentFactory();
          }
        };
    this.settingActivitySubcomponentFactoryProvider =
        new Provider<MineActivitiesModule_SettingActivityInjector.SettingActivitySubcomponent.Factory>() {
          @Override
          public MineActivitiesModule_SettingActivityInjector.SettingActivitySubcomponent.Factory get() {
            return new SettingActivitySubcomponentFactory();
          }
        };
    // MineFragment's factory provider, the last of the sixteen mine entries.
    this.mineFragmentSubcomponentFactoryProvider =
        new Provider<MineFragmentsModule_MineFragmentInjector.MineFragmentSubcomponent.Factory>() {
          @Override
          public MineFragmentsModule_MineFragmentInjector.MineFragmentSubcomponent.Factory get() {
            return new MineFragmentSubcomponentFactory();
          }
        };
    // The grab providers start here; their subcomponents read grabModelProvider when the presenter
    // is created, not when the factory is returned.
    this.chooseVehicleActivitySubcomponentFactoryProvider =
        new Provider<GrabActivitiesModule_ContributeChooseVehicleActivity.ChooseVehicleActivitySubcomponent.Factory>() {
          @Override
          public GrabActivitiesModule_ContributeChooseVehicleActivity
              .ChooseVehicleActivitySubcomponent.Factory
              get() {
            return new ChooseVehicleActivitySubcomponentFactory();
          }
        };
    this.grabDetailActivitySubcomponentFactoryProvider =
        new Provider<GrabActivitiesModule_ContributeGrabDetailActivity.GrabDetailActivitySubcomponent.Factory>() {
          @Override
          public GrabActivitiesModule_ContributeGrabDetailActivity
              .GrabDetailActivitySubcomponent.Factory
              get() {
            return new GrabDetailActivitySubcomponentFactory();
          }
        };
    this.carrierDetailActivitySubcomponentFactoryProvider =
        new Provider<GrabActivitiesModule_ContributeCarrierDetailActivity.CarrierDetailActivitySubcomponent.Factory>() {
          @Override
          public GrabActivitiesModule_ContributeCarrierDetailActivity
              .CarrierDetailActivitySubcomponent.Factory
              get() {
            return new CarrierDetailActivitySubcomponentFactory();
          }
        };
    this.chooseCarModelActivitySubcomponentFactoryProvider =
        new Provider<GrabActivitiesModule_ContributeChooseCarModelActivity.ChooseCarModelActivitySubcomponent.Factory>() {
          @Override
          public GrabActivitiesModule_ContributeChooseCarModelActivity
              .ChooseCarModelActivitySubcomponent.Factory
              get() {
            return new ChooseCarModelActivitySubcomponentFactory();
          }
        };
    this.grabFragmentSubcomponentFactoryProvider =
        new Provider<GrabFragmentsModule_ContributeGrabFragment.GrabFragmentSubcomponent.Factory>() {
          @Override
          public GrabFragmentsModule_ContributeGrabFragment.GrabFragmentSubcomponent.Factory get() {
            return new GrabFragmentSubcomponentFactory();
          }
        };
    // The main-module providers start here; the four subcomponents they lead to each construct
    // their own MainModel.
    this.forgetActivitySubcomponentFactoryProvider =
        new Provider<MainActivitiesModule_ContributeForgetActivityInjector.ForgetActivitySubcomponent.Factory>() {
          @Override
          public MainActivitiesModule_ContributeForgetActivityInjector.ForgetActivitySubcomponent.Factory get() {
            return new ForgetActivitySubcomponentFactory();
          }
        };
    this.loginByAccountFragmentSubcomponentFactoryProvider =
        new Provider<MainFragmentsModule_ContributeLoginByAccountFragmentInjector.LoginByAccountFragmentSubcomponent.Factory>() {
          @Override
          public MainFragmentsModule_ContributeLoginByAccountFragmentInjector
              .LoginByAccountFragmentSubcomponent.Factory
              get() {
            return new LoginByAccountFragmentSubcomponentFactory();
          }
        };
    this.loginByAuthCodeFragmentSubcomponentFactoryProvider =
        new Provider<MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector.LoginByAuthCodeFragmentSubcomponent.Factory>() {
          @Override
          public MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector
              .LoginByAuthCodeFragmentSubcomponent.Factory
              get() {
            return new LoginByAuthCodeFragmentSubcomponentFactory();
          }
        };
    this.registerFragmentSubcomponentFactoryProvider =
        new Provider<MainFragmentsModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Factory>() {
          @Override
          public MainFragmentsModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Factory get() {
            return new RegisterFragmentSubcomponentFactory();
          }
        };
    // DoubleCheck lets the MineModule factory run at most once per component, which yields one
    // MineModel for every mine presenter. The module comes from Builder.create, which always
    // passes a new MineModule.
    this.mineModelProvider = DoubleCheck.provider(MineModule_ProvideModelFactory.create(mineModuleParam));
    // Same wrapping for GrabModule. These two lines run after the screen providers are assigned,
    // but nothing earlier in initialize calls get() on them, so the order causes no null read.
    this.grabModelProvider = DoubleCheck.provider(GrabModule_ProvideModelFactory.create(grabModuleParam));
  }

  /**
   * Gives the application a freshly built dispatcher through BaseApplication_MembersInjector.
   * Calling inject again builds and assigns another dispatcher from the same providers, so cached
   * models stay shared across both.
   */
  @SuppressWarnings("unchecked")
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectAndroidInjector(instance, activityInjector());
    // The instance is returned for chaining; inject ignores the return value.
    return instance;
  }

  /**
   * Entry point for the graph: factory().create(application) returns the component, and the caller
   * then passes the application to inject.
   */
  public static AppComponent.Builder factory() {
    return new Builder();
  }

  /**
   * The constructor is private, so construction goes only through Builder, which always supplies
   * new modules.
   */
  private DaggerAppComponent(
      MineModule mineModuleParam, GrabModule grabModuleParam, BaseApplication seedInstance) {
    // The seed application is handed on together with the two modules; every field is assigned
    // before this constructor returns.
    initialize(mineModuleParam, grabModuleParam, seedInstance);
  }

  /**
   * Delegates to injectBaseApplication, which uses only the providers. The dispatcher it installs
   * therefore does not depend on which application object was given to create.
   */
  @Override
  public void inject(BaseApplication application) {
    injectBaseApplication(application);
  }

  /**
   * Despite the interface name, this builder has no setters; create receives the application and
   * builds the whole component in one call.
   */
  private static final class Builder implements AppComponent.Builder {
    @Override
    public AppComponent create(BaseApplication application) {
      // A null application throws NullPointerException here, before any module or provider is
      // built.
      Preconditions.checkNotNull(application);
      // The modules are constructed here with no arguments, so callers cannot supply other
      // MineModule or GrabModule instances.
      return new DaggerAppComponent(new MineModule(), new GrabModule(), application);
    }
  }

  /**
   * Factory returned by confirmUnLoadActivitySubcomponentFactoryProvider. Each create call yields
   * a new subcomponent bound to the activity it is given.
   */
  private final class ConfirmUnLoadActivitySubcomponentFactory
      implements WaybillActivitiesModule_ContributeConfirmUnLoadActivity.ConfirmUnLoadActivitySubcomponent.Factory {
    @Override
    public WaybillActivitiesModule_ContributeConfirmUnLoadActivity.ConfirmUnLoadActivitySubcomponent create(
        ConfirmUnLoadActivity activity) {
      // A null activity throws NullPointerException, so the subcomponent never holds a null seed
      // that createPresenter would pass on.
      Preconditions.checkNotNull(activity);
      return new ConfirmUnLoadActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent whose only state is the seed activity. It lives only as long as the
   * dispatcher's call needs it.
   */
  private final class ConfirmUnLoadActivitySubcomponentImpl
      implements WaybillActivitiesModule_ContributeConfirmUnLoadActivity.ConfirmUnLoadActivitySubcomponent {
    /**
     * The activity given to create becomes the presenter's view, not the argument of inject. The
     * dispatcher passes the same object to both calls, so they match in normal use.
     */
    private final ConfirmUnLoadActivity seedInstance;

    private ConfirmUnLoadActivitySubcomponentImpl(ConfirmUnLoadActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Builds a new WaybillModel for each presenter, so two waybill screens never share a model
     * object, unlike mine and grab screens.
     */
    private ConfirmUnLoadPresenter createPresenter() {
      return new ConfirmUnLoadPresenter(seedInstance, new WaybillModel());
    }

    /**
     * Delegates to the private injector; the returned activity is discarded.
     */
    @Override
    public void inject(ConfirmUnLoadActivity activity) {
      injectConfirmUnLoadActivity(activity);
    }

    /**
     * The presenter is created at injection time. Each inject call therefore assigns a brand-new
     * presenter and model to the activity's mPresenter through BaseMvpActivity_MembersInjector.
     */
    private ConfirmUnLoadActivity injectConfirmUnLoadActivity(ConfirmUnLoadActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Mirrors the unload factory; the dispatch map keys it under ConfirmLoadActivity.class.
   */
  private final class ConfirmLoadActivitySubcomponentFactory
      implements WaybillActivitiesModule_ContributeConfirmLoadActivity.ConfirmLoadActivitySubcomponent.Factory {
    @Override
    public WaybillActivitiesModule_ContributeConfirmLoadActivity.ConfirmLoadActivitySubcomponent create(
        ConfirmLoadActivity activity) {
      // Null is rejected here with NullPointerException, as in every factory's create.
      Preconditions.checkNotNull(activity);
      return new ConfirmLoadActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the ConfirmLoadActivity used as the presenter's view.
   */
  private final class ConfirmLoadActivitySubcomponentImpl
      implements WaybillActivitiesModule_ContributeConfirmLoadActivity.ConfirmLoadActivitySubcomponent {
    private final ConfirmLoadActivity seedInstance;

    private ConfirmLoadActivitySubcomponentImpl(ConfirmLoadActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * Each call builds its own WaybillModel. Two ConfirmLoadActivity instances alive at once get
     * separate models and separate presenters.
     */
    private ConfirmLoadPresenter createPresenter() {
      return new ConfirmLoadPresenter(seedInstance, new WaybillModel());
    }

    @Override
    public void inject(ConfirmLoadActivity activity) {
      injectConfirmLoadActivity(activity);
    }

    /**
     * The presenter is assigned through the activity-side members injector, since
     * ConfirmLoadActivity is dispatched as an activity.
     */
    private ConfirmLoadActivity injectConfirmLoadActivity(ConfirmLoadActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for WaybillDetailActivity, reached through
   * waybillDetailActivitySubcomponentFactoryProvider.
   */
  private final class WaybillDetailActivitySubcomponentFactory
      implements WaybillActivitiesModule_ContributeWaybillDetailActivity.WaybillDetailActivitySubcomponent.Factory {
    @Override
    public WaybillActivitiesModule_ContributeWaybillDetailActivity.WaybillDetailActivitySubcomponent create(
        WaybillDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WaybillDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent whose only state is the seed detail activity.
   */
  private final class WaybillDetailActivitySubcomponentImpl
      implements WaybillActivitiesModule_ContributeWaybillDetailActivity.WaybillDetailActivitySubcomponent {
    private final WaybillDetailActivity seedInstance;

    private WaybillDetailActivitySubcomponentImpl(WaybillDetailActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private WaybillDetailPresenter createPresenter() {
      // The detail presenter gets its own WaybillModel; nothing is shared with the load, unload,
      // status or list presenters.
      return new WaybillDetailPresenter(seedInstance, new WaybillModel());
    }

    @Override
    public void inject(WaybillDetailActivity activity) {
      injectWaybillDetailActivity(activity);
    }

    /**
     * A repeated inject on the same activity produces a new presenter with a new model each time.
     */
    private WaybillDetailActivity injectWaybillDetailActivity(WaybillDetailActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for WaybillStatusActivity, reached through
   * waybillStatusActivitySubcomponentFactoryProvider.
   */
  private final class WaybillStatusActivitySubcomponentFactory
      implements WaybillActivitiesModule_ContributeWaybillStatusActivity.WaybillStatusActivitySubcomponent.Factory {
    @Override
    public WaybillActivitiesModule_ContributeWaybillStatusActivity.WaybillStatusActivitySubcomponent create(
        WaybillStatusActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WaybillStatusActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds only the status activity; there is no link to other waybill subcomponents.
   */
  private final class WaybillStatusActivitySubcomponentImpl
      implements WaybillActivitiesModule_ContributeWaybillStatusActivity.WaybillStatusActivitySubcomponent {
    private final WaybillStatusActivity seedInstance;

    private WaybillStatusActivitySubcomponentImpl(WaybillStatusActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private WaybillStatusPresenter createPresenter() {
      // The status presenter receives the seed activity and a newly built WaybillModel.
      return new WaybillStatusPresenter(seedInstance, new WaybillModel());
    }

    @Override
    public void inject(WaybillStatusActivity activity) {
      injectWaybillStatusActivity(activity);
    }

    /**
     * Assigns the presenter through BaseMvpActivity_MembersInjector and returns the same instance.
     */
    private WaybillStatusActivity injectWaybillStatusActivity(WaybillStatusActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for WaybillListFragment. It takes a fragment, but the null check and construction are
   * the same as in the activity factories.
   */
  private final class WaybillListFragmentSubcomponentFactory
      implements WaybillFragmentsModule_ContributeWaybillListFragment.WaybillListFragmentSubcomponent.Factory {
    @Override
    public WaybillFragmentsModule_ContributeWaybillListFragment.WaybillListFragmentSubcomponent create(
        WaybillListFragment fragment) {
      // A null fragment throws NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new WaybillListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Fragment-scoped subcomponent holding the seed fragment.
   */
  private final class WaybillListFragmentSubcomponentImpl
      implements WaybillFragmentsModule_ContributeWaybillListFragment.WaybillListFragmentSubcomponent {
    private final WaybillListFragment seedInstance;

    private WaybillListFragmentSubcomponentImpl(WaybillListFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    /**
     * The list presenter receives the seed fragment as its view and a new WaybillModel.
     */
    private WayBillListPresenter createPresenter() {
      return new WayBillListPresenter(seedInstance, new WaybillModel());
    }

    @Override
    public void inject(WaybillListFragment fragment) {
      injectWaybillListFragment(fragment);
    }

    /**
     * Uses BaseMvpFragment_MembersInjector because this target is a fragment; the activity-side
     * injector would not match its type.
     */
    private WaybillListFragment injectWaybillListFragment(WaybillListFragment instance) {
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * First of the mine factories, keyed by VehicleListActivity.class.
   */
  private final class VehicleListActivitySubcomponentFactory
      implements MineActivitiesModule_VehicleListActivityInjector.VehicleListActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_VehicleListActivityInjector.VehicleListActivitySubcomponent create(
        VehicleListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VehicleListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed activity; the model comes from the enclosing component instead of being built
   * here.
   */
  private final class VehicleListActivitySubcomponentImpl
      implements MineActivitiesModule_VehicleListActivityInjector.VehicleListActivitySubcomponent {
    private final VehicleListActivity seedInstance;

    private VehicleListActivitySubcomponentImpl(VehicleListActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private VehicleListPresenter createPresenter() {
      // mineModelProvider.get() returns this component's single cached MineModel, so the same
      // object is seen by the presenters of every other mine screen.
      return new VehicleListPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(VehicleListActivity activity) {
      injectVehicleListActivity(activity);
    }

    /**
     * Each inject still creates a new presenter; only the MineModel underneath is reused.
     */
    private VehicleListActivity injectVehicleListActivity(VehicleListActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for VehicleAddActivity; create rejects null and binds a new subcomponent.
   */
  private final class VehicleAddActivitySubcomponentFactory
      implements MineActivitiesModule_VehicleAddActivityInjector.VehicleAddActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_VehicleAddActivityInjector.VehicleAddActivitySubcomponent create(
        VehicleAddActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VehicleAddActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for the add screen.
   */
  private final class VehicleAddActivitySubcomponentImpl
      implements MineActivitiesModule_VehicleAddActivityInjector.VehicleAddActivitySubcomponent {
    private final VehicleAddActivity seedInstance;

    private VehicleAddActivitySubcomponentImpl(VehicleAddActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private VehicleAddPresenter createPresenter() {
      // The add presenter shares its MineModel with the vehicle list and vehicle bind presenters,
      // because all three call the same cached provider.
      return new VehicleAddPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(VehicleAddActivity activity) {
      injectVehicleAddActivity(activity);
    }

    /**
     * Assigns the presenter to the activity through the activity members injector.
     */
    private VehicleAddActivity injectVehicleAddActivity(VehicleAddActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for VehicleBindActivity, returned by vehicleBindActivitySubcomponentFactoryProvider.
   */
  private final class VehicleBindActivitySubcomponentFactory
      implements MineActivitiesModule_VehicleBindActivityInjector.VehicleBindActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_VehicleBindActivityInjector.VehicleBindActivitySubcomponent create(
        VehicleBindActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VehicleBindActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed bind activity and nothing else.
   */
  private final class VehicleBindActivitySubcomponentImpl
      implements MineActivitiesModule_VehicleBindActivityInjector.VehicleBindActivitySubcomponent {
    private final VehicleBindActivity seedInstance;

    private VehicleBindActivitySubcomponentImpl(VehicleBindActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private VehicleBindPresenter createPresenter() {
      // Uses the shared MineModel, which already exists if another mine screen was injected first;
      // otherwise this get() triggers its creation.
      return new VehicleBindPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(VehicleBindActivity activity) {
      injectVehicleBindActivity(activity);
    }

    /**
     * A new VehicleBindPresenter on each inject, backed by the same model object.
     */
    private VehicleBindActivity injectVehicleBindActivity(VehicleBindActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for MessageListActivity, which the map keys under MessageListActivity.class.
   */
  private final class MessageListActivitySubcomponentFactory
      implements MineActivitiesModule_MessageListActivityInjector.MessageListActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_MessageListActivityInjector.MessageListActivitySubcomponent create(
        MessageListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MessageListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent whose only state is the seed message list activity.
   */
  private final class MessageListActivitySubcomponentImpl
      implements MineActivitiesModule_MessageListActivityInjector.MessageListActivitySubcomponent {
    private final MessageListActivity seedInstance;

    private MessageListActivitySubcomponentImpl(MessageListActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private MessageListPresenter createPresenter() {
      // The message list presenter is built over the component-wide MineModel.
      return new MessageListPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(MessageListActivity activity) {
      injectMessageListActivity(activity);
    }

    /**
     * The presenter is assigned through BaseMvpActivity_MembersInjector before the method returns
     * the activity.
     */
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for CertificationActivity; a null argument throws NullPointerException.
   */
  private final class CertificationActivitySubcomponentFactory
      implements MineActivitiesModule_CertificationActivityInjector.CertificationActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_CertificationActivityInjector.CertificationActivitySubcomponent create(
        CertificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CertificationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the certification activity used as the presenter's view.
   */
  private final class CertificationActivitySubcomponentImpl
      implements MineActivitiesModule_CertificationActivityInjector.CertificationActivitySubcomponent {
    private final CertificationActivity seedInstance;

    private CertificationActivitySubcomponentImpl(CertificationActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private CertificationPresenter createPresenter() {
      // The certification presenter receives the seed activity and the cached MineModel.
      return new CertificationPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(CertificationActivity activity) {
      injectCertificationActivity(activity);
    }

    /**
     * Each inject replaces the presenter with a newly constructed one.
     */
    private CertificationActivity injectCertificationActivity(CertificationActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for PersonalInfoActivity, reached via personalInfoActivitySubcomponentFactoryProvider.
   */
  private final class PersonalInfoActivitySubcomponentFactory
      implements MineActivitiesModule_PersonalInfoActivityInjector.PersonalInfoActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_PersonalInfoActivityInjector.PersonalInfoActivitySubcomponent create(
        PersonalInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PersonalInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent whose only state is the personal info activity.
   */
  private final class PersonalInfoActivitySubcomponentImpl
      implements MineActivitiesModule_PersonalInfoActivityInjector.PersonalInfoActivitySubcomponent {
    private final PersonalInfoActivity seedInstance;

    private PersonalInfoActivitySubcomponentImpl(PersonalInfoActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private PersonalInfoPresenter createPresenter() {
      // Shares the MineModel with every other mine screen in this component.
      return new PersonalInfoPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(PersonalInfoActivity activity) {
      injectPersonalInfoActivity(activity);
    }

    /**
     * The activity-side members injector assigns the presenter.
     */
    private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for WalletActivity; create is a one-line bind after the null check.
   */
  private final class WalletActivitySubcomponentFactory
      implements MineActivitiesModule_WalletActivityInjector.WalletActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_WalletActivityInjector.WalletActivitySubcomponent create(WalletActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WalletActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed wallet activity.
   */
  private final class WalletActivitySubcomponentImpl
      implements MineActivitiesModule_WalletActivityInjector.WalletActivitySubcomponent {
    private final WalletActivity seedInstance;

    private WalletActivitySubcomponentImpl(WalletActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private WalletPresenter createPresenter() {
      // The wallet presenter is built over the same MineModel the withdraw and bank presenters
      // use.
      return new WalletPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(WalletActivity activity) {
      injectWalletActivity(activity);
    }

    /**
     * Assigns a fresh presenter on every inject call.
     */
    private WalletActivity injectWalletActivity(WalletActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for FinancialListActivity, keyed by FinancialListActivity.class.
   */
  private final class FinancialListActivitySubcomponentFactory
      implements MineActivitiesModule_FinancialListActivityInjector.FinancialListActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_FinancialListActivityInjector.FinancialListActivitySubcomponent create(
        FinancialListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FinancialListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent whose only state is the financial list activity.
   */
  private final class FinancialListActivitySubcomponentImpl
      implements MineActivitiesModule_FinancialListActivityInjector.FinancialListActivitySubcomponent {
    private final FinancialListActivity seedInstance;

    private FinancialListActivitySubcomponentImpl(FinancialListActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private FinancialListPresenter createPresenter() {
      // FinancialListPresenter is imported from the view package, unlike the other presenters, but
      // it is built the same way from the seed activity and the shared MineModel.
      return new FinancialListPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(FinancialListActivity activity) {
      injectFinancialListActivity(activity);
    }

    /**
     * The presenter goes in through BaseMvpActivity_MembersInjector.
     */
    private FinancialListActivity injectFinancialListActivity(FinancialListActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for FinancialDetailActivity, returned by its matching provider field.
   */
  private final class FinancialDetailActivitySubcomponentFactory
      implements MineActivitiesModule_FinancialDetailActivityInjector.FinancialDetailActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_FinancialDetailActivityInjector.FinancialDetailActivitySubcomponent create(
        FinancialDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FinancialDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the financial detail activity.
   */
  private final class FinancialDetailActivitySubcomponentImpl
      implements MineActivitiesModule_FinancialDetailActivityInjector.FinancialDetailActivitySubcomponent {
    private final FinancialDetailActivity seedInstance;

    private FinancialDetailActivitySubcomponentImpl(FinancialDetailActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private FinancialDetailPresenter createPresenter() {
      // The detail presenter shares the cached MineModel with FinancialListPresenter and the other
      // mine presenters.
      return new FinancialDetailPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(FinancialDetailActivity activity) {
      injectFinancialDetailActivity(activity);
    }

    /**
     * A new presenter is created and assigned on each inject call.
     */
    private FinancialDetailActivity injectFinancialDetailActivity(FinancialDetailActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for WithdrawApplyHistoryActivity; its create signature is wrapped over several lines
   * but behaves like the others.
   */
  private final class WithdrawApplyHistoryActivitySubcomponentFactory
      implements MineActivitiesModule_WithdrawApplyHistoryActivityInjector.WithdrawApplyHistoryActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_WithdrawApplyHistoryActivityInjector
            .WithdrawApplyHistoryActivitySubcomponent
        create(WithdrawApplyHistoryActivity activity) {
      // A null activity is rejected with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new WithdrawApplyHistoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for the withdraw history screen.
   */
  private final class WithdrawApplyHistoryActivitySubcomponentImpl
      implements MineActivitiesModule_WithdrawApplyHistoryActivityInjector.WithdrawApplyHistoryActivitySubcomponent {
    private final WithdrawApplyHistoryActivity seedInstance;

    private WithdrawApplyHistoryActivitySubcomponentImpl(WithdrawApplyHistoryActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private WithdrawApplyHistoryPresenter createPresenter() {
      // The history presenter is built over the component-wide MineModel.
      return new WithdrawApplyHistoryPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(WithdrawApplyHistoryActivity activity) {
      injectWithdrawApplyHistoryActivity(activity);
    }

    /**
     * Assigns the presenter through the activity members injector and returns the activity.
     */
    private WithdrawApplyHistoryActivity injectWithdrawApplyHistoryActivity(
        WithdrawApplyHistoryActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for BankBindActivity, keyed by BankBindActivity.class.
   */
  private final class BankBindActivitySubcomponentFactory
      implements MineActivitiesModule_BankBindActivityInjector.BankBindActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_BankBindActivityInjector.BankBindActivitySubcomponent create(BankBindActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BankBindActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed bank bind activity.
   */
  private final class BankBindActivitySubcomponentImpl
      implements MineActivitiesModule_BankBindActivityInjector.BankBindActivitySubcomponent {
    private final BankBindActivity seedInstance;

    private BankBindActivitySubcomponentImpl(BankBindActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private BankBindPresenter createPresenter() {
      // Shares the MineModel with the bank list, bank detail and withdraw presenters.
      return new BankBindPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(BankBindActivity activity) {
      injectBankBindActivity(activity);
    }

    /**
     * The presenter is created fresh at injection.
     */
    private BankBindActivity injectBankBindActivity(BankBindActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for WithdrawActivity, returned by withdrawActivitySubcomponentFactoryProvider.
   */
  private final class WithdrawActivitySubcomponentFactory
      implements MineActivitiesModule_WithdrawActivityInjector.WithdrawActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_WithdrawActivityInjector.WithdrawActivitySubcomponent create(
        WithdrawActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WithdrawActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent whose only state is the withdraw activity.
   */
  private final class WithdrawActivitySubcomponentImpl
      implements MineActivitiesModule_WithdrawActivityInjector.WithdrawActivitySubcomponent {
    private final WithdrawActivity seedInstance;

    private WithdrawActivitySubcomponentImpl(WithdrawActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private WithdrawPresenter createPresenter() {
      // The withdraw presenter receives the seed activity and the cached MineModel.
      return new WithdrawPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(WithdrawActivity activity) {
      injectWithdrawActivity(activity);
    }

    /**
     * The activity-side members injector assigns the new presenter.
     */
    private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for BankListActivity; create checks for null and binds the activity.
   */
  private final class BankListActivitySubcomponentFactory
      implements MineActivitiesModule_BankListActivityInjector.BankListActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_BankListActivityInjector.BankListActivitySubcomponent create(BankListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BankListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed bank list activity.
   */
  private final class BankListActivitySubcomponentImpl
      implements MineActivitiesModule_BankListActivityInjector.BankListActivitySubcomponent {
    private final BankListActivity seedInstance;

    private BankListActivitySubcomponentImpl(BankListActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private BankListPresenter createPresenter() {
      // The bank list presenter is built over the shared MineModel.
      return new BankListPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(BankListActivity activity) {
      injectBankListActivity(activity);
    }

    /**
     * Each inject assigns a newly constructed presenter.
     */
    private BankListActivity injectBankListActivity(BankListActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for BankDetailActivity, keyed under BankDetailActivity.class.
   */
  private final class BankDetailActivitySubcomponentFactory
      implements MineActivitiesModule_BankDetailActivityInjector.BankDetailActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_BankDetailActivityInjector.BankDetailActivitySubcomponent create(
        BankDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BankDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for the bank detail screen.
   */
  private final class BankDetailActivitySubcomponentImpl
      implements MineActivitiesModule_BankDetailActivityInjector.BankDetailActivitySubcomponent {
    private final BankDetailActivity seedInstance;

    private BankDetailActivitySubcomponentImpl(BankDetailActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private BankDetailPresenter createPresenter() {
      // Uses the same cached MineModel as the rest of the mine screens.
      return new BankDetailPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(BankDetailActivity activity) {
      injectBankDetailActivity(activity);
    }

    /**
     * The presenter goes in through BaseMvpActivity_MembersInjector.
     */
    private BankDetailActivity injectBankDetailActivity(BankDetailActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for SettingActivity, the last mine activity in the map.
   */
  private final class SettingActivitySubcomponentFactory
      implements MineActivitiesModule_SettingActivityInjector.SettingActivitySubcomponent.Factory {
    @Override
    public MineActivitiesModule_SettingActivityInjector.SettingActivitySubcomponent create(SettingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed settings activity.
   */
  private final class SettingActivitySubcomponentImpl
      implements MineActivitiesModule_SettingActivityInjector.SettingActivitySubcomponent {
    private final SettingActivity seedInstance;

    private SettingActivitySubcomponentImpl(SettingActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private SettingPresenter createPresenter() {
      // The settings presenter shares the component's MineModel with every other mine presenter.
      return new SettingPresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * A new presenter is assigned on each inject.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for MineFragment; it takes a fragment, checks it for null and binds it.
   */
  private final class MineFragmentSubcomponentFactory
      implements MineFragmentsModule_MineFragmentInjector.MineFragmentSubcomponent.Factory {
    @Override
    public MineFragmentsModule_MineFragmentInjector.MineFragmentSubcomponent create(MineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MineFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Fragment-scoped subcomponent holding the seed MineFragment.
   */
  private final class MineFragmentSubcomponentImpl
      implements MineFragmentsModule_MineFragmentInjector.MineFragmentSubcomponent {
    private final MineFragment seedInstance;

    private MineFragmentSubcomponentImpl(MineFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    private MinePresenter createPresenter() {
      // The fragment's presenter uses the same MineModel as the fifteen mine activities.
      return new MinePresenter(seedInstance, mineModelProvider.get());
    }

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    /**
     * Uses BaseMvpFragment_MembersInjector because the target is a fragment.
     */
    private MineFragment injectMineFragment(MineFragment instance) {
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * First grab factory, keyed by ChooseVehicleActivity.class.
   */
  private final class ChooseVehicleActivitySubcomponentFactory
      implements GrabActivitiesModule_ContributeChooseVehicleActivity.ChooseVehicleActivitySubcomponent.Factory {
    @Override
    public GrabActivitiesModule_ContributeChooseVehicleActivity.ChooseVehicleActivitySubcomponent create(
        ChooseVehicleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChooseVehicleActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed activity; the model comes from the enclosing component's grab provider.
   */
  private final class ChooseVehicleActivitySubcomponentImpl
      implements GrabActivitiesModule_ContributeChooseVehicleActivity.ChooseVehicleActivitySubcomponent {
    private final ChooseVehicleActivity seedInstance;

    private ChooseVehicleActivitySubcomponentImpl(ChooseVehicleActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private ChooseVehiclePresenter createPresenter() {
      // grabModelProvider.get() returns the one cached GrabModel, shared with the other four grab
      // presenters and never with mine screens.
      return new ChooseVehiclePresenter(seedInstance, grabModelProvider.get());
    }

    @Override
    public void inject(ChooseVehicleActivity activity) {
      injectChooseVehicleActivity(activity);
    }

    /**
     * Each inject creates a new presenter over the shared GrabModel.
     */
    private ChooseVehicleActivity injectChooseVehicleActivity(ChooseVehicleActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for GrabDetailActivity, returned by grabDetailActivitySubcomponentFactoryProvider.
   */
  private final class GrabDetailActivitySubcomponentFactory
      implements GrabActivitiesModule_ContributeGrabDetailActivity.GrabDetailActivitySubcomponent.Factory {
    @Override
    public GrabActivitiesModule_ContributeGrabDetailActivity.GrabDetailActivitySubcomponent create(
        GrabDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GrabDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent whose only state is the grab detail activity.
   */
  private final class GrabDetailActivitySubcomponentImpl
      implements GrabActivitiesModule_ContributeGrabDetailActivity.GrabDetailActivitySubcomponent {
    private final GrabDetailActivity seedInstance;

    private GrabDetailActivitySubcomponentImpl(GrabDetailActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private GrabDetailPresenter createPresenter() {
      // The detail presenter is built over the cached GrabModel.
      return new GrabDetailPresenter(seedInstance, grabModelProvider.get());
    }

    @Override
    public void inject(GrabDetailActivity activity) {
      injectGrabDetailActivity(activity);
    }

    /**
     * The presenter is assigned through the activity members injector.
     */
    private GrabDetailActivity injectGrabDetailActivity(GrabDetailActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for CarrierDetailActivity; a null argument throws NullPointerException.
   */
  private final class CarrierDetailActivitySubcomponentFactory
      implements GrabActivitiesModule_ContributeCarrierDetailActivity.CarrierDetailActivitySubcomponent.Factory {
    @Override
    public GrabActivitiesModule_ContributeCarrierDetailActivity.CarrierDetailActivitySubcomponent create(
        CarrierDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CarrierDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed carrier detail activity.
   */
  private final class CarrierDetailActivitySubcomponentImpl
      implements GrabActivitiesModule_ContributeCarrierDetailActivity.CarrierDetailActivitySubcomponent {
    private final CarrierDetailActivity seedInstance;

    private CarrierDetailActivitySubcomponentImpl(CarrierDetailActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private CarrierDetailPresenter createPresenter() {
      // Shares the GrabModel with the choose-vehicle, grab detail, car model and GrabFragment
      // presenters.
      return new CarrierDetailPresenter(seedInstance, grabModelProvider.get());
    }

    @Override
    public void inject(CarrierDetailActivity activity) {
      injectCarrierDetailActivity(activity);
    }

    /**
     * A fresh presenter is assigned on every inject.
     */
    private CarrierDetailActivity injectCarrierDetailActivity(CarrierDetailActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for ChooseCarModelActivity, keyed by its class in the dispatch map.
   */
  private final class ChooseCarModelActivitySubcomponentFactory
      implements GrabActivitiesModule_ContributeChooseCarModelActivity.ChooseCarModelActivitySubcomponent.Factory {
    @Override
    public GrabActivitiesModule_ContributeChooseCarModelActivity.ChooseCarModelActivitySubcomponent create(
        ChooseCarModelActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChooseCarModelActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for the car model screen.
   */
  private final class ChooseCarModelActivitySubcomponentImpl
      implements GrabActivitiesModule_ContributeChooseCarModelActivity.ChooseCarModelActivitySubcomponent {
    private final ChooseCarModelActivity seedInstance;

    private ChooseCarModelActivitySubcomponentImpl(ChooseCarModelActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private ChooseCarModelPresenter createPresenter() {
      // The car model presenter receives the seed activity and the cached GrabModel.
      return new ChooseCarModelPresenter(seedInstance, grabModelProvider.get());
    }

    @Override
    public void inject(ChooseCarModelActivity activity) {
      injectChooseCarModelActivity(activity);
    }

    /**
     * The presenter goes in through BaseMvpActivity_MembersInjector.
     */
    private ChooseCarModelActivity injectChooseCarModelActivity(ChooseCarModelActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for GrabFragment; it takes a fragment rather than an activity.
   */
  private final class GrabFragmentSubcomponentFactory
      implements GrabFragmentsModule_ContributeGrabFragment.GrabFragmentSubcomponent.Factory {
    @Override
    public GrabFragmentsModule_ContributeGrabFragment.GrabFragmentSubcomponent create(GrabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GrabFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Fragment-scoped subcomponent holding the seed GrabFragment.
   */
  private final class GrabFragmentSubcomponentImpl
      implements GrabFragmentsModule_ContributeGrabFragment.GrabFragmentSubcomponent {
    private final GrabFragment seedInstance;

    private GrabFragmentSubcomponentImpl(GrabFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    private GrabPresenter createPresenter() {
      // The fragment's presenter shares the GrabModel with the four grab activities.
      return new GrabPresenter(seedInstance, grabModelProvider.get());
    }

    @Override
    public void inject(GrabFragment fragment) {
      injectGrabFragment(fragment);
    }

    /**
     * Uses the fragment members injector to assign the presenter.
     */
    private GrabFragment injectGrabFragment(GrabFragment instance) {
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for ForgetActivity, the only activity among the main-module screens.
   */
  private final class ForgetActivitySubcomponentFactory
      implements MainActivitiesModule_ContributeForgetActivityInjector.ForgetActivitySubcomponent.Factory {
    @Override
    public MainActivitiesModule_ContributeForgetActivityInjector.ForgetActivitySubcomponent create(ForgetActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgetActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds the seed ForgetActivity.
   */
  private final class ForgetActivitySubcomponentImpl
      implements MainActivitiesModule_ContributeForgetActivityInjector.ForgetActivitySubcomponent {
    private final ForgetActivity seedInstance;

    private ForgetActivitySubcomponentImpl(ForgetActivity seedInstance) {
      this.seedInstance = seedInstance;
    }

    private ForgetPresenter createPresenter() {
      // Builds a new MainModel for this presenter, so it shares no model object with the login or
      // register fragments.
      return new ForgetPresenter(seedInstance, new MainModel());
    }

    @Override
    public void inject(ForgetActivity activity) {
      injectForgetActivity(activity);
    }

    /**
     * Assigns the presenter through BaseMvpActivity_MembersInjector.
     */
    private ForgetActivity injectForgetActivity(ForgetActivity instance) {
      BaseMvpActivity_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for LoginByAccountFragment; a null fragment throws NullPointerException.
   */
  private final class LoginByAccountFragmentSubcomponentFactory
      implements MainFragmentsModule_ContributeLoginByAccountFragmentInjector.LoginByAccountFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeLoginByAccountFragmentInjector.LoginByAccountFragmentSubcomponent create(
        LoginByAccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginByAccountFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Fragment-scoped subcomponent holding the seed account login fragment.
   */
  private final class LoginByAccountFragmentSubcomponentImpl
      implements MainFragmentsModule_ContributeLoginByAccountFragmentInjector.LoginByAccountFragmentSubcomponent {
    private final LoginByAccountFragment seedInstance;

    private LoginByAccountFragmentSubcomponentImpl(LoginByAccountFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    private LoginByAccountPresenter createPresenter() {
      // Each presenter gets its own MainModel, separate from the one used by the auth code login
      // fragment.
      return new LoginByAccountPresenter(seedInstance, new MainModel());
    }

    @Override
    public void inject(LoginByAccountFragment fragment) {
      injectLoginByAccountFragment(fragment);
    }

    /**
     * The presenter is assigned through the fragment members injector on each inject.
     */
    private LoginByAccountFragment injectLoginByAccountFragment(LoginByAccountFragment instance) {
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for LoginByAuthCodeFragment, keyed by its class in the same map as the activities.
   */
  private final class LoginByAuthCodeFragmentSubcomponentFactory
      implements MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector.LoginByAuthCodeFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector.LoginByAuthCodeFragmentSubcomponent create(
        LoginByAuthCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginByAuthCodeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the seed auth code fragment.
   */
  private final class LoginByAuthCodeFragmentSubcomponentImpl
      implements MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector.LoginByAuthCodeFragmentSubcomponent {
    private final LoginByAuthCodeFragment seedInstance;

    private LoginByAuthCodeFragmentSubcomponentImpl(LoginByAuthCodeFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    private LoginByAuthCodePresenter createPresenter() {
      // A new MainModel is built for this presenter as well.
      return new LoginByAuthCodePresenter(seedInstance, new MainModel());
    }

    @Override
    public void inject(LoginByAuthCodeFragment fragment) {
      injectLoginByAuthCodeFragment(fragment);
    }

    /**
     * Assigns a fresh presenter through BaseMvpFragment_MembersInjector.
     */
    private LoginByAuthCodeFragment injectLoginByAuthCodeFragment(
        LoginByAuthCodeFragment instance) {
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }

  /**
   * Factory for RegisterFragment, the last of the thirty map entries.
   */
  private final class RegisterFragmentSubcomponentFactory
      implements MainFragmentsModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent create(RegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RegisterFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Fragment-scoped subcomponent whose only state is the seed register fragment.
   */
  private final class RegisterFragmentSubcomponentImpl
      implements MainFragmentsModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent {
    private final RegisterFragment seedInstance;

    private RegisterFragmentSubcomponentImpl(RegisterFragment seedInstance) {
      this.seedInstance = seedInstance;
    }

    private RegisterPresenter createPresenter() {
      // The register presenter receives the seed fragment and a MainModel built only for it.
      return new RegisterPresenter(seedInstance, new MainModel());
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    /**
     * Each inject assigns a brand-new presenter through the fragment members injector and returns
     * the same fragment.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseMvpFragment_MembersInjector.injectMPresenter(instance, createPresenter());
      return instance;
    }
  }
}
