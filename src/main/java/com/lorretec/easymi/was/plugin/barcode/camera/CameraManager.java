/*
 * Drives the camera for barcode scanning. openDriver opens it and, on the first open only,
 * measures the screen and picks a landscape preview size; startPreview must follow before frames
 * or focus can be requested. Frame and focus requests are one-shot: each stores a handler that the
 * matching callback messages once and then clears, so the decoder asks again for every frame. The
 * framing rect is computed from the screen, then scaled into the rotated preview so decoding reads
 * only the scan box.
 */
package com.lorretec.easymi.was.plugin.barcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.lorretec.common.log.Log;

import java.io.IOException;
import java.util.List;

/**
 * 扫码使用的相机管理(单例)：打开/关闭相机、预览、取帧、对焦、闪光灯及扫描框计算。
 * 界面为竖屏，相机预览旋转90度显示；预览帧由解码方旋转为竖屏后再按扫描框裁剪。
 */
public final class CameraManager {

	private static final String TAG = "CameraManager";

	private static final int MIN_FRAME_SIZE = 240;
	private static final int MAX_FRAME_SIZE = 900;
	/** 自动对焦间隔 */
	private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

	/**
	 * Set once by init and never reset, so get returns null until init has run.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private Rect framingRect;
	private Rect framingRectInPreview;
	private Point screenResolution;
	private Point cameraResolution;
	/**
	 * Guards the one-time measurement: screen and camera resolution stay as computed on the first
	 * open, even after closeDriver.
	 */
	private boolean initialized;
	private boolean previewing;

	private Handler previewHandler;
	private int previewMessage;
	private Handler autoFocusHandler;
	private int autoFocusMessage;

