package cn.sylarel.xinangou.lib.statistics;

import android.content.Context;
import android.util.Log;

/**
 * The maker's wrapper of an analytics service, which cannot be had here: an event is only logged.
 */
public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
