/*
 * Stores each selected index in the static CodeTables.count, so the value is shared and outlives
 * this listener and its activity.
 */
package com.bridetor.nxybank.app.registerednetwork;

import com.common.config.CodeTables;
import com.common.callback.IndexListener;

class TextSizeListener implements IndexListener{

	final RegisteredPayDetailActivity activity;
	
	TextSizeListener(RegisteredPayDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onIndex(int index) {
		CodeTables.count = index;
	}
}
