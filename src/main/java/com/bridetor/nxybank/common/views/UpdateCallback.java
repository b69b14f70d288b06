package com.bridetor.nxybank.common.views;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.bridetor.nxybank.ResourceIds;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Download callback for the update file. It drives the progress notification and forwards the
 * result to service.handler.
 */
class UpdateCallback extends RequestCallBack {
    final UpdateService service;

    UpdateCallback(UpdateService service) {
        this.service = service;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Message message = service.handler.obtainMessage();
        message.what = 0;
        service.handler.sendMessage(message);

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        DecimalFormat f = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // The ratio is rounded to two decimals, then scaled. For example, 512 of 1024 bytes gives
        // "0.50", shown as 50%.
        String v = f.format(total > 0 ? (double) current / (double) total : 0d);
        service.notificationView.setTextViewText(
                ResourceIds.notificationPercent,
                new StringBuilder(String.valueOf((int) (Float.parseFloat(v) * 100))).append("%")
                        .toString());
        service.notificationView.setProgressBar(ResourceIds.notificationProgress, 100,
                (int) (Float.parseFloat(v) * 100), false);
        // Posts the notification again so the changed RemoteViews become visible.
        service.notificationManager.notify(service.notificationId, service.notification);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        Message message = service.handler.obtainMessage();
        message.what = 1;
        service.handler.sendMessage(message);
        // Success both posts what=1 and starts the install directly.
        UpdateService.installApk(new File(service.savePath), service);

    }
}
