/*
 * A toggle view: a click flips the checked flag, and setChecked repaints the inflated background
 * layout and the text with the selected or normal resource and color. Backgrounds, colors and the
 * initial state come from XML attributes, defaulting to 0 or false when absent, and are applied
 * once at the end of init. No listener is notified when the state flips; callers read isChecked.
 */
package com.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.base.LayoutRes;
import com.common.base.StyleableRes;

/**
 * 选择框；
 */
public class CheckView extends FrameLayout implements OnClickListener{

	private FrameLayout backgroundLayout;
	private TextView textView;
	
	private boolean checked = false;
	private int normalBackground, selectedBackground, normalTextColor, selectedTextColor;
	
	/**
	 * Every constructor inflates the layout, which the setters and getText need.
	 */
	public CheckView(Context context) {
		super(context);
		init(context, null);
	}
	
	public CheckView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public CheckView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		
		// The layout is attached to this view and must be inflated before the lookups below and
		// before setChecked uses them.
		LayoutInflater.from(context).inflate(LayoutRes.check_view, this, true);
		setOnClickListener(this);
		
		backgroundLayout = (FrameLayout) findViewById(IdRes.bg);
		textView = (TextView) findViewById(IdRes.textView);
		
		// With the one-argument constructor attrs is null, so every value below comes out as its
		// default.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.CheckView);
		
		normalBackground = a.getResourceId(StyleableRes.CheckView_normalBg, 0);
		selectedBackground = a.getResourceId(StyleableRes.CheckView_selectedBg, 0);
		normalTextColor = a.getColor(StyleableRes.CheckView_normalText, 0);
		selectedTextColor = a.getColor(StyleableRes.CheckView_selectedText, 0);
		checked = a.getBoolean(StyleableRes.CheckView_checked, false);
		
		// Applies the initial look, so the view matches the checked attribute before the first
		// click.
		setChecked(checked);
		
		a.recycle();
	}
	
	/**
	 * get method;
	 */
	public boolean isChecked() {
		return checked;
	}
	/**
	 * get method;
	 */
	public String getText() {
		return textView.getText().toString();
	}
	/**
	 * override method;
	 */
	@Override
	public void onClick(View v) {
		// Example: an unchecked view becomes checked and switches to selectedBackground and
		// selectedTextColor.
		checked = !checked;
		setChecked(checked);
	}
	/**
	 * set method;
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		if (this.checked) {
			// An unset background of 0 clears the layout's background, and an unset color of 0 is
			// transparent.
			backgroundLayout.setBackgroundResource(selectedBackground);
			textView.setTextColor(selectedTextColor);
		} else {
			backgroundLayout.setBackgroundResource(normalBackground);
			textView.setTextColor(normalTextColor);
		}
	}
	/**
	 * set method;
	 */
	public void setText(String text) {
		textView.setText(text);
	}
}
