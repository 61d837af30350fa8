/*
 * Dagger members injector for BaseMvpActivity that assigns mPresenter from a provider.
 */
package com.branelix.base.base;

import androidx.viewbinding.ViewBinding;

import com.branelix.base.model.IModel;
import com.branelix.base.presenter.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> implements MembersInjector<BaseMvpActivity<V, P>> {
  private final Provider<P> presenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> MembersInjector<BaseMvpActivity<V, P>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpActivity_MembersInjector<V, P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<V, P> instance) {
    // Makes one get() call per injection; whether activities share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment to the protected field works because this class is in the same package.
   */
  public static <V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> void injectMPresenter(
      BaseMvpActivity<V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
