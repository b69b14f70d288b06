/*
 * Sends a button click to the activity's requestConfirm.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.view.View;

//确定
class PrepaidSubmitClickListener implements View.OnClickListener{
	final GameConfirmationPrepaidActivity activity;
	
	PrepaidSubmitClickListener(GameConfirmationPrepaidActivity activity){
		this.activity = activity;
	}

	@Override
		public void onClick(View view) {
			activity.requestConfirm();
		}
		
	}
