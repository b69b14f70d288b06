/*
 * STAND-IN for com.lidroid.xutils.http.ResponseInfo from xUtils (an Android library that no Maven
 * registry serves). Written for this project from the app's calls: what a finished request
 * delivers (for a download, the file written).
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;
    private final int statusCode;
    private final long contentLength;

    public ResponseInfo(T result, int statusCode, long contentLength) {
        this.result = result;
        this.statusCode = statusCode;
        this.contentLength = contentLength;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Bytes received. */
    public long getContentLength() {
        return contentLength;
    }
}
