package com.bridetor.nxybank.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Reads request data: an application/x-www-form-urlencoded body or query string (UTF-8),
 * and the flat JSON object that the app encrypts into padReqData.
 */
final class Form {

    private Form() {
    }

    static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Decodes "a=1&b=x+y" into {a=1, b=x y}; a repeated name keeps its last value. */
    static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The app's params JSON ({"k":"v",...}, every value a string) as a map; blank gives empty. */
    static Map<String, String> parseJson(String json) throws JSONException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (json == null || json.trim().isEmpty()) {
            return params;
        }
        JSONObject object = new JSONObject(json.trim());
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
        }
        return params;
    }
}
