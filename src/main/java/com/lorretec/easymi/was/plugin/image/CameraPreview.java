/*
 * Shows a Camera's preview on this SurfaceView, starting it only when a camera is set and the
 * surface exists. setCamera and the surface callbacks each re-check those two conditions through
 * surfaceReady and mCamera. Every start rotates the display by 90 degrees. This view never opens
 * or releases the camera, so the caller owns its lifecycle.
 */
package com.lorretec.easymi.was.plugin.image;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorretec.common.log.Log;

import java.io.IOException;

/**
 * 相机预览view：surface可用且设置了Camera后开始预览
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	private static final String TAG = "CameraPreview";

	private SurfaceHolder mHolder;
	private Camera mCamera;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed, so setCamera knows whether it can
	 * start the preview at once.
	 */
	private boolean surfaceReady = false;

	public CameraPreview(Context context) {
		super(context);
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * 设置预览使用的Camera，surface已就绪时立即开始预览
	 */
	public void setCamera(Camera camera) {
		// Passing the same camera again only restarts the preview. It does not stop first.
		if (mCamera == camera) {
			if (surfaceReady) {
				startPreview();
			}
			return;
		}
		// The current camera's preview is stopped before the new camera replaces it.
		stopPreview();
		mCamera = camera;
		if (surfaceReady) {
			startPreview();
		}
	}

	private void startPreview() {
		if (mCamera == null) {
			return;
		}
		try {
			mCamera.setDisplayOrientation(90);
			mCamera.setPreviewDisplay(mHolder);
			mCamera.startPreview();
		} catch (IOException e) {
			Log.error(TAG, "Error setting camera preview", e);
		} catch (RuntimeException e) {
			Log.error(TAG, "Error starting camera preview", e);
		}
	}

	private void stopPreview() {
		if (mCamera == null) {
			return;
		}
		try {
			mCamera.stopPreview();
		} catch (Exception e) {
			// 预览未开始时忽略
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		if (mHolder.getSurface() == null) {
			return;
		}
		// On a format or size change the preview is stopped and restarted so it binds to the
		// changed surface.
		stopPreview();
		startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		stopPreview();
	}
}
