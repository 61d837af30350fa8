/*
 * Draws a list as a vertical wheel and turns touch into a scroll offset in pixels, where item i is
 * centred at offset i * itemHeight. Drags change the offset directly. On lift a fling may start on
 * the Scroller, and run(), posted to a main-thread handler, steps it each frame, then snaps to the
 * nearest item with a short settle scroll. Only a motion begun by a drag ends with the listener
 * being told. Selections made from code go through moveTo, which clamps the position and sets the
 * offset at once, optionally animated through the same run loop. touchTriggered is what links a
 * drag to the report at its end.
 */
package com.branelix.selector.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.branelix.selector.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of items drawn as String.valueOf(item), the selected one in the middle row.
 * Dragging or flinging turns the wheel; when a user scroll settles on an item the
 * OnItemSelectedListener is told. Selections made from code move the wheel without telling it.
 */
public class WheelPicker extends View implements Runnable {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Length in ms of a settle or an animated selection.
     */
    private static final int SETTLE_DURATION = 250;
    /**
     * Delay between run steps, about one frame at 60 fps.
     */
    private static final int FRAME_DELAY = 16;

    /**
     * run() is posted here, so scroller steps and listener calls happen on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final int itemHeight;
    private final int textColor;
    private final int selectedTextColor;

    private List data = new ArrayList();
    private int visibleItemCount = 5;
    private boolean atmospheric = true;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Item resting in the middle row.
     */
    private int currentItemPosition;
    /**
     * Scroll distance in px; item i rests in the middle row at i * itemHeight.
     */
    private int scrollOffset;
    private float downY;
    private float lastY;
    /**
     * Set once a drag passes the touch slop; the settle that follows reports the item.
     */
    private boolean touchTriggered;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // A row is the text size plus 24 dp of spacing: at density 1 and font scale 1 that is 16 +
        // 24 = 40 px.
        itemHeight = (int) (textSize + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        textColor = ContextCompat.getColor(context, R.color.textColorGray_9d);
        selectedTextColor = ContextCompat.getColor(context, R.color.textColorPrimary);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public List getData() {
        return data;
    }

    /**
     * Keeps the current position, moved onto the last item if the new list is shorter.
     */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        // A running fling or settle is stopped and a pending report dropped, so swapping the list
        // is not reported as a user pick.
        scroller.forceFinished(true);
        touchTriggered = false;
        // For example position 7 with a new 5-item list lands on 4; with an empty list the clamp
        // gives max(0, -1) = 0, so position 0 at offset 0.
        moveTo(currentItemPosition);
        // Layout is requested because the measured width follows the widest item text.
        requestLayout();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * The position is clamped into the data (−1 gives 0) and is current at once; animated only
     * turns the wheel there visibly.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        scroller.forceFinished(true);
        touchTriggered = false;
        int from = scrollOffset;
        // moveTo sets currentItemPosition and the final offset, so the position is current before
        // any animation runs.
        moveTo(position);
        if (animated && from != scrollOffset) {
            // The scroller runs from the old offset to the new one, and the offset is put back to
            // the old value so drawing starts where the wheel was; with rows of 40 px, going from
            // item 0 to item 3 scrolls 120 px over 250 ms.
            scroller.startScroll(0, from, 0, scrollOffset - from, SETTLE_DURATION);
            scrollOffset = from;
            // Any queued step is removed first so only one run loop steps the scroller.
            handler.removeCallbacks(this);
            handler.post(this);
        }
    }

    private void moveTo(int position) {
        // Clamped into the data; with an empty list the result is 0.
        currentItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = currentItemPosition * itemHeight;
        invalidate();
    }

    /**
     * An even count is raised by one so the selected row stays in the middle.
     */
    public void setVisibleItemCount(int count) {
        // For example 4 becomes 5, giving two rows above and two below the middle one.
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    /**
     * Fades the rows toward the top and bottom edges.
     */
    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int maxOffset() {
        // The offset of the last item; 0 for an empty or one-item list.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, (int) paint.measureText(String.valueOf(item)));
        }
        // Width fits the widest item text plus padding; height holds exactly visibleItemCount
        // rows.
        int width = Math.max(textWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        int height = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum puts the baseline
        // where the text's vertical middle falls on centreY.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
        // With 5 visible rows the fade spans 3 rows: a row one height away gets alpha 255 * (1 -
        // 1/3) = 170, and a row 3 heights away gets 0.
        float fadeDistance = itemHeight * (visibleItemCount / 2 + 1);
        // The row nearest the centre is drawn in the selected colour, even while the wheel is
        // between rows.
        int middle = Math.round((float) scrollOffset / itemHeight);
        int half = visibleItemCount / 2 + 1;
        // One extra row past each half is drawn so rows partly scrolled in at the edges appear; i
        // stays within the data.
        for (int i = Math.max(0, middle - half); i <= middle + half && i < data.size(); i++) {
            // Pixel distance from the centre row: item 2 at offset 100 with 40 px rows gives 80 -
            // 100 = -20, drawn 20 px above the centre.
            float distance = i * itemHeight - scrollOffset;
            // setColor also resets the alpha to the colour's own each row, so one row's fade does
            // not carry over to the next.
            paint.setColor(i == middle ? selectedTextColor : textColor);
            if (atmospheric) {
                paint.setAlpha((int) (255 * Math.max(0f, 1 - Math.abs(distance) / fadeDistance)));
            }
            canvas.drawText(String.valueOf(data.get(i)), centerX, baseline + distance, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is declined, so the parent receives it.
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over a vertical drag that starts on the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A fling, settle or queued step in progress stops, so the finger takes the wheel
                // where it is.
                scroller.forceFinished(true);
                handler.removeCallbacks(this);
                downY = event.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so a tap that never passes the slop leaves no
                // report for the settle on lift.
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    touchTriggered = true;
                }
                // Finger up turns later items into the middle row.
                int dy = (int) (lastY - event.getY());
                // dy is truncated to int, and lastY moves by exactly dy so the lost fraction
                // carries into the next move: lastY 100 and y 97.6 give dy 2, lastY 98, with 0.4
                // px left over.
                lastY -= dy;
                // The offset stays within 0 to maxOffset during a drag.
                scrollOffset = Math.max(0, Math.min(scrollOffset + dy, maxOffset()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in px per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                // A finger moving up gives a negative velocity but must raise the offset, hence
                // -velocity; a fling needs a drag past the slop and more than the minimum speed,
                // and stays within 0 to maxOffset.
                if (touchTriggered && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                }
                velocityTracker.recycle();
                velocityTracker = null;
                // run is posted on every lift, so the wheel snaps to a row even when no fling
                // started.
                handler.post(this);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Steps a fling or settle; once the wheel stops between rows it is settled on the nearest item.
     */
    @Override
    public void run() {
        // While the scroller is still moving, the offset follows it and the next step is queued.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
            handler.postDelayed(this, FRAME_DELAY);
            return;
        }
        // With no items there is no row to snap to, so the loop ends.
        if (data.isEmpty()) {
            return;
        }
        // Rounds to the nearest row: with 40 px rows an offset of 70 gives round(1.75) = 2, target
        // 80, and a 10 px settle.
        int position = Math.max(0, Math.min(Math.round((float) scrollOffset / itemHeight), data.size() - 1));
        int target = position * itemHeight;
        if (scrollOffset != target) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SETTLE_DURATION);
            handler.postDelayed(this, FRAME_DELAY);
            return;
        }
        // Reached only when the wheel rests exactly on a row; the position is stored and only a
        // drag-begun motion is reported, once.
        currentItemPosition = position;
        if (touchTriggered) {
            touchTriggered = false;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
