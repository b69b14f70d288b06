/*
 * Loads the game card list from the query response into six parallel lists on the activity, one
 * entry per card. It then shows the first card and lets the activity refresh the info that depends
 * on it.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.util.Log;

import com.common.base.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GameListResponseHandler implements JsonCallback {
	GameListResponseHandler(GameMainActivity activity) {
		this.activity = activity;
	}

	final GameMainActivity activity;

	@Override
	public void onJsonReceived(JSONObject json) {
		Log.d("gamepay", "iosQueryGame" + json);
		if (json != null) {
			// All six lists are cleared together so their indexes stay aligned, since the card
			// listeners read them all by the same selectedIndex.
			activity.categoryNames.clear();
			activity.numberRanges.clear();
			activity.cardIdList.clear();
			activity.priceList.clear();
			activity.limitList.clear();
			activity.zoneList.clear();
			JSONArray array = null;
			try {
				System.out.println(json);
				array = json.getJSONArray("iGameTypeList");
				for (int i = 0; i < array.length(); i++) {
					activity.categoryNames.add(array.getJSONObject(i)
							.getString("goodsName"));
					activity.numberRanges.add(array.getJSONObject(i).getString(
							"count"));
					activity.cardIdList.add(array.getJSONObject(i).getString(
							"cardId"));
					// Note the key pairing: priceList takes the "limit" field, limitList takes
					// "price", and zoneList holds "issuePrice". The amount listeners and the
					// submit bundle depend on this mapping.
					activity.priceList.add(array.getJSONObject(i).getString(
							"limit"));
					activity.limitList.add(array.getJSONObject(i).getString(
							"price"));
					activity.zoneList.add(array.getJSONObject(i).getString(
							"issuePrice"));

				}
				// An empty array leaves no first entry to show, so the text and game info
				// are set only when the list has entries.
				if (!activity.categoryNames.isEmpty()) {
					activity.categorySpinner
							.setText((String) activity.categoryNames.get(0));
					activity.updateGameInfo();
				}
				// The spinner data is set even when the list is empty.
				activity.categorySpinner.setData(activity.categoryNames);
			} catch (JSONException e) {
				// A missing field stops the loop at that entry, and the spinner text and data are
				// then not updated.
				e.printStackTrace();
			}
		}
	}
}
