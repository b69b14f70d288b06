/*
 * Rebuilds the main screen's parallel school name and id lists from iosISchoolInfo and hands the
 * names to the school picker. Index i in both lists is the same school, and pendingIndex relies on
 * this.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SchoolListResponseHandler implements com.common.base.JsonCallback {
	final TuitionMainActivity activity;

	SchoolListResponseHandler(TuitionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			// Both lists are cleared before parsing, so a parse error leaves them empty or partly
			// filled.
			activity.schoolNames.clear();
			activity.schoolIds.clear();
			try {
				Logger.info("dev1", "schoolret:"+json);
				JSONArray ja = json.getJSONArray("iosISchoolInfo");

				for (int i = 0; i < ja.length(); i++) {
					activity.schoolNames.add(ja.getJSONObject(i).getString("shcoolName"));
					activity.schoolIds.add(ja.getJSONObject(i).getString("aprValue"));
				}
				activity.schoolSpinner.setData(activity.schoolNames);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
