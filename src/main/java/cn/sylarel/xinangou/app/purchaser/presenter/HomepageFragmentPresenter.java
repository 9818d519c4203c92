/*
 * Drives the home page: each public method builds parameters through ParamsManager.composeParams
 * with a method-name string and calls one ApiService endpoint. The reply then goes through the
 * SchedulersCompat transformer and HttpResultFunc before a BaseSubscriber hands the payload to a
 * view callback. Every failure path calls BaseSubscriber.onError first and then mView.getFailed
 * with the exception message, which may be null. The methods are independent and may run in any
 * order, but the product list keeps its page counter in a field, so overlapping list calls all
 * change the same counter.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.request.HomeConfigRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.ScanQrRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.ShopRecmdRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.SpreadRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.app.purchaser.model.response.ProdRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.RecommendProductListResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ScanQrResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SpreadResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.StandAloneRecmdResponse;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Each method fires one request and forwards the result to the view. Only the recommended product
 * list keeps state between calls, in mPageNo.
 */
public class HomepageFragmentPresenter extends BasePresenter<HomepageFragmentContract.View> implements HomepageFragmentContract.Presenter {

    private int mStatus;
    /**
     * Page number of the last recommended-list request: 1 before any call, reset to 1 on refresh
     * and raised before each load-more, so the first load-more after construction asks for page 2.
     */
    private int mPageNo = 1;
    /**
     * Fixed page size sent with every recommended-list request; nothing here changes it.
     */
    private int mPageSize = 10;
    /**
     * Mode of the most recent getRecommendProductList call; the response callbacks read their own
     * captured isRefresh, not this field.
     */
    private boolean mIsRefresh = false;
    /**
     * ApiService proxy from HttpClientManager, created with the presenter and shared by every
     * request.
     */
    private ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    @Override
    public void getHomeConfig(HomeConfigRequest request, final boolean isRefresh) {
        // The config request object goes to composeParams with "1.0" as a third argument, as the
        // list request does; the shop recommendation calls pass "2.0".
        Map<String, Object> params = ParamsManager.composeParams("mtop.index.getConfig", request, "1.0");
        Observable<HttpResult<HomePageConfigV4>> myResponseObservable = mApiService.getHomeConfig(params);
        addSubscribe(myResponseObservable
                .compose(SchedulersCompat.<HttpResult<HomePageConfigV4>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<HomePageConfigV4>())
                .subscribe(new BaseSubscriber<HomePageConfigV4>() {
                    @Override
                    public void onNext(HomePageConfigV4 myResponse) {
                        // isRefresh is final so this callback can return the caller's flag
                        // together with the config.
                        mView.ConfigSuccess(myResponse, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first, so the base subscriber's handling happens
                        // before the view shows the failure.
                        mView.getFailed(e.getMessage());
                    }

                })
        );
    }

    @Override
    public void getSpread() {
        // A new SpreadRequest is sent as constructed, with no fields set here.
        SpreadRequest request = new SpreadRequest();
        Map<String, Object> params = ParamsManager.composeParams("mtop.spread.rec", request);
        Observable<HttpResult<SpreadResponse>> spreadObservable = mApiService.getSpread(params);
        addSubscribe(spreadObservable
                .compose(SchedulersCompat.<HttpResult<SpreadResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<SpreadResponse>())
                .subscribe(new BaseSubscriber<SpreadResponse>() {
                    @Override
                    public void onNext(SpreadResponse myResponse) {
                        // The spread payload goes to the view as received, with no check here for
                        // null or empty content.
                        mView.getSuccessSpread(myResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailed(e.getMessage());
                    }
                })
        );
    }

    @Override
    public void getRecmd() {
        // getRecmd, getShopStandAloneRecmd and getProdRecmd all send a fresh ShopRecmdRequest and
        // differ only in method name, endpoint and response type.
        ShopRecmdRequest request = new ShopRecmdRequest();
        Map<String, Object> params = ParamsManager.composeParams("mtop.shop.store.getShopRecmdList", request, "2.0");
        Observable<HttpResult<ShopRecmdResponse>> shopRecmdObservable = mApiService.getShopRecmdList(params);
        addSubscribe(shopRecmdObservable
                .compose(SchedulersCompat.<HttpResult<ShopRecmdResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<ShopRecmdResponse>())
                .subscribe(new BaseSubscriber<ShopRecmdResponse>() {
                    @Override
                    public void onNext(ShopRecmdResponse myResponse) {
                        mView.getSuccessRecmd(myResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailed(e.getMessage());
                    }
                })
        );
    }

    @Override
    public void getScanQrResult(ScanQrRequest request) {
        // The caller's scan request is passed as is; the parsed result goes to QrResult.
        Map<String, Object> params = ParamsManager.composeParams("mtop.qr.appScanQr", request);
        Observable<HttpResult<ScanQrResponse>> qrResultObservable = mApiService.getScanQr(params);
        addSubscribe(qrResultObservable
                .compose(SchedulersCompat.<HttpResult<ScanQrResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<ScanQrResponse>())
                .subscribe(new BaseSubscriber<ScanQrResponse>() {
                    @Override
                    public void onNext(ScanQrResponse myResponse) {
                        mView.QrResult(myResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailed(e.getMessage());
                    }
                })
        );
    }

    /**
     * Builds and sends one page request for the recommended product list and routes the reply to
     * replaceDatas or addDatas according to the isRefresh it was called with.
     */
    @Override
    public void getRecommendProductList(final boolean isRefresh, String timestamp, String preTimestamp) {
        mIsRefresh = isRefresh;
        Map<String, Object> params = new HashMap<>();
        // Refresh restarts at page 1, and any other call moves one page on. Example: refresh sends
        // pageNo 1 and two load-mores send 2 and 3; if page 3 fails, onError steps back to 2 and
        // the next load-more sends 3 again.
        if(mIsRefresh) {
            mPageNo = 1;
        } else {
            mPageNo++;
        }
        // The paging fields go into the map before composeParams wraps it with the method name;
        // timestamp and preTimestamp are sent exactly as the caller gave them.
        params.put("pageNo", mPageNo);
        params.put("pageSize", mPageSize);
        params.put("timestamp", timestamp);
        params.put("preTimestamp", preTimestamp);
        params = ParamsManager.composeParams("mtop.search.getRecommendProductList", params, "1.0");
        Observable<HttpResult<RecommendProductListResponse>> recommendProductListObservable = mApiService.getRecommendProductList(params);
        addSubscribe(recommendProductListObservable
                .compose(SchedulersCompat.<HttpResult<RecommendProductListResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<RecommendProductListResponse>())
                .subscribe(new BaseSubscriber<RecommendProductListResponse>() {
                    @Override
                    public void onNext(RecommendProductListResponse recommendProductListResponsePageData) {
                        // Decided by this call's own mode, even when a later call has started.
                        if (isRefresh) {
                            mView.replaceDatas(recommendProductListResponsePageData);
                        } else {
                            mView.addDatas(recommendProductListResponsePageData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back, so the next one asks for it again.
                        super.onError(e);
                        if (!isRefresh) {
                            // The decrement works on the shared field, so if another list call has
                            // moved mPageNo since this one started, it steps back from that newer
                            // value.
                            mPageNo--;
                        }
                        // The view is notified of failures for both refresh and load-more.
                        mView.getFailed(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // Completion only runs the base behaviour; the view is updated in onNext.
                        super.onCompleted();
                    }
                })
        );
    }

    @Override
    public void getShopStandAloneRecmd() {
        ShopRecmdRequest request = new ShopRecmdRequest();
        // Same request shape as getRecmd; the reply goes to getSuccessStandAloneRecmd.
        Map<String, Object> params = ParamsManager.composeParams("mtop.shop.store.shopStandAloneRecmd", request, "2.0");
        Observable<HttpResult<StandAloneRecmdResponse>> standAloneObservable = mApiService.getShopStandAloneRecmd(params);
        addSubscribe(standAloneObservable
                .compose(SchedulersCompat.<HttpResult<StandAloneRecmdResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<StandAloneRecmdResponse>())
                .subscribe(new BaseSubscriber<StandAloneRecmdResponse>() {
                    @Override
                    public void onNext(StandAloneRecmdResponse myResponse) {
                        mView.getSuccessStandAloneRecmd(myResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailed(e.getMessage());
                    }
                })
        );
    }

    @Override
    public void getProdRecmd() {
        ShopRecmdRequest request = new ShopRecmdRequest();
        // Same request shape as getRecmd; the reply goes to getSuccessProdRecmd.
        Map<String, Object> params = ParamsManager.composeParams("mtop.shop.store.prodRecmd", request, "2.0");
        Observable<HttpResult<ProdRecmdResponse>> prodRecmdObservable = mApiService.getProdRecmd(params);
        addSubscribe(prodRecmdObservable
                .compose(SchedulersCompat.<HttpResult<ProdRecmdResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<ProdRecmdResponse>())
                .subscribe(new BaseSubscriber<ProdRecmdResponse>() {
                    @Override
                    public void onNext(ProdRecmdResponse myResponse) {
                        mView.getSuccessProdRecmd(myResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailed(e.getMessage());
                    }
                })
        );
    }
}
