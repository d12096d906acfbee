/*
 * Downloads selected web resources in the background and serves them to a WebView from disk, with
 * each entry keyed by the MD5 hex of its full URL. A URL qualifies when it carries an s_cache
 * query parameter. addCache compares that value with the version stored in a .ver sidecar file
 * and, when they differ, queues a download on a single HandlerThread. The handler writes to a .tmp
 * file, checks its size against Content-Length, renames the file into place and only then records
 * the new version. getCache opens the stored file with a MIME type guessed from the URL extension.
 * init must run first, because the context and the handler are only set there.
 */
package com.lorretec.easymi.was.webruntime;

import Ice.StringHolder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.IOUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * webView缓存服务
 *<p/>
 * 1、下载时携带url后带的版本号s_cache作为文件版本号，保存到缓存根目录/webview/<url的MD5>.ver
 * 2、下载完成后将文件保存在缓存根目录/webview/<url的MD5>
 *
 */
public class EkpWebResourceCacher {
    String TAG = "EkpCache";
    /**
     * The singleton is created eagerly but holds no context until init is called.
     */
    private static EkpWebResourceCacher instance = new EkpWebResourceCacher();
    public static EkpWebResourceCacher getInstance(){
       return instance;
    }

    HandlerThread cacheHanderThread;
    Handler cacheHander;


