/*
 * Process-wide entry point for opening pop dialog pages. init supplies the launching context and a
 * fresh map from id to page; pushes made before init are dropped. The first push launches
 * PopDialogControler, which registers itself through setController and pulls that first page by
 * id. Later pushes and all stack calls are forwarded to the registered controller. The layout set
 * by setDailogLayout travels to the controller as intent extras, and release clears the map and
 * controller when the activity is destroyed.
 */
package com.lorretec.eweixin.portalUIPad.setting.popdialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class PopDialogManager {

	private static final String TAG = "PopDialogManager";
	private static PopDialogManager mPopDialogManager;


	private Map<String, BasePopDialog> itemMap = null;
	private int width = ViewGroup.LayoutParams.MATCH_PARENT;
	private int height = ViewGroup.LayoutParams.MATCH_PARENT;
	private int anchorX = -1;
	private int anchorY = -1;
	private Alignment alignment = Alignment.CENTER;
	public static final int DIALOG_WIDTH = 900;
	public static final int DIALOG_HEIGHT = 1000;
	public static final int DEFAULT_WIDTH_HEIGHT = 300;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	private Context context;
	private PopDialogControler controler;



	public enum Alignment{
		CENTER,

		LEFT,

		RIGHT,

		TOP,

		BOTTOM,

		LEFT_TOP,

		LEFT_BOTTOM,

		RIGHT_TOP,

		RIGHT_BOTTOM;
	}

	public static PopDialogManager getInstance(){

		// Created lazily; the lock is entered only while the instance is still null.
		if(mPopDialogManager == null){
			synchronized (PopDialogManager.class) {
				if(mPopDialogManager == null){
					mPopDialogManager = new PopDialogManager();
				}
			}

		}
		return mPopDialogManager;
	}



	public void setController(PopDialogControler controler){
		this.controler = controler;
		Log.e(TAG , "setController");
	}

	public PopDialogManager setDailogLayout(int anchorX,int anchorY,int width,int height){
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.width = width;
		this.height = height;
		return this;
	}

	/**
	 * Choosing an alignment resets both anchors to -1, so the controller uses gravity instead of
	 * margins.
	 */
	public PopDialogManager setDailogLayout(Alignment alignment ,int width,int height){
		this.alignment = alignment;
		this.anchorX = -1;
		this.anchorY = -1;
		this.width = width;
		this.height = height;
		return this;
	}

	public PopDialogManager init(Context context){
		this.context = context;
		this.itemMap = new HashMap<String, BasePopDialog>();
		return this;
	}

	public void show(){
		show(alignment,anchorX,anchorY,width,height);
	}

	public void show(Alignment alignment ,int anchorX ,int anchorY ,int width,int height){
		Intent intent = new Intent(context,PopDialogControler.class);
		intent.putExtra("alignment", alignment);
		Log.e(TAG , "x -- " + width + "y -- " + height);
		intent.putExtra("anchorX", anchorX);
		intent.putExtra("anchorY", anchorY);
		// MATCH_PARENT is -1, so with the default size no extras are sent and the controller falls
		// back to WRAP_CONTENT for the container.
		if(width != -1 && height != -1){
			intent.putExtra("width", width);
			intent.putExtra("height", height);
		}
		// When reached from push, the map holds exactly one entry, so the first key is that page's
		// id.
		String firstId = itemMap.keySet().iterator().next();
		intent.putExtra("firstID", firstId);
		context.startActivity(intent);
	}

	public BasePopDialog getItem(String id){
		if(itemMap != null){
			Log.i(TAG, " getItem -- " + id);
			return itemMap.get(id);
		}
		return null;
	}

	public void clearItem(){
		if(itemMap != null){
			itemMap.clear();
		}
	}

	public void removeItem(String id){
		if(itemMap != null){
			itemMap.remove(id);
		}
	}

	public void release(){
		clearItem();
		controler = null;
	}

	public void push(BasePopDialog dialog){
		if(itemMap == null){
			return;
		}
		// A page whose id is already in the map is ignored, so each id sits on the stack at most
		// once.
		if(itemMap.containsKey(dialog.getItemId())){
			Log.e(TAG, "push _return");
			return;
		}
		itemMap.put(dialog.getItemId(), dialog);
		// Only the first page starts the activity. On first use the controller is still null, so
		// that page reaches the stack through the controller's init rather than through the call
		// below.
		if(itemMap.size() == 1){
			show();
		}
		if(controler != null){
			Log.i(TAG, " push -- "  + dialog.getItemId());
			controler.push(dialog);
		}
	}

	public void back(){
		if(controler != null){
			Log.i(TAG, " back -- " );
			controler.back();
		}
	}

	public void popTo(BasePopDialog dialog){
		if(controler != null){
			Log.i(TAG, " popTo -- " + dialog.getItemId());
			controler.popTo(dialog);
		}
	}

	public void popTo(String id){
		if(controler != null){
			popTo(getItem(id));
		}
	}

	public void popToRoot(){
		if(controler != null){
			Log.i(TAG, " popToRoot -- ");
			controler.popToRoot();
		}
	}

	public void close(){
		if(controler != null){
			Log.i(TAG, " close -- ");
			controler.close();
		}
	}




}
