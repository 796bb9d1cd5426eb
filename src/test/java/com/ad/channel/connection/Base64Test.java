/*
 * Checks the Base64 class against known vectors with one and two padding characters, and that each
 * encoding decodes back to the same bytes, multibyte UTF-8 text included.
 */
package com.ad.channel.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class Base64Test {

    private static String encode(String text) {
        return new String(Base64.encode(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void encodesWithPaddingAndDecodesBack() {
        // Two input bytes give three characters plus one "=", and one byte gives two plus "==".
        assertEquals("TWE=", encode("Ma"));
        assertEquals("TQ==", encode("M"));
        assertEquals("TWFu", encode("Man"));
        assertEquals("", encode(""));
        for (String text : new String[]{"M", "Ma", "Man", "支付"}) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            assertArrayEquals(bytes, Base64.decode(encode(text).toCharArray()));
        }
    }

    @Test
    public void refusesInputWhoseLengthItMiscalculates() {
        // An embedded space makes decode throw IllegalArgumentException instead of returning
        // bytes.
        assertThrows(IllegalArgumentException.class, () -> Base64.decode("TW E=".toCharArray()));
    }
}
