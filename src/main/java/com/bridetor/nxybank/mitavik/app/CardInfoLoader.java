package com.bridetor.nxybank.mitavik.app;

import android.os.Message;

import com.common.view.ToastUtils;
import com.mitavik.bakapp.BakApi;
import com.mitavik.bakapp.BakException;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;

import javax.security.cert.X509Certificate;

/**
 * Worker that reads the certificate and device id, then passes the certificate to the activity's
 * handler.
 */
class CardInfoLoader implements Runnable {

    final CardInfoActivity backendActivity;

    CardInfoLoader(CardInfoActivity backendActivity) {
        this.backendActivity = backendActivity;
    }

    @Override
    public void run() {
        try {
            final BakApi bakApi = ((MapApplication) backendActivity.getApplication()).getBakApi();
            if (bakApi != null) {
                X509Certificate certificate = bakApi.getCertificate();
                // certNo is written before sendMessage, so showCertificate sees the new id.
                backendActivity.certNo = bakApi.getDeviceId();
                Message msg = new Message();
                msg.obj = certificate;
                backendActivity.handler.sendMessage(msg);
            }

        } catch (BakException e) {
            e.printStackTrace();
            // On a card error, the dialog closes, a hint asks the user to check the card sticker,
            // and the screen ends.
            if (backendActivity.loadingDialog != null) {
                backendActivity.loadingDialog.dismiss();
            }
            ToastUtils.showAltToast(backendActivity, "请确认卡贴是否已经贴好。");
            backendActivity.finish();

        }
    }
}
