/*
 * Converts between byte arrays and Base64 text using the 'A'-'Z', 'a'-'z', '0'-'9', '+', '/'
 * alphabet with '=' padding. The static initializer fills two lookup tables that both directions
 * read: encodeTable turns 6-bit values into characters, and decodeTable turns ASCII codes back
 * into 6-bit values. encode packs each 3 input bytes into 4 characters. decode first strips
 * whitespace, then requires a multiple of 4 characters, checks every character, and returns null
 * for any malformed input. Each method first asks PatchProxy, and a supported result is returned
 * instead of the method's own.
 */
package cn.pelravex.credit.utils.encryptanddecode.rsa3;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Base64Utils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by ASCII code 0-127; each entry is the 6-bit value of that character, or -1 if the
     * character is outside the alphabet, which includes '=' and whitespace.
     */
    private static final byte[] decodeTable;
    /**
     * Maps each 6-bit value 0-63 to its alphabet character; it is the inverse of decodeTable.
     */
    private static final char[] encodeTable;

    public static String encode(byte[] data) {
        // A hot-fix patch may replace this method's result
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 1582, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (data == null) {
            return null;
        } else {
            // Output size is worked out from bits: for example, 5 bytes are 40 bits, 40 / 24 gives
            // 1 full group with a remainder of 16, so 2 groups of 4 characters make 8 characters.
            int sourceBitLength = data.length * 8;
            if (sourceBitLength == 0) {
                return "";
            } else {
                int fewerThan24Bits = sourceBitLength % 24;
                int numberTriplets = sourceBitLength / 24;
                char[] outputChars = new char[(fewerThan24Bits != 0 ? numberTriplets + 1 : numberTriplets) * 4];
                int sourceOffset = 0;
                int outputOffset = 0;

                for (int i = 0; i < numberTriplets; ++i) {
                    byte byte0 = data[sourceOffset++];
                    byte byte1 = data[sourceOffset++];
                    byte byte2 = data[sourceOffset++];
                    byte low1 = (byte) (byte1 & 15);
                    byte low0 = (byte) (byte0 & 3);
                    // Shifting a negative byte copies the sign bit into the top; XOR with 192
                    // clears those two copied bits so the index stays in 0-63, for example byte0 =
                    // -1 gives 63.
                    byte high0 = (byte0 & -128) == 0 ? (byte) (byte0 >> 2) : (byte) (byte0 >> 2 ^ 192);
                    // The same sign fix-up: XOR with 240 clears four copied bits, which leaves the
                    // high nibble of byte1 in 0-15.
                    byte high1 = (byte1 & -128) == 0 ? (byte) (byte1 >> 4) : (byte) (byte1 >> 4 ^ 240);
                    // XOR with 252 clears six copied bits, which leaves the top two bits of byte2
                    // in 0-3.
                    byte high2 = (byte2 & -128) == 0 ? (byte) (byte2 >> 6) : (byte) (byte2 >> 6 ^ 252);
                    outputChars[outputOffset++] = encodeTable[high0];
                    // The second character joins the low 2 bits of byte0, moved up to bits 4-5,
                    // with the high nibble of byte1.
                    outputChars[outputOffset++] = encodeTable[high1 | low0 << 4];
                    outputChars[outputOffset++] = encodeTable[high2 | low1 << 2];
                    // The fourth character is the low 6 bits of byte2.
                    outputChars[outputOffset++] = encodeTable[byte2 & 63];
                }

                // Remaining one or two bytes are padded with '='
                if (fewerThan24Bits == 8) {
                    // One leftover byte gives 2 characters plus "==". For example, 0x4D gives 19
                    // ('T') and then 1 << 4 = 16 ('Q'), so the result is "TQ==".
                    byte byte0 = data[sourceOffset];
                    byte low0 = (byte) (byte0 & 3);
                    byte high0 = (byte0 & -128) == 0 ? (byte) (byte0 >> 2) : (byte) (byte0 >> 2 ^ 192);
                    outputChars[outputOffset++] = encodeTable[high0];
                    outputChars[outputOffset++] = encodeTable[low0 << 4];
                    // 61 is the '=' padding character.
                    outputChars[outputOffset++] = 61;
                    outputChars[outputOffset] = 61;
                } else if (fewerThan24Bits == 16) {
                    // Two leftover bytes give 3 characters plus one '='. The last character
                    // carries the low nibble of byte1 shifted left by 2, with zero bits filling
                    // the rest.
                    byte byte0 = data[sourceOffset];
                    byte byte1 = data[sourceOffset + 1];
                    byte low1 = (byte) (byte1 & 15);
                    byte low0 = (byte) (byte0 & 3);
                    byte high0 = (byte0 & -128) == 0 ? (byte) (byte0 >> 2) : (byte) (byte0 >> 2 ^ 192);
                    byte high1 = (byte1 & -128) == 0 ? (byte) (byte1 >> 4) : (byte) (byte1 >> 4 ^ 240);
                    outputChars[outputOffset++] = encodeTable[high0];
                    outputChars[outputOffset++] = encodeTable[high1 | low0 << 4];
                    outputChars[outputOffset++] = encodeTable[low1 << 2];
                    outputChars[outputOffset] = 61;
                }

                return new String(outputChars);
            }
        }
    }

    public static byte[] decode(String encodedString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{encodedString}, null, changeQuickRedirect, true, 1583, new Class[]{String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        } else if (encodedString == null) {
            return null;
        } else {
            // Works on a copy of the characters, because removeWhitespace rewrites the array in
            // place.
            char[] data = encodedString.toCharArray();
            // Only the first len entries of data are meaningful after this call; anything past
            // them is left over from before.
            int len = removeWhitespace(data);
            // A length that is not a multiple of 4, such as "TQ=", cannot be split into groups and
            // is rejected.
            if (len % 4 != 0) {
                return null;
            } else {
                int numberQuadruple = len / 4;
                // Empty or all-whitespace input gives an empty array, not null.
                if (numberQuadruple == 0) {
                    return new byte[0];
                } else {
                    // Sized as if every group held 3 bytes; the padded cases below copy into a
                    // shorter array.
                    byte[] decodedData = new byte[numberQuadruple * 3];
                    int i = 0;
                    int iLast = numberQuadruple - 1;
                    int iByteLast = 0;

                    // Every group except the last must be four alphabet characters; '=' fails
                    // isValidChar, so padding in the middle of the text returns null.
                    for (int quadruple = 0; quadruple < iLast; ++quadruple) {
                        char char0 = data[i++];
                        if (!isValidChar(char0)) {
                            return null;
                        }

                        char char1 = data[i++];
                        if (!isValidChar(char1)) {
                            return null;
                        }

                        char char2 = data[i++];
                        if (!isValidChar(char2)) {
                            return null;
                        }

                        char char3 = data[i++];
                        if (!isValidChar(char3)) {
                            return null;
                        }

                        // Each index is below 128 because isValidChar has already passed for it.
                        byte value0 = decodeTable[char0];
                        byte value1 = decodeTable[char1];
                        byte value2 = decodeTable[char2];
                        byte value3 = decodeTable[char3];
                        // Builds the first byte from all 6 bits of value0 and the top 2 bits of
                        // value1.
                        decodedData[iByteLast++] = (byte) (value0 << 2 | value1 >> 4);
                        decodedData[iByteLast++] = (byte) ((value1 & 15) << 4 | value2 >> 2 & 15);
                        // The byte cast drops the upper bits of value2 that are shifted past bit
                        // 7, keeping only its low 2 bits in front of value3.
                        decodedData[iByteLast++] = (byte) (value2 << 6 | value3);
                    }

                    // The last quadruple may end with one or two padding characters
                    char char0 = data[i++];
                    if (!isValidChar(char0)) {
                        return null;
                    }

                    char char1 = data[i++];
                    if (!isValidChar(char1)) {
                        return null;
                    }

                    byte value0 = decodeTable[char0];
                    byte value1 = decodeTable[char1];
                    char char2 = data[i++];
                    char char3 = data[i];
                    // A final group with no padding keeps the full array of numberQuadruple * 3
                    // bytes.
                    if (isValidChar(char2) && isValidChar(char3)) {
                        byte value2 = decodeTable[char2];
                        byte value3 = decodeTable[char3];
                        decodedData[iByteLast++] = (byte) (value0 << 2 | value1 >> 4);
                        decodedData[iByteLast++] = (byte) ((value1 & 15) << 4 | value2 >> 2 & 15);
                        decodedData[iByteLast] = (byte) (value2 << 6 | value3);
                        return decodedData;
                    }

                    // "xx==" stands for one byte, so the low 4 bits of value1 must be zero, as
                    // encode leaves them. For example, "TQ==" gives 19 << 2 | 16 >> 4 = 77, which
                    // is 0x4D.
                    if (isPadding(char2) && isPadding(char3)) {
                        if ((value1 & 15) != 0) {
                            return null;
                        }

                        // Copies the iLast full groups that were already decoded, then adds the
                        // single last byte.
                        byte[] tmp = new byte[iLast * 3 + 1];
                        System.arraycopy(decodedData, 0, tmp, 0, iLast * 3);
                        tmp[iByteLast] = (byte) (value0 << 2 | value1 >> 4);
                        return tmp;
                    }

                    // "xxx=" stands for two bytes, so the low 2 bits of value2 must be zero.
                    if (isValidChar(char2) && isPadding(char3)) {
                        byte value2 = decodeTable[char2];
                        if ((value2 & 3) != 0) {
                            return null;
                        }

                        byte[] tmp = new byte[iLast * 3 + 2];
                        System.arraycopy(decodedData, 0, tmp, 0, iLast * 3);
                        tmp[iByteLast] = (byte) (value0 << 2 | value1 >> 4);
                        tmp[iByteLast + 1] = (byte) ((value1 & 15) << 4 | value2 >> 2 & 15);
                        return tmp;
                    }

                    // Any other final group, such as '=' followed by a letter, or a character
                    // outside the alphabet, gives null.
                    return null;
                }
            }
        }
    }

    // Compacts the array in place, dropping whitespace, and returns the new length
    private static int removeWhitespace(char[] data) {
        // A supported PatchProxy result takes the place of this method's count.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 1584, new Class[]{char[].class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (data == null) {
            // A null array counts as zero characters.
            return 0;
        } else {
            int j = 0;
            int l = data.length;

            for (int i = 0; i < l; ++i) {
                if (!isWhitespace(data[i])) {
                    // j never runs ahead of i, so each character is read before any later write
                    // can overwrite its slot.
                    data[j++] = data[i];
                }
            }

            return j;
        }
    }

    private static boolean isWhitespace(char octect) {
        // Only space, carriage return, line feed and tab count as whitespace; any other character
        // stays and is then checked by isValidChar.
        return octect == 32 || octect == 13 || octect == 10 || octect == 9;
    }

    private static boolean isPadding(char octect) {
        return octect == 61;
    }

    private static boolean isValidChar(char c) {
        // The c < 128 test comes first so that decodeTable is never indexed out of bounds;
        // characters outside ASCII are rejected.
        return c < 128 && decodeTable[c] != -1;
    }

    static {
        decodeTable = new byte[128];
        encodeTable = new char[64];

        int i;
        for (i = 0; i < 128; ++i) {
            // -1 marks every code as outside the alphabet until the loops below fill in the valid
            // ones.
            decodeTable[i] = -1;
        }

        // 'A'-'Z' (65-90) map to 0-25, 'a'-'z' map to 26-51, '0'-'9' map to 52-61, '+' maps to 62
        // and '/' maps to 63.
        for (i = 90; i >= 65; --i) {
            decodeTable[i] = (byte) (i - 65);
        }

        for (i = 122; i >= 97; --i) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }

        for (i = 57; i >= 48; --i) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        // Fills encodeTable in the same order, so the two tables are exact inverses.
        for (i = 0; i <= 25; ++i) {
            encodeTable[i] = (char) (65 + i);
        }

        int j = 0;
        for (i = 26; i <= 51; ++i) {
            encodeTable[i] = (char) (97 + j);
            ++j;
        }

        j = 0;
        for (i = 52; i <= 61; ++i) {
            encodeTable[i] = (char) (48 + j);
            ++j;
        }

        encodeTable[62] = 43;
        encodeTable[63] = 47;
    }
}
