/*
 * Picks a push strategy from Build.MANUFACTURER by testing the branches in order, so the first
 * match wins. A manufacturer that matches none of the listed names gets FcmController.
 */
package com.lorretec.easymi.engine.thirdpartpush;

import android.content.Context;
import android.os.Build;

import com.lorretec.easymi.engine.thirdpartpush.fcm.FcmController;
import com.lorretec.easymi.engine.thirdpartpush.hw.HWControler;
import com.lorretec.easymi.engine.thirdpartpush.nby.NBYControler;
import com.lorretec.easymi.engine.thirdpartpush.xg.XGController;
import com.lorretec.easymi.engine.thirdpartpush.xm.XMControler;

public class PushControlerFactory {
    //根据不同的厂商返回不同的控制策略
    public static AbstractPushControler getPushController(Context context){
        String deviceManufacturer = android.os.Build.MANUFACTURER;
        // The first test ignores case, but the two startsWith prefixes are case-sensitive, so a
        // value that differs from them only in letter case falls through to the later branches.
        if(deviceManufacturer.equalsIgnoreCase("Xiaomi") || deviceManufacturer.startsWith("Mi Note") || deviceManufacturer.startsWith("Redmi")){//小米
            return new XMControler(context);
        }
        else if (deviceManufacturer.equalsIgnoreCase("HUAWEI")) {//华为
            return new HWControler(context);
        }
        else if (deviceManufacturer.equalsIgnoreCase("nubia")) {//努比亚
            return new NBYControler(context);
        }
        else if (deviceManufacturer.equalsIgnoreCase("oppo")
                || deviceManufacturer.equalsIgnoreCase("vivo")
                || deviceManufacturer.equalsIgnoreCase("oneplus")
                || deviceManufacturer.equalsIgnoreCase("meizu")) {//OPPO、vivo、一加、魅族
            return new XGController(context);
        }else{
        	return new FcmController(context);
        }
    }
}
