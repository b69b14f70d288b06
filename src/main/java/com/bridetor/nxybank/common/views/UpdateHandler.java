package com.bridetor.nxybank.common.views;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * Handles download results: what 0 means failure, 1 means success, and anything else only stops
 * the service.
 */
class UpdateHandler extends Handler {

    final UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // This branch changes the notification text, posts it again and stops the service.
            service.notification.setLatestEventInfo(service, service.appName, "下载失败",
                    service.pendingIntent);
            service.notificationManager.notify(service.notificationId, service.notification);
            service.stopService(new Intent(service, UpdateService.class));
            break;
        case 1:
            Intent installIntent = UpdateService.createInstallIntent(new File(service.savePath));
            // The install intent replaces the previous pending intent, so tapping the notification
            // opens the installer for savePath.
            service.pendingIntent = PendingIntent.getActivity(service, 0, installIntent, 0);
            service.notification.contentIntent = service.pendingIntent;
            // FLAG_AUTO_CANCEL removes the notification once it is tapped.
            service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
            service.notification.setLatestEventInfo(service, service.appName, "下载成功，点击安装",
                    service.pendingIntent); // 更改消息内容
            // The notification must be posted again for the new text and intent to show; the
            // service is stopped afterwards.
            service.notificationManager.notify(service.notificationId, service.notification);
            service.stopService(new Intent(service, UpdateService.class));
            break;
        default:
            service.stopService(new Intent(service, UpdateService.class));
            break;
        }

    }

}
