/*
 * Gives the demo screens one orientation check, read from the live configuration so it follows
 * rotation.
 */
package cn.mibetia.supersdk.demo.utils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Base screen of the demo app.
 */
public class BaseActivity extends Activity {

    /**
     * Whether the current configuration is portrait.
     */
    protected boolean isPortrait() {
        // Landscape, square and undefined orientations all answer false.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
