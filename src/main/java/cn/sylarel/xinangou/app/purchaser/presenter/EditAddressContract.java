/*
 * Defines the view and presenter sides of the delivery address editor: the presenter loads the
 * default address and sends add or update requests, and the view receives the results.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.app.purchaser.model.request.AddressRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.AddressResponse;
import cn.sylarel.xinangou.lib.base.IPresenter;
import cn.sylarel.xinangou.lib.base.IView;

public interface EditAddressContract {
    interface View extends IView {
        void showAddressInfo(AddressResponse result);
        void addOrUpdateSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void loadAddress();
        void addAddress(AddressRequest request);
        void updateAddress(AddressRequest request);
    }
}
