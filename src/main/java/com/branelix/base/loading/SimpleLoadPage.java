/*
 * Shows loading, empty, failure or content states over a target view through a LoadSir LoadService
 * built from a PageBuilder. The loading page is shown first when the service is registered. Each
 * show method switches the service to the page whose callback class the builder supplies, after
 * filling in the empty text and image or the failure message.
 */
package com.branelix.base.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.branelix.base.R;

public class SimpleLoadPage implements ILoadingPage {
    private final LoadService<?> loadService;
    private final PageBuilder builder;

    public SimpleLoadPage(View target, PageBuilder builder) {
        this.builder = builder;
        // All three callbacks must be added here, because showCallback can only switch to a
        // registered callback class.
        loadService = new LoadSir.Builder().addCallback(builder.getLoadingCallback()) //加载中
                .addCallback(builder.getEmptyCallback())//空布局
                .addCallback(builder.getFailCallback())//失败布局
                .setDefaultCallback(builder.getLoadingCallback().getClass()) //default显示加载中
                .build()
                .register(target, builder.getOnReloadListener());
    }

    @Override
    public void showContent() {
        loadService.showSuccess();
    }

    @Override
    public void showEmptyPage() {
        // Runs on the empty page's view before it is shown; that layout must hold tvEmpty when
        // text is set and ivEmpty when an image is set.
        loadService.setCallBack(builder.getEmptyCallback().getClass(), (context, view) -> {
            if (!TextUtils.isEmpty(builder.getEmptyText())) {
                TextView tv = view.findViewById(R.id.tvEmpty);
                tv.setText(builder.getEmptyText());
            }
            if(builder.getEmptyRes() != 0){
                ImageView iv = view.findViewById(R.id.ivEmpty);
                iv.setImageResource(builder.getEmptyRes());
            }
        });
        loadService.showCallback(builder.getEmptyCallback().getClass());
    }

    @Override
    public void showFailPage(Throwable throwable) {
        // The failure layout must contain tvText, which receives the throwable's message.
        loadService.setCallBack(builder.getFailCallback().getClass(), (context, view) -> {
            TextView t = view.findViewById(R.id.tvText);
            t.setText(throwable.getMessage());
        });
        loadService.showCallback(builder.getFailCallback().getClass());
    }

    @Override
    public void showLoadingPage() {
        loadService.showCallback(builder.getLoadingCallback().getClass());
    }
}
