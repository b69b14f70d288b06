/*
 * Accepts an update: it closes the dialog and starts UpdateService with the app's display name and
 * the download URL from the version response.
 */
package com.bridetor.nxybank.app;

import android.content.Intent;
import android.view.View;

import com.common.view.MessageDialog;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.UpdateService;
import com.bridetor.nxybank.mitavik.app.AppLog;

class UpdateClickListener implements View.OnClickListener { //更新
  final VersionResponseCallback parent;

  /**
   * Download URL, read from the last entry of the server's version list.
   */
  private final String url;

  UpdateClickListener(VersionResponseCallback p, String fxurl) {
    parent = p;
    url = fxurl;
  }

  public void onClick(View v) {
    MessageDialog.dismissDialog();
    // Unlike the skip path, this path does not finish FlashActivity.
    Intent intent = new Intent(parent.parent.activity, UpdateService.class);
    intent.putExtra("app_name", parent.parent.activity.getString(StringIds.app_name));
    intent.putExtra("downurl", url);
    AppLog.info("qgy", "url" + url);
    parent.parent.activity.startService(intent);
  }
}
