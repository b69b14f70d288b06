/*
 * Reloads the movie ticket screen's movie list from a server reply, with the same steps as
 * MovieListLoadCallback but leaving any loading dialog alone. The "reMessage" string is
 * URL-decoded as UTF-8 and parsed. Each object in its "movies" array becomes a map of 19 fields,
 * appended to movieList before movieAdapter is notified.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.config.CodeTables;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.JsonUtils;

class MovieListRefreshCallback implements JsonCallback {
	final MovieTicketActivity ticketActivity;

	public MovieListRefreshCallback(MovieTicketActivity ticketActivity) {
		this.ticketActivity = ticketActivity;
	}

	@Override
	public void onJsonReceived(JSONObject message) {
		// CodeTables.lookup is emptied on every call, before the null check and whatever the reply
		// holds.
		CodeTables.lookup.clear();
		// A null reply leaves the existing list in place and does not notify the adapter.
		if (message != null) {
			try {
				// Clearing first means the list is replaced rather than extended; if parsing
				// throws half way, only the earlier movies remain.
				ticketActivity.movieList.clear();
				String remessage = message.getString("reMessage");
				remessage = URLDecoder.decode(remessage, "utf-8");
				JSONObject movieMessage = new JSONObject(remessage);
				JSONArray reMessage = movieMessage.getJSONArray("movies");
				for (int i = 0; i < reMessage.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					// getJSONObject throws JSONException when an entry is not an object, which
					// ends the loop at that entry.
					JSONObject json = reMessage.getJSONObject(i);
					map.put("pathVerticalS",JsonUtils.getJsonString(json, "pathVerticalS"));
					map.put("movieId", JsonUtils.getJsonString(json, "movieId"));
					map.put("has3D", JsonUtils.getJsonString(json, "has3D"));
					map.put("publishTime", JsonUtils.getJsonString(json, "publishTime"));
					map.put("minVipPrice",JsonUtils.getJsonString(json, "minVipPrice"));
					map.put("score", JsonUtils.getJsonString(json, "score"));
					map.put("has2D", JsonUtils.getJsonString(json, "has2D"));
					map.put("actor", JsonUtils.getJsonString(json, "actor"));
					map.put("director", JsonUtils.getJsonString(json, "director"));
					map.put("country", JsonUtils.getJsonString(json, "country"));
					map.put("movieName", JsonUtils.getJsonString(json, "movieName"));
					map.put("pathSquare", JsonUtils.getJsonString(json, "pathSquare"));
					map.put("hot_priority", JsonUtils.getJsonString(json, "hot_priority"));
					map.put("movieType", JsonUtils.getJsonString(json, "movieType"));	
					map.put("movieLength", JsonUtils.getJsonString(json, "movieLength"));
					map.put("hot_planCount", JsonUtils.getJsonString(json, "hot_planCount"));
					map.put("hot", JsonUtils.getJsonString(json, "hot"));
					map.put("pathHorizonB", JsonUtils.getJsonString(json, "pathHorizonB"));
					map.put("minPrice", JsonUtils.getJsonString(json, "minPrice"));
					ticketActivity.movieList.add(map);
				}
				System.out.println("影片列表集合movieData: "+ticketActivity.movieList);
				ticketActivity.movieAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				// Both catch paths still notify the adapter, so the view shows whatever the list
				// holds after the clear.
				e.printStackTrace();
				ticketActivity.movieAdapter.notifyDataSetChanged();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				ticketActivity.movieAdapter.notifyDataSetChanged();
			}
		}
	}
}
