package com.bridetor.nxybank.mitavik.app;

import android.view.View;

import com.common.config.CodeTables;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;

/**
 * Cancel button: resets CodeTables, closes all activities and ends the process, the same as a
 * double back press on CheckLoginActivity.
 */
class ClearSessionClickListener implements View.OnClickListener {

    final CheckLoginActivity backendActivity;

    ClearSessionClickListener(CheckLoginActivity backendActivity) {
        this.backendActivity = backendActivity;
    }

    @Override
    public void onClick(View v) {
        CodeTables.setDebugMode(false);
        CodeTables.reset();
        CodeTables.setDebugMode(false);
        CodeTables.reset();

        ((MapApplication) backendActivity.getApplication()).finishAllActivities();
        ((MapApplication) backendActivity.getApplication()).killProcess();
    }
}
