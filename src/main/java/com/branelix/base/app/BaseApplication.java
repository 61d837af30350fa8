/*
 * Base Application that wires Dagger injection and global UI defaults. dispatchingInjector is
 * filled lazily by ensureInjected, which runs from onCreate and from androidInjector(); Android
 * injection calls androidInjector() for activities and fragments. The first caller fills the field
 * and later calls reuse it. attachBaseContext runs library setup before onCreate. onCreate then
 * injects, hands off to initComponent, and registers the LoadSir pages, the SmartRefreshLayout
 * header and footer builders, and MMKV.
 */
package com.branelix.base.app;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.bun.miitmdid.core.JLibrary;
import com.kingja.loadsir.core.LoadSir;
import com.branelix.base.R;
import com.branelix.base.loading.page.EmptyCallback;
import com.branelix.base.loading.page.FailCallback;
import com.branelix.base.loading.page.LoadingCallback;
import com.branelix.base.utils.LOG;
import com.branelix.base.utils.MSAUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public abstract class BaseApplication extends MultiDexApplication implements IApplication, HasAndroidInjector {

    /**
     * Volatile so the unsynchronized first check in ensureInjected sees a fully published value.
     * Package-private so BaseApplication_MembersInjector can assign it.
     */
    @Inject
    volatile DispatchingAndroidInjector<Object> dispatchingInjector;

    /**
     * Double-checked locking: the lock is taken only while the field is still null, and the second
     * check stops two threads from both running the injector.
     */
    private void ensureInjected() {
        if (dispatchingInjector == null) {
            synchronized (this) {
                if (dispatchingInjector == null) {
                    //noinspection unchecked
                    AndroidInjector<BaseApplication> injector = (AndroidInjector<BaseApplication>) applicationInjector();
                    // applicationInjector() must return an injector for this application type. The
                    // unchecked cast lets a subclass-typed injector inject this instance.
                    injector.inject(this);
                    // If injection leaves the field null, the component has no binding for it, so
                    // startup fails here instead of later in androidInjector().
                    if (dispatchingInjector == null) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() " +
                                "did not inject the BaseApplication");
                    }
                }
            }
        }
    }

    protected abstract void initComponent();

    protected abstract AndroidInjector<? extends BaseApplication> applicationInjector();

    @Override
    public AndroidInjector<Object> androidInjector() {
        ensureInjected();
        return dispatchingInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Any Exception from this setup is only logged by its message, so the app keeps starting
        // without it.
        try {
            JLibrary.InitEntry(this);
            MSAUtil.getInstance().initial(this);
        } catch (Exception e) {
            LOG.e(e.getMessage());

        }


    }

    /**
     * MMKV is initialised only at the end of this method, after initComponent, so nothing that
     * runs earlier may read it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes before initComponent, so subclasses can use injected members there.
        ensureInjected();
        initComponent();

        // LoadingCallback is the default, so a page registered with LoadSir starts in the loading
        // state.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new FailCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();


        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {

            // The static header texts are rewritten from the creating context's resources each
            // time a header is built, so they follow that context's locale.
            ClassicsHeader.REFRESH_HEADER_FAILED = context.getString(R.string.refresh_header_failed);
            ClassicsHeader.REFRESH_HEADER_FINISH = context.getString(R.string.refresh_header_finish);
            ClassicsHeader.REFRESH_HEADER_LOADING = context.getString(R.string.refresh_header_loading);
            ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.refresh_header_pulling);
            ClassicsHeader.REFRESH_HEADER_REFRESHING = context.getString(R.string.refresh_header_refreshing);
            ClassicsHeader.REFRESH_HEADER_RELEASE = context.getString(R.string.refresh_header_release);
            ClassicsHeader.REFRESH_HEADER_UPDATE = context.getString(R.string.refresh_header_update);
            //指定为经典Header
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {

            // The footer texts are refreshed the same way on each footer build.
            ClassicsFooter.REFRESH_FOOTER_FAILED = context.getString(R.string.refresh_footer_failed);
            ClassicsFooter.REFRESH_FOOTER_FINISH = context.getString(R.string.refresh_footer_finish);
            ClassicsFooter.REFRESH_FOOTER_LOADING = context.getString(R.string.refresh_footer_loading);
            ClassicsFooter.REFRESH_FOOTER_PULLING = context.getString(R.string.refresh_footer_pulling);
            ClassicsFooter.REFRESH_FOOTER_REFRESHING = context.getString(R.string.refresh_footer_refreshing);
            ClassicsFooter.REFRESH_FOOTER_RELEASE = context.getString(R.string.refresh_footer_release);
            //指定为经典Footer
            return new ClassicsFooter(context);
        });

        // 初始化MMKV
        MMKV.initialize(getApplicationContext());

    }

}