	private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (previewHandler != null && cameraResolution != null) {
				Message message = previewHandler.obtainMessage(previewMessage, cameraResolution.x,
						cameraResolution.y, data);
				message.sendToTarget();
				// Clearing the handler after one message means any further frame before the next
				// requestPreviewFrame is only logged.
				previewHandler = null;
			} else {
				Log.debug(TAG, "Got preview callback, but no handler for it");
			}
		}
	};

	private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			if (autoFocusHandler != null) {
				Message message = autoFocusHandler.obtainMessage(autoFocusMessage, success);
				// The message arrives 1500 ms after focusing ends, whatever the success flag in
				// obj. This paces any loop that requests focus again on receipt.
				autoFocusHandler.sendMessageDelayed(message, AUTO_FOCUS_INTERVAL_MS);
				autoFocusHandler = null;
			}
		}
	};

	public static void init(Context context) {
		if (cameraManager == null) {
			// Only the application context is kept, so the manager holds on to no activity.
			cameraManager = new CameraManager(context.getApplicationContext());
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		this.context = context;
	}

	/**
	 * 打开相机并设置预览surface
	 * @throws IOException 相机不可用
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			try {
				// Camera.open throws when the camera is busy or not allowed, and returns null when
				// there is no back camera. Both cases reach the caller as IOException.
				camera = Camera.open();
			} catch (RuntimeException e) {
				throw new IOException("open camera failed:" + e.getMessage());
			}
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
			if (!initialized) {
				initialized = true;
				initFromCameraParameters();
			}
			// Parameters are applied on every open because each new Camera object starts with
			// device defaults.
			setDesiredCameraParameters();
		}
	}

	public void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
			// 下次打开时重新计算
			framingRect = null;
			framingRectInPreview = null;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			try {
				camera.setOneShotPreviewCallback(null);
				camera.stopPreview();
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
			// Dropping both handlers means callbacks still in flight after the stop send no
			// messages.
			previewHandler = null;
			autoFocusHandler = null;
			previewing = false;
		}
	}

	/**
	 * 请求一帧预览数据，数据以消息(what=message, arg1=宽, arg2=高, obj=数据)发给handler
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = message;
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * 请求对焦，对焦结束一段时间后以消息message通知handler(用于循环对焦)
	 */
	public void requestAutoFocus(Handler handler, int message) {
		if (camera != null && previewing) {
			autoFocusHandler = handler;
			autoFocusMessage = message;
			try {
				camera.autoFocus(autoFocusCallback);
			} catch (RuntimeException e) {
				Log.error(TAG, "autoFocus failed", e);
			}
		}
	}

	/**
	 * 手动对焦一次
	 */
	public void requestAutoFocus() {
		if (camera != null && previewing) {
			try {
				// A null callback focuses once and sends no message.
				camera.autoFocus(null);
			} catch (RuntimeException e) {
				Log.error(TAG, "autoFocus failed", e);
			}
		}
	}

	public void enableFlash() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	public void disableFlash() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	private void setFlashMode(String mode) {
		if (camera == null) {
			return;
		}
		try {
			Camera.Parameters parameters = camera.getParameters();
			List<String> modes = parameters.getSupportedFlashModes();
			// An unsupported mode is skipped silently, so on a device without a torch enableFlash
			// does nothing.
			if (modes != null && modes.contains(mode)) {
				parameters.setFlashMode(mode);
				camera.setParameters(parameters);
			}
		} catch (RuntimeException e) {
			Log.error(TAG, "setFlashMode failed", e);
		}
	}

	/**
	 * 屏幕上的扫描框(竖屏坐标)
	 */
	public Rect getFramingRect() {
		if (framingRect == null) {
			if (camera == null || screenResolution == null) {
				return null;
			}
			// The side is three quarters of the shorter screen side, held to 240..900 but never
			// larger than the screen. On 1080x1920 that gives 810, left (1080-810)/2 = 135 and top
			// (1920-810)/3 = 370, so the rect is (135,370,945,1180). On 300x400, 225 is raised to
			// 240.
			int size = Math.min(screenResolution.x, screenResolution.y) * 3 / 4;
			if (size < MIN_FRAME_SIZE) {
				size = Math.min(MIN_FRAME_SIZE, Math.min(screenResolution.x, screenResolution.y));
			} else if (size > MAX_FRAME_SIZE) {
				size = MAX_FRAME_SIZE;
			}
			int leftOffset = (screenResolution.x - size) / 2;
			int topOffset = (screenResolution.y - size) / 3;
			framingRect = new Rect(leftOffset, topOffset, leftOffset + size, topOffset + size);
			Log.debug(TAG, "Calculated framing rect: " + framingRect);
		}
		return framingRect;
	}

	/**
	 * 扫描框在(旋转为竖屏后的)预览帧中的位置
	 */
	public Rect getFramingRectInPreview() {
		if (framingRectInPreview == null) {
			Rect frame = getFramingRect();
			if (frame == null || cameraResolution == null) {
				return null;
			}
			Rect rect = new Rect(frame);
			// 预览帧为横向(x为长边)，旋转后宽为cameraResolution.y，高为cameraResolution.x
			rect.left = rect.left * cameraResolution.y / screenResolution.x;
			rect.right = rect.right * cameraResolution.y / screenResolution.x;
			rect.top = rect.top * cameraResolution.x / screenResolution.y;
			rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
			framingRectInPreview = rect;
		}
		return framingRectInPreview;
	}

	/**
	 * 按扫描框裁剪(旋转为竖屏后的)预览帧
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		if (rect == null) {
			return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
		}
		// The rect is clamped into the frame. A rect reaching past the edges is cut, and one
		// starting past them yields zero width or height.
		int left = Math.max(0, Math.min(rect.left, width));
		int top = Math.max(0, Math.min(rect.top, height));
		int w = Math.min(rect.width(), width - left);
		int h = Math.min(rect.height(), height - top);
		return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h);
	}

	/** 屏幕分辨率(竖屏) */
	public Point getScreenResolution() {
		return screenResolution;
	}

	/** 相机预览分辨率(横向，x为长边) */
	public Point getCameraResolution() {
		return cameraResolution;
	}

	@SuppressWarnings("deprecation")
	private void initFromCameraParameters() {
		Camera.Parameters parameters = camera.getParameters();
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// getWidth and getHeight are deprecated, hence the suppression. The values reflect the
		// orientation at the first open and are never refreshed.
		screenResolution = new Point(display.getWidth(), display.getHeight());
		Log.debug(TAG, "Screen resolution: " + screenResolution);
		// 预览为横向，按横屏比例选择预览尺寸
		Point screenLandscape = new Point(Math.max(screenResolution.x, screenResolution.y),
				Math.min(screenResolution.x, screenResolution.y));
		cameraResolution = findBestPreviewSize(parameters, screenLandscape);
		Log.debug(TAG, "Camera resolution: " + cameraResolution);
	}

	private void setDesiredCameraParameters() {
		try {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
			List<String> focusModes = parameters.getSupportedFocusModes();
			// Auto focus mode is set only when supported; autoFocus failures are caught where it
			// is called.
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			camera.setParameters(parameters);
		} catch (RuntimeException e) {
			Log.error(TAG, "set camera parameters failed", e);
		}
		// Rotation is set outside the try, so the portrait display applies even when the
		// parameters were rejected and defaults remain.
		camera.setDisplayOrientation(90);
	}

	private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		Camera.Size current = parameters.getPreviewSize();
		if (sizes == null || sizes.isEmpty()) {
			// With no size list, the current preview size is kept, and the same fallback applies
			// below when every size is too small.
			return new Point(current.width, current.height);
		}
		float screenRatio = (float) screen.x / screen.y;
		Camera.Size best = null;
		float bestDiff = Float.MAX_VALUE;
		for (Camera.Size size : sizes) {
			int w = Math.max(size.width, size.height);
			int h = Math.min(size.width, size.height);
			// 太小的预览无法清晰解码
			if (w * h < 480 * 320) {
				continue;
			}
			if (w == screen.x && h == screen.y) {
				return new Point(size.width, size.height);
			}
			// An aspect mismatch weighs 1000 per unit of ratio, and a width gap 1 per 10 pixels.
			// For a 1920x1080 screen, 1280x720 scores 0 + 640/10 = 64 and 1440x1080 about 444 + 48
			// = 492, so 1280x720 is kept. An exact match returns at once.
			float diff = Math.abs((float) w / h - screenRatio) * 1000 + Math.abs(w - screen.x) / 10f;
			if (diff < bestDiff) {
				bestDiff = diff;
				best = size;
			}
		}
		if (best == null) {
			best = current;
		}
		// The chosen size is returned as the camera reports it, not normalised, so x is the raw
		// frame width.
		return new Point(best.width, best.height);
	}
}
