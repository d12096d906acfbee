/*
 * Exposes three web-callable methods: canUseJinGe reports per-type license flags, openFile copies
 * a workspace file to a timestamped temp file and opens it in an installed editor (through an
 * explicit intent or through AlmeTixOfficeManager), and signPDF opens such a copy with
 * PDFControler. doMethod stores the callback ID, webview and context in fields that WPSReceiver
 * reads later. Save broadcasts copy the temp file back over the original and report operation "2".
 * Close broadcasts report "3", delete the temp file and unregister the receiver. After a
 * successful AlmeTix open, a foreground observer forces a close if the app returns to the
 * foreground while releaseWPSFlag is still false. Calls share these fields, so a second call
 * overwrites the state of the first.
 */
package com.lorretec.easymi.was.plugin.wps;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.selnotix.office.almetix.AlmeTixOfficeManager;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.commonUI.PDF.PDFControler;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * WPS对接插件
 */
public class WPSPlugin extends Plugin {

    private static final String TAG = "Plugin";
    /**
     * Activity class targeted by the explicit intent in openFileWithWPS, paired with whichever
     * package name is found installed.
     */
    private static final String CLASSNAME = "cn.norvavio.moffice.documentmanager.PreStartActivity2";
    /**
     * Candidate editor packages. openFileWithWPS probes several of them in a fixed order and uses
     * the first installed one; openFileWithAlmeTix uses PACKAGENAME_ENG and the two KING_PRO names
     * only to choose the personal-edition flag.
     */
    private static final String PACKAGENAME_ENT = "cn.norvavio.moffice_ent";
    private static final String PACKAGENAME_KING_ENT = "com.kingsoft.moffice_ent";
    private static final String PACKAGENAME_ENG = "cn.norvavio.moffice_eng";
    private static final String PACKAGENAME_KING_PRO = "com.kingsoft.moffice_pro";
    private static final String PACKAGENAME_KING_PRO_ALMETIX = "com.kingsoft.moffice_almetix";  //wps金格专用版
    private static final String PACKAGENAME_KING_PRO_HW = "com.kingsoft.moffice_pro_hw";
    /**
     * Bundle keys put into the intent extras by openFileWithWPS, read by the receiving editor.
     */
    private static final String THIRD_PACKAGE = "ThirdPackage";
    private static final String OPEN_MODE = "OpenMode";
    public static final String SHOW_REVIEWING = "ShowReviewingPaneRightDefault";
    private static final String EDIT_MODE = "EditMode"; // 打开文件后直接进入“编辑”模式
    private static final String READ_ONLY = "ReadOnly"; // 打开文件后直接进入“只读”模式
    private static final String USER_NAME = "UserName";
    private static final String ENTER_REVISE_MODE = "EnterReviseMode";
    private static final String SEND_CLOSE_BROAD = "SendCloseBroad";
    private static final String SEND_SAVE_BROAD = "SendSaveBroad";
    private static final String CLEAR_FILE = "ClearFile";
    private static final String CLEAR_TRACE = "ClearTrace";
    private static final String SEND_BACK_KEY_DOWN = "BackKeyDown";

    /**
     * Actions the WPS path registers for; the editor sends them because openFileWithWPS sets the
     * SendSaveBroad, SendCloseBroad and BackKeyDown extras.
     */
    private static final String WPS_BROADCAST_CLOSED = "cn.norvavio.moffice.broadcast.AfterClosed";
    private static final String WPS_BROADCAST_SAVED = "cn.norvavio.moffice.broadcast.AfterSaved";
    private static final String WPS_BROADCAST_BACK_KEY_DOWN = "com.kingsoft.writer.back.key.down";

