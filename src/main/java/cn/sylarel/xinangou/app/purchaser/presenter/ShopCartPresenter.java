/*
 * Loads the buyer's cart and changes one product's quantity, each through one ApiService call.
 * Both calls wrap their parameters under a method name, run on IO schedulers, unwrap HttpResult
 * with HttpResultFunc and register the subscription with addSubscribe. Neither overrides onError,
 * so failures reach only BaseSubscriber's own handling.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.response.ModifyShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopCartResponse;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.HashMap;
import java.util.Map;

public class ShopCartPresenter extends BasePresenter<ShopCartContract.View> implements ShopCartContract.Presenter {

    /**
     * Obtained once per presenter from HttpClientManager's singleton.
     */
    private ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    @Override
    public void loadShopCart() {
        // The cart call takes no business parameters, so an empty map is wrapped.
        Map<String, Object> params = ParamsManager.composeParams("mtop.deal.buyer.getShopCart", new HashMap<>());
        addSubscribe(mApiService.getShopCart(params)
                .compose(SchedulersCompat.<HttpResult<ShopCartResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<ShopCartResponse>())
                .subscribe(new BaseSubscriber<ShopCartResponse>() {
                    @Override
                    public void onNext(ShopCartResponse response) {
                        mView.showShopCart(response);
                    }
                }));
    }

    @Override
    public void modifyQuantity(final ShopCartResponse.Shop.Product product, final int quantity) {
        // Only cartId and the new quantity go out; the quantity is sent as given, with no check
        // against product.getLimit() here.
        Map<String, Object> request = new HashMap<>();
        request.put("cartId", product.getCartId());
        request.put("quantity", quantity);
        Map<String, Object> params = ParamsManager.composeParams("mtop.deal.buyer.modifyShopCartQuantity", request);
        addSubscribe(mApiService.modifyShopCartQuantity(params)
                .compose(SchedulersCompat.<HttpResult<ModifyShopCartResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<ModifyShopCartResponse>())
                .subscribe(new BaseSubscriber<ModifyShopCartResponse>() {
                    @Override
                    public void onNext(ModifyShopCartResponse response) {
                        // product and quantity are captured and passed back with the reply, so the
                        // view knows which row and value the response belongs to.
                        mView.modifyQuantitySuccess(product, quantity, response);
                    }
                }));
    }
}
