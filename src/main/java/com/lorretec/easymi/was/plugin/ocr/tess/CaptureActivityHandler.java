/*
 * Runs the decode loop across two threads. This handler is on the main looper, while decodeHandler
 * runs on its own HandlerThread and receives preview frames from CameraManager. Each decoded frame
 * posts back success or failure, and failure requests the next frame, so frames are pulled one at
 * a time. Auto-focus requests cycle on their own through MSG_AUTO_FOCUS. The running flag gates
 * both loops.
 */
package com.lorretec.easymi.was.plugin.ocr.tess;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.barcode.camera.CameraManager;
import com.lorretec.easymi.was.plugin.barcode.camera.PlanarYUVLuminanceSource;

import java.util.Hashtable;

/**
 * 识别界面(ScannerActivity)的消息处理：预览取帧，在解码线程中识别取景框内的内容，
 * 识别到结果时在UI线程交给ScannerActivity.handleDecode，否则继续取帧。
 * 取景框内的内容由ZXing识别(条码、二维码)，结果以Result返回。
 */
public final class CaptureActivityHandler extends Handler {

	private static final String TAG = "ScannerHandler";

	private static final int MSG_DECODE = 1;
	private static final int MSG_DECODE_SUCCEEDED = 2;
	private static final int MSG_DECODE_FAILED = 3;
	private static final int MSG_AUTO_FOCUS = 4;
	private static final int MSG_QUIT = 5;

	private final ScannerActivity activity;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	private final MultiFormatReader reader;
	/**
	 * Checked before acting on any message, so results that arrive after quitSynchronously are
	 * dropped.
	 */
	private volatile boolean running;

	public CaptureActivityHandler(ScannerActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
		reader = new MultiFormatReader();
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		// TRY_HARDER makes ZXing spend more time per frame to find codes it would otherwise miss.
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		reader.setHints(hints);

		decodeThread = new HandlerThread("ScannerDecode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSG_DECODE) {
					decode((byte[]) msg.obj, msg.arg1, msg.arg2);
				} else if (msg.what == MSG_QUIT) {
					// Quitting this looper ends decodeThread, which lets the join in
					// quitSynchronously return.
					Looper.myLooper().quit();
				}
			}
		};
		running = true;
		// The preview and the first frame and focus requests start as soon as the handler is
		// constructed.
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message msg) {
		if (!running) {
			return;
		}
		if (msg.what == MSG_DECODE_SUCCEEDED) {
			// A success does not ask for another frame, so decoding stays paused until
			// restartPreviewAndDecode is called.
			activity.handleDecode((Result) msg.obj);
		} else if (msg.what == MSG_DECODE_FAILED) {
			CameraManager.get().requestPreviewFrame(decodeHandler, MSG_DECODE);
		} else if (msg.what == MSG_AUTO_FOCUS) {
			// Each focus message asks for focus again, so focusing repeats for as long as running
			// is true.
			CameraManager.get().requestAutoFocus(this, MSG_AUTO_FOCUS);
		}
	}

	/**
	 * 重新开始取帧识别
	 */
	public void restartPreviewAndDecode() {
		if (!running) {
			return;
		}
		CameraManager.get().requestPreviewFrame(decodeHandler, MSG_DECODE);
		CameraManager.get().requestAutoFocus(this, MSG_AUTO_FOCUS);
	}

	/**
	 * 停止预览及解码线程(在关闭相机前调用)
	 */
	public void quitSynchronously() {
		// Cleared first so any result still in flight is ignored by handleMessage.
		running = false;
		CameraManager.get().stopPreview();
		decodeHandler.sendEmptyMessage(MSG_QUIT);
		try {
			// Waits at most 500 ms for the decode thread and continues if interrupted.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// Clears results and focus messages already queued on the main thread.
		removeMessages(MSG_DECODE_SUCCEEDED);
		removeMessages(MSG_DECODE_FAILED);
		removeMessages(MSG_AUTO_FOCUS);
	}

	/**
	 * 解码一帧：旋转为竖屏后按取景框裁剪识别
	 */
	private void decode(byte[] data, int width, int height) {
		Result rawResult = null;
		try {
			// Rotates the luminance plane 90 degrees clockwise, with source (x,y) going to row x,
			// column height-1-y. Example: in a 4x3 frame, pixel (0,0) lands at index 0*3+3-0-1 =
			// 2, the right end of the first rotated row.
			byte[] rotated = new byte[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					rotated[x * height + height - y - 1] = data[x + y * width];
				}
			}
			// 旋转后宽为height，高为width
			int rw = height;
			int rh = width;
			// The crop is computed in the rotated frame's coordinates, where the width is height
			// and the height is width.
			Rect crop = cropInPreview(rw, rh);
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rw, rh, crop.left, crop.top,
					crop.width(), crop.height());
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			rawResult = reader.decodeWithState(bitmap);
		} catch (ReaderException re) {
			// 未识别到
		} catch (Exception e) {
			Log.error(TAG, "decode failed", e);
		} finally {
			// The reader is reset after every frame, success or failure, so state from one decode
			// never carries into the next.
			reader.reset();
		}
		// Sent through this handler, so the outcome is handled on the main thread.
		if (rawResult != null) {
			obtainMessage(MSG_DECODE_SUCCEEDED, rawResult).sendToTarget();
		} else {
			obtainMessage(MSG_DECODE_FAILED).sendToTarget();
		}
	}

	/**
	 * 把取景框(界面坐标)换算到(竖屏)预览帧坐标
	 */
	private Rect cropInPreview(int previewW, int previewH) {
		Rect rect = activity.getCropRect();
		Point screen = CameraManager.get().getScreenResolution();
		// Without a usable crop rectangle or screen size, the whole frame is decoded.
		if (rect == null || screen == null || rect.width() <= 0 || rect.height() <= 0) {
			return new Rect(0, 0, previewW, previewH);
		}
		// The rectangle is scaled by integer division, and the title height shifts the vertical
		// edges. Example: screen 1080x1920, rotated frame 720x1280, rect (90,800)-(990,920), title
		// 0 gives left 60, right 660, top 533, bottom 613.
		int left = rect.left * previewW / screen.x;
		int right = rect.right * previewW / screen.x;
		int top = (rect.top + activity.getTitleHeight()) * previewH / screen.y;
		int bottom = (rect.bottom + activity.getTitleHeight()) * previewH / screen.y;
		// The clamps keep the crop inside the frame and at least 1 pixel wide and tall.
		left = Math.max(0, Math.min(left, previewW - 1));
		top = Math.max(0, Math.min(top, previewH - 1));
		right = Math.max(left + 1, Math.min(right, previewW));
		bottom = Math.max(top + 1, Math.min(bottom, previewH));
		return new Rect(left, top, right, bottom);
	}
}
