package com.elnovex.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import java.lang.ref.SoftReference;

/**
 * Process-wide scratch bitmap shared by all caches; held through soft references so the system may
 * reclaim it under memory pressure.
 */
public final class TempCache {
	private static final String TAG = "TempCache";
	private static TempCache gInstance;
	private int mWidth,mHeight;
	private SoftReference<Bitmap> mTmpBitmap;
	private SoftReference<Canvas> mTmpCanvas;
	private boolean mPrepareTempBitmapFailed;
	public static TempCache getTempCache(){
		if(gInstance==null){
			gInstance=new TempCache();
		}
		return gInstance;
	}
	public Canvas prepareTempBitmap(int width, int height) {
		Canvas tmpCanvas = null;
		// Reuse only when the held bitmap covers the request; a larger request always allocates
		// anew.
		if(mTmpCanvas != null && mWidth >= width && mHeight >= height){
			tmpCanvas = mTmpCanvas.get();
		}
		// After one allocation failure no retry is made until resetFlag(), and callers get null.
		if (tmpCanvas == null && !mPrepareTempBitmapFailed) {
			try {
				Log.v("Cache", "create new bitmap " + width + " * " + height);
				Bitmap tmpBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				tmpCanvas = new Canvas(tmpBitmap);
				mTmpBitmap = new SoftReference<Bitmap>(tmpBitmap);
				mTmpCanvas = new SoftReference<Canvas>(tmpCanvas);
				mWidth = width;
				mHeight = height;
 			} catch (java.lang.OutOfMemoryError e) {
				e.printStackTrace();
				mPrepareTempBitmapFailed = true;
			}
		}
		return tmpCanvas;
	}

	public Bitmap getTempBitmap() {
		if (mTmpBitmap != null) {
			return mTmpBitmap.get();
		}
		return null;
	}
	/**
	 * Re-arms allocation after an earlier OutOfMemoryError.
	 */
	public void resetFlag(){
		mPrepareTempBitmapFailed=false;
	}
	public void dispose(){
		mTmpCanvas = null;
		mTmpBitmap = null;
	}
}
