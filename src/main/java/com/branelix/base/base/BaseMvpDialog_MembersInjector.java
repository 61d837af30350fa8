/*
 * Dagger members injector for BaseMvpDialog that assigns mPresenter from a provider.
 */
package com.branelix.base.base;

import androidx.viewbinding.ViewBinding;

import com.branelix.base.model.IModel;
import com.branelix.base.presenter.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpDialog_MembersInjector<V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> implements MembersInjector<BaseMvpDialog<V, P>> {
  private final Provider<P> presenterProvider;

  public BaseMvpDialog_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> MembersInjector<BaseMvpDialog<V, P>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpDialog_MembersInjector<V, P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpDialog<V, P> instance) {
    // Makes one get() call per injection; whether dialogs share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment to the protected field works because this class is in the same package.
   */
  public static <V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> void injectMPresenter(
      BaseMvpDialog<V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
