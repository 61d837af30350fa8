/*
 * Dagger members injector for BaseApplication: injectMembers takes one value from the provider and
 * assigns it to dispatchingInjector.
 */
package com.branelix.base.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseApplication_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Assigns the field directly. This compiles only while dispatchingInjector stays non-private and
   * this class stays in the same package.
   */
  public static void injectAndroidInjector(BaseApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.dispatchingInjector = androidInjector;
  }
}
