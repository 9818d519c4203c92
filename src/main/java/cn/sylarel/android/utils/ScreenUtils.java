package cn.sylarel.android.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp to pixels with the device's density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
