/*
 * Handles the movie-intro response for the detail screen. The reMessage field is URL-decoded as
 * UTF-8 and parsed as JSON, its movie field is parsed again, and the intro text is shown in
 * movieContent.
 */
package com.bridetor.nxybank.app.life.movie;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class MovieDetailIntroCallback implements JsonCallback {

	final MovieDetailActivity activity;

	MovieDetailIntroCallback(MovieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		// A null response is ignored and no message is shown.
		if (jsonObject != null) {
			try {
				final String jsonString = URLDecoder.decode(jsonObject
						.getString("reMessage"), "utf-8");
				jsonObject = new JSONObject(jsonString);
				final String s1 = jsonObject.getString("movie");

				jsonObject = new JSONObject(s1);
				activity.movieContent.setText(jsonObject.getString("intro"));// 设置电影内容


			} catch (JSONException e) {

				e.printStackTrace();
				// A missing key or malformed nested JSON ends here: the user sees a parse-error
				// toast and movieContent keeps its previous text.
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

	}

}
