/*
 * Declares the search screen's contract: the presenter loads the history list, the like list,
 * product additional data and filter conditions, and deletes history. The view receives each
 * result, and for the history and like loads it also receives a failure message. Each presenter
 * call has its own request type, and its result has its own response type.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.model.request.FilterConditionsRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.HistoryRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.ProductAdditionalRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchHistoryRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchLikeRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.FilterConditionsResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchHistoryResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchLikeResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductAdditional;
import cn.sylarel.xinangou.lib.base.IPresenter;
import cn.sylarel.xinangou.lib.base.IView;

public interface SearchContract {
    interface View extends IView {


        void getHistorySuccess(SearchHistoryResponse response);

        /**
         * SearchPresenter also reports failed history deletes here, not only failed loads.
         */
        void getHistoryFailed(String msg);

        void getLikeSuccess(SearchLikeResponse response);

        void getLikeFailed(String msg);

        /**
         * Takes no data, because the delete reply's body is never read.
         */
        void deleteSuccess();



        /**
         * SearchPresenter calls this only with a non-null response and has no failure callback on
         * the view for this load.
         */
        void showProductAdditional(SearchProductAdditional searchProductAdditional);

        /**
         * Also called only with a non-null response, and there is no failure callback for it
         * either.
         */
        void showFilterConditionsResponse(FilterConditionsResponse filterConditionsResponse);


    }

    interface Presenter extends IPresenter<SearchContract.View> {
        void getSearchHistoryList(SearchHistoryRequest request);
        void getSearchLikeList(SearchLikeRequest request);
        /**
         * A failed delete reaches the view through getHistoryFailed rather than through a
         * delete-specific callback.
         */
        void deleteHistory(HistoryRequest request);


        void getSearchProductAdditional(ProductAdditionalRequest request);

        void getFilterConditions(FilterConditionsRequest request);

    }
}
