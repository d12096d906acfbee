// Stand-in for com.netease.nimlib.sdk.SDKOptions (NetEase NIM SDK 4.x/5.x API, not served).
package com.netease.nimlib.sdk;

public class SDKOptions {
    /** The NIM app key; null means the one from the manifest. */
    public String appKey;
}
