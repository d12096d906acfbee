/*
 * Decodes camera preview frames on the thread whose looper runs this handler. Each "decode"
 * message carries a YUV frame, with its width in arg1 and its height in arg2. The frame is rotated
 * a quarter turn clockwise, tried with the ZXing MultiFormatReader, and, only if that finds
 * nothing, scanned by ZBar inside the framing rectangle. The outcome goes to the activity's
 * handler as "decode_succeeded" or "decode_failed". Message ids are looked up by name through Res
 * on every message.
 */
package com.lorretec.easymi.was.plugin.barcode.decoding;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorretec.common.res.Res;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.easymi.was.plugin.barcode.camera.CameraManager;
import com.lorretec.easymi.was.plugin.barcode.camera.PlanarYUVLuminanceSource;

import java.util.Hashtable;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

final class DecodeHandler extends Handler {

	private static final String TAG = DecodeHandler.class.getSimpleName();
	private final CaptureActivity activity;
	private final MultiFormatReader multiFormatReader;
	private final ImageScanner mImageScanner;

	/**
	 * Both decoders are built once and reused for every frame. ZBar is set to scan every third
	 * column and every third row, and the hints are given to the reader only here.
	 */
	DecodeHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
	      mImageScanner = new ImageScanner();
	      mImageScanner.setConfig(0, Config.X_DENSITY, 3);
	      mImageScanner.setConfig(0, Config.Y_DENSITY, 3);

		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == Res.getInstance().getID("decode")) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == Res.getInstance().getID("quit")) {
			// Stops the looper, so no frame queued after this is decoded.
			Looper.myLooper().quit();
		}
	}

	/**
	 * Decode the data within the viewfinder rectangle, and time how long it
	 * took. For efficiency, reuse the same reader objects from one decode to
	 * the next.
	 * 
	 * @param data
	 *            The YUV preview frame.
	 * @param width
	 *            The width of the preview frame.
	 * @param height
	 *            The height of the preview frame.
	 */
	private void decode(byte[] data, int width, int height) {
		long start = System.currentTimeMillis();
		Result rawResult = null;
		
		// Only the first width*height bytes, the luminance plane, are rotated, and the rest of the
		// copy stays zero. Pixel (x, y) moves to row x, column height-1-y. For example, with width
		// 4 and height 3, pixel (1, 0) lands at index 1*3+3-0-1 = 5, which is row 1, column 2.
		byte[] btRotate = new byte[data.length];
	    for (int y = 0; y < height; y++) {
	      for (int x = 0; x < width; x++)
	          btRotate[x * height + height - y - 1] = data[x + y * width];
	      }
		// Width and height are swapped because the buffer is now rotated.
		PlanarYUVLuminanceSource source = CameraManager.get()
				.buildLuminanceSource(btRotate, height, width);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		try {
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (ReaderException re) {
			// continue
		} finally {
			// Clears the reader's state after every attempt, successful or not, so the next frame
			// starts fresh.
			multiFormatReader.reset();
		}
		if (rawResult == null && mImageScanner != null) {
			Rect mCropRect = CameraManager.get().getFramingRectInPreview();
			Log.e(TAG, "zbar: mCropRect.left: " + mCropRect.left
					+ " mCropRect.top: " + mCropRect.top + "  mCropRect.width():" + mCropRect.width() + "" +
							" mCropRect.height():" + mCropRect.height());
			// "Y800" is a single 8-bit grey plane, sized to match the rotated buffer.
			net.sourceforge.zbar.Image mBarcode = new net.sourceforge.zbar.Image(
					height, width, "Y800");
			mBarcode.setData(btRotate);
			mBarcode.setCrop(mCropRect.left, mCropRect.top, mCropRect.width(), mCropRect.height());

			int result = mImageScanner.scanImage(mBarcode);
			String mResult = null;
			Log.d("===", "result = " + result);
			// scanImage returns the number of symbols found; when several are found, the data of
			// the last one wins.
			if (result != 0) {
				SymbolSet syms = mImageScanner.getResults();
				Log.d("===", "size = " + syms.size());
				for (Symbol sym : syms) {
					mResult = sym.getData();
				}
			}

			if(null != mResult) {
					try {
						// Each UTF-8 byte becomes one char, so ASCII text is unchanged. If the
						// conversion throws, the ZBar text is kept as it is.
						mResult = new String(mResult.getBytes("UTF-8"), "ISO-8859-1");
					} catch (Exception e) {
					}
				
				// This result has no raw bytes, points or format, unlike a ZXing result.
				rawResult = new Result(mResult, null, null, null);
				Log.e(TAG, "zbar success");
			}
		}
		if (rawResult != null) {
			long end = System.currentTimeMillis();
			Log.d(TAG, "Found barcode (" + (end - start) + " ms):\n"
					+ rawResult.toString());
			Message message = Message.obtain(activity.getHandler(), Res
					.getInstance().getID("decode_succeeded"), rawResult);
			Bundle bundle = new Bundle();
			// The preview bitmap always comes from the ZXing source, even when ZBar did the
			// decoding.
			bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap());
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message message = Message.obtain(activity.getHandler(), Res
					.getInstance().getID("decode_failed"));
			message.sendToTarget();
		}
	}

}
