/*
 * FrameLayout that, on showEmpty, shows a centred grey "no data" text above the page it wraps.
 */
package cn.sylarel.xinangou.lib.base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * State layer over a page; showEmpty shows the "no data" text in its centre.
 */
public class LoadingLayout extends FrameLayout {
    private TextView mEmptyView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showEmpty() {
        // Created and added on first use only; later calls reuse the same view.
        if (mEmptyView == null) {
            mEmptyView = new TextView(getContext());
            mEmptyView.setText("暂无数据");
            mEmptyView.setTextColor(Color.GRAY);
            // 14 is in sp, the unit setTextSize(float) uses.
            mEmptyView.setTextSize(14);
            addView(mEmptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mEmptyView.setVisibility(VISIBLE);
        // Moving it to the end of the child list draws it over the page content, including views
        // added after it was created.
        mEmptyView.bringToFront();
    }
}
