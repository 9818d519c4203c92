/*
 * Loads the category search data: top-level categories, their child groups, an ad block and the
 * hot list, each requested through ParamsManager under a named mtop method. Top-level loads are
 * registered with the base presenter, while the other three go into a separate set that
 * cancelRequest can drop. getCategoryWithChild and getHotAndRecommend call cancelRequest first, so
 * only the latest of them, plus any ad load started after it, can reach the view. findIndex maps a
 * category id back to a list position.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import android.text.TextUtils;

import cn.sylarel.android.utils.CollectionUtils;
import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.response.CategoryGroup;
import cn.sylarel.xinangou.app.purchaser.model.response.HotCategoryResponse;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;
import cn.sylarel.xinangou.lib.base.model.response.Category;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class SearchCategoryPresenter extends BasePresenter<SearchCategoryContract.View> implements SearchCategoryContract.Presenter {
    /**
     * Replaced rather than reused after cancelling, because an RxJava 1 CompositeSubscription that
     * has been unsubscribed immediately unsubscribes anything added to it later.
     */
    private CompositeSubscription mCancelableSubscriptions = new CompositeSubscription();

    @Override
    public void getCategory(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", id);
        // The map variable is reassigned to the composed parameters for "mtop.cat.sysCates", which
        // carry the level.
        map = ParamsManager.composeParams("mtop.cat.sysCates", map);

        Observable<HttpResult<List<Category>>> resultArrayObservable = HttpClientManager.getInstance().getApiService().getSystemCategory(map);
        addSubscribe(resultArrayObservable
                .compose(SchedulersCompat.<List<Category>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<List<Category>>())
                .subscribe(new BaseSubscriber<List<Category>>() {
                    @Override
                    public void onNext(List<Category> response) {
                        // The entry is inserted only when CollectionUtils.valid accepts the list;
                        // otherwise the list reaches the view unchanged. Example: a server list
                        // [A, B] becomes [hot entry, A, B], moving A to position 1.
                        if (CollectionUtils.valid(response)) {
                            Category category = new Category();
                            // Only the name is set on this locally built entry.
                            category.setN("热门推荐");
                            response.add(0, category);
                        }
                        mView.showCategory(response);
                    }
                }));
    }

    @Override
    public void getCategoryWithChild(int id) {
        // Drops any earlier child, ad or hot request first, so a slower old reply cannot overwrite
        // the children of the newly chosen category.
        cancelRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map = ParamsManager.composeParams("mtop.cat.subSysCates", map);
        ApiService apiService = HttpClientManager.getInstance().getApiService(ApiService.class);
        Observable<HttpResult<List<CategoryGroup>>> resultArrayObservable = apiService.getCategoryWithChildren(map);
        mCancelableSubscriptions.add(resultArrayObservable
                .compose(SchedulersCompat.<List<CategoryGroup>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<List<CategoryGroup>>())
                .subscribe(new BaseSubscriber<List<CategoryGroup>>() {
                    @Override
                    public void onNext(List<CategoryGroup> response) {
                        mView.showCategoryChildren(response);
                    }
                }));
    }

    @Override
    public void getAdvInfo(int id) {
        // Unlike the other two cancellable loads, this one does not call cancelRequest, so it
        // joins the current set and is dropped by the next getCategoryWithChild or
        // getHotAndRecommend.
        mCancelableSubscriptions.add(AdvManager.getInstance().queryAdvList(2007, id)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<AdvResponse>() {
                    @Override
                    public void onNext(AdvResponse advResponse) {
                        mView.showAdvInfo(advResponse);
                    }
                }));
    }

    @Override
    public int findIndex(List<Category> categories, String catId) {
        // Null or empty inputs return 0, the same value as a match at the first position, so
        // callers cannot tell the two apart.
        if (CollectionUtils.isNullOrEmpty(categories) || TextUtils.isEmpty(catId)) {
            return 0;
        }
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            // Ids are compared as text, so catId must equal getV's string form exactly. Example:
            // with v values 5 at position 1 and 12 at position 2, "12" returns 2 and "012" falls
            // through to 0.
            String categoryId = category.getV() + "";
            if (TextUtils.equals(categoryId, catId)) {
                // When ids repeat, the first match wins.
                return i;
            }
        }
        return 0;
    }

    @Override
    public void getHotAndRecommend() {
        cancelRequest();
        Map<String, Object> map = new HashMap<>();
        // No extra parameters are sent; the empty map only carries the "mtop.cat.hotSysCate"
        // method name through composeParams.
        map = ParamsManager.composeParams("mtop.cat.hotSysCate", map);
        ApiService apiService = HttpClientManager.getInstance().getApiService(ApiService.class);
        Observable<HttpResult<HotCategoryResponse>> resultArrayObservable = apiService.getHotCategory(map);
        mCancelableSubscriptions.add(resultArrayObservable
                .flatMap(new HttpResultFunc<HotCategoryResponse>())
                .compose(SchedulersCompat.<HotCategoryResponse>applyIoSchedulers())
                .subscribe(new BaseSubscriber<HotCategoryResponse>() {
                    @Override
                    public void onNext(HotCategoryResponse hotCategoryResponse) {
                        mView.showHotCategory(hotCategoryResponse);
                    }
                }));
    }

    @Override
    public void cancelRequest() {
        // An empty set is not unsubscribed; it is simply replaced below.
        if (mCancelableSubscriptions != null && mCancelableSubscriptions.hasSubscriptions()) {
            mCancelableSubscriptions.unsubscribe();
        }
        // Runs on every call, so later loads always join a fresh, live set.
        mCancelableSubscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Requests in mCancelableSubscriptions are not in the base set, so they are cancelled here
        // after super.detachView.
        cancelRequest();
    }
}
