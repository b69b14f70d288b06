/*
 * Re-highlights the limit wheel once a scroll settles by enlarging the item the wheel stopped on.
 * The start of a scroll triggers no action.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.OnWheelScrollListener;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.WheelView;

class LimitWheelScrollListener implements OnWheelScrollListener {
    final FlowLimitDialog outer;

    LimitWheelScrollListener(FlowLimitDialog flowLimitDialog) {
        this.outer = flowLimitDialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Reads the wheel's position at the end of the scroll, not an index passed in by the
        // callback.
        String item = (String) outer.limitAdapter.getItemText(wheel.getCurrentItem());
        outer.updateTextSize(item, outer.limitAdapter);
    }
}
