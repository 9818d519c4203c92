/*
 * Declares the store search result contract: the presenter loads stores for a request, as a
 * refresh or not, into an IListView, and the view also has a getSuccess callback.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.model.request.SearchStoreRequest;
import cn.sylarel.xinangou.lib.base.IListView;
import cn.sylarel.xinangou.lib.base.IPresenter;

public interface SearchResultStoreContract {
    interface View extends IListView {
         void getSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getResultStoreList(boolean isRefresh, SearchStoreRequest request);
    }
}
