package com.bridetor.nxybank.stub;

import com.common.base.CryptoManager;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The encryption of the app's channel: padReqData and the replies are
 * Base64(IDEA/ECB/ZeroBytePadding(UTF-8 JSON)) under the app's session key, done here with the
 * app's own CryptoManager, so both sides run exactly the same code.
 *
 * <p>THE ONE SHORTCUT: in mode 1 (padReqType=1) the app sends its IDEA session key wrapped with
 * the bank's RSA public key. The stand-in has no private key for that public key, so it does not
 * unwrap padReqData: it takes the session key from the app's CryptoManager in the same JVM (the
 * key is static, one per process). That is why the server must be started from code loaded by the
 * same class loader as the app (inside Robolectric's sandbox).
 */
final class Wire {

    private Wire() {
    }

    /** The app's session key (the shortcut above). */
    static byte[] sessionKey() throws Exception {
        return CryptoManager.getInstance().getKey();
    }

    static String decrypt(String padReqData) throws Exception {
        return CryptoManager.getInstance().decrypt(padReqData, sessionKey());
    }

    static String encrypt(String json) throws Exception {
        return CryptoManager.getInstance().encrypt(json, sessionKey());
    }
}
