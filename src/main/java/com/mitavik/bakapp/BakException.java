/*
 * Checked exception carrying an integer code next to its message; BakApi throws codes 1002 to
 * 1005.
 */
package com.mitavik.bakapp;

public class BakException extends Exception {

	private int code = 0;
	
	public BakException(String cmdId, int code) {
		super(cmdId);
		this.code = code;
	}
}
