/*
 * Display contract for loading and errors, implemented by BaseActivity and BaseFragment.
 */
package com.branelix.base.base;

public interface IView {
    void showLoading(String... msg);

    void hideLoading();

    void showError(Throwable e);
}
