package com.bridetor.nxybank.app.registerednetwork;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.common.base.BaseActivity;

/**
 * Web page of the online-banking registration. Started by nothing in the app (see README); written
 * only to the extent its callbacks use it: the dialog, the cipher key and reloadPage().
 */
public class RegisteredWebviewActivity extends BaseActivity {
	Dialog dialog;
	String cipherKey;
	Context context;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		webView = new WebView(this);
		setContentView(webView);
	}

	/** Loads the page again once the cipher key has come. */
	void reloadPage() {
		webView.reload();
	}
}
