/*
 * Converts between local file paths and the custom http proxy URLs described below, in both
 * directions. Each instance is tied to one appID. The constructor resolves that app's package
 * directory through AppManager and builds its app.o- and fil.o- base URLs. genrateProxyUrl uses
 * these to turn paths into URLs, and getFilepathFromProxyUrl uses them to turn intercepted URLs
 * back into paths. The icon and workspace-ad URL builders are static and shared by all instances.
 * startWithKKProtocol is the prefix test that gates the reverse mapping.
 */
package com.lorretec.easymi.was.webruntime;

import android.net.Uri;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.app.AppManager;

import java.io.File;
import java.io.IOException;

/**
 * 小应用文件代理服务
 * 协议定义
 * 1、小程序静态资源文件
 * (1) 协议
 * http://app.o-<appID>-o.kk/<文件路径>
 * appID：小程序ID
 * 文件路径：要下载的文件路径，相对小应用包所在路径
 * (2) 示例
 * 自定义协议http://app.o-projectCollection-o.kk/project_details.html，表示appID为projectCollection的小应用包下路径为project_details.html的文件
 * 2、资源文件
 * (1) 协议
 * http://fil.o-<appID>-o.kk/<文件路径>
 * 文件路径：要下载的文件路径
 * 3、小应用icon文件
 * (1) 协议
 * http://appicon.o-xxx-o.kk或http://appicon.o-xxx-o.kk/<文件路径>
 * 4、工作墙广告文件
 * (1) 协议
 * http://workspacead.o-xxx-o.kk或http://workspacead.o-xxx-o.kk/<文件路径>
 *
 */
public class AppFileProxy {
    private final static String TAG = "WebRuntime";

    public final static String PROXY_SCHEMA = "http://";
    private final static String PROXY_HOST_PREFIX = "app.o-";
    private final static String PROXY_HOST_POSTFIX = "-o.kk";
    /**
     * The host part is the literal xxx, so icon and ad URLs carry no app ID and are the same for
     * every app.
     */
    private static String appIconUrl =PROXY_SCHEMA+"appicon.o-xxx-o.kk";
    private static String workspaceAdUrl = PROXY_SCHEMA+"workspacead.o-xxx-o.kk";
    /**
     * appID
     */
    private String appID;
    /**
     * 包路径
     */
    private String appDir;

    /**
     * 小应用url
     */
    private String appUrl;

    /**
     * 资源根路径
     */
    private String resUrl;

    public AppFileProxy(String appID){
        this.appID = appID;
        // Both conversions use appDir as a plain string prefix: genrateProxyUrl strips it and
        // getFilepathFromProxyUrl prepends it again.
        appDir = AppManager.getInstance().getAppPackageDir(appID);

        appUrl = PROXY_SCHEMA+PROXY_HOST_PREFIX+appID+PROXY_HOST_POSTFIX;
        resUrl = PROXY_SCHEMA+"fil.o-"+appID+PROXY_HOST_POSTFIX;
    }

    /**
     * 格式化url
     * @param urlStr 小程序包代码文件路径或文件路径
     * @return 格式化后的URL
     */
    public String genrateProxyUrl(String urlStr){
        Log.debug(TAG,"genrateProxyUrl("+urlStr+")");
        if(urlStr==null){
            return null;
        }
        if(urlStr.startsWith("file:///")){
            String tempUrl = urlStr.substring("file:///".length());
            return resUrl+"/"+tempUrl;
        }
        if(urlStr.startsWith(appDir)){
            return appUrl + "/"+urlStr.substring(appDir.length());
        }
        // Anything else, including ordinary web URLs, passes through unchanged.
        return urlStr;
    }

    /**
     * 生成小应用icon代理URL
     * @param urlStr 文件路径
     * @return 格式化后的URL
     */
    public static String generateAppIconProxyUrl(String urlStr){
        // No separator is inserted, so urlStr must supply its own leading slash; an empty string
        // yields the bare host URL.
        return appIconUrl+urlStr;
    }

    /**
     * 生成工作墙广告代理URL
     * @param urlStr 文件路径
     * @return 格式化后的URL
     */
    public static String generateWorkspaceADProxyUrl(String urlStr){
        return workspaceAdUrl+urlStr;
    }

    /**
     * 格式化url
     * @param urlStr 代理URL
     * @return 小程序包代码文件路径或文件路径,未识别时返回null
     */
    public String getFilepathFromProxyUrl(String urlStr){
        if(urlStr==null)
            return null;

        if(!startWithKKProtocol(urlStr))//不为KK协议
            return  null;

        try{
            Uri uri = Uri.parse(urlStr);
            String path = uri.getPath();
            Log.debug(TAG,"Schema:"+uri.getScheme());
            Log.debug(TAG,"Host:"+uri.getHost());
            Log.debug(TAG,"Port:"+uri.getPort());
            Log.debug(TAG,"Path:"+path);
            if(path==null) {
                return null;
            }
            String host = uri.getHost();
            // A proxy host splits into exactly three labels; for example, app.o-demo-o.kk gives
            // [app, o-demo-o, kk]. Any other count, such as an appID that contains a dot, is
            // rejected.
            String[] tmpArray = host.split("\\.");//内部或查询资源则[0]="app|fil",外部资源则[0]="appicon|workspacead"
            Log.debug(TAG,"tmpArray.length:"+tmpArray.length);
            if(tmpArray.length!=3)
                return null;
            Log.debug(TAG,"tmpArray:"+tmpArray[0]+","+tmpArray[1]+","+tmpArray[2]);
            String appIDStr = tmpArray[0];
            if(("app").equals(appIDStr)){
                //文件类型
                if(path.startsWith("/")){
                    // The path must be relative before it is joined onto appDir.
                    path = path.substring(1);
                }
                String filePath = appDir+path;
                // Both sides are canonicalised, so a path that leaves the package directory
                // through .. segments or symlinks yields null rather than a file outside it.
                if(!isInsideDir(appDir, filePath)){
                    return null;
                }
                return  filePath;
            }else if(("fil").equals(appIDStr)){
                //文件类型
                return  path;
            }else if(appIDStr.equals("appicon") || appIDStr.equals("workspacead")){
                // The icon and ad hosts return only the relative path; no base directory is added
                // here.
                path=path.startsWith("/")?path.substring(1):path;
                return path;
            }
            return null;
        }catch (Exception a_Ex){
            Log.error(TAG,"",a_Ex);
        }
        return null;
    }

    /**
     * 获取资源根路径
     */
    public String getProxyResUrl(){
        return resUrl;
    }

    /**
     * The separator is appended before the prefix test, so a sibling such as /data/pkg2 does not
     * match the base /data/pkg.
     */
    private static boolean isInsideDir(String baseDir, String filePath) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(filePath).getCanonicalPath();
        return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }


    /**
     * This is a pure prefix test on the four host prefixes and does not check the -o.kk suffix;
     * getFilepathFromProxyUrl checks the host shape separately.
     */
    public static boolean startWithKKProtocol(String url){
        if(TextUtils.isEmpty(url))
            return false;
        if(url.startsWith(PROXY_SCHEMA+PROXY_HOST_PREFIX)
                ||url.startsWith(PROXY_SCHEMA+"fil.o-")
                ||url.startsWith(PROXY_SCHEMA+"appicon.o-")
                ||url.startsWith(PROXY_SCHEMA+"workspacead.o-")){
            return true;
        }else{
            return false;
        }
    }
}
