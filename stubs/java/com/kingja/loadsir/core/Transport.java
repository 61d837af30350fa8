/*
 * Stand-in for LoadSir (com.kingja.loadsir), which Maven Central does not serve: the action
 * LoadService.setCallBack runs on a page's view (e.g. to set its text).
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
