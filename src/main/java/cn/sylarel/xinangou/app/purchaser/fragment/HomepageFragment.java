/*
 * Runs a purchaser home screen: a header of server-configured sections sits above a recycler list
 * of recommended products, with pull-to-refresh and paging when a scroll stops at the end. The
 * presenter loads a home config, and ConfigSuccess applies it to the header. It then asks for shop
 * specials, standalone shops, product recommendations and the first product page. Their callbacks
 * store each response and re-run Init, which recomputes every section's visibility from the config
 * plus whatever responses have arrived. A "preTimestamp" preference carries the time of the last
 * config load into later product-list requests. The screen also launches a QR scanner and can
 * switch the signed-in account to supplier.
 */
package cn.sylarel.xinangou.app.purchaser.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylarel.android.utils.PreferencesUtils;
import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.activity.QRErrorActivity;
import cn.sylarel.xinangou.app.purchaser.activity.SearchActivity;
import cn.sylarel.xinangou.app.purchaser.adapter.HomepageAdapter;
import cn.sylarel.xinangou.app.purchaser.model.request.HomeConfigRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.ScanQrRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.app.purchaser.model.response.ProdRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.RecommendProductListResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ScanQrResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SpreadResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.StandAloneRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.presenter.HomepageFragmentContract;
import cn.sylarel.xinangou.app.purchaser.presenter.HomepageFragmentPresenter;
import cn.sylarel.xinangou.app.purchaser.views.BestProductView;
import cn.sylarel.xinangou.app.purchaser.views.HomeAdvView;
import cn.sylarel.xinangou.app.purchaser.views.HomeBuyNewsView;
import cn.sylarel.xinangou.app.purchaser.views.HomeCategoryView;
import cn.sylarel.xinangou.app.purchaser.views.HomeProductView;
import cn.sylarel.xinangou.app.purchaser.views.HomeServiceButtonView;
import cn.sylarel.xinangou.app.purchaser.views.HomeSpecialView;
import cn.sylarel.xinangou.app.purchaser.views.HomeStoreView;
import cn.sylarel.xinangou.app.purchaser.views.HomeStorkView;
import cn.sylarel.xinangou.app.purchaser.views.LunboView;
import cn.sylarel.xinangou.app.purchaser.widget.BannerLayout;
import cn.sylarel.xinangou.app.purchaser.widget.MessageImageView;
import cn.sylarel.xinangou.app.purchaser.widget.PurchaserLinearLayoutManager;
import cn.sylarel.xinangou.app.purchaser.widget.simplezxing.CaptureActivity;
import cn.sylarel.xinangou.lib.base.BaseListFragment;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.enums.AccountType;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.utils.ClickUtil;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.base.widgets.LoadingLayout;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullRefreshLayoutBase;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullToRefreshLayout;
import cn.sylarel.xinangou.lib.statistics.AnalyticsManager;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.wequick.small.Small;

/**
 * Acts as the presenter's view contract, so every presenter result lands in one of the callbacks
 * below. It also observes AccountManager between registerListeners and onDestroyView, and receives
 * app-bar offsets to gate pull-to-refresh.
 */
public class HomepageFragment extends BaseListFragment<RecommendProductListResponse, HomepageFragmentPresenter> implements HomepageFragmentContract.View, View.OnClickListener, Observer, AppBarLayout.OnOffsetChangedListener {

    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * These match Android's Activity result codes, so onActivityResult can switch on them directly
     * as constants.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    private RecyclerView mRecycler;
    private PullToRefreshLayout mPullToRefreshLayout;
    private HomepageAdapter mAdapter;
    private TextView mTvBar;

    private MessageImageView mIvHomepageMessage;
    private ImageView mIvHomepageQr;
    private LinearLayout mLlHHomepagebar;
    private LinearLayout mLlYoulike, mLlHeaderHomepagebar;

    private LoadingLayout mLoadingLayout;
    private RelativeLayout mLlHomepageBar;
    private RecyclerView mRlRecycler;
    private BannerLayout mBanner;
    private FrameLayout mActivityMain;
    private TextView mIdentity;
    private TextView mReqInfo;
    private AppBarLayout appbarLayout;
    private int mMaxScrollSize;

