/*
 * Lookup table for codes 0–127: '0'–'9' map to 0–9, 'A'–'Z' and 'a'–'z' map to 10–35, and every
 * other code is -1. Callers must keep indexes below 128.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDecoder {
    public static final byte[] hexValues;

    static {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (int i = 0; i < 10; i++) {
            table[i + 48] = (byte) i;
        }
        for (int letter = 0; letter < 26; letter++) {
            table[letter + 65] = (byte) (letter + 10);
            table[letter + 97] = (byte) (letter + 10);
        }
        hexValues = table;
    }
}
