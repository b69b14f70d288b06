/*
 * An EditText that shows a delete icon on its right while it holds text and clears the text when a
 * tap is lifted inside that icon. The icon stays null until setDeleteIcon supplies it, and
 * refreshDrawables decides whether it is drawn. The tap test in onTouchEvent reads the icon's
 * bounds, which setCompoundDrawablesWithIntrinsicBounds sets to the icon's intrinsic size.
 */
package com.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

public class EditTextWithDelete extends EditText implements OnFocusChangeListener {

	private Drawable deleteIcon;
	/**
	 * Kept so setDeleteIcon can load the drawable from resources.
	 */
	private Context context;
	
	public EditTextWithDelete(final Context context) {
		super(context);
		this.context = context;
		init();
	}

	public EditTextWithDelete(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public EditTextWithDelete(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		addTextChangedListener(new EditTextWatcher(this));
		// deleteIcon is still null at this point, so this call only clears any compound drawables.
		refreshDrawables();
	}
	/**
	 * refresh drawable;
	 */
	final void refreshDrawables() {
		// With empty text the icon is removed, so the tap test cannot find anything to hit.
		if (this.length() == 0) {
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null);
		}
	}
	/**
	 * override method;
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
	/**
	 * override method;
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			refreshDrawables();
		} else {
			// Losing focus hides the icon whether or not there is text.
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		
	}
	/**
	 * override method;
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// The tap is tested only on lift, and only once an icon has been set.
		if (deleteIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			// Total right padding includes the icon, so the hit area is the icon's column.
			// Example: width 300, total right padding 60 and right padding 10 accept x from 241 to
			// 289.
			boolean tappedX = x > (this.getWidth() - this.getTotalPaddingRight()) && x < (this.getWidth() - this.getPaddingRight());
			int deleteContentHeight = deleteIcon.getBounds().height();
			int y = (int) event.getY();
			// The icon is assumed to be centered vertically. Example: height 100 and an icon 40
			// high give top 30, so y must lie strictly between 30 and 70.
			int deleteContentTop = (this.getHeight() - deleteContentHeight) / 2;
			boolean tappedY = y > deleteContentTop && y < deleteContentTop + deleteContentHeight;
			if (tappedX && tappedY) {
				this.setText("");
			}
		}
		// The event still goes to EditText, so cursor and focus handling go on as usual.
		return super.onTouchEvent(event);
	}
	/**
	 * set delete icon;
	 */
	public void setDeleteIcon(int id) {
		// A new icon is not shown until refreshDrawables runs again.
		deleteIcon = this.context.getResources().getDrawable(id);
	}
}
