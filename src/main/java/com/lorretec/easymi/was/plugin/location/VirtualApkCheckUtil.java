/*
 * Detects whether the app runs inside an app-cloning or multi-instance container. It matches a
 * list of package names against the app's private files path, the installed packages and the
 * process memory map, or tries to claim an abstract local socket name. The class is a lazily
 * created singleton, so the package list in virtualPkgs is shared by every check.
 * checkByOriginApkPackageName may replace that list from global config, which changes what the
 * later path and map checks match. Each check returns true on a hit, and the other three checks
 * also call VirtualCheckCallback.findSuspect first.
 */
package com.lorretec.easymi.was.plugin.location;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.LocalServerSocket;
import android.util.Log;

import com.lorretec.easymi.engine.modal.config.ConfigManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Random;

public class VirtualApkCheckUtil {

    private String TAG = "test";

    /**
     * Package names treated as signs of a container. They are matched as substrings of paths and
     * map lines, but by exact equality against installed package names. The array is reassigned
     * when the configured list is present.
     */
    private String [] virtualPkgs = new String[]{
            "com.bly.dkplat",
            "com.by.chaos",
            "com.lbe.parallel",
            "com.excelliance.dualaid",
            "com.lody.virtual",
            "com.qihoo.magic",
            "io.xudwoftencentmm",
            "com.jtjsb.xnwzdashi"
    };

    /**
     * volatile is needed by the double-checked locking below so another thread never sees a partly
     * constructed instance.
     */
    private volatile static VirtualApkCheckUtil singleInstance;
    private VirtualApkCheckUtil(){

    }

    public static VirtualApkCheckUtil getSingleInstance(){
        // The unlocked check is the fast path; the second check inside the lock stops two threads
        // that both saw null from creating two instances.
        if (singleInstance==null){
            synchronized (VirtualApkCheckUtil.class){
                if (singleInstance==null){
                    singleInstance = new VirtualApkCheckUtil();
                }
            }
        }

        return singleInstance;
    }


    /**
     * Matches when the private files path contains any listed package name as a substring, e.g. a
     * files path nested under a directory named after a listed package; the first hit calls the
     * callback and returns true.
     */
    public boolean checkByPrivateFilePath(Context context, VirtualCheckCallback callback) {
        String privateFilePath = context.getFilesDir().getPath();

        for (String virtualPkg : virtualPkgs) {
            if (privateFilePath.contains(virtualPkg)) {
                if (null != callback) {
                    callback.findSuspect();
                }
                return  true;
            }
        }

        return false;
    }

    /**
     * 根据原包名
     */
    public boolean checkByOriginApkPackageName(Context context,VirtualCheckCallback callback) {
        try{
            if (context == null)
                throw new IllegalArgumentException("you have to set context first");

            // Comma-separated list from global config; when present it replaces virtualPkgs for
            // this and every later check on the singleton. Entries are not trimmed, so spaces
            // around commas become part of the names.
            String kk = ConfigManager.getInstance().getGlobalConfig("kk_config_android_suspect_virtual_location_apps");
            Log.e("Plugin", " kk_config_suspect_virtual:"+kk);
            if(kk != null){
                virtualPkgs= kk.split(",");
            }
            String packageName = context.getPackageName();
            List<PackageInfo> installedPackages = context.getPackageManager().
                    getInstalledPackages(0);

            // The first installed package whose name equals a listed name returns true; only the
            // return value reports it, and callback is not invoked. Any exception, including the
            // one for a null context, ends in false.
            for (PackageInfo cn : installedPackages) {
                for (String virtualPkg : virtualPkgs) {
                    if(virtualPkg.equals(cn.packageName)){
                        Log.e("Plugin", "info.packageName: " + cn.packageName + "  packageName:" + packageName);
                        return true;
                    }
                }

            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * 根据多开包名
     */
    public boolean checkByMultiApkPackageName(VirtualCheckCallback callback) {
        boolean result = false;
        BufferedReader reader = null;
        try {
            // /proc/self/maps lists every file mapped into this process; any line whose path
            // contains a listed package name counts as a hit.
            reader = new BufferedReader(new FileReader("/proc/self/maps"));
            String line;
            while (null != (line = reader.readLine())) {
                for (String virtualPkg : virtualPkgs) {
                    if (line.contains(virtualPkg)) {
                        if (null != callback) {
                            callback.findSuspect();
                        }
                        // Returning from inside try still runs finally, so the reader is closed on
                        // a hit too; read failures are swallowed and the result stays false.
                        return  true;
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * Holds the socket bound by checkByCreateLocalServerSocket so the name stays claimed for the
     * life of the singleton. Once it is set, further calls return false without binding again.
     */
    private volatile LocalServerSocket localServerSocket;


    /**
     * 判断一个字符串是不是数字，不以正负符号开头的情况下
     * @param value
     * @return
     */
    private boolean isNumber(String value){
        if(value==null||"".equals(value)){
            return false;
        }
        for(int i=0;i<value.length();i++){
            char c = value.charAt(i);
            if(!Character.isDigit(c)){
                return false;
            }
        }

        return true;
    }


    /**
     * 在本机随机端口上监听，检查收到的数据中是否包含 name
     * @param name
     * @param callback
     */
    private void startServer(final String name, final VirtualCheckCallback callback){
        Random random = new Random();

        try {
            ServerSocket serverSocket = new ServerSocket();
            serverSocket.bind(new InetSocketAddress("127.0.0.1", 10000 + random.nextInt(55534)));
            while (true) {
                Socket socket = serverSocket.accept();
                new ReadThread(name, socket, callback).start();
            }
        } catch (BindException e) {
            startServer(name, callback);
        } catch (IOException e) {
        }
    }

    private class ReadThread extends Thread{
        private ReadThread(String name, Socket socket, VirtualCheckCallback callback){
            try {
                InputStream is = socket.getInputStream();
                byte[] bytes = new byte[1024 * 4];
                int length;

                while (-1 != (length = is.read(bytes))) {
                    String line = new String(bytes, 0, length);
                    if (line.contains(name)) {
                        if (null != callback) {
                            callback.findSuspect();
                        }
                    }
                }

                is.close();
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 根据创建LocalServerSocket
     * @param name
     * @param callback
     */
    public boolean checkByCreateLocalServerSocket(String name, VirtualCheckCallback callback) {
        boolean result;
        if (null != localServerSocket) {
            result = false;

        } else {
            try {
                // LocalServerSocket binds a name in the Linux abstract namespace, which one socket
                // per device can hold. If another process already holds the name, binding throws
                // IOException, and that failure is the suspect signal.
                localServerSocket = new LocalServerSocket(name);
                result = false;
            } catch (IOException e) {
                result = true;
                if (null != callback) {
                    callback.findSuspect();
                }
            }
        }

        return result;
    }

}
