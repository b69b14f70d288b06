/*
 * Base Activity that locks every subclass to portrait. On any touch-down it receives while a view
 * has focus, it hides the soft keyboard. On the back key it may post message 1 to a
 * ThreadStartHandler bound to this activity. Subclasses override onKeyboardHidden to react once
 * the keyboard has been hidden.
 */
package com.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * @Comments 基类
 */
public class BaseActivity extends Activity {

	/** 输入法管理器 */
	private InputMethodManager inputMethodManager;
	Thread pendingThread;
	private Handler exitHandler = new ThreadStartHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 禁止横屏，统一竖屏显示
		super.onCreate(savedInstanceState);
		inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));

	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回
			// Posts only when RequestRegistry.ActivityHistory.list is non-empty and pendingThread
			// is still null. The key is passed to super below either way, so default back handling
			// still runs.
			if ((RequestRegistry.ActivityHistory.list.size() > 0) && (pendingThread == null)) {
				exitHandler.sendEmptyMessage(1);

			}
			System.gc();
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 隐藏键盘
		if ((MotionEvent.ACTION_DOWN == event.getAction()) && (getCurrentFocus() != null)) {
			if (getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				onKeyboardHidden();
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 键盘隐藏 子类可复写此接口
	 */
	public void onKeyboardHidden() {
	}

}
