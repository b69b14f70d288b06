/*
 * Draws three dots across the top of a surface and highlights one of them per frame in turn.
 * draw() paints the current state and advance() moves the highlight, so the caller draws and then
 * advances on each tick. release() recycles both bitmaps, and draw() must not be called after it.
 */
package com.bridetor.nxybank.mitavik.app.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bridetor.nxybank.DrawableRes;

public class KeyDotAnimation {

	private Paint paint;

	private Bitmap inactiveBitmap;
	private Bitmap activeBitmap;

	private float speed;
	private int frame;
	private int width;
	private int height;

	public KeyDotAnimation(Context context, int width, int height) {
		this.width = width;
		this.height = height;

		inactiveBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes.keydun2);
		activeBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes.keydun);

		speed = 100f;

		paint = new Paint();
	}

	public void advance() {
		frame++;
	}

	/**
	 * Each dot is centred at a quarter, a half and three quarters of the width, 10 pixels from the
	 * top. With width 400 and a 40-pixel bitmap, the left edges are 80, 180 and 280, and frame 4
	 * (4 % 3 = 1) highlights the middle dot.
	 */
	public void draw(Canvas canvas) {
		int bitmapWidth = activeBitmap.getWidth();

		if (canvas != null) {
			// 三个位置按帧轮流显示高亮图片
			if (frame % 3 == 0) {
				canvas.drawBitmap(activeBitmap, width / 4 - bitmapWidth / 2, 10, paint);
			} else {
				canvas.drawBitmap(inactiveBitmap, width / 4 - bitmapWidth / 2, 10, paint);
			}
			if (frame % 3 == 1) {
				canvas.drawBitmap(activeBitmap, (width * 2) / 4 - bitmapWidth / 2, 10, paint);
			} else {
				canvas.drawBitmap(inactiveBitmap, (width * 2) / 4 - bitmapWidth / 2, 10, paint);
			}
			if (frame % 3 == 2) {
				canvas.drawBitmap(activeBitmap, (width * 3) / 4 - bitmapWidth / 2, 10, paint);
			} else {
				canvas.drawBitmap(inactiveBitmap, (width * 3) / 4 - bitmapWidth / 2, 10, paint);
			}
		}
	}

	public void release() {
		if (inactiveBitmap != null) {
			inactiveBitmap.recycle();
			inactiveBitmap = null;
		}
		if (activeBitmap != null) {
			activeBitmap.recycle();
			activeBitmap = null;
		}
	}

}
