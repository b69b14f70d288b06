package com.bridetor.nxybank.app.more.sitequery;

import android.os.Bundle;
import android.os.Message;

import com.common.base.AppConfig;
import com.common.base.HttpClientFactory;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on a worker thread: posts the branch query as plain form fields (like the mitavik
 * RequestRunnable) and hands the reply to the owner's handler. A JSON array is the list of
 * branches (owner.result, what 1); a JSON object is the server's refusal, whose em is the error
 * (what 0); a body that is neither leaves result null (what 1, which the handler reports).
 */
class RequestRunnable implements Runnable {

	final SiteQueryRequest owner;
	private final String url;
	private final List params;

	RequestRunnable(SiteQueryRequest owner, String url, List params) {
		this.owner = owner;
		this.url = url;
		this.params = params;
	}

	@Override
	public void run() {
		HttpClient httpClient = HttpClientFactory.createClient(owner.context);
		HttpPost httpPost = new HttpPost(AppConfig.getServerUrl() + url);
		if (AppConfig.cookieStore != null) {
			((AbstractHttpClient) httpClient).setCookieStore(AppConfig.cookieStore);
		}
		try {
			params.add(new BasicNameValuePair("responseFormat", "JSON"));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				sendError(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
				return;
			}
			String text = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8).trim();
			if (text.startsWith("{")) {
				sendError(new JSONObject(text).getString("em"));
			} else {
				owner.result = new JSONArray(text);
				owner.handler.sendEmptyMessage(1);
			}
		} catch (JSONException ex) {
			owner.result = null;
			owner.handler.sendEmptyMessage(1);
		} catch (IOException ex) {
			ex.printStackTrace();
			sendError("联网失败，请检查网络后重新操作！");
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	private void sendError(String error) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("error", error);
		msg.setData(data);
		msg.what = 0;
		owner.handler.sendMessage(msg);
	}
}
