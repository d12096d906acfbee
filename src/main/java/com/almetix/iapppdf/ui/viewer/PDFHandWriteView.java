/*
 * Wraps the handwriting base view for PDF annotation. Thin methods forward erase, undo, redo,
 * clear and pen changes to the base class, while pen width, color and type are read back from the
 * "pen_info" SharedPreferences under three configurable key names. init runs from both
 * constructors, after the field initializers have set the default key names. It builds the
 * signature settings object with the key names current at that moment.
 */
package com.almetix.iapppdf.ui.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;

import com.almetix.kinggridsign.AlmeTixView;
import com.almetix.signature.AlmetixSignConfig;

public class PDFHandWriteView extends AlmeTixView {

	/**
	 * Pen style codes passed to setPenType; TYPE_BALLPEN is also the fallback when no style is
	 * stored.
	 */
	public static final int TYPE_BALLPEN = 0;			/** 圆珠笔 */
	public static final int TYPE_BRUSHPEN = 1;			/** 毛笔 */
	public static final int TYPE_PENCIL = 2;				/** 铅笔 */
	public static final int TYPE_WATERPEN = 3;			/** 水笔 */
	
	private static final String controllerTag = "PDFHandwritingController";
	private Context context;											
	/**
	 * Mirrors the mode last passed to setErasureMode so that getEarseState can report it.
	 */
	private boolean erasing;																				/** 橡皮擦模式 */
	private AlmetixSignConfig signConfig; 															/**	签批设置 */
	private String penMaxSizeKey = "penMaxSize";                        // 笔最大线宽SharedPreferences 的key
	private String penColorKey = "penColor";										// 笔颜色SharedPreferences 的key
	private String penTypeKey = "penType";   												// 笔样式SharedPreferences的key
	
	/**
	 * 设置画笔信息
	 * @param penSize
	 * @param color
	 * @param type
	 */
	public void setPenInfo(float penSize, int color, int type) {
		setPenColor(color);
		setPenSize(penSize);
		setPenType(type);
	}
	
	/**
	 * 开启橡皮擦模式
	 */
	public void doEarseHandwriteInfo() {
		erasing = true;
		setErasureMode(erasing);
	}
	
	/**
	 * 取消橡皮擦功能
	 */
	public void cancelEarseHandwriteInfo() {
		erasing = false;
		setErasureMode(erasing);
	}
	
	/**
	 * 当前是否为橡皮擦模式
	 * @return	正在橡皮擦状态时返回true
	 */
	public boolean getEarseState() {
		return erasing;
	}
	
	/**
	 * 撤销操作
	 */
	public void doUndoHandwriteInfo() {
		undo();
	}
	
	/**
	 * 判断是否可以保存
	 * @return 有手写内容时返回true
	 */
	public boolean canSave() {
		return !isEmpty();
	}
	
	/**
	 * 重做操作
	 */
	public void doRedoHandwriteInfo() {
		redo();
	}
	
	/**
	 * 显示手写输入中的设置Dialog
	 */
	public void doSettingHandwriteInfo() {
		// 显示签批设置
		signConfig.showSettingWindow(-2, -2);
	}
	
	/**
	 * 设置笔类别，笔宽度，笔颜色设置key对应的值，在XML中读取设置
	 * @param penTypeKey
	 * @param penMaxSizeKey
	 * @param penColorKey
	 */
	public void setPenSettingInfoName(String penTypeKey, String penMaxSizeKey, String penColorKey) {
		// Only resetPenSetting and the three getters see the new names; signConfig keeps the names
		// it was given in init.
		this.penTypeKey = penTypeKey;
		this.penMaxSizeKey = penMaxSizeKey;
		this.penColorKey = penColorKey;
	}
	
	/**
	 * 清除手写信息
	 */
	public void doClearHandwriteInfo() {
		clear();
	}
	
	/**
	 * 重置画笔属性(画笔宽度,色值等等信息)
	 */
	public void resetPenSetting() {
		// These defaults apply only when signConfig is null; otherwise all three values come from
		// signConfig under the current key names.
		float penMaxSize = 31.949999f;
		int penColor = Color.BLACK;
		int penType = 0;
		if (signConfig != null) {
			penMaxSize = signConfig.getPenMaxSizeFromXML(penMaxSizeKey);
			penColor = signConfig.getPenColorFromXML(penColorKey);
			penType = signConfig.getPenTypeFromXML(penTypeKey);
		}
		
		setPenInfo(penMaxSize, penColor, penType);
	}
	
	/**
	 * Falls back to 10 when nothing is stored and also when the stored width is below 2, so a
	 * stored 1.5 becomes 10.
	 */
	protected float getPenWidth(){
		SharedPreferences sharedPreferences = context.getSharedPreferences("pen_info", Context.MODE_PRIVATE);
		float penWidth = sharedPreferences.getFloat(penMaxSizeKey, 10);
		if(penWidth < 2){
			penWidth = 10;
		}
		return  penWidth;
	}
	@Override
	public int getPenColor() {
		// A stored 0 is a fully transparent color, so it is replaced by black just like a missing
		// value.
		SharedPreferences sharedPreferences = context.getSharedPreferences("pen_info", Context.MODE_PRIVATE);
		int penColor = sharedPreferences.getInt(penColorKey,Color.BLACK);
		if(penColor == 0){
			penColor =  Color.BLACK;
		}
		return penColor;
	}
	
	

	public PDFHandWriteView(Context context) {
		super(context);
		init(context);
	}

	public PDFHandWriteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setCopyRight(Activity activity, String softid){
		// Passes the activity, the softid and the current IAppPDFActivity.userName, as the
		// displayed user text, to the base authorization.
		setAuthorization(activity, this.context, softid, "1", "",	"用户名："+IAppPDFActivity.userName);
	}

	@Override
	public int getPenType(){
		SharedPreferences sharedPreferences = context.getSharedPreferences("pen_info", Context.MODE_PRIVATE);
		// Since TYPE_BALLPEN is 0, a stored value comes back unchanged and a missing key yields
		// TYPE_BALLPEN.
		int penType = sharedPreferences.getInt(penTypeKey,PDFHandWriteView.TYPE_BALLPEN);
		if(penType == 0){
			penType =  PDFHandWriteView.TYPE_BALLPEN;
		}
		return penType;
	}
	private void init(Context context) {
		this.context = context;

		signConfig = new AlmetixSignConfig(this.context, this, penMaxSizeKey, penColorKey,penTypeKey, -2, -2);
	}
	
}
