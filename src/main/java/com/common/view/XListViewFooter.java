/*
 * Footer view that inflates a footer layout into itself once, then lets callers collapse or expand
 * it, shift it with a bottom margin, and switch its hint text and progress bar among three states.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.base.LayoutRes;
import com.common.base.StringRes;

public class XListViewFooter extends LinearLayout {
	private Context context;
	private View footerLayout;
	private View progressBar;
	private TextView hintView;

	public XListViewFooter(Context context) {
		super(context);
		initViews(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 初始化视图
	 */
	private void initViews(Context context) {
		this.context = context;
		// The layout gets LinearLayout params before addView, which is what lets the LayoutParams
		// casts below succeed.
		footerLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(LayoutRes.xlistview_footer, null);
		footerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(footerLayout);

		// Children are looked up in footerLayout, so these ids must exist in xlistview_footer.
		progressBar = footerLayout.findViewById(IdRes.xlistview_footer_progressbar);
		hintView = (TextView) footerLayout.findViewById(IdRes.xlistview_footer_hint_textview);

	}

	public void collapse() {
		LayoutParams lp = (LayoutParams) footerLayout.getLayoutParams();
		// Height 0 hides the footer while keeping it attached.
		lp.height = 0;
		footerLayout.setLayoutParams(lp);
	}

	public void expand() {
		LayoutParams lp = (LayoutParams) footerLayout.getLayoutParams();
		lp.height = LayoutParams.MATCH_PARENT;
		footerLayout.setLayoutParams(lp);
	}

	/**
	 * 获取底部margin
	 */
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) footerLayout.getLayoutParams();
		return lp.bottomMargin;
	}

	public void setBottomMargin(int height) {
		// Negative values are ignored and leave the margin unchanged; 0 is accepted.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) footerLayout.getLayoutParams();
		lp.bottomMargin = height;
		footerLayout.setLayoutParams(lp);
	}

	/**
	 * 设置状态（1：准备加载，2：加载中，其他：普通）
	 */
	public void setState(int state) {
		// The footer is reset to its default look first, so each branch changes only what differs;
		// e.g. state 2 shows the progress bar beside the loading hint.
		hintView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		if (state == 1) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(StringRes.xlistview_footer_hint_ready);
		} else if (state == 2) {
			progressBar.setVisibility(View.VISIBLE);
			hintView.setText(StringRes.xlistview_footer_hint_loading);
		} else {
			hintView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			hintView.setText(StringRes.xlistview_footer_hint_normal);
		}
	}
}
