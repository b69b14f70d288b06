/*
 * Callback that receives the confirmed limit, the price and their shared index.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

public interface FlowLimitSelectListener {
    void onFlowLimitSelected(String limit, String price, int index);
}
