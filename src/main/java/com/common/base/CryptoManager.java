/*
 * Lazily created singleton that forwards string encryption and decryption to IdeaCipher and RSA
 * encryption of raw bytes to RsaCipher. It also caches one generated key. Callers pass key bytes
 * into encrypt and decrypt themselves, and getKey only produces such a key.
 */
package com.common.base;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptoManager {

  private static CryptoManager instance;
  /**
   * Static, so one generated key is shared by every caller for as long as the class is loaded.
   */
  private static byte[] key = null;

  public static synchronized CryptoManager getInstance() {
    if (instance == null) {
      instance = new CryptoManager();
    }
    return instance;
  }

  public String encrypt(String plainText, byte[] keyBytes)
      throws UnsupportedEncodingException {
    IdeaCipher cipher = IdeaCipher.getInstance();
    return cipher.encrypt(plainText, keyBytes);
  }

  public String encryptRsa(byte[] data)
      throws UnsupportedEncodingException, InvalidKeyException,
      NoSuchAlgorithmException, InvalidKeySpecException,
      BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException {
    RsaCipher rsaCipher = RsaCipher.getInstance();
    return rsaCipher.encrypt(data);
  }

  public String decrypt(String encryptedText, byte[] keyBytes)
      throws UnsupportedEncodingException {
    IdeaCipher cipher = IdeaCipher.getInstance();
    return cipher.decrypt(encryptedText, keyBytes);
  }

  /**
   * Generates the key only on the first call and then returns the same cached array. If generation
   * throws, key stays null and the next call tries again.
   */
  public byte[] getKey() throws NoSuchAlgorithmException {
    if (key == null) {
      key = IdeaCipher.getInstance().generateKey();
    }
    return key;
  }
}
