/*
 * Presenter for the delivery address editor: each method builds a parameter map with
 * ParamsManager.composeParams under a method-name string, calls the matching ApiService endpoint
 * and subscribes to the returned Observable. Every chain applies the SchedulersCompat transformer,
 * then uses HttpResultFunc in flatMap to turn each HttpResult into the payload the subscriber
 * receives, and registers the subscription through addSubscribe. Successes go to mView. Failures
 * only reach BaseSubscriber.onError, so the view gets no callback for them.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.request.AddressRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.AddressResponse;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class EditAddressPresenter extends BasePresenter<EditAddressContract.View> implements EditAddressContract.Presenter {

    /**
     * One ApiService proxy, taken from HttpClientManager when the presenter is built and shared by
     * all three requests.
     */
    private ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    @Override
    public void loadAddress() {
        // The default-address query sends no fields of its own, so composeParams starts from an
        // empty map.
        Map<String, Object> params = new HashMap<>();
        params = ParamsManager.composeParams("mtop.deal.buyer.getDefaultDeliveryAddress", params);
        Observable<HttpResult<AddressResponse>> observable = mApiService.getAddressInfo(params);
        addSubscribe(observable
                .compose(SchedulersCompat.<HttpResult<AddressResponse>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<AddressResponse>())
                .subscribe(new BaseSubscriber<AddressResponse>() {
                    @Override
                    public void onNext(AddressResponse addressResponse) {
                        mView.showAddressInfo(addressResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are left to BaseSubscriber; showAddressInfo is not called, so
                        // the view keeps whatever it showed before.
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void addAddress(AddressRequest addressRequest) {
        // The request object is passed straight to composeParams instead of a map; the add and
        // update calls differ only in method name and endpoint.
        Map<String, Object> params = ParamsManager.composeParams("mtop.deal.buyer.addDeliveryAddress", addressRequest);
        Observable<HttpResult<Object>> observable = mApiService.addDeliveryAddress(params);
        addSubscribe(observable
                .compose(SchedulersCompat.<HttpResult<Object>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<Object>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // The server payload is ignored, and updateAddress uses the same
                        // addOrUpdateSuccess callback, so the view cannot tell which request
                        // succeeded.
                        mView.addOrUpdateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void updateAddress(AddressRequest addressRequest) {
        Map<String, Object> params = ParamsManager.composeParams("mtop.deal.buyer.updateDeliveryAddress", addressRequest);
        Observable<HttpResult<Object>> observable = mApiService.updateDeliveryAddress(params);
        addSubscribe(observable
                .compose(SchedulersCompat.<HttpResult<Object>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<Object>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        mView.addOrUpdateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
