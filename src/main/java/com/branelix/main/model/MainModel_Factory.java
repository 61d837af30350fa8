/*
 * Dagger factory for MainModel. MainModel has no dependencies, so one shared factory instance
 * serves every request.
 */
package com.branelix.main.model;

import dagger.internal.Factory;

public final class MainModel_Factory implements Factory<MainModel> {
  private static final MainModel_Factory INSTANCE = new MainModel_Factory();

  public static MainModel_Factory create() {
    return INSTANCE;
  }

  public static MainModel newInstance() {
    return new MainModel();
  }

  @Override
  public MainModel get() {
    // Each get builds a new MainModel; nothing is cached.
    return newInstance();
  }
}
