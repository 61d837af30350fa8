/*
 * A ViewPager that never intercepts or consumes touch events, so swipes cannot change the page and
 * touches still reach the pages' own views; the page can still be changed through setCurrentItem.
 */
package com.branelix.widget.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ForbidViewPager extends ViewPager {
    public ForbidViewPager(Context context) {
        this(context, null);
    }

    public ForbidViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
