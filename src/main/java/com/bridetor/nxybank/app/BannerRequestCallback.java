/*
 * Once the preceding JSON response arrives, requests the banner picture list from
 * ipadBannerPicRespond.do and passes the reply to an IpadImageListener built around this callback.
 * The received JSON itself is not read.
 */
package com.bridetor.nxybank.app;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.common.base.AppConfig;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;

class BannerRequestCallback implements JsonCallback{
  final MainActivity activity;

  BannerRequestCallback(MainActivity a) {
    activity = a;
  }

  public void onJsonReceived(JSONObject json) {
    List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
    params.add(new BasicNameValuePair("deviceType", "3"));// 设备类型
    // The branch id is the first four characters of the app id; substring throws if the app id is
    // shorter.
    params.add(new BasicNameValuePair("branchId", AppConfig.getAppId()
        .substring(0, 4)));
    HttpRequestManager manager = new HttpRequestManager();
    manager.send(activity, "ipadBannerPicRespond.do", params);
    manager.setResponseCallback(new IpadImageListener(this));
  }
}
