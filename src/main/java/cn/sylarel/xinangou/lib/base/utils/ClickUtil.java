package cn.sylarel.xinangou.lib.base.utils;

/**
 * Guards against double taps: a click within a second of the last accepted one is too fast.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 1000;
    private long mLastClickTime;

    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < MIN_INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
