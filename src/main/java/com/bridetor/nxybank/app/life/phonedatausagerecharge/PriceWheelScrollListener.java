/*
 * Re-highlights the price wheel after a scroll settles by enlarging the item at its final
 * position. The scroll-start callback does nothing.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.OnWheelScrollListener;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.WheelView;

class PriceWheelScrollListener implements OnWheelScrollListener {
    final FlowLimitDialog outer;

    PriceWheelScrollListener(FlowLimitDialog dialog) {
        this.outer = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        // Matching is by text, so equal prices elsewhere in the list are enlarged too.
        String item = (String) this.outer.priceAdapter.getItemText(wheelView.getCurrentItem());
        this.outer.updateTextSize(item, this.outer.priceAdapter);
    }
}
