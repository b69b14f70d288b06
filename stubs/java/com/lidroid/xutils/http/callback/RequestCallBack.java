/*
 * STAND-IN for com.lidroid.xutils.http.callback.RequestCallBack from xUtils (an Android library
 * that no Maven registry serves). Written for this project from the app's calls. HttpUtils calls
 * these on the main thread.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public RequestCallBack() {
    }

    /**
     * Progress: total and current are byte counts. It is called only with a known total (above 0),
     * so current / total is a fraction from 0 to 1.
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
