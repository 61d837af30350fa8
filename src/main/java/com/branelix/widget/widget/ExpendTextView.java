/*
 * A single-line text with a trailing expand label that appears only when the text is wider than
 * the space it gets. The constructor reads the text, colour and size fields from attributes, and
 * initViews then builds both child views from them; sizes are in pixels. Whenever the text or size
 * changes, the width check is posted so that it runs after layout has given the content view a
 * width. Tapping the label hides it and lets the text wrap.
 */
package com.branelix.widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.branelix.widget.R;

public class ExpendTextView extends LinearLayout {
    private TextView contentView;
    private TextView expandView;

    private String text;
    private int textColor;
    private float textSize;

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setText(String text) {
        this.text = text;
        contentView.setText(text);
        post(this::updateExpandVisibility);
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        contentView.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        post(this::updateExpandVisibility);
    }

    private void initViews(Context context) {
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setTextColor(textColor);
        contentView.setText(text);
        contentView.setSingleLine();
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with the largest possible weight gives the content view all horizontal space
        // left after the wrap_content label, in the layout's default horizontal orientation.
        LayoutParams contentParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.weight = Integer.MAX_VALUE;
        addView(contentView, contentParams);

        expandView = new TextView(context);
        expandView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The label keeps this initial size; setTextSize later changes only the content view.
        expandView.setTextColor(ContextCompat.getColor(context, R.color.textColorBlue));
        expandView.setText("展开");
        LayoutParams expandParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(expandView, expandParams);
        expandView.setVisibility(GONE);
        // Only single-line mode is turned off and the end ellipsis stays set. The label comes back
        // only if a later width check again finds the full text wider than the content view.
        expandView.setOnClickListener(v -> {
            v.setVisibility(GONE);
            contentView.setSingleLine(false);
        });


        // Posted because the content view has no width until the first layout pass; getWidth
        // returns 0 before then.
        post(this::updateExpandVisibility);
    }

    private void updateExpandVisibility() {
        // The text width is measured with the content view's paint, so it must match the current
        // text size. Text padding is not part of the comparison. A null text (no attribute, nothing
        // set yet) is as wide as an empty one.
        float tvWidth = text == null ? 0 : contentView.getPaint().measureText(text);
        // Example: text measuring 420 px in a content view laid out 300 px wide shows the label;
        // text measuring 280 px keeps it gone.
        expandView.setVisibility(tvWidth > contentView.getWidth() ? View.VISIBLE : View.GONE);
    }

    public ExpendTextView(Context context) {
        this(context, null);
    }

    public ExpendTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpendTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpendTextView);
        text = ta.getString(R.styleable.ExpendTextView_android_text);
        textColor = ta.getColor(R.styleable.ExpendTextView_android_textColor, ContextCompat.getColor(context, R.color.textColorPrimary));
        // getDimension returns pixels, which matches the COMPLEX_UNIT_PX used wherever the size is
        // applied.
        textSize = ta.getDimension(R.styleable.ExpendTextView_android_textSize, getResources().getDimension(R.dimen.CommonTextSize));
        ta.recycle();

        initViews(context);
    }

}
