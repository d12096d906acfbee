/*
 * Shows an optional update prompt. When downloadOrSetup is true it offers to download the version;
 * when false it offers to install a package already saved at path. Confirm dismisses the dialog,
 * records an upgrade action and then starts the download through ClientUpdateModule or installs
 * the file. Cancel stores which offer the user turned down, keeping the other stored flag as it
 * was. The back key is swallowed.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.setting.MySettingNewFeatures;
import com.se.kkplus.R;

public class UpdateDialog extends Dialog {
    private Button cancel;
    private Button confirm;
    private TextView msgTitle,msgGetShow;

    /**
     * true means the dialog offers a download; false means it offers to install the file at path.
     */
    private boolean downloadOrSetup = true;
    
    private TextView updateFunction;

    private ClientVersion version;
    
    private Context context;

    /**
     * message is the version text for the title; path is set only by the first constructor.
     */
    private String message,path;
    private TransferCallBack callBack;
    
    /**
     * Fits the install prompt, since it is the constructor that sets the path confirm installs
     * when downloadOrSetup is false.
     */
    public UpdateDialog(Context activityContext, int type, String message, boolean downloadOrSetup, String filePath, ClientVersion version) {
        super(activityContext, R.style.check_dialog);
        this.context = activityContext;
        this.message = message;
        this.path = filePath;
        this.downloadOrSetup = downloadOrSetup;
        this.version = version;
    }
    
    /**
     * Leaves path null, so it fits the download prompt, where confirm never reads path.
     */
    public UpdateDialog(Context activityContext, int type, String message, boolean downloadOrSetup, ClientVersion version, TransferCallBack callBack) {
        super(activityContext, R.style.check_dialog);
        this.context = activityContext;
        this.message = message;
        this.version = version;
        this.callBack = callBack;
        this.downloadOrSetup = downloadOrSetup;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.getInstance().getLayout("co_upgrade_dialog"));

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //宽的像素
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //对话框的宽度设置-宽的像素-左右两边共60dp的间距
        params.width = width - AndroidUtil.dip2px(getContext(), 60);
        getWindow().setAttributes(params);
        updateFunction = (TextView)findViewById(Res.getInstance().getID("update_function"));
        Log.e("ADC", "version.packageDescType:"+version.packageDescType);
        // This uses the same rule as the forced dialog: the plain description is hidden when empty
        // or when packageDescType is 1, which uses descs as a link instead.
        if (TextUtils.isEmpty(version.descs) || version.packageDescType == 1) {
        	updateFunction.setVisibility(View.GONE);
        }else{
        	updateFunction.setText(context.getResources().getString(R.string.m01_new_version)+":\n"+version.descs);
        }
        
        confirm = (Button)findViewById(Res.getInstance().getID("dialog_button_ok"));
        if (downloadOrSetup) {
			confirm.setText(context.getResources().getString(R.string.m01_now_updates));	
		}else{
			confirm.setText(context.getResources().getString(R.string.m01_Setup));
		}
        
        cancel = (Button)findViewById(Res.getInstance().getID("dialog_button_cancel"));
        cancel.setText(context.getResources().getString(R.string.m01_cancel));
        msgTitle = (TextView)findViewById(Res.getInstance().getID("msg_title"));
        msgGetShow = (TextView) findViewById(Res.getInstance().getID("msg_get_show"));
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog closes before the action, so a started download or the installer is
                // not covered by it.
                dismiss();
                //记录操作检测升级
                ActionStats actionStats = new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE, "", "");
                StatsManager.writeActionStats(actionStats);
                if (downloadOrSetup) {
					// The task id is innerCode as a string, the same id scheme the forced dialog
					// uses.
					ClientUpdateModule.getInstance().startDownloadPKG(version.innerCode+"");
				}else{
					DeviceUtil.installApp(context, path);					
				}
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
        	// These listener fields persist across clicks but are only ever set to true before
        	// being saved.
        	boolean clientInstall = false;
        	boolean clientDownload= false;
            public void onClick(View v) {
            	// The stored flags are read first so that saving one choice keeps the other. For
            	// example, a stored install flag of true stays true when the user then declines a
            	// download.
            	ClientDialogCancelFlag clickUndownloadFlag = ClientUpdateModule.getInstance().getClickUndownloadFlag();
				if (downloadOrSetup) {
					clientDownload = true;
					// false is passed as the force flag because this dialog is only the optional
					// prompt.
					ClientUpdateModule.getInstance().saveClickUndownloadFlag(false, version.innerCode+"",clientDownload, clickUndownloadFlag.isSetup);
				}else{
					clientInstall = true;
					ClientUpdateModule.getInstance().saveClickUndownloadFlag(false, version.innerCode+"",clickUndownloadFlag.isDown, clientInstall);
				}
                dismiss();
            }
        });
        //消息提示
        String curVersion = message;
        // The same truncation as in the force dialog: the first 6 characters, a dot, then the last
        // character; a message shorter than 6 characters is shown whole.
        String res = context.getResources().getString(R.string.m01_features) + " "
                + (curVersion.length() < 6 ? curVersion : curVersion.substring(0, 6) + "."
                + curVersion.substring(curVersion.length() - 1, curVersion.length()))
                + "!  ";
        // The title is built from message, not from version.visibleVersion as in the forced
        // dialog.
        msgTitle.setText(res);
        //设置超链接-----背景高光去掉问题
        String mark = context.getResources().getString(R.string.m01_new_function);
        SpannableString string = new SpannableString(mark);
        // Opens the features page only when descs passes FaceModule.isUrl; any other descs makes
        // the click a no-op.
        ClickableSpan clickSpan = new ClickableSpan() {
			public void onClick(View widget) { // 定义点击时情况
			    
			    String url = version.descs;
				Log.e("ADC", "version.descs:"+version.descs);
                if (FaceModule.isUrl(url)) {
                    url = FaceModule.fitWWW(url);
                    Intent intent = new Intent(context,MySettingNewFeatures.class);
                    intent.putExtra("versionUrl", url);
                    context.startActivity(intent);
                }
			}
			
			public void updateDrawState(TextPaint ds) { // 定义点击下划线
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
				ds.setColor(Color.parseColor("#4285F4"));
			}
		};
		// The clickable span covers the whole label text.
		string.setSpan(clickSpan, 0, mark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置新版本的超链接
        if (version.packageDescType == 1) {
            msgGetShow.setText(string);
            msgGetShow.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
            msgGetShow.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
			msgGetShow.setVisibility(View.GONE);
		}
    }
    /**
     * Consuming KEYCODE_BACK keeps the back key from closing the prompt, so the user must choose
     * one of the two buttons.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//屏蔽back键
		return keyCode == KeyEvent.KEYCODE_BACK ? true : false;
	}
}
