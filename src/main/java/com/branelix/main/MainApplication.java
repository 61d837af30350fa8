/*
 * Initializes, for the given Application, the ARouter routing library, the album image loader
 * (delegating to ImageLoader.display) and Bugly with debug mode off.
 */
package com.branelix.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branelix.album.AlbumImageLoader;
import com.branelix.base.app.IApplication;
import com.branelix.base.utils.ImageLoader;
import com.tencent.bugly.Bugly;

public class MainApplication implements IApplication {

    @Override
    public void init(Application application) {
        ARouter.init(application);
        AlbumImageLoader.getInstance().set(ImageLoader::display);
        Bugly.init(application.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
