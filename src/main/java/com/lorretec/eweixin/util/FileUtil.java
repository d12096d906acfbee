/*
 * Collects static helpers for size labels, file streams, duplicate-free file names and readying a
 * web view. Two naming schemes coexist: getNewPath scans the parent directory on disk and appends
 * ( n ) with inner spaces, while checkFileName checks an in-memory list and appends (n) without
 * spaces. wasWebViewJS injects the bundled easymicore.js into a WebView and, only when the page
 * had no Was object beforehand, marks it ready and fires kkJsBridgeReady, all through
 * execJSRealLogic.
 */
package com.lorretec.eweixin.util;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.webruntime.WasWebviewClient;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FileUtil {
        public static final String TAG = "ShowFileContentActivity";

        //转化压缩包单位
        public static String getFormatSize(long size) {
            // Three bands: below 1024 the raw number gets K, e.g. 500 gives 500K; below 1048576 it
            // is divided once and gets M, e.g. 2048 gives 2.00M; anything larger is divided twice
            // and gets G, e.g. 3145728 gives 3.00G. Formatting uses the default locale, so the
            // decimal separator may be a comma.
            double kiloByte = size / 1024.0;
            String unit = size + "K";

            if (kiloByte < 1) {
                return unit;
            }

            NumberFormat nF = NumberFormat.getInstance();
            nF.setMaximumFractionDigits(2);
            nF.setMinimumFractionDigits(2);

            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                unit = nF.format(kiloByte) + "M";
                return unit;
            }

            unit = nF.format(megaByte) + "G";
            return unit;
        }

    public static InputStream getFileInputStream(String path){
        File file = new File(path);
        FileInputStream fileInputStream = null;
        try {
            // A missing or unreadable file yields null instead of an exception, so callers must
            // check the result and close any stream returned.
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
        }
        return fileInputStream;
    }

    public static String getNewPath(String path) {
        String name = "";
        // Requires a slash in the path; e.g. /a/b/doc.txt with doc( 2 ).txt already present
        // returns /a/b/doc( 3 ).txt, and with no numbered copy returns /a/b/doc( 1 ).txt.
        int idex = path.lastIndexOf("/");
        String home = path.substring(0, idex);
        String fileName = path.substring(idex + 1);

        if (fileHasExt(fileName)) {
            int dotIndex = fileName.lastIndexOf(".");
            String preffix = fileName.substring(0, dotIndex);
            String suffix = fileName.substring(dotIndex + 1);
            name = home + "/" + preffix + "( " + ((getCurrentIndex(path))+1) + " )." + suffix;
        } else {
            name = home + "/" + fileName + "( " + ((getCurrentIndex(path))+1) + " )";
        }
        return name;
    }

    static boolean fileHasExt(String fileName) {
        // A name without a dot or ending in one has no extension, e.g. notes and notes. both
        // return false, while a.tar.gz returns true.
        if (fileName.indexOf(".") == -1 || fileName.charAt(fileName.length() - 1) == '.') {
            return false;
        }
        return true;
    }

    static int getCurrentIndex(final String path) {
        int maxIndex = 0;
        int idex = path.lastIndexOf("/");
        final String fileName = path.substring(idex + 1);
        // Only the last extension is stripped, so for a.tar.gz the prefix matched is a.tar.
        final String pureFileName = fileHasExt(fileName) ?
                fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
        File home = new File(path).getParentFile();
        // Matching is by prefix only, so doc.txt also picks up names like docs.txt or doc( 4
        // ).pdf; only the exact original name is excluded.
        File[] files = home.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.getName().equals(fileName)) {
                    return false;
                }
                return file.getName().startsWith(pureFileName);
            }
        });

        for (File file : files) {
            String name = file.getName();
            int startIndex = name.lastIndexOf("( ");
            int endIndex = name.lastIndexOf(" )");
            // The number comes from the last "( " and " )" pair, so doc( 2 ).txt yields 2; names
            // without that pair leave maxIndex unchanged, and with no match the result is 0.
            if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                int idx = Integer.parseInt(name.substring(startIndex + 2, endIndex));
                maxIndex = Math.max(idx, maxIndex);
            }
        }
        return maxIndex;

    }

    // 使wasWebview的wasReady事件为成功状态
    public static void wasWebViewJS(Context context, WebView webView,String urlNew) {
        final HashMap<String, Object> jsEventContext = new HashMap<String, Object>();

        // build eventData (for onCreate of easymicore.js)
        HashMap<String, String> eventData = new HashMap<String, String>();
        eventData.put("__startType", "1");
        eventData.put("__netState", "1");
        eventData.put("__startUrl", urlNew);
        jsEventContext.put("__onCreateEventData", eventData);

        // Must run before the bundled script so that was_not_exist records whether Was existed
        // before injection; both guarded blocks below rely on it.
        execJSRealLogic(webView,"var was_not_exist = typeof Was === \"undefined\";");

        String script = "";
        BufferedOutputStream bos =  null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("www/easymicore.js");
            //读取数据
            //实例化ByteArrayOutputStream对象
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bos = new BufferedOutputStream(baos);
            // Read in 2048-byte chunks into memory and decoded as UTF-8; if reading fails the
            // error is logged and the empty script is still executed.
            byte[] bytes = new byte[2048];
            int len = 0;
            //循环读取数据
            while((len = inputStream.read(bytes))!=-1){
                //写入数据
                bos.write(bytes,0,len);
            }
            bos.flush();
            script = new String(baos.toByteArray(),"utf-8");
        } catch (Exception e) {
            Log.error(TAG, "read WAS JS failed!", e);
        } finally {
            // Both streams are closed in every case, success or failure.
            com.lorretec.common.util.FileUtil.closeInputStream(inputStream);
            com.lorretec.common.util.FileUtil.closeOutputStream(bos);
        }

        execJSRealLogic(webView,script);

        // Reads back the map built above, so buildReadyArgsJS receives __startType and __netState
        // of 1 and the given URL.
        Map eventData1 = (Map)jsEventContext.get("__onCreateEventData");
        Log.error("ADC"," eventData:"+eventData1);

        // The token counts as ready when UserManager reports that it needs no refresh.
        boolean ssoTokenReady = !UserManager.getInstance().tokenNeedRefresh();
        Log.error("ADC"," ssoTokenReady:"+ssoTokenReady);
        // Skipped on pages where Was already existed before injection, so an existing bridge keeps
        // its own state.
        execJSRealLogic(webView, "if(was_not_exist){" +
                "Was.ready=true;"+
                "Was.SSOTokenReady="+(ssoTokenReady?"true":"false")+";"+
                "Was.readyArgs="+ WasWebviewClient.buildReadyArgsJS(eventData1)+";"+
        "}");


        // Dispatched after the ready flags are set, so kkJsBridgeReady listeners see Was.ready as
        // true; the event bubbles and cannot be cancelled.
        execJSRealLogic(webView, "if(was_not_exist){"+
                "(function(){"+
                "var event = document.createEvent('Events');"+
                "event.initEvent('kkJsBridgeReady',true,false);"+
                "document.dispatchEvent(event);"+
                "})();"+
        "}");
    }

    private static void execJSRealLogic(WebView webView, String script) {
        // Only scripts under 256 characters are logged, which keeps the large bundled script out
        // of the debug log.
        if(script!=null && script.length()<256){
            Log.debug(TAG,"execJS("+script+")");
        }
        try {
            // evaluateJavascript exists from KITKAT on; older versions run the script through a
            // javascript: URL. Any failure, including a null webView, is logged rather than
            // thrown.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                webView.evaluateJavascript(script,null);
            }else{
                webView.loadUrl("javascript:"+script);
            }
        }catch (Throwable e){
            Log.error(TAG,"execJS failed!",e);
        }
    }

    /**获取动态文件名
     *
     */
    public static String checkFileName(ArrayList<String> names, String name, int i) {
        // Returns name unchanged when it is unused; otherwise tries the base name plus (i) before
        // the extension, raising i until free, e.g. names [a.txt, a(1).txt] with i of 1 give
        // a(2).txt.
        if (!names.contains(name)) {
            Log.error("MessageItem","没有发过当前的 文件 直接返回 name :"+name + "  names+"+names.toString());
            return name;
        }

        // Without a dot the number goes at the end, e.g. readme becomes readme(1).
        int dot = name.lastIndexOf(".") == -1 ? name.length() : name.lastIndexOf(".");
        Log.error("MessageItem"," name contains  :"+names.contains(name.substring(0,dot)+"("+i+")"+name.substring(dot))
                + " name "+names.toString());
        if (names.contains(name.substring(0,dot)+"("+i+")"+name.substring(dot))){
            return checkFileName(names,name,i+1);
        }else {
            return name.substring(0,dot)+"("+i+")"+name.substring(dot);
        }
    }


}
