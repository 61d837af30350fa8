/*
 * Loads the account information when the screen is created and passes it to the view's
 * showAccountInfo. A progress dialog shows during the request and a toast shows on error.
 */
package com.branelix.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.WalletActivity;
import com.branelix.model.handle.DialogTransformer;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter<WalletActivity, MineModel> {

    @Inject
    public WalletPresenter(WalletActivity view, MineModel model) {
        super(view, model);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Runs the base setup before the first request is made.
        super.onCreate(owner);
        requestAccountInfo();
    }

    /**
     * Public so the view can reload the account later; each call issues a new request and nothing
     * is cached here.
     */
    public void requestAccountInfo() {
        getModel().getMyAccountInfo().compose(new DialogTransformer<>(getView()))
                .as(bindLifecycle())
                .subscribe(accountInfo -> getView().showAccountInfo(accountInfo)
                        , e -> TOAST.showShort(e.getMessage()));
    }
}
