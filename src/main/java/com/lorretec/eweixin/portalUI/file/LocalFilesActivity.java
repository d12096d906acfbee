/*
 * Shows local files under a row of tabs, one per source, and lets the user forward a chosen file
 * to chat contacts or delete it. Setup runs initView and then initData from childOnCreate;
 * initData fills tabList, builds one tab view and one fragment per name, and selects the first
 * tab. The tab name is the shared key of tabViewMap, moduleMap and moduleLoadMap and the tag of
 * each tab view. A fragment is added to the container only the first time its tab is selected, and
 * is hidden or shown after that. File actions enter through showMenu, which opens an action sheet
 * whose send choice routes to the video, image or generic file sender on a background thread.
 */
package com.lorretec.eweixin.portalUI.file;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.MediaUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.MessageResVideo;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalFilesActivity extends BaseSelectFileActivity {
    public static final String TAG = "LocalFilesActivity";

    private Context context;

    private LinearLayout tabContainer;              // 父view，用于放置tab
    private FragmentManager fragmentManager;        // Fragment管理器
    private List<String> tabList;                   // 存放tab
    /**
     * Set once in childOnCreate and passed on to every fragment and to FileClassifyActivity, so it
     * is fixed for the life of the activity.
     */
    private DownloadRecordManager.VISIT_TYPE visitType;  //来自 文件查找器 还是  选择文件

    /**
     * Key of the visible tab; onResume and the delete dialog use it to find the fragment to
     * refresh.
     */
    String currentTabName;
    /**
     * Tab views keyed by tab name; selectCurrentTab reads each one to restyle it, so every name in
     * tabList must have an entry here.
     */
    Map<String, RelativeLayout> tabViewMap = new HashMap<>();
    Map<String, Fragment> moduleMap = new HashMap<>();
    /**
     * True once a tab's fragment has been added to the container, so a second selection only shows
     * it instead of adding it again.
     */
    Map<String, Boolean> moduleLoadMap = new HashMap<>();

    TextView classify;
    TopMenuGridPopuwindow sortWindow;

    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.activity_local_files);
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        context = this;
        // 获得访问来源类型
        int type = getIntent().getIntExtra("type",0);
        // The "type" extra defaults to 0, so a caller that omits it gets the file browser mode;
        // any other value, for example 1, gives SELECT_FILE.
        if(type == 0){
            visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
        }else{
            visitType = DownloadRecordManager.VISIT_TYPE.SELECT_FILE;
        }
        initView();
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        try{
            // Reloads the visible fragment's list each time the activity returns to the front, so
            // changes made elsewhere, such as in FileClassifyActivity, appear. Any exception here,
            // including a failed cast, is caught and ignored.
            Fragment temp = moduleMap.get(currentTabName);
            if(temp!=null){
                IFileFragmentControl fileModule = (IFileFragmentControl)temp;
                fileModule.refreshData();
            }
        }catch(Exception e){
        }
    }

    private void initView() {
        // The grid popup lists the mime type categories; it is shown by the classify button in the
        // title bar.
        sortWindow = new TopMenuGridPopuwindow(this, AndroidUtil.dip2px(context, 24));
        sortWindow.initDefault();
        sortWindow.setOnItemClickListener(new TopMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(MenuBean menu) {
                // Opens a per category list with the same visit mode and multi select flag as this
                // screen, always with the ALL sort type, and with the chosen menu's id as the mime
                // type.
                Intent intent = new Intent(context, FileClassifyActivity.class);
                intent.putExtra("title", menu.menuName);
                intent.putExtra("type", visitType.ordinal());
                intent.putExtra("sortType", KKFile.SORT_TYPE.ALL.ordinal());
                intent.putExtra("mimeType", menu.menuId);
                intent.putExtra("isMulti",isMultiSelect);
                startActivity(intent);
            }
        });
        //设置标题
        setTitleName(getResources().getString(R.string.m07_record_local_files));
        //返回键事件
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        classify = (TextView)findViewById(R.id.plus_icon);
        classify.setText(getResources().getString(R.string.m07_record_tabbar_minetype));
        // Visible at start because the first tab is always the KK files tab; tabClickListener
        // hides it on every other tab.
        classify.setVisibility(View.VISIBLE);
        classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortWindow.show();
            }
        });
        LinearLayout fragmentPlace = (LinearLayout) findViewById(R.id.fragment_place);
        //放置tab的父View
        tabContainer = (LinearLayout) findViewById(R.id.tab_container);
        //Fragment管理器
        fragmentManager = getFragmentManager();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //未来如果还要添加tab，只需要向该集合添加
        tabList = new ArrayList<>();
        // Order of adding decides the order of tabs on screen; the KK files tab is always first
        // and so is the one selected at start.
        tabList.add(getResources().getString(R.string.m07_record_kk_files));
        if(DeviceUtil.checkSDcard()){
            tabList.add(getResources().getString(R.string.m07_record_sdcard_files));
        }
        // The two app tabs appear only when the package checked for each is installed. For
        // example, with an SD card present and only the second package installed, the tabs are KK
        // files, SD card and the second app's tab.
        if(DeviceUtil.chechAppInstallState(context,"com.tencent.mm")){
            tabList.add(getResources().getString(R.string.m07_record_wechat_files));
        }
        if(DeviceUtil.chechAppInstallState(context,"com.tencent.mobileqq")){
            tabList.add(getResources().getString(R.string.m07_record_qq_files));
        }

        // Two tabs whose resource strings were equal would share one key in the maps, so the later
        // one's view and fragment would win.
        moduleLoadMap.clear();
        tabViewMap.clear();
        //遍历所有tab参数，创建Tab
        for (String tabName : tabList) {
            RelativeLayout tabView = (RelativeLayout) buildTab(tabName);
            tabContainer.addView(tabView);
            tabViewMap.put(tabName,tabView);

            Fragment fragment = getFragment(tabName);
            moduleMap.put(tabName,fragment);
            moduleLoadMap.put(tabName,false);
        }
        // Safe to index 0 because the KK files tab is added unconditionally above.
        selectCurrentTab(tabList.get(0));
    }

    private Fragment getFragment(String tabName){
        Bundle bundle = new Bundle();
        Fragment fragment = null;
        // Only the KK files tab gets KKLocalFileFragment; the SD card and both app tabs share
        // SDCardFileFragment and are told apart by the TabType argument, which holds the tab's
        // display name.
        if(tabName.equals(getResources().getString(R.string.m07_record_kk_files))){
            fragment = new KKLocalFileFragment();
        }else{
            fragment = new SDCardFileFragment();
            bundle.putString("TabType",tabName);
        }
        bundle.putSerializable("VisitType",visitType);
        bundle.putBoolean("isMulti",isMultiSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建一个Tab对象
     */
    private View buildTab(String tabName) {
        // Width 0 with weight 1 makes the tabs split the container width evenly, for example a
        // quarter each when there are four.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        RelativeLayout tabRelativeLayout = new RelativeLayout(context);
        tabRelativeLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // This local tabContainer is the inner vertical column of one tab and hides the field of
        // the same name. selectCurrentTab depends on this layout: child 0 of the tab view is this
        // column, whose child 0 is the label and child 1 the underline.
        LinearLayout tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        tabContainer.setLayoutParams(rParams);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.weight = 1;
        TextView tabTextView = new TextView(context);
        tabTextView.setGravity(Gravity.CENTER);
        tabTextView.setText(tabName);
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tabTextView.setTextColor(getResources().getColor(R.color.text_color_black));
        tabTextView.setLayoutParams(textParams);
        tabContainer.addView(tabTextView);

        ImageView tabLineImageView = new ImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 2));
        tabLineImageView.setBackgroundColor(getResources().getColor(R.color.skin_kk_main_color));
        // INVISIBLE rather than GONE keeps the underline's 2dp of height reserved, so the label
        // does not shift when the tab becomes selected.
        tabLineImageView.setVisibility(View.INVISIBLE);
        tabLineImageView.setLayoutParams(imgParams);
        tabContainer.addView(tabLineImageView);

        tabRelativeLayout.addView(tabContainer);
        // The tab name stored as the tag is how tabClickListener learns which tab was pressed.
        tabRelativeLayout.setTag(tabName);
        tabRelativeLayout.setOnClickListener(tabClickListener);
        return tabRelativeLayout;
    }

    /**
     * tab的点击监听器
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tabName = (String) v.getTag();
            // The classify button only applies to the KK files tab, so it is shown there and
            // removed from the layout on the others.
            classify.setVisibility(tabName.equals(getResources().getString(R.string.m07_record_kk_files)) ? View.VISIBLE : View.GONE);
            selectCurrentTab(tabName);
        }
    };

    /**
     * 选中指定tab
     *
     * @param tabID tab的id，相同id视为同一个Tab
     */
    private void selectCurrentTab(String tabID) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Restyles every tab in one pass: the selected one gets the main color and a visible
        // underline, all others black text and a hidden underline.
        for(String tabName:tabList){
            boolean flag = tabName.equals(tabID);
            RelativeLayout tabItem = tabViewMap.get(tabName);
            LinearLayout temp = (LinearLayout)tabItem.getChildAt(0);
            TextView child = (TextView)temp.getChildAt(0);
            child.setTextColor(getResources().getColor(flag ? R.color.skin_kk_main_color : R.color.text_color_black));
            ImageView imgChild = (ImageView)temp.getChildAt(1);
            imgChild.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        }

        // Every fragment, including ones not yet added, is hidden in the same transaction before
        // the target is shown, so only one is visible after the commit.
        doHide(fragmentTransaction);

        Fragment fragment = moduleMap.get(tabID);
        Boolean isLoaded = moduleLoadMap.get(tabID);
        // The first selection adds the fragment to the container; later selections skip the add
        // and rely on show alone.
        if(!isLoaded.booleanValue()){
            moduleLoadMap.put(tabID,true);
            fragmentTransaction.add(R.id.fragment_place,fragment);
        }
        currentTabName = tabID;
        fragmentTransaction.show(fragment);
        // Allows the commit even after the activity state has been saved, accepting that this
        // transaction may be lost on restore instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction FragmentTransaction
     */
    private void doHide(FragmentTransaction transaction) {
        Set<String> keys = moduleMap.keySet();
        for(String key:keys){
            Fragment fragment = moduleMap.get(key);
            transaction.hide(fragment);
        }
    }

    /**
     * 显示单一选项ActionSheet
     *
     * @param kkFile    文件信息
     */
    private void showSingleSheet(final KKFile kkFile) {
        RoundActionSheet sheet = new RoundActionSheet(this);
        // Three items map to positions 0 send, 1 delete and 2 cancel; the listener has no branch
        // for 2, so cancel only closes the sheet.
        sheet.addMenu(new String[]{getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getResources().getString(R.string.m07_record_action_sheet_menu_delete),
                getResources().getString(R.string.m07_record_action_sheet_menu_cancel)}, 1);
        sheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int positon) {
                if (positon == 0) {
                    //是否打开发送文件权限
                    if(!UserSettingModule.getInstance().getSendFileConfig()){
                        String message = getResources().getString(R.string.m07_send_file_no_permisson);
                        Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ChooseUtil.getInstance().toChooseForward(LocalFilesActivity.this);
                    // The recipient chooser is opened and limited to three targets before the
                    // result callback is registered.
                    ChooseUtil.getInstance().setMaxAmount(3, "");
                    ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                        @Override
                        public void onChooseResult(List<ChatGroupMember> memberList) {
                            // The callback unregisters itself on its first result, so it runs once
                            // per send action and does not pile up across repeated sends.
                            ChooseUtil.getInstance().removeCallBack(this);
                            if (memberList == null || memberList.size() == 0) {
                                return;
                            }

                            String message = ContactModule.getInstance().commonUserLevelLogic(memberList);
                            if(memberList.size() == 0 && !TextUtils.isEmpty(message)){
                                return;
                            }

                            //异步循环发送消息
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //判断是不是video
                                    if (kkFile.isSDCardFile
                                            && (kkFile.mineType == KKFile.MIME_TYPE.VIDEO) && AndroidUtil.isAndroidVideoMimeType(kkFile.path)) {
                                        String videoSize = com.lorretec.easymi.engine.modal.config.ConfigManager.getInstance().getGlobalConfig("kk_config_message_video_max_size",
                                                "20");
                                        // An empty result from checkOverrun means the size is
                                        // within the configured limit; a non empty message skips
                                        // the return and falls through to send the video as a
                                        // plain file.
                                        String msg = MediaUtil.checkOverrun(context, kkFile.size,0,videoSize, "-1");
                                        //视频限制文件大小
                                        if (TextUtils.isEmpty(msg)) {
                                            sendVideoMsg(kkFile.path, memberList);
                                            return;
                                        }

                                    } else if (kkFile.isSDCardFile
                                            && (kkFile.mineType == KKFile.MIME_TYPE.IMAGE) && AndroidUtil.isAndroidImageMimeType(kkFile.path)) {//判断是不是图片
                                        String picSize = com.lorretec.easymi.engine.modal.config.ConfigManager.getInstance().getGlobalConfig("kk_config_message_picture_max_size",
                                                "10");
                                        String msg = MediaUtil.checkOverrun(context, kkFile.size, 0,picSize, "-1");
                                        if (TextUtils.isEmpty(msg)) {
                                            //判断是不是原图 发送
                                            int[] imageBound = BitmapUtil.getBitmapSize(kkFile.path);
                                            boolean isOriginPic = false;
                                            // Either side of 2000 or more pixels marks the picture
                                            // as an original. For example 2400 by 1200 is sent as
                                            // an original, while 1999 by 1999 is not.
                                            if (imageBound[0] >= 2000 || imageBound[1] >= 2000) {
                                                isOriginPic = true;
                                            }
                                            sendImageMsg(kkFile.path, isOriginPic, memberList);

                                            return;
                                        }
                                    }

                                    // Reached for KK files, for other file types, and for videos
                                    // or images over the size limit, which all go out as generic
                                    // file messages.
                                    ChatModule.getInstance().sendFileMsg(kkFile, memberList, null);
                                }
                            }).start();
                        }
                    });
                } else if (positon == 1) {
                    showDeleteDialog(kkFile);
                }
            }
        });
        sheet.show();
    }

    private void showDeleteDialog(final KKFile kkFile){
        OptionDialog sureDialog = new OptionDialog(context);
        sureDialog.showOption(false, false);
        sureDialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
        sureDialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
        sureDialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
        sureDialog.setMessage(context.getResources().getString(R.string.m07_record_action_dialog_hint_delete_file));
        sureDialog.setClickListener(new OptionDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(boolean checkFlag) {
                // After deletion only the visible tab is refreshed, since the file was opened from
                // it.
                KKFileManager.getInstance().deleteKKFile(kkFile.path);
                Fragment temp = moduleMap.get(currentTabName);
                if(temp!=null){
                    IFileFragmentControl fileModule = (IFileFragmentControl)temp;
                    fileModule.refreshData();
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        sureDialog.show();
    }

    public void showMenu(String path,boolean isKKFile){
        // KK files are looked up by path in KKFileManager; any other path is wrapped in a new
        // KKFile and marked as an SD card file, which is what enables the video and image branches
        // when sending.
        final KKFile kkFile = isKKFile ? KKFileManager.getInstance().getKKFile(path) : KKFile.buildKKFileWithLocalFile(path);
        if(!isKKFile){
            kkFile.isSDCardFile = true;
        }
        showSingleSheet(kkFile);
    }

    /**
     * 发送视频消息
     *
     * @param path      视频路径
     * @param memberList    接收人信息
     */
    public void sendVideoMsg(String path, List<ChatGroupMember> memberList) {
        //先生成预览图
        String ppath = MediaUtil.saveVideoFrame(path);
        Log.debug(TAG, "preview file size= " + new File(ppath).length());
        String content = "";
        String[] info = MediaUtil.getMediaInfo(path);
        if (info == null) {
            String msg = getResources().getString(R.string.m02_str_chat_sendmessage_fail);
            CustemToast.showToast(context, msg);
            Log.error(TAG, "视频文件不存在或已损毁！");
            return;
        }
        // info holds width, height and duration in positions 0 to 2; the duration is divided by
        // 1000 with integer truncation, so "15500" becomes 15.
        int width = Integer.parseInt(info[0]);
        int height = Integer.parseInt(info[1]);
        int duration = Integer.parseInt(info[2]) / 1000;
        String size = String.valueOf(new File(path).length());

        String thumb = null;
        try {
            thumb = BitmapUtil.bitmap2Base64String(ppath);
        } catch (Exception e) {
            Log.error(TAG, "bitmap2Base64String failed!", e);
            return;
        }
        // The message JSON is built once and reused for every recipient, so all recipients get the
        // same thumbnail and metadata.
        content = ChatModule.getInstance().generateVideoMsgJson(path, "", thumb, width, height, size, duration, "MPEG-4");
        Log.debug(TAG, "-- " + content);

        List<ChatSessionMessage> chatMsgList = new ArrayList<ChatSessionMessage>();

        for (int i = 0; i < memberList.size(); i++) {
            ChatGroupMember member = memberList.get(i);
            // Defaults to P2P, which any member type other than the three listed also keeps.
            EMessageSessionType type = EMessageSessionType.P2P;
            //单聊、群聊、讨论组
            if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                type = EMessageSessionType.P2P;
            } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                type = EMessageSessionType.Group;
            } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                type = EMessageSessionType.Discuss;
            }
            // Starts or reuses the session for this recipient so that its local session id can be
            // looked up on the next line.
            ChatModule.getInstance().startChatSession(type, member.memberID, member.name, false);
            String localSessionID = ChatModule.getInstance().getLocalSessionId(type, member.memberID);
            Log.error(TAG, "receiverLocalSessionId :" + localSessionID);

            ChatSession chatSession = ChatDAO.getChatSession(localSessionID);
            // Loads at most the 300 most recent messages; for a session whose max index is 450,
            // count is 300 and the call receives 300.99 and 300.
            int count = chatSession.maxMessageIndex;
            if (chatSession.maxMessageIndex > 300) {
                count = 300;
            }
            List<ChatSessionMessage> messageList = ChatModule.getInstance().getSessionMessages(localSessionID, count + 0.99f, count);
            Log.error(TAG, "count: " + count + "  messageList:" + messageList.size());

            List<String> nameList = new ArrayList<String>();
            for (ChatSessionMessage message : messageList) {
                if (message.contentType == EContentType.File) {
                    MessageResFile resFile = (MessageResFile) message.contentObj;
                    nameList.add(resFile.filename);
                }
            }

            ChatSessionMessage videoMessage = ChatModule.getInstance().createMessage(type, member.memberID, EContentType.Video, content, 0);
            MessageResVideo messageResVideo = (MessageResVideo) videoMessage.contentObj;
            try {
                // Each recipient's message has its own save path, so the video is copied once per
                // recipient. A copy failure shows a toast and returns at once, so no message in
                // chatMsgList is sent, including ones already prepared for earlier recipients.
                FileUtil.copyFile(path, messageResVideo.videoRes.savePath);
                FileUtil.deleteFile(ppath);
            } catch (Exception e) {
                String msg = getResources().getString(R.string.m02_str_chat_sendmessage_fail);
                CustemToast.showToast(context, msg);
                Log.error(TAG, "video copy filed!", e);
                return;
            }

            // Reloads the stored message so the sent copy reflects its state after the resource
            // file was written.
            videoMessage = ChatModule.getInstance().getMessageByLocaMsgIDX(videoMessage.localSessionId, videoMessage.localMsgID);
            chatMsgList.add(videoMessage);
        }
        //消息统一发送
        for (int i = 0; i < chatMsgList.size(); i++) {
            ChatSessionMessage msg = chatMsgList.get(i);
            ChatModule.getInstance().sendChatMessage(msg);
        }
    }

    private void sendImageMsg(String path, boolean isOrginPic, List<ChatGroupMember> memberList) {
        Log.info("Camera", "path " + path);
        String content = null;
        // Size of the untouched source file; it is reused in the second JSON build for originals,
        // while non originals get the compressed size.
        long fileSize = com.lorretec.common.log.FileUtil.getFileSize(path);

        if (isOrginPic) {
            //如果是原图数据以json的形式交由服务器 。
            content = ChatModule.getInstance().generateSourcePicMsgJson(path, fileSize, 0, 0, path);
        } else {
            content = ChatModule.getInstance().generatePicMsgJson(path, 0);
        }

        ChatSessionMessage sessionMessage = null;
        ArrayList<MessageRes> resList;
        List<ChatSessionMessage> chatMsgList = new ArrayList<ChatSessionMessage>();

        for (int i = 0; i < memberList.size(); i++) {
            ChatGroupMember member = memberList.get(i);
            EMessageSessionType type = EMessageSessionType.P2P;
            //单聊、群聊、讨论组
            if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                type = EMessageSessionType.P2P;
            } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                type = EMessageSessionType.Group;
            } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                type = EMessageSessionType.Discuss;
            }

            ChatModule.getInstance().startChatSession(type, member.memberID, member.name, false);
            String localSessionID = ChatModule.getInstance().getLocalSessionId(type, member.memberID);
            Log.error(TAG, "receiverLocalSessionId :" + localSessionID);

            ChatSession chatSession = ChatDAO.getChatSession(localSessionID);
            int count = chatSession.maxMessageIndex;
            if (chatSession.maxMessageIndex > 300) {
                count = 300;
            }
            List<ChatSessionMessage> messageList = ChatModule.getInstance().getSessionMessages(localSessionID, count + 0.99f, count);
            Log.error(TAG, "count: " + count + "  messageList:" + messageList.size());

            sessionMessage = ChatModule.getInstance().createMessage(type, member.memberID, EContentType.PicText, content, 0);

            int direction = 0;

            //重新获取 消息内容
            resList = ChatModule.getInstance().getMessageRes(sessionMessage.localSessionId, sessionMessage.localMsgID);
            Log.error("CCC", "messageRes.size: " + resList.size());
            Log.info("Camera", "按比例压缩图片，调整方向");
            // Compresses the source into the first resource's save path with direction 0; the
            // boolean result decides whether this recipient's message is queued.
            boolean result = ChatModule.getInstance().compressImage(sessionMessage.localSessionId, sessionMessage.localMsgID, path, resList.get(0).savePath, direction);

            //快照保存到sdcard上
            try {
                // A failure to write the snapshot copy is only logged and does not stop the send.
                FileUtil.copyFile(resList.get(0).savePath, AndroidUtil.getSdcardRootPath() + "temp.png");
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }

            //保存原图
            if (resList.size() > 1) {
                MessageRes originalRes = resList.get(1);    //第一个是压缩缩略图，第二则是原图
                try {
                    // The original resource is marked SUCCESS before the copy; if the copy throws,
                    // the message and its session's last message are set to state 2 and result
                    // turns false.
                    originalRes.resState = ResState.SUCCESS;
                    FileUtil.copyFile(path, originalRes.savePath);
                } catch (Exception e) {
                    Log.error(TAG, "保存原图出错 .. ", e);
                    ChatDAO.updateMessageState(sessionMessage.localSessionId, sessionMessage.localMsgID, 2);
                    ChatDAO.updateChatSessionLastMsgState(sessionMessage.localSessionId, 2);
                    result = false;
                }
            }

            //用压缩后的文件大小更新消息内容
            ArrayList<MessageRes> arrayList = resList;
            long finalFileSize = com.lorretec.common.log.FileUtil.getFileSize(arrayList.get(0).savePath);
            if (isOrginPic) {
                //如果是原图数据以json的形式交由服务器 。
                content = ChatModule.getInstance().generateSourcePicMsgJson(arrayList.get(0).savePath, fileSize, 0, 0, arrayList.get(1).savePath);
            } else {
                content = ChatModule.getInstance().generatePicMsgJson(path, finalFileSize);
            }
            // Stores the rebuilt content so the message points at the compressed file and its
            // actual size rather than the first placeholder content.
            ChatModule.getInstance().updateMsgContent(sessionMessage.localSessionId, sessionMessage.localMsgID, content);

            sessionMessage = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionMessage.localSessionId, sessionMessage.localMsgID);
            if (!result) {
                return;
            }
            chatMsgList.add(sessionMessage);
        }
        //消息统一发送
        for (int i = 0; i < chatMsgList.size(); i++) {
            ChatSessionMessage msg = chatMsgList.get(i);
            ChatModule.getInstance().sendChatMessage(msg);
        }

    }

}
