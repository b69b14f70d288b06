package com.bridetor.nxybank.stub;

import java.util.Map;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). An endpoint answered with raw bytes to a GET, such as the banner images (ImageIpad) and
 * the captcha images (generateImage.do, VerifyImage4Ipad): it gets the query parameters and the
 * caller's session.
 */
public interface RawEndpoint {

    Reply handle(Map<String, String> query, Session session) throws Exception;

    /** The bytes of a raw reply and their content type, e.g. "image/png". */
    final class Reply {
        public final String contentType;
        public final byte[] body;

        public Reply(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }
}
