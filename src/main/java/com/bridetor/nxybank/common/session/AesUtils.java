/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, using the UTF-8 bytes of a
 * 16-character key, and returns the ciphertext as single-line Base64.
 */
package com.bridetor.nxybank.common.session;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
	public static String encryptAes(String content, String enKey) {
		String encryptResultStr = null;
		// Returns null for a null key or for a key that is not 16 characters long, and an empty
		// string when encryption throws, so callers must handle both results.
		if (enKey == null) {
			System.out.print("Key为空null");
		} else if (enKey.length() != 16) {
			System.out.print("Key长度不是16位");
		} else {
			try {
				// Sixteen characters give 16 bytes only when each one is single-byte in UTF-8;
				// other byte lengths change the AES key size, and lengths other than 16, 24 or 32
				// throw into the catch.
				byte[] enCodeFormat = enKey.getBytes("utf-8");
				SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
				Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
				byte[] byteContent = content.getBytes("utf-8");
				cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
				byte[] result = cipher.doFinal(byteContent);
				encryptResultStr = Base64.encodeToString(result, Base64.NO_WRAP);
			} catch (Exception e) {
				e.printStackTrace();
				encryptResultStr = "";
			}
		}
		return encryptResultStr;
	}
}
