/*
 * Adds list handling to BaseFragment: the adapter is created on demand and receives IListView's
 * data calls, replacing the whole list or appending a page. showErrorView and onRefreshComplete do
 * nothing here and are left for subclasses to override.
 */
package cn.sylarel.xinangou.lib.base;

import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;

import java.util.List;

/**
 * A fragment whose page is a list: the adapter from createAdapter takes the pages that
 * requestData loads.
 */
public abstract class BaseListFragment<T, P extends BasePresenter> extends BaseFragment<P> implements IListView {
    private QuickRecyclerAdapter<T> mListAdapter;

    protected abstract QuickRecyclerAdapter<T> createAdapter();

    protected abstract void requestData(boolean needLoading);

    protected QuickRecyclerAdapter<T> getListAdapter() {
        // createAdapter runs once if it returns non-null; a null result is asked for again on the
        // next call, and data calls are ignored meanwhile.
        if (mListAdapter == null) {
            mListAdapter = createAdapter();
        }
        return mListAdapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void replaceData(List<?> data) {
        if (getListAdapter() != null) {
            getListAdapter().replaceAll((List<T>) data);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addData(List<?> data) {
        if (getListAdapter() != null) {
            getListAdapter().addAll((List<T>) data);
        }
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void onRefreshComplete() {
    }
}
