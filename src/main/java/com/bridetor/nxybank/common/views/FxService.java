/*
 * Shows a floating button over other windows while the service runs. onCreate adds an inflated
 * layout to the WindowManager as a system alert window, onStart puts a message built from the
 * intent's "info" extra onto the button, and onDestroy removes the layout. Touches and clicks on
 * the button go to FloatTouchListener and FloatClickListener, which receive this service and can
 * reach its package-private fields.
 */
package com.bridetor.nxybank.common.views;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.mitavik.app.AppLog;

public class FxService extends Service {
	LinearLayout floatLayout;
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	Button floatButton;

	/**
	 * 创建浮动窗口设置布局参数
	 */
	private void initFloatWindow() {
		layoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager) getApplication()
				.getSystemService(getApplication().WINDOW_SERVICE);

		// TYPE_SYSTEM_ALERT needs the SYSTEM_ALERT_WINDOW permission, and without it addView
		// throws.
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // 系统提示类型
																			// ,重要

		layoutParams.format = 1;
		// With FLAG_NOT_FOCUSABLE, key input and focus stay with the window underneath.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		layoutParams.gravity = Gravity.CENTER; // 居中显示
		layoutParams.x = 0; // 初始定位
		layoutParams.y = 0; // 初始定位

		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		floatLayout = (LinearLayout) LayoutInflater.from(getApplication())
				.inflate(Layout.float_layout, null);

		// The bounds logged next are read right after addView, before any layout pass has run on
		// the overlay.
		windowManager.addView(floatLayout, layoutParams);
		AppLog.verbose("FxService", "mFloatLayout-->left"
				+ floatLayout.getLeft());
		AppLog.verbose("FxService", "mFloatLayout-->right"
				+ floatLayout.getRight());
		AppLog.verbose("FxService", "mFloatLayout-->top"
				+ floatLayout.getTop());
		AppLog.verbose("FxService", "mFloatLayout-->bottom"
				+ floatLayout.getBottom());

		floatButton = (Button) floatLayout.findViewById(ResourceIds.float_id);
		// Measuring with UNSPECIFIED gives the button a measured size for the log below without
		// waiting for layout.
		floatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		AppLog.verbose("FxService", "Width/2--->" + floatButton.getMeasuredWidth() / 2);
		AppLog.verbose("FxService", "Height/2--->" + floatButton.getMeasuredHeight() / 2);

		// 设置监听浮动窗口的触摸移动
		floatButton.setOnTouchListener(new FloatTouchListener(this));
		floatButton.setOnClickListener(new FloatClickListener(this));
	}

	/**
	 * Returns null because the service is only started, never bound.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		AppLog.verbose("FxService", "oncreat");
		initFloatWindow();
	}

	public void onDestroy() {
		super.onDestroy();
		// Removes the overlay so that it does not stay on screen after the service stops.
		if (floatLayout != null) {
			windowManager.removeView(floatLayout);
		}
	}

	/**
	 * Runs for each start request; the text is set only when the button exists and the intent has
	 * extras, and a missing "info" shows as "null" in the formatted message.
	 */
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if(null != floatButton && null != intent && null != intent.getExtras()){
			String str = String.format("您的登录界面被覆盖(%s)，请确认登录环境是否安全，单击即可关闭提示信息", 
					intent.getExtras().getString("info"));
			floatButton.setText(str);
		}
	}
}
