/*
 * Makes sure the AndroidKeyStore holds the AES key under KEY_NAME. The constructor opens the store
 * and creates the key only when no entry with that name exists, so later instances reuse the same
 * key. Any keystore or key generation failure propagates out of the constructor to the caller.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * 系统指纹认证用的密钥：在 AndroidKeyStore 中准备一个需要用户认证的 AES 密钥，
 * 构造时密钥库不可用会抛出异常。
 */
public class CryptoObjectHelper {

    private static final String KEY_NAME = "kk_fingerprint_authentication_key";
    private static final String KEYSTORE_NAME = "AndroidKeyStore";

    private final KeyStore keystore;

    public CryptoObjectHelper() throws Exception {
        keystore = KeyStore.getInstance(KEYSTORE_NAME);
        // AndroidKeyStore must be loaded, with a null parameter, before its entries can be
        // queried.
        keystore.load(null);
        if (!keystore.isKeyEntry(KEY_NAME)) {
            createKey();
        }
    }

    private void createKey() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME);
        // CBC with PKCS7 padding, for both encryption and decryption, is fixed into the key and
        // cannot be changed later.
        keyGen.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build());
        // Encrypting or decrypting with this key fails until the user has authenticated, which
        // ties its use to the fingerprint check.
        keyGen.generateKey();
    }
}
