/*
 * Offers the map apps installed on the device as a four-column grid in a bottom sheet and hands
 * the tapped one to a listener. The static show sets the listener on a new instance before showing
 * it. onViewCreated checks GD, BD and TX in that fixed order, keeps those whose isInstalled is
 * true, and binds them through a CommonAdapter. With none installed, the sheet closes and a toast
 * is shown.
 */
package com.branelix.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.branelix.base.base.BaseDialog;
import com.branelix.base.list.adapter.CommonAdapter;
import com.branelix.base.list.adapter.ViewHolder;
import com.branelix.base.utils.TOAST;
import com.branelix.widget.R;
import com.branelix.widget.bean.MapApp;
import com.branelix.widget.databinding.DialogNavigationAppBinding;

import java.util.ArrayList;
import java.util.List;

public class NavigationAppDialog extends BaseDialog<DialogNavigationAppBinding> {
    /**
     * Set only by show. An instance the fragment manager recreates has it null, and then a tap on
     * a cell does nothing.
     */
    private OnSelectListener onSelectListener;

    public static void show(FragmentManager manager, OnSelectListener listener) {
        NavigationAppDialog dialog = new NavigationAppDialog();
        dialog.onSelectListener = listener;
        dialog.show(manager, NavigationAppDialog.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Four columns, so for example three installed apps fill three cells of a single row.
        mBinding.rvApp.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        // Apps are added in check order, and that order becomes the order of the grid cells.
        List<MapApp> apps = new ArrayList<>();

        if (MapApp.GD.isInstalled()) {
            apps.add(MapApp.GD);
        }
        if (MapApp.BD.isInstalled()) {
            apps.add(MapApp.BD);
        }
        if (MapApp.TX.isInstalled()) {
            apps.add(MapApp.TX);
        }
        // The toast asks the user to install a map app first. The adapter below is still set, with
        // the empty list.
        if (apps.isEmpty()) {
            dismiss();
            TOAST.showShort("请先安装地图软件");
        }
        mBinding.rvApp.setAdapter(new CommonAdapter<MapApp>(requireContext(), R.layout.item_map_app, apps) {
            @Override
            protected void convert(ViewHolder holder, MapApp mapApp, int position) {
                // Each cell shows the app's resId image and its name.
                holder.setImageResource(R.id.ivMap, mapApp.resId);
                holder.setText(R.id.tvMap, mapApp.name);
                // A tap calls select and then dismisses. With no listener the tap is ignored and
                // the sheet stays open.
                holder.getConvertView().setOnClickListener(v -> {
                    if (onSelectListener != null) {
                        onSelectListener.select(mapApp);
                        dismiss();
                    }
                });
            }
        });
    }

    public interface OnSelectListener {
        void select(MapApp app);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Applies the base window attributes first, then makes the window full width at the bottom
        // with the bottom-to-top animation.
        super.setWindowAttributes(window);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setWindowAnimations(R.style.Anim_bottom2Top);
    }
}
