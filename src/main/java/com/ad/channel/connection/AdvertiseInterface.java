/*
 * Lists every call a game makes into an ad channel: one-time setup through init, account and
 * payment events, and the activity lifecycle, which arrives with a Context except in
 * onActivityResult.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.content.Intent;

/**
 * The events that an ad channel receives from the game.
 */
public interface AdvertiseInterface {

    /**
     * Receives the SDK version, game id, aId and debug flag; AdvertiseBaseTest calls it before any
     * other event.
     */
    void init(Context context, String sdkVersion, String gameId, String aId, boolean isDebug);

    void onCreate(Context context);

    void onRegister(String username, int regType);

    void onStartApp(String token);

    void onGameRoleInfo(int category, String roleId, String roleName, String roleLevel, String serverId, int time);

    void onPay(float money);

    void onOrderSubmit(float money);

    void onResume(Context context);

    void onPause(Context context);

    void onStart(Context context);

    void onStop(Context context);

    void onRestart(Context context);

    void onDestroy(Context context);

    void onNewIntent(Context context, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
