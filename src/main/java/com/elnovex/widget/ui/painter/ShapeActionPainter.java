/*
 * Paints one shape in one of two modes chosen by setShowType: a stroked copy of a path,
 * re-transformed into mShowPath on each updateDrawable, or a bitmap rendered once from a path and
 * drawn through mShapeMatrix. updateDrawable passes its matrix only to the mode active at that
 * moment, and draw reads the same flag, so the mode should be set before transforms arrive. The
 * bitmap is sized from the rect given to setShowView, so setShowView has to come before
 * prepareShapeBitmap or setShapeBitmap.
 */
package com.elnovex.widget.ui.painter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elnovex.widget.ui.shape.SelectionItem;

public class ShapeActionPainter extends ActionPainter {
	private int mColor = Color.GRAY;
	private float mStrokeWidth = 2;
	private Paint mPaint;
	private Path mOrginPath;
	private Path mShowPath;
	private Bitmap mShapeBitmap;
	private Matrix mShapeMatrix;
	private boolean mIsShowShape ;
	private Rect mShowRect;
	private boolean isBitmapSuccess;
	
	public ShapeActionPainter(){
		mPaint = null;
		mOrginPath = new Path();
		mShowPath = new Path();
		mShapeBitmap = null;
		mShapeMatrix = new Matrix();
		mIsShowShape = false;
		mShowRect = new Rect();
		isBitmapSuccess = false;
		
		mPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		mPaint.setStyle( Paint.Style.STROKE );
		mPaint.setStrokeJoin( Paint.Join.ROUND );
		mPaint.setStrokeCap( Paint.Cap.ROUND );
		mPaint.setColor( mColor );
		mPaint.setStrokeWidth( mStrokeWidth );
	}
	
	public void setShapeRecycle(){
		isBitmapSuccess = false;
		if( mShapeBitmap != null){
			mShapeBitmap.recycle();
			mShapeBitmap = null;
		}
	}
	
	public void setColor( int color ){
		mPaint.setColor( color );
	}
	
	public void setShowView(Rect rect){
		mShowRect.set(rect);
	}
	
	/**
	 * Any earlier bitmap is recycled first. If allocation runs out of memory, the error is caught
	 * and the bitmap stays null. isBitmapSuccess then stays false and the method returns false, so
	 * draw paints nothing in bitmap mode.
	 */
	public boolean prepareShapeBitmap( Path oriPath ){
		if( mShapeBitmap != null){
			mShapeBitmap.recycle();
			mShapeBitmap = null;
		}
		Bitmap bitmap  = null;
		try{
			isBitmapSuccess = false;
			bitmap = Bitmap.createBitmap( mShowRect.width(), mShowRect.height(), Bitmap.Config.ARGB_4444 );
			Canvas canvas = new Canvas( bitmap );
			canvas.drawPath( oriPath, mPaint );
		} catch( OutOfMemoryError err ){
			err.printStackTrace();
			bitmap = null;
		}
		mShapeBitmap = bitmap;
		if( mShapeBitmap != null ) {
			isBitmapSuccess = true;
			return true;
		}
		return false;
	}

	public void setShowType( boolean isShowShape ){
		mIsShowShape = isShowShape;
	}
	
	public void setShape( Path path ){
		isBitmapSuccess = false;
		if(mShapeBitmap != null){
			mShapeBitmap.recycle();
			mShapeBitmap = null;
		}
		mOrginPath.set( path );
		update( false );
	}
	
	public void setShapeBitmap( Path path, boolean isBitmapReady ){
		// When the caller says the bitmap is already built, no new one is rendered and whatever
		// bitmap exists, or none, is kept.
		if( !isBitmapReady ){
			prepareShapeBitmap( path );
		}
		update( false );
	}

	@Override
	public void draw(Canvas canvas) {
		if( mIsShowShape ){
			if( isBitmapSuccess ){
				canvas.drawBitmap(mShapeBitmap, mShapeMatrix, mPaint);
			}
		}else{
			canvas.drawPath( mShowPath, mPaint );
		}
	}
	
	public void setAlpha( int alpha ){
		mPaint.setAlpha( alpha );
	}
	
	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	public void setColorFilter( ColorFilter cf ){
		mPaint.setColorFilter( cf );
	}

	@Override
	protected void updateDrawable(Matrix drawableMatrix) {
		if( mIsShowShape ){
			mShapeMatrix.set(drawableMatrix);
		}else{
			mOrginPath.transform(drawableMatrix, mShowPath);
		}
	}
	
	@Override
	protected void update( boolean dirty ){
		super.update(dirty);
		// Maps the current bounds through the inverse of mViewMatrix and rounds outward; with a
		// view matrix scaling by 2, bounds (0,0,100,100) become (0,0,50,50). Invalidating both
		// before and after setBounds repaints the old area and the new one.
		Rect rect = getBounds();
		Matrix m = new Matrix();
		mViewMatrix.invert(m);
		RectF r = new RectF( rect );
		m.mapRect(r);
		r.roundOut(rect);
		invalidateSelf();
		setBounds(rect);
		invalidateSelf();
	}

	@Override
	public void setActionTransform( SelectionItem selection, Matrix m, boolean preConcat) {
		// The view matrix is appended to the caller's matrix in place, so the caller's Matrix
		// object is already changed when the base class receives it.
		if ( m != null ) m.postConcat(mViewMatrix);
		super.setActionTransform(selection, m, preConcat);
	}
	
}
