/*
 * Recomputes the total price when a quantity is picked, using the activity's unit price in
 * currencyName and the count spinner text; the index itself is not used.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.MoneyFormatter;
import com.common.callback.IndexListener;

class TotalRecalcListener implements IndexListener {
    final QqMoneyRechargeActivity activity;

    TotalRecalcListener(QqMoneyRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndex(int index) {
        // For example, price "2.5" with count "4" gives "10.00" before formatting.
        activity.priceView.setText( MoneyFormatter.formatCurrency( String.format("%.2f", Double.parseDouble(activity.currencyName)*
                                                        			Integer.parseInt(activity.countSpinner.getText().toString())))); //总价 = 面值价格*商品数量
    }
}
