package com.bridetor.nxybank.mitavik.app;

import android.os.Handler;
import android.os.Message;

import javax.security.cert.X509Certificate;

/**
 * Receives CardInfoLoader's message; msg.obj holds the certificate or null.
 */
class CardInfoHandler extends Handler {

    final CardInfoActivity activity;

    CardInfoHandler(CardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        X509Certificate certificate = (X509Certificate) msg.obj;
        if (certificate != null) {
            activity.showCertificate(certificate);
        }

        // The dialog is dismissed even when no certificate arrived.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
