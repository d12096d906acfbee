/*
 * Holds the app's local AES and device-identity helpers. init loads a key and an IV through native
 * calls into static fields that every AES encode and decode method here reads, so init has to run
 * first. Decoders try AES in CBC mode and, on a padding failure, retry with a second AES routine.
 * The other methods store, check, delete and use the device private key and certificate files
 * under Constants.ROOTDIR, and compare the APK signing certificate's MD5 with a fixed value.
 */
package com.lorretec.easymi.engine.safe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.lorretec.common.crypto.AES;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.crypto.RSA;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.BadPaddingException;

public class SafeTool {
    /**
     * Marker added by encodeDataWithPlatformKey; decodeDataWithPlatformKey and oldCompatDecode
     * return strings without it unchanged.
     */
    private final static String PREFIX="？？？";
    private static String KEY ="";
    private static String IV_TOKEN="";

    private static final String PRIVATEKEYFILE ="p.dat";
    private static final String CERTFILE ="device_cert.der";

    public static void init(){
        KEY =fetchPrivateKey();
        IV_TOKEN =fetchAESivToken();
    }

    public static String encodeWithPlatformKey2(String source)throws Exception{
        return AES.encryptUserCBC(KEY, IV_TOKEN, source);
    }
    /**
     * Pairs with encodeWithPlatformKey2; its padding fallback is AES.decrypt2, whereas
     * decodeWithPlatformKey falls back to AES.decrypt.
     */
    public static String decodeWithPlatformKey2(String data)throws Exception{

        try {
            return AES.decryptUseCBC(KEY, IV_TOKEN, data);
        }catch (BadPaddingException e){
            return AES.decrypt2(KEY,data);
        }
    }

    /**
     * Unlike the other encoders, this skips the IV: it derives key bytes from KEY, encrypts the
     * string bytes in native code and returns hex; getBytes uses the platform default charset.
     */
    public static String encodePassword(String pwd)throws Exception{
        byte[] key_vec=AES.getKeyBytes(KEY);
        byte[] result = encodeByAES(key_vec, pwd.getBytes());


        return AES.byte2HexStr(result);
    }

    /**
     * UserDAO stores passwords through this; the output has no PREFIX, so it must be read with
     * decodeWithPlatformKey.
     */
    public static String encodeWithPlatformKey(String source)throws Exception{
        return AES.encryptUserCBC(KEY, IV_TOKEN, source);
    }

    public static String decodeWithPlatformKey(String data)throws Exception{

        try {
            return AES.decryptUseCBC(KEY, IV_TOKEN, data);
        }catch (BadPaddingException e){
            return AES.decrypt(KEY,data);
        }
    }

    public static String encodeDataWithPlatformKey(String source)throws Exception{
        return PREFIX+AES.encryptUserCBC(KEY, IV_TOKEN, source);
    }

    /**
     * Null stays null and unprefixed text is returned as is; prefixed text is stripped, then
     * CBC-decrypted, with AES.decrypt tried on bad padding.
     */
    public static String decodeDataWithPlatformKey(String data)throws Exception{
        if(data==null){
            return null;
        }
        if(!data.startsWith(PREFIX)){
            //未加密的原始数据
            return data;
        }
        data=data.substring(PREFIX.length());
        //去掉加密数据的码表标志，开始解密
        try {
            return AES.decryptUseCBC(KEY, IV_TOKEN, data);
        }catch (BadPaddingException e){
            return AES.decrypt(KEY,data);
        }
    }

    /**
     * Same prefix handling as decodeDataWithPlatformKey, but only AES.decrypt is tried, never CBC.
     */
    public static String oldCompatDecode(String data)throws Exception{
        if(data==null){
            return null;
        }
        if(!data.startsWith(PREFIX)){
            //未加密的原始数据
            return data;
        }
        //去掉加密数据的码表标志，开始解密
        data=data.substring(PREFIX.length());
        return AES.decrypt(KEY,data);
    }

    public static void saveDevicePrivateKey(byte[] rawKey)throws Exception{
        FileUtil.saveFileContent(Constants.ROOTDIR+ PRIVATEKEYFILE,rawKey);
    }

    public static void saveDeviceCert(byte[] cert)throws IOException{
        FileUtil.saveFileContent(Constants.ROOTDIR+CERTFILE,cert);
    }

    /**
     * True only when both files exist; either one alone counts as missing.
     */
    public static boolean hasDeviceKeyAndCert(){
        File privateKeyF=new File(Constants.ROOTDIR+PRIVATEKEYFILE);
        File certF=new File(Constants.ROOTDIR+CERTFILE);
        return privateKeyF.exists()&&certF.exists();
    }

    public static String getCertMac()throws Exception{
        FileInputStream fis=null;
        try {
            fis=new FileInputStream(Constants.ROOTDIR+CERTFILE);
            CertificateFactory certFactory=CertificateFactory.getInstance("X.509");
            X509Certificate cert=(X509Certificate) certFactory.generateCertificate(fis);
            String certDN=cert.getSubjectDN().getName();
            String[] parts=certDN.split("@@");
            if(parts==null||parts.length!=3){
                return null;
            }else{
                return parts[1];
            }
        }finally {
            FileUtil.closeInputStream(fis);
        }
    }

    /**
     * Reads the key file on each call, so a key written by saveDevicePrivateKey is used
     * immediately.
     */
    public static String signWithPrivateKey(byte[] data)throws Exception{
        byte[] rawKey=FileUtil.readFileContent(Constants.ROOTDIR+PRIVATEKEYFILE);

        String sign2=RSA.RSASign2(data,rawKey);

        android.util.Log.d("TEST", "sign2:" + sign2);
        return sign2;
    }

    public static void clearDeviceKeyAndCert(){
        File privateKeyF=new File(Constants.ROOTDIR+PRIVATEKEYFILE);
        File certF=new File(Constants.ROOTDIR+CERTFILE);
        privateKeyF.delete();
        certF.delete();
    }
    /**
     * True only when the first signing certificate's MD5 hex equals the expected constant; a
     * lookup error, no signatures or a hashing error give false.
     */
    public static boolean checkSignMD5(Context ctx){
        if("xxxxx".startsWith("@"))return true;
        PackageManager pm=ctx.getPackageManager();
        Signature[] signs=null;
        try {
            PackageInfo pi=pm.getPackageInfo(ctx.getPackageName(),PackageManager.GET_SIGNATURES);
            if(pi!=null)
                signs=pi.signatures;
        } catch (Exception e) {
            return false;
        }
        if(signs!=null&&signs.length!=0){
            Signature sign=signs[0];
            try {
                String signMD5=MD5.getHexMD5Str(sign.toByteArray());
                android.util.Log.e("===","package sign md5:"+signMD5);
                if("7CB81937B9AEBE8EF796E17AC3C1FED7".equals(signMD5)){
                    return true;
                }else{
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }else{
            return false;
        }
    }
    static{
        // Loads the native library on first use of the class; init and the three native methods
        // depend on it.
        System.loadLibrary("native-lib");
    }

    public static native String fetchPrivateKey();
    public static native byte[] encodeByAES(byte[] keyVec, byte[] datas);
    public static native String fetchAESivToken();
}
