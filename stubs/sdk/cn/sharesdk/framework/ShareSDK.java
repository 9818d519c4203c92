package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK (not available here): initialisation does nothing.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
