/*
 * Keeps copies of a set of elements in mInkEditor and draws them under the view matrix.
 * setElements replaces mInkEditor, applies the stored viewport and paint density, and adds a copy
 * of each element made by f.a. It also keeps one snapshot per element from m(). setActionTransform
 * rebuilds each child's attribute from those snapshots combined with the given matrix, so
 * transforms do not accumulate. setPaintDensity and setSingleViewport only take effect on the next
 * setElements.
 */
package com.elnovex.widget.ui.painter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import com.elnovex.eink.a_2;
import com.elnovex.eink.b_2;
import com.elnovex.eink.c.i;
import com.elnovex.eink.c.z;
import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.m;
import com.elnovex.eink.util.f;
import com.elnovex.widget.ui.shape.AbstractShape;
import com.elnovex.widget.ui.shape.SelectionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SnapshotActionPainter extends ActionPainter {
	private b_2 mInkEditor;
	private e mEditable;
	private g[] mSnapShots;
	private float mPaintDensityTransform = 1.0f;
	private Rect mViewport = new Rect();

	public SnapshotActionPainter() {
		mInkEditor = new a_2();
		mEditable = (e) mInkEditor.a().c();
	}

	private static g[] getChildren(m parent) {
		List<g> children = new ArrayList<g>();
		ListIterator<g> iter = parent.a().a_();
		while (iter.hasNext())
			children.add((g) iter.next());
		return children.toArray(new g[0]);
	}

	private <T> T getOriginAttribute(g element, Class<T> attrClass) {
		if (mSnapShots == null) return null;
		for (int i = 0; i < mSnapShots.length; i++) {
			// Snapshots are matched by equal d() values and null slots are skipped; null comes
			// back when nothing matches or setElements has not run.
			if (mSnapShots[i] != null && mSnapShots[i].d() == element.d()) {
				return mSnapShots[i].b(attrClass);
			}
		}
		return null;
	}

	public void draw(Canvas canvas) {
		canvas.save();
		canvas.concat(mViewMatrix);
		mInkEditor.b().a(canvas);
		canvas.restore();
	}

	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	public void setActionTransform(SelectionItem flag, Matrix m, boolean preConcat) {
		g[] children = getChildren(mInkEditor.a());

		for (int index = 0; index < children.length; index++) {
			g child = children[index];
			z refAttr = getOriginAttribute(child, z.class);
			// Each child starts from its snapshot matrix, or identity if none, so two calls with a
			// 10-unit translate leave it 10 units off, not 20.
			Matrix org = new Matrix();
			if (refAttr != null)
				org.set(refAttr.a());
			if (m != null) {
				if (preConcat)
					org.preConcat(m);
				else
					org.postConcat(m);
			}
			// flag must not be null. For a c child with flag.mPosition 5, the snapshot's i
			// attribute is mapped through m and stored in place of a matrix.
			if ((flag.mPosition == 5) && (child instanceof c)) {
				i rect = getOriginAttribute(child, i.class);
				rect = AbstractShape.mapLayoutRectF(m, rect);
				mEditable.a(new com.elnovex.eink.data.d.a_2(child), rect);
			} else
				mEditable.a(new com.elnovex.eink.data.d.a_2(child), new z(org));
		}
		super.setActionTransform(flag, m, preConcat);
	}

	/**
	 * These are no-ops: transforms reach the elements through setActionTransform, and alpha and
	 * color filters are ignored.
	 */
	protected void updateDrawable(Matrix allMatrix) {
	}

	public void setColorFilter(ColorFilter cf) {
	}

	public void setAlpha(int alpha) {
	}

	public void setElements(g[] children) {
		mInkEditor = new a_2();
		mEditable = (e) mInkEditor.a().c();
		mSnapShots = new g[children.length];
		mInkEditor.b().a(mViewport);
		mInkEditor.b().a(mPaintDensityTransform);
		for (int index = 0; index < children.length; ++index) {
			try {
				g origin = f.a((g) children[index]);
				mEditable.a(new com.elnovex.eink.data.d.a_2(origin));
				mSnapShots[index] = ((com.elnovex.eink.data.d.i) origin).m();
			} catch (Exception ex) {
				// A failed copy leaves that snapshot slot null, which getOriginAttribute skips.
				ex.printStackTrace();
			}
		}
	}

	public void setPaintDensity(float pd) {
		mPaintDensityTransform = pd;
	}

	public void setSingleViewport(Rect rect) {
		if (rect != null)
			mViewport.set(rect);
	}
}
