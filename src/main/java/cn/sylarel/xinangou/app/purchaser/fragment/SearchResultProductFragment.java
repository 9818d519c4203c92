/*
 * Runs the product tab of the search results with two presenters. The base presenter pages plain
 * products or shop-merged products. A separately owned SearchPresenter fetches the shop banner
 * data and the filter conditions once, in doAction. Every load shares the single request object
 * mRequest, so keyword, category and the chosen source type carry into each page. load picks the
 * list type from mMerge, and fill routes each reply to the matching adapter and updates whether
 * more pages may follow.
 */
package cn.sylarel.xinangou.app.purchaser.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.activity.SearchResultActivity;
import cn.sylarel.xinangou.app.purchaser.adapter.ProductSourcesAdapter;
import cn.sylarel.xinangou.app.purchaser.adapter.SearchResultPBSAdapter;
import cn.sylarel.xinangou.app.purchaser.adapter.SearchResultProductAdapter;
import cn.sylarel.xinangou.app.purchaser.model.request.FilterConditionsRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.ProductAdditionalRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchProductRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.FilterConditionsResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchHistoryResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchLikeResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductAdditional;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductMergeResponse;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchContract;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchPresenter;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchResultProductContract;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchResultProductPresenter;
import cn.sylarel.xinangou.app.purchaser.widget.BannerLayout;
import cn.sylarel.xinangou.appstub.PropertiesManager;
import cn.sylarel.xinangou.lib.base.BaseFragment;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullRefreshLayoutBase;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果的商品标签：商品列表(两列/一列)或按店铺合并，匹配店铺的横幅，货源类型筛选，滑到底加载下一页
 */
