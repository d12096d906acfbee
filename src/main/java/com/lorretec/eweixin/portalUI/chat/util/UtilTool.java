/*
 * Helpers for caching downloaded chat images on disk and for building the WebView user-agent
 * string. imagePath names a cache file in the HttpImage folder under Constants.ROOTDIR from the
 * MD5 hex of a URL, and comparePathorHttp checks whether that file exists. setBmFilePath writes a
 * stream into the same folder, using the given name directly as the file name.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.content.Context;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UtilTool
{

    /**
     * MD5摘要
     * 
     * */
    public static String getMD5(String val)
    {
        String ret = "";

        try
        {
            MessageDigest md5;
            md5 = MessageDigest.getInstance("md5");
            md5.update(val.getBytes());
            byte[] m = md5.digest();// 摘要
            StringBuilder sb = new StringBuilder();
            for (byte b : m)
            {
                // Masking with 0xff turns a signed byte such as -1 into 255, giving "ff". A value
                // like 10 gives "a" and gets a leading zero, so each byte yields two characters
                // and the result has 32.
                String ht = Integer.toHexString(b & 0xff);
                if (ht.length() == 1)
                {
                    sb.append("0");
                }
                sb.append(ht);
            }
            ret = sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
        }

        // Stays empty if the digest algorithm cannot be obtained.
        return ret;
    }

    /**
     * 缓存图片
     * 
     * */
    public static void setBmFilePath(Context context, String url, InputStream is)
    {
        String filePath = Constants.ROOTDIR + "HttpImage/" + url + ".png";

        FileUtil.checkAndCreateDirs(filePath);

        try
        {
            FileUtil.saveStream2File(is, filePath);
        }
        catch (Exception e)
        {
            // Write failures are swallowed, so the caller gets no sign that the file is missing.
            return;
        }
    }

    /**
     * 判断该url对应的图片是否已缓存到本地
     * 
     * @param url 需要比较的url
     * @return 已缓存返回true,否则返回false
     */
    public static boolean comparePathorHttp(String url)
    {
        String ip = imagePath(url);
        File file = new File(ip);
        if (file.exists())
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * 根据传进来的字符串的MD5摘要生成本地缓存图片路径
     * */
    public static String imagePath(String url)
    {
        String md5 = getMD5(url);
        String filePath = Constants.ROOTDIR + "HttpImage/" + md5 + ".png";
        return filePath;
    }

    public static String getUserAgent()
    {
        String userAgent = AndroidUtil.getSystemUA();
        String wcua = ConfigManager.getInstance().getGlobalConfig("kk_config_webview_ua_android");

        // A missing or blank configured value falls back to a fixed token.
        if (wcua == null || wcua.trim().equals(""))
        {
            wcua = "ekp-i-android-kk5";
        }
        // The result is the system user agent, then kkPlus/ with the current client version code,
        // then the configured token, separated by spaces.
        userAgent += " kkPlus/" + ClientUpdateModule.getInstance().getCurrentVersion().code + " " + wcua;
        return userAgent;
    }
}
