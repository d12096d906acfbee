// Stand-in for com.zenletra.sdk.auth.message.AuthenticatorMessage (fingerprint authenticator SDK,
// renamed vendor code, not served). It is the request passed to IDirectAccAuthenticator.process.
package com.zenletra.sdk.auth.message;

public class AuthenticatorMessage {
}
