/*
 * Downloads one image from a full URL on a worker thread and reports the outcome to the loader's
 * handler. run sets the loader's TLS socket factory, connects with the session cookie, and passes
 * the response stream to saveToCache, which writes the file and decodes it into the loader's
 * shared bitmap field. The result goes back as a Message tagged with the item's "index": what 1 if
 * saving succeeded, what 0 if it failed or a caught exception or Error occurred.
 */
package com.common.base;

import android.os.Bundle;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class AbsoluteDownloadTask implements Runnable {
	
	final private Integer index;
	private final String url;
	private final String fileName;

	final RemoteBitmapLoader remoteBitmapLoader;
	
	AbsoluteDownloadTask(RemoteBitmapLoader remoteBitmapLoader,Integer index,String url,String fileName){
		
		this.remoteBitmapLoader=remoteBitmapLoader;
		
		this.index=index;
		this.url=url;
		this.fileName=fileName;
		
	}

	@Override
	public void run() {

		final Integer index=this.index;

		HttpURLConnection client = null;
		InputStream inputStream = null;
		
		try {
			
			// Replaces the process-wide default HTTPS socket factory, which affects this
			// connection and any opened later.
			remoteBitmapLoader.trustAllCertificates();

			final String urlString = this.url;

			URL url = new URL(urlString);

			client = (HttpURLConnection) url.openConnection();
			client.setRequestProperty("Cookie", "JSESSIONID="
					+ AppConfig.sessionToken + ";route="
					+ AppConfig.sessionId);
			client.setRequestProperty("Content-type",
					"application/x-java-serialized-object");
			client.setDoInput(true);

			// A timeout raises an IOException and takes the network-failure branch.
			client.setConnectTimeout(1000 * 30);
			client.setReadTimeout(1000 * 60);

			client.connect();

			inputStream = client.getInputStream();

			Message msg = new Message();

			// True only means the bytes were written; the bitmap can still be null if decoding
			// failed.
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

			// MalformedURLException extends IOException, so this catch must come before the next
			// one.
			e.printStackTrace();

			// Failure messages carry the "index" of the failed item.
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

			// Unchecked exceptions are not caught here and send no message.
			e.printStackTrace();

			Message msg = new Message();

			Bundle bundle = new Bundle();
			bundle.putString("error", "系统出错！");
			bundle.putInt("index", index);

			msg.setData(bundle);

			msg.what = 0;

			remoteBitmapLoader.handler.sendMessage(msg);

		} finally {

			// Runs on every path, releasing whatever was opened before a failure.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (client != null) {
				client.disconnect();
			}

		}
		
	}

}
