package com.elnovex.cache.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;

import com.elnovex.cache.TempCache;
import com.elnovex.utils.latest.Log;

@SuppressLint("WrongCall")
public class FullCache extends AbstractCache {

	private static final int DEFAULT_CANVAS_WIDTH = 768;
	private static final int DEFAULT_CANVAS_HEIGHT = 1024;

	private final Region mPendingDirtyRegion = new Region();

	// 缓冲区画布大小。
	private int mWidth = 0;

	private int mHeight = 0;

	// 整个文件的大小(包括视区外的部分)
	private int mTotalWidth;

	private int mTotalHeight;

	private Bitmap mCacheBitmap;

	private Canvas mCacheCanvas;

	private int mLeft;

	private int mTop;

	private int mTopSaveCount;

	private final Rect mRequestRect = new Rect();

	private final Rect mViewport = new Rect(0, 0, DEFAULT_CANVAS_WIDTH,
			DEFAULT_CANVAS_HEIGHT);

	private final Rect mIntersectRect = new Rect();

	private final Paint mPaint = new Paint();

	private TempCache mTempCache;

	public FullCache() {
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		mTempCache = TempCache.getTempCache();
	}

	@Override
	public void setCanvasSize(int canvasWidth, int canvasHeight) {
		mTempCache.resetFlag();
		if (canvasWidth < 1 || canvasHeight < 1) {
			return;
		}

		mWidth = Math.max(mWidth, canvasWidth);
		mHeight = Math.max(mHeight, canvasHeight);

		if (mCacheBitmap != null) {
			mCacheCanvas = null;
			mCacheBitmap.recycle();
			mCacheBitmap = null;
		}

		// Growth keeps the largest size ever requested, then caps it at mMaxSize, so the buffer
		// may be smaller than the document.
		if (mWidth > mMaxSize) {
			mWidth = mMaxSize;
		}

		if (mHeight > mMaxSize) {
			mHeight = mMaxSize;
		}

		// Total size stays uncapped; only the buffer is limited.
		mTotalWidth = canvasWidth;
		mTotalHeight = canvasHeight;

		mViewport.right = mViewport.left + mWidth;
		mViewport.bottom = mViewport.top + mHeight;

		clear();
	}

	@Override
	public void clear() {
		// Zero size means not yet sized or a failed allocation, so nothing is cached.
		if (mWidth == 0 || mHeight == 0) {
			return;
		}

		if (mCacheBitmap != null && (mCacheBitmap.getWidth() != mWidth || mCacheBitmap.getHeight() != mHeight)) {
			mCacheBitmap.recycle();
			mCacheBitmap = null;
		}

		if (mCacheBitmap == null) {
			try {
			mCacheBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError ee) {
				ee.printStackTrace();
				// Zeroing the size makes later clear() calls skip until the next setCanvasSize.
				mHeight = 0;
				mWidth = 0;
			}
		}

		if (mCacheBitmap != null) {
			if (mCacheCanvas == null) {
				mCacheCanvas = new Canvas(mCacheBitmap);
				// The base save count lets getCacheCanvas undo any clip or matrix left by an
				// earlier paint.
				mTopSaveCount = mCacheCanvas.save();
			} else {
				mCacheCanvas.restoreToCount(mTopSaveCount);
				clearCanvas();
				mTopSaveCount = mCacheCanvas.save();
			}
			// A fresh or cleared buffer must be fully repainted.
			invalidate();
		}
	}

