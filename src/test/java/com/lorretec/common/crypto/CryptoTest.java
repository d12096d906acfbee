/*
 * Checks the platform's encryption helpers against the plain JCE and JDK signature APIs. Values
 * written by AES.encryptUserCBC must read back through decryptUseCBC. Ciphertext in the older ECB
 * formats must be refused by the CBC reader and still read by decrypt and decrypt2.
 * AES.decrypt256CBC must undo a JCE AES-256-CBC encryption, MD5.getHexMD5Str must give upper-case
 * hex, and an RSA.RSASign2 signature must verify as SHA1withRSA. The private helper oldEcb builds
 * the older ciphertext from the key bytes AES.getKeyBytes derives, so old and new formats share
 * one key text; the tests share no other state.
 */
package com.lorretec.common.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    /**
     * oldEcb turns this text into key bytes with AES.getKeyBytes, so the old-format ciphertext
     * comes from the same key text the helpers receive.
     */
    private static final String KEY = "k3y-of-platform";
    /**
     * Sixteen ASCII characters give sixteen bytes, one AES block, as the CBC IV.
     */
    private static final String IV = "iv-token-16bytes";

    /**
     * Encrypts in the older ECB scheme with PKCS5 padding and no IV; the test wraps the bytes in
     * hex or Base64 to get the two old stored forms.
     */
    private static byte[] oldEcb(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES.getKeyBytes(KEY), "AES"));
        return c.doFinal(plain.getBytes("UTF-8"));
    }

    /**
     * SafeTool stores values with encryptUserCBC and reads them with decryptUseCBC; a value of
     * the older ECB formats (hex or Base64) must make decryptUseCBC throw BadPaddingException,
     * the only exception SafeTool catches before it falls back to decrypt / decrypt2.
     */
    @Test
    public void cbcRoundTripAndTheFallbackToTheOldFormats() throws Exception {
        String plain = "Glacier2-ssl.EasyMI/router:ssl -p 5100 -h 127.0.0.1 用户";
        String hex = AES.encryptUserCBC(KEY, IV, plain);
        // PKCS5 padding always fills whole 16-byte blocks, and each block prints as 32 upper-case
        // hex digits, so the text must be a non-empty run of such groups.
        assertTrue(hex, hex.matches("([0-9A-F]{32})+"));
        assertEquals(plain, AES.decryptUseCBC(KEY, IV, hex));
        // A different IV must change the ciphertext, which shows the IV takes part in the
        // encryption.
        assertNotEquals(hex, AES.encryptUserCBC(KEY, "another-iv-value", plain));

        String oldHex = AES.byte2HexStr(oldEcb(plain));
        String oldBase64 = Base64.encodeBytes(oldEcb(plain));
        for (String old : new String[]{oldHex, oldBase64}) {
            try {
                // Any other outcome fails the test: decrypted text, or an exception other than
                // BadPaddingException.
                AES.decryptUseCBC(KEY, IV, old);
                fail("CBC read an old value: " + old);
            } catch (BadPaddingException expected) {
            }
        }
        // decrypt reads the hex form of the ECB ciphertext and decrypt2 the Base64 form.
        assertEquals(plain, AES.decrypt(KEY, oldHex));
        assertEquals(plain, AES.decrypt2(KEY, oldBase64));
        try {
            // The wrong key is expected to surface as the same BadPaddingException.
            AES.decryptUseCBC("wrong key", IV, hex);
            fail("wrong key read the value");
        } catch (BadPaddingException expected) {
        }
    }

    /** The organisation files come AES-256-CBC encrypted with the corp key and IV. */
    @Test
    public void aes256FileDecryptAndMd5() throws Exception {
        // 32 ASCII characters give a 32-byte key, so the JCE cipher below runs AES-256; the
        // 16-character IV fills one block.
        String key = "0123456789abcdef0123456789abcdef";
        String iv = "fedcba9876543210";
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new javax.crypto.spec.IvParameterSpec(iv.getBytes("UTF-8")));
        byte[] file = "{\"type\":1,\"users\":[]}".getBytes("UTF-8");
        assertEquals(new String(file, "UTF-8"), new String(AES.decrypt256CBC(key, iv, c.doFinal(file)), "UTF-8"));

        // passwords go to the server as the upper-case hex MD5 of their UTF-8 bytes
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5.getHexMD5Str("abc"));
        // The String overload must hash the UTF-8 bytes, so non-ASCII text gives the same digest
        // as the byte overload.
        assertEquals(MD5.getHexMD5Str("密码".getBytes("UTF-8")), MD5.getHexMD5Str("密码"));
    }

    /** The device signs with its PKCS#8 key (SafeTool.signWithPrivateKey); the server checks with the certificate's key. */
    @Test
    public void rsaSignatureVerifiesWithThePublicKeyOnly() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        KeyPair pair = g.generateKeyPair();
        byte[] data = "device-challenge-1234".getBytes("UTF-8");
        // getEncoded on a JCE RSA private key yields PKCS#8 bytes, the form RSASign2 takes; the
        // signature comes back as Base64 text.
        String sign = RSA.RSASign2(data, pair.getPrivate().getEncoded());

        Signature v = Signature.getInstance("SHA1withRSA");
        v.initVerify(pair.getPublic());
        v.update(data);
        assertTrue(v.verify(Base64.decode(sign)));
        // initVerify resets the verifier so the second check starts clean; changing the last digit
        // of the data must make the same signature fail.
        v.initVerify(pair.getPublic());
        v.update("device-challenge-1235".getBytes("UTF-8"));
        assertFalse(v.verify(Base64.decode(sign)));
    }
}
