/*
 * Drawable that strokes a path after running it through a chain of matrices, or strokes its bounds
 * rectangle when no path is set. A setShape variant records the original path with its original
 * left, top, width and height. setPosition, setShapeBounds and setTransform then rebuild mPath
 * from that path and set the drawable bounds padded by stroke width plus one. mLeft and mTop hold
 * the offset from the original top-left and are shared by all three, which also dereference
 * mOrigShape, so a non-null shape must be set first.
 */
package com.elnovex.widget.ui.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.FloatMath;

import com.elnovex.eink.util.g;

public class ShapeCanvasPainter extends Drawable{
	private Matrix mViewMatrix = new Matrix();
	private Matrix mOrginMatrix = new Matrix();
	private float mOrigLeft;
	private float mOrigTop;
	private Path mOrigShape;
	private Path mPath = new Path();
	
	private float mOrigWidth;
	private float mOrigHeight;
	
	private float mLeft;
	private float mTop;
	private float mWidth;
	private float mHeight;
	
	private int mIntrinsicWidth;
	private int mIntrinsicHeight;
	private int mColor = Color.GRAY;
	private float mStrokeWidth = 2;
	private RectF mTmpRectF = new RectF();
	private Rect mTmpRect = new Rect();
	private Matrix mTmpMatrix = new Matrix();
	private float[] mTmpPoint = new float[2];
	private Matrix mTotalMatrix = new Matrix();
	private PointF mSouthWestPoint = new PointF();
	private Paint mPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
	
	public ShapeCanvasPainter(){
		mPaint.setStyle( Paint.Style.STROKE );
		mPaint.setStrokeJoin( Paint.Join.ROUND );
		mPaint.setStrokeCap( Paint.Cap.ROUND );
		mPaint.setColor( mColor );
		mPaint.setStrokeWidth( mStrokeWidth );
	}
	@Override
	public void draw(Canvas canvas) {
		if( mOrigShape != null ){
			canvas.save();
			canvas.drawPath( mPath, mPaint );
			canvas.restore();
		}else{
			canvas.drawRect( getBounds(), mPaint );
		}
	}
	public int getColor(){
		return mColor;
	}
	@Override
	public int getIntrinsicHeight() {
		return mIntrinsicHeight;
	}
	@Override
	public int getIntrinsicWidth() {
		return mIntrinsicWidth;
	}
	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
	public Paint getPaint(){
		return mPaint;
	}
	public void getShapeBounds( RectF src){
		float left = mLeft + mOrigLeft;
		float top = mTop + mOrigTop;
		src.set(left,
				top, 
				left + mWidth,
				top + mHeight);
	}
	public PointF getSouthWestPointF(){
		return mSouthWestPoint;
	}
	public float getStrokeWidth(){
		return mStrokeWidth;
	}
	public void mapPoint( PointF point ){
		g.a(mTotalMatrix, point, point);
	}
	@Override
	public void setAlpha(int alpha) {
		mPaint.setAlpha( alpha );
	}
	public void setColor( int color ){
		mColor = color;
		mPaint.setColor( color );
	}
	@Override
	public void setColorFilter(ColorFilter cf) {
		mPaint.setColorFilter( cf );
	}
	public void setIntrinsicHeight( int height ){
		mIntrinsicHeight = height;
	}
	public void setIntrinsicWidth( int width ){
		mIntrinsicWidth = width;
	}
	public void setPosition(float left, float top ) {
		/*
		 *   only move when the shift reaches the minimum distance, to avoid needless redraws
		 */
		float oldLeft = mLeft;
		float oldTop = mTop;
		// The offset is measured from the original top-left, and nothing happens unless it moved
		// by at least MIN_MOVE_DISTANCE on an axis; with mOrigLeft 10, left 10.5 and mLeft 0, dx
		// is 0.5, so the call returns if y moved as little.
		float dx = left - mOrigLeft;
		float dy = top - mOrigTop;
		if ( !( Math.abs( dx - oldLeft ) >= MIN_MOVE_DISTANCE || Math.abs( dy - oldTop ) >= MIN_MOVE_DISTANCE ) ) return;
		invalidateSelf();
		Matrix m = mTmpMatrix;
		// The offset is applied in shape coordinates first, then mOrginMatrix, then mViewMatrix.
		m.setTranslate( dx, dy );
		m.postConcat( mOrginMatrix );
		m.postConcat( mViewMatrix );

		mOrigShape.transform( m, mPath );
		mLeft = dx;
		mTop = dy;
		Rect rect = mTmpRect;
		// The bounds keep their current size and are only moved, to the view-mapped new corner
		// minus the padding; with stroke width 2 and a mapped corner of (100,50), the bounds start
		// at (97,47).
		copyBounds(rect);
		float radiusOffset = mStrokeWidth + 1;
		/*
		 *   Optimize the redraw area
		 */
		float[] tmpPoint = mTmpPoint;
		tmpPoint[0] = left;
		tmpPoint[1] = top;
		mViewMatrix.mapPoints(tmpPoint);
		float x = tmpPoint[0] - radiusOffset; 
		float y = tmpPoint[1] - radiusOffset; 
		rect.offsetTo((int) x, (int) y);
		super.setBounds( rect );
		invalidateSelf();
	}
	public void setShape( Path path ){
		if (path != null) {
			path.computeBounds( mTmpRectF, true );
			setShape( path, mTmpRectF );
		} else {
			mOrigShape = null;
		}
	}
	