    private HomeServiceButtonView mHomeServiceButtonView;
    private HomeBuyNewsView mHomeBuyNewsView;
    private HomeAdvView mHomeAdvView;
    private HomeStorkView mHomeStorkView;
    private LunboView mLunboView;
    private BestProductView mBestProductView;
    private HomeSpecialView mHomeSpecialView;
    private HomeStoreView mHomeStoreView;
    private HomeCategoryView mHomeCategoryView;
    private HomeProductView mHomeProductView;

    /**
     * Starts as an empty response rather than null, so Init can test it before any page arrives;
     * replaceDatas swaps it out and addDatas appends into its product list.
     */
    RecommendProductListResponse mProductListResponse = new RecommendProductListResponse();

    private String preTimestamp;
    private SpreadResponse mSpreadResponse;
    /**
     * Each of these stays null until its presenter callback accepts a non-empty response, and Init
     * hides the matching section while it is null.
     */
    private ShopRecmdResponse mShopRecmdResponse;
    private StandAloneRecmdResponse mStandAloneRecmdResponse;
    private ProdRecmdResponse mProdRecmdResponse;
    BannerLayout mBannerLayout;

    /**
     * Null until the first successful config load; while it is null, Init changes no section
     * visibility and setHeaderView gives the banner a single empty URL.
     */
    private HomePageConfigV4 mHomePageConfig;

    /**
     * One request object is reused for every config load, on first show, pull-to-refresh and each
     * time the hidden state changes.
     */
    private HomeConfigRequest mRequest = new HomeConfigRequest();
    /**
     * Reused across scans; onActivityResult overwrites its QR text before each presenter call.
     */
    private ScanQrRequest mQrRequest = new ScanQrRequest();
    /**
     * Debounces the identity-switch text so a rapid second tap does not start another account
     * change.
     */
    ClickUtil clickutil = new ClickUtil();

    private int mDistanceY;
    /**
     * Written on every scroll by onScrolled and read only when scrolling settles, so paging fires
     * once per fling rather than on every scroll frame.
     */
    private boolean mLastItemVisible = false;

    @Override
    protected HomepageFragmentPresenter initPresenter() {
        return new HomepageFragmentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_homepage;
    }

    private void assignViews() {

    }

