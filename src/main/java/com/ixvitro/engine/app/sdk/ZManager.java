/*
 * Offers login, logout and SDK lifecycle calls that do no work. login and logout always return
 * false, and both lifecycle calls return a new ZStatus with an empty message. isSandboxProcess on
 * that status always reports false.
 */
package com.ixvitro.engine.app.sdk;

import android.app.Application;

public class ZManager {


    public static boolean login(String userid, String pwd, String ip, String port, String subject, boolean isRememberPwd) {
        return false;
    }


    /**
     * 注销
     */
    public static boolean logout() {
        return false;
    }

    public static ZStatus attachBaseContextSSDK(Application ctx) {
        return new ZStatus("");
    }

    public static ZStatus onCreateSSDK(Application ctx) {
        return new ZStatus("");
    }


    /**
     * 状态提示类
     */
    public static class ZStatus {

        /**
         * Set only by the private constructors; nothing in the class reads it back.
         */
        private final String message;

        private ZStatus() {
            this.message = "";
        }

        private ZStatus(String message) {
            this.message = message;
        }


        /**
         * 当前是否在保险箱里运行
         */
        public boolean isSandboxProcess() {
            return false;
        }

    }
}
