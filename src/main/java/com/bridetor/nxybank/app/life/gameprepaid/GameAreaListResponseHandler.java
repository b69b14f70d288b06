/*
 * Appends each zone's name and id from the area query response to the activity's lists, then shows
 * the first zone in the zone spinner.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.util.Log;

import com.common.base.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GameAreaListResponseHandler implements JsonCallback {
	GameAreaListResponseHandler(GameMainActivity activity) {
		this.activity = activity;
	}

	final GameMainActivity activity;

	@Override
	public void onJsonReceived(JSONObject json) {
		Log.d("gamepay", "iosQueryGameArea:" + json);
		try {
			if (json != null) {
				// Names and ids are appended in step, so zoneIds at i is the group for zoneNames
				// at i. The lists are not cleared here, so a later response adds to what is
				// already there.
				JSONArray array = json.getJSONArray("iGameTypeList");
				for (int i = 0; i < array.length(); i++) {
					activity.zoneNames.add(array.getJSONObject(i).getString(
							"area"));
					activity.zoneIds.add(array.getJSONObject(i).getString(
							"group"));
				}
				// With no zones the spinner text and data are left as they were.
				if (activity.zoneNames.size() <= 0) {
				} else {
					activity.zoneSpinner
							.setText((String) activity.zoneNames.get(0));
					activity.zoneSpinner.setData(activity.zoneNames);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
