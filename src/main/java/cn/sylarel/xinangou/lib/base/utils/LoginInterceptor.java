package cn.sylarel.xinangou.lib.base.utils;

import android.app.Activity;

import cn.sylarel.xinangou.lib.base.manager.AccountManager;

/**
 * Opens a page that needs a signed-in user, or the login page when signed out.
 */
public class LoginInterceptor {

    public static void interceptor(Activity activity, String url) {
        if (AccountManager.getInstance().isLogin()) {
            Routers.open(url, activity);
        } else {
            Routers.open("sylarel://userLogin", activity);
        }
    }
}
