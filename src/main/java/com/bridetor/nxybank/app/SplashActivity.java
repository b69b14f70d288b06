/*
 * Splash screen that holds startup while the older package com.bridetor.guangxi is still
 * installed. If that package is absent, startNext sends message 1000 to a SplashHandler; otherwise
 * a dialog with a SplashClickListener is shown. onResume rechecks the package each time the screen
 * returns, starting up once it is gone or prompting again after an uninstall attempt.
 */
package com.bridetor.nxybank.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.common.base.BaseActivity;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;

/**
 * 开机闪屏
 */
public class SplashActivity extends BaseActivity {
	/**
	 * Set only in onCreate's no-old-package branch. The onResume that follows onCreate then skips
	 * startNext, so the start message is not sent twice.
	 */
	private boolean launched = false;
	/**
	 * Set when the system uninstall screen has been opened from this screen, so onResume can ask
	 * again if the old package is still there.
	 */
	private boolean uninstallPending = false;
	PreferenceStore startupLoader;
	
	private Handler handler = new SplashHandler(SplashActivity.this);

	/**
	 * ACTION_DELETE with a package: URI opens the system's uninstall confirmation. The pending
	 * flag is set only when the caller is this activity, since this activity's onResume is what
	 * reads it.
	 */
	public static void uninstallApp(Context context, String appPackageName) {
		Uri packageUri = Uri.parse("package:" + appPackageName);
		Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
		if (context instanceof SplashActivity) {
			((SplashActivity) context).uninstallPending = true;
		}
		context.startActivity(intent);
	}

	private void startNext() {
		
		if (startupLoader == null) {
			startupLoader = new PreferenceStore(SplashActivity.this);
		}
		handler.sendEmptyMessage(1000);
	}

	private boolean isAppInstalled(Context context, String packagename) {
		boolean appInstalled = false;
		if (null == packagename || "".equals(packagename)) {
			return false;
		}
		try {
			// GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept, so such a
			// package counts as installed.
			context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
			appInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			appInstalled = false;
		}
		return appInstalled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_flash);
		if (isAppInstalled(this, "com.bridetor.guangxi")) {
			MessageDialog.showTitledDialog(this, "提示", "新版手机银行已上线，请您动动手指删除老版本的手机银行，然后享受更好的服务体验吧！", new SplashClickListener(this));
		} else {
			launched = true;
			startNext();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isAppInstalled(this, "com.bridetor.guangxi")) {
			if (!launched) {
				startNext();
			}
		} else if (uninstallPending) {
			uninstallPending = false;
			MessageDialog.showTitledDialog(this, "提示", "新版手机银行已上线，请您动动手指删除老版本的手机银行，然后享受更好的服务体验吧！", new SplashClickListener(this));
		}
	}

}
