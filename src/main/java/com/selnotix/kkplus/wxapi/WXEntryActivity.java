/*
 * Receives results handed back by the WeChat SDK. onCreate builds the API handle from the
 * configured app id and passes it the launching intent, which leads to the onResp callback. onResp
 * forwards the error code as a broadcast, along with card-list or mini-program data when the
 * response carries them, and then closes the activity.
 */
package com.selnotix.kkplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信返回结果Activity（分享、卡券、小程序）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryResp";
	private IWXAPI api;
	private String appId = "";
	/**
	 * Starts as the user-cancel code and is replaced by each response's error code.
	 */
	private int result = BaseResp.ErrCode.ERR_USER_CANCEL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TimerDetectedModule.getInstance().setThirdAppFlag(true);
		appId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
		api = WXAPIFactory.createWXAPI(WXEntryActivity.this, appId, true);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that getIntent returns the latest intent; api was built in onCreate, which
		// runs before any onNewIntent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.debug(TAG, "onResp");
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.debug(TAG, "resp.errCode >> " + resp.errCode);
		result = resp.errCode;
		// Card responses are matched by class and mini-program responses by command type; every
		// other response, whatever its kind, is reported as a share result.
		if (resp instanceof ChooseCardFromWXCardPackage.Resp) {
			ChooseCardFromWXCardPackage.Resp chooseCardResp = (ChooseCardFromWXCardPackage.Resp) resp;
			String cardItemList = chooseCardResp.cardItemList;
			String openId = resp.openId;
			EWeixinBroadcastSender.getInstance().sendWXChooseCardResult(result,
					cardItemList, openId);
		} else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
			String extraData = ((WXLaunchMiniProgram.Resp) resp).extMsg;
			Log.debug(TAG, "extraData >> " + extraData);
			EWeixinBroadcastSender.getInstance().sendWXMiniProgramResult(result,
					extraData);
		} else {
			EWeixinBroadcastSender.getInstance().sendWXShareResult(result);
		}
		// Closes after each response so this activity does not stay on screen.
		finish();
	}

}
