/*
 * Performs the POST for RequestController on a worker thread. It builds the full URL from the
 * configured server address, attaches the shared cookie store and adds fixed form fields. On HTTP
 * 200 it saves cookies and session values into AppConfig, parses the body as JSON and stores ec
 * and em in CodeTables. Each outcome ends with one message to the owner's handler: what 1 when a
 * body was read, and what 0 with an error string otherwise.
 */
package com.bridetor.nxybank.mitavik.app.http;

import android.os.Bundle;
import android.os.Message;

import com.common.base.AppConfig;
import com.common.base.HttpClientFactory;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class RequestRunnable implements Runnable {

	final RequestController owner;
	private final String url;
	private final List params;


	RequestRunnable(RequestController controller, String url, List params) {
		owner = controller;
		this.url = url;
		this.params = params;
	}

	@Override
	public void run() {
		HttpClient httpClient = HttpClientFactory.createClient(owner.context);// 获取HTTP请求客户端
		// The url argument is a path appended directly to the server address, so it must carry any
		// separator itself.
		HttpPost httpPost = new HttpPost(new StringBuilder().append(AppConfig.getServerUrl()).append(url).toString());
		Logger.info("qgy", "" + httpPost);
		// Reusing the stored cookie store keeps the server session across requests; the casts
		// require the factory to return an AbstractHttpClient.
		if(AppConfig.cookieStore != null)
			((AbstractHttpClient)httpClient).setCookieStore(AppConfig.cookieStore);
		try {
			// Adds to the caller's list, so passing the same list to another request adds these
			// pairs again.
			params.add(new BasicNameValuePair("responseFormat", "JSON"));// 设置返回值的形式
			if (CodeTables.getDebugMode())
				params.add(new BasicNameValuePair("EMP_SID", CodeTables.getToken())); // 设置TOKEN
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8)); // 设置字符串编码
			HttpResponse httpResponse = httpClient.execute(httpPost);// 获得消息（请求头信息、请求主体）
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {// HttpStatus.SC_OK表示连接成功
				
				CookieStore cs =((AbstractHttpClient)httpClient).getCookieStore();
				AppConfig.cookieStore = ((AbstractHttpClient)httpClient).getCookieStore();
				List<Cookie> cookies = cs.getCookies();
				// Only the first JSESSIONID cookie and the first route cookie are taken; if either
				// is absent, the earlier AppConfig value stays.
				for(int i = 0; i < cookies.size(); i++){
					if("JSESSIONID".equalsIgnoreCase(cookies.get(i).getName())){
						String sessionToken = cookies.get(i).getValue();
						AppConfig.sessionToken = sessionToken;
						break;
					}
				}
				
				for(int i = 0; i < cookies.size(); i++){
					if("route".equalsIgnoreCase(cookies.get(i).getName())){
						String sessionId = cookies.get(i).getValue();
						AppConfig.sessionId = sessionId;
						break;
					}
				}
				
				
				owner.responseText = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Logger.info("pagekpang", "retJson:" + owner.responseText);
				// A body that is not a JSON object, or that lacks ec or em, throws JSONException,
				// which is caught below and posted as what 1 with an empty responseText.
				owner.result = new JSONObject(owner.responseText);
				CodeTables.putExtra("ec", owner.result.getString("ec"));
				CodeTables.putExtra("em", owner.result.getString("em"));
				Message msg = new Message();
				msg.what = 1;
				owner.handler.sendMessage(msg);
			} else {
				// A non-200 status is reported with the numeric code as the error text, for
				// example "500".
				String error = String.valueOf(httpResponse.getStatusLine().getStatusCode());
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("error", error);
				msg.setData(data);
				msg.what = 0;
				owner.handler.sendMessage(msg);
			}
			// Reached after either status branch, so any entity is released in both cases.
			if (httpResponse.getEntity() != null)
				httpResponse.getEntity().consumeContent();
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", ex.getMessage());
			msg.setData(data);
			msg.what = 0;
			owner.handler.sendMessage(msg);
		} catch (ClientProtocolException ex) {
			ex.printStackTrace();
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", ex.getMessage());
			msg.setData(data);
			msg.what = 0;
			owner.handler.sendMessage(msg);
		} catch (SocketTimeoutException ex) {
			ex.printStackTrace();
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", "联网失败，请检查网络后重新操作！");
			msg.setData(data);
			msg.what = 0;
			owner.handler.sendMessage(msg);
		} catch (SocketException ex) {
			ex.printStackTrace();
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", "联网失败，请检查网络后重新操作！");
			msg.setData(data);
			msg.what = 0;
			owner.handler.sendMessage(msg);
		} catch (ConnectTimeoutException ex) {
			ex.printStackTrace();
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", "联网失败，请检查网络后重新操作！");
			msg.setData(data);
			msg.what = 0;
			owner.handler.sendMessage(msg);
		} catch (IOException ex) {
			ex.printStackTrace();
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("error", ex.getMessage());
			msg.setData(data);
			msg.what = 0;
			owner.handler.sendMessage(msg);
		} catch (Error ex) {
            ex.printStackTrace();
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("error", "系统出错！");
            msg.setData(data);
            msg.what = 0;
            owner.handler.sendMessage(msg);
        } catch (JSONException ex) {
            owner.responseText = "";
            Message msg = new Message();
            msg.what = 1;
            owner.handler.sendMessage(msg);
        } finally {
            // Runs on every path, closing this client's connections; each run creates its own
            // client.
            httpClient.getConnectionManager().shutdown();
        }
	}
}
