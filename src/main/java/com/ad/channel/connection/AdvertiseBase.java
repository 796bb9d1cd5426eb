/*
 * Base class for ad-channel reporting: each AdvertiseInterface callback is a no-op, so subclasses
 * override only the ones they act on. It also holds one process-wide instance chosen by channel
 * name. getInstance does an unlocked null test, and syncInit repeats the test under the class
 * lock, so concurrent first calls create at most one instance.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * AdvertiseBase 基类
 */
public class AdvertiseBase implements AdvertiseInterface {
    private static final String TAG = "AdChannel-AdvertiseBase";
    /**
     * Once set, every later call returns it regardless of the channel name passed.
     */
    public static AdvertiseBase instance;

    /**
     * Returns null when the name matches no case, and callers must handle that.
     */
    public static AdvertiseBase getInstance(String channelName) {
        if (instance == null) {
            syncInit(channelName);
        }
        return instance;
    }

    private static synchronized void syncInit(String channelName) {
        if (instance == null) {
            // A null channelName throws NullPointerException from the String switch; an unknown
            // name leaves instance null, so a later call tries again.
            switch (channelName) {
                case "GDT": // 腾讯广点通
                    Log.i(TAG, "is GDT Channel");
                    instance = new AdvertiseGuangdt();
                    break;
                case "UC": // UC
                    Log.i(TAG, "is UC Channel");
                    instance = new AdvertiseUC();
                    break;
                case "KS": // 快手
                    Log.i(TAG, "is KS Channel");
                    instance = new AdvertiseKuaishou();
                    break;
                case "TT": // 字节
                    Log.i(TAG, "is TT Channel");
                    instance = new AdvertiseToutiao();
                    break;
                case "BD": // baidu
                    Log.i(TAG, "is BD Channel");
                    instance = new AdvertiseBaidu();
                    break;
            }
        }
    }

    /**
     * 初始化
     */
    @Override
    public void init(Context context, String sdkVersion, String gameId, String aId, boolean isDebug) {

    }

    @Override
    public void onCreate(Context context) {

    }

    /**
     * 注册
     */
    @Override
    public void onRegister(String username, int regType) {

    }

    /**
     * 渠道应用被启动时调用
     */
    @Override
    public void onStartApp(String token) {

    }

    /**
     * 角色信息回调
     */
    @Override
    public void onGameRoleInfo(int category, String roleId, String roleName, String roleLevel, String serverId, int time) {

    }

    /**
     * 游戏支付时调用
     *
     * @param money
     */
    @Override
    public void onPay(float money) {

    }

    /**
     * 订单提交
     *
     * @param money
     */
    @Override
    public void onOrderSubmit(float money) {

    }

    /**
     * Lifecycle forwards are all no-ops at this level.
     */
    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onRestart(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onNewIntent(Context context, Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
