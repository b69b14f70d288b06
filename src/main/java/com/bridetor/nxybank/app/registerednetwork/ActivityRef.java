/*
 * Wraps one RegisteredWebviewActivity in a final field that is set once at construction.
 */
package com.bridetor.nxybank.app.registerednetwork;

class ActivityRef{

	final RegisteredWebviewActivity activity;
	
	ActivityRef(RegisteredWebviewActivity activity){
		this.activity = activity;
	}
}
