/*
 * Handles the cinema-detail response. It replaces MovieTicketActivity.cinemaDetails with the
 * cinema's id, address, name and flag, then passes the same four values as request parameters to
 * requestMovieListSilently. A null response only clears CodeTables.lookup.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

// 查询电影信息回调
class MovieCinemaQueryCallback implements JsonCallback {
	final MovieTicketActivity activity;

	MovieCinemaQueryCallback(MovieTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject object) {
		CodeTables.lookup.clear();
		if (object != null) {
			try {
				// Cleared first so that no value from an earlier cinema survives. If any key is
				// missing, getString throws partway through, cinemaDetails keeps only the keys
				// stored before that point, and no movie request is sent.
				activity.cinemaDetails.clear();

				// The response calls the id cinemaId1, while both the map and the request use
				// cinemaId.
				activity.cinemaDetails.put("cinemaId",
						object.getString("cinemaId1"));
				activity.cinemaDetails.put("cinemaAddress",
						object.getString("cinemaAddress"));
				activity.cinemaDetails.put("cinemaName",
						object.getString("cinemaName"));
				activity.cinemaDetails.put("cinemaFlag",
						object.getString("cinemaFlag"));

				List<NameValuePair> parameters = new ArrayList<NameValuePair>();
				parameters.add(new BasicNameValuePair("cinemaId", object
						.getString("cinemaId1")));
				parameters.add(new BasicNameValuePair("cinemaFlag", object
						.getString("cinemaFlag")));
				parameters.add(new BasicNameValuePair("cinemaAddress", object
						.getString("cinemaAddress")));
				parameters.add(new BasicNameValuePair("cinemaName", object
						.getString("cinemaName")));
				activity.requestMovieListSilently(parameters);// 静默查询
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
