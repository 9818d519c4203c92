/*
 * Fetches store search results page by page and hands them to the view, tracking the last page
 * received in mPageNo. Each call stamps the page number and size onto the caller's request and
 * wraps it as mtop.search.searchShop. It then runs the call on IO schedulers and unwraps the
 * HttpResult before the subscriber updates the view.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchStoreRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchStoreResponse;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.Map;

import rx.Observable;

/**
 * 店铺搜索结果，分页规则同 SearchResultProductPresenter：刷新取第 1 页，否则取已收到的最后一页的下一页
 */
public class SearchResultStorePresenter extends BasePresenter<SearchResultStoreContract.View> implements SearchResultStoreContract.Presenter {

    /**
     * Moves only when a response arrives, so a failed load-more leaves it alone and the next try
     * asks for the same page.
     */
    private int mPageNo = 1;
    ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    @Override
    public void getResultStoreList(final boolean isRefresh, SearchStoreRequest request) {
        // Example: after a refresh mPageNo is 1, so a load-more asks for page 2, and once that
        // succeeds mPageNo becomes 2.
        request.setPageNo(isRefresh ? 1 : mPageNo + 1);
        request.setPageSize(10);
        Map<String, Object> map = ParamsManager.composeParams("mtop.search.searchShop", request);
        Observable<HttpResult<SearchStoreResponse>> searchStoreResponseObservable = mApiService.getResultStore(map);
        addSubscribe(searchStoreResponseObservable
                .compose(SchedulersCompat.<SearchStoreResponse>applyIoSchedulers())
                .flatMap(new HttpResultFunc<SearchStoreResponse>())
                .subscribe(new BaseSubscriber<SearchStoreResponse>() {
                    @Override
                    public void onNext(SearchStoreResponse response) {
                        // A null response changes neither the list nor mPageNo, yet getSuccess
                        // below still runs.
                        if (response != null) {
                            if (isRefresh) {
                                mPageNo = 1;
                                mView.replaceData(response.getShops());
                            } else {
                                mPageNo++;
                                mView.addData(response.getShops());
                            }
                        }
                        mView.getSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showErrorView();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // RxJava calls onCompleted only when no error occurred, so this runs on
                        // success alone.
                        mView.onRefreshComplete();
                    }
                }));
    }
}
