/*
 * Counterpart of the limit wheel listener for the price wheel. On each move it stores the limit
 * and price at the new index as the selection, re-highlights both wheels and moves the limit wheel
 * to the same index.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.OnWheelChangedListener;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.WheelView;

class PriceWheelChangedListener implements OnWheelChangedListener {
    final FlowLimitDialog outer;

    PriceWheelChangedListener(FlowLimitDialog flowLimitDialog) {
        this.outer = flowLimitDialog;
    }

    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {
        // The limit list is read at the price wheel's index, so it must be at least as long as the
        // price list.
        String item = (String) this.outer.limitAdapter.getItemText(newValue);
        String price = (String) this.outer.priceAdapter.getItemText(newValue);
        this.outer.selectedLimit = item;
        this.outer.selectedPrice = price;
        this.outer.selectedIndex = newValue;
        this.outer.updateTextSize(item, this.outer.limitAdapter);
        this.outer.updateTextSize(price, this.outer.priceAdapter);
        this.outer.limitWheel.setCurrentItem(wheelView.getCurrentItem());
    }
}
