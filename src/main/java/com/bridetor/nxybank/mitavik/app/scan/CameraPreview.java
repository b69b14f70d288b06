/*
 * A SurfaceView that shows a supplied camera's preview by handling its own surface callbacks. On
 * creation it attaches the surface. On each size or format change it stops the preview, rotates
 * the display to portrait, reattaches the surface, installs the frame callback, restarts the
 * preview and starts one auto-focus pass. Surface destruction does nothing, so the owner must stop
 * and release the camera. Every step is skipped when the camera is null.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import com.bridetor.nxybank.mitavik.app.log.Logger;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Camera camera;
    private Camera.PreviewCallback previewCallback;
    private Camera.AutoFocusCallback autoFocusCallback;
 
    public CameraPreview(Context context, Camera camera, 
            Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        
        holder = getHolder();
        holder.addCallback(this);
        // Push buffers are required on Android versions before 3.0 and are ignored on later ones.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
 
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Changes can arrive before a surface exists, and configuring the camera then would fail.
        if (this.holder.getSurface() == null)
          return;
        
        try {
            if(camera!=null){
                // Stop errors are ignored because the preview may not have been started yet.
                camera.stopPreview();
            }  
        } catch (Exception e) {

        }

        try {
        	if(camera!=null){
        		// This portrait rotation matches the 90-degree rotation applied to each frame in
        		// QrPreviewCallback.
        		camera.setDisplayOrientation(90);
        		camera.setPreviewDisplay(this.holder);
        		camera.setPreviewCallback(previewCallback);
        		camera.startPreview();
        		// Only this first focus request starts here; AutoFocusHandler schedules the later
        		// ones.
        		camera.autoFocus(autoFocusCallback);
        	}
        	
        } catch (Exception e){
        	Logger.info("DBG", "Error starting camera preview: " + e.getMessage());
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
    	try {
    		if(camera!=null){
    			camera.setPreviewDisplay(holder);
    		}
        } catch (IOException e) {
        	Logger.info("DBG", "Error setting camera preview: " + e.getMessage());
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
