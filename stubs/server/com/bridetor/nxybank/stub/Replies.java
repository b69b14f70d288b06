package com.bridetor.nxybank.stub;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The reply objects that every endpoint starts from.
 */
public final class Replies {

    /**
     * The plain (never encrypted) body for a call that needs a login and has none. It must start
     * exactly with {"ec":"20000" (ExtraParamsRequestTask tests startsWith) and contain ec, em and
     * 20000 (PlainRequestTask); the app's ResponseHandler turns an em containing "Session not"
     * into its own "please log in again" text.
     */
    public static final String NOT_LOGGED_IN =
            "{\"ec\":\"20000\",\"em\":\"Session not logged in: please log in again\"}";

    private Replies() {
    }

    /** A success reply {"ec":"0","em":"交易成功"}; add the endpoint's fields to it. */
    public static JSONObject ok() {
        return ok("0");
    }

    /** A success reply with the ec form that the caller tests, e.g. "0" or "000000". */
    public static JSONObject ok(String ec) {
        return reply(ec, "交易成功");
    }

    static JSONObject refusal(Refusal refusal) {
        return reply(refusal.ec, refusal.em);
    }

    private static JSONObject reply(String ec, String em) {
        try {
            JSONObject json = new JSONObject();
            json.put("ec", ec);
            json.put("em", em);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
