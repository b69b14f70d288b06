package com.bridetor.nxybank.app.welfaredonation;

import android.widget.SimpleAdapter;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 捐款项目查询回调。
 * 填充捐款项目列表并设置点击事件
 */
class DonationQueryCallback implements JsonCallback {

  final WelfareDonationActivity activity;

  DonationQueryCallback(WelfareDonationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject json) {
    if (json == null) {
      return;
    }
    activity.items.clear();
    try {
      JSONArray donations = json.getJSONArray("iDonationInfo");
      for (int i = 0; i < donations.length(); i++) {
        JSONObject donation = donations.getJSONObject(i);
        Map item = new HashMap();
        item.put("rcvAcc", donation.getString("rcvAcc"));
        item.put("rcvName", donation.getString("rcvName"));
        item.put("bankName", donation.getString("bankName"));
        item.put("rcvInfo", donation.getString("rcvInfo"));
        activity.items.add(item);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
    }
    SimpleAdapter adapter = new SimpleAdapter(activity, activity.items, Layout.item_donation_main,
        new String[] {"rcvName", "bankName"}, new int[] {ResourceIds.recAccountName, ResourceIds.bankName});
    activity.listView.setAdapter(adapter);
    activity.listView.setOnItemClickListener(new DonationRecordItemClickListener(this));
  }

}
