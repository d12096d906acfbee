/*
 * Integer request codes that identify plugin calls expecting a callback. PluginViewExecutor stores
 * each pending callback under the decimal text of its code, so every code here must stay distinct:
 * two calls sharing a code would make the later callback replace the earlier one.
 */
package com.lorretec.easymi.was.plugin;

/**
 * 插件请求码，对于可能需要回调的功能需要一个唯一的请求码
 */

public class PluginRequestCode {

	/**
	 * 请求码范围 1-99
	 */
	public static final int GET_PIC_FROM_CARERA=1;
	public static final int GET_PIC_FROM_ABLUM=2;
	public static final int GET_VIDEO_FROM_CARERA=3;
	public static final int GET_AUDIO=4;
	public static final int GET_BARCODE=5;
	public static final int GET_LOADURL=6;
	public static final int GET_EKP_AUDIO=7;
    public static final int PLAY_EKP_AUDIO=8;
    public static final int CHOOSE_FILE=9;
    public static final int CHOOSE_PHONE_CONTACTER=10;
    public static final int GET_SIGN_IMAGE =11;
    public static final int EDIT_SIGN_IMAGE =12;
    public static final int SHARE_TO_WX =13;
    public static final int SHOW_PERSONDETAIL_VIEW =14;
    public static final int IM_SEND_P2P=15;
    public static final int OCR_IDCARD =16;
    public static final int OCR_BANKCARD =17;
    public static final int OCR_DriverLicense =18;
    public static final int OCR_VehicleLicense =19;
    public static final int FINGERPRINT_VERIFICATION =20;
    public static final int MAP_NAVIGATION =21;
    public static final int FILE_CHOOSER_RESULT_CODE=22;
    public static final int BAIDU_FACE_RESULT_CODE_REG=23;
    public static final int BAIDU_FACE_RESULT_CODE_CHECK=24;
	public static final int OCR_NUMBER_DISTINGUISH =25;
	public static final int GESTURE_PASSWORD_VERIFICATION=26;
	public static final int IM_SEND_APP = 27;
    /**
     * The sequence has no gaps from 1 to 28; a new code should take the next free number rather
     * than reuse one, since reuse would share a callback slot.
     */
    public static final int GET_ONLINE_WEBVIEW = 28;
	
	/**
	 * 无请求码
	 */
	public static final int NO_REQREST=999;
}
