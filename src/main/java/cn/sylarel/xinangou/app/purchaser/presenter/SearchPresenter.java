/*
 * Drives the search screen. Each method turns its request object into a parameter map for one mtop
 * search method, calls the shared ApiService, applies the IO scheduler transformer, unwraps the
 * HttpResult with HttpResultFunc and registers the subscription through addSubscribe. History,
 * like-list and delete results reach the view with both success and failure callbacks. The banner
 * and filter loads forward only non-null results and leave errors to BaseSubscriber.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.request.FilterConditionsRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.HistoryRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.ProductAdditionalRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchHistoryRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchLikeRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.FilterConditionsResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchHistoryResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchLikeResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductAdditional;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.Map;

import rx.Observable;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * Built once from the HttpClientManager singleton when the presenter is constructed, and
     * shared by every call.
     */
    ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    @Override
    public void getSearchHistoryList(SearchHistoryRequest request) {
        // The method name string picks the server operation, and the request's fields become its
        // parameters.
        Map<String, Object> map = ParamsManager.composeParams("mtop.search.getHistorySearchKeywords", request);
        Observable<HttpResult<SearchHistoryResponse>> resultObservable = mApiService.getHistoryList(map);
        addSubscribe(resultObservable
                .compose(SchedulersCompat.<SearchHistoryResponse>applyIoSchedulers())
                .flatMap(new HttpResultFunc<SearchHistoryResponse>())
                .subscribe(new BaseSubscriber<SearchHistoryResponse>() {
                    @Override
                    public void onNext(SearchHistoryResponse response) {
                        mView.getHistorySuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; then the view gets the message, which can
                        // be null for some throwables.
                        super.onError(e);
                        mView.getHistoryFailed(e.getMessage());
                    }
                }));
    }

    @Override
    public void getSearchLikeList(SearchLikeRequest request) {
        // Built the same way as the history load, under the "mtop.search.getGuessYouWantToFind"
        // method name.
        Map<String, Object> map = ParamsManager.composeParams("mtop.search.getGuessYouWantToFind", request);
        Observable<HttpResult<SearchLikeResponse>> resultObservable = mApiService.getLikeList(map);
        addSubscribe(resultObservable
                .compose(SchedulersCompat.<SearchLikeResponse>applyIoSchedulers())
                .flatMap(new HttpResultFunc<SearchLikeResponse>())
                .subscribe(new BaseSubscriber<SearchLikeResponse>() {
                    @Override
                    public void onNext(SearchLikeResponse response) {
                        mView.getLikeSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getLikeFailed(e.getMessage());
                    }
                }));
    }

    @Override
    public void deleteHistory(HistoryRequest request) {
        Map<String, Object> map = ParamsManager.composeParams("mtop.search.delHistorySearchKeywords", request);
        Observable<HttpResult<Object>> resultObservable = mApiService.deleteHistory(map);
        addSubscribe(resultObservable
                .compose(SchedulersCompat.<Object>applyIoSchedulers())
                .flatMap(new HttpResultFunc<Object>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onNext(Object response) {
                        // The reply payload is not read; reaching onNext counts as a successful
                        // delete.
                        mView.deleteSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Delete failures share the history failure callback, so the view cannot
                        // tell a failed delete from a failed load.
                        mView.getHistoryFailed(e.getMessage());
                    }
                }));
    }

    @Override
    public void getSearchProductAdditional(ProductAdditionalRequest request) {
        Map<String, Object> map = ParamsManager.composeParams("mtop.search.searchShopBanner", request);
        Observable<HttpResult<SearchProductAdditional>> searchProductResponseObservable = mApiService.getResultProductAdditional(map);
        addSubscribe(searchProductResponseObservable
                .compose(SchedulersCompat.<SearchProductAdditional>applyIoSchedulers())
                .flatMap(new HttpResultFunc<SearchProductAdditional>())
                .subscribe(new BaseSubscriber<SearchProductAdditional>() {
                    @Override
                    public void onNext(SearchProductAdditional response) {
                        // A null payload is dropped without any call, so the view keeps what it
                        // showed before.
                        if (response != null)
                            mView.showProductAdditional(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs, so the view gets no error signal for this
                        // load.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getFilterConditions(FilterConditionsRequest request) {
        Map<String, Object> map = ParamsManager.composeParams("mtop.search.getFilterConditions", request);
        Observable<HttpResult<FilterConditionsResponse>> searchProductResponseObservable = mApiService.getFilterConditions(map);
        addSubscribe(searchProductResponseObservable
                .compose(SchedulersCompat.<FilterConditionsResponse>applyIoSchedulers())
                .flatMap(new HttpResultFunc<FilterConditionsResponse>())
                .subscribe(new BaseSubscriber<FilterConditionsResponse>() {
                    @Override
                    public void onNext(FilterConditionsResponse response) {
                        // Same rule as the banner load: null replies are ignored.
                        if (response != null)
                            mView.showFilterConditionsResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the banner load, errors stop at BaseSubscriber.
                        super.onError(e);
                    }
                }));
    }


}
