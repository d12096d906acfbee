/*
 * Reports a pad build when the Engine module's deviceType item equals pad; a missing value
 * defaults to phone, giving false.
 */
package com.lorretec.eweixin.util;

import com.lorretec.common.config.Config;

/**
 * Description: 设备相关定义类
 */
public class DeviceUtil {

    /**
     * 是否为平板版本
     * @return
     */
    public static boolean isPadVersion(){
        String deviceType = Config.getInstance().getMoudle("Engine").getStringItem("deviceType",
                "phone");
        boolean isPad = deviceType.equals("pad");
        return isPad;
    }

}
