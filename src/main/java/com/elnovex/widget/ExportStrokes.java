/*
 * Wraps a Strokes object for export together with a colour (black by default), a width (1 by
 * default) and an optional transform. The renderer is built on demand from StrokesFactory using
 * the current width.
 */
package com.elnovex.widget;

import android.graphics.Color;
import android.graphics.Matrix;

import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesFactory;

public final class ExportStrokes implements ExportData
{
	private final Strokes mData;
	
	private int mColor = Color.BLACK;
	
	private Object mRenderer;
	
	private Matrix mMatrix;
	
	private float mWidth = 1;
	
	public ExportStrokes(Strokes strokes)
	{
		this.mData = strokes;
	}
	
	public int getColor()
	{
		return mColor;
	}
	
	public Object getData()
	{
		return mData;
	}
	
	public Object getRenderer()
	{
		// The renderer is built once and then cached; a later setWidth does not rebuild it unless
		// setRenderer(null) clears it first.
		if(mRenderer == null)
		{
			StrokesFactory factory = StrokesFactory.getInstance();
			factory.setWidth(mWidth);
			mRenderer = factory.getOutline(mData);
		}
		
		return mRenderer;
	}
	
	public Matrix getTransform()
	{
		return mMatrix;
	}
	
	public float getWidth()
	{
		return mWidth;
	}
	
	public void setColor(int c)
	{
		this.mColor = c;
	}
	
	public void setRenderer(Object renderer)
	{
		this.mRenderer = renderer;
	}
	
	public void setTransform(Matrix m)
	{
		this.mMatrix = m;
	}
	
	public void setWidth(float w)
	{
		this.mWidth = w;
	}
}
