/*
 * ViewGroup that places icons left to right in rows. setImages makes one fixed-height ImageView
 * per icon and lets Glide fill it. onMeasure and onLayout use the same wrapping rule, so the rows
 * measured are the rows laid out, stacked with the spacing between them.
 */
package cn.sylarel.xinangou.lib.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sylarel.xinangou.lib.base.model.BadgesIcon;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Small badge icons laid out left to right, wrapping to a new row when a row is full.
 */
public class FlowIconLayout extends ViewGroup {
    private final int mIconHeight;
    private final int mSpacing;

    public FlowIconLayout(Context context) {
        this(context, null);
    }

    public FlowIconLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowIconLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are dp converted to pixels: at density 3 an icon is 48 px tall and the gap is 12
        // px.
        float density = getResources().getDisplayMetrics().density;
        mIconHeight = (int) (16 * density);
        mSpacing = (int) (4 * density);
    }

    /**
     * Replaces the icons; null or an empty list clears them.
     */
    public void setImages(List<BadgesIcon> icons) {
        removeAllViews();
        if (icons == null) {
            return;
        }
        for (BadgesIcon icon : icons) {
            ImageView imageView = new ImageView(getContext());
            // With the height fixed and the width wrapping, adjustViewBounds lets each icon take a
            // width that keeps its picture's aspect ratio.
            imageView.setAdjustViewBounds(true);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, mIconHeight));
            Glide.with(getContext()).load(icon.getIcon()).into(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width means no limit, so every icon goes in one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int usedWidth = 0;
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A row breaks only when it already holds an icon, so an icon wider than the row still
            // gets a row of its own. With 100 px free, 12 px gaps and 40 px icons the row widths
            // go 40, then 92, then 144, which is over 100, so the third icon wraps: two rows and a
            // used width of 92.
            if (rowWidth > 0 && rowWidth + mSpacing + w > maxWidth) {
                height += rowHeight + mSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? mSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        // Adds the last row, which the loop never closes; with no visible child the height is only
        // the padding.
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous icon, so this is the test from
            // onMeasure counted from the content edge.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
