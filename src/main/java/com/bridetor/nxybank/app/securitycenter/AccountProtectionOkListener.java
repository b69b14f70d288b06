package com.bridetor.nxybank.app.securitycenter;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 开启账号保护: iosAccountProtectModif.do with settingValue = flag = "true" (the form the settings
 * screen sends); on success the screen closes.
 */
class AccountProtectionOkListener implements View.OnClickListener {
    final SecurityAccountProtectionActivity activity;

    AccountProtectionOkListener(SecurityAccountProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("settingValue", "true"));
        params.add(new BasicNameValuePair("flag", "true"));
        HttpRequestManager manager = new HttpRequestManager();
        manager.send(activity, "iosAccountProtectModif.do", params);
        manager.setResponseCallback(new JsonCallback() {
            @Override
            public void onJsonReceived(JSONObject json) {
                if (json != null) {
                    CodeTables.setCheckEnabled(true);
                    ToastUtils.showAltToast(activity, "账号保护已开启");
                    ActivityRouter.finishCurrent(activity);
                }
            }
        });
    }
}
