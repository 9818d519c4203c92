/*
 * Declares the paged product search result contract, with a plain product list and a list merged
 * by shop, each loaded as a refresh or as a further page.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.model.request.SearchProductRequest;
import cn.sylarel.xinangou.lib.base.IListView;
import cn.sylarel.xinangou.lib.base.IPresenter;

public interface SearchResultProductContract {
    interface View extends IListView {
        /**
         * SearchResultProductPresenter calls this after every reply that reaches onNext, including
         * one with no data.
         */
        void getSuccess();
        void getMergeSuccess();

    }

    interface Presenter extends IPresenter<SearchResultProductContract.View> {
        /**
         * In SearchResultProductPresenter, true reloads page 1 and false asks for the page after
         * the last one loaded.
         */
        void getResultProductList(boolean isRefresh, SearchProductRequest request);
        void getResultProductMergeList(boolean isRefresh, SearchProductRequest request);

    }
}
