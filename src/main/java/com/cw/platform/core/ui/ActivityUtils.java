/*
 * Guards UI work: one check tells whether an activity can still show windows, and the other makes
 * sure a task runs on the main thread.
 */
package com.cw.platform.core.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ActivityUtils {

    /**
     * Not null, not finishing and not destroyed.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Runs the task on the main thread: at once when called there, else posted to it.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // Posting runs the task later, after this call returns, not before it.
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
