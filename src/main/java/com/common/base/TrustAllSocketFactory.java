/*
 * Adapts Apache HttpClient's SSLSocketFactory so its sockets come from a private TLS SSLContext,
 * rather than from the context the parent builds from the given truststore. That context's only
 * trust manager is a TrustAllManager. The layered createSocket also runs the parent's hostname
 * verifier on each new socket before returning it.
 */
package com.common.base;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {

	SSLContext sslContext;

	public TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		sslContext = SSLContext.getInstance("TLS");
		TrustAllManager tm = new TrustAllManager(this);
		// Null key managers mean no client certificate is offered, and a null SecureRandom lets
		// the JSSE provider pick its default.
		sslContext.init(null, new TrustManager[] { tm }, null);

	}

	@Override
	public Socket createSocket() throws IOException {

		return sslContext.getSocketFactory().createSocket();
	}

	/**
	 * 复写此函数，创建使用本工厂SSLContext的Socket
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {

		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// verify throws when the peer certificate does not match host, so a mismatched socket is
		// not returned to the caller.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

}
