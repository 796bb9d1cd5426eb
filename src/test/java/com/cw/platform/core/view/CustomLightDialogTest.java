/*
 * Exercises CustomLightDialog through its builder calls and showDialog. Texts land in the title,
 * message and submit views; submit, close and back each reach the listener once; rapid repeat
 * clicks are dropped by ClickUtils; the close button can be hidden; a not-focusable dialog ends up
 * focusable and full screen; and a finishing activity gets no dialog. The listener only records
 * event names, so each test reads its outcome from that list.
 */
package com.cw.platform.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cw.platform.core.util.ClickUtils;
import com.jbdfw.ewan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomLightDialogTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Records events but never dismisses, which is why a dialog stays showing after its buttons
     * are pressed.
     */
    private final CustomLightDialog.DialogActionListener listener = new CustomLightDialog.DialogActionListener() {
        public void onBackPressed(Dialog dialog) { events.add("back"); }
        public void onClose(Dialog dialog) { events.add("close"); }
        public void onSubmit(Dialog dialog) { events.add("submit"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The clock starts anew in each test, while the last click's time is kept in a static.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }

    /** Lets the click interval pass, so the next click is taken. */
    private static void nextClick() {
        // One second is past the 500 ms interval, so the next click counts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private CustomLightDialog show(CustomLightDialog dialog) {
        dialog.setListener(listener).showDialog();
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsTextsAndItsButtonsAndBackReachTheListener() {
        CustomLightDialog dialog = show(CustomLightDialog.create(activity)
                .setTitle("温馨提示").setMessage("充值已到账").setSubmitText("确定"));
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", text(dialog, R.id.cw_dialog_title));
        assertEquals("充值已到账", text(dialog, R.id.cw_dialog_message));
        assertEquals("确定", text(dialog, R.id.cw_submit_btn));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cw_close_btn).getVisibility());

        dialog.findViewById(R.id.cw_submit_btn).performClick();
        // Without this the close click would come within 500 ms of submit and be dropped.
        nextClick();
        dialog.findViewById(R.id.cw_close_btn).performClick();
        // Back is not throttled: it is recorded right after close with no clock advance.
        dialog.onBackPressed();
        assertEquals(List.of("submit", "close", "back"), events);
        assertTrue(dialog.isShowing()); // only the listener dismisses it
    }

    @Test
    public void aSecondClickAtOnceIsDropped() {
        CustomLightDialog dialog = show(CustomLightDialog.create(activity).setSubmitText("领取"));
        View submit = dialog.findViewById(R.id.cw_submit_btn);
        submit.performClick();
        // Same clock instant as the first click, so this one is dropped.
        submit.performClick();
        assertEquals(List.of("submit"), events);
        nextClick();
        submit.performClick();
        assertEquals(List.of("submit", "submit"), events);
    }

    @Test
    public void aHiddenCloseButtonIsGone() {
        CustomLightDialog dialog = show(CustomLightDialog.create(activity).setHideCloseButton(true));
        assertEquals(View.GONE, dialog.findViewById(R.id.cw_close_btn).getVisibility());
    }

    @Test
    public void aNotFocusableDialogShowsFullScreenAndTakesClicksAfterwards() {
        CustomLightDialog dialog = show(CustomLightDialog.create(activity).setNotFocusable(true).setDimAmount(0.6f));
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The not-focusable flag is gone once shown, which lets the dialog take clicks.
        assertEquals(0, params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        assertEquals(0.6f, params.dimAmount, 0.001f);
        // Only the three hiding flags are compared; any other bits set on the decor view are
        // masked out.
        int flags = dialog.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }

    @Test
    public void nothingShowsForAFinishingActivity() {
        activity.finish();
        CustomLightDialog dialog = show(CustomLightDialog.create(activity).setTitle("不显示"));
        // No dialog is created at all rather than hidden, as the empty ShadowDialog record shows.
        assertFalse(dialog.isShowing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
