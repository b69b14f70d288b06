package com.mitavik.bakapp;

import com.bridetor.nxybank.mitavik.app.log.HexUtil;

/**
 * Hex helpers for the card commands: bytes to hex text and back, one-byte lengths.
 */
public class FileManager {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	/** Bytes as upper-case hex, two characters a byte. */
	public static String bytesToHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(DIGITS[(b >> 4) & 0x0f]).append(DIGITS[b & 0x0f]);
		}
		return sb.toString();
	}

	/** Hex text to bytes (see HexUtil). */
	public static byte[] hexToBytes(String hex) {
		return HexUtil.hexToBytes(hex);
	}

	/** A length or index of 0..255 as one byte of hex: 10 gives "0A". */
	public static String intToHex(int value) {
		if (value < 0 || value > 0xff)
			throw new IllegalArgumentException("not one byte: " + value);
		return bytesToHex(new byte[] { (byte) value });
	}

	/** The hex number in text from offset on: ("0A", 0) gives 10. */
	public static int parseHex(String text, int offset) {
		return Integer.parseInt(text.substring(offset), 16);
	}
}
