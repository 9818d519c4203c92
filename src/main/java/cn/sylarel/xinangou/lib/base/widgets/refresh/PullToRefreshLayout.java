package cn.sylarel.xinangou.lib.base.widgets.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pull-down refresh and pull-up load-more: when the child is a RecyclerView, a drag upward that
 * starts with the list already at its end asks for the next page once per gesture, while more
 * items are expected and no refresh is running. Reaching the end by scrolling does not ask.
 */
public class PullToRefreshLayout extends PullRefreshLayoutBase {
    private boolean mHasMoreItems;
    private RecyclerView mList;
    private float mDownY;
    private boolean mPullUpArmed;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        mHasMoreItems = hasMoreItems;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            mList = (RecyclerView) child;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPullUpArmed = mList != null && !mList.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPullUpArmed
                && mDownY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mPullUpArmed = false;
            if (mHasMoreItems && !isRefreshing() && mOnRefreshListener != null) {
                mOnRefreshListener.onLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
