/*
 * intentWallet has an empty body and ignores every argument it receives.
 */
package com.velnetor.walletlib;

import android.content.Context;

//-------------------------------------------------------------------------------------------------||
public class JrmfWalletClient {
	
	public static void intentWallet(Context context, String userId, String userName, String userFace, String token){}
	
}
