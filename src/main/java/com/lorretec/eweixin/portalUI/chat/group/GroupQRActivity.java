/*
 * Shows a chat group's name, number, owner and a QR code, and lets the user save the QR card as an
 * image or forward the group as a share message to chosen chats. childOnCreate lays out the screen
 * and then initView reads the "groupname" and "groupid" intent extras, looks up the owner and
 * department, and wires both buttons. Sharing picks recipients through ChooseUtil, builds and
 * sends messages on a background thread, and reports progress to the UI thread through the
 * handler's message codes. Saving captures the QR layout's drawing cache and writes it as a PNG
 * under external storage.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GroupQRActivity extends TitleManageActivity{

    private static final String TAG = GroupQRActivity.class.getSimpleName();
    private TextView mGroupnameTv;
    private TextView mGroupidTv;
    private TextView mGroupownerTv;
    private ImageView mGroupQRcodeIv;
    private TextView mShareBtn;
    private TextView mSaveBtn;
    private RelativeLayout mQrcodeRl;
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // The layout must be set before initView, because every findViewById there looks up views
        // in it.
        setContentView(R.layout.activity_chat_group_qrcode);
        setTitleName(getString(R.string.m02_l_group_qrcode_title));
        initView();
    }

    private void initView() {
        mGroupnameTv = (TextView) findViewById(R.id.group_name_tv);
        mGroupidTv = (TextView) findViewById(R.id.group_id_tv);
        mGroupownerTv = (TextView) findViewById(R.id.group_owner_tv);
        mGroupQRcodeIv = (ImageView) findViewById(R.id.qrcode_iv);
        mShareBtn = (TextView) findViewById(R.id.share_btn);
        mSaveBtn = (TextView) findViewById(R.id.save_btn);
        mQrcodeRl = (RelativeLayout) findViewById(R.id.qrcode_rl);
        //如果功能开关关闭，则没有分享按钮
        if(!UserSettingModule.getInstance().getAllowGroupShare()){
            mShareBtn.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        if(intent!=null){
            // Either extra can be null; groupid is parsed with Integer.valueOf just below, so it
            // must hold decimal integer text or the screen fails to open.
            final String groupname = intent.getStringExtra("groupname");
            final String groupid = intent.getStringExtra("groupid");

            //获取群主
            String groupowner_this = "";
            String dept = "";
            // Only the first returned owner is used, and their department name is added when one
            // is found.
            List<ChatGroupPerson> owners= ChatGroupModule.getInstance().getChatGroupOwner(Integer.valueOf(groupid));
            // These are final so the share listener can read them; when no owner is found both are
            // empty, and the share click then refuses to proceed.
            final String groupownerId;
            final String groupownerName;
            if(owners!=null&&owners.size()>0){
                groupowner_this= owners.get(0).getName();
                groupownerId= owners.get(0).getPersonId()+"";
                groupownerName= owners.get(0).getName();
                DeptInfo deptUserInfo = ContactDAO.getDeptInfoById(owners.get(0).getDeptId());
                if(deptUserInfo!=null){
                    dept = deptUserInfo.getDepartmentName();
                }
            }else{
                groupownerId = "";
                groupownerName = "";
            }
            mGroupnameTv.setText(groupname);
            mGroupidTv.setText(getString(R.string.m03_add_group_number) + groupid);
            // With owner "A" in department "B" the line ends in "A(B)"; with no owner it ends in
            // "()".
            mGroupownerTv.setText(getString(R.string.m02_l_group_qrcode_group_owner)+groupowner_this+"("+dept+")");

            Bitmap bitmap = null;
            try {
                // The QR content is "12" followed by the group id, so id 305 gives "12305", sized
                // to 120dp in pixels; any exception leaves the bitmap null and the image empty.
                bitmap = QRcodeUtil.genQRCode("12"+groupid, AndroidUtil.dip2px(context,120.0F));
            } catch (Exception e) {
            }
            mGroupQRcodeIv.setImageBitmap(bitmap);

            mShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty owner id would make Integer.valueOf throw in createMessage, so
                    // sharing stops here with a toast.
                    if(TextUtils.isEmpty(groupid) || TextUtils.isEmpty(groupownerId)){
                        Toast.makeText(context, context.getString(R.string.m03_search_add_group_data_exception), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The chooser is opened first and the callback registered after; the callback
                    // removes itself before anything else so a later choice does not send the
                    // share again.
                    ChooseUtil.getInstance().toChooseForward((Activity) context);
                    ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                        @Override
                        public void onChooseResult(final List<ChatGroupMember> memberList) {
                            ChooseUtil.getInstance().removeCallBack(this);
                            if(memberList==null||memberList.size()==0){
                                return;
                            }
                            // Code 100002 shows the waiting dialog; it is posted before the worker
                            // starts so the dialog appears on the UI thread.
                            handler.sendEmptyMessage(100002);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<ChatSessionMessage> messageList = new ArrayList<ChatSessionMessage>();
                                    // More than 20 recipients adds a 1.5 second pause before the
                                    // permission check and sending.
                                    if(memberList.size()>20){
                                        try {
                                            Thread.sleep(1500);
                                        } catch (InterruptedException e) {
                                        }
                                    }
                                    /***权限控制****/
                                    String errorMsg = ContactModule.getInstance().commonUserLevelLogic(memberList);
                                    // If no recipients are left after the permission check and it
                                    // returned an error text, only the error dialog is shown and
                                    // nothing is sent.
                                    if(memberList.size()==0 && !TextUtils.isEmpty(errorMsg) ){
                                        Message msg = handler.obtainMessage();
                                        msg.what = 100011;
                                        msg.obj = errorMsg;
                                        handler.sendMessage(msg);
                                        return;
                                    }
                                    /****权限控制****/
                                    for (int i = 0; i < memberList.size(); i++) {
                                        ChatGroupMember chatGroupMember = memberList.get(i);
                                        // P2P is the default, so a member type other than the
                                        // three checked below is sent as a one-to-one chat.
                                        EMessageSessionType eMessageSessionType = EMessageSessionType.P2P;
                                        if(chatGroupMember.type== ChatGroupMember.ChatGroupMemberType.PERSON){
                                            eMessageSessionType = EMessageSessionType.P2P;
                                        }else if(chatGroupMember.type== ChatGroupMember.ChatGroupMemberType.GROUP){
                                            eMessageSessionType = EMessageSessionType.Group;
                                        }else if(chatGroupMember.type== ChatGroupMember.ChatGroupMemberType.DISCUSS){
                                            eMessageSessionType = EMessageSessionType.Discuss;
                                        }
                                        // A session is started for each recipient before its
                                        // message is built, and all messages are collected before
                                        // any is sent.
                                        ChatModule.getInstance().startChatSession(eMessageSessionType, chatGroupMember.memberID, chatGroupMember.name, false);

                                        ChatSessionMessage message = createMessage(eMessageSessionType,chatGroupMember.memberID,groupid,groupownerId,groupownerName,groupname);
                                        messageList.add(message);
                                    }

                                    // isManySpecialHint is true only while this batch is sent;
                                    // both hint flags are cleared afterwards.
                                    ChatModule.getInstance().isManySpecialHint = true;

                                    for (int i = 0; i < messageList.size(); i++) {
                                        ChatSessionMessage chatSessionMessage = messageList.get(i);
                                        ChatModule.getInstance().sendChatMessage(chatSessionMessage);
                                    }
                                    ChatModule.getInstance().isManySpecialHint = false;
                                    ChatModule.getInstance().isSingleSpecialHint = false;
                                    // A permission error here does not stop the send to the
                                    // remaining recipients; code 100011 closes the waiting dialog
                                    // and shows the error, otherwise 100003 just closes it.
                                    if(!TextUtils.isEmpty(errorMsg)){
                                        Message msg = handler.obtainMessage();
                                        msg.what = 100011;
                                        msg.obj = errorMsg;
                                        handler.sendMessage(msg);
                                    }else{
                                        handler.sendEmptyMessage(100003);
                                    }
                                }
                            }).start();
                        }
                    });
                }
            });

            //设置保存二维码为图片的点击事件
            mQrcodeRl.setDrawingCacheEnabled(true);
            // The drawing cache is enabled and built once at setup; the save click reads it at
            // click time, getting null if no cache is available.
            mQrcodeRl.buildDrawingCache();
            mSaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = mQrcodeRl.getDrawingCache();
                    savePic(bitmap);
                }
            });
        }

        new TextSizeStrategy(18).refreshSelf(mGroupnameTv);

        BaseRefreshStrategy smallSize = new TextSizeStrategy(13);
        smallSize.refreshSelf(mGroupidTv);
        smallSize.refreshSelf(mGroupownerTv);

        BaseRefreshStrategy middleSize = new TextSizeStrategy(16);
        middleSize.refreshSelf(mSaveBtn);
        middleSize.refreshSelf(mShareBtn);
    }

    /**
     * Builds the share payload from the group id, owner id, owner name and group name, parsing
     * both ids as int, and wraps it as GroupInfoShare content for the recipient's session type.
     */
    private ChatSessionMessage createMessage(EMessageSessionType eMessageSessionType, int memberID, String groupid,
                                             String groupownerId, String groupownerName,String groupname) {
        String json = ChatModule.getInstance().generateGroupshareMsgJson(Integer.valueOf(groupid),Integer.valueOf(groupownerId), groupownerName, groupname);
        ChatSessionMessage message = ChatModule.getInstance().createMessage(eMessageSessionType,memberID, EContentType.GroupInfoShare,json,0);
        return message;
    }

    /**
     * Returns the DCIM/KK path under external storage; mkdir creates only that last folder and its
     * result is ignored, so a failure surfaces when savePic opens the file, inside its try.
     */
    private String initTempDir() {
        String tempFilesDirPath = Environment.getExternalStorageDirectory() + "/DCIM/KK/";
        File tempFilesDir = new File(tempFilesDirPath);
        if (!tempFilesDir.exists()) {
            tempFilesDir.mkdir();
        }
        return tempFilesDirPath;
    }
    /**
     * 保存文件
     */
    private void savePic(Bitmap bitmap){
        // A null bitmap is logged and nothing is saved.
        if(bitmap==null) {
            Log.error(TAG,"savePic bitmap is null");
            return;
        }
        String tempFilesDirPath = initTempDir();
        // The name is the current time in milliseconds plus ".png", so each save normally gets a
        // new file.
        File portraitFile = new File(tempFilesDirPath, System.currentTimeMillis()+".png");

        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(portraitFile);
            // PNG is lossless, so the quality value has no effect; saved stays false if compress
            // reports failure.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
        } catch (Exception e) {
            saved = false;
            Log.error(TAG,"savePic failed: "+e);
        } finally {
            // The stream is closed on both the success and exception paths before the result is
            // checked.
            IOUtil.closeOutputStream(fos);
        }
        if(!saved)
            return;
        // This toast is shown only when the file was written.
        Toast.makeText(GroupQRActivity.this,getString(R.string.m02_str_save_pic_success), Toast.LENGTH_SHORT).show();

        //保存完之后及时通知
        Uri localUri = Uri.fromFile(portraitFile);
        // Asks the media scanner to index the new file so it shows up in the gallery.
        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
        sendBroadcast(localIntent);
    }


    /**
     * Created with the thread that builds the activity, so handleMessage runs on the UI thread and
     * may touch dialogs; the worker thread only posts codes 100002, 100003 and 100011.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100002:
                    WaittingDialog.initWaittingDialog(GroupQRActivity.this, GroupQRActivity.this
                            .getResources().getString(R.string.m02_str_chat_sendding));
                    break;
                case 100003:
                    WaittingDialog.endWaittingDialog();
                    break;
                case 100011:
                    WaittingDialog.endWaittingDialog();
                    String errorMsg = (String)msg.obj;
                    // Both click callbacks are empty, so the tip simply closes without further
                    // action.
                    CenterWindowTips userPermitTips = new CenterWindowTips(GroupQRActivity.this);
                    userPermitTips.setTitleStr(GroupQRActivity.this.getResources().getString(R.string.m01_str_common_tip_title));
                    userPermitTips.setTitleGravity(Gravity.LEFT);
                    userPermitTips.setContentStr(GroupQRActivity.this.getResources().getString(R.string.m02_user_level_cannot_choose)+errorMsg);
                    userPermitTips.setsureButtonStr(GroupQRActivity.this.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    userPermitTips.setType(1);
                    userPermitTips.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onSureClick() {

                        }
                    });
                    userPermitTips.show();
                    break;
            }
        }
    };
    @Override
    protected void onClickBack() {
        super.onClickBack();
        // finish is called after the base back handling, closing this screen.
        finish();
    }
}
