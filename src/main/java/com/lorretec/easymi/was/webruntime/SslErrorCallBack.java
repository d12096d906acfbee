package com.lorretec.easymi.was.webruntime;

/**
 * ssl 安全证书错误回调
 * */
public interface SslErrorCallBack {
    /**
     * 对于ssl安全错误的处理方式
     * @param doTrust true:信任当前的错误安全 false:不处理
     * */
    public void onDoTrustAction(boolean doTrust);
}
