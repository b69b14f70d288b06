/*
 * A Button whose constructor sets a fixed label, an initial background and a click listener, and
 * prepares a 60-second timer that ticks every second. startCountDown starts that timer only while
 * sendCount is below 3. sendCount is static, so all instances share it, and every constructor
 * resets it to 0.
 */
package com.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.common.callback.CodeClickListener;

/**
 * 获取验证码按钮倒计时；
 */
public class GetCodeButton extends Button{

	private CountDownTimer countDownTimer;
	int normalBackground, disabledBackground, pressedBackground;
	
	CodeClickListener codeClickListener;
	
	static int sendCount = 0;
	

	public GetCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		sendCount = 0;
		
		// 60000 ms in total at a 1000 ms interval gives 60 ticks.
		countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
		
		// normalBackground is still 0 here, so this clears the background until setImages supplies
		// one.
		setBackgroundResource(normalBackground);
		setText("获取手机验证码");
		
		setOnClickListener(new CodeButtonClickListener(this));
	}
	

	public void startCountDown() {
		// With sendCount at 3 or more the call does nothing.
		if(sendCount < 3){
			countDownTimer.start();
		}
	}

	/** The same as startCountDown, under the name half of the screens use. */
	public void startCountdown() {
		startCountDown();
	}
	
	/**
	 * set method;
	 */
	public void setImages(int normalBackground, int disabledBackground, int pressedBackground) {
		this.normalBackground = normalBackground;
		this.disabledBackground = disabledBackground;
		this.pressedBackground = pressedBackground;
		// Only the normal image is applied now; the other two are just stored.
		setBackgroundResource(this.normalBackground);
	}
	
	public void setOnCodeClickListener(CodeClickListener codeClickListener) {
		this.codeClickListener = codeClickListener;
	}
}
