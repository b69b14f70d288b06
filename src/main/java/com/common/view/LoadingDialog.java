/*
 * Builds a loading dialog with a spinning image. setLoadingImage stores the image resource in a
 * static field. showLoading inflates the layout, starts the animation, wraps the layout in a
 * styled Dialog and returns it without showing it.
 */
package com.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.base.AnimRes;
import com.common.base.IdRes;
import com.common.base.LayoutRes;
import com.common.base.StyleRes;

public class LoadingDialog {
	private static Dialog loadingDialog = null;// 加载动画

	/**
	 * Stays 0 until setLoadingImage is called, so call that before showLoading.
	 */
	private static int loadingImageRes;

	public static Dialog showLoading(Context ctx) {
		View loadingDialogView = LayoutInflater.from(ctx).inflate(LayoutRes.loading_dialog, null);
		LinearLayout windowLayout = (LinearLayout) loadingDialogView.findViewById(IdRes.dialog_view);
		windowLayout.setBackgroundColor(Color.TRANSPARENT); // 透明

		ImageView img = (ImageView) loadingDialogView.findViewById(IdRes.img);
		img.setImageResource(loadingImageRes);

		// 加载动画
		Animation operatingAnim = AnimationUtils.loadAnimation(ctx, AnimRes.loading_animation);
		img.startAnimation(operatingAnim);

		// 创建自定义样式dialog
		loadingDialog = new Dialog(ctx, StyleRes.loading_dialog);

		// Each call replaces the static reference; earlier dialogs are not dismissed here.
		loadingDialog.setContentView(windowLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// The caller has to call show() on the result.
		return loadingDialog;
	}

	public static void setLoadingImage(int imgRes) {
		loadingImageRes = imgRes;
	}

}
