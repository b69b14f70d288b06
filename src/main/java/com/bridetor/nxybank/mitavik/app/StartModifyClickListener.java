package com.bridetor.nxybank.mitavik.app;

import android.util.Log;
import android.view.View;

import com.common.view.ToastUtils;
import com.mitavik.bakapp.BakException;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;
import com.bridetor.nxybank.common.views.DialogHelper;

import java.util.Timer;

/**
 * The first click shows a loading dialog, readies the device and starts polling. Later clicks only
 * show a toast.
 */
class StartModifyClickListener implements View.OnClickListener {

    final CheckLoginActivity backendActivity;

    StartModifyClickListener(CheckLoginActivity backendActivity) {
        this.backendActivity = backendActivity;
    }

    @Override
    public void onClick(View v) {
        if (backendActivity.submitted == false) {
            // Set first, so the single pollTask can never be scheduled twice.
            backendActivity.submitted = true;
            backendActivity.progressDialog = DialogHelper.createLoadingDialog(backendActivity);
            backendActivity.progressDialog.setCanceledOnTouchOutside(false);
            backendActivity.progressDialog.show();
            Log.d("qgy", "dialog");
            backendActivity.bakApi = ((MapApplication) backendActivity.getApplication()).getBakApi();

            try {
                // If bakApi is null or requireReady throws, no polling starts and submitted stays
                // true.
                if (backendActivity.bakApi != null) {
                    Log.d("qgy", "getSTK");
                    backendActivity.bakApi.requireReady();
                    backendActivity.pollTimer = new Timer();
                    // Delay 0 and period 2000 ms: the first check runs at once, then every two
                    // seconds.
                    backendActivity.pollTimer.schedule(backendActivity.pollTask, 0, 2000);
                }
            } catch (BakException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShortToast(backendActivity, "已经提交，请耐心等待！");
        }
    }
}
