/*
 * Handles error messages for the submit activity. Message code 0 shows the "error" string from the
 * message's data bundle as a short toast, and any other code is ignored.
 */
package com.bridetor.nxybank.app.qrcode;

import android.os.Handler;
import android.os.Message;

import com.common.view.ToastUtils;

class SubmitErrorHandler extends Handler{
	final QRcodeSubmitActivity activity;

	SubmitErrorHandler(QRcodeSubmitActivity activity)
	{
		super();
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
            	// The sender has to put the text under the "error" key of the message data for the
            	// toast to show it.
            	String errorMessage = msg.getData().getString("error");
            	ToastUtils.showShortToast(activity, errorMessage);
            	break;
            default:
            	break;
            }
    }
  }
