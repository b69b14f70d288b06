/*
 * Trust manager that hands every client and server certificate check to the platform's default
 * X509 trust manager, so the outcome matches standard validation. The default manager is looked up
 * anew on each call, and lookup failures become a CertificateException, which rejects the chain.
 */
package com.common.base;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager2 implements X509TrustManager {
	
	final RemoteBitmapLoader remoteBitmapLoader;

	TrustAllManager2(RemoteBitmapLoader remoteBitmapLoader){
		
		this.remoteBitmapLoader=remoteBitmapLoader;
		
	}
	
	private X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager tm : factory.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		// Reached when the factory offers no X509 manager.
		throw new CertificateException("No X509TrustManager available");
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] arg0, String arg1)
			throws CertificateException {

		defaultTrustManager().checkClientTrusted(arg0, arg1);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] arg0, String arg1)
			throws CertificateException {

		defaultTrustManager().checkServerTrusted(arg0, arg1);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {

		try {
			return defaultTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			// With no default manager available, no issuers are reported.
			return new X509Certificate[0];
		}
	}

}
