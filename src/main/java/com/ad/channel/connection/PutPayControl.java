/*
 * Keeps the application context in a static field that initMR sets; shouldReportToMedia then reads
 * a per-user flag through SPUtil, so initMR must run first. getFromAssets reads an asset file into
 * one string.
 */
package com.ad.channel.connection;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 付费渠道上报
 */
public class PutPayControl {
    private static Context mCtx;
    private static final String TAG = "AdChannelPayControl";
    private static int isDebug = 1;


    /**
     * 付费渠道接口调用
     */
    public static void initMR(Context mContext, String adChannel, String apkKey, String sdkId, String userId) {
        // Holding the application context rather than the caller's avoids keeping an Activity
        // alive.
        mCtx = mContext.getApplicationContext();
    }


    /**
     * 判断本次启动是否需要上报付费,true 需要上报；false 不上报
     */
    private static boolean shouldReportToMedia(String userId) {
        // False when no flag is stored for this userId.
        return SPUtil.getInstance(mCtx).getBoolean(userId, false);
    }


    public static String getFromAssets(Context context, String path) {
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(path));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String result = "";
            // readLine strips line breaks, so lines are joined with no separator; any failure
            // returns an empty string.
            while ((line = bufReader.readLine()) != null)
                result += line;
            bufReader.close();
            return result;
        } catch (Exception e) {
            return "";
        }

    }

}
