/*
 * A Button that swaps its background and text color among normal, pressed, selected and disabled
 * looks. Resource ids and colors come from XML attributes in applyAttributes or from the setters,
 * and 0 means unset: the background is then left as it is, and the text either falls back to white
 * (applyAttributes, onTouch) or keeps its current color (setSelected, setEnabled). onTouch shows
 * the pressed look on DOWN and the normal look on UP or CANCEL.
 */
package com.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;

import com.common.base.ColorRes;
import com.common.base.StyleableRes;

public class ButtonView extends Button implements OnTouchListener{

	/**
	 * Kept so setEnabled can look up the gray text color resource.
	 */
	private Context context;
	private int freezeImage, normalImage, clickImage, selectImage;
	private int defaultTextColor, clickTextColor, selectTextColor;
	
	/**
	 * This constructor reads no attributes and registers no touch listener, so only the setters
	 * change the look.
	 */
	public ButtonView(Context context) {
		super(context);
		this.context = context;
	}

	public ButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		applyAttributes(context, attrs);
	}

	public ButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		applyAttributes(context, attrs);
	}
	
	private void applyAttributes(Context context, AttributeSet attrs) {
		
		// Registering itself is what makes onTouch run for this button.
		setOnTouchListener(this);
		
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.ButtonView);
		
		normalImage = a.getResourceId(StyleableRes.ButtonView_defaultImage, 0);
		clickImage = a.getResourceId(StyleableRes.ButtonView_clickImage, 0);
		selectImage = a.getResourceId(StyleableRes.ButtonView_selectImage, 0);
		
		// A color attribute of 0, which is fully transparent, cannot be told apart from an absent
		// one, so it counts as unset and the text turns white below.
		defaultTextColor = a.getColor(StyleableRes.ButtonView_defaultText, 0);
		clickTextColor = a.getColor(StyleableRes.ButtonView_clickText, 0);
		selectTextColor = a.getColor(StyleableRes.ButtonView_selectText, 0);
		
		if (normalImage != 0) {
			setBackgroundResource(normalImage);
		}
		if (defaultTextColor != 0) {
			setTextColor(defaultTextColor);
		} else {
			setTextColor(Color.WHITE);
		}
		
		// The TypedArray must not be used after recycle, so every value is read first.
		a.recycle();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Only DOWN, UP and CANCEL change the look; every other action leaves it as it is.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (clickImage != 0) {
				setBackgroundResource(clickImage);
			}
			if (clickTextColor != 0) {
				setTextColor(clickTextColor);
			} else {
				setTextColor(Color.WHITE);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (normalImage != 0) {
				setBackgroundResource(normalImage);
			}
			if (defaultTextColor != 0) {
				setTextColor(defaultTextColor);
			} else {
				setTextColor(Color.WHITE);
			}
		}
		
		// Returning false leaves the event to Button's own handling, so clicks still fire after
		// the look changes.
		return false;
	}
	
	/**
	 * override method;
	 */
    @Override
    public void setEnabled(boolean enabled) {
    	super.setEnabled(enabled);
    	// freezeImage stays 0 until setFreezeImage is called, and setBackgroundResource(0) removes
    	// the background.
    	if (!enabled) {
    		setTextColor(context.getResources().getColor(ColorRes.c_gray_b));
    		setBackgroundResource(freezeImage);
		}else {
			// Re-enabling restores the normal look only for values that are set; with an unset
			// text color the gray text stays.
			if (normalImage != 0) {
				setBackgroundResource(normalImage);
			}
			if (defaultTextColor != 0) {
				setTextColor(defaultTextColor);
			}
		}
	}
	/**
	 * 设置不可用状态的背景图片
	 */
	public void setFreezeImage(int resource) {
    	freezeImage = resource;
	}
	/**
	 * 设置按钮默认状态背景图片
	 */
	public void setNormalImage(int resource){
		normalImage = resource;
		// The selected image is set to the same resource, so setSelected(true) then shows this
		// background too.
		selectImage = resource;
		// Applied at once, whatever the current pressed or selected state.
		setBackgroundResource(normalImage);
	}
	/**
	 * 设置为选中状态
	 */
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (selected) {
			if (selectImage != 0) {
				setBackgroundResource(selectImage);
			}
			if (selectTextColor != 0) {
				setTextColor(selectTextColor);
			}
		} else {
			if (normalImage != 0) {
				setBackgroundResource(normalImage);
			}
			if (defaultTextColor != 0) {
				setTextColor(defaultTextColor);
			}
		}
	}
	/**
	 * 设置点击状态
	 */
	public void setSelectedImage(int resource){
		// This sets the pressed image that onTouch shows on ACTION_DOWN, not the image used by
		// setSelected.
		clickImage = resource;
	}
}
