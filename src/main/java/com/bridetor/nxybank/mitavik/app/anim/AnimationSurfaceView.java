/*
 * Shows a transparent surface above other views, starting a render thread when the surface is
 * created and stopping it when the surface is destroyed. The running flag, holder and animation
 * are package-visible so that RenderLoop can read them; clearing running ends that loop after its
 * current pass.
 */
package com.bridetor.nxybank.mitavik.app.anim;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AnimationSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	SurfaceHolder holder;
	KeyDotAnimation animation;
	boolean running;
	private Thread renderThread;

	public AnimationSurfaceView(Context context, int width, int height) {
		super(context);
		running = true;
		renderThread = null;
		holder = getHolder();
		holder.addCallback(this);
		animation = new KeyDotAnimation(context, width, height);
		// Places the surface above the window, and the translucent format lets cleared pixels show
		// the views beneath.
		setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		running = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		renderThread = new Thread(new RenderLoop(this));
		renderThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		running = false;
		if (holder != null) {
			holder.removeCallback(this);
		}
		if (animation != null) {
			animation.release();
		}
		renderThread = null;
		System.gc();
	}
}
