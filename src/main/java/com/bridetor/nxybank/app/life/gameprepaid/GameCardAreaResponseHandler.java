/*
 * Applies the area list fetched after a card is chosen. It replaces the activity's zone names and
 * ids, resets the zone choice to the first entry, and attaches a listener that records later zone
 * picks.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;

class GameCardAreaResponseHandler implements JsonCallback {
	GameCardAreaResponseHandler(GameCardSelectListener callback) {
		this.callback = callback;
	}

	final GameCardSelectListener callback;

	@Override
	public void onJsonReceived(JSONObject json) {
		System.out.println(json);
		try {
			if (json != null) {
				// Clearing first keeps the previous card's zones out. The spinner text is blanked
				// so an empty result shows no zone, and the submit listener then sends an empty
				// group.
				callback.activity.zoneNames.clear();
				callback.activity.zoneIds.clear();
				callback.activity.zoneSpinner.setText("");
				JSONArray array = json.getJSONArray("iGameTypeList");
				for (int i = 0; i < array.length(); i++) {
					callback.activity.zoneNames.add(array.getJSONObject(i)
							.getString("area"));
					callback.activity.zoneIds.add(array.getJSONObject(i)
							.getString("group"));
				}
				if (callback.activity.zoneNames.size() != 0) {
					// zoneIndex is reset so it cannot point past the end of the new, possibly
					// shorter list.
					callback.activity.zoneIndex = 0;
					callback.activity.zoneSpinner
							.setText((String) callback.activity.zoneNames
									.get(0));
					callback.activity.zoneSpinner
							.setData(callback.activity.zoneNames);
				}
				// The zone listener is attached even when the list is empty.
				callback.activity.zoneSpinner
						.setOnSpinnerItemClickListener(new GameAreaSelectListener(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