    /**
     * Actions the AlmeTix office path registers for after a successful open; the foreground
     * observer also sends KG_BROADCAST_CLOSED itself to force the close handling.
     */
    private static final String KG_BROADCAST_BACK_KEY_DOWN = "com.almetix.iappoffice.back";
    private static final String KG_BROADCAST_CLOSED = "com.almetix.iappoffice.close";
    private static final String KG_BROADCAST_SAVED = "com.almetix.iappoffice.save";
    /**
     * PDF actions registered by signPDF; WPSReceiver handles each of them in its own branch.
     */
    private static final String KG_BROADCAST_OPEN_PDF_SUCC = "com.almetix.iapppdf.broadcast.pdfOpenSucc";
    private static final String KG_BROADCAST_SAVE_PDF = "com.almetix.iapppdf.broadcast.savepdf";
    private static final String KG_BROADCAST_CLOSE_PDF = "com.almetix.iapppdf.broadcast.closepdf";

    /**
     * Type keys accepted by canUseAlmeTix to pick which global license switch to read.
     */
    private static final String ALMETIX_TYPE_OFFICE = "office";
    private static final String ALMETIX_TYPE_PDF = "pdf";


    /**
     * Created fresh by every openFileWithAlmeTix call; the close branch of WPSReceiver calls
     * unInit and sets it to null.
     */
    private AlmeTixOfficeManager iappoffice;

    /**
     * Context of the webview from the most recent doMethod call, used for receiver registration,
     * package checks and the observer's broadcast.
     */
    private Context context;
    /**
     * Only the most recently created receiver is kept here, and the close branches and the WPS
     * error path unregister whichever one this field holds.
     */
    private WPSReceiver wpsReceiver;
    /**
     * Path of the copy handed to the editor; save broadcasts copy it back to filePath, and close
     * broadcasts delete it. It is assigned before the copy is attempted.
     */
    private String tempPath = "";
    /**
     * Full workspace path of the original file, the target of every copy-back.
     */
    private String filePath;
    /**
     * Callback of the latest call, reused for the asynchronous save and close results and cleared
     * once a close is handled.
     */
    private String mCallbackID;

    private WasWebview mWebView;

    /**
     * False while a document opened through the AlmeTix or PDF path is still in use; set to true
     * by the close branches so the foreground observer does not send another close.
     */
    private boolean releaseWPSFlag;

