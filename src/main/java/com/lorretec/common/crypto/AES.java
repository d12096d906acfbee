package com.lorretec.common.crypto;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密。
 * 密钥与IV由字符串的UTF-8字节截取或以0补足到所需长度（AES-128为16字节，AES-256为32字节），
 * IV为null时用16个0字节。文本密文用大写十六进制串表示。
 */
public class AES {
    private static final String CBC = "AES/CBC/PKCS5Padding";
    private static final String ECB = "AES/ECB/PKCS5Padding";

    private static byte[] fit(byte[] src, int len) {
        byte[] out = new byte[len];
        if (src != null) {
            System.arraycopy(src, 0, out, 0, Math.min(src.length, len));
        }
        return out;
    }

    private static byte[] utf8(String s) throws Exception {
        return s == null ? null : s.getBytes("UTF-8");
    }

    /** 16字节的AES-128密钥 */
    public static byte[] getKeyBytes(String key) throws Exception {
        return fit(utf8(key), 16);
    }

    private static IvParameterSpec iv(String iv) throws Exception {
        return new IvParameterSpec(fit(utf8(iv), 16));
    }

    public static String byte2HexStr(byte[] b) {
        return StringUtil.byteArr2HexStr(b);
    }

    public static byte[] hexStr2Bytes(String hex) {
        return StringUtil.hexStr2ByteArr(hex);
    }

    /** AES-128-CBC加密，返回十六进制密文 */
    public static String encryptUserCBC(String key, String iv, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance(CBC);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getKeyBytes(key), "AES"), iv(iv));
        return byte2HexStr(cipher.doFinal(utf8(plain)));
    }

    /** AES-128-CBC解密十六进制密文；密钥或格式不符时抛出BadPaddingException等 */
    public static String decryptUseCBC(String key, String iv, String hexData) throws Exception {
        Cipher cipher = Cipher.getInstance(CBC);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKeyBytes(key), "AES"), iv(iv));
        if (hexData == null || !hexData.matches("([0-9A-Fa-f]{2})*")) {
            // 非十六进制（如旧的Base64密文）按填充错误抛出，调用方据此回退到旧格式解密
            throw new BadPaddingException("not a hex CBC value");
        }
        return new String(cipher.doFinal(hexStr2Bytes(hexData)), "UTF-8");
    }

    /** 旧格式：AES-128-ECB解密十六进制密文 */
    public static String decrypt(String key, String hexData) throws Exception {
        Cipher cipher = Cipher.getInstance(ECB);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKeyBytes(key), "AES"));
        return new String(cipher.doFinal(hexStr2Bytes(hexData)), "UTF-8");
    }

    /** 旧格式：AES-128-ECB解密Base64密文 */
    public static String decrypt2(String key, String base64Data) throws Exception {
        Cipher cipher = Cipher.getInstance(ECB);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKeyBytes(key), "AES"));
        return new String(cipher.doFinal(Base64.decode(base64Data)), "UTF-8");
    }

    /**
     * AES-128-CBC解密（IV为16个0字节，PKCS5填充），即encryptUserCBC(key, null, ...)所得密文字节的解密。
     */
    public static byte[] decrypt(String key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(CBC);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKeyBytes(key), "AES"), iv(null));
        return cipher.doFinal(data);
    }

    /**
     * AES-256-CBC解密。密钥按UTF-8截取/补足为32字节，IV为16字节。
     */
    public static byte[] decrypt256CBC(String key, String iv, byte[] data) throws Exception {
        byte[] keyBytes = fit(utf8(key), 32);
        Cipher cipher = Cipher.getInstance(CBC);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), iv(iv));
        return cipher.doFinal(data);
    }
}
