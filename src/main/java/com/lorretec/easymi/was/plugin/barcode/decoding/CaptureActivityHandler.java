/*
 * Drives the scan loop on the UI thread. The constructor starts a decode thread and the camera
 * preview, then requests the first frame. Each decode_failed message requests another frame for
 * the decode thread, and decode_succeeded passes the result and its bitmap to the activity. The
 * state gates the loop: focus repeats only in PREVIEW, and a restart acts only after SUCCESS.
 * quitSynchronously must run before the camera closes; it stops the preview, tells the decode
 * thread to quit and drops queued results.
 */
package com.lorretec.easymi.was.plugin.barcode.decoding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.easymi.was.plugin.barcode.camera.CameraManager;
import com.lorretec.easymi.was.plugin.barcode.view.ViewfinderView;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 扫码界面的消息处理：驱动预览取帧→解码线程解码→成功时交给CaptureActivity，失败时继续取帧；并循环对焦。
 * 消息ID取资源id：auto_focus、restart_preview、decode_succeeded、decode_failed、return_scan_result、
 * launch_product_query、decode、quit。
 */
public final class CaptureActivityHandler extends Handler {

	private static final String TAG = CaptureActivityHandler.class.getSimpleName();

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private State state;

	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		this.activity = activity;
		// The decode thread's handler exists only once its run method has prepared a looper;
		// getHandler blocks on a latch until then, so the first frame request below may wait
		// briefly.
		decodeThread = new DecodeThread(activity, decodeFormats, characterSet);
		decodeThread.start();
		// Starting in SUCCESS lets restartPreviewAndDecode below pass its guard and move to
		// PREVIEW.
		state = State.SUCCESS;
		// 开始预览及解码
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		Res res = Res.getInstance();
		// The IDs are looked up from resources at run time, so they are not constants and cannot
		// be switch cases; an unmatched what is ignored.
		if (message.what == res.getID("auto_focus")) {
			// 预览期间循环对焦
			if (state == State.PREVIEW) {
				// Re-arming focus with this handler and the same ID keeps it cycling; once the
				// state leaves PREVIEW, the cycle stops at the next callback.
				CameraManager.get().requestAutoFocus(this, res.getID("auto_focus"));
			}
		} else if (message.what == res.getID("restart_preview")) {
			Log.debug(TAG, "Got restart preview message");
			restartPreviewAndDecode();
		} else if (message.what == res.getID("decode_succeeded")) {
			Log.debug(TAG, "Got decode succeeded message");
			// SUCCESS stops focus cycling and frame requests until a restart_preview message
			// resumes scanning.
			state = State.SUCCESS;
			Bundle bundle = message.getData();
			// The bitmap is optional; a message without data passes null to the activity.
			Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
			activity.handleDecode((Result) message.obj, barcode);
		} else if (message.what == res.getID("decode_failed")) {
			// 未解码成功，继续取下一帧
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), res.getID("decode"));
		} else if (message.what == res.getID("return_scan_result")) {
			Log.debug(TAG, "Got return scan result message");
			activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
			activity.finish();
		} else if (message.what == res.getID("launch_product_query")) {
			Log.debug(TAG, "Got product query message");
			String url = (String) message.obj;
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			activity.startActivity(intent);
		}
	}

	/**
	 * 停止预览及解码线程(在关闭相机前调用)
	 */
	public void quitSynchronously() {
		state = State.DONE;
		CameraManager.get().stopPreview();
		Handler decodeHandler = decodeThread.getHandler();
		// The quit message joins the decode thread's queue behind any decode request already
		// waiting there.
		Message quit = Message.obtain(decodeHandler, Res.getInstance().getID("quit"));
		quit.sendToTarget();
		try {
			// Waits at most half a second; a timeout or an interrupt is ignored, and shutdown goes
			// on.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// 确保不再处理排队中的消息
		removeMessages(Res.getInstance().getID("decode_succeeded"));
		removeMessages(Res.getInstance().getID("decode_failed"));
	}

	/**
	 * 重新开始预览解码(如扫描结果处理失败后重新扫描)
	 */
	public void sendMessageForRestartPreviewAndDecode() {
		sendEmptyMessage(Res.getInstance().getID("restart_preview"));
	}

	private void restartPreviewAndDecode() {
		// In PREVIEW or DONE this does nothing, so a restart during scanning issues no second
		// frame request, and one after quitSynchronously has no effect.
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), Res.getInstance().getID("decode"));
			CameraManager.get().requestAutoFocus(this, Res.getInstance().getID("auto_focus"));
			activity.drawViewfinder();
		}
	}

	/**
	 * 解码线程，持有DecodeHandler
	 */
	static final class DecodeThread extends Thread {

		private final CaptureActivity activity;
		private final Hashtable<DecodeHintType, Object> hints;
		private Handler handler;
		private final CountDownLatch handlerInitLatch = new CountDownLatch(1);

		DecodeThread(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
			this.activity = activity;
			hints = new Hashtable<DecodeHintType, Object>(3);
			// The default format list applies when the caller passes null or an empty list.
			if (decodeFormats == null || decodeFormats.isEmpty()) {
				decodeFormats = new Vector<BarcodeFormat>();
				decodeFormats.add(BarcodeFormat.UPC_A);
				decodeFormats.add(BarcodeFormat.UPC_E);
				decodeFormats.add(BarcodeFormat.EAN_13);
				decodeFormats.add(BarcodeFormat.EAN_8);
				decodeFormats.add(BarcodeFormat.CODE_39);
				decodeFormats.add(BarcodeFormat.CODE_93);
				decodeFormats.add(BarcodeFormat.CODE_128);
				decodeFormats.add(BarcodeFormat.ITF);
				decodeFormats.add(BarcodeFormat.CODABAR);
				decodeFormats.add(BarcodeFormat.QR_CODE);
				decodeFormats.add(BarcodeFormat.DATA_MATRIX);
				decodeFormats.add(BarcodeFormat.PDF_417);
			}
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
			if (characterSet != null) {
				hints.put(DecodeHintType.CHARACTER_SET, characterSet);
			}
			// Candidate points found during decoding are forwarded to the viewfinder for drawing,
			// and skipped when it has none.
			hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
				@Override
				public void foundPossibleResultPoint(ResultPoint point) {
					ViewfinderView view = DecodeThread.this.activity.getViewfinderView();
					if (view != null) {
						view.addPossibleResultPoint(point);
					}
				}
			});
		}

		/**
		 * Blocks until run has created the handler; if interrupted, it returns whatever is set,
		 * which may be null.
		 */
		Handler getHandler() {
			try {
				handlerInitLatch.await();
			} catch (InterruptedException ie) {
				// continue
			}
			return handler;
		}

		@Override
		public void run() {
			Looper.prepare();
			handler = new DecodeHandler(activity, hints);
			// The latch is released once the handler exists and before loop, which then occupies
			// this thread until it quits.
			handlerInitLatch.countDown();
			Looper.loop();
		}
	}
}
