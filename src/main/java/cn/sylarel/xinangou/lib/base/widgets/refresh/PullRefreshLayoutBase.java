/*
 * SwipeRefreshLayout whose listener has a second callback, onLoadMore, for subclasses to call when
 * more items should load.
 */
package cn.sylarel.xinangou.lib.base.widgets.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-down refresh around one scrolling child; the listener also hears load-more requests.
 */
public abstract class PullRefreshLayoutBase extends SwipeRefreshLayout {
    /**
     * Shared with subclasses, which call onLoadMore themselves; the swipe reaches only onRefresh.
     */
    protected OnRefreshListener mOnRefreshListener;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public PullRefreshLayoutBase(Context context) {
        this(context, null);
    }

    public PullRefreshLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        // An overload, not an override: it wraps the listener in SwipeRefreshLayout's own type,
        // reading the field at each refresh, and null clears both.
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mOnRefreshListener.onRefresh();
            }
        });
    }
}
