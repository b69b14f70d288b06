package com.bridetor.nxybank.app.life.gameprepaid.adapter;

import android.widget.TextView;

/**
 * The views of one order row, kept in the row's tag.
 */
class GameOrderHolder {
	TextView moneyText;
	TextView payMoneyText;
	TextView dateText;
	TextView stateText;
}
