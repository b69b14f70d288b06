/*
 * Stores the picked account index in CodeTables.count for the later history and SMS requests.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.config.CodeTables;
import com.common.callback.IndexListener;

//选择账号
class QueryMainPageSetter implements IndexListener{
	final GameRechargeQueryMainActivity activity;
	
	QueryMainPageSetter(GameRechargeQueryMainActivity activity){
		this.activity = activity;
	}

	@Override
		public void onIndex(int position) {
			// A static field shared by all screens that pick an account by this index.
			CodeTables.count = position;
			
		}
		
	}
