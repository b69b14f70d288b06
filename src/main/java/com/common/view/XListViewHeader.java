/*
 * Header view whose visible height the caller sets through setVisiableHeight and whose look
 * follows setState. Normal and ready show a rotating arrow with hint text, and loading shows a
 * progress bar. The inflated container starts at height 0 and the view pins its content to the
 * bottom, so growing the height reveals it from the bottom edge.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.base.LayoutRes;
import com.common.base.StringRes;

/**
 * @ClassName: XListViewHeader
 * @Description: 头部显示View
 */
public class XListViewHeader extends LinearLayout {

	private LinearLayout container; // 包裹的容器布局
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView hintView;

	private int state = 0; // 默认状态
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;

	/**
	 * Serves both as the rotation angle in degrees and as the animation duration in milliseconds.
	 */
	private final int rotationLimit = 180;

	public XListViewHeader(Context context) {
		super(context);
		initViews(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 初始化视图
	 */
	private void initViews(Context context) {
		// initViews the whole view
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(LayoutRes.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		// These lookups run on this view after addView, so they find the container's children.
		arrowImage = (ImageView) findViewById(IdRes.xlistview_header_arrow);
		hintView = (TextView) findViewById(IdRes.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(IdRes.xlistview_header_progressbar);

		rotateUpAnimation = new RotateAnimation(0.0f, -1 * rotationLimit, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(rotationLimit);
		// fillAfter keeps the arrow at its end angle after the animation stops.
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-1 * rotationLimit, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(rotationLimit);
		rotateDownAnimation.setFillAfter(true);
	}

	/**
	 * 获取可见height
	 */
	public int getVisiableHeight() {
		// Returns the height from the last layout pass, which can lag behind a value just set by
		// setVisiableHeight.
		return container.getHeight();
	}

	/**
	 * 设置状态（0：普通，1：准备刷新，2：刷新中）
	 */
	public void setState(int status) {
		// Repeating the current state returns early, so animations do not restart.
		if (status == state) {
			return;
		}
		if (status == 2) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}

		switch (status) {
		case 0:
			// From ready (1) the arrow flips back down; from loading (2) it only loses any
			// animation.
			if (state == 1) {
				arrowImage.startAnimation(rotateDownAnimation);
			}
			if (state == 2) {
				arrowImage.clearAnimation();
			}
			hintView.setText(StringRes.xlistview_header_hint_normal);
			break;
		case 1:
			// For example, going from 0 to 1 rotates the arrow from 0 to -180 degrees over 180 ms
			// and shows the ready hint.
			if (state != 1) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUpAnimation);
				hintView.setText(StringRes.xlistview_header_hint_ready);
			}
			break;
		case 2:
			hintView.setText(StringRes.xlistview_header_hint_loading);
			break;
		}
		state = status;
	}

	/**
	 * 设置可见height
	 */
	public void setVisiableHeight(int height) {
		// Negative heights clamp to 0, which fully hides the container.
		if (height < 0) {
			height = 0;
		}
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}
}
