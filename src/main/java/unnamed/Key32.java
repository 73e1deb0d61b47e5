/*
 * Holds a key as a byte array and converts it to and from padded base64 and lowercase hex using
 * branch-free per-character arithmetic. fromBase64 accepts only 44-character input and yields 32
 * bytes, and toBase64 and toHex size their output for 32 bytes. Equality compares contents with
 * MessageDigest.isEqual, and the hash folds the bytes in groups of four.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;

public final class Key32 {
    public final byte[] bytes;

    public Key32(byte[] source) {
        // Copies the input so later changes to the caller's array don't reach the key.
        this.bytes = Arrays.copyOf(source, source.length);
    }

    // Constant-time decoding of four base64 characters into 24 bits; an invalid character sets the sign bit.
    public static int decodeBase64Quad(char[] chars, int offset) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            int c = chars[i + offset];
            // Character i is shifted by (3-i)*6, so the first fills bits 18–23 and the fourth bits
            // 0–5, which lets callers read three bytes at shifts 16, 8 and 0.
            result |= (((((((((c - 91) & (64 - c)) >>> 8) & (c - 64)) - 1) + ((((c - 123) & (96 - c)) >>> 8) & (c - 70))) + ((((c - 58) & (47 - c)) >>> 8) & (c + 5))) + ((((c - 44) & (42 - c)) >>> 8) & 63)) + ((((c - 48) & (46 - c)) >>> 8) & 64)) << ((3 - i) * 6);
        }
        return result;
    }

    // Constant-time encoding of three bytes into four base64 characters.
    public static void encodeBase64Triplet(byte[] source, int offset, char[] dest, int destOffset) {
        byte first = source[offset];
        byte second = source[offset + 1];
        byte third = source[offset + 2];
        // The 24 bits are cut into sextets: the first byte's top 6 bits, its low 2 with the second
        // byte's top 4, the second's low 4 with the third's top 2, and the third's low 6. Masking
        // with 255 before >>> keeps a negative byte's sign extension out of its sextet.
        byte[] sextets = {(byte) ((first >>> 2) & 63), (byte) ((((second & 255) >>> 4) | (first << 4)) & 63), (byte) (((second << 2) | ((third & 255) >>> 6)) & 63), (byte) (third & 63)};
        for (int i = 0; i < 4; i++) {
            byte sextet = sextets[i];
            dest[i + destOffset] = (char) (sextet + 65 + (((25 - sextet) >>> 8) & 6) - (((51 - sextet) >>> 8) & 75) - (((61 - sextet) >>> 8) & 15) + (((62 - sextet) >>> 8) & 3));
        }
    }

    public static Key32 fromBase64(String encoded) throws MalformedKeyException {
        char[] chars = encoded.toCharArray();
        // 32 bytes in padded base64 take exactly 44 characters: ten full groups for 30 bytes, then
        // three characters for the last 2 bytes and one '='.
        if (chars.length != 44 || chars[43] != '=') {
            throw new MalformedKeyException();
        }
        byte[] out = new byte[32];
        int i = 0;
        // Errors from every group are ORed into this value and checked once at the end, so
        // decoding doesn't stop early at the first bad group.
        int invalid = 0;
        for (; i < 10; i++) {
            int quad = decodeBase64Quad(chars, i * 4);
            invalid |= quad >>> 31;
            int pos = i * 3;
            out[pos] = (byte) ((quad >>> 16) & 255);
            out[pos + 1] = (byte) ((quad >>> 8) & 255);
            out[pos + 2] = (byte) (quad & 255);
        }
        // The last group carries two bytes followed by the '=' padding.
        int charPos = i * 4;
        // 'A' stands in for the padding so the group decodes; it contributes zero bits.
        int lastQuad = decodeBase64Quad(new char[]{chars[charPos], chars[charPos + 1], chars[charPos + 2], 'A'}, 0);
        int bytePos = i * 3;
        out[bytePos] = (byte) ((lastQuad >>> 16) & 255);
        out[bytePos + 1] = (byte) ((lastQuad >>> 8) & 255);
        // Because the filler contributes zeros, the low byte holds only the third character's last
        // two bits, which must be zero; a nonzero value there, a bad last group or any earlier
        // invalid character rejects the input.
        if ((((lastQuad & 255) | (lastQuad >>> 31)) | invalid) != 0) {
            throw new MalformedKeyException();
        }
        return new Key32(out);
    }

    public final String toBase64() {
        char[] chars = new char[44];
        int i = 0;
        while (true) {
            byte[] data = this.bytes;
            // After ten full triplets cover bytes 0–29, the last two bytes plus a zero byte fill
            // characters 40–43, and position 43 is then overwritten with '='.
            if (i >= data.length / 3) {
                int pos = i * 3;
                encodeBase64Triplet(new byte[]{data[pos], data[pos + 1], 0}, 0, chars, i * 4);
                chars[43] = '=';
                return new String(chars);
            }
            encodeBase64Triplet(data, i * 3, chars, i * 4);
            i++;
        }
    }

    // Constant-time lowercase hex encoding.
    public final String toHex() {
        char[] chars = new char[64];
        int i = 0;
        while (true) {
            byte[] data = this.bytes;
            if (i >= data.length) {
                return new String(chars);
            }
            int pos = i * 2;
            byte b = data[i];
            // Masking after >> discards the sign extension, so a negative byte still yields a high
            // nibble of 8 to 15.
            int high = (b >> 4) & 15;
            // For nibble 3, (3-10)>>8 is -1, masked to -39, so 3+87-39 = 51, which is '3'; for
            // nibble 10 the shift gives 0, so the result is 97, 'a'.
            chars[pos] = (char) ((high + 87) + (((high - 10) >> 8) & ~0x26));
            int low = b & 15;
            chars[pos + 1] = (char) ((low + 87) + (((low - 10) >> 8) & ~0x26));
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Requires the exact class, not merely a compatible object.
        if (obj == null || obj.getClass() != Key32.class) {
            return false;
        }
        return MessageDigest.isEqual(this.bytes, ((Key32) obj).bytes);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hash = 0;
        while (true) {
            byte[] data = this.bytes;
            // XORs one value per full four-byte group into the hash, eight groups for 32 bytes;
            // bytes past the last full group are skipped.
            if (i >= data.length / 4) {
                return hash;
            }
            int pos = i * 4;
            hash ^= data[pos] + (data[pos + 1] >> 8) + (data[pos + 2] >> 16) + (data[pos + 3] >> 24);
            i++;
        }
    }
}
