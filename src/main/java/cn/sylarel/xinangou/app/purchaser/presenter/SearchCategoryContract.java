/*
 * Declares the category search screen's contract: the view shows top-level categories, child
 * groups, an ad and hot categories, and the presenter loads each of these and can drop pending
 * loads with cancelRequest.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.model.response.CategoryGroup;
import cn.sylarel.xinangou.app.purchaser.model.response.HotCategoryResponse;
import cn.sylarel.xinangou.lib.base.IPresenter;
import cn.sylarel.xinangou.lib.base.IView;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;
import cn.sylarel.xinangou.lib.base.model.response.Category;

import java.util.List;

public interface SearchCategoryContract {
    interface View extends IView {

        /**
         * In SearchCategoryPresenter the list gets an extra first entry named 热门推荐 whenever the
         * server list passes its validity check.
         */
        void showCategory(List<Category> category);

        void showCategoryChildren(List<CategoryGroup> categoryLevels);

        void showAdvInfo(AdvResponse advResponse);

        /*** 展示热门推荐*/
        void showHotCategory(HotCategoryResponse hotCategoryResponse);
    }

    interface Presenter extends IPresenter<SearchCategoryContract.View> {

        void getCategory(int id);

        void getCategoryWithChild(int id);

        void getAdvInfo(int id);

        /**
         * SearchCategoryPresenter returns the position of the first category whose id text equals
         * catId, or 0 when none matches or either input is empty.
         */
        int findIndex(List<Category> categories, String catId);

        // 获取推荐和热门数据
        void getHotAndRecommend();

        /**
         * SearchCategoryPresenter cancels pending child, ad and hot-category loads here but leaves
         * the top-level category load running.
         */
        void cancelRequest();
    }
}
