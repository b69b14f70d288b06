package com.bridetor.nxybank.stub;

import java.util.Map;

import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). One endpoint of the stand-in: it gets the request's parameters (already decrypted when the
 * app encrypted them) and the caller's session, and returns the reply object. The transport
 * encrypts the reply or sends it plain, as the request came.
 *
 * <p>Return {@code null} for an empty body. Throw {@link Refusal} to refuse with an ec and em.
 */
public interface Endpoint {

    JSONObject handle(Map<String, String> params, Session session) throws Exception;
}
