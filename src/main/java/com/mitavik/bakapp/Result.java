package com.mitavik.bakapp;

/**
 * The outcome of a card command: a status code, a message and, after a PIN check, the number of
 * tries left.
 */
public class Result {

	private final String code;
	private final String message;
	private final String remaining;

	public Result(String code, String message, String remaining) {
		this.code = code;
		this.message = message;
		this.remaining = remaining;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getRemaining() {
		return remaining;
	}
}
