/*
 * Checks that SPUtil keeps strings Base64-encoded in the "media_put" preferences file and decodes
 * them on read, and which default each getString form gives for missing, empty or undecodable
 * values.
 */
package com.ad.channel.connection;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    private Context context;
    private SPUtil sp;

    @Before
    public void setUp() {
        // The singleton keeps the first test's context; each test gets this test's.
        ReflectionHelpers.setStaticField(SPUtil.class, "instance", null);
        context = RuntimeEnvironment.getApplication();
        sp = SPUtil.getInstance(context);
    }

    private String stored(String key) {
        // Reads the raw stored text, without SPUtil's decoding.
        return context.getSharedPreferences("media_put", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void aStringIsKeptBase64EncodedAndReadBack() {
        sp.saveString("user", "玩家Ma");
        assertEquals(new String(Base64.encode("玩家Ma".getBytes())), stored("user"));
        assertEquals("玩家Ma", sp.getString("user"));
        assertEquals("玩家Ma", sp.getString("user", "none"));
    }

    @Test
    public void stringDefaultsFollowTheirRules() {
        // The one-argument form falls back to an empty string, and the three-argument form returns
        // its second argument.
        assertEquals("", sp.getString("missing"));
        assertEquals("none", sp.getString("missing", "none", "ignored"));
        // An empty value is stored as it is, and reading it with a default gives the default.
        sp.saveString("empty", "");
        assertEquals("", stored("empty"));
        assertEquals("none", sp.getString("empty", "none"));

        SharedPreferences.Editor raw = context.getSharedPreferences("media_put", Context.MODE_PRIVATE).edit();
        // commit writes at once, so SPUtil sees these raw values on the next lines; "a b" holds a
        // space and is not valid Base64.
        raw.putString("plain", "a b").putString("same", "none").commit();
        assertEquals("a b", sp.getString("plain")); // undecodable: as stored
        assertEquals("none", sp.getString("plain", "none")); // undecodable: the default
        assertEquals("none", sp.getString("same", "none"));
    }
}
