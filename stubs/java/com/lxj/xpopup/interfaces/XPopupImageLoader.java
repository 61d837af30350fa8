/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: the app's image
 * loader for the image viewer (the pre-2.7 two-method form).
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
