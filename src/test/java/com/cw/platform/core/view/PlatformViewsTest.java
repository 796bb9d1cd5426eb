/*
 * Robolectric tests for the platform's custom views: a stepping marquee and its animation, a
 * marquee text view that keeps reporting focus, a layout that fades its edges, and a layout that
 * measures its last child before the ones in front. Each test builds views on a live activity,
 * measures or draws them, and checks sizes, scroll offsets or pixel alphas. No test relies on
 * state left by another, because setUp makes a fresh activity each time.
 */
package com.cw.platform.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths and pixels
public class PlatformViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so setContentView attaches
        // the views to a window and lays them out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private TextView item(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        return view;
    }

    @Test
    public void marqueeStepsItsItemsAndReportsTheEndOnce() {
        MarqueeView marquee = new MarqueeView(activity);
        // A one-element array, because the anonymous listener cannot assign to a local variable
        // but can change an array slot.
        final int[] finished = {0};
        marquee.setListener(new MarqueeView.MarqueeListener() {
            public void onScrollFinished() { finished[0]++; }
        });
        marquee.setRepeatCount(2);
        TextView first = item("欢迎来到游戏");
        TextView second = item("每日充值有礼");
        marquee.addItem(first);
        marquee.addItem(second);
        activity.setContentView(marquee);
        // The test expects the marquee to hold its items inside a LinearLayout placed as its first
        // child. The scroll offset is read from that inner layout.
        LinearLayout content = (LinearLayout) marquee.getChildAt(0);
        assertEquals(2, content.getChildCount());

        // Each run() moves the items a step; the second loop's end is reported once.
        int steps = 0;
        // The cap of 10000 steps ends the loop if the end is never reported, so a failure shows up
        // as an assertion and not as a hang.
        while (finished[0] == 0 && steps < 10000) {
            marquee.run();
            steps++;
        }
        assertEquals(1, finished[0]);
        // The test allows 20 px for each of the two items on top of their measured widths.
        int contentWidth = first.getMeasuredWidth() + second.getMeasuredWidth() + 2 * 20;
        assertEquals(contentWidth, content.getScrollX());
        // The expected count is 1.5 times the content width, within 1 either way. For example, a
        // content width of 300 expects about 450 calls to run().
        assertEquals(contentWidth / 2 + contentWidth, steps, 1);
    }

    @Test
    public void marqueeAnimationLastsTheWholeTravelAndStops() {
        MarqueeView marquee = new MarqueeView(activity);
        TextView item = item("公告");
        marquee.addItem(item);
        // The explicit layout gives the marquee its 100 px width, which the expected duration on
        // the next assertion uses.
        marquee.layout(0, 0, 100, 40);
        LinearLayout content = (LinearLayout) marquee.getChildAt(0);
        marquee.startScroll();
        // Travel under 300 px at 300 px/s still takes its share of a second.
        assertEquals((item.getMeasuredWidth() + 20 + 100) * 1000 / 300, content.getAnimation().getDuration());
        marquee.stopScroll();
        assertNull(content.getAnimation());
    }

    @Test
    public void marqueeTextViewKeepsItsFocus() {
        LinearLayout layout = new LinearLayout(activity);
        MarqueeTextView marquee = new MarqueeTextView(activity);
        EditText other = new EditText(activity);
        layout.addView(marquee);
        layout.addView(other);
        activity.setContentView(layout);
        other.requestFocus();
        assertFalse(marquee.hasFocus());
        // hasFocus() is false because the EditText took real focus, but the test expects
        // isFocused() to stay true. A TextView marquee only scrolls while the view counts as
        // focused or selected.
        assertTrue(marquee.isFocused());
    }

    @Test
    public void fadeLinearLayoutFadesItsEdges() {
        FadeLinearLayout layout = new FadeLinearLayout(activity);
        View child = new View(activity);
        child.setBackgroundColor(Color.RED);
        layout.addView(child, new LinearLayout.LayoutParams(400, 60));
        // The layout is not attached to a window, so it is measured and laid out by hand before it
        // is drawn.
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 60);
        Bitmap bitmap = Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));

        // The bitmap starts fully transparent, so each pixel's alpha shows how much of the red
        // child was drawn there. The centre must be fully opaque.
        int centre = Color.alpha(bitmap.getPixel(200, 30));
        assertEquals(255, centre);
        // Pixels 2 px from either edge must have less than a quarter of full alpha, which shows
        // that both edges are faded.
        assertTrue(Color.alpha(bitmap.getPixel(2, 30)) < 64);
        assertTrue(Color.alpha(bitmap.getPixel(397, 30)) < 64);
    }

    @Test
    public void rearFirstLinearLayoutMeasuresTheChildrenBehindFirst() {
        RearFirstLinearLayout layout = new RearFirstLinearLayout(activity);
        TextView front = item("一段很长很长的公告文字，一行放不下，要让出后面的按钮所需的宽度");
        TextView rear = item("查看详情");
        layout.addView(front);
        layout.addView(rear);
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // A spec of 0 means UNSPECIFIED with no size, so this measure gives the rear text its
        // natural single-line width.
        rear.measure(0, 0);
        int rearWidth = rear.getMeasuredWidth();
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The rear child keeps its whole width, and the front one takes only what is left.
        assertEquals(rearWidth, rear.getMeasuredWidth());
        // The long front text may only fill what the rear child leaves of the exact 300 px.
        assertEquals(300 - rearWidth, front.getMeasuredWidth());
        assertEquals(300, layout.getMeasuredWidth());
    }

    @Test
    public void rearFirstLinearLayoutKeepsPaddingGoneChildrenAndExactWidth() {
        RearFirstLinearLayout layout = new RearFirstLinearLayout(activity);
        layout.setPadding(10, 0, 10, 0);
        TextView front = item("公告");
        View gone = new View(activity);
        gone.setVisibility(View.GONE);
        TextView rear = item("查看详情");
        layout.addView(front);
        layout.addView(gone, new LinearLayout.LayoutParams(50, 10));
        layout.addView(rear);
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Under AT_MOST the width wraps the visible children plus the 10 px padding on each side.
        // The GONE child's 50 px adds nothing.
        assertEquals(10 + front.getMeasuredWidth() + rear.getMeasuredWidth() + 10, layout.getMeasuredWidth());
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(300, layout.getMeasuredWidth());

        // A last child wider than the inner width keeps within it and leaves no room in front.
        layout.removeView(gone);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 20;
        rear.setLayoutParams(params);
        rear.setText("一段很长很长的公告文字，一行放不下，要换行显示，宽过整个布局");
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // 300 minus the 10 + 10 padding leaves an inner width of 280, and the test expects the
        // rear child to be capped at exactly that.
        assertEquals(280, rear.getMeasuredWidth());
        assertEquals(0, front.getMeasuredWidth());
    }
}