public class SearchResultProductFragment extends BaseFragment<SearchResultProductPresenter>
        implements SearchResultProductContract.View, SearchContract.View, View.OnClickListener {
    /**
     * A reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * BaseFragment does not manage this presenter; this fragment attaches it in assignViews and
     * detaches it in onDestroyView.
     */
    private final SearchPresenter mSearchPresenter = new SearchPresenter();
    /**
     * The one request reused for every page and every filter change; a source type set from the
     * filter grid stays in it until changed again.
     */
    private final SearchProductRequest mRequest = new SearchProductRequest();
    private String mKeyword;
    /**
     * True while results are merged by shop; load reads it, and fill uses it to pick the adapter
     * when a reply is empty.
     */
    private boolean mMerge;
    private RecyclerView mRecyclerView;
    private PullToRefreshLayout mRefreshLayout;
    private GridLayoutManager mGridManager;
    private SearchResultProductAdapter mProductAdapter;
    private SearchResultPBSAdapter mMergeAdapter;
    private ProductSourcesAdapter mSourcesAdapter;
    private TextView mTvTips;
    private BannerLayout mBanner;
    private ImageView mIvArray;
    private View mLlSource;
    private TextView mTvSource;

    @Override
    protected SearchResultProductPresenter initPresenter() {
        return new SearchResultProductPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_searchresult_product;
    }

    @Override
    protected void assignViews(View view) {
        mRecyclerView = view.findViewById(R.id.show_result);
        mRefreshLayout = view.findViewById(R.id.pull_to_refresh);
        mTvTips = view.findViewById(R.id.tv_search_result_product_additional_tips);
        mBanner = view.findViewById(R.id.banner_layout_search_result);
        mIvArray = view.findViewById(R.id.iv_tool_productarray);
        mLlSource = view.findViewById(R.id.ll_productsource);
        mTvSource = view.findViewById(R.id.tv_productsource);
        mGridManager = new GridLayoutManager(mContext, 2);
        // The adapter receives the same grid manager instance that the RecyclerView uses.
        mProductAdapter = new SearchResultProductAdapter(mContext, 0, mGridManager);
        mMergeAdapter = new SearchResultPBSAdapter(mContext);
        mSourcesAdapter = new ProductSourcesAdapter(mContext);
        ((GridView) view.findViewById(R.id.ftl_productsource)).setAdapter(mSourcesAdapter);
        mRecyclerView.setLayoutManager(mGridManager);
        mRecyclerView.setAdapter(mProductAdapter);
        // Attached only after every view field is assigned, because the replies to the doAction
        // requests write to those views.
        mSearchPresenter.attachView(this);
    }

    @Override
    protected void registerListeners() {
        mIvArray.setOnClickListener(this);
        // The screen button and mIvArray both go to onClick, which tells them apart by id.
        getView().findViewById(R.id.tv_tool_productscreen).setOnClickListener(this);
        ((CheckBox) getView().findViewById(R.id.cb_tool_productmerge)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mMerge = isChecked;
                mIvArray.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                // Merged shops use a one-column linear list; leaving merge mode restores the
                // shared grid manager with its last span count.
                mRecyclerView.setLayoutManager(isChecked ? new LinearLayoutManager(mContext) : mGridManager);
                mRecyclerView.setAdapter(isChecked ? mMergeAdapter : mProductAdapter);
                // Changing mode reloads page one, through the presenter call that mMerge now
                // selects.
                load(true);
            }
        });
        ((GridView) getView().findViewById(R.id.ftl_productsource)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 再点已选的货源即取消筛选
                FilterConditionsResponse.ProductSources source = mSourcesAdapter.getItem(position);
                // Example: with type 3 selected, tapping the type 3 entry sets 0 and restores the
                // plain label, while tapping type 5 switches the filter to 5.
                boolean same = mRequest.getProductSourceType() == source.getId();
                mRequest.setProductSourceType(same ? 0 : source.getId());
                mTvSource.setText(same ? "货源类型" : "货源类型：" + source.getName());
                // The source panel closes after any choice.
                mLlSource.setVisibility(View.GONE);
                load(true);
            }
        });
        // Pull-down reloads page one and reaching the end asks for the next page, both in the
        // current mode.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(true);
            }

            @Override
            public void onLoadMore() {
                load(false);
            }
        });
    }

    @Override
    protected void getExtras(Bundle bundle) {
        // Missing arguments become an empty Bundle, which gives an empty keyword and whatever
        // intArg returns for absent keys.
        Bundle args = bundle == null ? new Bundle() : bundle;
        mKeyword = args.getString(SearchResultActivity.KEYWORD, "");
        mRequest.setSearchKeyword(mKeyword);
        mRequest.setKeywordType(SearchResultActivity.intArg(args, SearchResultActivity.KEYWORD_TYPE));
        mRequest.setCatId(SearchResultActivity.intArg(args, SearchResultActivity.CAT_ID));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void doAction() {
        // Banner and filter data are requested once per view, with the same keyword, type and
        // category as the list; the replies arrive in showProductAdditional and
        // showFilterConditionsResponse.
        mSearchPresenter.getSearchProductAdditional(new ProductAdditionalRequest(mKeyword, mRequest.getKeywordType(), mRequest.getCatId()));
        mSearchPresenter.getFilterConditions(new FilterConditionsRequest(mKeyword, mRequest.getKeywordType(), mRequest.getCatId()));
        load(true);
    }

    private void load(boolean refresh) {
        if (mMerge) {
            // refresh is true for page one and false for load-more.
            mPresenter.getResultProductMergeList(refresh, mRequest);
        } else {
            mPresenter.getResultProductList(refresh, mRequest);
        }
    }

    @Override
    public void onDestroyView() {
        // Detached before super so that no later SearchPresenter reply reaches views being torn
        // down.
        mSearchPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tool_productarray) {
            // 两列小图 <-> 一列大图，适配器按列数选布局
            boolean toOne = mGridManager.getSpanCount() == 2;
            // Example: span 2 becomes 1 and the icon becomes ic_big; span 1 becomes 2 and the icon
            // becomes ic_small.
            mGridManager.setSpanCount(toOne ? 1 : 2);
            mIvArray.setImageResource(toOne ? R.drawable.ic_big : R.drawable.ic_small);
            // notifyDataSetChanged makes every visible row bind again under the new span count.
            mProductAdapter.notifyDataSetChanged();
        } else {
            // Any other click comes from the screen button and toggles the source panel.
            mLlSource.setVisibility(mLlSource.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fill(List<?> data, boolean replace) {
        // 切换合并时上一种列表的回复可能还在路上，按数据类型放进对应的适配器
        boolean shops = data == null || data.isEmpty() ? mMerge : data.get(0) instanceof SearchProductMergeResponse.Shops;
        QuickRecyclerAdapter adapter = shops ? mMergeAdapter : mProductAdapter;
        if (replace) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
        // 不满一页说明没有下一页了
        mRefreshLayout.setHasMoreItems(data != null && data.size() >= PAGE_SIZE);
    }

    @Override
    public void replaceData(List<?> data) {
        fill(data, true);
    }

    @Override
    public void addData(List<?> data) {
        fill(data, false);
    }

    @Override
    public void showErrorView() {
        // A failure only stops the refresh indicator; the rows already shown stay.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSuccess() {
    }

    @Override
    public void getMergeSuccess() {
    }

    @Override
    public void showProductAdditional(final SearchProductAdditional additional) {
        // additional is used without a null check, so the reply must not be null.
        final List<SearchProductAdditional.Shop> shops = additional.getShops();
        boolean show = shops != null && !shops.isEmpty();
        mTvTips.setVisibility(show ? View.VISIBLE : View.GONE);
        mBanner.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        // The tips text comes from the string resource, filled with the shop count from the reply.
        mTvTips.setText(getString(R.string.search_product_additional_tips, additional.getShopCnt()));
        List<String> pics = new ArrayList<>();
        // Only head pictures go to the banner; shops is kept so that a tap at position n opens
        // shops.get(n).
        for (SearchProductAdditional.Shop shop : shops) {
            pics.add(shop.getHeadPicUrl());
        }
        mBanner.setViewUrls(pics);
        mBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The target is the SEARCH_SHOP_URL property plus the shop id and the keyword,
                // passed through Uri.encode so spaces and non-ASCII characters survive as a URL
                // parameter.
                Routers.open(PropertiesManager.getInstance().getProperties(mContext, "SEARCH_SHOP_URL")
                        + "&id=" + shops.get(position).getId() + "&keyword=" + Uri.encode(mKeyword), mContext);
            }
        });
    }

    @Override
    public void showFilterConditionsResponse(FilterConditionsResponse response) {
        // The reply is used without a null check, and its sources refill the grid.
        mSourcesAdapter.replaceAll(response.getProductSources());
    }

    /**
     * These SearchContract callbacks do nothing here; this fragment only sends the additional and
     * filter requests.
     */
    @Override
    public void getHistorySuccess(SearchHistoryResponse response) {
    }

    @Override
    public void getHistoryFailed(String msg) {
    }

    @Override
    public void getLikeSuccess(SearchLikeResponse response) {
    }

    @Override
    public void getLikeFailed(String msg) {
    }

    @Override
    public void deleteSuccess() {
    }
}
