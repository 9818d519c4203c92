/*
 * Search entry page: recommended keywords load once in doAction, and search history reloads on
 * every onResume. Both lists are three-column keyword grids built by tagAdapter and filled by
 * show, which hides a whole block when its list ends up empty. Tapping a keyword, pressing the
 * search button and the keyboard action all go through search, which trims the text and opens
 * SearchResultActivity as a plain keyword search. Clearing history asks the presenter and, on
 * success, empties the history grid.
 */
package cn.sylarel.xinangou.app.purchaser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.request.HistoryRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchHistoryRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchLikeRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.FilterConditionsResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchHistoryResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchLikeResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductAdditional;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchContract;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchPresenter;
import cn.sylarel.xinangou.lib.base.BaseActivity;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;

import java.util.List;

/**
 * 搜索页：历史搜索、猜你想找，输入或点选关键词打开搜索结果
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View, View.OnClickListener {
    private EditText mEtKeyword;
    private View mLlHistory;
    private View mLlLike;
    private TextView mTvLikeTitle;
    /**
     * The history and recommendation grids share one item layout but hold separate lists.
     */
    private QuickRecyclerAdapter<String> mHistoryAdapter;
    private QuickRecyclerAdapter<String> mLikeAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchaser_search;
    }

    @Override
    protected void assignViews() {
        mEtKeyword = findViewById(R.id.tv_bar);
        mLlHistory = findViewById(R.id.ll_history);
        mLlLike = findViewById(R.id.ll_like);
        mTvLikeTitle = findViewById(R.id.tv_purchaser_liketitle);
        mHistoryAdapter = tagAdapter(R.id.tagview_history);
        mLikeAdapter = tagAdapter(R.id.tagview_like);
    }

    // 关键词标签，三列，点一个就搜它
    private QuickRecyclerAdapter<String> tagAdapter(int recyclerId) {
        RecyclerView recyclerView = findViewById(recyclerId);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Each tag binds its own keyword into the click listener, so rebinding a recycled row
        // replaces the listener along with the new item.
        QuickRecyclerAdapter<String> adapter = new QuickRecyclerAdapter<String>(this, R.layout.tag) {
            @Override
            protected void convert(BaseViewHolder holder, final String item, int position) {
                holder.setText(android.R.id.text1, item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped tag is searched as shown; search trims it before launching.
                        search(item);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void registerListeners() {
        findViewById(R.id.iv_purchaser_back).setOnClickListener(this);
        findViewById(R.id.tv_purchaser_doserch).setOnClickListener(this);
        findViewById(R.id.iv_historydelete).setOnClickListener(this);
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter calls this on key down and again on key up: search once a press.
                if (event == null || (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)) {
                    // A soft keyboard action arrives with a null event and searches at once; a
                    // held key has repeat count 1 or more and is ignored.
                    search(v.getText().toString());
                }
                // Returns true on every event, including the skipped key up, so the default
                // handling of the action is always skipped.
                return true;
            }
        });
    }

    @Override
    protected void getExtras(Bundle bundle) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void doAction() {
        // Recommendations load only once per activity instance, unlike history.
        mPresenter.getSearchLikeList(new SearchLikeRequest());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从结果页回来时历史已多了刚搜的词
        mPresenter.getSearchHistoryList(new SearchHistoryRequest());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_purchaser_back:
                finish();
                break;
            case R.id.tv_purchaser_doserch:
                search(mEtKeyword.getText().toString());
                break;
            case R.id.iv_historydelete:
                // The history grid is cleared only after deleteSuccess, not here.
                mPresenter.deleteHistory(new HistoryRequest());
                break;
        }
    }

    private void search(String keyword) {
        // Null, empty and whitespace-only keywords show a toast and open nothing: "  " is refused,
        // while " tea " searches "tea".
        if (keyword == null || keyword.trim().isEmpty()) {
            ToastUtils.showShortToast(this, "请输入搜索关键词");
            return;
        }
        // Type 0 with catId 0 marks a keyword search with no category.
        SearchResultActivity.start(this, keyword.trim(), 0, 0);
    }

    private void show(QuickRecyclerAdapter<String> adapter, View block, List<String> keywords) {
        // adapter.isEmpty is read after replaceAll, so the block's visibility follows the new list
        // and the block hides when nothing is left.
        adapter.replaceAll(keywords);
        block.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getHistorySuccess(SearchHistoryResponse response) {
        // A null response or a missing list is passed on as null.
        show(mHistoryAdapter, mLlHistory, response == null ? null : response.getHistoryKeywords());
    }

    @Override
    public void getHistoryFailed(String msg) {
    }

    @Override
    public void getLikeSuccess(SearchLikeResponse response) {
        // Without a title the header keeps its previous or layout text.
        if (response != null && response.getTitle() != null) {
            mTvLikeTitle.setText(response.getTitle());
        }
        show(mLikeAdapter, mLlLike, response == null ? null : response.getWantToFindKeywords());
    }

    @Override
    public void getLikeFailed(String msg) {
    }

    @Override
    public void deleteSuccess() {
        // Reuses show with no list instead of requesting the history again.
        show(mHistoryAdapter, mLlHistory, null);
    }

    @Override
    public void showProductAdditional(SearchProductAdditional searchProductAdditional) {
    }

    @Override
    public void showFilterConditionsResponse(FilterConditionsResponse filterConditionsResponse) {
    }
}
