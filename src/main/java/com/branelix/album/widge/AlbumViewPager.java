package com.branelix.album.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The preview's pager. A pinch on a zoomable page can make ViewPager's touch handling throw
 * "pointerIndex out of range"; such a gesture is dropped instead of crashing the screen.
 */
public class AlbumViewPager extends ViewPager {

    public AlbumViewPager(Context context) {
        super(context);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A pinch can throw here; the try keeps the screen running.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture to the page instead of letting the pager
            // intercept it.
            return false;
        }
    }
}
