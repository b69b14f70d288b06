/*
 * A title bar that inflates a layout with left and right ButtonView bars, a title, a subtitle and
 * a subtitle icon, and hands clicks on the bars and the subtitle to listener objects built around
 * this view. Only the two-argument constructor inflates the layout and finds the children, and
 * every setter except setBackground relies on them. The background setters are redirected from
 * this view to the inflated root layout.
 */
package com.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.base.LayoutRes;
import com.common.callback.TitleBarClickListener;

/**
 * 自定义顶部标题栏；
 */
public class TitleBar extends RelativeLayout{

	/**
	 * Stays null until the two-argument constructor inflates the layout; setBackground checks for
	 * that.
	 */
	protected RelativeLayout rootLayout = null;
	
	protected ButtonView leftBar, rightBar;
	private TextView titleView, subTitleView;
	private ImageView subTitleIcon;
	TitleBarClickListener titleBarClickListener;
	
	public TitleBar(Context context) {
		// This constructor inflates nothing, so every child field stays null.
		super(context);
	}

	public TitleBar(Context context, AttributeSet attrs){
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(LayoutRes.title_bar, this, true);
		rootLayout = (RelativeLayout) findViewById(IdRes.bg);
		
		// The layout's bar ids must be ButtonView instances, or these casts throw.
		leftBar = (ButtonView) findViewById(IdRes.leftBar);
		rightBar = (ButtonView) findViewById(IdRes.rightBar);
		titleView = (TextView) findViewById(IdRes.titleBar);
		subTitleView = (TextView) findViewById(IdRes.subTitleBar);
		subTitleIcon = (ImageView) findViewById(IdRes.subTitleIcon);
		subTitleView.setOnClickListener(new SubTitleClickListener(this));
		
		leftBar.setOnClickListener(new LeftTitleClickListener(this));
		rightBar.setOnClickListener(new RightTitleClickListener(this));
	}
	
	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		// Like the one-argument constructor, this leaves all child fields null.
		super(context, attrs, defStyle);
	}

	/**
	 * set method;
	 * @param title
	 */
	public void setTitle(String title){
		titleView.setText(title);
	}
	/**
	 * set method;
	 * @param resId
	 */
	public void setTitle(int resId){
		// The int overload sets the title view's background, not its text.
		titleView.setBackgroundResource(resId);
	}
	/**
	 * set method;
	 * @param text
	 */
	public void setLeftText(String text){
		leftBar.setText(text);
	}
	/**
	 * set method;
	 * @param text
	 */
	public void setRightText(String text){
		rightBar.setText(text);
		// Any call, even with empty text, makes the right bar visible.
		rightBar.setVisibility(View.VISIBLE);
	}
	/**
	 * set method;
	 * @param id
	 */
	public void setRightBarType(int id){
		
	}
	/**
	 * set method;
	 * @param id
	 */
	public void setLeftBarType(int id){
		
	}
	/**
	 * set method;
	 * @param resId
	 */
	public void setBackgroundResource(int resId){
		// Overrides View's method so the background goes on the inflated root layout instead of
		// this view.
		rootLayout.setBackgroundResource(resId);
	}
	/**
	 * set method;
	 * @param color
	 */
	public void setBackgroundColor(int color){
		rootLayout.setBackgroundColor(color);
	}
	/**
	 * set method;
	 * @param background
	 */
	public void setBackground(Drawable background){
		// rootLayout is still null while the superclass constructor runs, including when it
		// applies an XML background, so the background then goes to this view itself.
		if (rootLayout == null) {
			super.setBackground(background);
			return;
		}
		rootLayout.setBackground(background);
	}
	/**
	 * set method;
	 * @param resId
	 */
	public void setBackgroundDrawable(int resId){
		// Takes a resource id and applies it to the title view, not to the bar.
		titleView.setBackgroundResource(resId);
	}
	/**
	 * set method;
	 * @param titleBarClickListener
	 */
	public void setOnTitleBarClickListener(TitleBarClickListener titleBarClickListener) {
		this.titleBarClickListener = titleBarClickListener;
	}
	/**
	 * set method;
	 * @param subTitle
	 * @param iconResId
	 */
	public void setSubTitle(String subTitle, int iconResId) {
		subTitleView.setText(subTitle);
		// An icon id of 0 clears the icon's background.
		subTitleIcon.setBackgroundResource(iconResId);
		// The icon shows only with a non-empty subtitle; passing "" hides it. subTitle must not be
		// null.
		if (subTitle.isEmpty()) {
			subTitleIcon.setVisibility(View.GONE);
		} else {
			subTitleIcon.setVisibility(View.VISIBLE);
		}
	}
	
	public String getSubTitle() {
		return subTitleView.getText().toString();
	}
	
}