    Context context;
    public void init(Context context){
        this.context = context;
        cacheHanderThread = new HandlerThread("WebCacheDownloader");
        cacheHanderThread.start();
        // Messages are handled one at a time on the WebCacheDownloader thread, so downloads run in
        // sequence and never block the caller of addCache.
        cacheHander = new Handler(cacheHanderThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                Bundle data = (Bundle)message.obj;
                String url = data.getString("url");
                String userAgent = data.getString("ua");
                String cookie = data.getString("cookie");
                String fileName          = getCacheFileName(url);
                String tmpFileName       = fileName+".tmp";
                // The version comes from the requested URL, not from the server response.
                String urlVersion        = getURLParam(url,"s_cache");
                InputStream webIn = null;
                FileOutputStream cacheFil = null;
                boolean requestOK = true;
                // The directory <external cache>/webview must exist before the .tmp file is opened
                // for writing.
                initCacheDirectory();
                long time = System.currentTimeMillis();
                StringHolder cacheHolder = new StringHolder();
                Map<String,String>rspHearders = new HashMap<String, String>();
                String rspContentLength = "0";
                try {
                    // The call fills cacheHolder and rspHearders. A no-cache value, a null stream
                    // or a missing Content-Length ends the download without touching the cache.
                    // Returning false only passes the message on to this plain Handler's own
                    // handleMessage, which does nothing.
                    webIn = HttpUtil.getHttpContentStreamHeader(url, cookie, userAgent, cacheHolder, rspHearders);
                    //如果不是缓存内容
                    if(!TextUtils.isEmpty(cacheHolder.value) && cacheHolder.value.equals("no-cache")){
                        Log.debug(TAG,"shouldInterceptRequest: no-cache");
                        return false;
                    }
                    if(webIn!=null){
                        rspContentLength = rspHearders.get("Content-Length");
                        if(rspContentLength==null){
                            Log.debug(TAG,"url cache rsp Content-Length is NULL");
                            return false;
                        }
                        // Writing to <name>.tmp keeps a partial download away from getCache, which
                        // opens the name without the suffix.
                        cacheFil = new FileOutputStream(tmpFileName);
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = webIn.read(buffer)) != -1) {
                            cacheFil.write(buffer,0,len);
                        }
                    }else{
                        return false;
                    }
                }catch(Exception e){
                    Log.error(TAG,"url cache 下载失败 ",e);
                    // A failed transfer leaves the .tmp file behind; the next attempt overwrites
                    // it, because FileOutputStream truncates by default.
                    requestOK = false;
                }finally {
                    IOUtil.closeInputStream(webIn);
                    IOUtil.closeOutputStream(cacheFil);
                }
                boolean isCacheSuccess = false;
                //下载的文件是存在的
                if(requestOK){
                    try{
                        //检查下载文件是否完整
                        long rspContentLengthLong = Long.parseLong(rspContentLength);
                        // Example: a Content-Length of 2048 with 2048 bytes on disk is accepted.
                        // With 2000 bytes on disk, nothing is renamed or versioned.
                        File tmpFil = new File(tmpFileName);
                        long realLength = tmpFil.length();
                        if(rspContentLengthLong!=realLength){
                            Log.debug(TAG, "url cache 完整性验证失败 rspContentLength >> " + rspContentLengthLong
                                    +" realLength >> "+realLength);
                            requestOK = false;
                        }else {
                            File realFil = new File(fileName);
                            tmpFil.renameTo(realFil);
                            isCacheSuccess = true;
                        }
                    }catch(Exception e){

                    }
                }
                //下载成功
                if(requestOK){
                    // isCacheSuccess stays false when the size check threw, for example on a
                    // non-numeric Content-Length; that case is only logged.
                    if(isCacheSuccess){
                        // The .ver file is written after the rename call, so addCache treats the
                        // entry as current only from this point on.
                        setCacheFileVersion(fileName, urlVersion);
                        long endTime = System.currentTimeMillis();
                        Log.debug(TAG, "url cache " + url + " 下载成功 !~ 保存版本 >> " + urlVersion+" 耗时 >> "+(endTime - time)+" ms");
                    }else{
                        Log.debug(TAG,"url cache "+url+" 最后改名字的时候发生意外");
                    }
                }
                return false;
            }
        });
    }
    public void destroy(){
        if(cacheHander!=null){
            // Only pending messages (all have what 0) are removed; a download already in progress
            // finishes, and the thread keeps running.
            cacheHander.removeMessages(0);
        }
    }

    //判断url是否是ekp缓存的url
    public boolean needEkpCache(String url){
        // Example: a.js?s_cache=12 qualifies, but a.js and a.js?s_cache= do not, because an empty
        // value counts as absent.
        String urlVersion        = getURLParam(url,"s_cache");
        if(TextUtils.isEmpty(urlVersion)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 添加缓存
     */
    public boolean addCache(String url,String ua,String cookie){
        String fileName          = getCacheFileName(url);
        String urlVersion        = getURLParam(url,"s_cache");
        String localVersion      = getCacheFileVersion(fileName);
        Log.debug(TAG,"addCache url >>"+url);
        Log.debug(TAG,"version >> " + urlVersion+" localVersion >> "+localVersion);
        boolean isValidCache = true;
        // A missing .ver file reads as empty, so the first request for a URL always queues a
        // download. Otherwise the entry is reused only when the stored version equals s_cache
        // exactly.
        if(localVersion==null || localVersion.equals("") || !localVersion.equals(urlVersion)){
            isValidCache = false;
        }
        // Returns false when the cache is current and nothing is queued. Returns true when a
        // download was queued, in which case the file may not exist yet.
        if(isValidCache){
            Log.debug(TAG,"url >> "+url+" 缓存可用");
            return false;
        }
        Log.debug(TAG,"url >> "+url+" 加入缓存下载队列");
        // cacheHander stays null until init has run.
        Message msg = cacheHander.obtainMessage(0);
        Bundle data = new Bundle();
        data.putString("url",url);
        data.putString("ua",ua);
        data.putString("cookie",cookie);
        msg.obj = data;
        cacheHander.sendMessage(msg);
        return true;
    }

    /**
     * 获取缓存内容
     */
    public WebResourceResponse getCache(String url){
        // Serves whatever file exists under the URL's hashed name without checking its version; a
        // missing file throws and the method returns null.
        InputStream catchIn = null;
        try{
            String fileName          = getCacheFileName(url);
            File   catchFile         = new File(fileName);
            String urlMIMEType       = getURLMIMEType(url);
            catchIn=new FileInputStream(catchFile);
            // The stream now belongs to the response. The charset is always UTF-8, and the MIME
            // type is null for an unlisted extension.
            WebResourceResponse webRsp = new WebResourceResponse(urlMIMEType, "UTF-8", catchIn);
            return webRsp;
        }catch(Exception e){
            if(catchIn!=null) {
                try {
                    catchIn.close();
                } catch (Exception e2) {

                }
            }
            return null;
        }
    }


    //得到url的缓存文件名称
    private String getCacheFileName(String url){
        // The whole URL, query included, is hashed, so a.js?s_cache=1 and a.js?s_cache=2 map to
        // different files, each with its own .ver.
        return context.getExternalCacheDir().getPath()+"/webview/"+stringToMD5(url);
    }

    private String getCacheFileVersion(String fileName) {
        File f = new File(fileName+".ver");
        if (f.exists()) {
            BufferedReader fr = null;
            try {
                fr = new BufferedReader(new FileReader(f));
               // Only the first line is read, which holds what setCacheFileVersion wrote.
               return fr.readLine();
            } catch (Exception e) {

            } finally {
                IOUtil.closeReader(fr);
            }
        }
        // Returns an empty string when there is no .ver file or reading it failed; addCache treats
        // both as no cache.
        return "";
    }


    private void initCacheDirectory(){
        String cacheRoot = context.getExternalCacheDir().getPath()+"/webview";
        File rootFil = new File(cacheRoot);
        if(!rootFil.exists()){
            rootFil.mkdirs();
        }
    }

    /**
     * 把字符串转化成为MD5值
     */
    private String stringToMD5(String string) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        // Each byte becomes two lowercase hex digits, with a 0 added below 0x10; for example, byte
        // 0x0a gives 0a, so an MD5 name is always 32 characters.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


    //从url里面得到param
    private String getURLParam(String url,String key){
        int start =  url.indexOf("?");
        if(start==-1)
            return null;
        url = url.substring(start+1);
        start = url.indexOf(key + "=");
        if(start==-1)
            return null;
        url = url.substring(start+key.length()+1);
        start = url.indexOf("&");
        if(start==-1)
            return url;
        return url.substring(0,start);
    }

    //设置本地缓存的版本
    private void setCacheFileVersion(String localFileName,String version){
        FileWriter fileWriter= null;
        try {
           // Passing false to the FileWriter replaces any earlier version instead of appending to
           // it.
           fileWriter = new FileWriter(localFileName+".ver",false);
           fileWriter.write(version);
        }catch(Exception e){

        }finally{
           IOUtil.closeWriter(fileWriter);
        }
    }

    //计算URL的类型
    private String getURLMIMEType(String url){
        String mime = null;
        //后缀判定
        String base = getURLBase(url);
        int pos = base.lastIndexOf(".");
        if (pos != -1) {
            String ext = base.substring(pos+1);
            // The two arrays are parallel, so the extension at index i maps to the type at index
            // i, for example jpeg to image/jpeg. Matching is case-sensitive, and an unlisted
            // extension returns null.
            String[] local_extensions = {"js", "css","html","htm","png","gif","jpg","jpeg","bmp","ttf","json","tmpl","jsp"};
            String[] local_mimeTypes =  {"text/javascript", "text/css","text/html","text/html","image/png","image/gif","image/jpeg","image/jpeg","image/bmp","application/octet-stream","application/json","text/plain","text/html"};
            for (int index = 0; index < local_extensions.length; index++) {
                if (ext.compareTo(local_extensions[index])==0) {
                    return local_mimeTypes[index];
                }
            }
        }

        return mime;
    }

    //url得到不带参数的文件扩展名
    private String getURLExtName(String url){
        String base = getURLBase(url);
        int pos = base.lastIndexOf(".");
        if (pos == -1)
            return null;
        return base.substring(pos+1);
    }

    //计算url的base
    private String getURLBase(String url){
        // Returns everything before the first ?, or the whole URL when there is none; a #fragment
        // is not removed.
        int start = url.indexOf("?");
        if(start==-1)
            return url;
        return  url.substring(0,start);
    }
}
