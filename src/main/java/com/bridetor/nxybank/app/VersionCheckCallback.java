/*
 * Starts the version check once the preceding JSON response arrives. It posts the device type, the
 * installed version name and a fixed branch id to ipadVersionManage.do. The reply goes to a
 * VersionResponseCallback, which holds this object to reach FlashActivity. The JSON passed in is
 * not read.
 */
package com.bridetor.nxybank.app;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.VersionUtil;

class VersionCheckCallback implements JsonCallback{
  final FlashActivity activity;

  VersionCheckCallback(FlashActivity a) {
    activity = a;
  }

  /**
   * 检测版本
   */
  public void onJsonReceived(JSONObject json) {
    List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
    params.add(new BasicNameValuePair("deviceType", "3"));
    params.add(new BasicNameValuePair("versionId", VersionUtil.getVersionName(activity)));
    params.add(new BasicNameValuePair("branchId", "61000088"));
    HttpRequestManager manager = new HttpRequestManager();
    manager.send(activity, "ipadVersionManage.do", params);
    manager.setResponseCallback(new VersionResponseCallback(this));
  }
}
