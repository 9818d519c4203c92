package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.model.response.ModifyShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopCartResponse;
import cn.sylarel.xinangou.lib.base.IPresenter;
import cn.sylarel.xinangou.lib.base.IView;

/**
 * Contract for the cart tab: the buyer's cart by shop and the change of one product's quantity.
 */
public interface ShopCartContract {
    interface View extends IView {
        void showShopCart(ShopCartResponse result);

        void modifyQuantitySuccess(ShopCartResponse.Shop.Product product, int quantity, ModifyShopCartResponse result);
    }

    interface Presenter extends IPresenter<View> {
        void loadShopCart();

        void modifyQuantity(ShopCartResponse.Shop.Product product, int quantity);
    }
}
