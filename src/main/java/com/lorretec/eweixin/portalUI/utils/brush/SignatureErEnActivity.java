/*
 * An empty activity whose only member is a static instance field.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.app.Activity;

public class SignatureErEnActivity  extends Activity {
	public static SignatureErEnActivity mInstace;

}
