/*
 * Shows the store tab of search results on top of BaseListFragment, using the adapter built by
 * createAdapter. One SearchStoreRequest, filled from the arguments, goes with every load.
 * requestData and pull-down ask for page one, while onLoadMore asks for the next page. replaceData
 * and addData call the base class first, then set whether another page may exist.
 */
package cn.sylarel.xinangou.app.purchaser.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.activity.SearchResultActivity;
import cn.sylarel.xinangou.app.purchaser.adapter.SearchResultStoreAdapter;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchStoreRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchStoreResponse;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchResultStoreContract;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchResultStorePresenter;
import cn.sylarel.xinangou.lib.base.BaseListFragment;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullRefreshLayoutBase;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullToRefreshLayout;

import java.util.List;

/**
 * 搜索结果的店铺标签：滑到底加载下一页
 */
public class SearchResultStoreFragment extends BaseListFragment<SearchStoreResponse.Shops, SearchResultStorePresenter>
        implements SearchResultStoreContract.View {
    private static final int PAGE_SIZE = 10;

    /**
     * Built once from the arguments and reused for every page request.
     */
    private final SearchStoreRequest mRequest = new SearchStoreRequest();
    private PullToRefreshLayout mRefreshLayout;

    @Override
    protected SearchResultStorePresenter initPresenter() {
        return new SearchResultStorePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_searchresult_store;
    }

    @Override
    protected QuickRecyclerAdapter<SearchStoreResponse.Shops> createAdapter() {
        return new SearchResultStoreAdapter(mContext);
    }

    @Override
    protected void assignViews(View view) {
        mRefreshLayout = view.findViewById(R.id.pull_to_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.show_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getListAdapter());
    }

    @Override
    protected void registerListeners() {
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down goes through requestData, which asks for the first page.
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                // Passes false, unlike requestData, so this call fetches the following page rather
                // than reloading page one.
                mPresenter.getResultStoreList(false, mRequest);
            }
        });
    }

    @Override
    protected void getExtras(Bundle bundle) {
        // Absent arguments become an empty Bundle, so the keyword falls back to an empty string.
        Bundle args = bundle == null ? new Bundle() : bundle;
        mRequest.setSearchKeyword(args.getString(SearchResultActivity.KEYWORD, ""));
        mRequest.setKeywordType(SearchResultActivity.intArg(args, SearchResultActivity.KEYWORD_TYPE));
        mRequest.setCatId(SearchResultActivity.intArg(args, SearchResultActivity.CAT_ID));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void doAction() {
        requestData(true);
    }

    /**
     * 从第一页重新加载
     */
    @Override
    protected void requestData(boolean needLoading) {
        mPresenter.getResultStoreList(true, mRequest);
    }

    @Override
    public void replaceData(List<?> data) {
        super.replaceData(data);
        // Fewer than PAGE_SIZE shops, or null, ends load-more; for example, 10 shops keep it on
        // and 4 turn it off.
        mRefreshLayout.setHasMoreItems(data != null && data.size() >= PAGE_SIZE);
    }

    @Override
    public void addData(List<?> data) {
        super.addData(data);
        // The same rule applies to appended pages, judged on the new page alone and not on the
        // total.
        mRefreshLayout.setHasMoreItems(data != null && data.size() >= PAGE_SIZE);
    }

    @Override
    public void showErrorView() {
        // A failure only stops the refresh indicator; super is not called.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSuccess() {
    }
}
