package com.cw.platform.host.activity;

import android.app.Application;

/**
 * The platform's Application base; channel applications extend it.
 */
public class EWanApplication extends Application {
}
