/*
 * Startup screen. It first registers the main and login activity classes, the loading and toast
 * images, the server address and the app id with the shared library classes. It then clears the
 * saved favourites when the stored version differs from the current one, resets "isNewCard" to 0
 * and shows the version text. On a rooted device a dialog lets the user exit or continue.
 * Otherwise the "padKey" request is sent at once, and VersionCheckCallback handles its response.
 * onCreate never reaches installApk or startFxServiceIfBackground.
 */
package com.bridetor.nxybank.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.AppConfig;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.RootChecker;
import com.common.config.CodeTables;
import com.common.view.LoadingDialog;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.login.LoginActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.FxService;
import com.bridetor.nxybank.common.views.VersionUtil;

import java.io.File;
import java.util.ArrayList;

public class FlashActivity extends BaseActivity {

	/**
	 * 自定义Handler
	 */
	Handler handler = new FlashHandler(this);

	/**
	 * checkingUpdate
	 */
	boolean checkingUpdate = false;

	/**
	 * 版本显示文本框
	 */
	private TextView versionView;

	/**
	 * Application数据持久化
	 */
	private SharedPreferences sceneSharedPrefs;
	
	/**
	 * 更新对话框
	 */
	Dialog updateDialog;
	
	/**
	 * apk下载路径
	 */
	File apkFile = null;
	
	/**
	 * 安装更新的Apk
	 * 
	 * @param file
	 *            路径
	 */
	final void installApk(File file) {
		Intent install = new Intent();
		// The view intent carries the APK's file Uri with the package-archive MIME type, so the
		// system installer opens it. FLAG_ACTIVITY_NEW_TASK starts the installer as its own task.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		install.setAction(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		this.startActivity(install);
	}

	/**
	 * 初始化SDK相关配置
	 */
	private void initConfig() {
		// 设置activity跳转页面
		ActivityRouter.setMainClass(MainActivity.class);
		ActivityRouter.setLoginClass(LoginActivity.class);

		// 设置对话框加载显示图片
		LoadingDialog.setLoadingImage(DrawableRes.loading);
		
		// 配置Toast图片
		ToastUtils.setIcons(DrawableRes.toastimg, DrawableRes.toastimg2);

		// 设置服务器连接地址
		AppConfig.setServerUrl("https://bank.example:449/perbank/");

		// 设置应用ID
		AppConfig.setAppId(getResources().getString(StringIds.bank_id));
	}

	/**
	 * 检测应用不在前台时，开启信息提示Service
	 */
	final void startFxServiceIfBackground() {
		// Takes the single most recent running task and compares its top activity's package with
		// this app's. FxService is started only when another package is in front, and that package
		// name goes in the "info" extra.
		ActivityManager systemService = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName topActivity = ((ActivityManager.RunningTaskInfo) systemService
				.getRunningTasks(1).get(0)).topActivity;

		if (!topActivity.getPackageName().equals(getPackageName())) {
			Intent intent = new Intent(FlashActivity.this,
					FxService.class);
			intent.putExtra("info", topActivity.getPackageName());
			startService(intent);
		}
	}
	
	private PreferenceStore prefs;

	public void checkVersion() {
		// A missing, empty or changed "verCdoe" value clears the favourites, and the current
		// version is always written back afterwards. For example, stored 1.0 with current 1.1
		// clears them once; the next launch finds 1.1 and keeps them.
		PreferenceStore store = new PreferenceStore(this);
		String strValue = store.getString("verCdoe");
		String versionName = VersionUtil.getVersionName(this);
		if (strValue == null || "".equals(strValue)) {
			clearMyLoveInfo();
		} else if (!versionName.equals(strValue)) {
			// 版本发生变化，删除我的最爱
			clearMyLoveInfo();
		}
		
		// 写入版本号
		store.putValue("verCdoe", versionName);
	}

	/**
	 * 清除我的最爱
	 */
	public void clearMyLoveInfo() {
		// Opens the same "scenelist" file that MainActivity saves favourites to and loads them
		// from.
		if (sceneSharedPrefs == null) {
			sceneSharedPrefs = getSharedPreferences("scenelist",
					Activity.MODE_PRIVATE);
		}

		// Putting null under "myLoveInfo" removes that key, and commit writes the change
		// synchronously before returning.
		SharedPreferences.Editor editor = sceneSharedPrefs.edit();

		// 清楚我的最爱
		editor.putString("myLoveInfo", null);
		editor.commit();
	}

	public void initPadKey() {
		ArrayList nameValuePairs = new ArrayList();

		// 设置调用模式
		CodeTables.mode = 1;

		// 请求服务器
		HttpRequestManager manager = new HttpRequestManager();
		// The request goes out with an empty parameter list after CodeTables.mode is set to 1, and
		// VersionCheckCallback handles the response.
		manager.send(this, "padKey", nameValuePairs);
		// 设置请求响应回调
		manager.setResponseCallback(new VersionCheckCallback(this));
	}

	/**
	 * 重写onCreate方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置主界面
		setContentView(Layout.activity_flash);

		/** 程序初始化* */
		initConfig();

		// initConfig runs first, so the app id and server address are already in AppConfig before
		// initPadKey can send its request.
		checkVersion();
		
		if (prefs == null) {
			prefs = new PreferenceStore(this);
		}
		
		prefs.putValue("isNewCard", 0);

		versionView = (TextView) findViewById(ResourceIds.version);
		versionView.setText(String.format("当前版本%s\ncopyright©2015 %s",
				VersionUtil.getVersionName(this),
				getResources().getString(StringIds.welcome_context)));

		// Root判断
		if (RootChecker.isRooted()) {
			// On a rooted device the "padKey" request is not sent here; the choice is handed to
			// ExitClickListener or FlashRetryClickListener.
			MessageDialog.showSelectDialog(this, "危险提示", "退出", "继续", "该手机已经root，交易有风险，是否继续？", new ExitClickListener(this),
					new FlashRetryClickListener(this));
		} else {
			initPadKey();
		}

	}

	/**
	 * 重写OnStart方法
	 */
	@Override
	protected void onStart() {
		super.onStart();

	}

	
}
