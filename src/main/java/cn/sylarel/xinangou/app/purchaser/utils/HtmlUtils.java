package cn.sylarel.xinangou.app.purchaser.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils {

    /**
     * Chooses the Html.fromHtml overload by API level. N added the flags argument, and the
     * legacy mode keeps the old behaviour.
     */
    public static Spanned fromHtml(String text) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(text);
        }
        return spanned;
    }

    /**
     * colorStr goes into the font tag as written, e.g. "#FF0000". Markup in txt is parsed as HTML,
     * not shown literally.
     */
    public static Spanned setTextSpecialColor(String colorStr, String txt) {
        return fromHtml("<font color='" + colorStr + "'>" + txt + "</font>");
    }

    /**
     * Builds two adjacent colored runs with no separator, e.g. a red label followed by a grey
     * value.
     */
    public static Spanned setTextDiffColor(String startColor, String start, String endColor, String end) {
        return fromHtml("<font color='" + startColor + "'>" + start + "</font>"
                + "<font color='" + endColor + "'>" + end + "</font>");
    }
}
