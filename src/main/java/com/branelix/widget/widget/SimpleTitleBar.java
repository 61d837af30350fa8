/*
 * Builds a title bar with a title, a back button and an optional right text and right icon. The
 * constructor reads attribute values into fields once and inflates the merge layout into this
 * view. onFinishInflate then looks up the four children and applies those values. Click listeners
 * are stored in fields and read at click time, so they can be set at any point. The appearance
 * setters, by contrast, act on the child views directly.
 */
package com.branelix.widget.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.branelix.widget.R;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Title bar whose children come from R.layout.merge_title_simple. Attribute values read in the
 * constructor are applied in onFinishInflate, which the constructor calls itself for a bar built in
 * code (no attributes). Setters before that point are ignored because the view fields are still
 * null.
 */
public class SimpleTitleBar extends RelativeLayout {
    private final boolean showBack;
    private boolean showStatus;
    private final int   backIconTint;
    private Drawable backIcon;

    private final int titleColor;
    private final int titleSize;
    private final String titleText;

    private final String rightText;
    private final int rightTextColor;
    private final int rightTextSize;
    private final Drawable rightIcon;

    private TextView titleView;
    private ImageView backView;
    private TextView rightTextView;
    private ImageView rightIconView;

    private OnClickListener onBackClickListener;
    private OnClickListener onRightClickListener;

    public SimpleTitleBar(Context context) {
        this(context, null);
    }

    @Override
    public Resources getResources() {
        // Each lookup runs the AutoSize density conversion on the global resources, so dimensions
        // read in the constructor and afterwards use the adapted density; the layout editor skips
        // this step.
        if (!isInEditMode()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tvTitle);
        backView = findViewById(R.id.ivBack);
        rightTextView = findViewById(R.id.tvRight);
        rightIconView = findViewById(R.id.ivRight);

        // title
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setText(titleText);

        // layout
        if (!isInEditMode() && showStatus)
            this.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // back icon
        backView.setVisibility(showBack ? VISIBLE : GONE);
        // Falls back to the bundled black arrow when no st_back_icon attribute was given.
        if (backIcon == null) {
            backIcon = ContextCompat.getDrawable(getContext(), R.drawable.nav_icon_back_black);
        }
        backView.setImageDrawable(backIcon);
        // A tint of 0 means no tint, so a fully transparent tint cannot be requested.
        if (backIconTint != 0) {
            backView.setImageTintList(ColorStateList.valueOf(backIconTint));
        }
        backView.setOnClickListener((view) -> {
            // Without a custom listener, back goes to the hosting Activity. If the context is not
            // itself an Activity, for example a wrapper around one, the click does nothing.
            if (onBackClickListener == null) {
                if (getContext() instanceof Activity) {
                    ((Activity) (getContext())).onBackPressed();
                }
            } else {
                onBackClickListener.onClick(view);
            }
        });

        // text
        rightTextView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        // An empty or missing st_right_text leaves the text view hidden and without a click
        // handler.
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            rightTextView.setText(rightText);

            rightTextView.setOnClickListener((view) -> {
                if (onRightClickListener != null) {
                    onRightClickListener.onClick(view);
                }
            });
        }

        // icon
        rightIconView.setVisibility(rightIcon == null ? GONE : VISIBLE);
        if (rightIcon != null) {
            rightIconView.setImageDrawable(rightIcon);
            // The right text and the right icon share onRightClickListener, and a tap on either
            // does nothing until it is set.
            rightIconView.setOnClickListener((view) -> {
                if (onRightClickListener != null) {
                    onRightClickListener.onClick(view);
                }
            });
        }
    }

    public void setOnBackClickListener(OnClickListener listener) {
        onBackClickListener = listener;
    }

    public void setOnRightClickListener(OnClickListener listener) {
        onRightClickListener = listener;
    }

    /**
     * Changes only the view; the showBack field keeps its attribute value.
     */
    public void setShowBack(boolean showBack) {
        if (backView != null) {
            backView.setVisibility(showBack ? VISIBLE : GONE);
        }
    }

    /**
     * Takes a colour resource id, unlike st_titleColor, which holds a colour value.
     */
    public void setTitleColor(@ColorRes int colorId) {
        if (titleView != null) {
            titleView.setTextColor(ColorUtils.getColor(colorId));
        }
    }

    /**
     * The one-argument setTextSize reads the value as sp, while the attribute size is applied in
     * pixels, so the same number gives a different size whenever the scaled density is not 1.
     */
    public void setTitleSize(int titleSize) {
        if (titleView != null) {
            titleView.setTextSize(titleSize);
        }
    }

    public void setTitleText(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setTitleText(int res) {
        if (titleView != null) {
            titleView.setText(res);
        }
    }

    /**
     * Replaces all four paddings, leaving only the top set to the status bar height or 0.
     */
    public void showStatus(boolean show){
        showStatus=show;
        setPadding(0,show?BarUtils.getStatusBarHeight():0,0,0);
    }


    public SimpleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleTitleBar);
        // Missing colours default to opaque white; sizes are pixel dimensions truncated to int.
        titleColor = ta.getColor(R.styleable.SimpleTitleBar_st_titleColor, 0xffffffff);
        titleSize = (int) ta.getDimension(R.styleable.SimpleTitleBar_st_titleSize,
                getResources().getDimensionPixelSize(R.dimen.MainTitleSize));
        titleText = ta.getString(R.styleable.SimpleTitleBar_st_titleText);

        // backIcon is not final because onFinishInflate may replace a missing value with the
        // default icon.
        backIcon = ta.getDrawable(R.styleable.SimpleTitleBar_st_back_icon);
        showBack = ta.getBoolean(R.styleable.SimpleTitleBar_st_show_back, true);
        showStatus = ta.getBoolean(R.styleable.SimpleTitleBar_st_status, true);
        backIconTint = ta.getColor(R.styleable.SimpleTitleBar_st_back_icon_tint, 0);

        rightText = ta.getString(R.styleable.SimpleTitleBar_st_right_text);
        rightTextColor = ta.getColor(R.styleable.SimpleTitleBar_st_right_textColor, 0xffffffff);
        rightTextSize = (int) ta.getDimension(R.styleable.SimpleTitleBar_st_right_textSize,
                getResources().getDimensionPixelSize(R.dimen.SubTitleSize));
        rightIcon = ta.getDrawable(R.styleable.SimpleTitleBar_st_right_icon);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.merge_title_simple, this, true);
        // When the bar is inflated from XML, the parent assigns layout params built from the XML
        // as it adds the view, replacing these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only an inflater calls onFinishInflate, so a bar built in code sets up its children here.
        if (attrs == null) {
            onFinishInflate();
        }
    }
}
