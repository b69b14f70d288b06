package com.bridetor.nxybank.stub;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The transport: finds the session, reads the request, calls the endpoint, writes the
 * reply. The channel comes from the request form:
 * <ul>
 * <li>padReqType=1 (HttpRequestManager before the key hand-over): padReqData is the wrapped
 * session key (see Wire); any endpoint answers 200 with an empty body and the app moves to mode 2.
 * <li>padReqType=2 (HttpRequestManager, HttpManager.post): the params are the decrypted
 * padReqData JSON plus any other form field (sendWithExtraParams); the reply is encrypted.
 * <li>no padReqType (RequestController): the params are the form fields; the reply is plain JSON.
 * </ul>
 * A call that needs a login and has none gets the plain {"ec":"20000",...} body on every channel.
 * GETs go to the raw (image) endpoints with the query parameters.
 */
final class Dispatcher implements HttpHandler {

    static final String CONTEXT = "/perbank/";
    private static final String TEXT = "text/plain;charset=UTF-8";
    private static final String JSON = "application/json;charset=UTF-8";

    private final Registry registry;
    private final Sessions sessions;
    private final Object lock;

    Dispatcher(Registry registry, Sessions sessions, Object lock) {
        this.registry = registry;
        this.sessions = sessions;
        this.lock = lock;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(CONTEXT.length());
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                Map<String, String> query = Form.parse(exchange.getRequestURI().getRawQuery());
                Session session = session(exchange, query.get("EMP_SID"));
                serveRaw(exchange, name, query, session);
            } else {
                Map<String, String> form = Form.parse(Form.readBody(exchange.getRequestBody()));
                // As a servlet container does, query parameters join the form's (the form wins).
                Map<String, String> query = Form.parse(exchange.getRequestURI().getRawQuery());
                for (Map.Entry<String, String> field : query.entrySet()) {
                    form.putIfAbsent(field.getKey(), field.getValue());
                }
                Session session = session(exchange, form.get("EMP_SID"));
                servePost(exchange, name, form, session);
            }
        } catch (Exception | Error e) {
            // A fault of the stand-in itself, not a refusal: 500, and the trace in the log.
            log(exchange.getRequestMethod() + " " + name + " failed: " + e);
            e.printStackTrace();
            send(exchange, 500, TEXT, bytes("stand-in bank server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private void servePost(HttpExchange exchange, String name, Map<String, String> form,
            Session session) throws Exception {
        String padReqType = form.get("padReqType");
        boolean encrypted = padReqType != null;
        if ("1".equals(padReqType)) {
            log("POST " + name + " key hand-over (padReqType 1) -> empty body");
            send(exchange, 200, TEXT, new byte[0]);
            return;
        }
        Map<String, String> params;
        try {
            params = encrypted ? encryptedParams(form) : plainParams(form);
        } catch (Exception e) {
            log("POST " + name + " unreadable request data: " + e);
            reply(exchange, encrypted, Replies.refusal(
                    new Refusal("9001", "请求数据无法解析：" + e)));
            return;
        }
        Registry.Route route = registry.post(name);
        if (route == null) {
            log("POST " + name + " -> no such endpoint (9404)");
            reply(exchange, encrypted, Replies.refusal(
                    new Refusal("9404", "模拟银行服务器没有该交易：" + name)));
            return;
        }
        if (route.needsLogin && !session.isLoggedIn()) {
            log("POST " + name + " " + masked(params) + " -> not logged in (20000)");
            send(exchange, 200, JSON, bytes(Replies.NOT_LOGGED_IN));
            return;
        }
        JSONObject answer;
        try {
            synchronized (lock) {
                answer = route.endpoint.handle(params, session);
            }
        } catch (Refusal refusal) {
            answer = Replies.refusal(refusal);
        }
        log("POST " + name + " " + masked(params) + " -> " + (answer == null ? "empty body" : answer));
        reply(exchange, encrypted, answer);
    }

    private void serveRaw(HttpExchange exchange, String name, Map<String, String> query,
            Session session) throws Exception {
        RawEndpoint endpoint = registry.get(name);
        if (endpoint == null) {
            log("GET " + name + " -> 404");
            send(exchange, 404, TEXT, bytes("no such resource: " + name));
            return;
        }
        RawEndpoint.Reply answer;
        synchronized (lock) {
            answer = endpoint.handle(query, session);
        }
        log("GET " + name + " " + query + " -> " + answer.contentType + ", " + answer.body.length + " bytes");
        send(exchange, 200, answer.contentType, answer.body);
    }

    /** The decrypted padReqData JSON, plus the other form fields that are not transport fields. */
    private static Map<String, String> encryptedParams(Map<String, String> form) throws Exception {
        String data = form.get("padReqData");
        Map<String, String> params = Form.parseJson(data == null ? null : Wire.decrypt(data));
        for (Map.Entry<String, String> field : form.entrySet()) {
            String key = field.getKey();
            if (!key.equals("padReqData") && !key.equals("padReqType") && !key.equals("responseFormat")
                    && !key.equals("EMP_SID") && !params.containsKey(key)) {
                params.put(key, field.getValue());
            }
        }
        return params;
    }

    /** The cleartext form fields, less responseFormat (EMP_SID stays: some calls send it as data). */
    private static Map<String, String> plainParams(Map<String, String> form) {
        Map<String, String> params = new LinkedHashMap<String, String>(form);
        params.remove("responseFormat");
        return params;
    }

    private void reply(HttpExchange exchange, boolean encrypted, JSONObject answer)
            throws Exception {
        if (answer == null) {
            send(exchange, 200, TEXT, new byte[0]);
        } else if (encrypted) {
            send(exchange, 200, TEXT, bytes(Wire.encrypt(answer.toString())));
        } else {
            send(exchange, 200, JSON, bytes(answer.toString()));
        }
    }

    /**
     * The session of the JSESSIONID cookie; else the one named by EMP_SID (the token is the session
     * id); else a new one, whose cookie is set on the reply.
     */
    private Session session(HttpExchange exchange, String empSid) {
        Session session = sessions.find(cookie(exchange, "JSESSIONID"));
        if (session == null) {
            session = sessions.find(empSid);
        }
        if (session == null) {
            session = sessions.create();
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session.id + "; Path=/");
        }
        return session;
    }

    private static String cookie(HttpExchange exchange, String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase(name)) {
                    return pair[1].trim();
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // -1 tells the JDK server "no body"; a 0-length body would mean chunked.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The params for the log, with passwords and codes hidden. */
    private static Map<String, String> masked(Map<String, String> params) {
        Map<String, String> shown = new LinkedHashMap<String, String>(params);
        for (Map.Entry<String, String> field : shown.entrySet()) {
            String key = field.getKey().toLowerCase();
            if (key.contains("pass") || key.contains("pwd") || key.equals("confirmcode")) {
                field.setValue("***");
            }
        }
        return shown;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void log(String line) {
        if (!Boolean.getBoolean("bank.server.quiet")) {
            System.out.println("[bank-server] " + line);
        }
    }
}
