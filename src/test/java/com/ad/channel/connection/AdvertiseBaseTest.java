/*
 * Checks AdvertiseBase's static factory: each short channel name gives its channel class, the
 * first channel made is kept in the static instance, and an unknown name gives null without being
 * kept. Channel events are checked through the info logs Robolectric captures per tag.
 */
package com.ad.channel.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseBaseTest {

    @Before
    public void setUp() {
        // The static instance outlives a test, so it is cleared before each one.
        AdvertiseBase.instance = null;
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void eachNameGivesItsChannelWhichTakesTheEvents() {
        Context context = RuntimeEnvironment.getApplication();
        String[][] channels = {{"GDT", "AdvertiseGuangdt", "AdChannelGuangdt"}, {"UC", "AdvertiseUC", "AdChannelUC"},
                {"KS", "AdvertiseKuaishou", "AdChannelKuaishou"}, {"TT", "AdvertiseToutiao", "AdChannelToutiao"},
                {"BD", "AdvertiseBaidu", "AdChannelBaidu"}};
        for (String[] channel : channels) {
            // Cleared per name, since otherwise the first channel made would be returned for every
            // later name.
            AdvertiseBase.instance = null;
            AdvertiseBase ad = AdvertiseBase.getInstance(channel[0]);
            assertEquals(channel[1], ad.getClass().getSimpleName());
            ad.init(context, "1.0", "10000", "20000", true);
            ad.onResume(context);
            ad.onRegister("player", 1);
            ad.onPay(6f);
            // onResume adds no line: only init, register and pay log under the channel's tag.
            assertEquals(List.of("init: 模拟", "onRegister: 模拟", "onPay: 模拟"), logged(channel[2]));
        }
    }

    @Test
    public void theFirstChannelIsKeptAndAnUnknownNameIsTriedAgain() {
        // An unknown name gives null and leaves the slot empty, so KS still creates a channel.
        assertNull(AdvertiseBase.getInstance("XX"));
        AdvertiseBase first = AdvertiseBase.getInstance("KS");
        assertEquals(AdvertiseKuaishou.class, first.getClass());
        // Once kept, the first channel answers every later name.
        assertSame(first, AdvertiseBase.getInstance("UC"));
    }
}
