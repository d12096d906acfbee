// Stand-in for com.pelrofen.ccrengine.ISCardScanActivity (renamed vendor bank-card scan SDK, not served).
// The real screen runs a camera and a licensed native recogniser. Neither is here, so the licence
// check refuses every app key: the screen ends at once with RESULT_ERROR and the error code
// ERROR_LICENSE under EXTRA_KEY_RESULT_ERROR_CODE, and no EXTRA_KEY_RESULT is returned.
package com.pelrofen.ccrengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ISCardScanActivity extends Activity {

	public static final String EXTRA_KEY_APP_KEY              = "EXTRA_KEY_APP_KEY";
	public static final String EXTRA_KEY_RESULT_DATA          = "EXTRA_KEY_RESULT";
	public static final String EXTRA_KEY_RESULT_ERROR_CODE    = "EXTRA_KEY_RESULT_ERROR_CODE";
	public static final String EXTRA_KEY_COLOR_MATCH          = "EXTRA_KEY_COLOR_MATCH";
	public static final String EXTRA_KEY_COLOR_NORMAL         = "EXTRA_KEY_COLOR_NORMAL";
	public static final String EXTRA_KEY_TIPS                 = "EXTRA_KEY_TIPS";
	public static final String EXTRA_KEY_IMAGE_FOLDER         = "EXTRA_KEY_IMAGE_FOLDER";

	public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
	/** The app key was not accepted by the licence check. */
	public static final int ERROR_LICENSE = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra(EXTRA_KEY_RESULT_ERROR_CODE, ERROR_LICENSE);
		setResult(RESULT_ERROR, result);
		finish();
	}
}
