// Stand-in for com.almetix.iappoffice.IAppOffice, the vendor's iAppOffice SDK (licensed bridge
// that opens documents in the WPS office app and drives the open document through the office
// app's document service; not served by any registry). Here the licence check is refused
// (registerFail, checkCopyRight gives 0), a document is opened in an installed WPS app by a
// plain VIEW intent, and document commands go nowhere because no office document service is
// bound; the menu and view hiding lists are kept for the office event listener.
package com.almetix.iappoffice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.ViewType;
import cn.norvavio.moffice.demo.client.MOfficeClientService;

public class IAppOffice {

    private static final String TAG = "IAppOffice";
    private static final String WPS_PRO = "com.kingsoft.moffice_pro";
    private static final String WPS_PERSONAL = "cn.wps.moffice_eng";

    private static ArrayList<ActionType> menuHiddenList = new ArrayList<ActionType>();
    private static final ArrayList<ViewType> viewHiddenList = new ArrayList<ViewType>();

    public interface OnRegisterResultListener {
        void registerSuccess();

        void registerFail();
    }

    public interface OnOpenResultListener {
        void openSuccess();

        void openFail();
    }

    private final Activity activity;
    private OnOpenResultListener openListener;
    private String copyRight;
    private String serialNumber;
    private String packageName;
    private String userName;
    private String fileName;
    private String fileType;
    private String fileProviderAuthor;
    private boolean readOnly;
    private boolean useMethod2;
    private boolean clearFile;
    private boolean clearTrace;
    private boolean reviseMode;
    private boolean docShowView;
    private boolean useWPSPersonalEdition;
    private boolean registered;

    public IAppOffice(Activity activity) {
        this.activity = activity;
    }

    /** Licence registration: no licence service here, so it always fails. */
    public void init(OnRegisterResultListener listener) {
        registered = false;
        Log.w(TAG, "iAppOffice licence " + copyRight + " refused: no licence service");
        if (listener != null) {
            listener.registerFail();
        }
    }

    public void unInit() {
        registered = false;
        openListener = null;
    }

    /** Licence expiry of the copyright serial; 0 means not licensed. */
    public long checkCopyRight() {
        return registered ? 1 : 0;
    }

    public void setCopyRight(String copyRight) { this.copyRight = copyRight; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public void setUseMethod2(boolean value) { this.useMethod2 = value; }
    public void setReadOnly(boolean value) { this.readOnly = value; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setIsClearFile(boolean value) { this.clearFile = value; }
    public void setIsClearTrace(boolean value) { this.clearTrace = value; }
    public void setIsReviseMode(boolean value) { this.reviseMode = value; }
    public void setUseWPSPersonalEdition(boolean value) { this.useWPSPersonalEdition = value; }
    public void setFileName(String filename) { this.fileName = filename; }
    public void setFileType(String filetype) { this.fileType = filetype; }
    public void setIsDocShowView(boolean isShow) { this.docShowView = isShow; }
    public void setFileProviderAuthor(String authorName) { this.fileProviderAuthor = authorName; }
    public void setOnOpenResultListener(OnOpenResultListener listener) { this.openListener = listener; }

    public void setMenuHiddenList(ArrayList<ActionType> list) {
        menuHiddenList = list != null ? list : new ArrayList<ActionType>();
    }

    public static ArrayList<ActionType> getMenuHiddenList() {
        return menuHiddenList;
    }

    public static ArrayList<ViewType> getViewHiddenList() {
        return viewHiddenList;
    }

    public boolean isWPSInstalled() {
        return isInstalled(packageName != null ? packageName : WPS_PRO);
    }

    public boolean isWPSPerInstalled() {
        return isInstalled(WPS_PERSONAL);
    }

    private boolean isInstalled(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the file in the chosen WPS app. Without a licence, an installed app or the file, the
     * open fails.
     */
    public void appOpen(boolean stream) {
        String pkg = useWPSPersonalEdition ? WPS_PERSONAL : (packageName != null ? packageName : WPS_PRO);
        File file = fileName != null ? new File(fileName) : null;
        if (!registered || file == null || !file.exists() || !isInstalled(pkg)) {
            Log.w(TAG, "appOpen refused: registered=" + registered + ", file=" + fileName + ", app " + pkg);
            if (openListener != null) {
                openListener.openFail();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(pkg);
        intent.setDataAndType(Uri.fromFile(file), "application/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            if (openListener != null) {
                openListener.openSuccess();
            }
        } catch (Exception e) {
            Log.e(TAG, "appOpen failed: " + e);
            if (openListener != null) {
                openListener.openFail();
            }
        }
    }

    private static void noDocumentService(String command) {
        Log.w(TAG, command + ": no office document service is bound");
    }

    public static void showHandwrite(MOfficeClientService service) { noDocumentService("showHandwrite"); }
    public static void showSignature(Context context) { noDocumentService("showSignature"); }
    public static void insertISignature(Context context) { noDocumentService("insertISignature"); }
    public static void verifySignature() { noDocumentService("verifySignature"); }
    public static void acceptAllRevision() { noDocumentService("acceptAllRevision"); }
    public static void denyAllRevision() { noDocumentService("denyAllRevision"); }
    public static void enterReviseMode() { noDocumentService("enterReviseMode"); }
    public static void exitReviseMode() { noDocumentService("exitReviseMode"); }
    public static void saveDocumentAs(String path, String format, String a, String b) { noDocumentService("saveDocumentAs " + format); }
    public static void saveAndExit(boolean save) { noDocumentService("saveAndExit"); }
    public static void closeDocument() { noDocumentService("closeDocument"); }
    public static void clearAllHandwrite() { noDocumentService("clearAllHandwrite"); }
}
