/*
 * Runs on the render thread and, while view.running is true, clears the surface, draws the
 * animation and advances it one frame about every 500 ms. A null canvas or a null animation ends
 * the loop at once.
 */
package com.bridetor.nxybank.mitavik.app.anim;

import android.graphics.Canvas;
import android.graphics.PorterDuff;

class RenderLoop implements Runnable {

	final AnimationSurfaceView view;

	RenderLoop(AnimationSurfaceView animationsurfaceview) {
		view = animationsurfaceview;
	}

	@Override
	public void run() {
		while (view.running) {
			// Locking, drawing and posting happen inside one block on the holder.
			synchronized (view.holder) {
				Canvas canvas;
				canvas = view.holder.lockCanvas();
				if (view.holder == null || canvas == null || view.animation == null) {
					return;
				}
				canvas.drawColor(0, PorterDuff.Mode.CLEAR);
				view.animation.draw(canvas);
				view.animation.advance();
				view.holder.unlockCanvasAndPost(canvas);
			}
			
			try {  
                Thread.sleep(500);  
            } catch (InterruptedException ex) {  
                ex.printStackTrace();  
            }
		}
	}
}
