package com.bridetor.nxybank.app.pay;

class FinishActivityTask implements Runnable {
    final ReceSubmitCountdownTask owner;

    FinishActivityTask(ReceSubmitCountdownTask paramReceSubmitCountdownTask) {
        this.owner = paramReceSubmitCountdownTask;
    }

    @Override
    public void run() {
        this.owner.activity.finish();
    }
}
