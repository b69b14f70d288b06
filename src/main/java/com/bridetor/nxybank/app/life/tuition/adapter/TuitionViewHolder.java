package com.bridetor.nxybank.app.life.tuition.adapter;

import android.widget.TextView;

/** Views of one tuition record row. */
class TuitionViewHolder {
    TextView moneyView;
    TextView payMoneyView;
    TextView dateView;
    TextView stateView;
}
