package com.bridetor.nxybank.stub;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). One client session, known by its JSESSIONID cookie (its id). It holds the logged-in
 * customer, the SMS code last sent, and whatever an area's multi-step flow keeps between calls
 * (put/get, e.g. a pending transfer by its challenge or flowNo).
 */
public final class Session {

    /** An SMS code the server "sent": the code, its flowNo, the number and the request's params. */
    public static final class SmsCode {
        public final String flowNo;
        public final String code;
        public final String mobile;
        public final Map<String, String> params;
        final long sequence;

        SmsCode(String flowNo, String code, String mobile, Map<String, String> params, long sequence) {
            this.flowNo = flowNo;
            this.code = code;
            this.mobile = mobile;
            this.params = Collections.unmodifiableMap(new HashMap<String, String>(params));
            this.sequence = sequence;
        }
    }

    private static final AtomicLong SMS_SEQUENCE = new AtomicLong();
    private static final Random RANDOM = new Random();

    /** The session id: the JSESSIONID cookie's value and the EMP_SID token given at login. */
    public final String id;

    private JSONObject customer;
    private SmsCode smsCode;
    private SmsCode lastIssued;
    private final Map<String, Object> values = new HashMap<String, Object>();

    Session(String id) {
        this.id = id;
    }

    public synchronized boolean isLoggedIn() {
        return customer != null;
    }

    /** The logged-in customer (an object of the data file's "customers"), or null. */
    public synchronized JSONObject customer() {
        return customer;
    }

    /** Logs the customer in and returns the token the app sends back as EMP_SID (the session id). */
    public synchronized String login(JSONObject customer) {
        this.customer = customer;
        return id;
    }

    public synchronized void logout() {
        customer = null;
        smsCode = null;
        values.clear();
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object remove(String key) {
        return values.remove(key);
    }

    /** Makes a new 6-digit code for this session (replacing the previous one) and returns it. */
    public synchronized SmsCode issueSmsCode(String flowNo, String mobile, Map<String, String> params) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCode = new SmsCode(flowNo, code, mobile, params, SMS_SEQUENCE.incrementAndGet());
        lastIssued = smsCode;
        return smsCode;
    }

    /** The code last sent in this session and not yet used, or null. */
    public synchronized SmsCode smsCode() {
        return smsCode;
    }

    /** The code last sent in this session, used or not, or null. */
    public synchronized SmsCode lastIssuedSmsCode() {
        return lastIssued;
    }

    /**
     * Whether typed is the code last sent in this session. A right code is used up; a wrong one
     * leaves the code in place so the user can try again.
     */
    public synchronized boolean checkSmsCode(String typed) {
        if (smsCode == null || typed == null || !smsCode.code.equals(typed.trim())) {
            return false;
        }
        smsCode = null;
        return true;
    }
}
