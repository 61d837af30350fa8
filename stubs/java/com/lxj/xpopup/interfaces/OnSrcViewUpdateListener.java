/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: told when the image
 * viewer moves to another picture, so the owner can point it at that picture's source view.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
