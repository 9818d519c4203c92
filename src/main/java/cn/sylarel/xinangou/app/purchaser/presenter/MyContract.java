/*
 * Declares the profile page contract: the presenter loads the share ad and an auto-login URL for
 * gotoDuiba, and the view handles clicks, images, refresh, routing, that navigation and errors.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.lib.base.IPresenter;
import cn.sylarel.xinangou.lib.base.IView;

public class MyContract {

    interface Presenter extends IPresenter<View> {
        void getShareImage();

        void getDuibaAutoLoginUrl();
    }

    public interface View extends IView {

        void onClick(android.view.View v);

        void showImage();

        void onRefreshComplete();

        void handlerRouter(String httpUrl);

        void gotoDuiba(String url);

        void getFailed(String msg);
    }
}
