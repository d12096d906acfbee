package com.lorretec.common.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA签名
 */
public class RSA {

    /**
     * 用PKCS#8编码的RSA私钥对数据做SHA1withRSA签名，返回Base64串。
     */
    public static String RSASign2(byte[] data, byte[] rawPrivateKey) throws Exception {
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PrivateKey key = kf.generatePrivate(new PKCS8EncodedKeySpec(rawPrivateKey));
        Signature sig = Signature.getInstance("SHA1withRSA");
        sig.initSign(key);
        sig.update(data);
        return Base64.encodeBytes(sig.sign());
    }
}
