/*
 * Counts from 100 down to 0 on a worker thread, posting one UI-thread task per step. Steps 100 to
 * 1 post a hint task carrying the count, and step 0 posts the task that finishes the submit
 * activity.
 */
package com.bridetor.nxybank.app.qrcode;

import android.app.Activity;
import android.widget.TextView;

class CountdownRunnable implements Runnable {
	/**
	 * Package-visible so that CountdownFinishRunnable can reach the activity it finishes.
	 */
	final QRcodeSubmitActivity submitActivity;
  private final Activity activity;
  private final TextView countView;

  CountdownRunnable(QRcodeSubmitActivity submitActivity,Activity activity, TextView countView) {
	  this.submitActivity = submitActivity;
	  this.activity = activity;
	  this.countView = countView;
  }


  @Override
  public void run() {

    for (int i = 100; i >= 0; i--) { 
      if (i == 0) {

        activity.runOnUiThread(new CountdownFinishRunnable(this));
      } else {
        activity.runOnUiThread(new CountdownHintTask(this,i,countView));
      }
     
      try {
        // About one second between the 101 steps, roughly 100 seconds in total. An interrupt is
        // printed and the loop keeps going.
        Thread.sleep(998);
      } catch (InterruptedException ie) {
        // continue
        ie.printStackTrace();
      }
    }
  }
}
