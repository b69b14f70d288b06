/*
 * Sends an encrypted form POST to the configured server and returns the decrypted reply. The
 * request pairs are turned into a JSON object string, encrypted with CryptoManager's key and sent
 * as padReqData, together with the request type, the response format and, in debug mode, a token.
 * On HTTP 200 the body is decrypted and returned. Any other status returns its code as text.
 * Caught I/O exceptions and Errors return an empty string.
 */
package com.bridetor.nxybank.mitavik.app.http;

import android.content.Context;

import com.common.base.AppConfig;
import com.common.base.CryptoManager;
import com.common.base.HttpClientFactory;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpManager
{
	private static String TAG = HttpManager.class.getSimpleName();
	
	/**
	 * Builds a flat JSON object by hand, quoting every value as a string through String.valueOf,
	 * so a null becomes "null". For example, (a,1),(b,x) gives {"a":"1","b":"x"}, and an empty
	 * list gives "{}". Duplicate names are written twice.
	 */
	private static String toJson(List<? extends NameValuePair> paramsList) {
		String reqData = "{}";
		if (!paramsList.isEmpty()) {
			StringBuffer padReqDataBuffer = new StringBuffer();
			padReqDataBuffer.append("{");
			
			int index = 0;
			for(NameValuePair nameValuePair : paramsList) {
				// index only marks the first pair so that no leading comma is written. It stays at
				// 1 after that.
				if(index == 0) {
					index++;
				} else {
					padReqDataBuffer.append(",");
				}
				
				padReqDataBuffer.append(JSONObject.quote(String.valueOf(nameValuePair.getName())) + ":" + JSONObject.quote(String.valueOf(nameValuePair.getValue())));
			}
			
			padReqDataBuffer.append("}");
			
			reqData = padReqDataBuffer.toString();
		}
		
		return reqData;
	}
	
	public static String post(List<? extends NameValuePair> requestList, Context context, String url)
	{	
		HttpPost httpPost = null;
    	HttpResponse httpRsp = null;
    	String retJson = "";
    	
		try 
		{
	        List<NameValuePair> params = new ArrayList<NameValuePair>();
			HttpClient httpClient = HttpClientFactory.createClient(context);
			
			//setup http connection params
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
	                60000);
			
			// The url argument is appended directly to the server URL with no separator added.
			httpPost = new HttpPost(AppConfig.getServerUrl()+url);
			
			// The cast requires the factory to return an AbstractHttpClient. Sharing
			// AppConfig.cookieStore lets session cookies carry from one call to the next.
			if(AppConfig.cookieStore != null){
				((AbstractHttpClient) httpClient).setCookieStore(AppConfig.cookieStore);
			}
			
			String strJsonTmp = "";
			String strJson = "";

			// json处理
			strJsonTmp = toJson(requestList);
			// If encryption throws, padReqData is left out entirely, but the request is still sent
			// with the remaining fields.
			try {
				strJson = CryptoManager.getInstance().encrypt(strJsonTmp, CryptoManager.getInstance().getKey());
				params.add(new BasicNameValuePair("padReqData", strJson));
			} catch (Exception e1) {
				e1.printStackTrace();
				Logger.debug(TAG, e1.getMessage());
			}
			
			params.add(new BasicNameValuePair("padReqType", String.valueOf(CodeTables.mode)));
			params.add(new BasicNameValuePair("responseFormat", "JSON"));

			if(CodeTables.getDebugMode()){
				params.add(new BasicNameValuePair("EMP_SID", CodeTables.getToken()));
			}

			httpPost.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			
		    Logger.info(TAG, "====HttpManager start======");
	    	httpRsp = httpClient.execute(httpPost);
	    	
        	if(httpRsp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
        	{
        		if(httpRsp.getEntity() != null)
        		{
        			Logger.info(TAG,"getEntity="+httpRsp.getEntity());
        		}
        		retJson = EntityUtils.toString(httpRsp.getEntity(), "UTF-8");  	

        		// An empty 200 body is returned as "" without any decryption attempt.
        		if(retJson != null && !"".equals(retJson)) {
        			Logger.info(TAG, "retJson="+retJson);

        			// A decryption failure also yields "", so callers cannot tell it apart from a
        			// network failure.
        			try {
        				retJson = CryptoManager.getInstance().decrypt(retJson, CryptoManager.getInstance().getKey());
        			} catch (Exception e) {
        				e.printStackTrace();
        				retJson = "";
        				Logger.debug(TAG,"接口返回异常");
        			}

        		}
        	}
        	else
        	{
        		Logger.debug(TAG,"StatusCode="+httpRsp.getStatusLine().getStatusCode());
        		// The caller receives the status digits, such as "404", in place of a JSON reply.
        		retJson = String.valueOf(httpRsp.getStatusLine().getStatusCode());
        	}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			retJson = "";
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
			retJson = "";
		}
		catch (SocketTimeoutException e)
		{
			e.printStackTrace();
			retJson = "";
		}
		catch (SocketException e)
		{
			e.printStackTrace();
			retJson = "";
		}
		catch (ConnectTimeoutException e)
		{
			e.printStackTrace();
			retJson = "";
		}
		catch (IOException e)
		{
			e.printStackTrace();
			retJson = "";
		}
		catch (Error e)
		{
			e.printStackTrace();
			retJson = "";
		}
		finally 
		{
			// Consuming the entity releases the underlying connection, including after an
			// exception once a response has arrived.
			if(httpRsp!=null && httpRsp.getEntity()!=null)
			{
				try
				{
					httpRsp.getEntity().consumeContent();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return retJson;
	}

}
