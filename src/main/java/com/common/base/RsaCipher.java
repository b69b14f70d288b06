/*
 * Encrypts data with an RSA public key that is embedded as Base64 text, using PKCS#1 v1.5 padding
 * through the JCE with BouncyCastle registered, and returns the ciphertext as Base64. Input longer
 * than one RSA block is split into chunks that are encrypted separately and concatenated. keySize
 * chooses which embedded key is used and sets the chunk size. Changing it through setKeySize
 * clears the cached key, so the next encrypt parses the matching one. getInstance offers a shared
 * instance, and the public encrypt path is synchronized.
 */
package com.common.base;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 非对称RSA 加密类
 */
public class RsaCipher {
    /**
     * Lazily created shared instance; callers can still construct their own.
     */
    private static RsaCipher instance;
    private int keySize; // RSA密钥大小设置 2048 或者 4096
    /**
     * Parsed key cached by getPublicKey; null means it must be rebuilt from the text for the
     * current keySize.
     */
    private RSAPublicKey publicKey;

    /**
     * Defaults to 2048-bit keys.
     */
    public RsaCipher() {
        setKeySize(2048);
    }

    public static synchronized RsaCipher getInstance() {
        if (instance == null) {
            instance = new RsaCipher();
        }
        return instance;
    }

    // 分段加密
    private byte[] encryptChunked(byte[] data, Key publicKey) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (data == null)
            return null;

        // 分段加密
        Security.addProvider(new BouncyCastleProvider());
        // No provider is passed here, so the lookup goes through the registered providers, which
        // is why BouncyCastle is added just above.
        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        List<byte[]> encryptedList = new ArrayList<byte[]>();
        int totalSize = 0;
        int offset = 0;
        // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key holds at most 256 - 11 = 245
        // plaintext bytes per block, and a 4096-bit key holds 501.
        final int MAX_ENCRYPT_BLOCK = keySize / 8 - 11;
        // Example with 2048 bits: 500 input bytes split into chunks of 245, 245 and 10, and each
        // gives a 256-byte block, for 768 bytes of ciphertext; empty input skips the loop and
        // yields an empty array.
        while (offset < data.length) {
            int length = data.length - offset; // 现剩余字节数
            if (length > MAX_ENCRYPT_BLOCK) {
                length = MAX_ENCRYPT_BLOCK;
            }
            byte[] plain = new byte[length];
            System.arraycopy(data, offset, plain, 0, length);
            // The same initialized cipher is reused, and each doFinal encrypts one chunk on its
            // own.
            byte[] encrypted = cipher.doFinal(plain);
            encryptedList.add(encrypted);
            offset += length;
            totalSize += encrypted.length;
        }

        // Blocks are joined in input order, so each keySize / 8-byte slice of the result decrypts
        // to one chunk.
        byte[] encryptedData = new byte[totalSize];
        int index = 0;
        for (int i = 0; i < encryptedList.size(); i++) {
            byte[] temp = encryptedList.get(i);
            System.arraycopy(temp, 0, encryptedData, index, temp.length);
            index += temp.length;
        }

        return encryptedData;
    }

    private synchronized String encryptToBase64(byte[] data, Key publicKey) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] encryptedData = null;

        encryptedData = encryptChunked(data, publicKey);
        if (encryptedData == null)
            return null;

        // For example, 768 ciphertext bytes become 1024 Base64 characters.
        return new String(Base64.encodeBase64(encryptedData), "UTF-8");
    }

    private void validateKeySize() {
        // Any size other than 2048 or 4096 falls back to 2048; for example, 1024 becomes 2048.
        if (keySize != 2048 && keySize != 4096) {
            keySize = 2048;
        }
    }

    /**
     * 2048 selects the first text, and any other value, which after validation can only be 4096,
     * selects the second.
     */
    private String getPublicKeyText() {
        if (keySize == 2048) {
            return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzQcbJW/I+9JwRd1sghRVt8TxtF7Xxejx+9yi8qVtQSg3a51U87H5CESx5uepatBILQRHGOiBPP43aSt6BLhY5Io2zIzNRCE+XExn5yGhP4LK/6rSxtRp0967pOulq0EJPoq+mFI4ZBm7tJsao4NgjPVl5h4l1NarFnOHMbNtcmQzCuWDMpxYu5VKbhrqVYH3Xufe3qC/RrElmjKERfp+HF+L60p9aYj35wvfCuXaLgRlBahe2WEJpAxT161da0+xxNZxJNL6VuFibrM6WVXjMDXRalxbOBtWR3pj5ls+3gOGDk4JKJDo/EsctuqxWi5iGfzmKe52kebGlZoFjX5YZwIDAQAB";
        } else {
            return "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAsJwPHerFUemkNhPmv1ymllhSQ3CmKLlX3dh7xU7LtXDcBoJObE3l7X31sICpkBpdlTNTlrSqyJ4ZvwrYDWUgBho2BNKRRqUCR2UzT3Xb57j8+7yceuhpsSrbOJ81eKu2eggcPxqDcrpvN0Z0qLzBUSLMF2hRZVrPPg576c1VRAUMQHeN9js2RwY5J4k2CW7T8eGpiJWKhO19UgbjC9U2p6CBxJjpgOqVonhfJT31fC6TEVULZf1ooo0O2D4wXBEYJa5t2kVNPbuWzWs3n2SK5YiU5jkC+LSm1JCW2hdXdcrXN1LNFnq/EnNIy3pKtVhTII7g0le8DUD0WF2KCAfNkHUjZ8tc+XYaO/zhll2ndFheK+wn3ET5zhTW4aT6yi7+WK8pTLmQa1WZGfw17JqhY/VWhNEeTiF7gF285tTumN0Fg0VoArhnUQGXEZNaXNITbcMcSnnDdApkbw91/kU8cEvEK6PIdd+lHjjSRcwKD1BvlBa02hkpA8Dle3qS4ssmCuJAUSrcWONSPau/4wn6wgSkq8yr7aLFkAUFOKWxDnlgn9XoH3MrG1jFgny8EAivCsJvOu+cWRya/HykzWITKSMLCvCj4PQqA3EYs0v3NPIGbyQElhor5QJV3XyCaZQ0EDrGlsPGy09ELzERJXqS61CuLGxZk0DbNX7hqiohulMCAwEAAQ==";
        }
    }

    private synchronized RSAPublicKey getPublicKey() throws UnsupportedEncodingException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        // The X.509 key text is parsed once per key size and reused until setKeySize clears it.
        if (publicKey == null) {
            Security.addProvider(new BouncyCastleProvider());
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decodeBase64(getPublicKeyText().getBytes(
                    "UTF-8")));
            publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        }
        return publicKey;
    }

    public synchronized String encrypt(byte[] data) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Null data gives null back rather than an exception.
        return encryptToBase64(data, getPublicKey());
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
        validateKeySize();
        // Dropping the cached key forces getPublicKey to load the text that matches the new size.
        publicKey = null;
    }
}
