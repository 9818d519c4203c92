package cn.sylarel.xinangou.lib.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lzh.nonview.router.Router;
import com.orhanobut.logger.Logger;

import net.wequick.small.Small;

/**
 * Opens a URL: a sylarel:// route of this bundle starts its screen with the query parameters as
 * String extras, any other sylarel:// route goes to the host (Small), http(s) to the browser.
 */
public class Routers {
    private static final String SCHEME = "sylarel";

    public static void open(String url, Context context) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        Intent intent = null;
        if (SCHEME.equals(scheme)) {
            Class<?> target = Router.getActivity(url.split("[?#]")[0]);
            if (target != null) {
                intent = new Intent(context, target);
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
            } else {
                intent = Small.getIntentOfUri(url, context);
            }
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        if (intent == null) {
            Logger.d("no route for " + url);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.d("no screen for " + url);
        }
    }

    /** Hands an IM conversation to the host's session screen. */
    public static void openSession(Context context, String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        open("sylarel://session?sessionId=" + Uri.encode(sessionId), context);
    }
}
