/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it is focused and
 * holds text, and empties itself when a touch is released over that icon. The view registers
 * itself for focus and text callbacks. Both callbacks update a shared focused flag and swap the
 * right drawable between the kept icon and null. The touch handler treats a non-null right
 * drawable as the visible icon.
 */
package com.branelix.widget.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.branelix.widget.R;

import java.util.Objects;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {
    private Drawable clearIcon;

    private boolean focused;

    private void initView() {
        // Index 2 is the right slot, so a right drawable from the layout is reused as the clear
        // icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_edit_clear);
        }

        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds
        // already on the drawable, so they must be set before the icon is first shown.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);

        // Registering itself replaces any earlier focus listener, and a later
        // setOnFocusChangeListener call would stop the icon from tracking focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        // CycleInterpolator swings the 0 to 10 px translation back and forth counts times within
        // 1000 ms; with 5 cycles each lasts 200 ms.
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(Objects.requireNonNull(getText()).length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the view is unfocused leaves the icon hidden.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // released inside the area of the right-hand clear icon
            boolean isClean = (getCompoundDrawables()[2] != null) && (event.getX() > (getWidth() -
                    getTotalPaddingRight())) && (event.getX() < ((getWidth() - getPaddingRight())));
            // Example: with width 300, paddingRight 10, a 24 px icon and no drawable padding, the
            // total right padding is 34, so only x between 266 and 290 clears the text. The event
            // then still goes to the superclass.
            if (isClean)
                setText("");
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
