package com.bridetor.nxybank.stub;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The live sessions by id.
 */
public final class Sessions {

    private final Map<String, Session> byId = new ConcurrentHashMap<String, Session>();
    private final SecureRandom random = new SecureRandom();

    Session create() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format("%02X", b & 0xff));
        }
        Session session = new Session(id.toString());
        byId.put(session.id, session);
        return session;
    }

    /** The session with this id, or null (also for a null id). */
    public Session find(String id) {
        return id == null ? null : byId.get(id);
    }

    void clear() {
        byId.clear();
    }

    /** The SMS code sent last, in any session (used or not); null when none was sent. */
    public Session.SmsCode lastSmsCode() {
        Session.SmsCode last = null;
        for (Session session : byId.values()) {
            Session.SmsCode code = session.lastIssuedSmsCode();
            if (code != null && (last == null || code.sequence > last.sequence)) {
                last = code;
            }
        }
        return last;
    }
}
