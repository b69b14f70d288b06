package com.bridetor.nxybank.app.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off slide switch. A tap flips it and tells the listener the new position.
 */
public class SlidButton extends View implements View.OnClickListener {

	private boolean nowChoose;
	private BooleanCallback listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SlidButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setOnClickListener(this);
	}

	public void setOnChangedListener(BooleanCallback listener) {
		this.listener = listener;
	}

	/** Sets the position without telling the listener. */
	public void setNowChoose(boolean on) {
		nowChoose = on;
		invalidate();
	}


	@Override
	public void onClick(View v) {
		nowChoose = !nowChoose;
		invalidate();
		if (listener != null) {
			listener.onResult(nowChoose);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (56 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		paint.setColor(nowChoose ? Color.rgb(0x4c, 0xaf, 0x50) : Color.LTGRAY);
		canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		float cx = nowChoose ? w - h / 2 : h / 2;
		canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
	}
}
