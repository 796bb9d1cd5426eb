/*
 * Puts a window into sticky immersive full screen, hiding the status and navigation bars and
 * laying content out as if they were absent.
 */
package com.cw.platform.core.util;

import android.view.View;
import android.view.Window;

public class WindowUtils {

    /**
     * Gives the window's decor view the immersive full-screen flags, so that a dialog keeps the
     * game's full-screen look.
     */
    public static void fixWindowLayout(Window window) {
        if (window == null) return;
        // With the sticky flag, a swipe shows the bars briefly and they hide again without the
        // flags being lost.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
