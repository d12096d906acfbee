/*
 * Wraps a single IAppOffice instance, built from the caller's Activity, and forwards every
 * configuration, query, registration and open call to it. The class keeps no state of its own.
 * Menu names arrive as strings and are converted to ActionType constants first. The library's
 * register and open callbacks are relayed to the caller's listener objects.
 */
package com.selnotix.office.almetix;

import android.app.Activity;
import android.util.Log;

import cn.norvavio.moffice.client.ActionType;

import com.almetix.iappoffice.IAppOffice;

import java.util.ArrayList;

public class AlmeTixOfficeManager {

    private static final String TAG = "KK_OfficeManager";

    /**
     * Created once in the constructor and never replaced, so every call on this manager reaches
     * the same IAppOffice instance.
     */
    private IAppOffice iappoffice;

    public AlmeTixOfficeManager(Activity act) {
        this.iappoffice = new IAppOffice(act);
    }

    /**
     * Each string must exactly match an ActionType constant name, because valueOf is
     * case-sensitive. An unknown name throws IllegalArgumentException and a null entry throws
     * NullPointerException; either way the exception leaves before setMenuHiddenList, so no part
     * of the list is applied. An empty input passes an empty list.
     */
    public void setMenuHidden(ArrayList<String> menus) {
        ArrayList<ActionType> list = new ArrayList<ActionType>();
        for (String menu : menus) {
            Log.d(TAG,"MenuHidden : "+menu);
            ActionType action = ActionType.valueOf(menu);
            list.add(action);
        }
        iappoffice.setMenuHiddenList(list);
    }

    /**
     * Adapts the caller's listener to IAppOffice.OnRegisterResultListener, so each library
     * callback calls the matching method on the given listener. That listener must not be null
     * when a callback fires.
     */
    public void init(final OnRegisterResultListener listener) {
        iappoffice.init(new IAppOffice.OnRegisterResultListener() {

            @Override
            public void registerSuccess() {
                listener.registerSuccess();
            }

            @Override
            public void registerFail() {
                listener.registerFail();
            }

        });

    }

    public void unInit() {
        iappoffice.unInit();
    }

    public void setCopyRight(String copyRight) {
        iappoffice.setCopyRight(copyRight);
    }

    public void setSerialNumber(String serialNumber) {
        iappoffice.setSerialNumber(serialNumber);
    }

    public void setUseMethod2(boolean value) {
        iappoffice.setUseMethod2(value);
    }

    public long checkCopyRight() {
        return iappoffice.checkCopyRight();
    }

    public void setReadOnly(boolean value) {
        iappoffice.setReadOnly(value);
    }

    public void setPackageName(String packageName) {
        iappoffice.setPackageName(packageName);
    }

    public void setUserName(String userName) {
        iappoffice.setUserName(userName);
    }

    public void setIsClearFile(boolean value) {
        iappoffice.setIsClearFile(value);
    }

    public void setIsClearTrace(boolean value) {
        iappoffice.setIsClearTrace(value);
    }

    public void setIsReviseMode(boolean value) {
        iappoffice.setIsReviseMode(value);
    }

    public boolean isWPSInstalled() {
        return iappoffice.isWPSInstalled();
    }

    public boolean isWPSPerInstalled() {
        return iappoffice.isWPSPerInstalled();
    }

    public void setUseWPSPersonalEdition(boolean value) {
        iappoffice.setUseWPSPersonalEdition(value);
    }

    public void setFileName(String filename) {
        iappoffice.setFileName(filename);
    }

    public void setFileType(String filetype) {
        iappoffice.setFileType(filetype);
    }

    public void setIsDocShowView(boolean isShow) {
        iappoffice.setIsDocShowView(isShow);
    }

    /**
     * Uses the same relaying pattern as init, here for the result of opening a document.
     */
    public void setOnOpenResultListener(final OnOpenResultListener listener) {
        iappoffice.setOnOpenResultListener(new IAppOffice.OnOpenResultListener() {

            @Override
            public void openSuccess() {
                listener.openSuccess();
            }

            @Override
            public void openFail() {
                listener.openFail();
            }
        });

    }

    public void setFileProviderAuthor(String authorName) {
        iappoffice.setFileProviderAuthor(authorName);
    }

    public void appOpen(boolean stream) {
        iappoffice.appOpen(stream);
    }

    /**
     * Callers implement these nested interfaces, so the library's own listener types never leave
     * this class.
     */
    public interface OnRegisterResultListener {
        void registerSuccess();

        void registerFail();
    }

    public interface OnOpenResultListener {
        void openSuccess();

        void openFail();
    }

}
