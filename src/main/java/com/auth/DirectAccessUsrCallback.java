/*
 * Base callback that stores message arguments via setUsrArgs for later retrieval by getUsrArgs;
 * its onStatus and onResult hooks are empty, for subclasses to override.
 */
package com.auth;

import com.zenletra.sdk.auth.message.AuthenticatorResponse;

public class DirectAccessUsrCallback {
    protected DirectAccessAuthenticatorMessage m_args;

    public DirectAccessUsrCallback() {
    }

    public void setUsrArgs(DirectAccessAuthenticatorMessage args) {
        m_args = args;
    }

    public DirectAccessAuthenticatorMessage getUsrArgs() {
        return m_args;
    }

    public void onStatus(int status) {

    }

    public void onResult(AuthenticatorResponse response){

    }
}
