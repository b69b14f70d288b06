/*
 * Loads an image by cache file name, either decoding it from the app's temp directory or starting
 * a worker thread that downloads it through RelativeDownloadTask or AbsoluteDownloadTask. Both
 * paths end in a Message to the shared BitmapHandler. The handler passes the bitmap field and the
 * index to the callback, then clears bitmap and context. Because those are single fields, one
 * instance holds one load's result at a time, and setCallback must be called before any load.
 */
package com.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

/**
 * 远程图片加载器
 * 
 * 
 */
@SuppressLint("SdCardPath")
public class RemoteBitmapLoader {

	
	BitmapCallback callback;
	Context context=null;
	/**
	 * Written by saveToCache on a worker thread or by the cache branch, then read and reset to
	 * null by the handler.
	 */
	Bitmap bitmap=null;
	
	private Boolean cacheEnabled=true;//默认开启本地缓存
	
	/**
	 * 判断本地是否缓存了指定文件
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	private Boolean isCached(Context context, String fileName) {
		
		// Only existence is checked, so an empty file counts as cached.
		String path = "/data/data/" + context.getPackageName() + "/temp/";
		
		String filePath = path + fileName;
		File file = new File(filePath);

		if (file.exists()) {

			return true;

		} else {

			return false;

		}
	}

	/**
	 * 存储到本地缓存目录
	 * 
	 * @param context
	 * @param fileName
	 * @param inputStream
	 * @return
	 */
	final Boolean saveToCache(Context context, String fileName,InputStream inputStream) {

		
		String path = "/data/data/" + context.getPackageName() + "/temp/";
		
		File dir=new File(path);
		
		if(!dir.exists()){
			dir.mkdirs();
		}
		
		String filePath = path + fileName;

		FileOutputStream fileOutputStream = null;

		try {

			// Opening the stream truncates any earlier file of the same name.
			fileOutputStream = new FileOutputStream(filePath);

			byte[] buffer = new byte[1024];

			int c;

			while ((c = inputStream.read(buffer)) > -1) {

				fileOutputStream.write(buffer, 0, c);

			}

			fileOutputStream.flush();
			fileOutputStream.close();
			
			BitmapFactory.Options options=new BitmapFactory.Options();
			
			try{
				
				// Returns null for data that isn't an image; the method still returns true because
				// the file was written.
				bitmap=BitmapFactory.decodeFile(filePath,options);
				
			}catch(OutOfMemoryError oom){
				
				// On OutOfMemoryError the file is deleted and bitmap keeps its earlier value.
				if(new File(filePath).exists()){
					
					new File(filePath).delete();
					
				}
				
			}
			

			return true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException closeException) {
					closeException.printStackTrace();
				}
			}
			// A read or write failure removes the partial file, so a later call won't treat it as
			// cached.
			new File(filePath).delete();
		}

		return false;
	}

	private X509TrustManager trustManager = new TrustAllManager2(this);

	/**
	 * 设置服务器证书校验
	 */
	final void trustAllCertificates() {
		SSLContext sslContext = null;
		try {
			// Each call builds a new TLS context and installs it as the default for every
			// HttpsURLConnection created afterwards; if setup fails, the earlier default stays.
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new X509TrustManager[] { trustManager },
					new SecureRandom());
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}

		if (sslContext != null) {
			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
					.getSocketFactory());
		}
	}

	/**
	 * 读取本地缓存文件并生成bitmap
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	private Bitmap decodeCachedBitmap(Context context, String fileName) {

		
		String path = "/data/data/" + context.getPackageName() + "/temp/";
		String filePath = path + fileName;

		// Can return null if the file does not decode, which the handler reports with a toast.
		Bitmap bitmap = BitmapFactory.decodeFile(filePath,new BitmapFactory.Options());

		return bitmap;
	}

	/**
	 * BitmapHandler's implicit super constructor binds to the current thread's Looper, so the
	 * loader must be created on a Looper thread such as the main thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new BitmapHandler(this);
	
	
	
	
	/* *********************************************************************************************************
	 * public methods
	 */
	
	/**
	 * 通过相对路径加载远程图片
	 * 
	 * @param context
	 * @param relativePath
	 * @param index
	 */
	public void loadBitmapByPath(Context context,String relativePath,Integer index,String fileName) {
		
		this.context=context;
		
		// Even a cache hit is delivered through the message queue, so the callback runs later,
		// never inside this call.
		if (cacheEnabled && isCached(context, fileName)) {

			bitmap=decodeCachedBitmap(this.context, fileName);
			
			Message msg = new Message();
			msg.what = 1;
			Bundle bundle = new Bundle();
			bundle.putInt("index", index);
			msg.setData(bundle);
			//返回成功
			handler.sendMessage(msg);
			

		} else {
			
			//加载
			new Thread(new RelativeDownloadTask(this, index, relativePath, fileName)).start();
			
		}
		
	}
	
	public void setCallback(BitmapCallback callback){
		
		this.callback=callback;
		
	}
	
	/**
	 * 设置是否使用本地缓存
	 * @param enabled
	 */
	public void setCacheEnabled(Boolean enabled){
		
		this.cacheEnabled=enabled;
		
	}
	
	/**
	 * 通过绝对路径加载
	 * @param context
	 * @param url
	 * @param index
	 * @param fileName
	 */
	public void loadBitmapByUrl(Context context,String url,Integer index,String fileName){
		
this.context=context;
		
		if (cacheEnabled && isCached(context, fileName)) {

			bitmap=decodeCachedBitmap(this.context, fileName);
			
			Message msg = new Message();
			msg.what = 1;
			Bundle bundle = new Bundle();
			bundle.putInt("index", index);
			msg.setData(bundle);
			//返回成功
			handler.sendMessage(msg);
			

		} else {
			
			//加载
			new Thread(new AbsoluteDownloadTask(this, index, url, fileName)).start();
			
		}
		
	}
	
	
}
