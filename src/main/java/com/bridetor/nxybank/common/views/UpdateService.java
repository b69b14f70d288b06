/*
 * Downloads the file named by the start intent's "downurl" extra to ExampleUpdate.apk in external
 * storage with xUtils HttpUtils, while showing a custom progress notification. UpdateCallback
 * receives the download events and UpdateHandler is tied to this service; both can reach fields
 * such as notification, notificationView, savePath and lastTime. onStartCommand builds the
 * notification before starting the download, so those fields are set when the callbacks arrive.
 * The static helpers build an ACTION_VIEW intent with the package MIME type, which hands a
 * downloaded file to the installer.
 */
package com.bridetor.nxybank.common.views;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.lidroid.xutils.HttpUtils;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.FlashActivity;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.io.File;

public class UpdateService extends Service {
	Notification notification;
	PendingIntent pendingIntent;
	Intent notificationIntent;
	NotificationManager notificationManager;
	RemoteViews notificationView;
	/**
	 * The notification is posted under id 0, and a later notify with the same id replaces it.
	 */
	int notificationId = 0;
	String appName;
	String savePath;
	long lastTime = 0;
	private static String downloadUrl;

	public static Intent createInstallIntent(final File file) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		final Uri uri = Uri.fromFile(file);
		final String mimeType = getMimeType(file);

		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// FLAG_ACTIVITY_NEW_TASK is needed because installApk may be given a Context that is not
		// an Activity, such as this service.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, mimeType);
		return intent;
	}

	public static void installApk(final File file, Context c) {
		c.startActivity(createInstallIntent(file));
	}

	public static String getMimeType(File file) {
		String suffix = "";
		String fileName = file.getName();
		String mineType = "";
		suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
		if (suffix.equals("apk")) {
			mineType = "application/vnd.android.package-archive";
		} else {
			mineType = "*/*";
		}
		return mineType;
	}

	/**
	 * Created with the service object, so its messages run on the thread that created the service.
	 */
	final Handler handler = new UpdateHandler(this);

	@SuppressWarnings({ "deprecation", "static-access" })
	public void showDownloadNotification() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = DrawableRes.ic_launcher;

		notification.tickerText = "开始下载";
		// The contentView assigned below replaces the standard layout filled here.
		notification.setLatestEventInfo(UpdateService.this, appName, "下载：0%",
				pendingIntent);

		notificationView = new RemoteViews(getPackageName(),
				Layout.notification_item);
		notificationView.setTextViewText(ResourceIds.notificationTitle, "正在下载");
		notificationView.setTextViewText(ResourceIds.notificationPercent, "0%");
		// The progress bar has a maximum of 100 and starts at 0, so a percentage can be set on it
		// directly.
		notificationView.setProgressBar(ResourceIds.notificationProgress, 100, 0,
				false);

		notification.contentView = notificationView;
		notificationIntent = new Intent(this, FlashActivity.class);
		// FLAG_ACTIVITY_SINGLE_TOP reuses FlashActivity if it is already on top instead of
		// stacking a new copy.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification.contentIntent = pendingIntent;

		notificationManager.notify(notificationId, notification);
	}

	public void downloadFile(String url, String savePath) {
		HttpUtils httpUtils = new HttpUtils();
		// savePath is stored before the download starts so the callback can find the finished
		// file.
		this.savePath = savePath;
		httpUtils.download(url, savePath, new UpdateCallback(this));
	}

	public IBinder onBind(Intent arg0) {
		return null;
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// A null intent skips all the work, so the service then does nothing for that start.
			if (intent != null) {
				appName = intent.getStringExtra("app_name");
				downloadUrl = intent.getStringExtra("downurl");
				AppLog.info("jd", "url" + downloadUrl);

				File sdcard = new File("//sdcard");
				if(!sdcard.exists()){
					sdcard.mkdir();
				}

				// The file name is always the same, placed in the root of external storage.
				File apkFile = new File(Environment.getExternalStorageDirectory(),
						"ExampleUpdate.apk");

				showDownloadNotification();
				downloadFile(downloadUrl, apkFile.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns the base class's default start mode.
		return super.onStartCommand(intent, flags, startId);
	}
}
