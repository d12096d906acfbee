/*
 * Forwards every UI callback to an ordered list of child UIs, so one object can stand for many.
 * Lifecycle, layout, viewport and attribute calls reach every child in list order. Touch, hover
 * and key events go to children in order until one returns true. When a ShapeUI or SpanTextUI
 * consumes a touch, every child of the other of those two types gets endEdit.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;

import java.util.ArrayList;
import java.util.List;

public class CompositeUI extends UI.AbstractUI {

	/**
	 * List order is input priority, because the first child to return true ends dispatch.
	 */
	List<UI> mUIs = new ArrayList<UI>();

	public void addUI(UI ui) {
		mUIs.add(ui);
	}

	@Override
	public void dispose() {
		for (UI ui : mUIs) {
			ui.dispose();
		}
		// Children are disposed first and then forgotten, so the composite ends with no children.
		mUIs.clear();
	}
	
	@Override
	public void endEdit() {
		for (UI ui : mUIs) {
			ui.endEdit();
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getUI(Class<T> clazz) {
		for (UI ui : mUIs) {
			if(clazz.isInstance(ui)) {
				return (T) ui;
			}
		}
		return null;
	}

	@Override
	public void onAttributeValueChanged(String attr, Object oVal, Object nVal) {
		for (UI ui : mUIs) {
			ui.onAttributeValueChanged(attr, oVal, nVal);
		}
	}

	@Override
	public boolean onHover(View view, MotionEvent event) {
		for (UI ui : mUIs) {
			if(ui.onHover(view, event)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onKey(View view, int key, KeyEvent event) {
		for (UI ui : mUIs) {
			if(ui.onKey(view, key, event)) {
				return true;
			}
		}
		return false;
	}

	@SuppressLint("WrongCall")
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (UI ui : mUIs) {
			ui.onLayout(changed, left, top, right, bottom);
		}
	}

	@Override
	public void onLoad(InkView view) {
		// The composite is loaded before its children, and on unload the children go first.
		super.onLoad(view);
		for (UI ui : mUIs) {
			ui.onLoad(view);
		}
	}
	
	@SuppressLint("WrongCall")
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (UI ui : mUIs) {
			ui.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		for (UI ui : mUIs) {
			if(ui.onTouch(view, event)) {
				if(ui instanceof ShapeUI || ui instanceof SpanTextUI)   
					cancleEditStatu(ui);
				return true;
			}
		}
		return false;
	}

	@Override
	public void onUnload() {
		for (UI ui : mUIs) {
			ui.onUnload();
		}
		super.onUnload();
	}

	@Override
	public void onViewPortChanged(Rect oViewPort, Rect nViewPort) {
		for (UI ui : mUIs) {
			ui.onViewPortChanged(oViewPort, nViewPort);
		}
	}

	@Override
	public void onViewSizeChanged(int w, int h) {
		for (UI ui : mUIs) {
			ui.onViewSizeChanged(w, h);
		}
	}

	public void removeUI(Class<?> clazz) {
		for (UI ui : mUIs) {
			if(clazz.isInstance(ui)) {
				// Only the first match is removed. The break is needed because the list was
				// changed while being iterated, and continuing the loop would fail.
				mUIs.remove(ui);
				break;
			}
		}
	}

	/**
	 * Inserts ui just before the first child that is an instance of clazz, so ui receives input
	 * ahead of it. With no match, ui is appended. For example, [A, B, C] with B matching becomes
	 * [A, ui, B, C].
	 */
	public void statckUI(Class<?> clazz, UI ui) {
		int idx = 0;
		for (; idx < mUIs.size(); idx++) {
			if(clazz.isInstance(mUIs.get(idx))) {
				break;
			}
		}
		mUIs.add(idx, ui);
	}
	
	private void cancleEditStatu(UI nui){
		if(nui instanceof ShapeUI){
			for (UI ui : mUIs) {
				if(nui != ui){
					if(ui instanceof SpanTextUI)
						ui.endEdit();
				}
			}
		}
		else if(nui instanceof SpanTextUI){
			for (UI ui : mUIs) {
				if(nui != ui){
					if(ui instanceof ShapeUI)
						ui.endEdit();
				}
			}
		}
	}
}
