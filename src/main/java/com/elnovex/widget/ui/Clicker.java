/*
 * Records the bounding box of a pointer path and counts it as a click when both sides stay within
 * the tolerance scaled by density. stratTrace must start each path before trace grows the box.
 * getX and getY return the box center.
 */
package com.elnovex.widget.ui;

import android.graphics.RectF;

public class Clicker {

	private RectF mBound = new RectF();
	private float mTolerate = TOLERATE;
	private float mDensity = 1.0f;

	private final static float TOLERATE = 5.0f;

	public float getX() {
		return mBound.left + mBound.width() / 2.0f;
	}

	public float getY() {
		return mBound.top + mBound.height() / 2.0f;
	}

	public boolean isClick() {
		// For example, with tolerance 5 and density 2, a path spanning 8 by 3 is still a click.
		return (mBound.width() <= mTolerate * mDensity && mBound.height() <= mTolerate * mDensity);
	}

	public void setDensity(float density) {
		mDensity = density;
	}

	public void setTolearte(float tolerate) {
		mTolerate = tolerate;
	}

	public void stratTrace(float x, float y) {
		mBound.left = mBound.right = x;
		mBound.top = mBound.bottom = y;
	}

	public void trace(float x, float y) {
		mBound.left = Math.min(x, mBound.left);
		mBound.right = Math.max(x, mBound.right);
		mBound.top = Math.min(y, mBound.top);
		mBound.bottom = Math.max(y, mBound.bottom);
	}
}
