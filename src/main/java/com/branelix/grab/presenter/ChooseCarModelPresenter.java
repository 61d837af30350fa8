/*
 * Loads the vehicle type and length options as soon as the screen is created and hands both lists
 * to the view's adapter; an error only shows its message.
 */
package com.branelix.grab.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.grab.model.GrabModel;
import com.branelix.grab.view.ChooseCarModelActivity;
import com.branelix.model.handle.DialogTransformer;

import javax.inject.Inject;

/**
 * Presenter
 */

public class ChooseCarModelPresenter extends BasePresenter<ChooseCarModelActivity, GrabModel> {

    @Inject
    public ChooseCarModelPresenter(ChooseCarModelActivity view, GrabModel model) {
        super(view, model);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Runs after super.onCreate. Because GrabModel keeps the loaded CarModel, a second load on
        // the same model instance is served without a request.
        getModel()
                .queryCarType()
                .compose(new DialogTransformer<>(getView()))
                .as(bindLifecycle())
                .subscribe(model -> getView().setAdapter(model.carType, model.carLength), e -> TOAST.showShort(e.getMessage()));
    }
}
