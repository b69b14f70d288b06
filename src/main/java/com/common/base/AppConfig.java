/*
 * Holds process-wide static settings: the server base URL and app id behind getters and setters,
 * plus public session token, session id and cookie store fields that any class can read or
 * overwrite.
 */
package com.common.base;

import org.apache.http.client.CookieStore;

public class AppConfig {
    private static String serverUrl = "https://bank.example:449/perbank/";
    private static String appId = "YOUR_APP_ID";
    public static String sessionToken = "";
    public static String sessionId = "";
    public static CookieStore cookieStore = null;

    public static String getServerUrl() {

        return serverUrl;
    }

    public static void setServerUrl(String serverUrl) {
        AppConfig.serverUrl = serverUrl;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AppConfig.appId = appId;
    }
}
