/*
 * Contract for a direct-access authenticator that registers, authenticates, updates and deletes
 * credentials described by a DirectAccessAuthenticatorMessage, reporting outcomes through a
 * DirectAccessUsrCallback where one is passed. It also exposes support and enrollment checks, the
 * device id, raw message processing, cancellation with or without a Context, and release.
 */
package com.auth;

import android.content.Context;

import com.zenletra.sdk.auth.message.AuthenticatorMessage;

public interface IDirectAccAuthenticator {

    public void directAccessAuthenticate(DirectAccessAuthenticatorMessage args,
                                         DirectAccessUsrCallback callback);

    public void directAccessRegister(DirectAccessAuthenticatorMessage args,
                                     DirectAccessUsrCallback callback);

    public void directAccessUpdateFingerprint(DirectAccessAuthenticatorMessage args);

    public void directAccessDelete(DirectAccessAuthenticatorMessage args,
                                   DirectAccessUsrCallback callback);

    public void cancel(Context context);

    public void prapareKeyPair();

    void cancel();

    boolean isSupported();

    String getDeviceId();

    boolean hasEnrolled();

    public String process(AuthenticatorMessage msg);

    public int checkUserStatus(String partnerId);

    public void startSystemEnrollManger();

    void release();
}
