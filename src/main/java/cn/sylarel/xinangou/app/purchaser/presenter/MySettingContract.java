/*
 * Declares the settings screen contract: the presenter checks for updates, reads the version name
 * using a Context, loads share info and logs out, and the view shows the version, the share
 * dialog, and success or failure results.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import android.content.Context;

import cn.sylarel.xinangou.app.purchaser.model.request.LogoutRequest;
import cn.sylarel.xinangou.lib.base.IPresenter;
import cn.sylarel.xinangou.lib.base.IView;
import cn.sylarel.xinangou.lib.base.model.response.ShareInfoResult;

public interface MySettingContract {
    interface Presenter extends IPresenter<View> {
        void checkVersion();

        void getVersionName(Context context);

        void getShareInfo();

        void logout(LogoutRequest request);
    }

    interface View extends IView {

        void showVersionName(String versionName);

        void getSuccess();

        void getFailed(String msg);

        void showShareDialog(ShareInfoResult shareInfoResult);

        /**
         * Reports the outcome of logout, separate from the generic getSuccess and getFailed
         * callbacks.
         */
        void getLogoutSuccess();
    }
}
