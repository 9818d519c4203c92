/*
 * Draws a list of strings as a vertical wheel whose middle row is the selected index, and turns
 * drags and flings into a scroll offset. Touch events move mScrollY directly. On release, the
 * Scroller either flings it or settle snaps it, and computeScroll feeds Scroller positions back
 * into mScrollY until settle finds it on a row boundary and commits mValue. setValue jumps without
 * animation or callback, and only settle reports to the listener. clamp keeps mScrollY between 0
 * and (rows - 1) * mItemHeight.
 */
package cn.sylarel.xinangou.app.purchaser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Single-column wheel picker: the displayed values scroll vertically and the one in the middle row
 * is the value. Dragging or flinging settles on a row and reports the change.
 */
public class NumberPickerView extends View {
    /**
     * Number of rows the view asks room for in onMeasure.
     */
    private static final int SHOWN_ROWS = 5;

    private String[] mValues = new String[0];
    private int mValue;
    /** Scroll position in pixels: row i is in the middle at i * mItemHeight. */
    private int mScrollY;
    /**
     * Touch y of the previous event; each move scrolls by the finger's travel since then.
     */
    private float mLastY;
    private final int mItemHeight;
    private final int mMinFlingVelocity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private OnValueChangeListener mOnValueChangeListener;

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(15 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Row height is 2.4 text heights: at a scaled density of 2 the text is 30 px and a row 72
        // px, so onMeasure asks for 360 px.
        mItemHeight = (int) (mPaint.getTextSize() * 2.4f);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mScroller = new Scroller(context);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    /**
     * New values; null means none. The value is kept when still in range, else the last row.
     */
    public void refreshByNewDisplayedValues(String[] values) {
        mValues = values == null ? new String[0] : values;
        // Re-clamps the old index against the new array and resets the scroll position to it.
        setValue(mValue);
    }

    /** Selects a row without telling the listener. */
    public void setValue(int value) {
        // Stops any fling or snap first, so computeScroll cannot later move mScrollY away or call
        // settle and report a change.
        mScroller.forceFinished(true);
        // With an empty array the min gives -1 and the max lifts it to 0, so mValue is 0 when
        // there are no rows.
        mValue = Math.max(0, Math.min(value, mValues.length - 1));
        mScrollY = mValue * mItemHeight;
        invalidate();
    }

    public int getValue() {
        return mValue;
    }

    /** Stops a running scroll and goes back to the current value. */
    public void stopScrolling() {
        setValue(mValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * SHOWN_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // ascent is negative, so this offset moves the baseline down by half the glyph height and
        // centers the text on y.
        float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2;
        // Row nearest the middle right now: mScrollY 100 with 72 px rows gives round(1.39) = 1,
        // which is drawn black even mid-scroll.
        int middle = Math.round(mScrollY / (float) mItemHeight);
        for (int i = 0; i < mValues.length; i++) {
            float y = centerY + i * mItemHeight - mScrollY;
            // Skips rows lying more than one row height outside the view.
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            mPaint.setColor(i == middle ? Color.BLACK : Color.GRAY);
            canvas.drawText(mValues[i] == null ? "" : mValues[i], getWidth() / 2f, y + textOffset, mPaint);
        }
        // The two lines sit one row apart and frame the middle row.
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows there is nothing to scroll, so the touch is not consumed.
        if (mValues.length == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes mLastY - y positive, which scrolls toward later rows.
                mScrollY = clamp(mScrollY + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                // The tracker is recycled at the end of each gesture and obtained anew on the next
                // event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // Velocity is negated because content scrolls opposite to the finger, and
                    // clamp(Integer.MAX_VALUE) yields the last row's offset as maxY. A fling does
                    // not end on a row; computeScroll calls settle when it stops.
                    mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, clamp(Integer.MAX_VALUE));
                    invalidate();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs while drawing; it returns false once the scroller has finished or was forced to
        // finish, so a stopped scroll does nothing here.
        if (mScroller.computeScrollOffset()) {
            mScrollY = clamp(mScroller.getCurrY());
            // On the last step the position is final, so settle either starts a snap or commits
            // the row.
            if (mScroller.isFinished()) {
                settle();
            } else {
                invalidate();
            }
        }
    }

    /** Snaps to the nearest row, then makes it the value and reports a change. */
    private void settle() {
        // With 72 px rows, mScrollY 100 rounds to row 1, so a 200 ms scroll of -28 px starts. When
        // it ends, computeScroll calls settle again, the offset is 72, and row 1 becomes the
        // value.
        int row = Math.round(mScrollY / (float) mItemHeight);
        if (mScrollY != row * mItemHeight) {
            mScroller.startScroll(0, mScrollY, 0, row * mItemHeight - mScrollY, 200);
            invalidate();
            return;
        }
        int old = mValue;
        mValue = row;
        invalidate();
        // Only an actual change of row is reported.
        if (old != row && mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, old, row);
        }
    }

    private int clamp(int scrollY) {
        // The upper bound is the last row's offset; with no rows it is negative and the max pins
        // the result to 0.
        return Math.max(0, Math.min(scrollY, (mValues.length - 1) * mItemHeight));
    }
}
