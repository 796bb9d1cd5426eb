/*
 * Builds log tags by putting one fixed prefix before a name, so "Pay" becomes "SuperSDK-Pay".
 */
package cn.mibetia.supersdk.util;

public class LogUtil {

    private static final String PREFIX = "SuperSDK-";

    /**
     * The log tag for that name.
     */
    public static String makeLogTag(String name) {
        return PREFIX + name;
    }
}
