package com.bridetor.nxybank.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridetor.nxybank.AnimRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StyleIds;
import com.bridetor.nxybank.mitavik.app.anim.AnimationSurfaceView;

public class DialogHelper {
	
	/**
	 * Builds an untitled square dialog centred on screen. Its size comes from the display width,
	 * and it holds an image at half the dialog side plus an animation surface added to the root
	 * layout.
	 */
	public static Dialog createImageDialog(Activity ctx){
		//默认LOGO的位置
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();    
		wm.getDefaultDisplay().getMetrics(dm);    
		int width = dm.widthPixels;    
		int height = dm.heightPixels;
		
	 	Dialog customDialog = new Dialog(ctx);
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Both sides derive from the width only, so the dialog is square. For example, a 1080 px
		// wide screen gives 540 + 100 = 640 px.
		int surfaceViewWidth = width / 2 + 100;
		int surfaceViewHeight = width / 2 + 100;
		
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View view = inflater.inflate(Layout.dialog_layout, null);
		ImageView image = (ImageView) view.findViewById(ResourceIds.image);
		ViewGroup.LayoutParams params = image.getLayoutParams();
		// The image is half the dialog side, 320 px in that example.
		params.height = (surfaceViewWidth / 2);
		params.width = (surfaceViewWidth / 2);
		image.setLayoutParams(params);
		
		LinearLayout root = (LinearLayout) view.findViewById(ResourceIds.root);
		// The surface gets the side minus the 100 px margin (540 px in that example) and the full
		// screen height.
		AnimationSurfaceView surfaceView = new AnimationSurfaceView(ctx, surfaceViewWidth - 100, height);
		root.addView(surfaceView);
		
		customDialog.setContentView(view);

		Window dialogWindow = customDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// LEFT|TOP gravity makes lp.x and lp.y offsets from the top-left corner, which the
		// centring below relies on.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
		// Centring offset, e.g. 1080/2 - 640/2 = 220 px.
		lp.x = (width / 2) - (surfaceViewWidth / 2);
		lp.y = (height / 2) - (surfaceViewHeight / 2); 
		 
		lp.width = surfaceViewWidth;
		lp.height = surfaceViewWidth;
		// Window alpha 0.7 makes the whole dialog partly see-through.
		lp.alpha = 0.7f;
		dialogWindow.setAttributes(lp);
		
		return customDialog;
	}

	/**
	 * Builds a spinning loading dialog. It is not cancellable, so the back key cannot close it and
	 * the caller must dismiss it.
	 */
	public static Dialog createLoadingDialog(Context ctx) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View v = inflater.inflate(Layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) v
				.findViewById(ResourceIds.dialog_view);
		layout.setBackgroundColor(Color.TRANSPARENT);
		ImageView imgView = (ImageView) v.findViewById(ResourceIds.img);
		Animation animation = AnimationUtils.loadAnimation(ctx,
				AnimRes.loading_animation);
		imgView.startAnimation(animation);
		Dialog loadingDialog = new Dialog(ctx, StyleIds.loading_dialog);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		loadingDialog.setCancelable(false);
		return loadingDialog;
	}
}
