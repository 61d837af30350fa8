package com.branelix.base.loading;

/**
 * Switches a target view between the loading, fail and empty pages and its own content.
 */
public interface ILoadingPage {

    void showLoadingPage();

    /**
     * The throwable is what made the load fail, for the fail page to show.
     */
    void showFailPage(Throwable throwable);

    void showEmptyPage();

    void showContent();
}
