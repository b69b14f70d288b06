/*
 * Turns a show-schedule reply into per-show records for MovieMatchesActivity and then builds its
 * tabs. When present, the server time is stored formatted in the activity's time field. The
 * "plans" array inside the decoded "reMessage" gives one record per show, each also carrying
 * reply-wide values. Records are appended to featureRecords, which is not emptied here.
 */
package com.bridetor.nxybank.app.life.movie;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.JsonUtils;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

class ScheduleQueryCallback implements JsonCallback {
	final MovieMatchesActivity matchesActivity;

	public ScheduleQueryCallback(MovieMatchesActivity matchesActivity) {
		this.matchesActivity = matchesActivity;
	}

	@Override
	public void onJsonReceived(JSONObject message) {
		if (message != null) {
			try {
				// 返回json中包含systemTime时，需要处理一下返回的时间
				if (message.toString().contains("systemTime")) {
					matchesActivity.time = matchesActivity.formatDateTime(message.getString("systemTime"));
				} else {
					matchesActivity.time = null;
				}
				String remessage = message.getString("reMessage");
				remessage = URLDecoder.decode(remessage, "utf-8");
				AppLog.info("movie", "影片排期查询解密后reMessage里面的数据: " + remessage);
				JSONObject movieMessage = new JSONObject(remessage);
				JSONArray plans = movieMessage.getJSONArray("plans");
				for (int i = 0; i < plans.length(); i++) {
					JSONObject json = plans.getJSONObject(i);
					Map<String, String> featureRecord = new HashMap<String, String>();
					featureRecord.put("featureTime", JsonUtils.getJsonString(json, "featureTime"));
					featureRecord.put("screenType", JsonUtils.getJsonString(json, "screenType"));
					featureRecord.put("hallName", JsonUtils.getJsonString(json, "hallName"));
					// The plan's "price" is stored under the key "standardPrice".
					featureRecord.put("standardPrice", JsonUtils.getJsonString(json, "price"));
					featureRecord.put("planId", JsonUtils.getJsonString(json, "planId"));
					featureRecord.put("language", JsonUtils.getJsonString(json, "language"));
					// These three come from the outer reply, so every record gets the same values;
					// if one is missing, JSONException stops the loop and buildTabs is skipped.
					featureRecord.put("activityFlag", message.getString("activityFlag"));
					featureRecord.put("bankPrice", message.getString("bankPrice"));
					featureRecord.put("actNo", message.getString("actNo"));
					matchesActivity.featureRecords.add(featureRecord);
				}
				AppLog.info("movie", "allData数据: " + matchesActivity.featureRecords);
				matchesActivity.buildTabs();
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(matchesActivity, "后台数据解析，请联系服务器客服！");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Runs on every path, including a null reply or a parse failure, so tab 0 is selected even
		// when buildTabs did not run.
		matchesActivity.tabHost.setCurrentTab(0);
	}
}
