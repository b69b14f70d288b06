/*
 * Decides what follows the version check on FlashActivity, reading only the last entry of the
 * ipadVersion array. An empty array goes straight to MainActivity. Otherwise the entry's
 * updateIdentifyReturn and versionIdReturn set checkingUpdate, which picks a forced update dialog
 * or an optional one. The update and skip buttons get UpdateClickListener and
 * SkipUpdateClickListener, each holding this callback to reach the activity.
 */
package com.bridetor.nxybank.app;

import android.content.Intent;
import android.view.View;

import com.common.base.JsonCallback;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.views.VersionUtil;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VersionResponseCallback implements JsonCallback{
  final VersionCheckCallback parent;

  VersionResponseCallback(VersionCheckCallback p) {
    parent = p;
  }

  public void onJsonReceived(JSONObject json) {
    AppLog.info("qgy", "Versionret:" + json);
    // A null response does nothing and leaves the flash screen open.
    if (json != null) {
      try {
        JSONArray version = json.getJSONArray("ipadVersion");
        int length = version.length();
        if (length == 0) {
          Intent intent = new Intent(parent.activity, MainActivity.class);
          parent.activity.startActivity(intent);
          parent.activity.finish();
        } else {
          // With three entries, index 2 is read. A missing array or field throws JSONException,
          // which the toast below handles.
          String url = version.getJSONObject(length - 1).getString("url");
          AppLog.info("qgy", "url" + url);
          // "1" forces the update, and "0" sets it optional only when the server version differs
          // from the installed one. Any other value, or a matching version, keeps checkingUpdate
          // as it was.
          if ("1".equals(version.getJSONObject(length - 1).getString("updateIdentifyReturn"))) {
            parent.activity.checkingUpdate = true;
          } else if ("0".equals(version.getJSONObject(length - 1).getString("updateIdentifyReturn"))) {
            if (!version.getJSONObject(length - 1).get("versionIdReturn")
                .equals(VersionUtil.getVersionName(parent.activity))) {
              parent.activity.checkingUpdate = false;
            }
          }
          View.OnClickListener listener = new SkipUpdateClickListener(this);
          View.OnClickListener fx = new UpdateClickListener(this, url);
          // The forced dialog is given only the update action, while the optional dialog also gets
          // the skip action.
          if (parent.activity.checkingUpdate) {
            MessageDialog.showTitledDialog(parent.activity, "升级提示", String.format(
                "系统检测到有新版本，请更新\n服务器最新版本为：v%s\n当前版本为：v%s", version.getJSONObject(length - 1).get(
                    "versionIdReturn"), VersionUtil.getVersionName(parent.activity)), fx);
          } else {
            MessageDialog.showYesNoDialog(parent.activity, "升级提示", String.format(
                "系统检测到有新版本，是否更新？\n服务器最新版本为：v%s\n当前版本为：v%s", version.getJSONObject(length - 1).get(
                    "versionIdReturn"), VersionUtil.getVersionName(parent.activity)), fx, listener);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        ToastUtils.showShortToast(parent.activity, "后台数据解析，请联系服务器客服！");
      }
    }

  }
}
