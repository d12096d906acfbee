/*
 * Sends the decoded text of a scanned code to the screen that handles it. getQRCodeResult first
 * strips a leading BOM and whitespace, opens URLs in the default app and hands the two login
 * prefixes on unparsed. It then reads the number after the prefix and opens a person or
 * public-service screen. Text that fails to parse but holds a vCard opens the card screen;
 * anything else shows the unrecognised-code tip. A public service that is not cached is synced on
 * a background thread, and the outcome is posted to the caller's handler.
 */
package com.lorretec.easymi.was.plugin.barcode.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.barcode.VcardActivity;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.login.ScanLoginPCActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.main.ScanLoginActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 处理扫描到的二维码内容
 * 网址：在默认应用中打开；"10"+用户ID：人员详情；"11"+公众号ID：公众号(未缓存时先同步，
 * 同步结果以 what=10003, arg1=返回码, arg2=公众号ID 发送给调用方的handler)；
 * "12"+PC端二维码：确认PC端登录(ScanLoginPCActivity，它去掉前两位)；"13"开头：确认网页扫码登录
 * (ScanLoginActivity，整串确认；码过期时它返回RESULT_OK，主界面以 REQUEST_SCAN_LOGIN 重新扫码)；
 * 名片(BEGIN:VCARD)：名片界面；其它：提示无法识别。
 */
public class QRCodeResultManager {

	private static final String TAG = "QRCodeResultManager";

	/** 公众号同步完成消息，与调用方约定 */
	public static final int HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH = 10003;

	public static void getQRCodeResult(final Activity context, String code, final Handler handler) {
		Log.info(TAG, "二维码 code >> " + code);
		if (code == null) {
			showUnknownTip(context);
			return;
		}
		// 去掉BOM
		if (code.length() > 0 && code.charAt(0) == '\ufeff') {
			code = code.substring(1);
		}
		code = code.trim();

		// 网址
		if (FaceModule.isUrl(code)) {
			String url = FaceModule.fitWWW(code);
			String appID = AppModule.getInstance().getDefaultAppID();
			// With no default app configured, a URL is dropped silently: the method returns
			// without showing the tip.
			if (appID != null && !appID.equals("")) {
				Was.getInstance().loadApp(appID, url);
			}
			return;
		}

		// Shorter codes cannot hold a two-character prefix, and the substring below would throw on
		// them.
		if (code.length() < 2) {
			Log.info(TAG, "无法被识别的二维码 >> " + code);
			showUnknownTip(context);
			return;
		}

		String type = code.substring(0, 2); // 用户 10 ，公共服务 11
		// The login prefixes are checked before the numeric parse because their payload is passed
		// on whole and need not be a number.
		if (type.equals("12")) {
			Intent intent = new Intent(context, ScanLoginPCActivity.class);
			intent.putExtra("qr_code", code);
			context.startActivity(intent);
			return;
		}
		if (type.equals("13")) {
			Intent intent = new Intent(context, ScanLoginActivity.class);
			intent.putExtra("qr_code", code);
			context.startActivityForResult(intent, KKMainActivity.REQUEST_SCAN_LOGIN);
			return;
		}
		String rest = code.substring(2);
		// 个人名片格式："10:<userID>\nBEGIN:VCARD..."
		int lineEnd = rest.indexOf('\n');
		// Example: "10:1234\nBEGIN:VCARD..." gives rest ":1234\nBEGIN:VCARD..." and firstLine
		// "1234"; a plain "101234" gives "1234" directly.
		String firstLine = lineEnd >= 0 ? rest.substring(0, lineEnd) : rest;
		if (firstLine.startsWith(":")) {
			firstLine = firstLine.substring(1);
		}
		firstLine = firstLine.trim();

		int id;
		try {
			// Any parse failure, including a number too large for int, falls to the vCard check. A
			// number that parses is accepted whatever the prefix and is only matched against 10
			// and 11 later, so "99123" ends at the unknown-type tip.
			id = Integer.parseInt(firstLine);
		} catch (Exception e) {
			// 不带KK前缀的名片
			if (code.contains("BEGIN:VCARD")) {
				Intent intent = new Intent(context, VcardActivity.class);
				// The card text runs from the first BEGIN:VCARD onward; anything before it is
				// discarded.
				intent.putExtra("vcard", code.substring(code.indexOf("BEGIN:VCARD")));
				context.startActivity(intent);
				return;
			}
			Log.error(TAG, "", e);
			showUnknownTip(context);
			return;
		}

		if (type.equals("10")) {
			Intent intent = new Intent(context, ShowPersonDetailActivity.class);
			intent.putExtra("userID", id);
			context.startActivity(intent);
		} else if (type.equals("11")) {
			PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(id);
			if (publicSrv == null) {
				WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m01_str_search_public_service));
				final int sid = id;
				// The sync runs off the UI thread. The message carries the sync's return code in
				// arg1 and the service ID in arg2, so the caller can tell which request finished.
				new Thread() {
					public void run() {
						int retCode = PublicServiceModule.getInstance().syncPublicServeDetail(sid);
						// With a null handler the sync still runs, but nothing is notified when it
						// ends.
						if (handler != null) {
							Message msg = handler.obtainMessage();
							msg.what = HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH;
							msg.arg1 = retCode;
							msg.arg2 = sid;
							handler.sendMessage(msg);
						}
					}
				}.start();
			} else {
				Intent intent = new Intent(context, FollowPublicServActivity.class);
				intent.putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(id));
				intent.putExtra("NAME", publicSrv.name);
				intent.putExtra("DESCS", publicSrv.descs);
				intent.putExtra("SID", id);
				context.startActivity(intent);
			}
		} else {
			Log.info(TAG, "无法被KK识别的二维码类型 type >> " + type);
			showUnknownTip(context);
		}
	}

	private static void showUnknownTip(Activity context) {
		CenterWindowTips tips = new CenterWindowTips(context);
		tips.setContentStr(context.getResources().getString(R.string.m01_error_hint_qrcode_scan));
		tips.show();
	}
}
