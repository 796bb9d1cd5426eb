/*
 * Checks that PutPayControl.getFromAssets returns an asset's lines joined into one string, and an
 * empty string, not null or an exception, for a missing asset.
 */
package com.ad.channel.connection;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PutPayControlTest {

    @Test
    public void readsAnAssetsLinesJoinedAndNothingForAMissingOne() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("付费渠道TT,GDT", PutPayControl.getFromAssets(context, "pay_channel.txt"));
        assertEquals("", PutPayControl.getFromAssets(context, "missing.txt"));
    }
}
