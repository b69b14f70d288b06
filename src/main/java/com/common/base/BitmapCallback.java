package com.common.base;

import android.graphics.Bitmap;

/**
 * 远程图片加载完毕回调接口
 * 
 * 
 */
public interface BitmapCallback {

	/**
	 * Called on the handler's thread. bitmap is null on any failure.
	 */
	void onBitmapLoaded(Bitmap bitmap,Integer index);

}
