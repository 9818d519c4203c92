/*
 * Fills a URL template's {0} slot with the current account token and {1} with a ttid, which
 * defaults to ParamsManager's.
 */
package cn.sylarel.xinangou.app.purchaser.utils;

import android.text.TextUtils;

import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;

import java.text.MessageFormat;

public class HttpUtils {
    public static String makeUrl(String url, String ttid) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // MessageFormat example: "a?t={0}&id={1}" with token "abc" and ttid "x" gives
        // "a?t=abc&id=x"; single quotes in the template act as quoting.
        return MessageFormat.format(url, AccountManager.getInstance().getToken(), ttid);
    }

    public static String makeUrl(String url) {
        return makeUrl(url, ParamsManager.getTTID());
    }
}
