package unnamed;

import java.util.Arrays;

public abstract class HexDecoder {
    public static final byte[] hexValues;

    static {
        // Indexed by ASCII code. '0'-'9' give 0-9, both letter cases give 10-35, and all others
        // give -1. Callers must range-check codes of 128 and above.
        byte[] bArr = new byte[128];
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < 10; i++) {
            bArr[i + 48] = (byte) i;
        }
        for (int i2 = 0; i2 < 26; i2++) {
            bArr[i2 + 65] = (byte) (i2 + 10);
            bArr[i2 + 97] = (byte) (i2 + 10);
        }
        hexValues = bArr;
    }
}
