/*
 * Shows the client update screen and runs the update download from it. The current version is
 * compared with the one reported by ClientUpdateModule, and the layout switches between an
 * "already latest" view and a download/install view. The view chosen depends on the transfer task
 * state and the user's login state. TransferCallBack events for the package download become
 * Handler messages that redraw the progress, install and retry controls. The same screen shows a
 * QR code for a download URL built from global config, and a bottom menu to copy that URL or share
 * it to WeChat. The callback is removed from the transfer manager in onDestroy.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.TaskState;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.UserState;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class ClientUpdateActivity extends TitleManageActivity {
    private static String TAG = "setting.CheckVerion";

    /**
     * Never null once initView has run: a placeholder is substituted when the module has no new
     * version. onDestroy depends on this when it reads innerCode.
     */
    ClientVersion newVersion;

    private String app_name;

    /**
     * Written both by onFinish (on the callback's thread) and by the handler from msg.obj, then
     * read by the install button.
     */
    private String pathString;

    /**
     * Normalized in initView to end with "/" when non-empty. Both menu actions append
     * "serverj/download" to it, so with an empty config the copied or shared text is just that
     * bare path.
     */
    String webserver_http_url = "";

    /**
     * Created only when the WeiXin ability is present and the menu is not disabled by config. That
     * is also the only case in which the share item exists to call shareToWX.
     */
    private IWXAPI wxApi;

    private String wxAppId;// 分享微信的appId

    /**
     * Passed to downloadClientPkg under the task id innerCode, and removed under the same id in
     * onDestroy.
     */
    private TransferCallBack callBack;

    private static final int MENU_SHARE_WX = 1;// 微信

    private static final int MENU_COPY_URL = 2;// 复制URL

    @Override
    protected void childOnCreate() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.childOnCreate();
        setContentView(R.layout.check_version);
        // Used as the prefix of the name/version texts below, which are run through Html.fromHtml.
        app_name = getResources().getString(R.string.m05_str_clientupdate_app_name);
        initView();
    }

    /**
     * Builds the whole screen in one pass: version texts, QR code, download handler and callback,
     * the state-dependent update controls, then the share menu.
     */
    private void initView() {
        final TextView progressNum = (TextView) findViewById(R.id.progress);
        ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
        newVersion = ClientUpdateModule.getInstance().getNewVersion();
        // A placeholder keeps the code below from dereferencing null. With innerCode 0 its task id
        // becomes "0".
        if (newVersion == null) {
            newVersion = new ClientVersion();
            newVersion.code = "v";
            newVersion.visibleVersion = "v";
            newVersion.packageSize = 0;
            newVersion.innerCode = 0;
            newVersion.digest = "";
        }

        final TextView newVersionNotice = (TextView) findViewById(R.id.check_notify_text);
        LinearLayout checkUpdateBg1 = (LinearLayout) findViewById(R.id.check_update_bg1);
        ImageView logoView = (ImageView)findViewById(R.id.iv_logo);
        TextView declareView = (TextView)findViewById(R.id.tv_declare);
        TextView softNameView = (TextView) findViewById(R.id.softName);
        // This string is only logged; the view gets a single &nbsp; between name and version.
        String softName = app_name + " &nbsp; &nbsp;" + newVersion.visibleVersion;
        TextView newestNoticeView = (TextView) findViewById(R.id.check_notify_text1);
        Log.info(TAG, softName);
        softNameView.setText(Html.fromHtml(app_name + "&nbsp;" + newVersion.visibleVersion));
        TextView pakageSize =(TextView)findViewById(R.id.pakageSize);
        // Bytes to megabytes rounded to two decimals. For example, 10,000,000 bytes gives 9.5367,
        // then 953.67, which rounds to 954 and shows as "9.54M".
        pakageSize.setText(Math.round(newVersion.packageSize/1024.0f/1024.0f*100)/(float)100+"M");

        ((TextView) findViewById(R.id.back)).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleName(getResources().getString(R.string.r_m05_l_about));

        final LinearLayout versionBgLayout = (LinearLayout) findViewById(R.id.check_update_bg);
        final Button sureButton = (Button) findViewById(R.id.download_sure);
        final FrameLayout downFrame = (FrameLayout) findViewById(R.id.down_frame);

        // Hidden until a download is in progress; the state branches and the handler show it
        // again.
        downFrame.setVisibility(View.GONE);
        final ProgressBar downloadProgress  = (ProgressBar) findViewById(R.id.down_load);

        TextView sdUpdate = (TextView) findViewById(R.id.check_version_content);
        sdUpdate.setText(newVersion.descs);
        ImageView appIconView = (ImageView) findViewById(R.id.app_icon);
        TextView kkVersionView = (TextView) findViewById(R.id.kk_version);
        TextView kkVersionVisibleView = (TextView) findViewById(R.id.kk_version_visible);
        LinearLayout downloadQrLayout = (LinearLayout)findViewById(R.id.download_qr_layout);
        downloadQrLayout.setVisibility(View.VISIBLE);
        ImageView downloadQrView = (ImageView)findViewById(R.id.download_qr);
        TextView recommendLoadingView = (TextView)findViewById(R.id.recommend_loading);
        webserver_http_url = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");
        String httpUrl;
        boolean hasEndSlash;
        Bitmap bStr = null;
        // A missing trailing slash is added so the QR text is always the config value followed
        // directly by "serverj/download". Any exception from QR generation is swallowed, leaving
        // bStr null and the image untouched.
        try{
        	if(!TextUtils.isEmpty(webserver_http_url)){
        		hasEndSlash = webserver_http_url.endsWith("/");
				if(!hasEndSlash){
	        		webserver_http_url = webserver_http_url+"/";
	        	}
        		downloadQrLayout.setVisibility(View.VISIBLE);
        		httpUrl = webserver_http_url+"serverj/download";
        		bStr = QRcodeUtil.genQRCode(httpUrl, AndroidUtil.dip2px(this,180));
        	}else{
        		// INVISIBLE rather than GONE, so the block still takes its space in the layout.
        		downloadQrLayout.setVisibility(View.INVISIBLE);
        	}
        }catch(Exception e){
            //do nothing!
        }
        
        if(bStr != null){
        	downloadQrView.setImageBitmap(bStr);
		}
        
        // Download callbacks may arrive off the UI thread, so progress (what=1), completion
        // (what=2) and failure (what=3) are handed to this handler, which runs on the thread that
        // created the activity.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Every progress message reapplies the whole downloading layout, not only the
                    // bar. The views are then right no matter whether the previous state was idle,
                    // failed or resumed.
                    sureButton.setVisibility(View.GONE);
                    versionBgLayout.setVisibility(View.VISIBLE);
                    newVersionNotice.setText(getResources().getString(R.string.m05_str_clientupdate_new_version) + newVersion.visibleVersion + getResources().getString(R.string.m05_str_clientupdate_need_update));
                    downFrame.setVisibility(View.VISIBLE);
                    int progress = msg.arg1;
                    progressNum.setText(getResources().getString(R.string.m05_str_clientupdate_downloading) + "(" + progress + "%)");
                    downloadProgress.setProgress(progress);
                }
                // msg.obj carries the downloaded file path. The button's listener is replaced so a
                // click now installs instead of downloading.
                if (msg.what == 2) {
                    sureButton.setVisibility(View.VISIBLE);
                    newVersionNotice.setText(getResources().getString(R.string.m05_str_clientupdate_download_complete));
                    sureButton.setText(getResources().getString(R.string.m05_str_clientupdate_install));
                    downFrame.setVisibility(View.GONE);
                    pathString = (String) msg.obj;
                    Log.info("TAG", "PKGpath>>" + pathString);
                    sureButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DeviceUtil.installApp(context, pathString);
                        }
                    });
                }
                // On failure the button becomes a retry. It restarts the download with the same
                // task id and the same callback, as the first download click does.
                if (msg.what == 3) {
                    sureButton.setVisibility(View.VISIBLE);
                    sureButton.setText(getResources().getString(R.string.m05_str_clientupdate__download));
                    downFrame.setVisibility(View.GONE);
                    sureButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sureButton.setVisibility(View.GONE);
                            downFrame.setVisibility(View.VISIBLE);
                            DEngineInterface.getInstance().getTransferManager().downloadClientPkg(newVersion.innerCode + "", callBack);
                            ClientUpdateModule.getInstance().startDownloadPKG(newVersion.innerCode + "");
                        }
                    });
                }
            }
        };
        // Each engine event becomes a Message to the handler above, because the views may only be
        // touched on the handler's thread.
        callBack = new TransferCallBack() {
            @Override
            public void onProgress(String taskId, int progress) {
                Message message = new Message();
                message.what = 1;
                message.arg1 = progress;
                handler.sendMessage(message);
            }

            @Override
            public void onFinish(String taskId, String file) {
                Message message = new Message();
                message.what = 2;
                message.obj = file;
                // Stored here as well as in the handler, so pathString is set even before the
                // message is handled.
                pathString = file;
                Log.info("TAG", file);
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(String taskId, int resultCode, String errorMsg) {
                // The result code and error text are dropped; the screen only switches to the
                // retry state.
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onStop(String taskId) {

            }

            @Override
            public void onPause(String taskId) {

            }
        };
        boolean needUpdate = false;
        // Numeric comparison of the digit groups: "v1.10" sorts after "v1.9". The placeholder "v"
        // has no digits and counts as zero, so it never counts as newer.
        if(ClientUpdateModule.compareVersionCodes(newVersion.code, currentVersion.code) > 0){
            needUpdate = true;
        }
        final ScrollView scroller = (ScrollView) findViewById(R.id.scroller);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Already up to date: the weight of 1 lets the top block take the free space. The
        // update-related views and the scroll area are hidden, and only the current visible
        // version is filled in.
        if (!needUpdate) {
            //已经是最新版本.隐藏自动升级模块
            layoutParams.weight = 1;
            checkUpdateBg1.setLayoutParams(layoutParams);
            sureButton.setVisibility(View.GONE);
            downFrame.setVisibility(View.GONE);
            versionBgLayout.setVisibility(View.GONE);
            newVersionNotice.setText(Html.fromHtml(app_name + "&nbsp;" + currentVersion.visibleVersion));
            newestNoticeView.setVisibility(View.VISIBLE);
            newestNoticeView.setText(getResources().getString(R.string.m05_str_clientupdate_newest_version));
            newVersionNotice.setVisibility(View.GONE);
            newestNoticeView.setVisibility(View.GONE);
            kkVersionVisibleView.setText(currentVersion.visibleVersion);
            scroller.setVisibility(View.GONE);
            
        } else {
            // An update exists: the about-style views are hidden and the scrolling update area is
            // shown, with its own QR block replacing the outer one.
            scroller.setVisibility(View.VISIBLE);

            layoutParams.weight = 0;
            checkUpdateBg1.setLayoutParams(layoutParams);
            versionBgLayout.setVisibility(View.VISIBLE);
            newVersionNotice.setPadding(0, 20, 0, 0);
            newVersionNotice.setText(getResources().getString(R.string.m05_str_clientupdate_new_version) + newVersion.visibleVersion + getResources().getString(R.string.m05_str_clientupdate_need_update));
            newestNoticeView.setVisibility(View.GONE);
            kkVersionView.setVisibility(View.GONE);
            kkVersionVisibleView.setVisibility(View.GONE);
            appIconView.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            declareView.setVisibility(View.GONE);
            // The task id is innerCode as a string, for example innerCode 42 gives "42". The same
            // key is used for progress, save path, download start and callback removal.
            TaskState currentState = DEngineInterface.getInstance().getTransferManager().getTaskState("" + newVersion.innerCode);
            downloadQrLayout.setVisibility(View.GONE);
            final LinearLayout downloadQrLayoutScroll = (LinearLayout)findViewById(R.id.download_qr_layout_scrollView);
            ImageView qrScrollViewImage = (ImageView)findViewById(R.id.download_qr_scrollView);
            TextView recommendLoadingScrollView = (TextView)findViewById(R.id.recommend_loading_scrollView);
            String globalUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");
            String httpUrl1;
            try{
            	// globalUrl is read separately from the field and only normalized locally; the
            	// field keeps the value from the first block.
            	hasEndSlash = globalUrl.endsWith("/");
            	if(!TextUtils.isEmpty(globalUrl)){
            		if(!hasEndSlash){
                		globalUrl = globalUrl+"/";
                	}
					downloadQrLayoutScroll.setVisibility(View.VISIBLE);
                	httpUrl1 = globalUrl+"serverj/download";
                	bStr = QRcodeUtil.genQRCode(httpUrl1, AndroidUtil.dip2px(this, 180));
            	}else{
            		downloadQrLayoutScroll.setVisibility(View.GONE);
            	}
            }catch(Exception e){
                //do nothing!
            }
            
            // If this generation is skipped or throws, bStr still holds the bitmap from the first
            // block, which was built from the same config value.
            if(bStr != null){
            	qrScrollViewImage.setImageBitmap(bStr);
    		}
            
            // Reopening the screen during a download: the bar starts from the progress the
            // transfer manager already holds. downloadClientPkg is then called with this
            // activity's callback so later events reach this screen's handler.
            if (currentState == TaskState.DOWNLOADING) {
                sureButton.setVisibility(View.GONE);
                downFrame.setVisibility(View.VISIBLE);
                int progress = TransferManager.getInstance().getClientPkgProgress(newVersion.innerCode + "");
                Log.info(TAG, ">>progress====" + progress);
                if (UserManager.getInstance().getUserState() == UserState.ONLINE_LOGIN) {
                    downloadProgress.setProgress(progress);
                    progressNum.setText(getResources().getString(R.string.m05_str_clientupdate_downloading) + "(" + progress + "%)");
                } else if (UserManager.getInstance().getUserState() == UserState.OFFLINE_LOGIN) {
                    sureButton.setVisibility(View.VISIBLE);
                    sureButton.setEnabled(false);
                    sureButton.setText(getResources().getString(R.string.m05_str_clientupdate_offline_alert));
                    downFrame.setVisibility(View.GONE);
                }
                DEngineInterface.getInstance().getTransferManager().downloadClientPkg(newVersion.innerCode + "", callBack);
            } else if (currentState == TaskState.FINISH) {
                downFrame.setVisibility(View.GONE);
                sureButton.setVisibility(View.VISIBLE);
                newVersionNotice.setText(getResources().getString(R.string.m05_str_clientupdate_download_complete));
                sureButton.setText(getResources().getString(R.string.m05_str_clientupdate_install));
                sureButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downFrame.setVisibility(View.GONE);
                        String savePath = TransferManager.getInstance().getClientPkgSavePath(newVersion.innerCode + "");
                        DeviceUtil.installApp(context, savePath);
                    }
                });
            } else if (currentState == TaskState.NOT_EXIST) {
                sureButton.setText(getResources().getString(R.string.m05_str_clientupdate__download));
                sureButton.setVisibility(View.VISIBLE);
                downFrame.setVisibility(View.GONE);
                if (UserManager.getInstance().getUserState() == UserState.OFFLINE_LOGIN) {
                    sureButton.setVisibility(View.VISIBLE);
                    sureButton.setEnabled(false);
                    sureButton.setText(getResources().getString(R.string.m05_str_clientupdate_offline_alert));
                }

                sureButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The upgrade action is recorded before the download starts.
                        StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE, "", ""));

                        sureButton.setVisibility(View.GONE);
                        downFrame.setVisibility(View.VISIBLE);
                        // The callback is registered first, then ClientUpdateModule is told that
                        // the package download has started.
                        DEngineInterface.getInstance().getTransferManager().downloadClientPkg(newVersion.innerCode + "", callBack);
                        ClientUpdateModule.getInstance().startDownloadPKG(newVersion.innerCode + "");

                    }
                });
            }
        }
        final ArrayList<MenuBean> menuItemList = new ArrayList<>();
        String menuHideConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu_weixin");
        boolean showMenu = true;
        // Only the exact value "0" hides the WeChat share item; an empty or any other value keeps
        // it.
        if (!TextUtils.isEmpty(menuHideConfig) && "0".equals(menuHideConfig)) {
            showMenu = false;
        }

        if (ThirdPartyConfigModule.hasAbility("WeiXin") && showMenu) {
            wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
            wxApi = WXAPIFactory.createWXAPI(context, wxAppId);// 与微信交互的接口
            MenuBean wxShareItem = new MenuBean();
            wxShareItem.menuId = MENU_SHARE_WX;
            wxShareItem.normal_icon_res = R.drawable.app_menu_share2wx_selector;
            wxShareItem.menuName = getResources().getString(R.string.m04_work_loadurl_share2wx);
            menuItemList.add(wxShareItem);
        }

        // The copy item is always added, so the menu never opens empty.
        MenuBean copy_url = new MenuBean();
        copy_url.menuId = MENU_COPY_URL;
        copy_url.normal_icon_res = R.drawable.app_menu_copy_selector;
        copy_url.menuName = getResources().getString(R.string.m04_work_loadurl_copy_url);
        menuItemList.add(copy_url);

        final BottonMenuGridPopuwindow topMenuWindow = new BottonMenuGridPopuwindow(this);
        topMenuWindow.addMenu(menuItemList);
        topMenuWindow.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The index is used directly into menuItemList, which holds the items in the order
                // they were given to the popup.
                MenuBean menuBean = menuItemList.get(index);
                switch (menuBean.menuId) {
                    case MENU_COPY_URL:
                        // Uses the field normalized in the first QR block, so the text matches the
                        // first QR code.
                        String urlTxt = webserver_http_url+"serverj/download";
                        doCopy(urlTxt);
                        break;
                    case MENU_SHARE_WX:
                        String urlTxt2 = webserver_http_url+"serverj/download";
                        shareToWX(urlTxt2);
                        break;
                }
            }
        });

        // The header text view acts as the button that opens the share/copy menu.
        TextView plusIconView = (TextView) findViewById(R.id.plus_icon);
        plusIconView.setText(getResources().getString(R.string.m00_send_to_share));
        plusIconView.setVisibility(View.VISIBLE);
        plusIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topMenuWindow.show();
            }
        });
    }

    /**
     * 功能简要说明: 分享到微信
     * @param pageUrl 分享的URL连接
     */
    private void shareToWX(String pageUrl) {
        // When WeChat is not installed, a tip dialog is shown and nothing is sent.
        if (!DeviceUtil.chechAppInstallState(this, "com.tencent.mm")) {
            new CenterTipDialog(context).setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).setMessage(getResources().getString(R.string.m04_work_share_wx_uninstalled)).singleButton(true).show();
            return;
        }
        // A plugin view is registered to wait for the share result. It maps retCode to a success,
        // cancel or failure tip. A missing extra defaults to 0, which equals
        // BaseResp.ErrCode.ERR_OK and so shows success.
        PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast(
                "kk.sharetowx", null, new PluginViewCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        int retCode = data.getIntExtra("retCode", 0);
                        android.util.Log.d(TAG, "retCode - " + retCode);
                        String text;

                        switch (retCode) {
                            case BaseResp.ErrCode.ERR_OK:
                                text = getResources().getString(R.string.m04_work_share_succ);
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                text = getResources().getString(R.string.m04_work_share_can);
                                break;
                            default:
                                text = getResources().getString(R.string.m04_work_share_failed);
                                break;

                        }
                        new CenterTipDialog(context).setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(text).show();
                    }
                });

        // The app id is registered with the API right before the request is sent.
        wxApi.registerApp(wxAppId);

        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = pageUrl;
        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.mediaObject = textObj;
        msg.description = pageUrl;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession sends the text to a chat conversation instead of the moments timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 功能简要说明: 复制默认地址
     *
     */
    private void doCopy(String pageUrl) {
        // Puts the URL on the system clipboard as plain text with the label "label".
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", pageUrl);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this screen's callback under the same task id used to register it, so engine
        // events stop reaching a destroyed activity's handler.
        DEngineInterface.getInstance().getTransferManager().removeClientCallBack(newVersion.innerCode + "", callBack);
    }

    @Override
    protected void addRefreshStrategy(){
        super.addRefreshStrategy();
        // A single strategy with size 17 is shared by the three about-view texts.
        TextSizeStrategy strategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.kk_version, strategy);
        viewRefresher.addStrategy(R.id.kk_version_visible, strategy);
        viewRefresher.addStrategy(R.id.tv_declare, strategy);
    }


}
