/*
 * Runs the POST for HttpRequestManager.send on a worker thread, building its own form with
 * encrypted request data. It registers the post in the owner's pendingRequests so
 * cancelAllRequests can abort it, reuses and then saves the shared cookie store, and stores the
 * response text and parsed JSON on the owner. Results go to owner.messageHandler as Messages: what
 * 1 for a response, and what 0 with an "error" string. Encryption runs inside the main try, so its
 * failures share the catch blocks, and the finally block clears pendingRequests and removes the
 * owner from RequestRegistry.ActivityHistory.
 */
package com.common.base;

import android.os.Bundle;
import android.os.Message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.config.CodeTables;

/**
 * 处理连接后台获取数据时正常的状态码
 * 对数据进行加密
 */
class PlainRequestTask implements Runnable {
	private final String endpoint;
	private final List params;
	final HttpRequestManager owner;

	PlainRequestTask(HttpRequestManager httprequestmanager, String endpoint,
			List params) {
		owner = httprequestmanager;
		this.endpoint = endpoint;
		this.params = params;
	}

	@Override
	public void run() {
		HttpClient httpClient = HttpClientFactory.createClient(owner.context);
		HttpPost httpPost = new HttpPost((new StringBuilder(String
				.valueOf(AppConfig.getServerUrl()))).append(endpoint)
				.toString());
		// The post is registered before it executes so cancelAllRequests can abort it while it
		// runs. The finally block clears the list afterwards.
		owner.pendingRequests.add(httpPost);

		// Reusing the saved cookie store sends the cookies from earlier 200 responses with this
		// request.
		if (AppConfig.cookieStore != null)
			((AbstractHttpClient) httpClient).setCookieStore(AppConfig
					.cookieStore);

		String jsonString;

		// A fresh list on each run, so no fields from an earlier request are carried over.
		List formParams = new ArrayList();
		jsonString = owner.buildJsonString(params);
		//请求数据
		try {

			// In mode 1, padReqData is the RSA-encrypted key and the params JSON is not sent.
			// Other modes send the params JSON encrypted with that key.
			if (CodeTables.mode == 1) {
				formParams
						.add(new BasicNameValuePair(
								"padReqData",
								CryptoManager
										.getInstance()
										.encryptRsa(
												CryptoManager.getInstance()
														.getKey())));
			} else {
				formParams.add(new BasicNameValuePair("padReqData",
						CryptoManager.getInstance().encrypt(jsonString,
								CryptoManager.getInstance().getKey())));

			}

			// padReqType carries the current mode, which tells which of the two padReqData forms
			// was sent.
			formParams.add(new BasicNameValuePair("padReqType", String
					.valueOf(CodeTables.mode)));

			formParams.add(new BasicNameValuePair("responseFormat", "JSON"));
			if (CodeTables.getDebugMode()) {
				formParams.add(new BasicNameValuePair("EMP_SID", CodeTables
						.getToken()));
			}
			// Encoding the form as UTF-8 can throw UnsupportedEncodingException, which has its own
			// catch below.
			httpPost.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));
			//执行请求
			HttpResponse response = httpClient.execute(httpPost);
			//获取同步状态
			if (response.getStatusLine().getStatusCode() == 200) {
				// The client's cookie store after this response becomes the shared store, so the
				// next request starts with its cookies.
				CookieStore cookiestore = ((AbstractHttpClient) httpClient)
						.getCookieStore();
				AppConfig.cookieStore = ((AbstractHttpClient) httpClient)
						.getCookieStore();
				// Each loop takes the first cookie with the given name, compared
				// case-insensitively. If no cookie matches, the earlier AppConfig value stays.
				List cookies = cookiestore.getCookies();
				for (int i = 0; i < cookies.size(); i++) {
					if ("JSESSIONID".equalsIgnoreCase(((Cookie) cookies.get(i))
							.getName())) {

						AppConfig.sessionToken = ((Cookie) cookies.get(i))
								.getValue();
						break;
					}
				}

				for (int i = 0; i < cookies.size(); i++) {
					if ("route".equalsIgnoreCase(((Cookie) cookies.get(i))
							.getName())) {

						AppConfig.sessionId = ((Cookie) cookies.get(i))
								.getValue();
						break;
					}
				}

				String str = EntityUtils.toString(response.getEntity(), "UTF-8");
				// A body containing ec, em and 20000 anywhere, such as {"ec":"20000","em":"..."},
				// is used as plain JSON. Any other non-empty body is decrypted with the shared
				// key.
				if (str == null || "".equals(str)) {
					owner.responseText = null;
				} else if (str.contains("ec") && str.contains("em")
						&& str.contains("20000")) {
					owner.responseText = str;
				} else
					owner.responseText = CryptoManager.getInstance().decrypt(str,
							CryptoManager.getInstance().getKey());

				// In modes 1 and 2, an empty body still yields what 1 with null JSON.
				// ResponseHandler then switches mode 1 to 2.
				if (CodeTables.mode == 1 && owner.responseText == null) {
					owner.responseJson = null;
					Message message = new Message();
					message.what = 1;
					owner.messageHandler.sendMessage(message);
				} else if (CodeTables.mode == 2 && owner.responseText == null) {
					owner.responseJson = null;
					Message message = new Message();
					message.what = 1;
					owner.messageHandler.sendMessage(message);
				} else {
					// ec and em are copied into CodeTables extras. If either key is missing, a
					// JSONException is raised and the JSON-error message is sent instead of
					// success.
					owner.responseJson = new JSONObject(owner.responseText);
					CodeTables.putExtra("ec", owner.responseJson.getString("ec"));
					CodeTables.putExtra("em", owner.responseJson.getString("em"));
					Message message = new Message();
					message.what = 1;
					owner.messageHandler.sendMessage(message);
				}
			} else {
				// The error text is just the status number, for example "500", which
				// ResponseHandler shows as a toast.
				String statusCode = (new StringBuilder())
						.append(response.getStatusLine().getStatusCode())
						.toString();
				Message mes = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("error", statusCode);
				mes.setData(bundle);
				mes.what = 0;
				owner.messageHandler.sendMessage(mes);
			}

