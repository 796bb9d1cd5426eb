/*
 * Implementation chosen for the "TT" channel: init, onRegister and onPay only write a log line,
 * and every other callback keeps AdvertiseBase's no-op.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.util.Log;

/**
 * 头条
 */
public class AdvertiseToutiao extends AdvertiseBase {
    private static final String TAG = "AdChannelToutiao";
    private Context mContext;
    private long regTime = 0;

    public AdvertiseToutiao() {

    }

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
