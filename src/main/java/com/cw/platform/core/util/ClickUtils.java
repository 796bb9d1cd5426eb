/*
 * Drops taps that follow a taken one too closely, using one static timestamp shared by every
 * caller.
 */
package com.cw.platform.core.util;

import android.os.SystemClock;

public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500; // 毫秒
    private static long lastClickTime;

    /**
     * True for a click that comes within MIN_CLICK_INTERVAL of the last one taken.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        // Only taken clicks move the mark: of taps at 1000, 1300 and 1600 ms, the second is
        // dropped and the third, 600 ms after the first, is taken.
        lastClickTime = now;
        return false;
    }
}
