/*
 * Writes one info log each for init, register and pay under its own tag and lets AdvertiseBase
 * answer every other event.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.util.Log;

/**
 * 快手: a stand-in, the ad service is not here; it logs the events that AdvertiseToutiao logs.
 */
public class AdvertiseKuaishou extends AdvertiseBase {
    /**
     * AdvertiseBaseTest finds this channel's messages through this tag, so a rename breaks that
     * test.
     */
    private static final String TAG = "AdChannelKuaishou";

    @Override
    public void init(Context context, String sdkVersion, String gameId, String aId, boolean isDebug) {
        Log.i(TAG, "init: 模拟");
    }

    @Override
    public void onRegister(String username, int regType) {
        Log.i(TAG, "onRegister: 模拟");
    }

    @Override
    public void onPay(float money) {
        Log.i(TAG, "onPay: 模拟");
    }
}
