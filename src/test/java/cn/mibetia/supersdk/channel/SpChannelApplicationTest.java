/*
 * Checks that SpChannelApplication's onCreate turns the static GDT switch on only when both the
 * app id and the app key meta-data are present and non-empty. Each case swaps the manifest
 * meta-data through Robolectric's package manager shadow and then runs onCreate again on the one
 * test application.
 */
package cn.mibetia.supersdk.channel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpChannelApplicationTest {

    /** Gives the application this meta-data, runs its onCreate and returns the GDT switch. */
    private static boolean gdtSwitchWith(Bundle metaData) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest, so this fails if the
        // manifest names another one.
        assertTrue(app instanceof SpChannelApplication);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        // The switch is static, so it is cleared first; a true left by an earlier case would
        // otherwise pass every check.
        SpChannelApplication.gdt_adv_onoff = false;
        app.onCreate();
        return SpChannelApplication.gdt_adv_onoff;
    }

    private static Bundle meta(Object appId, Object appKey) {
        Bundle bundle = new Bundle();
        // Anything but an Integer, null included, is stored as a string entry.
        if (appId instanceof Integer) bundle.putInt("GDT_ADV_APPID", (Integer) appId);
        else bundle.putString("GDT_ADV_APPID", (String) appId);
        bundle.putString("GDT_ADV_APPKEY", (String) appKey);
        return bundle;
    }

    @Test
    public void bothValuesTurnTheSwitchOn() {
        assertTrue(gdtSwitchWith(meta("1110001", "KEY")));
        assertTrue(gdtSwitchWith(meta(1110001, "KEY"))); // a number's value counts as its text
    }

    @Test
    public void aMissingOrEmptyValueLeavesItOff() {
        assertFalse(gdtSwitchWith(null));
        assertFalse(gdtSwitchWith(meta("1110001", null)));
        assertFalse(gdtSwitchWith(meta(null, "KEY")));
        assertFalse(gdtSwitchWith(meta("", "KEY")));
    }
}
