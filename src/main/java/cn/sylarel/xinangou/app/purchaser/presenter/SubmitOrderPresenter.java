/*
 * Backs the order page with three independent calls: the default delivery address, the cart and
 * the order submit. Each wraps its parameters under a method name, runs on IO schedulers, unwraps
 * HttpResult through HttpResultFunc and forwards the result to the view in onNext. No call waits
 * for another, and none overrides onError, so failures go only to BaseSubscriber.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.response.AddressResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SubmitOrderResponse;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.HashMap;
import java.util.Map;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {

    /**
     * Obtained once per presenter from HttpClientManager's singleton.
     */
    private ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    @Override
    public void loadAddress() {
        // No parameters are needed, so an empty map is wrapped.
        Map<String, Object> params = ParamsManager.composeParams("mtop.deal.buyer.getDefaultDeliveryAddress", new HashMap<>());
        addSubscribe(mApiService.getAddressInfo(params)
                .compose(SchedulersCompat.<HttpResult<AddressResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<AddressResponse>())
                .subscribe(new BaseSubscriber<AddressResponse>() {
                    @Override
                    public void onNext(AddressResponse response) {
                        mView.showAddress(response);
                    }
                }));
    }

    @Override
    public void loadShopCart() {
        // Same request and handling as ShopCartPresenter.loadShopCart, written out again here
        // rather than shared.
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

    /**
     * The backend makes the order from the buyer's cart and empties it.
     */
    @Override
    public void submitOrder(String addressId, String note) {
        // Only the address id and note are sent. Nothing here checks that loadAddress or
        // loadShopCart ran first, and either value goes into the map as given, null included.
        Map<String, Object> request = new HashMap<>();
        request.put("addressId", addressId);
        request.put("note", note);
        Map<String, Object> params = ParamsManager.composeParams("mtop.deal.buyer.submitOrder", request);
        addSubscribe(mApiService.submitOrder(params)
                .compose(SchedulersCompat.<HttpResult<SubmitOrderResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<SubmitOrderResponse>())
                .subscribe(new BaseSubscriber<SubmitOrderResponse>() {
                    @Override
                    public void onNext(SubmitOrderResponse response) {
                        // Only a successful reply reaches the view; this contract has no separate
                        // failure callback.
                        mView.submitSuccess(response);
                    }
                }));
    }
}
