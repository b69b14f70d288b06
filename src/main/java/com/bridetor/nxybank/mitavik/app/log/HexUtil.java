package com.bridetor.nxybank.mitavik.app.log;

/**
 * Hex text to bytes, two characters a byte, either case: "0aFF" gives {0x0a, (byte) 0xff}.
 * A null input gives null; an odd length or a non-hex character throws
 * IllegalArgumentException.
 */
public class HexUtil {

	public static byte[] hexToBytes(String hex) {
		if (hex == null)
			return null;
		if (hex.length() % 2 != 0)
			throw new IllegalArgumentException("odd hex length: " + hex.length());
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int hi = Character.digit(hex.charAt(2 * i), 16);
			int lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
				throw new IllegalArgumentException("not hex: " + hex.substring(2 * i, 2 * i + 2));
			out[i] = (byte) ((hi << 4) | lo);
		}
		return out;
	}

	/** The same as {@link #hexToBytes(String)}, under the name the face-to-face screens use. */
	public static byte[] decodeHex(String hex) {
		return hexToBytes(hex);
	}
}
