/*
 * HostnameVerifier that passes each host name check to whatever default verifier
 * HttpsURLConnection holds at call time.
 */
package com.common.base;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class TrustAllVerifier implements HostnameVerifier {
	
	final RemoteBitmapLoader remoteBitmapLoader;
	
	TrustAllVerifier(RemoteBitmapLoader remoteBitmapLoader){
		
		this.remoteBitmapLoader=remoteBitmapLoader;
		
	}

	@Override
	public boolean verify(String arg0, SSLSession arg1) {

		return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
	}

}
