/*
 * Builds a tab that shows the current user's card: photo, name, department and position, up to
 * four phone rows, and a QR code made from a vCard-style text. initCustomView inflates the layout
 * and fills it through initView, then wires the click handlers in initListener, which rely on the
 * view fields initView assigns. The card area myEcard is rendered through its drawing cache into a
 * PNG file. That file is either shared to a WeChat chat through the opensdk or saved under DCIM
 * and announced to the media scanner.
 */
package com.lorretec.eweixin.portalUI.funcplugin.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.lorretec.eweixin.portalUI.setting.PersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 定制的Tab显示
 */
public class SNDMineTabFragment extends BaseFragment {
    /**
     * Card container whose drawing cache becomes the image that is shared or saved.
     */
    private LinearLayout myEcard;
    private ImageView icon;
    private TextView name;
    private TextView departmentAndJob;
    private LinearLayout phone;
    private LinearLayout editPersonal;
    private ImageView editIcon;
    private TextView share2Weixin;
    private TextView savePicture;
    private TextView setting;
    private LinearLayout myTabLayout;
    private ImageView qrIcon;
    /**
     * Sent to the settings screen as the HasIMModule extra; starts as false.
     */
    boolean mHasIMModule = false; //是否有IM模块

    /**
     * Rows added for phone numbers; cleared before each rebuild so old rows are not kept.
     */
    private List<View> phoneViewList = new ArrayList<View>();
    private List<View> qrViewList = new ArrayList<View>();

    @Override
    public View initCustomView() {
        // initView must run first because initListener attaches handlers to the views it looks up;
        // the inflated root is what the tab shows.
        initView();
        initListener();
        return myTabLayout;
    }

    @Override
    public void addNesseryEventListener() {

    }

    @Override
    public void removeNesseryEventListener() {

    }

    private void initView() {
        myTabLayout = (LinearLayout) View.inflate(context, R.layout.snd_my_tab_fragment, null);
        setting = (TextView) myTabLayout.findViewById(R.id.right_tv);
        ((TextView) myTabLayout.findViewById(R.id.kk_state)).setText(getModuleTitle());
        myEcard = (LinearLayout) myTabLayout.findViewById(R.id.ll_my_ecard);
        icon = (ImageView) myTabLayout.findViewById(R.id.person_icon);
        name = (TextView) myTabLayout.findViewById(R.id.tv_name);
        departmentAndJob = (TextView) myTabLayout.findViewById(R.id.tv_department);
        phone = (LinearLayout) myTabLayout.findViewById(R.id.tv_phone);
        editPersonal = (LinearLayout) myTabLayout.findViewById(R.id.edit_personal_data);
        editIcon = (ImageView) myTabLayout.findViewById(R.id.edit_image);
        share2Weixin = (TextView) myTabLayout.findViewById(R.id.share2weixin);
        savePicture = (TextView) myTabLayout.findViewById(R.id.save_picture);
        // All view fields above are set before this lookup, so even when the user has no contact
        // record and the method returns early, initListener can still attach its handlers.
        PersonInfo personInfo = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        if (null == personInfo) {
            return;
        }

        icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(personInfo.userID, personInfo.name_i18n.value()));
        DeptInfo deptInfo = ContactModule.getInstance().getDepartment(personInfo.departmentID);
        name.setText(personInfo.getNameN18i());
        // The department name and a hyphen are prefixed only when the department lookup succeeds,
        // e.g. "Sales" and "Engineer" give "Sales-Engineer"; otherwise only the position is shown.
        String deptName = (null == deptInfo) ? "" : deptInfo.departmentName + "-";
        departmentAndJob.setText(deptName + personInfo.getPositionN18i());


