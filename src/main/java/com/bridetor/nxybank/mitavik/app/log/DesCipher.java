package com.bridetor.nxybank.mitavik.app.log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES (DESede/ECB/PKCS5Padding) decryption of the scanned QR payloads. A 24-byte key is
 * used as is; a 16-byte key is two-key 3DES (K1 K2 K1). decrypt(data) uses the static
 * {@link #keyBytes} that the caller sets first. Any other key length, or data that is not a whole
 * padded block run, throws.
 */
public class DesCipher {

	public static byte[] keyBytes;

	public static byte[] decrypt(byte[] data) throws Exception {
		return decrypt(data, keyBytes);
	}

	public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desedeKey(key), "DESede"));
		return cipher.doFinal(data);
	}

	private static byte[] desedeKey(byte[] key) {
		if (key == null || (key.length != 16 && key.length != 24))
			throw new IllegalArgumentException("3DES key must be 16 or 24 bytes, got "
					+ (key == null ? "null" : String.valueOf(key.length)));
		if (key.length == 24)
			return key;
		byte[] full = new byte[24];
		System.arraycopy(key, 0, full, 0, 16);
		System.arraycopy(key, 0, full, 16, 8);
		return full;
	}
}
