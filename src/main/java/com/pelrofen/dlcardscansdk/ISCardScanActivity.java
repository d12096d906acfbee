/*
 * An Activity subclass that overrides no methods and only holds public string constants, named as
 * extra keys and orientation values.
 */
package com.pelrofen.dlcardscansdk;

import android.app.Activity;

//-------------------------------------------------------------------------------------------------||
public class ISCardScanActivity extends Activity {
	
	public static final String EXTRA_KEY_APP_KEY              = "EXTRA_KEY_APP_KEY";
	/**
	 * The key text is EXTRA_KEY_RESULT, without the _DATA suffix, so anything reading this extra
	 * must use this exact string.
	 */
	public static final String EXTRA_KEY_RESULT_DATA          = "EXTRA_KEY_RESULT";
	public static final String EXTRA_KEY_RESULT_IMAGE         = "EXTRA_KEY_RESULT_IMAGE";
	public static final String EXTRA_KEY_RESULT_AVATAR        = "EXTRA_KEY_RESULT_AVATAR";
	public static final String EXTRA_KEY_RESULT_NUMBER_IMAGE  = "EXTRA_KEY_RESULT_NUMBER_IMAGE";
	public static final String EXTRA_KEY_RESULT_ERROR_CODE    = "EXTRA_KEY_RESULT_ERROR_CODE";
	public static final String EXTRA_KEY_COLOR_MATCH          = "EXTRA_KEY_COLOR_MATCH";
	public static final String EXTRA_KEY_COLOR_NORMAL         = "EXTRA_KEY_COLOR_NORMAL";
	public static final String EXTRA_KEY_TIPS                 = "EXTRA_KEY_TIPS";
	public static final String EXTRA_KEY_ORIENTATION          = "EXTRA_KEY_ORIENTATION";
	public static final String EXTRA_KEY_IMAGE_FOLDER         = "EXTRA_KEY_IMAGE_FOLDER";
	public static final String EXTRA_KEY_DEBUG_MODE           = "EXTRA_KEY_DEBUG_MODE";
	/**
	 * Unlike the others, the two ORIENTATION constants carry no EXTRA_KEY prefix; like all the
	 * others, each string equals its constant's name.
	 */
	public static final String ORIENTATION_VERTICAL           = "ORIENTATION_VERTICAL";
	public static final String ORIENTATION_HORIZONTAL         = "ORIENTATION_HORIZONTAL";

}
