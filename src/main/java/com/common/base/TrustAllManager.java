/*
 * Implements X509TrustManager by forwarding every client and server certificate check, and the
 * accepted-issuer list, to the platform's default X509 trust manager. That manager is looked up
 * once per instance, in the constructor. A CertificateException from a failed check propagates
 * unchanged to the caller, such as the TLS handshake of the SSLContext that owns this manager.
 */
package com.common.base;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {

	final TrustAllSocketFactory factory;

	private final X509TrustManager platformManager;

	TrustAllManager(TrustAllSocketFactory factory) {
		super();
		this.factory = factory;
		this.platformManager = defaultTrustManager();
	}

	private static X509TrustManager defaultTrustManager() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store. The first
			// X509TrustManager returned is used, and if there is none or the lookup fails, the
			// constructor throws IllegalStateException.
			tmf.init((KeyStore) null);
			for (TrustManager m : tmf.getTrustManagers()) {
				if (m instanceof X509TrustManager) {
					return (X509TrustManager) m;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No X509TrustManager available");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platformManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platformManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platformManager.getAcceptedIssuers();
	}

}
