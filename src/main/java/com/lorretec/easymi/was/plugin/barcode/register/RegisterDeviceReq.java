/*
 * Builds the pre-login request that posts scanned QR code text to QRCode/parseQRCodeData.ajax,
 * with its reply parsed as RegisterDeviceRsp.
 */
package com.lorretec.easymi.was.plugin.barcode.register;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 注册当前设备，提交二维码数据
 *
 */
public class RegisterDeviceReq extends Req {
	private static final String QR_URL = "QRCode/parseQRCodeData.ajax";
	
	public RegisterDeviceReq(){
		url = QR_URL;
		msgtype = MSG_TYPE.BEFORELOGIN;
		rspClass = RegisterDeviceRsp.class;
	}
	
	public void setQRCodeStr(String QRCode) {
		setParam("QRCodeStr", QRCode);
	}
}
