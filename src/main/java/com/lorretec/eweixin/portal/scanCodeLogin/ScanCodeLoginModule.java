/*
 * Turns a scanned code into a login authorization request. It adds this device's id and a
 * manufacturer-plus-model name, sends the request through the message stack and returns the typed
 * response.
 */
package com.lorretec.eweixin.portal.scanCodeLogin;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portal.messageStack.MessageStack;

public class ScanCodeLoginModule {
    private static ScanCodeLoginModule instance;
    private static final String SCAN_TAG = "scan_code_login";
    private String TAG = "ScanCodeLoginModule";
    public static ScanCodeLoginModule getInstance(){
        if(instance == null){
            instance= new ScanCodeLoginModule();
        }
        return  instance;
    }


    /**
     * 提交扫码信息，获取登录授权
     * @param codeinfo 扫码得到的内容
     */
    public  ScanCodeRsp getScanCodeResult(String codeinfo){
        ScanCodeReq req = new ScanCodeReq();
        req.setDeviceID(DeviceManager.getInstance().getDeviceID());
        // Example: manufacturer "Acme" and model "X1" give the device name "Acme X1".
        req.setDeviceName(DeviceInfo.getManufatory()+" "+DeviceInfo.getOsModel());
        req.setCodeinfo(codeinfo);
        Log.debug(SCAN_TAG,"getDeviceID : "+DeviceManager.getInstance().getDeviceID()+"  DeviceName  : "+DeviceInfo.getOsModel()+
                " Codeinfo ："+codeinfo);
        // The cast holds because ScanCodeReq sets rspClass to ScanCodeRsp.
        ScanCodeRsp rsp = ( ScanCodeRsp)MessageStack.getInstance().send(req);
        return  rsp;

    }

}
