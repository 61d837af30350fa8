/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which Maven Central does not serve
 * (it has only the 1.x uk.co.senab package): told of a single tap on the photo, with the tap's
 * position as fractions (0..1) of the displayed image's width and height.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
