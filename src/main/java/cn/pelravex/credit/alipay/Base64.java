/*
 * Builds two lookup tables for the standard Base64 alphabet once, when the class loads: one maps
 * an ASCII code to its six-bit value, the other maps a six-bit value back to its character.
 */
package cn.pelravex.credit.alipay;

public final class Base64 {

	private static char pad_char;
	private static byte[] decode_table;
	private static char[]encode_table;
	
	// Lookup tables for the standard Base64 alphabet
	static {
		pad_char = '=';
		// Sized for 7-bit ASCII codes; entries left at -1 mark characters outside the alphabet.
		decode_table = new byte[128];
		for (int i = 0; i < decode_table.length; i++)
			decode_table[i] = -1;
		for (int i = 'Z'; i >= 'A'; i--)
			decode_table[i] = (byte) (i - 'A');
		// For example, 'c' maps to 2 + 26 = 28.
		for (int i = 'z'; i >= 'a'; i--)
			decode_table[i] = (byte) (i - 'a' + 26);
		for (int i = '9'; i >= '0'; i--)
			decode_table[i] = (byte) (i - '0' + 52);
		decode_table['+'] = 62;
		decode_table['/'] = 63;

		encode_table = new char[64];
		for (int i = 0; i <= 25; i++)
			encode_table[i] = (char) ('A' + i);
		for (int i = 26, j = 0; i <= 51; i++, j++)
			encode_table[i] = (char) ('a' + j);
		for (int i = 52, j = 0; i <= 61; i++, j++)
			encode_table[i] = (char) ('0' + j);
		encode_table[62] = '+';
		encode_table[63] = '/';
	}

}
