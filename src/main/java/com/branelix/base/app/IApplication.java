/*
 * Contract with one init(Application) hook. BaseApplication does not define it and leaves it to
 * concrete subclasses.
 */
package com.branelix.base.app;

import android.app.Application;

public interface IApplication {
    void init(Application application);
}
