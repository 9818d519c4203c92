package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.model.response.AddressResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SubmitOrderResponse;
import cn.sylarel.xinangou.lib.base.IPresenter;
import cn.sylarel.xinangou.lib.base.IView;

/**
 * Contract for the order page: the default address, the cart to order and the submit.
 */
public interface SubmitOrderContract {
    interface View extends IView {
        /** address is null when the buyer has none. */
        void showAddress(AddressResponse address);

        void showShopCart(ShopCartResponse result);

        void submitSuccess(SubmitOrderResponse result);
    }

    interface Presenter extends IPresenter<View> {
        void loadAddress();

        void loadShopCart();

        void submitOrder(String addressId, String note);
    }
}
