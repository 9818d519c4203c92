/*
 * Declares the main screen contract: the presenter loads the alert-dialog ads and checks for an
 * app update, and the view shows ads, shows the ad dialog or handles a Bundle.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import android.os.Bundle;

import cn.sylarel.xinangou.lib.base.IPresenter;
import cn.sylarel.xinangou.lib.base.IView;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;

import java.util.List;

public class MainContract {

    interface Presenter extends IPresenter<View> {
        void getAlertDialogAdv();

        void checkVersion();
    }

    public interface View extends IView {
        void showAdvList(List<AdvResponse.AdvItemEntity> items, int num);

        void showAdvList();

        void showAdvDialog();

        void handlerBundle(Bundle bundle);
    }
}
