/*
 * Small working replacement of the outside log-bubble library, with the members the demo app
 * calls: an overlay bubble put on screen through the WindowManager, and the overlay permission.
 */
package com.ew.logbubble;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

public class LogBubble {

    private static final int REQUEST_CODE = 0x10B;

    /**
     * Puts the bubble on screen as an application overlay.
     */
    public LogBubble(Application application) {
        TextView bubble = new TextView(application);
        bubble.setText("LOG");
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.rgb(0, 120, 215));
        bubble.setPadding(24, 16, 24, 16);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).addView(bubble, params);
    }

    /**
     * Whether the app may draw overlays.
     */
    public static boolean canShowBubble(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the overlay-permission settings of this package.
     */
    public static void gotoSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * True only for the result of gotoSetting; the bubble then shows when permission is granted.
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (canShowBubble(activity)) {
            new LogBubble(activity.getApplication());
        }
        return true;
    }
}
