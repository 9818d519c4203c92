package cn.sylarel.xinangou.lib.base.widgets.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-down refresh; when the child is a RecyclerView, scrolling it to its end asks for the next
 * page once, while more items are expected and no refresh is running.
 */
public class PullToRefreshLayout extends PullRefreshLayoutBase {
    private boolean mHasMoreItems;
    private boolean mLoadMoreSent;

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
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (recyclerView.canScrollVertically(1)) {
                        // Away from the end again (or new rows arrived): the next reach asks again.
                        mLoadMoreSent = false;
                    } else if (dy > 0 && !mLoadMoreSent && mHasMoreItems && !isRefreshing() && mOnRefreshListener != null) {
                        mLoadMoreSent = true;
                        mOnRefreshListener.onLoadMore();
                    }
                }
            });
        }
    }
}
