/*
 * STAND-IN for com.lidroid.xutils.exception.HttpException from xUtils (an Android library that no
 * Maven registry serves). Written for this project from the app's calls: why a download failed,
 * with the HTTP status when there was one (0 otherwise).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int exceptionCode;

    public HttpException(String message) {
        this(0, message, null);
    }

    public HttpException(int exceptionCode, String message) {
        this(exceptionCode, message, null);
    }

    public HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    /** The HTTP status the server sent, or 0 when the failure was not an HTTP answer. */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
