package com.bridetor.nxybank.stub;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The endpoints by name: the part of the path after /perbank/ (e.g. "padKey",
 * "iosAccountQuery.do"; "" is the base path itself). Areas add theirs in Area.register.
 */
public final class Registry {

    /** A POST endpoint and whether it needs a logged-in session. */
    static final class Route {
        final Endpoint endpoint;
        final boolean needsLogin;

        Route(Endpoint endpoint, boolean needsLogin) {
            this.endpoint = endpoint;
            this.needsLogin = needsLogin;
        }
    }

    private final Map<String, Route> posts = new HashMap<String, Route>();
    private final Map<String, RawEndpoint> gets = new HashMap<String, RawEndpoint>();

    /** A POST endpoint that anyone may call (key exchange, version check, login ...). */
    public void open(String name, Endpoint endpoint) {
        add(name, new Route(endpoint, false));
    }

    /**
     * A POST endpoint that needs a logged-in session; without one the caller gets the plain
     * {"ec":"20000",...} body and the endpoint is not called.
     */
    public void secured(String name, Endpoint endpoint) {
        add(name, new Route(endpoint, true));
    }

    /** A GET endpoint answered with raw bytes (images). */
    public void raw(String name, RawEndpoint endpoint) {
        if (gets.containsKey(name)) {
            throw new IllegalStateException("GET endpoint registered twice: " + name);
        }
        gets.put(name, endpoint);
    }

    Route post(String name) {
        return posts.get(name);
    }

    RawEndpoint get(String name) {
        return gets.get(name);
    }

    private void add(String name, Route route) {
        if (posts.containsKey(name)) {
            throw new IllegalStateException("endpoint registered twice: " + name);
        }
        posts.put(name, route);
    }
}
