/*
 * Shows a countdown hint in a TextView: the given number of seconds is put in front of a fixed
 * sentence, and part of the text is colored magenta. It is a Runnable so it can be posted to the
 * UI thread, where setText has to be called.
 */
package com.bridetor.nxybank.app.pay;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

class CountdownHintTask implements Runnable {
    final ReceSubmitCountdownTask owner;
    private final int seconds;
    private final TextView hintView;

    CountdownHintTask(ReceSubmitCountdownTask owner, int seconds,
            TextView hintView) {
        this.owner = owner;
        this.seconds = seconds;
        this.hintView = hintView;
    }

    @Override
    public void run() {
        SpannableString hint = new SpannableString(this.seconds
                + "秒内进入“当面付->付”里扫描此二维码");
        // The span bounds are fixed indices 5 to 7, so the colored characters move with the digit
        // count. With seconds 60 they are the fourth to sixth characters after the number; with 9
        // they are the fifth to seventh.
        hint.setSpan(new ForegroundColorSpan(Color.MAGENTA), 5, 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.hintView.setText(hint);
    }
}