        // Same container as the phone field; its 18 px top margin is set directly in pixels, and
        // it is emptied together with phoneViewList so a rebuild does not stack rows.
        LinearLayout llContainer = (LinearLayout) myTabLayout.findViewById(R.id.tv_phone);
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) llContainer.getLayoutParams();
        mParams.setMargins(0, 18, 0, 0);
        llContainer.setLayoutParams(mParams);
        llContainer.removeAllViews();
        phoneViewList.clear();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (!isEmptyArray(personInfo.phone_arr)) {
            for (int i = 0; i < personInfo.phone_arr.length; i++) {
                // Only the first four numbers get a row; any further entries are skipped.
                if (i < 4) {
                    View mView = inflater.inflate(R.layout.item_mine_phone, null);
                    TextView title = (TextView) mView.findViewById(R.id.title_phone);
                    TextView mine_phone = (TextView) mView.findViewById(R.id.mine_phone);

                    // With several numbers the first three rows get numbered mobile labels; a
                    // single number gets the plain mobile label.
                    if (personInfo.phone_arr.length > 1) {
                        if (i == 0) {
                            title.setText(R.string.r_m05_l_mobile_1);
                        } else if (i == 1) {
                            title.setText(R.string.r_m05_l_mobile_2);
                        } else if (i == 2) {
                            title.setText(R.string.r_m05_l_mobile_3);
                        }
                    } else {
                        title.setText(R.string.r_m05_l_mobile);
                    }

                    mine_phone.setText(personInfo.phone_arr[i]);
                    llContainer.addView(mView);
                    phoneViewList.add(mView);
                    // Both texts in each row are forced to size 13 through the refresh strategy.
                    BaseRefreshStrategy baseRefreshStrategy = new TextSizeStrategy(13);
                    baseRefreshStrategy.refreshSelf(title);
                    baseRefreshStrategy.refreshSelf(mine_phone);
                }
            }
        } else {
            // With no numbers, one placeholder row is added holding the plain mobile label and the
            // "none" text.
            View mView = inflater.inflate(R.layout.item_mine_phone, null);
            TextView title = (TextView) mView.findViewById(R.id.mine_phone);
            TextView mine_phone = (TextView) mView.findViewById(R.id.title_phone);
            mine_phone.setText(R.string.r_m05_l_mobile);
            title.setText(R.string.r_m05_1_mobile_none);
            llContainer.addView(mView);
            phoneViewList.add(mView);
            BaseRefreshStrategy baseRefreshStrategy = new TextSizeStrategy(13);
            baseRefreshStrategy.refreshSelf(title);
            baseRefreshStrategy.refreshSelf(mine_phone);
        }
        // 生成二维码
        StringBuffer sb = new StringBuffer();
        // The QR payload is a first line of "10:" plus the user ID, then a vCard 3.0 block. Its FN
        // comes from userName, its TITLE from the department and position text just set, and its
        // ORG and ROLE are left empty, with each line ending in a newline.
        sb.append("10:" + personInfo.userID);
        sb.append('\n');
        sb.append("BEGIN:VCARD");
        sb.append('\n');
        sb.append("VERSION:3.0");
        sb.append('\n');
        sb.append("FN:" + personInfo.userName);
        sb.append('\n');
        sb.append("TITLE:" + departmentAndJob.getText());
        sb.append('\n');
        sb.append("ORG:");
        sb.append('\n');
        sb.append("ROLE:");
        sb.append('\n');
        // The work phone line is added only when telephone is neither null nor empty.
        if (!TextUtils.isEmpty(personInfo.telephone)) {
            sb.append("TEL;WORK;VOICE:" + personInfo.telephone);
            sb.append('\n');
        }
        sb.append("END:VCARD");
        sb.append('\n');
        Bitmap qrCodeBitmap = null;
        try {
            // The QR side is 165 dp converted to pixels; if generation throws, the bitmap stays
            // null and the image view is given null.
            qrCodeBitmap = QRcodeUtil.genQRCode(sb.toString(), AndroidUtil.dip2px(context, 165.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout qrLayout = (LinearLayout) myTabLayout.findViewById(R.id.qr_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) qrLayout.getLayoutParams();
        // More phone rows take more height, so the top margin is 48 px for zero or one number and
        // 24 px otherwise, e.g. three numbers give 24.
        if (isEmptyArray(personInfo.phone_arr) || personInfo.phone_arr.length <= 1) {
            layoutParams.setMargins(0, 48, 0, 0);
        } else {
            layoutParams.setMargins(0, 24, 0, 0);
        }
        qrLayout.setLayoutParams(layoutParams);
        // Cleared before adding so a repeated initView leaves only one QR view.
        qrLayout.removeAllViews();
        View mView = LayoutInflater.from(context).inflate(R.layout.item_qr_icon, null);
        ImageView qrIcon = (ImageView) mView.findViewById(R.id.qr_icon);
        qrIcon.setImageBitmap(qrCodeBitmap);
        qrLayout.addView(mView);

    }

    /**
     * A null array and a zero-length array both count as empty.
     */
    private boolean isEmptyArray(String[] strArray) {
        return strArray == null || strArray.length == 0;
    }

    private void initListener() {
        editPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the person detail screen with a boolean extra set to true.
                Intent intent = new Intent(context, PersonDetailActivity.class);
                intent.putExtra("isSchneider", true);
                context.startActivity(intent);
            }
        });
        share2Weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send2wechat();
            }
        });
        savePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureScreen();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MySettingNormal.class);
                intent.putExtra("HasIMModule", mHasIMModule);
                context.startActivity(intent);
            }
        });
    }

    private void send2wechat() {
        // The app ID from the third-party config is used both to create the API and to register
        // the app.
        String wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
        Log.e("===", "wxAppId:" + wxAppId);
        final IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        // When WeChat is not installed, a tip dialog is shown and the method returns before any
        // file is written.
        if (!api.isWXAppInstalled()) {
            new CenterTipDialog(context).setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).setMessage(getResources().getString(R.string.m04_work_share_wx_uninstalled)).singleButton(true).show();
            return;
        }

        // The result callback is registered before the request is sent. retCode 0 shows success,
        // -2 shows cancelled, and any other value shows failure; a missing extra defaults to 0 and
        // so reads as success.
        PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                int retCode = intent.getIntExtra("retCode", 0);
                Log.d("BaseFragment", "retCode - " + retCode);
                String result;
                switch (retCode) {
                    case 0:
                        result = getResources().getString(R.string.m04_work_share_succ);
                        break;
                    case -2:
                        result = getResources().getString(R.string.m04_work_share_can);
                        break;
                    default:
                        result = getResources().getString(R.string.m04_work_share_failed);
                        break;
                }
                new CenterTipDialog(context).setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(result).show();
            }
        });

        api.registerApp(wxAppId);
        // Fixed file in the external storage root, overwritten on every share; the image object
        // below points at this path, so it is written before sendReq.
        String filePath = Environment.getExternalStorageDirectory() + "/ecard.png";
        Bitmap bmp = null;
        // The drawing cache must be enabled before getDrawingCache returns a bitmap of the card.
        myEcard.setDrawingCacheEnabled(true);
        bmp = myEcard.getDrawingCache();

        try {
            FileUtil.checkAndCreateDirs(filePath);
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception ex) {
            // Write errors are only logged; the share request below is still built and sent.
            Log.e("BaseFragment", "", ex);
        }

        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(filePath);
        WXMediaMessage msg = new WXMediaMessage(imgObj);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each transaction string distinct; WXSceneSession sends to a chat.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private void captureScreen() {
        Bitmap bmp = null;
        // Same file name each time, so saving again replaces the earlier picture.
        String filePath = Environment.getExternalStorageDirectory() + "/DCIM/KK/ecard.png";
        myEcard.setDrawingCacheEnabled(true);
        bmp = myEcard.getDrawingCache();

        FileOutputStream fileOutputStream = null;
        try {
            FileUtil.checkAndCreateDirs(filePath);
            fileOutputStream = new FileOutputStream(filePath);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();

            // 刷新相册
            Uri fileUri = Uri.fromFile(new File(filePath));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            context.sendBroadcast(intent);
            CustemToast.showToast(context, getResources().getString(R.string.schneider_save_pic_success));
        } catch (Exception ex) {
            Log.e("BaseFragment", "", ex);
            // Any failure, including a directory or write error, shows its exception message in
            // the toast.
            CustemToast.showToast(context, "保存失败：" + ex.getMessage());
        } finally {
            // The finally block closes the stream on both success and failure, then requests
            // garbage collection.
            IOUtil.closeOutputStream(fileOutputStream);
            System.gc();
        }
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return null;
    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }
}
