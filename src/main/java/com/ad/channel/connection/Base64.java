/*
 * Base64 encoder and decoder over the standard alphabet. encode packs each 3 input bytes into 24
 * bits and emits 4 characters, using '=' at index 64 for a short final group. decode skips
 * characters missing from the table, '=' included, and builds up 6 bits per character, writing a
 * byte whenever 8 bits are available.
 */
package com.ad.channel.connection;

/**
 * Utility class for Base64 encoding and decoding.
 *
 */
public class Base64
{
    final static private char[] alphabet =
          "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    /**
     * Reverse lookup table; -1 marks characters that decode skips.
     */
    final static private byte[] codes = new byte[256];
    static
    {
        for (int i = 0; i < 256; i++)
            codes[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++)
            codes[i] = (byte) (i - 'A');
        for (int i = 'a'; i <= 'z'; i++)
            codes[i] = (byte) (26 + i - 'a');
        for (int i = '0'; i <= '9'; i++)
            codes[i] = (byte) (52 + i - '0');
        codes['+'] = 62;
        codes['/'] = 63;
    }
 
    /** 编码 */
    public static char[] encode(byte[] data)
    {
        // The output length rounds up to whole groups; for example, 11 bytes give (13/3)*4 = 16
        // characters.
        char[] out = new char[((data.length + 2) / 3) * 4];
        for (int i = 0, index = 0; i < data.length; i += 3, index += 4)
        {
            boolean quad = false;
            boolean trip = false;
            int val = (0xFF & data[i]);
            val <<= 8;
            if ((i + 1) < data.length)
            {
                val |= (0xFF & data[i + 1]);
                trip = true;
            }
            val <<= 8;
            if ((i + 2) < data.length)
            {
                val |= (0xFF & data[i + 2]);
                quad = true;
            }
            // If one byte remains, both trip and quad are false and the group ends in "=="; if two
            // bytes remain, only the last character is '='.
            out[index + 3] = alphabet[(quad ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 2] = alphabet[(trip ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 1] = alphabet[val & 0x3F];
            val >>= 6;
            out[index + 0] = alphabet[val & 0x3F];
        }
        return out;
    }
    
    /** 解码 */
    public static byte[] decode(char[] data)
    {
        // The length comes from the raw character count less trailing padding; for example, 16
        // characters ending in one '=' give 12-1 = 11 bytes.
        int len = ((data.length + 3) / 4) * 3;
        if (data.length > 0 && data[data.length - 1] == '=')
            --len;
        if (data.length > 1 && data[data.length - 2] == '=')
            --len;
        byte[] out = new byte[len];
        int shift = 0;
        int accum = 0;
        int index = 0;
        for (int ix = 0; ix < data.length; ix++)
        {
            int value = codes[data[ix] & 0xFF];
            if (value >= 0)
            {
                accum <<= 6;
                shift += 6;
                accum |= value;
                if (shift >= 8)
                {
                    shift -= 8;
                    out[index++] = (byte) ((accum >> shift) & 0xff);
                }
            }
        }
        // Thrown when the bytes produced differ from len, for example when skipped characters
        // inflate the raw length.
        if (index != out.length)
            throw new IllegalArgumentException("miscalculated data length!");
        return out;
    }
    
    /**
     * Round-trip demo that prints the encoded text and then the decoded text.
     */
    public static void main(String[] args) throws Exception {
    	String res = new String(encode("192.168.1.1".getBytes()));
    	System.out.println(res);
    	String t = new String(decode(res.toCharArray()));
    	System.out.println(t);
	}
}
