/*
 * Sends a button click to the activity's submitPayment.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.view.View;

//确定
class PrepaidSecondaryClickListener implements View.OnClickListener{
	final GameConfirmationPrepaidActivity activity;
	
	PrepaidSecondaryClickListener(GameConfirmationPrepaidActivity activity){
		this.activity = activity;
	}

	@Override
		public void onClick(View view) {
			activity.submitPayment();
		}
		
	}