			// Consuming the entity releases the connection after the status has been handled.
			if (response.getEntity() != null)
				response.getEntity().consumeContent();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", e.getMessage());
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", e.getMessage());
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} catch (SocketTimeoutException e) { //数据连接超时
			e.printStackTrace();
			// timedOut is set only when cancelCallback exists, since ResponseHandler calls
			// cancelCallback.onDone() whenever timedOut is true. It also suppresses the error
			// toast.
			if (owner.cancelCallback != null)
				owner.timedOut = true;
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "网络超时，请稍后再试！");
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} catch (SocketException e) { //socket exception
			e.printStackTrace();
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "联网失败，请检查网络后重新操作！");
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} catch (ConnectTimeoutException e) { //连接超时
			e.printStackTrace();
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "网络超时，请稍后再试！");
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} catch (IOException e) {
			// Any other I/O failure, including the one from an aborted request, reports the
			// exception's own message.
			e.printStackTrace();
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", e.getMessage());
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} catch (Error e) {
			// Errors such as OutOfMemoryError are turned into a failure message instead of ending
			// the thread.
			e.printStackTrace();
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "系统出错！");
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} catch (JSONException e) {
			e.printStackTrace();
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "返回的JSON数据错误！");
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} catch (Exception e) {
			// Encryption and decryption failures land here, along with any other exception, all
			// under the same encrypted-data error text.
			e.printStackTrace();
			Message mes = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "返回的加密数据错误！");
			mes.setData(bundle);
			mes.what = 0;
			owner.messageHandler.sendMessage(mes);
		} finally {

			// Runs on every path, so the owner is unregistered and its request list emptied
			// whether the request succeeded or failed.
			owner.pendingRequests.clear();
			RequestRegistry.ActivityHistory.remove(owner);
		}
	}

}