	public void setShape(Path path, float left, float top, float width,
			float height) {
		// Only the reference is stored, so later edits to the caller's path show up in the next
		// rebuild. mPath gets a copy drawn with no matrix applied, and mOrginMatrix is reset.
		mOrigShape = path;
		mOrigLeft = left;
		mOrigTop = top;
		mWidth = width;
		mOrigWidth = width;
		mHeight = height;
		mOrigHeight = height;
		mPath.set( mOrigShape );
		mOrginMatrix.reset();
	}
	
	public void setShape(Path path, Matrix matrix) {
		mOrigShape = path;
		// Original bounds are measured before the matrix is applied. The setPosition call with the
		// original corner asks for a zero offset, so it only rebuilds when the stored offset is at
		// least MIN_MOVE_DISTANCE away from zero.
		mOrigShape.computeBounds( mTmpRectF, true );
		mOrigLeft = mTmpRectF.left;
		mOrigTop = mTmpRectF.top;
		mWidth = mTmpRectF.width();
		mOrigWidth = mTmpRectF.width();
		mHeight = mTmpRectF.height();
		mOrigHeight = mTmpRectF.height();
		mOrginMatrix.set(matrix);
		mOrigShape.transform(mOrginMatrix, mPath);
		setPosition(mOrigLeft, mOrigTop);
	}
	
	public void setShape( Path path, RectF rect ) {
		float left = rect.left;
		float top = rect.top;
		float width = rect.width();
		float height = rect.height();
		setShape( path, left , top, width, height );
	}

	public void setShapeBounds( float left, float top, float right, float bottom ){ 
		float width = right - left;
		float height = bottom - top;
		/*
		 *  skip the redraw when neither size nor position changed by the minimum distance
		 */
		float dx = left - mOrigLeft;
		float dy = top - mOrigTop;
		if ( !( Math.abs( width - mWidth ) >= MIN_MOVE_DISTANCE || Math.abs( height - mHeight ) >= MIN_MOVE_DISTANCE
				|| Math.abs( dx - mLeft ) >= MIN_MOVE_DISTANCE || Math.abs( dy - mTop ) >= MIN_MOVE_DISTANCE ) ) return;
		invalidateSelf();
		mWidth = width;
		mHeight = height;
		// Scales about the original top-left by the ratio of new to original size; for example,
		// width 100 against an original 50 gives 2. Unlike setPosition, the offset is added after
		// mOrginMatrix here.
		mTmpMatrix.setScale( width / mOrigWidth, height / mOrigHeight, mOrigLeft, mOrigTop );
		mTmpMatrix.postConcat( mOrginMatrix );
		mTmpMatrix.postTranslate( dx, dy );
		mTmpMatrix.postConcat( mViewMatrix );
		mOrigShape.transform( mTmpMatrix, mPath );
		mLeft = dx;
		mTop = dy;
		// These bounds come from the arguments without passing them through mViewMatrix, padded
		// and widened with floor and ceil; left 10.4 with stroke width 2 gives 7, and right 60.2
		// gives 64.
		float radiusOffset = mStrokeWidth + 1;
		left -= radiusOffset;
		top -= radiusOffset;
		right += radiusOffset;
		bottom += radiusOffset;
		super.setBounds( (int)FloatMath.floor( left ), 
						 (int)FloatMath.floor( top), 
						 (int)FloatMath.ceil( right), 
						 (int)FloatMath.ceil( bottom) );
		invalidateSelf();
	}

	public void setShapeBounds( RectF rectf ){
		float left = rectf.left;
		float top = rectf.top;
		float right = rectf.right;
		float bottom = rectf.bottom;
		setShapeBounds( left, top, right, bottom );
	}
	public void setStrokeWidth( float width ) {
		mStrokeWidth = width;
		// mStrokeWidth keeps the unscaled width while the paint gets it mapped through the view
		// matrix; a view scale of 2 turns 2 into 4.
		width = mViewMatrix.mapRadius( width );
		mPaint.setStrokeWidth( width );
	}

	public void setTransform( Matrix m ){
		setTransform( m, false );
	}

	public void setTransform( Matrix m, boolean preconcat ){
		// mTotalMatrix is built as offset translate, mOrginMatrix, the given matrix, then
		// mViewMatrix; with preconcat, the given matrix is applied before everything else instead.
		// The original bottom-left corner is passed with this matrix to g.a, and mapPoint uses the
		// same matrix until the next call.
		float left = mLeft;
		float top = mTop;
		Matrix mtx = mTotalMatrix;
		PointF swPoint = mSouthWestPoint;
		swPoint.x = mOrigLeft;
		swPoint.y = mOrigTop + mOrigHeight;
		mtx.setTranslate( left, top );
		mtx.postConcat( mOrginMatrix );
		if ( m != null ) {
			if ( !preconcat ) mtx.postConcat( m );
			else mtx.preConcat( m );
		}
		mtx.postConcat( mViewMatrix );
		invalidateSelf();
		mOrigShape.transform( mtx, mPath );
		g.a( mtx, swPoint, swPoint );
		RectF rect = mTmpRectF;
		mPath.computeBounds( rect, true );
		// A negative inset grows the path bounds by stroke width plus one on each side before
		// rounding outward, so the whole stroke falls inside the invalidated area.
		float radiusOffset = -( mStrokeWidth + 1 );
		rect.inset( radiusOffset, radiusOffset );
		rect.roundOut( mTmpRect );
		super.setBounds( mTmpRect );
		invalidateSelf();
	}
	
	public void setViewTransform( Matrix m ){ 
		// A null matrix keeps the current view matrix but still rescales the stroke and rebuilds,
		// and setTransform(null) drops any matrix passed to an earlier setTransform.
		if ( m != null ) mViewMatrix.set( m );
		setStrokeWidth( mStrokeWidth );
		setTransform( null );
	}
	
	static final float MIN_MOVE_DISTANCE = 1.0f;
}
