/*
 * Static wrappers over android.util.Log that share one tag and one debug switch, which starts on;
 * each method writes a log line or prints a stack trace only while the switch is on.
 */
package cn.sylarel.longxia.cache.util;

import android.util.Log;

public class LogUtil {
    private static boolean debug = true;
    private static String tag = "RxCache";


    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    /**
     * Ignored while debug is off, so debug must be turned on before the tag can be changed.
     */
    public static void setTag(String tag) {
        if (debug) {
            LogUtil.tag = tag;
        }
    }

    public static void d(String content) {
        if (debug) {
            Log.d(tag, content);
        }
    }

    public static void i(String content) {
        if (debug) {
            Log.i(tag, content);
        }
    }

    public static void e(String content) {
        if (debug) {
            Log.e(tag, content);
        }
    }

    public static void v(String content) {
        if (debug) {
            Log.v(tag, content);
        }
    }

    public static void w(String content) {
        if (debug) {
            Log.w(tag, content);
        }
    }


    public static void t(Throwable t) {
        if (debug) {
            t.printStackTrace();
        }
    }
}