    @Override
    protected void assignViews(View view) {
        // The app bar drives onOffsetChanged, which turns pull-to-refresh on only at full
        // expansion, so a pull cannot fight the collapsing toolbar.
        appbarLayout = view.findViewById(R.id.store_appbar);
        mCollapsingToolbarLayout = view.findViewById(R.id.store_collapsing);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();
        if (appbarLayout != null) {
            appbarLayout.addOnOffsetChangedListener(this);
        }

        mIdentity = view.findViewById(R.id.tv_changeidentity);
        mReqInfo = view.findViewById(R.id.tv_reqinfo);

        mPullToRefreshLayout = view.findViewById(R.id.pull_to_refresh);
        mRecycler = view.findViewById(R.id.rl_recycler);
        mLlHomepageBar = view.findViewById(R.id.ll_homepagebar);
        mTvBar = view.findViewById(R.id.tv_bar);
        mActivityMain = view.findViewById(R.id.activity_main);
        mIvHomepageMessage = view.findViewById(R.id.iv_homepage_message);
        mIvHomepageQr = view.findViewById(R.id.iv_homepage_qr);
        mLoadingLayout = view.findViewById(R.id.loading);

        // This adapter starts with no product data; replaceDatas later replaces it with one built
        // from the first page.
        mAdapter = new HomepageAdapter(getContext());
        final PurchaserLinearLayoutManager purchaserLinearLayoutManager = new PurchaserLinearLayoutManager(getContext(), 2);
        mRecycler.setLayoutManager(purchaserLinearLayoutManager);
        mRecycler.setAdapter(mAdapter);

        // Must run after mAdapter is assigned because it attaches the header to it; at this point
        // no config has loaded yet, so the banner starts with one empty URL.
        setHeaderView(mRecycler);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.requestFocus();
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Loads the next page using the stored preference timestamp and an empty second
                // timestamp, unlike the first page, which ConfigSuccess requests with a fresh
                // timestamp.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && mLastItemVisible) {
                    mPresenter.getRecommendProductList(false, PreferencesUtils.getString(getContext(), "preTimestamp"), "");
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int lastVisibleItem = purchaserLinearLayoutManager.findLastVisibleItemPosition();
                // True only when the last adapter position is on screen and the list has more
                // items than attached children. With 20 items, 8 children and last visible
                // position 19, it gives true; with 5 items all on screen it gives false, so a list
                // that fits the screen never pages.
                mLastItemVisible = purchaserLinearLayoutManager.getChildCount() > 0 && lastVisibleItem >= purchaserLinearLayoutManager.getItemCount() - 1 && purchaserLinearLayoutManager.getItemCount() > purchaserLinearLayoutManager.getChildCount();
            }
        });

        // Refresh reloads the whole config, which in turn re-requests every section and the first
        // product page; load-more asks for another page with both timestamps empty.
        mPullToRefreshLayout.setHasMoreItems(true);
        mPullToRefreshLayout.setEnabled(true);
        mPullToRefreshLayout.setOnRefreshListener(new PullRefreshLayoutBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mPresenter.getHomeConfig(mRequest, true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getRecommendProductList(false, "", "");
            }
        });
    }

    @Override
    protected void registerListeners() {
        // The fragment itself handles the search bar, QR icon and identity switch in onClick,
        // while the message icon gets its own listener that logs an event and routes to the
        // message category.
        mTvBar.setOnClickListener(this);
        mIvHomepageQr.setOnClickListener(this);
        mIdentity.setOnClickListener(this);
        mIvHomepageMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.onEvent(getActivity(), "c_message");
                Routers.open("sylarel://messageCategory", getActivity());
            }
        });
        // Paired with removeObserver in onDestroyView; update is empty, so account changes have no
        // effect on this screen yet.
        AccountManager.getInstance().addObserver(this);
    }

    @Override
    protected QuickRecyclerAdapter<RecommendProductListResponse> createAdapter() {
        // The base list adapter is not used; this fragment builds and swaps its own
        // HomepageAdapter instead.
        return null;
    }

    @Override
    protected void requestData(final boolean needLoading) {
        // needLoading is passed through to the presenter, which hands it back in ConfigSuccess.
        mPresenter.getHomeConfig(mRequest, needLoading);
    }

    @Override
    protected void getExtras(Bundle args) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void doAction() {
        // The first load shows the loading state.
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        // Removed before the superclass tears down the view, so AccountManager no longer holds
        // this fragment once its views are gone.
        AccountManager.getInstance().removeObserver(this);
        super.onDestroyView();
    }

    private void setHeaderView(RecyclerView view) {
        // Inflates a fresh header, attaches it to the current adapter and rebinds every section
        // field to the new header's views, so earlier section references are replaced each time
        // this runs.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_purchaser_header, view, false);
        mAdapter.setHeaderView(header);
        List<String> images = new ArrayList<>();
        mBannerLayout = header.findViewById(R.id.banner);
        // Builds one banner URL per ad picture when the config has ads. Otherwise it uses a single
        // empty string, so the banner always receives at least one entry; for example, a null
        // config yields [""].
        if (mHomePageConfig != null) {
            if (mHomePageConfig.getAdvInfo() != null && mHomePageConfig.getAdvInfo().size() > 0) {
                for (int i = 0; i < mHomePageConfig.getAdvInfo().size(); i++) {
                    images.add(mHomePageConfig.getAdvInfo().get(i).getPic());
                }
                mBannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        AnalyticsManager.onEvent(getActivity(), "c_indexbanner");
                        // Reports the click with the fixed code 2001 and the clicked ad's id, then
                        // opens that ad's URL; the position indexes the same ad list the pictures
                        // were built from.
                        AdvManager.getInstance().uploadTrackInfo(String.valueOf(2001), mHomePageConfig.getAdvInfo().get(position).getId());
                        Routers.open(mHomePageConfig.getAdvInfo().get(position).getUrl(), getActivity());
                    }
                });
            } else {
                images.add("");
            }
        } else {
            images.add("");
        }
        mBannerLayout.setAspectRatio(3.0f);
        mBannerLayout.setViewUrls(images);

        mLlYoulike = header.findViewById(R.id.ll_youlike);
        mLlHeaderHomepagebar = header.findViewById(R.id.ll_homepagebar);

        mHomeServiceButtonView = header.findViewById(R.id.v_service);
        mHomeBuyNewsView = header.findViewById(R.id.v_buynews);
        mHomeAdvView = header.findViewById(R.id.v_adv);
        mHomeStorkView = header.findViewById(R.id.v_stork);
        mLunboView = header.findViewById(R.id.v_lunbo);
        mBestProductView = header.findViewById(R.id.v_best);
        mHomeSpecialView = header.findViewById(R.id.v_special);
        mHomeStoreView = header.findViewById(R.id.v_store);
        mHomeCategoryView = header.findViewById(R.id.v_category);
        mHomeProductView = header.findViewById(R.id.v_product);

        // Init runs only after all section fields above are assigned, because it calls methods on
        // them.
        Init();
        mRecycler.scrollTo(0, 0);
    }

    /**
     * Rebuilds header visibility from the config and the stored recommendation responses, and
     * hands each shown section its data. It runs after the header is built and again after each
     * recommendation callback, so sections appear as their data arrives.
     */
    public void Init() {
        if (mHomePageConfig != null) {
            if (mHomePageConfig.getAdvInfo() != null && mHomePageConfig.getAdvInfo().size() != 0) {
                mBannerLayout.setVisibility(View.VISIBLE);
            } else {
                mBannerLayout.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getFuncBarInfo() != null && mHomePageConfig.getFuncBarInfo().size() != 0) {
                if (mHomeServiceButtonView != null) {
                    mLlHeaderHomepagebar.setVisibility(View.VISIBLE);
                    mHomeServiceButtonView.setVisibility(View.VISIBLE);
                    mHomeServiceButtonView.setHomePageConfig(mHomePageConfig);
                }
            } else {
                mLlHeaderHomepagebar.setVisibility(View.GONE);
                mHomeServiceButtonView.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getYcbBuyNews() != null && mHomePageConfig.getYcbBuyNews().getNews().size() != 0) {
                if (mHomeBuyNewsView != null) {
                    mHomeBuyNewsView.setVisibility(View.VISIBLE);
                    mHomeBuyNewsView.setHomePageConfig(mHomePageConfig);
                }
            } else {
                mHomeBuyNewsView.setVisibility(View.GONE);
            }

            // The ad section shows if either the gold or the special ad list has entries, and
            // hides only when both are null or empty.
            if ((mHomePageConfig.getGoldAdvInfo() == null || mHomePageConfig.getGoldAdvInfo().size() == 0)
                    && (mHomePageConfig.getSpecialAdvInfo() == null || mHomePageConfig.getSpecialAdvInfo().size() == 0)) {
                mHomeAdvView.setVisibility(View.GONE);
            } else {
                mHomeAdvView.setVisibility(View.VISIBLE);
                mHomeAdvView.setHomePageConfig(mHomePageConfig);
            }

            if (mHomePageConfig.getTopCategory() != null && mHomePageConfig.getTopCategory().size() != 0) {
                mHomeCategoryView.setVisibility(View.VISIBLE);
                mHomeCategoryView.setHomePageConfig(mHomePageConfig);
            } else {
                mHomeCategoryView.setVisibility(View.GONE);
            }


            // Unlike the ad section, this one needs all three lists non-empty. With 3 hot-shop
            // ads, 0 low-price ads and 2 tbzg ads, it is hidden.
            if ((mHomePageConfig.getHotShopAdv() == null || mHomePageConfig.getHotShopAdv().size() == 0) || (mHomePageConfig.getLowPriceStockAdv() == null || mHomePageConfig.getLowPriceStockAdv().size() == 0) || (mHomePageConfig.getTbzgAdv() == null || mHomePageConfig.getTbzgAdv().size() == 0)) {
                mHomeStorkView.setVisibility(View.GONE);
            } else {
                mHomeStorkView.setVisibility(View.VISIBLE);
                mHomeStorkView.setHomePageConfig(mHomePageConfig);
            }

            if (mHomePageConfig.getLunboAdv() != null && mHomePageConfig.getLunboAdv().size() != 0) {
                mLunboView.setVisibility(View.VISIBLE);
                mLunboView.setHomePageConfig(mHomePageConfig);
            } else {
                mLunboView.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getBestProductsAdv() != null && mHomePageConfig.getBestProductsAdv().size() != 0) {
                mBestProductView.setVisibility(View.VISIBLE);
                mBestProductView.setHomePageConfig(mHomePageConfig);
            } else {
                mBestProductView.setVisibility(View.GONE);
            }

            // Needs the flag present and not "0", plus a stored response. With a flag of "1"
            // before getSuccessRecmd has stored anything, the section stays hidden until that
            // callback re-runs Init.
            if (mHomePageConfig.getShopSpecial() != null && !mHomePageConfig.getShopSpecial().equals("0") && mShopRecmdResponse != null) {
                mHomeSpecialView.setVisibility(View.VISIBLE);
                mHomeSpecialView.setHomePageConfig(mShopRecmdResponse);
            } else {
                mHomeSpecialView.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getShopRecmd() != null && !mHomePageConfig.getShopRecmd().equals("0") && mStandAloneRecmdResponse != null) {
                mHomeStoreView.setVisibility(View.VISIBLE);
                mHomeStoreView.setHomePageConfig(mStandAloneRecmdResponse);
            } else {
                mHomeStoreView.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getProductSpecial() != null && !mHomePageConfig.getProductSpecial().equals("0") && mProdRecmdResponse != null) {
                mHomeProductView.setVisibility(View.VISIBLE);
                mHomeProductView.setHomePageConfig(mProdRecmdResponse);
            } else {
                mHomeProductView.setVisibility(View.GONE);
            }

            // Only the exact string "1" enables guess-you-like, and even then it shows only once
            // at least one product has loaded.
            if ("1".equals(mHomePageConfig.getGuessYouLike())) {
                if (mProductListResponse != null && mProductListResponse.getProducts() != null && mProductListResponse.getProducts().size() > 0) {
                    mLlYoulike.setVisibility(View.VISIBLE);
                } else {
                    mLlYoulike.setVisibility(View.GONE);
                }
            } else {
                mLlYoulike.setVisibility(View.GONE);
            }
        }

        mDistanceY = 0;
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs, so each click is tested against every
        // id.
        if (v.getId() == R.id.tv_bar) {
            AnalyticsManager.onEvent(getActivity(), "c_indexsearch");
            SearchActivity.start(getContext());
        }
        if (v.getId() == R.id.ll_homepagebar) {

        }
        if (v.getId() == R.id.iv_homepage_qr) {
            // Starts the scanner for a result; onActivityResult matches this same request code.
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 61680);
        }

        if (v.getId() == R.id.tv_changeidentity) {
            // Shows a progress dialog and asks AccountManager to switch to the supplier account
            // type; the dialog is dismissed on success or error.
            if (!clickutil.isFastClick()) {
                showProgressDialog("身份切换中");
                mIdentity.setClickable(true);
                AnalyticsManager.onEvent(getActivity(), "c_home_switch");
                AccountManager.getInstance().changeAccountType(AccountType.SUPPLIER, "2").subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        dismissProgressDialog();
                        Logger.d("身份切换成功");
                        // On success, starts the main/home page in a new task that clears the old
                        // one, records the change with AccountManager and finishes the current
                        // activity.
                        Intent intent = Small.getIntentOfUri("main/home", getActivity());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        AccountManager.getInstance().saveChange(true);
                        getActivity().finish();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion and error both leave the identity text clickable again, so a
                        // failed switch can be retried.
                        mIdentity.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                        mIdentity.setClickable(true);
                    }
                });
            }
        }
    }

    private void call(String callType) {
        String phone = "12312341234";
        if (phone != null && phone.trim().length() > 0) {
            Intent intent = new Intent(callType, Uri.parse("tel:" + phone.trim()));
            startActivity(intent);
        } else {
            ToastUtils.showShortToast(getActivity(), "号码为空");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDistanceY = 0;
        if (mPresenter != null) {
            requestData(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled. A successful scan sends the "SCAN_RESULT"
        // text to the presenter; a cancel shows that extra as a toast when an intent came back.
        switch (requestCode) {
            case 61680:
                switch (resultCode) {
                    case RESULT_OK:
                        mQrRequest.setQrOriginStr(data.getStringExtra("SCAN_RESULT"));
                        mPresenter.getScanQrResult(mQrRequest);
                        break;
                    case RESULT_CANCELED:
                        if (data != null) {
                            ToastUtils.showShortToast(getContext(), data.getStringExtra("SCAN_RESULT"));
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handlerRouter(String url) {

    }

    @Override
    public void getFailed(String msg) {
        // A failure only stops the refresh animation and leaves the previously shown content in
        // place.
        onRefreshComplete();
    }

    @Override
    public void ConfigSuccess(HomePageConfigV4 response, boolean needLoading) {
        onRefreshComplete();
        if (response == null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.showEmpty();
            mLlHeaderHomepagebar.setVisibility(View.GONE);
        } else {

            mLoadingLayout.setVisibility(View.GONE);
            mHomePageConfig = response;
            mReqInfo.setVisibility(View.VISIBLE);
            mReqInfo.setText("");
            if (mHomePageConfig.getYcbRegInfo() != null) {
            }
            if (response.getAdvInfo() == null || response.getAdvInfo().size() == 0) {
                mBannerLayout.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getFuncBarInfo() != null && mHomePageConfig.getFuncBarInfo().size() != 0) {
                if (mHomeServiceButtonView != null) {
                    mLlHeaderHomepagebar.setVisibility(View.VISIBLE);
                    mHomeServiceButtonView.setVisibility(View.VISIBLE);
                    mHomeServiceButtonView.setHomePageConfig(mHomePageConfig);
                }
            } else {
                mLlHeaderHomepagebar.setVisibility(View.GONE);
                mHomeServiceButtonView.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getTopCategory() != null && mHomePageConfig.getTopCategory().size() != 0) {
                mHomeCategoryView.setVisibility(View.VISIBLE);
                mHomeCategoryView.setHomePageConfig(mHomePageConfig);
            } else {
                mHomeCategoryView.setVisibility(View.GONE);
            }

            // The section is shown at once and its data is requested; getSuccessRecmd later stores
            // the response and re-runs Init.
            if (mHomePageConfig.getShopSpecial() != null && !mHomePageConfig.getShopSpecial().equals("0")) {
                mHomeSpecialView.setVisibility(View.VISIBLE);
                mPresenter.getRecmd();
            } else {
                mHomeSpecialView.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getShopRecmd() != null && !mHomePageConfig.getShopRecmd().equals("0")) {
                mHomeStoreView.setVisibility(View.VISIBLE);
                mPresenter.getShopStandAloneRecmd();
            } else {
                mHomeStoreView.setVisibility(View.GONE);
            }

            if (mHomePageConfig.getProductSpecial() != null && !mHomePageConfig.getProductSpecial().equals("0")) {
                mHomeProductView.setVisibility(View.VISIBLE);
                mPresenter.getProdRecmd();
            } else {
                mHomeProductView.setVisibility(View.GONE);
            }

            // The old preference is read before the new time is written, so the request gets both.
            // If the stored value is "1000" and now is 5000 ms, the call is (true, "5000",
            // "1000"), and "5000" is stored afterwards.
            String timestamp = getTime();
            mPresenter.getRecommendProductList(true, timestamp, PreferencesUtils.getString(getContext(), "preTimestamp"));
            PreferencesUtils.putString(getContext(), "preTimestamp", timestamp);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getSuccessSpread(SpreadResponse response) {
        // Stores the response and chains a shop-special request, whose result arrives in
        // getSuccessRecmd.
        mSpreadResponse = response;
        mPresenter.getRecmd();
    }

    @Override
    public void getSuccessRecmd(ShopRecmdResponse response) {
        // Only a response with at least one special is kept; a null or empty response leaves any
        // earlier stored response and visibility unchanged.
        if (response != null && response.getSpecial() != null && response.getSpecial().size() > 0) {
            mShopRecmdResponse = response;
            mHomeSpecialView.setHomePageConfig(mShopRecmdResponse);
            Init();
        }

    }

    @Override
    public void QrResult(ScanQrResponse response) {
        // A non-empty jump URL is routed directly. Otherwise the error page opens with the
        // response's tip, or a null tip when there was no response.
        if (response != null && !TextUtils.isEmpty(response.getJumpUrl())) {
            Routers.open(response.getJumpUrl(), getContext());
        } else {
            Intent intent = new Intent(getActivity(), QRErrorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("tip", response != null ? response.getTip() : null);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @Override
    public void getSuccessRecommendProductList(RecommendProductListResponse response) {

    }

    @Override
    public void getSuccessStandAloneRecmd(StandAloneRecmdResponse response) {
        // Same acceptance rule as getSuccessRecmd: only a non-empty standalone-shop list replaces
        // the stored response and re-runs Init.
        if (response != null && response.getShopAlone() != null && response.getShopAlone().size() > 0) {
            mStandAloneRecmdResponse = response;
            mHomeStoreView.setHomePageConfig(mStandAloneRecmdResponse);
            Init();
        }
    }

    @Override
    public void getSuccessProdRecmd(ProdRecmdResponse response) {
        // Same rule for product recommendations: only a non-empty list is stored and triggers
        // Init.
        if (response != null && response.getProdcmds() != null && response.getProdcmds().size() > 0) {
            mProdRecmdResponse = response;
            mHomeProductView.setHomePageConfig(mProdRecmdResponse);
            Init();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-play stops whenever the fragment pauses; onResume decides whether it restarts.
        mBannerLayout.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only with more than one banner item while visible; a banner fed the single
        // empty URL stays still.
        if (mBannerLayout.getItemCount() > 1 && !isHidden()) {
            mBannerLayout.startAutoPlay();
        }
    }

    @Override
    public void onRefreshComplete() {
        // Ends the pull-to-refresh animation; both config success and failure call it, so the
        // spinner never stays up after a config response.
        mPullToRefreshLayout.setRefreshing(false);
    }

    public String getTime() {
        // Milliseconds since the epoch as a string; ConfigSuccess sends it and also stores it as
        // "preTimestamp".
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void replaceDatas(RecommendProductListResponse data) {
        // Replaces the whole product set, sets guess-you-like visibility from it and builds a new
        // adapter around the data.
        mProductListResponse = data;
        if (mProductListResponse != null && mProductListResponse.getProducts() != null && mProductListResponse.getProducts().size() != 0) {
            mLlYoulike.setVisibility(View.VISIBLE);
        } else {
            mLlYoulike.setVisibility(View.GONE);
        }
        mAdapter = new HomepageAdapter(getContext(), data);
        mRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // A newly built adapter may have no header; in that case the header is rebuilt and
        // rebound, which also re-runs Init against the current config.
        if (mAdapter.getHeaderView() == null) {
            setHeaderView(mRecycler);
        }
    }

    @Override
    public void addDatas(RecommendProductListResponse data) {
        // Appends into the product list held by mProductListResponse, which must already be
        // non-null. With 10 existing and 5 new products, it notifies positions 11 through 15.
        int oldSize = mProductListResponse.getProducts().size();
        for (int i = 0; i < data.getProducts().size(); i++) {
            mProductListResponse.getProducts().add(data.getProducts().get(i));
        }
        // the header holds position 0, so the new rows start at oldSize + 1
        mAdapter.notifyItemRangeInserted(oldSize + 1, data.getProducts().size());
    }

    // Pull-to-refresh is only enabled while the app bar is fully expanded.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mPullToRefreshLayout != null) {
            // Logs every offset change together with the bar's scroll range and height.
            Log.e("homepageconfig", "-------->off:" + verticalOffset + "  ScrollRange:" + appBarLayout.getTotalScrollRange() + "  height:" + appBarLayout.getHeight());
            // An offset of 0 means the bar is fully expanded; any collapse gives a negative offset
            // and disables pulling.
            if (verticalOffset == 0) {
                mPullToRefreshLayout.setEnabled(true);
            } else {
                mPullToRefreshLayout.setEnabled(false);
            }
        }
    }


    /**
     * 是否滑动到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // Returns false for null. Otherwise it returns true when the visible extent plus the
        // scroll offset reaches the total range; for example, 800 + 1200 >= 2000 gives true.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 是否滑动到顶部，第一条节点是否显示出来
     */
    public static boolean isSlideToTop(RecyclerView recyclerView) {
        // Treats an offset of 0 or less as the top. It calls the recycler directly, so the caller
        // must pass a non-null view.
        if (recyclerView.computeVerticalScrollOffset() <= 0) {
            return true;
        }
        return false;
    }
}
