/*
 * Declares the home page contract: the presenter fetches the page config, scan-QR result, spread
 * items, shop and product recommendations and the paged recommended product list, and the view
 * gets one callback per kind of result.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.model.request.HomeConfigRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.ScanQrRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.app.purchaser.model.response.ProdRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.RecommendProductListResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ScanQrResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SpreadResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.StandAloneRecmdResponse;
import cn.sylarel.xinangou.lib.base.IListView;
import cn.sylarel.xinangou.lib.base.IPresenter;

public class HomepageFragmentContract {


    /**
     * All failures arrive through getFailed. Each successful endpoint has its own callback.
     */
    public interface View  extends IListView {
        /**
         * isRefresh is the flag the caller passed to getHomeConfig, handed back unchanged.
         */
        void ConfigSuccess(HomePageConfigV4 myResponse, boolean isRefresh);

        void getSuccessSpread(SpreadResponse myResponse);

        void getSuccessRecmd(ShopRecmdResponse response);

        void getSuccessProdRecmd(ProdRecmdResponse response);

        void getSuccessStandAloneRecmd(StandAloneRecmdResponse response);

        void QrResult(ScanQrResponse response);

        void getFailed(String msg);

        void getSuccessRecommendProductList(RecommendProductListResponse response);

        /**
         * HomepageFragmentPresenter calls addDatas for a load-more page and replaceDatas for a
         * refresh page of the recommended product list.
         */
        void addDatas(RecommendProductListResponse response);

        void replaceDatas(RecommendProductListResponse response);

        void handlerRouter(String httpUrl);
    }

    /**
     * Package-private, unlike View, so only code in this package can name it.
     */
    interface Presenter extends IPresenter<View> {
        void getHomeConfig(HomeConfigRequest request, boolean isRefresh);

        void getScanQrResult(ScanQrRequest request);

        void getSpread();

        void getRecmd();

        void getProdRecmd();

        void getShopStandAloneRecmd();

        /**
         * timestamp and preTimestamp are forwarded unchanged as request parameters; isRefresh
         * decides whether paging restarts at page 1.
         */
        void getRecommendProductList(boolean isRefresh, String timestamp, String preTimestamp);
    }


}
