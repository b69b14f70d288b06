/*
 * Builds a RelativeLayout button that pairs a state-dependent image with a label and sets its own
 * layout params from a resource's decoded bounds. Each constructor decodes only the bitmap bounds
 * and scales the height by the target-to-source density ratio. It then picks a width: a third of
 * the screen, wrap content, or the screen width over a divisor. The image (and in the first
 * constructor the background) uses a StateListDrawable that lists the selected state before the
 * enabled state. The label color comes from a color state list, so calling setSelected on the view
 * swaps both.
 */
package com.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.StateListDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.ColorRes;

public class ImageTextButton extends RelativeLayout {
	ImageView imageView;
	TextView textView;

	public ImageTextButton(Context context, int normalImg, int selectedImg, int normalBg, int selectedBg, String text) {
		super(context);

		// inJustDecodeBounds fills only outHeight and the density fields, so no bitmap memory is
		// allocated; normalBg's height sets the button height.
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), normalBg, option);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);

		// Width is a third of the display, e.g. 1080 px gives 360.
		int width = outSize.x / 3;
		int outDensity = option.inTargetDensity;
		int inDensity = option.inDensity;

		// Worked case: outHeight 60, inDensity 160, inTargetDensity 480 gives 60*480/160 = 180.
		int height = option.outHeight * outDensity / inDensity;

		RelativeLayout.LayoutParams thisRlp = new RelativeLayout.LayoutParams(width, height);
		this.setLayoutParams(thisRlp);

		StateListDrawable sld = new StateListDrawable();
		// StateListDrawable uses the first matching entry, so the selected entry must come before
		// the enabled one, which would also match selected views.
		sld.addState(SELECTED_STATE_SET, getResources().getDrawable(selectedBg));
		sld.addState(ENABLED_STATE_SET, getResources().getDrawable(normalBg));
		this.setBackground(sld);

		imageView = new ImageView(context);

		sld = new StateListDrawable();
		sld.addState(SELECTED_STATE_SET, getResources().getDrawable(selectedImg));
		sld.addState(ENABLED_STATE_SET, getResources().getDrawable(normalImg));

		imageView.setImageDrawable(sld);

		imageView.setBackgroundColor(Color.TRANSPARENT);

		RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rlp1.setMargins(10, 0, 0, 0);
		rlp1.topMargin = 10;
		// The BELOW rule on rlp2 refers to id 1, so changing this id requires changing that rule.
		imageView.setId(1);
		this.addView(imageView, rlp1);

		textView = new TextView(context);
		ColorStateList csl = (ColorStateList) getResources().getColorStateList(ColorRes.button_text_color_selector);
		textView.setTextColor(csl);
		textView.setText(text);

		RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		rlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rlp2.addRule(RelativeLayout.BELOW, 1);
		rlp2.bottomMargin = 10;

		// The label fills the height below the icon, and bottom gravity pins its text to the lower
		// edge.
		textView.setGravity(Gravity.BOTTOM);
		this.addView(textView, rlp2);
	}

	/**
	 * Wraps its width, takes its height from normalImg, and anchors the icon to the bottom; the
	 * label is not placed below the icon, so both share the same area with the text
	 * bottom-aligned.
	 */
	public ImageTextButton(Context context, int normalImg, int selectedImg, String text) {
		super(context);

		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), normalImg, option);

		int outDensity = option.inTargetDensity;
		int inDensity = option.inDensity;

		int height = option.outHeight * outDensity / inDensity;
		RelativeLayout.LayoutParams thisRlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height);
		this.setLayoutParams(thisRlp);

		imageView = new ImageView(context);

		StateListDrawable sld = new StateListDrawable();
		sld.addState(SELECTED_STATE_SET, getResources().getDrawable(selectedImg));
		sld.addState(ENABLED_STATE_SET, getResources().getDrawable(normalImg));

		imageView.setImageDrawable(sld);

		imageView.setBackgroundColor(Color.TRANSPARENT);

		RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.addView(imageView, rlp1);

		textView = new TextView(context);
		ColorStateList csl = (ColorStateList) getResources().getColorStateList(ColorRes.button_text_color_selector);
		textView.setTextColor(csl);
		textView.setText(text);

		RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		rlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rlp2.bottomMargin = 10;
		textView.setGravity(Gravity.BOTTOM);
		this.addView(textView, rlp2);
	}

	/**
	 * Width is the display width divided by divisor (a divisor of 0 throws ArithmeticException);
	 * height comes from selectedImg's bounds.
	 */
	public ImageTextButton(Context context, int normalImg, int selectedImg, String text, int divisor) {
		super(context);

		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), selectedImg, option);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth() / divisor;
		int outDensity = option.inTargetDensity;
		int inDensity = option.inDensity;

		int height = option.outHeight * outDensity / inDensity;

		RelativeLayout.LayoutParams thisRlp = new RelativeLayout.LayoutParams(width, height);
		this.setLayoutParams(thisRlp);
		imageView = new ImageView(context);

		StateListDrawable sld = new StateListDrawable();
		sld.addState(SELECTED_STATE_SET, getResources().getDrawable(selectedImg));
		sld.addState(ENABLED_STATE_SET, getResources().getDrawable(normalImg));

		// Here the state drawable is the ImageView's background, so it stretches across the full
		// width instead of keeping its aspect ratio.
		imageView.setBackgroundDrawable(sld);
		RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		this.addView(imageView, rlp1);

		textView = new TextView(context);
		ColorStateList csl = (ColorStateList) getResources().getColorStateList(ColorRes.button_text_color_selector);
		textView.setTextColor(csl);
		textView.setText(text);

		RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// The label is centered over the image in both axes.
		rlp2.addRule(RelativeLayout.CENTER_IN_PARENT);

		textView.setGravity(Gravity.CENTER);
		this.addView(textView, rlp2);
	}
}
