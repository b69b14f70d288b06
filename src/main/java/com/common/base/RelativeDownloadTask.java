/*
 * Follows the same download flow as AbsoluteDownloadTask, but the URL is the configured server URL
 * followed by a relative path. saveToCache writes the file and fills the loader's shared bitmap
 * field. The outcome reaches the loader's handler as a Message with what 1 on success and what 0
 * on failure.
 */
package com.common.base;

import android.os.Bundle;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class RelativeDownloadTask implements Runnable {
	
	final private Integer index;
	private final String relativePath;
	private final String fileName;

	final RemoteBitmapLoader remoteBitmapLoader;
	
	RelativeDownloadTask(RemoteBitmapLoader remoteBitmapLoader,Integer index,String relativePath,String fileName){
		
		this.remoteBitmapLoader=remoteBitmapLoader;
		
		this.index=index;
		this.relativePath=relativePath;
		this.fileName=fileName;
		
	}

	@Override
	public void run() {

final Integer index=this.index;
		HttpURLConnection client = null;
		
		try {
			
			// Sets the process-wide HTTPS socket factory from the loader before each download.
			remoteBitmapLoader.trustAllCertificates();

			// The path is appended as-is with no separator added, so one of the two parts must
			// supply the slash.
			final String urlString = AppConfig.getServerUrl()+ relativePath;

			URL url = new URL(urlString);

			client = (HttpURLConnection) url.openConnection();
			client.setRequestProperty("Cookie", "JSESSIONID="
					+ AppConfig.sessionToken + ";route="
					+ AppConfig.sessionId);
			client.setRequestProperty("Content-type",
					"application/x-java-serialized-object");
			client.setDoInput(true);

			// Thirty-second connect and sixty-second read limits; either one raises an IOException
			// and leads to a failure message.
			client.setConnectTimeout(1000 * 30);
			client.setReadTimeout(1000 * 60);

			client.connect();

			InputStream inputStream = client.getInputStream();

			Message msg = new Message();

			// The stream is read to its end before the message is sent, so on success the file
			// exists by the time the handler runs.
			if (remoteBitmapLoader.saveToCache(remoteBitmapLoader.context, fileName,
					inputStream)) {

				msg.what = 1;

			} else {// 系统错误

				msg.what = 0;
			}

			Bundle bundle = new Bundle();
			bundle.putInt("index", index);

			msg.setData(bundle);

			remoteBitmapLoader.handler.sendMessage(msg);

			inputStream.close();

			client.disconnect();

		} catch (MalformedURLException e) {

			// Caught before IOException, its superclass; the exception's own message becomes the
			// error text.
			e.printStackTrace();

			// The network failure messages include "index", so the callback reports the right item.
			Message msg = new Message();

			msg.what = 0;
			Bundle bundle = new Bundle();
			bundle.putString("error", e.getMessage());
			bundle.putInt("index", index);

			msg.setData(bundle);

			remoteBitmapLoader.handler.sendMessage(msg);

		} catch (IOException e) {

			e.printStackTrace();

			Message msg = new Message();

			msg.what = 0;
			Bundle bundle = new Bundle();
			bundle.putString("error", "联网失败，请检查网络后重新操作！");
			bundle.putInt("index", index);

			msg.setData(bundle);

			remoteBitmapLoader.handler.sendMessage(msg);

		} catch (Error e) {

			e.printStackTrace();

			Message msg = new Message();

			Bundle bundle = new Bundle();
			bundle.putString("error", "系统出错！");

			msg.setData(bundle);

			msg.what = 0;

			remoteBitmapLoader.handler.sendMessage(msg);

		} finally {
			// Runs on every path that got as far as opening a connection.
			if (client != null) {
				client.disconnect();
			}
		}
		
	}

}
