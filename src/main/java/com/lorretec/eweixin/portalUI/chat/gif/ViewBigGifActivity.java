/*
 * Shows a GIF whose local path or http(s) URL arrives in the "imagePath" intent extra, and offers
 * save and share actions on long press. A tap anywhere on the layout closes the screen. A long
 * press opens a two-item menu built by getMenus, unless a global security flag is set. Item 0
 * copies the file into a KK folder and asks the media scanner to index it. Item 1 checks that
 * WeChat is installed, asks for confirmation, then shareThirdParty copies the GIF into app storage
 * and hands it to system share or the WeChat plugin. The GifView is released in onDestroy.
 */
package com.lorretec.eweixin.portalUI.chat.gif;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.FileUtil;
import com.se.kkplus.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ViewBigGifActivity extends EWeixinManagedActivity {
    private GifView gifView;
    private Context mContext;
    private LinearLayout viewbig_gif_layout;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.view_biggifview);

        mContext = this;
        // The same value feeds both the decoder below and the long-press menu, which accepts
        // either a local path or an http(s) URL.
        String imagePath = getIntent().getStringExtra("imagePath");
        gifView = findViewById(R.id.chat_img_gifview);
        viewbig_gif_layout = findViewById(R.id.viewbig_gif_layout);

        gifView.setGifImageType(GifView.GifImageType.SYNC_DECODER);
        gifView.setGifImage(FileUtil.getFileInputStream(imagePath));

        viewbig_gif_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewbig_gif_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                photoLongClickMenu(imagePath);
                // Returning true consumes the long press, so the click listener on the same
                // layout does not also fire on release.
                return true;
            }
        });
    }

    private void photoLongClickMenu(final String finalMPath) {
        // With "kk_config_mobile_pic_security" true, a long press shows no menu at all, so neither
        // saving nor forwarding is offered; a missing config counts as false.
        boolean disableForward = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_pic_security", false);
        if (disableForward) {
            return;
        }
        CenterMenu menu = new CenterMenu(this);
        menu.setTitle(null);
        menu.generateMenu(getMenus());
        menu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the order of getMenus: 0 is save to album, 1 is the WeChat or
                // generic share entry.
                if (position == 0) {
                    // The file name joins the user ID and the millisecond clock with no separator,
                    // e.g. user 42 at time 1000 gives "KK/421000.gif".
                    int currUserID = UserManager.getInstance().getCurrUserID();

                    //保存聊天图片到手机相册下的KK文件夹
                    String toPath = KKChatMessageActivity.PATH + "KK" + "/"
                            + currUserID + System.currentTimeMillis() + ".gif";
                    // Any copy failure is logged and ends the save, so the scan broadcast and the
                    // success toast below only run once the file was written.
                    try {
                        File file = new File(KKChatMessageActivity.PATH + "KK" + "/");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Remote URLs are first mapped to a local path through UtilTool.imagePath;
                        // local paths are copied as they are.
                        if (finalMPath.startsWith("http://") || finalMPath.startsWith("https://")) {
                            com.lorretec.common.util.FileUtil.copyFile(UtilTool.imagePath(finalMPath), toPath);
                        } else {
                            com.lorretec.common.util.FileUtil.copyFile(finalMPath, toPath);
                        }
                    } catch (Exception e) {
                        Log.error("BaseActivity", "", e);
                        return;
                    }
                    // Broadcasting a media scan for the new file lets gallery apps list it.
                    Uri uri = Uri.fromFile(new File(toPath));
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                    CustemToast.showToast(mContext,getResources().getString(R.string.m02_str_save_pic_success));
                } else if (position == 1) {
                    //转发表情到微信
                    boolean installed = ShareManager.getInstance().isWXAppInstalled(mContext);
                    // When WeChat is not installed, choosing this item does nothing and shows no
                    // message.
                    if (!installed) {
                        return;
                    }
                    ShareManager.getInstance().checkShowShareTip((Activity) mContext, new ShareManager.ConfirmShareListener() {
                        @Override
                        public void confirmShare() {
                            shareThirdParty(finalMPath);
                        }
                    });
                }
            }
        });
    }

    /**
     * Always returns two labels, save first, so positions in the menu listener stay fixed. The
     * second label depends on the same "WeiXin" ability check that shareThirdParty uses to pick
     * its share route.
     */
    String[] getMenus() {
        String[] ary = new String[]{};
        List<String> tempList = new ArrayList<String>();

        tempList.add(getResources().getString(R.string.m00_save_to_album));

        if (ThirdPartyConfigModule.hasAbility("WeiXin")) {  //如果有这个厂商接口
            tempList.add(getResources().getString(R.string.m00_send_to_wechat_msg));
        } else {
            tempList.add(getResources().getString(R.string.m00_send_to_share));
        }
        String[] array = tempList.toArray(ary);
        return array;
    }

    private void shareThirdParty(String mPath) {
        Log.error("BaseActivity", "wx path:" + mPath);
        // Local sources are copied under "/share_crash/" and remote ones under "/share/" in the
        // app's external files directory.
        String dir = "/share_crash/";
        String path = mPath;
        if (mPath.startsWith("http://") || mPath.startsWith("https://")) {
            path = UtilTool.imagePath(mPath);
            dir = "/share/";
        }
        // A timestamped name gives each share its own copy rather than overwriting an earlier one.
        String publicPath = this.getExternalFilesDir(null).getAbsolutePath() + dir + System.currentTimeMillis() + ".gif";
        File filePath = new File(this.getExternalFilesDir(null).getAbsolutePath() + dir);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        try {
            com.lorretec.common.util.FileUtil.copyFile(path, publicPath);
        } catch (IOException e) {
            Log.error("BaseActivity", "", e);
            // If the copy fails, sharing falls back to the source path itself.
            publicPath = path;
        }
        //如果没有这个厂商接口，就调用统分享
        if (!ThirdPartyConfigModule.hasAbility("WeiXin")) {
            Log.error("ADC", "统分享 finalMPath:" + mPath + " Big Pic uri:" + null);
            Uri uriExcel = Build.VERSION.SDK_INT >= 24 ?
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(publicPath)) :
                    Uri.fromFile(new File(publicPath));
            ShareManager.getInstance().shareSystemImage(this, uriExcel);
            return;
        }
        // The result callback is registered before the image is sent to WeChat, so the plugin's
        // reply broadcast has a listener.
        PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                int retCode = data.getIntExtra("retCode", 0);
                Log.debug("BaseActivity", "retCode - " + retCode);
                String tipsMessage = getResources().getString(R.string.m04_work_share_failed);
                // Code 0 means success and -2 cancelled; any other code keeps the failure text. A
                // reply without "retCode" reads as 0, i.e. success.
                switch (retCode) {
                    case 0:
                        tipsMessage = getResources().getString(R.string.m04_work_share_succ);
                        break;
                    case -2:
                        tipsMessage = getResources().getString(R.string.m04_work_share_can);
                        break;
                }
                CenterTipDialog tipDialog = new CenterTipDialog(context);
                // The dialog is skipped if the activity is already finishing.
                if (!((Activity) mContext).isFinishing()) {
                    tipDialog.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(tipsMessage).show();
                }
            }
        });
        ShareManager.getInstance().sendImagePath2WX(context, 0, publicPath, "", "", publicPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, and relies on childOnCreate having set gifView.
        gifView.release();
    }
}
