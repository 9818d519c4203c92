/*
 * Pages through product search results in two shapes, a plain product list and a list grouped by
 * shop, and pushes each page into an IListView: a refresh replaces the list and any other load
 * appends to it. Both methods share one page counter, mPageNo, which moves only when a non-null
 * page arrives. The product list also carries a request id from each reply into its next load-more
 * request. The view is told when a call ends in success, error or completion.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchProductRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductMergeResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductResponse;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.Map;

import rx.Observable;

public class SearchResultProductPresenter extends BasePresenter<SearchResultProductContract.View> implements SearchResultProductContract.Presenter {

    Boolean mIsRefresh = false;
    int hasReadReported = -1;

    /**
     * Holds the last page loaded successfully; a load-more asks for this plus one. Example: after
     * a refresh it is 1, the next load-more sends pageNo 2, and a non-null reply raises it to 2; a
     * failed or null reply leaves it at 1, so a retry asks for page 2 again.
     */
    private int mPageNo = 1;
    String requestId = "";  //分页查询时，传的requestId与第一次请求返回的一致。
    SearchProductRequest mSearchProductRequest = new SearchProductRequest();
    ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    @Override
    public void getResultProductList(final boolean isRefresh, SearchProductRequest request) {
        // Each reply is handled with its own call's flag, even when a second call has started.
        mIsRefresh = isRefresh;
        // mIsRefresh is read right after it is written, so here it reflects only this call.
        request.setPageNo(mIsRefresh ? 1 : mPageNo + 1);
        // A refresh sends an empty id, dropping the id kept from earlier pages.
        request.setRequestId(mIsRefresh ? "" : requestId);
        // Both list shapes use a fixed page size of 10.
        request.setPageSize(10);
        // Unlike the by-shop call, this passes "2.0" as a third composeParams argument.
        Map<String, Object> map = ParamsManager.composeParams("mtop.search.searchProduct",request, "2.0");
        Observable<HttpResult<SearchProductResponse>> searchProductResponseObservable = mApiService.getResultProduct(map);
        addSubscribe(searchProductResponseObservable
                .compose(SchedulersCompat.<SearchProductResponse>applyIoSchedulers())
                .flatMap(new HttpResultFunc<SearchProductResponse>())
                .subscribe(new BaseSubscriber<SearchProductResponse>() {
                    @Override
                    public void onNext(SearchProductResponse response) {
                        if (response != null) {
                            if (isRefresh) {
                                // A refresh resets the counter to 1 instead of incrementing it.
                                mPageNo = 1;
                                mView.replaceData(response.getProducts());
                            } else {
                                mPageNo++;
                                mView.addData(response.getProducts());
                            }
                            // Taken from every successful reply, load-more pages included, and
                            // sent back with the next load-more.
                            requestId = response.getResponseId();
                            mView.getSuccess();
                        } else {
                            // A null reply still reports success but leaves the page counter and
                            // the request id unchanged.
                            mView.getSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Under the Rx contract onError and onCompleted are exclusive, so after an
                        // error this subscriber does not call onRefreshComplete.
                        mView.showErrorView();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs only when the stream completes without error.
                        mView.onRefreshComplete();
                    }
                }));
    }

    @Override
    public void getResultProductMergeList(final boolean isRefresh, SearchProductRequest request) {
        mIsRefresh = isRefresh;
        // Shares mPageNo with the product list, so switching between shapes without a refresh
        // continues from the other list's page number.
        request.setPageNo(mIsRefresh ? 1 : mPageNo + 1);
        request.setPageSize(10);
        // No request id is set on this request, so this list pages by number alone.
        Map<String, Object> map = ParamsManager.composeParams("mtop.search.searchProductByShop",request);
        Observable<HttpResult<SearchProductMergeResponse>> searchProductResponseObservable = mApiService.getResultMergeProduct(map);
        addSubscribe(searchProductResponseObservable
                .compose(SchedulersCompat.<SearchProductMergeResponse>applyIoSchedulers())
                .flatMap(new HttpResultFunc<SearchProductMergeResponse>())
                .subscribe(new BaseSubscriber<SearchProductMergeResponse>() {
                    @Override
                    public void onNext(SearchProductMergeResponse response) {
                        if (response != null) {
                            if (isRefresh) {
                                mPageNo = 1;
                                mView.replaceData(response.getShops());
                            } else {
                                mPageNo++;
                                mView.addData(response.getShops());
                            }

                            mView.getMergeSuccess();
                        } else {
                            // As in the product list, a null reply still reports success without
                            // moving the page counter.
                            mView.getMergeSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showErrorView();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onRefreshComplete();
                    }
                }));
    }


}
