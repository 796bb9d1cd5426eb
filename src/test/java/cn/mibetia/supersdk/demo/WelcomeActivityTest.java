/*
 * Drives WelcomeActivity through its real layout under Robolectric. The preset radio choices fill
 * and lock the three init fields, the cw_pay_type_arrow_iv choice unlocks them and reads
 * supersdk/test/init.txt from external storage, the enter button hands trimmed values and a debug
 * mode to OwnActivity, and the log button either asks for the overlay permission or, once it is
 * granted, shows a floating "LOG" bubble. Each test launches its own activity.
 */
package cn.mibetia.supersdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jbdfw.ewan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static WelcomeActivity launch() {
        // setup() carries the activity through create, start and resume, so its views exist and
        // launch-time work such as adding the bubble has run.
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertFields(Activity activity, boolean enabled, String appId, String signKey, String packetId) {
        // In order these hold APP_ID, SIGN_KEY and PACKET_ID, matching the values array below.
        int[] ids = {R.id.cw_pay_center_tip_tv, R.id.cw_phone_login_back_btn, R.id.cw_pay_psw_submit_btn};
        String[] values = {appId, signKey, packetId};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(activity, ids[i]));
            assertEquals(enabled, activity.findViewById(ids[i]).isEnabled());
        }
    }

    private static void writeInitFile(String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "supersdk/test/init.txt");
        // The parent folders are made first, since Files.write does not create missing
        // directories.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean bubbleShown() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The bubble is a window added through the window manager, not a view inside the activity,
        // so it is found among all added views by its "LOG" text.
        for (View view : windows.getViews()) {
            if (view instanceof TextView && "LOG".contentEquals(((TextView) view).getText())) return true;
        }
        return false;
    }

    @Test
    public void portraitPresetFillsAndLocksTheFieldsAndBackIsIgnored() {
        WelcomeActivity activity = launch();
        // A portrait launch checks both of these radio buttons, and the locked fields hold the
        // preset values.
        assertTrue(((RadioButton) activity.findViewById(R.id.cw_pay_type_name_tv)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.cw_pay_list_view)).isChecked());
        assertFields(activity, false, "10000", "YOUR_SIGN_KEY", "10000");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePicksTheLandscapePreset() {
        WelcomeActivity activity = launch();
        // Only the checked preset differs from portrait; the values filled in are the same.
        assertTrue(((RadioButton) activity.findViewById(R.id.cw_pay_type_logo_iv)).isChecked());
        assertFields(activity, false, "10000", "YOUR_SIGN_KEY", "10000");
    }

    @Test
    public void externalConfigUnlocksTheFieldsAndReadsInitFile() throws Exception {
        WelcomeActivity activity = launch();
        // Picking this choice enables editing and keeps the values already shown.
        activity.findViewById(R.id.cw_pay_type_arrow_iv).performClick();
        assertFields(activity, true, "10000", "YOUR_SIGN_KEY", "10000"); // no init.txt yet

        writeInitFile("20001\nSIGN_A\n30001\n");
        // Switching back to the preset first makes the following click a real change of choice, so
        // the file is read again.
        activity.findViewById(R.id.cw_pay_type_name_tv).performClick();
        activity.findViewById(R.id.cw_pay_type_arrow_iv).performClick();
        // Each of the file's first three lines fills one field, in order.
        assertFields(activity, true, "20001", "SIGN_A", "30001");

        // An empty line keeps the field's value, and missing lines leave the rest.
        writeInitFile("20002\n\n");
        activity.findViewById(R.id.cw_pay_type_name_tv).performClick();
        // Choosing the preset restores its values and locks the fields even after a file was read.
        assertFields(activity, false, "10000", "YOUR_SIGN_KEY", "10000");
        activity.findViewById(R.id.cw_pay_type_arrow_iv).performClick();
        // Line one gives 20002, the empty line two leaves YOUR_SIGN_KEY, and with no line three
        // PACKET_ID stays 10000.
        assertFields(activity, true, "20002", "YOUR_SIGN_KEY", "10000");
    }

    @Test
    public void enterHandsTheTrimmedValuesAndModeToOwnActivityAndFinishes() {
        WelcomeActivity activity = launch();
        activity.findViewById(R.id.cw_pay_type_arrow_iv).performClick();
        ((EditText) activity.findViewById(R.id.cw_pay_center_tip_tv)).setText(" 555 ");
        ((EditText) activity.findViewById(R.id.cw_phone_login_back_btn)).setText("\tKEY ");
        ((EditText) activity.findViewById(R.id.cw_pay_psw_submit_btn)).setText(" 777");
        // This click sets the debug mode that arrives as 1 below.
        activity.findViewById(R.id.cw_pay_finish_service_tv).performClick();
        // The enter button: it starts OwnActivity and then finishes the welcome screen.
        activity.findViewById(R.id.cw_pay_finish_query_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnActivity.class.getName(), next.getComponent().getClassName());
        // The spaces and the tab around each value were trimmed away.
        assertEquals("555", next.getStringExtra("APP_ID"));
        assertEquals("KEY", next.getStringExtra("SIGN_KEY"));
        assertEquals("777", next.getStringExtra("PACKET_ID"));
        assertEquals(1, next.getIntExtra("DEBUG_MODE", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ownActivityShowsWhatEnterHandedIt() {
        WelcomeActivity activity = launch();
        // Pressing enter at once hands on the portrait preset and debug mode 0.
        activity.findViewById(R.id.cw_pay_finish_query_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();

        OwnActivity own = Robolectric.buildActivity(OwnActivity.class, next).setup().get();
        // OwnActivity sets a single TextView as its content, so that view is the content frame's
        // first child.
        String shown = ((TextView) ((ViewGroup) own.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertEquals("APP_ID: 10000\nSIGN_KEY: YOUR_SIGN_KEY\nPACKET_ID: 10000\nDEBUG_MODE: 0", shown);
    }

    @Test
    public void logButtonOpensTheSettingsWithoutPermissionAndTheResultShowsTheBubble() {
        // The overlay permission is denied before launch, so no bubble is added on start.
        ShadowSettings.setCanDrawOverlays(false);
        WelcomeActivity activity = launch();
        activity.findViewById(R.id.cw_pay_voucher_iv).performClick();

        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // The settings screen is opened for this app's own package through a package: URI.
        assertEquals("package:com.jbdfw.ewan", settings.intent.getDataString());
        assertFalse(bubbleShown());

        ShadowSettings.setCanDrawOverlays(true);
        // Granting the permission and then delivering the result is what makes the activity add
        // the bubble.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(bubbleShown());
    }

    @Test
    public void logButtonToastsWhenPermissionIsGranted() {
        ShadowSettings.setCanDrawOverlays(true);
        WelcomeActivity activity = launch();
        // With the permission held from the start, the bubble is already shown after launch.
        assertTrue(bubbleShown());
        activity.findViewById(R.id.cw_pay_voucher_iv).performClick();
        assertEquals("已授权", ShadowToast.getTextOfLatestToast());
        // Nothing is started, so the settings screen opens only while the permission is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
