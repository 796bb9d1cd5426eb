/*
 * Reads a named entry of the application's manifest meta-data and returns it as text, whatever
 * type the entry was stored with.
 */
package cn.mibetia.supersdk.channel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestInfo {

    /**
     * The application's meta-data value under that name as a String, or null when there is none.
     */
    public static String getMetaValue(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // The bundle is null when the manifest declares no meta-data at all; an Integer
            // 1110001 comes back here as "1110001".
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
