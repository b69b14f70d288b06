/*
 * When run, finishes the activity held by the owning ReceSubmitCountdownTask; where it is posted
 * decides when that screen closes.
 */
package com.bridetor.nxybank.app.pay;

class FinishActivityTask implements Runnable {
    final ReceSubmitCountdownTask owner;

    FinishActivityTask(ReceSubmitCountdownTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.finish();
    }
}
