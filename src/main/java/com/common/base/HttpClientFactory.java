package com.common.base;

import android.content.Context;
import android.util.Log;

import java.security.KeyStore;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * Builds the HTTP client of every request: a DefaultHttpClient (so callers may cast it to
 * AbstractHttpClient and share AppConfig.cookieStore) over a ThreadSafeClientConnManager, with
 * http on port 80 and https on port 443 through {@link TrustAllSocketFactory}. HTTP/1.1, UTF-8,
 * 30 s to connect and 60 s to wait for data (SocketTimeoutException / ConnectTimeoutException).
 * Each call returns a new client; the session lives in the shared cookie store.
 */
public class HttpClientFactory {

	private static final String TAG = "HttpClientFactory";

	public static HttpClient createClient(Context context) {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
		HttpConnectionParams.setSoTimeout(params, 60 * 1000);

		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme("https", sslSocketFactory(), 443));

		ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);
		return new DefaultHttpClient(manager, params);
	}

	/**
	 * The app's TrustAllSocketFactory over an empty key store; if it cannot be built, the library's
	 * default SSL socket factory.
	 */
	private static SSLSocketFactory sslSocketFactory() {
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			return new TrustAllSocketFactory(trustStore);
		} catch (Exception e) {
			Log.e(TAG, "TrustAllSocketFactory unavailable, using the default: " + e);
			return SSLSocketFactory.getSocketFactory();
		}
	}
}
