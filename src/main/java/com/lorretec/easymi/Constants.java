/*
 * Holds fixed app settings and, after init, the app's data root directory. Call init before
 * reading ROOTDIR; it picks the path by asking, through reflection, whether the process runs as
 * user 0.
 */
package com.lorretec.easymi;

import android.content.Context;

import com.lorretec.common.log.Log;

import java.lang.reflect.Method;

/**
 * 功能：  常量类 <br/>
 */
public class Constants {

	private static final String SECURITY = "@SECURITY";// 定制模式下 开放家加密键盘 ,请使用@SECURITY 加密键盘
	public static final String INDEX_ENDPOINT="Glacier2-ssl.EasyMI/router:ssl -p 5100 -h portal.example";

	/**
	 * 添加自定义权限,供KKBroadcast 发送广播时设置权限验证
	 */
	public static final String KK_BC_SECURE="kk.permission.bc_secure";
	
	//signMd5
	public static final String CHECK_SIGN_MD5="xxxxx";
	public static final String SIGN_MD5="7CB81937B9AEBE8EF796E17AC3C1FED7";

    public static String ROOTDIR;

    /**
     * For user 0, or when the id can't be read, the root is dataDir plus "/". Otherwise it is the
     * files directory cut after its last slash, e.g. "/data/user/10/pkg/files" becomes
     * "/data/user/10/pkg/".
     */
    public static void init(Context context){
        if(isAdministratorUser()){
            ROOTDIR = context.getApplicationInfo().dataDir + "/";
        }else {//非管理员用户
            String filesstr = context.getApplicationContext().getFilesDir().getAbsolutePath();
            ROOTDIR = filesstr.substring(0,filesstr.lastIndexOf("/")+1);
        }
        Log.info("ccc",Constants.ROOTDIR);
    }

	/**
	 * 是否启用自定义键盘<br/>
	 * @return
	 */
	public static boolean isCustomKeyboard(){
		// With SECURITY set to "@SECURITY" this returns false; any value not starting with "@"
		// turns it on.
		return !SECURITY.startsWith("@");
	}
	
	/**
	 * 是否进行root检测
	 * @return
	 */
	public static boolean isCheckRoot(){
		return !SECURITY.startsWith("@");
	}

    /**
     * 获取当前用户是不是管理员用户
     * @return
     */
    private static boolean isAdministratorUser(){
        // Looks up the hidden UserHandle.myUserId by name. If the class or method is missing or
        // the call throws, the method falls through and reports true.
        try {
            Class<?> btClass = Class
                    .forName("android.os.UserHandle");
            Method[] methods = btClass.getDeclaredMethods();
            for (Method method : methods) {

                if(method.getName().equals("myUserId")){
                    method.setAccessible(true);
                    int userid = (int)method.invoke(null);

                    if(userid == 0){
                        return true;
                    }else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Log.error("Constants","",e);
        }

       return true;
    }
	
}