    /**
     * Message 101 dismisses the waiting dialog; it is sent on open success or failure, on
     * registration failure and on close.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                WaittingDialog.endWaittingDialog();
            }
        }
    };

    /**
     * Registers under the name "wps", which the web side uses to address this plugin.
     */
    public WPSPlugin() {
        name = "wps";
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void destroy() {
        // Removing the observer stops a pending foreground check from firing after the plugin is
        // gone.
        super.destroy();
        ActivityManager.getInstance().removeForeGroundObserver(observer);
    }

    /**
     * Dispatches on methodName; an unknown name does nothing except overwrite the stored callback,
     * webview and context.
     */
    @Override
    public void doMethod(String appID, String methodName, Map<String, String> args, String callbackID, final WasWebview webview) {
        Log.debug(TAG, "WPSPlugin.doMethod(" + methodName + ")");

        //保存回调信息，供广播接收时返回数据
        this.mCallbackID = callbackID;
        // Stored before branching because WPSReceiver answers later through these fields, not
        // through the parameters.
        this.mWebView = webview;
        this.context = webview.getWebview().getContext();

        if ("canUseJinGe".equals(methodName)) {

            // Each flag is "1" when allowed and "2" otherwise; for example, a config value of " ON
            // " is trimmed and lowercased to "on" and yields "1".
            String canWPS = canUseAlmeTix(ALMETIX_TYPE_OFFICE)?"1":"2";
            String canPDF = canUseAlmeTix(ALMETIX_TYPE_PDF)?"1":"2";
            //构造返回值
            PluginResult res = new PluginResult();
            res.addParam("office", canWPS);
            res.addParam("pdf", canPDF);
            sendResult(callbackID, res, webview, true);

        }else if ("openFile".equals(methodName)) {

            this.filePath = args.get("filepath");
            final String openMode = args.get("mode"); // openMode

            //创建工作间全路径
            filePath = FilePathParser.createFullPath(appID, filePath);
            File file = new File(filePath);

            Log.debug(TAG, "filePath = " + filePath);
            if (!file.exists()) {
                sendError(callbackID, -1, "文件不存在", webview);
                return;
            }

            //将需要编辑的文件copy到SD卡中
            String openPath = filePath;
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Log.debug(TAG, "sdcardPath:" + sdcardPath);
            // A millisecond timestamp names the copy so repeated opens use different files; for
            // example, ".../report.docx" opened at millis 12345 becomes dir + "12345.docx".
            String tempName = String.valueOf(System.currentTimeMillis());
            String dir = sdcardPath + "/easymi/temp/" + "office" + "/";
            FileUtil.checkAndCreateDirs(dir);
            // The extension is taken from the last dot in the full path, so the original path must
            // contain a dot.
            tempPath = dir + tempName + this.filePath.substring(this.filePath.lastIndexOf("."));
            // A failed copy is only logged, and openPath keeps the original path, so the editor
            // then opens the workspace file directly.
            try {
                FileUtil.copyFile(filePath, tempPath);
                openPath = tempPath;
            } catch (Exception e1) {
                Log.error(TAG, "", e1);
            }

            Log.debug(TAG, "openPath = " + openPath);

            final File openFile = new File(openPath);

            // 0表示只读模式，1表示编辑模式，解析失败按0处理
            int openModeInt = 0;
            try {
                openModeInt = Integer.parseInt(openMode);
            } catch (Exception e) {
            }

            String tempOpenMode = openMode;
            if (openModeInt == 0) {
                tempOpenMode = READ_ONLY;

            } else if (openModeInt == 1) {
                tempOpenMode = EDIT_MODE;

            }

            // 当前用户名
            final String username = webview.aidlManager.getUser().getUserRealName();
            // 当前包名
            final String packageName = context.getPackageName();
            Log.debug(TAG, " openMode = " + tempOpenMode);
            // 判断第三方组件是否被勾选
            if (ThirdPartyConfigModule.hasAbility("WPS_Office")){
                //打开第三方wps编辑文档
                openFileWithWPS(callbackID, webview, tempOpenMode, openFile, username, packageName);
            } else if (ThirdPartyConfigModule.hasAbility("AlmeTix_Office")) {
                //打开金格office编辑文档
                openFileWithAlmeTix(callbackID, webview, tempOpenMode, openFile, username, packageName);
            } else {
                sendError(callbackID, -9, "打包未勾选第三方组件", webview);
                Log.error(TAG, "打包未勾选第三方组件");
            }

        }else if ("signPDF".equals(methodName)) {
            // 判断第三方组件是否被勾选
            Log.debug(TAG, "signPDF");

            // When AlmeTix_PDF is not enabled, the method returns without any result or error
            // reaching the callback.
            if (!ThirdPartyConfigModule.hasAbility("AlmeTix_PDF")){
                return;
            }

            // The license switch is checked before anything is copied, so a refused call leaves no
            // temp file.
            if(!canUseAlmeTix(ALMETIX_TYPE_PDF)){
                Log.debug(TAG, " 用户没有使用权限 ");
                sendError(callbackID, -8, "用户没有使用权限", webview);
                return;
            }

            this.filePath = args.get("filepath");

            //创建工作间全路径
            filePath = FilePathParser.createFullPath(appID, filePath);
            File file = new File(filePath);

            Log.debug(TAG, "filePath = " + filePath);
            if (!file.exists()) {
                sendError(callbackID, -1, "文件不存在", webview);
                return;
            }

            //将需要编辑的文件copy到SD卡中
            String openPath = filePath;
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Log.debug(TAG, "sdcardPath:" + sdcardPath);
            String tempName = String.valueOf(System.currentTimeMillis());
            // PDF copies go to a per-appID temp directory, while openFile uses the shared "office"
            // directory.
            String dir = sdcardPath + "/easymi/temp/" + appID + "/";
            FileUtil.checkAndCreateDirs(dir);
            tempPath = dir + tempName + this.filePath.substring(this.filePath.lastIndexOf("."));
            try {
                FileUtil.copyFile(filePath, tempPath);
                openPath = tempPath;
            } catch (Exception e1) {
                Log.error(TAG, "", e1);
            }

            Log.debug(TAG, "openPath = " + openPath);

            // 当前用户名
            final String username = webview.aidlManager.getUser().getUserRealName();

            // Reads thirdparty_config JSON under "jinge"."psd_license"; a missing key or failed
            // parse is treated as empty and returns -4.
            String officeLicenseId = getOfficeLicenseId(webview.aidlManager.getGlobalConfig("thirdparty_config"), "psd_license");

            if (TextUtils.isEmpty(officeLicenseId)) {
                Log.debug(TAG, "金格授权码错误 >> " + officeLicenseId);
                sendError(callbackID, -4, "无效的license", webview);
                return;
            }

            // The receiver is registered before the viewer is launched so that an early save or
            // close broadcast is not missed.
            wpsReceiver =new WPSReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(KG_BROADCAST_OPEN_PDF_SUCC);
            filter.addAction(KG_BROADCAST_SAVE_PDF);
            filter.addAction(KG_BROADCAST_CLOSE_PDF);
            context.registerReceiver(wpsReceiver, filter);

            releaseWPSFlag = false;

            // The cast requires the webview's context to be an Activity.
            PDFControler.openPDF((Activity) context, openPath,username,officeLicenseId);

            // Operation "1" is reported as soon as the viewer is launched, not when the PDF-open
            // broadcast arrives.
            PluginResult res = new PluginResult();
            res.addParam("operation","1");
            sendResult(callbackID, res, webview, true);
        }
    }



    /**
     * 检查是否可使用金格
     */
    private boolean canUseAlmeTix(String type){
        String ability = "";
        if(ALMETIX_TYPE_OFFICE.equals(type)) {
            ability = "kk_config_wpsLicense";// 获取授权信息
        }else if (ALMETIX_TYPE_PDF.equals(type)){
            ability = "kk_config_psdLicense";// 获取授权信息
        }
        // Reads mWebView, so doMethod must have stored a webview first.
        String abilityValue = mWebView.aidlManager.getGlobalConfig(ability);
        if(abilityValue==null)return false;
        abilityValue = abilityValue.trim().toLowerCase();

        // Only "1" or "on" enable the feature; any other value, including "true", disables it.
        if(abilityValue.equals("1") || abilityValue.equals("on") ) return true;

        return false;
    }

    /**
     * 使用金格office对接
     */
    private void openFileWithAlmeTix(final String callbackID, final WasWebview webview, String openMode, File openFile, String userName, String packageName) {
        Log.debug(TAG, "openFileWithAlmeTix");
        // A new manager is bound to the engine's activity on each call, replacing any earlier
        // instance.
        iappoffice = new AlmeTixOfficeManager((Activity) mWebView.getWasEngine().getActivityContext());


        try {
            // Runs inside the try so that any exception below returns -6 and calls unInit on the
            // new manager.
            if(!canUseAlmeTix(ALMETIX_TYPE_OFFICE)){
                Log.debug(TAG, " 用户没有使用权限 ");
                sendError(callbackID, -8, "用户没有使用权限", webview);
                return;
            }
            String config = webview.aidlManager.getGlobalConfig("thirdparty_config");
            // Only office_license must be non-empty; wps_license_a is passed as the serial number
            // even when it is empty or missing.
            String officeLicenseId = getOfficeLicenseId(config, "office_license");
            String wps_license_a = getOfficeLicenseId(config, "wps_license_a");

            if (TextUtils.isEmpty(officeLicenseId)) {
                Log.debug(TAG, "金格授权码错误 >> " + officeLicenseId);
                sendError(callbackID, -6, "无效的license", webview);
                return;
            }
            // Either installed edition is enough; the error is returned only when both checks
            // fail.
            if (!iappoffice.isWPSInstalled() && !iappoffice.isWPSPerInstalled()) {
                Log.debug(TAG, "未安装WPS");
                sendError(callbackID, -2, "未安装WPS", webview);
                return;
            }

            //设置金格注册码
            iappoffice.setCopyRight(officeLicenseId);

            //设置金格序列号
            iappoffice.setSerialNumber(wps_license_a);

            iappoffice.setUseMethod2(false);

            //选择是否按只读方式打开文档
            iappoffice.setReadOnly("ReadOnly".equals(openMode));

            iappoffice.setPackageName(packageName);//第三方包名

            //设置当前编辑文档的用户名
            iappoffice.setUserName(userName);

            //控制清除痕迹
            iappoffice.setIsClearFile(true); // 关闭文件时是否清除原文件中内容，true清除原文件内容，false不清除
            iappoffice.setIsClearTrace(true);// 关闭文件时是否清除痕迹（修改、批注等），true清除痕迹，false不清除
            iappoffice.setIsReviseMode(true); //true表示设置edit模式修订，false表示设置edit模式非修订,不设置，则按wps默认模式

            // 隐藏菜单
            setMenuHidden(iappoffice);


            // If both the ENG package and a KING_PRO package are installed, the second check runs
            // last and leaves the personal-edition flag false.
            if (checkPackage(context, PACKAGENAME_ENG)) {
                Log.debug(TAG, "wps个人版");
                iappoffice.setUseWPSPersonalEdition(true);
            }
            if(checkPackage(context,PACKAGENAME_KING_PRO) || checkPackage(context,PACKAGENAME_KING_PRO_ALMETIX)){
                Log.debug(TAG, "PACKAGENAME_KING_PRO");
                iappoffice.setUseWPSPersonalEdition(false);
                //显示等待框
                WaittingDialog.initWaittingDialog(context,"");
            }
            //设置FileProvider的AUTHORITY
            iappoffice.setFileProviderAuthor(context.getPackageName() + ".fileProvider");
            //设置要打开的文档
            iappoffice.setFileName(openFile.getAbsolutePath());//打开的文件路径
            // getFileExt keeps the leading dot, for example ".docx".
            iappoffice.setFileType(getFileExt(openFile));//打开的文件类型
            iappoffice.setIsDocShowView(true);//是否在文档显示视图
            // The receiver and foreground observer are registered only after a successful open, so
            // a failed open leaves neither behind.
            iappoffice.setOnOpenResultListener(new AlmeTixOfficeManager.OnOpenResultListener() {
                @Override
                public void openSuccess() {
                    Log.debug(TAG, "open success!");
                    handler.sendEmptyMessage(101);
                    PluginResult res = new PluginResult();
                    res.addParam("operation","1");
                    sendResult(callbackID, res, webview, true);
                    releaseWPSFlag = false;
                    wpsReceiver =new WPSReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(KG_BROADCAST_SAVED);
                    filter.addAction(KG_BROADCAST_CLOSED);
                    filter.addAction(KG_BROADCAST_BACK_KEY_DOWN);
                    context.registerReceiver(wpsReceiver, filter);

                    ActivityManager.getInstance().addForeGroundObserver(observer);
                }

                @Override
                public void openFail() {
                    Log.debug(TAG, "open fail!");
                    handler.sendEmptyMessage(101);
                    sendError(callbackID, -6, "金格office发生错误", webview);
                }
            });

            // appOpen is called only from registerSuccess, so the open listener above fires only
            // after license registration succeeds.
            iappoffice.init(new AlmeTixOfficeManager.OnRegisterResultListener() {
                @Override
                public void registerSuccess() {
                    Log.debug(TAG, "AlmeTix office registerSuccess");
                    //注册成功后打开文档
                    iappoffice.appOpen(true);
                }

                @Override
                public void registerFail() {
                    Log.debug(TAG, "AlmeTix office registerFail");
                    handler.sendEmptyMessage(101);
                    sendError(callbackID, -6, "金格注册失败", webview);
                }
            });

            //等待框最多显示3秒
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WaittingDialog.endWaittingDialog();
                }
            }, 3000);
        }catch (Exception e){
            sendError(callbackID, -6, "金格office发生错误", webview);
            iappoffice.unInit();
        }

    }

    /**
     * 设置隐藏菜单
     */
    private void setMenuHidden(AlmeTixOfficeManager iappoffice) {
        // 隐藏修改批注用户名的菜单项
        ArrayList<String> list = new ArrayList<>();
        // Hides the menu item for changing the comment author, so comments keep the user name set
        // above.
        list.add("AT_CHANGE_COMMENT_USER");
        iappoffice.setMenuHidden(list);
    }

    /**
     * wps接口对接
     */
    private void openFileWithWPS(String callbackID, WasWebview webview, String openMode, File openFile, String userName, String packageName){
        Log.debug(TAG, "openFileWithWPS");
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString(OPEN_MODE, openMode);
            bundle.putString(THIRD_PACKAGE, packageName); // 这里填包名，方便wps区分第三方地址
            bundle.putString(USER_NAME, userName);
            // These extras ask the editor to broadcast save, close and back-key events, which
            // WPSReceiver turns into results, and to clear the file and its traces on close.
            bundle.putBoolean(SEND_SAVE_BROAD, true);

            bundle.putBoolean(SEND_CLOSE_BROAD, true);
            bundle.putBoolean(SEND_BACK_KEY_DOWN, true);
            bundle.putBoolean(CLEAR_FILE, true);
            bundle.putBoolean(CLEAR_TRACE, true);
            bundle.putBoolean(ENTER_REVISE_MODE, true);

            String packageNmae = "";
            // Probe order decides the target when several editors are installed; the first
            // installed package in this chain wins.
            if (checkPackage(context, PACKAGENAME_ENT)) {
                //wps企业版
                packageNmae = PACKAGENAME_ENT;
            }
            else if(checkPackage(context,PACKAGENAME_KING_PRO)){
                //个人版
                packageNmae = PACKAGENAME_KING_PRO;
            }else if(checkPackage(context,PACKAGENAME_KING_ENT)){
                packageNmae = PACKAGENAME_KING_ENT;
            }else if(checkPackage(context,PACKAGENAME_KING_PRO_HW)){
                packageNmae = PACKAGENAME_KING_PRO_HW;
            } else if (checkPackage(context, PACKAGENAME_ENG)) {
                packageNmae = PACKAGENAME_ENG;
            } else {
                Log.debug(TAG, "未安装WPS");
                sendError(callbackID, -2, "未安装WPS", webview);
                return;
            }
            Log.debug(TAG, " packageNmae = " + packageNmae);

            intent.setClassName(packageNmae, CLASSNAME);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = getMIMEType(openFile);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", openFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setData(uri);
            } else {
                Uri uri = Uri.fromFile(openFile);
                intent.setData(uri);
                intent.setDataAndType(uri, type);
            }

            // Registered before startActivity so no editor broadcast is missed.
            // CONNECTIVITY_ACTION matches no branch in onReceive and is only logged there.
            wpsReceiver = new WPSReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WPS_BROADCAST_SAVED);
            filter.addAction(WPS_BROADCAST_CLOSED);
            filter.addAction(WPS_BROADCAST_BACK_KEY_DOWN);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(wpsReceiver, filter);

            context.startActivity(intent);

            // Operation "1" is reported once the intent is started; later results come only
            // through the receiver.
            PluginResult res = new PluginResult();
            res.addParam("operation","1");
            sendResult(callbackID, res, webview, true);
        } catch (Exception e) {
            Log.warn(TAG, "WPS发生错误 ", e);
            sendError(callbackID, -6, "WPS发生错误", webview);
            // Unregisters the receiver held in wpsReceiver so that a failed launch does not leave
            // a listener for this attempt.
            if (wpsReceiver != null) {
                context.unregisterReceiver(wpsReceiver);
            }
        }
    }

    /**
     * Handles the broadcasts of all three paths. Work is synchronized on the plugin so it cannot
     * interleave with the foreground observer's runnable.
     */
    class WPSReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intentRet) {
            synchronized (WPSPlugin.this) {
                String action = intentRet.getAction();
                Log.debug(TAG, "onReceive : " + action);
                // A save copies the temp file back over the original; if the copy fails, error -3
                // is sent and no "2" follows.
                if (action.equals(WPS_BROADCAST_SAVED)||action.equals(KG_BROADCAST_SAVED)) {
                    Log.debug(TAG, "office save");
                    // 文档保存之后，拷贝回原文件
                    if (!TextUtils.isEmpty(tempPath)) {
                        try {
                            FileUtil.copyFile(tempPath, filePath);
                            Log.debug(TAG, "office save success!!");
                        } catch (Exception e) {
                            Log.error(TAG, "office save failed",e);
                            if (mWebView != null) {
                                sendError(mCallbackID, -3, "文档保存失败", mWebView);
                            }
                            return;
                        }
                    }
                    // mWebView is null after a close, so a save broadcast arriving later copies
                    // the file but reports nothing.
                    if (mWebView != null) {
                        PluginResult res = new PluginResult();
                        res.addParam("operation","2");
                        sendResult(mCallbackID, res, mWebView, true);
                    }
                } else if (action.equals(WPS_BROADCAST_CLOSED) || action.equals(WPS_BROADCAST_BACK_KEY_DOWN)
                        || action.equals(KG_BROADCAST_CLOSED)||action.equals(KG_BROADCAST_BACK_KEY_DOWN)) {
                    Log.debug(TAG, "wps closed");
                    Log.debug(TAG, "curr wpsReceiver >>" + toString());
                    Log.debug(TAG, "wpsReceiver >>" + wpsReceiver.toString());

                    handler.sendEmptyMessage(101);
                    PluginResult res = new PluginResult();
                    res.addParam("operation","3");
                    // The result is sent before mCallbackID and mWebView are cleared a few lines
                    // below; reversing that order would send it with null values.
                    sendResult(mCallbackID, res, mWebView);
                    FileUtil.deleteFile(tempPath);

                    // 取消注册
                    mCallbackID = null;
                    mWebView = null;
                    if (wpsReceiver != null) {
                        context.unregisterReceiver(wpsReceiver);
                    }

                    if(iappoffice!=null){
                        Log.debug(TAG,"iappoffice.unInit");
                        iappoffice.unInit();
                        iappoffice = null;
                    }
                    // Marks the document as released so a later foreground notification does not
                    // send another close.
                    releaseWPSFlag = true;
                }else if(KG_BROADCAST_OPEN_PDF_SUCC.equals(action)){
                    // PDF打开成功，无需处理
                }else if(KG_BROADCAST_SAVE_PDF.equals(action)){
                    // The viewer reports a successful save only through the string extra "success"
                    // equal to "TRUE"; a missing or different value gives error -3.
                    String success = intentRet.getStringExtra("success");
                    String fileName = intentRet.getStringExtra("fileName");
                    Log.debug(TAG, "savepdf fileName = "+fileName);
                    if (success == null || !success.equals("TRUE")) {
                        // 保存失败的时候
                        Log.error(TAG, "savepdf failed");
                        sendError(mCallbackID, -3, "文档保存失败", mWebView);

                    } else {
                        // 文档保存之后，拷贝回原文件
                        if (!TextUtils.isEmpty(tempPath)) {
                            try {
                                FileUtil.copyFile(tempPath, filePath);
                                Log.debug(TAG, "savepdf succeed");
                            } catch (Exception e) {
                                Log.error(TAG, "copy failed!",e);
                                if (mWebView != null) {
                                    sendError(mCallbackID, -3, "文档保存失败", mWebView);
                                }
                                return;
                            }
                        }
                        if (mWebView != null) {
                            PluginResult res = new PluginResult();
                            res.addParam("operation","2");
                            sendResult(mCallbackID, res, mWebView, true);
                        }
                    }
                }else if(KG_BROADCAST_CLOSE_PDF.equals(action)){
                    // A PDF close only cleans up: no result is sent to the web side, and the
                    // office manager is left untouched.
                    Log.debug(TAG, "closepdf");
                    FileUtil.deleteFile(tempPath);
                    // 取消注册
                    mCallbackID = null;
                    mWebView = null;
                    if (wpsReceiver != null) {
                        context.unregisterReceiver(wpsReceiver);
                    }
                    releaseWPSFlag = true;
                }
            }
        }


    }
    /**
     * Runs 1 second after each foreground change and removes itself after that first check, so it
     * acts at most once per registration.
     */
    private ActivityManager.ForeGroundObserver observer = new ActivityManager.ForeGroundObserver() {
        @Override
        public void notifyForeGround(final boolean isForeGround) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized(WPSPlugin.this) {
                        Log.debug(TAG, "isForeGround >> " + isForeGround + " releaseWPSFlag >> " + releaseWPSFlag);
                        // 回到前台但文档未释放时，通知金格关闭文档
                        if (isForeGround && !releaseWPSFlag) {
                            // This broadcast also reaches this plugin's own receiver, which
                            // registered for KG_BROADCAST_CLOSED, and so runs the normal close
                            // handling.
                            context.sendBroadcast(new Intent(KG_BROADCAST_CLOSED));
                        }
                        ActivityManager.getInstance().removeForeGroundObserver(observer);
                    }
                }
            },1000L);
        }
    };
    /**
     * 检查包是否存在
     */
    private boolean checkPackage(Context context, String packageName) {
        // Null or empty names count as not installed without querying the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled with their data
            // kept; only NameNotFoundException means absent.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取文件后缀名
     */
    private String getFileExt(File file) {
        String path = file.getAbsolutePath();
        // The dot is searched in the whole path: "/a/b.txt" gives ".txt", and a path with no dot
        // at all falls back to ".doc".
        if (path.contains(".")) {
            return path.substring(path.lastIndexOf("."));
        } else {
            return ".doc";
        }
    }

    private String COPYRIGHT_VALUE_FORTRY = "YOUR_ALMETIX_COPYRIGHT";

    private String WPS_LicenseId = "YOUR_WPS_LICENSE_ID";


    /**
     * 获取金格OfficeLicenseId
     */
    private String getOfficeLicenseId(String forObjectValue, String jsonKey) {
        // Returns "" when parsing fails or "jinge" is missing, and null when only the key is
        // missing; callers use TextUtils.isEmpty, which covers both.
        String ret = "";
        try {
            // Example: {"jinge":{"office_license":"X"}} with jsonKey "office_license" yields "X".
            Map obj = (Map) JSONParser.parse(forObjectValue);
            Map v = (Map) obj.get("jinge");
            if (v != null) {
                ret = (String) v.get(jsonKey);
            }
        } catch (Exception e) {
            Log.error(TAG, "config parse fail !", e);
        }
        return ret;
    }


    /**
     * 选择相应的格式的类型
     */
    private String getMIMEType(File file) {
        String type = "*";
        String fName = file.getName();
        /* 获取文件的后缀名*/
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (end.equals("mp3") || end.equals("aac") || end.equals("aac")
                || end.equals("amr") || end.equals("mpeg") || end.equals("mp4")) {
            type = "audio";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
                || end.equals("jpeg")) {
            type = "image";
        } else if (end.equals("doc") || end.equals("docx") || end.equals("pdf")
                || end.equals("txt")) {
            return "application/msword";
        }
        type += "/*";
        return type;
    }
}
