// Stand-in for com.almetix.commonrequestauthority.CryptoHelper, the vendor's licence-code
// decryption (its key and cipher are the vendor's; not served by any registry). Without the
// vendor's licence key no licence code can be read, so every call fails.
package com.almetix.commonrequestauthority;

import java.security.GeneralSecurityException;

public class CryptoHelper {

    public static String decrypt(String serial, String password, int mode) throws GeneralSecurityException {
        throw new GeneralSecurityException("licence code of " + serial + " cannot be read: no vendor licence key");
    }
}
