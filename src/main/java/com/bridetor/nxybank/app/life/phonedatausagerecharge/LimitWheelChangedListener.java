/*
 * Reacts to the limit wheel moving. It reads the limit and price at the new index, stores them as
 * the dialog's selection, re-highlights both wheels and moves the price wheel to the same index.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.OnWheelChangedListener;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.WheelView;

class LimitWheelChangedListener implements OnWheelChangedListener {
    final FlowLimitDialog outer;

    LimitWheelChangedListener(FlowLimitDialog flowLimitDialog) {
        this.outer = flowLimitDialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The price list is read at the same index, so it must be at least as long as the limit
        // list.
        String limit = (String) outer.limitAdapter.getItemText(newValue);
        String price = (String) outer.priceAdapter.getItemText(newValue);
        outer.selectedLimit = limit;
        outer.selectedPrice = price;
        outer.selectedIndex = newValue;
        outer.updateTextSize(limit, outer.limitAdapter);
        outer.updateTextSize(price, outer.priceAdapter);
        outer.priceWheel.setCurrentItem(wheel.getCurrentItem());
    }
}
