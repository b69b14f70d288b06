/*
 * Background step of the transaction-signing menu entry. It asks the application's getBakApi()
 * whether the key password needs changing and posts the answer under Bundle key "flag" to
 * MainActivity's uiHandler.
 */
package com.bridetor.nxybank.app;

import android.os.Bundle;
import android.os.Message;

import com.bridetor.nxybank.app.more.sitequery.MapApplication;

class SignCheckRunnable2 implements Runnable{
  final MainMenuItemClickListener parent;

  SignCheckRunnable2(MainMenuItemClickListener p) {
    parent = p;
  }

  public void run() {
    // The cast throws if the Application object is not a MapApplication.
    MapApplication myapplication = (MapApplication) parent.activity.getApplication();
    boolean keyflag = myapplication.getBakApi().needsKeyPasswordChange();
    Message msg = new Message();
    Bundle date = new Bundle();
    date.putBoolean("flag", keyflag);
    msg.setData(date);
    parent.activity.uiHandler.sendMessage(msg);
  }
}
