/*
 * Encrypts and decrypts with the IDEA block cipher through the BouncyCastle provider, in ECB mode
 * with zero-byte padding. The string methods turn text into UTF-8 bytes, run the byte methods, and
 * Base64-encode the ciphertext; decryption walks the same path backwards. Keys are raw byte arrays
 * passed in on each call, and generateKey produces a fresh 128-bit one. getInstance hands out one
 * shared instance, and the object keeps no other state.
 */
package com.common.base;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * idea 加密类
 */
public class IdeaCipher {
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from
     * creating separate instances.
     */
    private static IdeaCipher instance;

    public static synchronized IdeaCipher getInstance() {
        if (instance == null)
            instance = new IdeaCipher();
        return instance;
    }

    /**
     * Wraps the raw bytes as an IDEA key without checking their length.
     */
    private Key buildKey(byte[] key) {
        return new SecretKeySpec(key, "IDEA");
    }

    public byte[] generateKey() throws NoSuchAlgorithmException {
        Security.addProvider(new BouncyCastleProvider());
        KeyGenerator keyGenerator = KeyGenerator.getInstance("IDEA", new BouncyCastleProvider());
        // IDEA keys are 128 bits, so the returned array holds 16 bytes.
        keyGenerator.init(128);
        Key key = keyGenerator.generateKey();
        return key.getEncoded();
    }

    public byte[] encryptBytes(byte[] inputData, byte[] key) {
        try {
            // Null input yields null rather than an error, and the string wrappers pass that null
            // on to their callers.
            if (inputData == null)
                return null;

            if (key == null)
                throw new Exception("idea key not null!");

            Security.addProvider(new BouncyCastleProvider());
            Key k = buildKey(key);

            // IDEA works on 8-byte blocks, so a 13-byte input is padded with zeros to 16 bytes of
            // ciphertext, which Base64 then turns into 24 characters.
            Cipher cipher = Cipher.getInstance("IDEA/ECB/ZeroBytePadding", new BouncyCastleProvider());

            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, k);
            byte[] secretData = cipher.doFinal(inputData);
            return secretData;
        } catch (Throwable e) {
            // Checked exceptions, such as a rejected key, propagate unchanged even though this
            // method declares no throws clause.
            throw sneakyThrow(e);
        }
    }

    public byte[] decryptBytes(byte[] encryptedData, byte[] key) {
        try {
            if (encryptedData == null) {
                return null;
            }

            if (key == null)
                throw new Exception("idea key not null!");


            Security.addProvider(new BouncyCastleProvider());
            Key k = buildKey(key);
            Cipher cipher = Cipher.getInstance("IDEA/ECB/ZeroBytePadding", new BouncyCastleProvider());
            cipher.init(Cipher.DECRYPT_MODE, k);

            byte[] decryptedData = cipher.doFinal(encryptedData);
            return decryptedData;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String encrypt(String text, byte[] key) throws UnsupportedEncodingException {
        if (text == null)
            return null;

        String encryptedStr = encryptToBase64(text.getBytes("UTF-8"), key);
        return encryptedStr;
    }

    public String encryptToBase64(byte[] encrypted, byte[] key) throws UnsupportedEncodingException {
        byte[] encryptedData = null;

        encryptedData = encryptBytes(encrypted, key);

        if (encryptedData == null)
            return null;

        return new String(Base64.encodeBase64(encryptedData), "UTF-8");
    }

    public String decrypt(String encrypted, byte[] key) throws UnsupportedEncodingException {
        if (encrypted == null)
            return null;
        // The Base64 text is decoded before decryption, and the decoded bytes must be a whole
        // number of 8-byte blocks for the cipher to accept them.
        byte[] cipherBytes = Base64.decodeBase64(encrypted.getBytes("UTF-8"));
        String decrypted = decryptToString(cipherBytes, key);
        return decrypted;
    }

    public String decryptToString(byte[] encryptedData, byte[] key) throws UnsupportedEncodingException {
        byte[] decrypted = decryptBytes(encryptedData, key);

        if (decrypted == null)
            return null;

        return new String(decrypted, "UTF-8");
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
