package cn.sylarel.xinangou.backend;

import android.content.Context;

/**
 * Stands in for the host's account bundle (sign-in, route sylarel://userLogin), which is outside
 * this code: it leaves a session where sign-in would, in the "account" preferences that
 * AccountManager reads: the token (one of the buyers' tokens in backend-data.json) and the
 * account type.
 */
public final class SignIn {
    /** 张采购: verified (authStatus "2"), with an address and a cart. */
    public static final String BUYER_TOKEN = "tk-buyer-zhang";
    /** 李小店: under review (authStatus "101"), no address, owns shop S6. */
    public static final String OTHER_BUYER_TOKEN = "tk-buyer-li";

    public static void signIn(Context context) {
        signIn(context, BUYER_TOKEN);
    }

    public static void signIn(Context context, String token) {
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("token", token)
                .putString("account_type", "PURCHASING")
                .commit();
    }

    public static void signOut(Context context) {
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .remove("token")
                .remove("account_type")
                .remove("buyer_info")
                .commit();
    }
}
