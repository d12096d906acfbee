/*
 * Reads p children out of an m root and renders an m root to a Bitmap. setBitmapTransform stores a
 * transform and density in static fields shared by all callers. The next exportBitmap applies them
 * and then resets them to identity and 1 once the bitmap is made, so each setting covers one
 * export.
 */
package com.elnovex.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.elnovex.eink.a_2;
import com.elnovex.eink.b.c;
import com.elnovex.eink.b_2;
import com.elnovex.eink.data.c_2;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.h;
import com.elnovex.eink.data.k;
import com.elnovex.eink.data.m;
import com.elnovex.eink.data.p;
import com.elnovex.epen.Strokes;

import java.util.ArrayList;
import java.util.List;

public class InkUtils {
    private static Matrix viewTransform = new Matrix();
    private static float screenDensity = 1;

	/**
	 * Returns null for a null root; otherwise the points of each p child of root.c(), in child
	 * order. If an exception is thrown it is printed and the points gathered so far are returned.
	 */
	public static List<float[]> allStrokesPoints(m root) {
		List<float[]> items = new ArrayList<float[]>();

		if (root == null) {
			return null;
		}
		try {
			k childes = root.c();
			if (childes != null) {
				if (childes.b() > 0) {
					int count = childes.b();
					g appData;
					p mItem;
					for (int i = 0; i < count; i++) {

						appData = childes.a(i);
						if (appData instanceof p) {
							mItem = (p) appData;

							items.add(mItem.a().getPoints());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return items;
	}

	public static Bitmap exportBitmap(int dstWidth, int dstHeight,
			m rootNode) {
		b_2 exporter = new a_2();
		if (rootNode == null) {
			rootNode = h.c();
		}
		exporter.a(rootNode);
		c export = exporter.b();
		
        // The source rect runs from the origin to the a() and b() values of the root's first
        // child, cast to c_2 and truncated to int.
        int width = (int) ((c_2) rootNode.a()).a();
        int height = (int) ((c_2) rootNode.a()).b();

		Rect mRect = new Rect(0, 0, width, height);
		
		if(viewTransform != null){
	        export.setExportTransform(viewTransform);
	        export.b(screenDensity);
		}
		
		Bitmap bitmap = null;
		try {
			// When both target sizes are given, the export is scaled to them; a -1 in either uses
			// the b(Rect) call instead.
			if (dstWidth != -1 && dstHeight != -1) {
				bitmap = export.a(mRect, dstWidth, dstHeight);
			} else {
				bitmap = export.b(mRect);

			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();

			return null;
		}
		
        setDefaultSetting();
        
		return bitmap;
	}

	

	/**
	 * Same walk as allStrokesPoints, but collects each p child's Strokes object instead of its
	 * points.
	 */
	public static List<Strokes> getStrokes(m root) {
		List<Strokes> items = new ArrayList<Strokes>();

		if (root == null) {
			return null;
		}
		try {
			k childes = root.c();
			if (childes != null) {
				if (childes.b() > 0) {
					int count = childes.b();
					g appData;
					p mItem;
					for (int i = 0; i < count; i++) {

						appData = childes.a(i);
						if (appData instanceof p) {
							mItem = (p) appData;

							items.add(mItem.a());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return items;
	}

	public static void setBitmapTransform(Matrix m, float d) {
		viewTransform.set(m);
		screenDensity = d;
	}
	
	public static void setDefaultSetting(){
		// Matrix.set(null) resets the matrix to identity.
		viewTransform .set(null);
		screenDensity = 1;
	}
}