	private void clearCanvas() {
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mCacheCanvas.drawPaint(paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}

	@Override
	public void invalidate(RectF rectF) {
		Log.print("refresh", "FullCache onInvalidate(): rectF=" + (rectF == null ? rectF : rectF.toString()));
		if (rectF == null) {
			invalidate();
		} else {
			Rect rect = new Rect();
			rectF.roundOut(rect);
			invalidate(rect);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		canvas.getClipBounds(mRequestRect);

		// Clip bounds are trimmed to the viewport; calcCacheRect later reads this trimmed rect.
		if (!mRequestRect.intersect(mViewport)) {
			return;
		}

		if (updateBitmap()) {
			Log.print("cachedraw", "fullcache draw cacheBitmap");
			canvas.drawBitmap(mCacheBitmap, mLeft, mTop, null);
		} else {
			Log.print("cachedraw", "fullcache draw RendererTree");
			canvas.save();
			Matrix matrix = new Matrix();
			mTransfrom.getViewTransform(matrix);
			canvas.concat(matrix);
			mCallback.onDraw(canvas);
			canvas.restore();
		}
	}

	@Override
	public void dispose() {
		mCacheCanvas = null;
		if (mCacheBitmap != null) {
			mCacheBitmap.recycle();
			mCacheBitmap = null;
		}
		mTempCache.dispose();
		// The shared TempCache is emptied for every user, and this instance must not be used
		// afterwards.
		mTempCache = null;
	}

	private void invalidate() {
		invalidate((Rect) null);
	}

	private void invalidate(Rect dirty) {
		synchronized (mPendingDirtyRegion) {
			if (dirty == null) {
				// A full-range region marks everything dirty.
				mPendingDirtyRegion.set(Integer.MIN_VALUE / 2, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
			} else {
				mPendingDirtyRegion.union(dirty);
			}
			if(mCallback != null){
				RectF rect = new RectF(mPendingDirtyRegion.getBounds());
				Log.print("refresh", "FullCache invalidate rectf = "+rect.toString());
				mCallback.onInvalidate(rect);
			}
		}
	}

	/**
	 * Maps each buffer rect through the doc transform before adding it to the pending region; no
	 * callback is fired here.
	 */
	private void invalidateScreen(Region region) {
		RectF rectF = new RectF();
		Rect rect = new Rect();
		Matrix matrix = new Matrix();
		mTransfrom.getDocTransform(matrix);
		RegionIterator itr = new RegionIterator(region);
		synchronized (mPendingDirtyRegion) {
			while (itr.next(rect)) {
				rectF.set(rect);
				matrix.mapRect(rectF);
				rectF.roundOut(rect);
				mPendingDirtyRegion.op(rect, Region.Op.UNION);
			}
		}
	}

	private Canvas getCacheCanvas() {
		Canvas cacheCanvas = mCacheCanvas;
		cacheCanvas.restoreToCount(mTopSaveCount);
		mTopSaveCount = cacheCanvas.save();
		return cacheCanvas;
	}

	private boolean calcCacheRect() {
		
		Log.print("test","calcCacheRect() mWidth = "+mWidth+",mHeight = "+mHeight+", mRequestRect = "+ mRequestRect.toString());
		
		// Half the spare space becomes margin around the request, e.g. buffer 1024 and request 768
		// give 128 on each side.
		int gapWidth = (mWidth - mRequestRect.width()) / 2;
		int gapHeight = (mHeight - mRequestRect.height()) / 2;

		// Negative gap means the request exceeds the buffer, so the caller falls back to direct
		// drawing.
		if (gapWidth < 0 || gapHeight < 0) {
			return false;
		}

		int left = mLeft;
		// Move only when the request leaves the buffer, placing it a gap away from the exposed
		// edge.
		if (mLeft > mRequestRect.left) {
			left = Math.max(0, mRequestRect.left - gapWidth);
		} else if (mLeft + mWidth < mRequestRect.right) {
			left = Math.min(mTotalWidth, mRequestRect.right -  mWidth + gapWidth);
		}

		int top = mTop;
		if (mTop > mRequestRect.top) {
			top = Math.max(0, mRequestRect.top - gapHeight);
		} else if (mTop + mHeight < mRequestRect.bottom) {
			top = Math.min(mTotalHeight, mRequestRect.bottom -  mHeight + gapHeight);
		}
		boolean invalidateAll = false;
		if ((left != mLeft || top != mTop)) {
			mIntersectRect.set(left, top, left + mWidth, top + mHeight);
			// On overlap the old pixels are shifted through the temp bitmap rather than repainted,
			// because source and target share one bitmap.
			if (mIntersectRect.intersect(mLeft, mTop, mLeft + mWidth, mTop + mHeight)) {
				Canvas tmpCanvas = mTempCache.prepareTempBitmap(mWidth, mHeight);
				if (tmpCanvas != null) {
					tmpCanvas.save();
					tmpCanvas.translate(mLeft - left, mTop - top);
					tmpCanvas.drawBitmap(mCacheBitmap, 0, 0, mPaint);
					tmpCanvas.restore();
					Canvas cacheCanvas = getCacheCanvas();
					// Clip to where old content lands; with SRC mode the rest of the buffer is
					// left as is.
					cacheCanvas.clipRect(mLeft - left, mTop - top, mLeft - left + mWidth, mTop - top + mHeight);
					cacheCanvas.drawBitmap(mTempCache.getTempBitmap(), 0, 0, mPaint);
					Region region = new Region(left, top, left + mWidth, top + mHeight);
					// Only the newly exposed strip still needs painting.
					region.op(mIntersectRect, Region.Op.DIFFERENCE);
					invalidateScreen(region);
				} else {
					invalidateAll = true;
				}
			} else {
				invalidateAll = true;
			}

			if (invalidateAll) {
				invalidate();
			}

			// The origin is updated only after the old content has been copied using the previous
			// offsets.
			mLeft = left;
			mTop = top;
		}
		return true;
	}

	private boolean updateBitmap() {
		if (!calcCacheRect()) {
			return false;
		}

		Canvas cacheCanvas = getCacheCanvas();
		Matrix matrix = new Matrix();
		mTransfrom.getViewTransform(matrix);
		// Document coordinates are shifted so the buffer origin (mLeft, mTop) maps to pixel 0,0.
		matrix.postTranslate(-mLeft, -mTop);
		cacheCanvas.concat(matrix);
		paint(cacheCanvas);
		return true;
	}

	private void paint(Canvas cacheCanvas) {
		Path boundary = new Path();
		synchronized (mPendingDirtyRegion) {
			boundary = mPendingDirtyRegion.getBoundaryPath();
			Log.print("test", " bound = "+mPendingDirtyRegion.getBounds());
			// The pending region is taken and emptied under the lock, so invalidations that arrive
			// during painting wait for the next pass.
			mPendingDirtyRegion.setEmpty();
		}
		if (!boundary.isEmpty()) {
			cacheCanvas.save();
			cacheCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			cacheCanvas.clipPath(boundary);
			Log.print("clear", "FullCache clear");
			// The dirty area is cleared to transparent before redrawing, so stale strokes do not
			// remain.
			cacheCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
			mCallback.onDraw(cacheCanvas);
		}
	}
	
	@Override
	public void setViewport(Rect viewport){
		mViewport.set(viewport);
	}

}
