/*
 * Shows one collected file: it looks up the collection entry by the msg_id intent extra, builds a
 * MessageResFile from the entry's resource and its JSON content, and shows the file's name, size,
 * icon and download state. One action button starts, pauses or resumes the download through
 * TransferManager, or opens the finished file in an outside viewer; finished images are shown in a
 * GIF viewer or inline instead. Transfer callbacks and worker threads record state in the volatile
 * downloadProgress and isDownloading fields and post codes to innerHander, which redraws on the
 * main thread through showDownloadInfo. The title-bar menu forwards the entry to chosen contacts
 * or deletes it on the server. A local recall broadcast stops the transfer and closes the screen
 * after a dialog.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionReq;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionRsp;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Overrides the childOnCreate and onClickBack hooks of TitleManageActivity. The screen expects an
 * intent extra msg_id that names a collection entry.
 */
public class MyCollectionFileDetail extends TitleManageActivity {
    public static final String TAG = "MyCollectionFileDetail";

    public static final String EXTRA_FILE = "EXTRA_FILE";
    /**
     * Codes posted to innerHander. MSG_DELETE carries the server error code in arg1, where 0
     * counts as success.
     */
    private static final int MSG_DELETE = 1000;
    private static final int CMD_DOWNLOAD_FINISH = 1;//下载完成
    private static final int CMD_DOWNLOAD_FAILED = 2;//下载失败
    private static final int CMD_PROGRESS = 3;//进度更新
    private static final int CMD_DOWNLOAD_PAUSED = 4;//暂停完成
    private static final int CMD_FILE_RECALL = 5;//文件被撤回
    /**
     * Posted by the forwarding thread so the waiting dialog is shown and hidden on the handler's
     * thread.
     */
    private static final int CTRL_SHOW_WAITTING_DIALOG = 100002;
    private static final int CTRL_HIDE_WAITTING_DIALOG = 100003;
    /**
     * Carries the level-check text in msg.obj; its handler case also ends the waiting dialog.
     */
    private static final int CMD_USERLEVEL_DIFFERENT = 100011;

    private LinearLayout ll_root;
    private ImageView iv_icon;
    private TextView more;

    private LinearLayout ll_progress_bg;
    private LinearLayout ll_progress;
    private Button btn_action;
    private TextView tv_progress_hint;

    private Context context;
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Percent from 0 to 100, or -1 when there is no task record and no saved file. The values -1,
     * 100 and anything in between select the three layouts in showDownloadInfo and the three
     * branches in doAction. It is volatile because transfer callbacks write it and handler redraws
     * read it.
     */
    private volatile int downloadProgress;
    /**
     * True while a transfer is treated as running. It decides the pause or download label and
     * whether onDestroy pauses the task.
     */
    private volatile boolean isDownloading;

    private CollectionMsg curCollectMsg;
    /**
     * Filled in childOnCreate from the entry's resource (path, MIME type, state) and its JSON
     * content (name, size, uri). Its uri is the key for every TransferManager call here.
     */
    private MessageResFile resFile;

    private String serverMsgId;
    /**
     * Registered in childOnCreate and removed in onDestroy.
     */
    private FileDownloadBroadReceiver receiver;

    @Override
    protected void childOnCreate() {
        // Setup order matters: the resource is read first, then the views are bound, and the
        // stored progress is drawn last.
        super.childOnCreate();
        setContentView(R.layout.m05_collect_newfile_detail);
        context = this;

        // The receiver is registered before the entry lookup, so the unregister in onDestroy has a
        // matching registration even when the screen finishes early below.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver=new FileDownloadBroadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.recallfile");
        mLocalBroadcastManager.registerReceiver(receiver,filter);

        serverMsgId = getIntent().getStringExtra("msg_id");
        // A missing entry closes the screen before any view is bound.
        curCollectMsg = CollectModule.getInstance().getCollectionMsgByMsgID(serverMsgId);
        if(curCollectMsg == null) {
            finish();
            return;
        }

        resFile = new MessageResFile();
        // The entry's content object is cast to MessageRes. A null result also closes the screen.
        MessageRes curMsgRes = (MessageRes) curCollectMsg.getContentObjList();
        if (curMsgRes != null) {
            resFile.filepath = curMsgRes.savePath;
            resFile.mimetype = curMsgRes.mimeType;
            resFile.resState = curMsgRes.resState;
            // The local session id is the collection entry's own message id.
            resFile.localSessionId = curCollectMsg.getMsgId();

            try {
                // The content is a JSON object whose size is stored as a string. For example,
                // {"size":"20480"} gives 20480 bytes. A missing key, a value that is not a string,
                // or a bad number ends up in the catch.
                Map<String, Object> fileContent = JSONParser.parse(curCollectMsg.getContent());
                resFile.filename = (String) fileContent.get("filename");
                resFile.size = Long.parseLong((String) fileContent.get("size"));
                resFile.uri = (String) fileContent.get("uri");
            } catch (Exception e) {
                Log.error(TAG, "文件资源读取失败了啊啊啊啊！");
                return;
            }
        } else {
            finish();
            return;
        }

        initView();
        initData();
        initListener();

        // Index 0 of the result is the finished percent, or -1 when no task record exists. Index 1
        // equal to 1 marks the task as downloading here.
        int[] progress = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri);

        //是否有task记录,
        downloadProgress = progress[0];
        if (downloadProgress != -1){
            isDownloading = false;
            if (progress[1] == 1){
                isDownloading = true;
            }

        }else {
            isDownloading = false;

            //没有进度的时候，发现实际文件已经完成了。还是要判断一下
            String path = resFile.filepath;
            File file = new File(path);
            if(file.exists()){
                downloadProgress = 100;
            }
        }
        // This must come after initView because it changes the progress views and the button.
        showDownloadInfo();
    }

    /**
     * Binds the views used by showDownloadInfo and doAction. ll_progress is the filled bar nested
     * inside the ll_progress_bg track.
     */
    private void initView() {
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        more = (TextView) findViewById(R.id.plus_icon);

        ll_progress_bg = (LinearLayout) findViewById(R.id.ll_progress_bg);
        ll_progress_bg.setBackgroundResource(R.drawable.progressbar_bg);
        ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
        ll_progress.setBackgroundResource(R.drawable.progressbar);

        btn_action = (Button) findViewById(R.id.btn_action);
        tv_progress_hint = (TextView) findViewById(R.id.tv_progress_hint);
    }

    /**
     * Fills in the title, the menu label, the name, the size and the icon. The size uses integer
     * division: 1536 bytes shows 1KB, and anything under 1024 bytes shows 0KB.
     */
    private void initData() {
        setTitleName(context.getResources().getString(R.string.m05_str_mysetting_collection_detail));
        // The title-bar plus icon becomes a text button by clearing its background.
        more.setBackground(null);
        more.setText(context.getResources().getString(R.string.m05_str_mysetting_collection_detail_more));
        more.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.file_name_tv)).setText(resFile.filename);
        ((TextView) findViewById(R.id.file_lenght_tv)).setText((resFile.size / 1024) + "KB");
        // 图标
        if (resFile.mimetype==null) {
            iv_icon.setImageResource(R.drawable.icon_file_unknown2);
        } else if (resFile.mimetype.equals("application/msword")) {
            iv_icon.setImageResource(R.drawable.icon_file_word2);
        }else if (resFile.mimetype.equals("application/vnd.ms-excel")) {
            iv_icon.setImageResource(R.drawable.icon_file_excel2);
        }else if (resFile.mimetype.equals("application/vnd.ms-powerpoint")) {
            iv_icon.setImageResource(R.drawable.icon_file_ppt2);
        }else if (resFile.mimetype.equals("image/*")) {
            iv_icon.setImageResource(R.drawable.icon_file_picture2);
        } else if (resFile.mimetype.equals("text/plain")) {
            iv_icon.setImageResource(R.drawable.icon_file_txt);
        } else {
            iv_icon.setImageResource(R.drawable.icon_file_unknown2);
        }
    }

    private void initListener() {
        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAction();
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String collect_forword = context.getResources().getString(R.string.m05_str_mysetting_collection_forword);
                String collect_delete = context.getResources().getString(R.string.m05_str_mysetting_collection_delete);
                String cancel = context.getResources().getString(R.string.m05_str_mysettingnormal_quit_button_cancel);

                ActionSheet menu = new ActionSheet((Activity) context);
                String[] list = new String[]{collect_forword, collect_delete, cancel};

                // list.length - 1 is the index of cancel, passed as addMenu's second argument.
                // onItemClick acts only on 0 (forward) and 1 (delete).
                menu.addMenu(list, list.length - 1);
                menu.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        if(which == 0) {
                            // The callback is added after the chooser opens and removes itself on
                            // its first result, so each forward tap handles one selection.
                            ChooseUtil.getInstance().toChooseForward((Activity) context);
                            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                                @Override
                                public void onChooseResult(final List<ChatGroupMember> members) {
                                    ChooseUtil.getInstance().removeCallBack(this);
                                    // A null or empty selection ends here, before the waiting
                                    // dialog is shown.
                                    if(members == null || members.size() == 0) {
                                        return;
                                    }

                                    // 这里判断 等级，要阻止转发
                                    innerHander.sendEmptyMessage(CTRL_SHOW_WAITTING_DIALOG);
                                    // Forwarding runs on a worker thread, and every UI change goes
                                    // back through innerHander.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            List<ChatSessionMessage> list = new ArrayList<>();
                                            // More than 20 targets wait 1.5 seconds before the
                                            // level check. An interrupt just ends the wait early.
                                            if (members.size() > 20){
                                                try {
                                                    Thread.sleep(1500);
                                                } catch (InterruptedException e) {
                                                }
                                            }
                                            // The returned text is empty when no level mismatch is
                                            // reported. A non-empty text is shown after sending,
                                            // or instead of sending when no member is left.
                                            String commonLevelMsg = ContactModule.getInstance().commonUserLevelLogic(members);

                                            // When no member is left after the check and it
                                            // returned a message, nothing is sent and the handler
                                            // shows that message.
                                            if( members.size() == 0 && !TextUtils.isEmpty(commonLevelMsg)){
                                                Message message = innerHander.obtainMessage();
                                                message.what = CMD_USERLEVEL_DIFFERENT;
                                                message.obj = commonLevelMsg;
                                                innerHander.sendMessage(message);
                                                return;
                                            }
                                            for(int i=0;i<members.size();i++) {
                                                ChatGroupMember member = members.get(i);

                                                // The member type picks the session type, and any
                                                // other type falls back to P2P.
                                                EMessageSessionType sessionType = EMessageSessionType.P2P;
                                                if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                                    sessionType = EMessageSessionType.P2P;
                                                } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                                                    sessionType = EMessageSessionType.Group;
                                                }
                                                else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                                                    sessionType = EMessageSessionType.Discuss;
                                                }

                                                // Each target gets its session started and a forward
                                                // message built from the collection entry. All
                                                // messages are collected first and then sent in a
                                                // second loop.
                                                ChatModule.getInstance().startChatSession(sessionType, member.memberID, member.name, false);
                                                list.add(ChatModule.getInstance().getCollectForwordMsg(curCollectMsg,sessionType, member.memberID));
                                            }
                                            // The many-target hint flag is set around the send
                                            // loop only, and both ChatModule hint flags are
                                            // cleared right after it.
                                            ChatModule.getInstance().isManySpecialHint = true;
                                            for (int i = 0;i<list.size();i++){
                                                ChatSessionMessage msg =  list.get(i);
                                                ChatModule.getInstance().sendChatMessage(msg);
                                            }
                                            ChatModule.getInstance().isSingleSpecialHint = false;
                                            ChatModule.getInstance().isManySpecialHint = false;
                                            // The level message replaces the plain hide here,
                                            // because its handler case also ends the waiting
                                            // dialog.
                                            if (!TextUtils.isEmpty(commonLevelMsg)) {
                                                Message message = innerHander.obtainMessage();
                                                message.what = CMD_USERLEVEL_DIFFERENT;
                                                message.obj = commonLevelMsg;
                                                innerHander.sendMessage(message);
                                            }else {
                                                innerHander.sendEmptyMessage(CTRL_HIDE_WAITTING_DIALOG);
                                            }
                                        }
                                    }).start();
                                }
                            });
                        } else if (which == 1) {
                            // The delete request carries this entry's numeric id and runs on a
                            // worker thread, since MessageStack.send returns the response
                            // directly. The error code reaches the handler in arg1.
                            new Thread() {
                                @Override
                                public void run() {
                                    DeleteCollectionReq req = new DeleteCollectionReq();
                                    req.setIdsParams(new int[]{curCollectMsg.getId()});
                                    DeleteCollectionRsp rsp = (DeleteCollectionRsp) MessageStack.getInstance().send(req);

                                    Message message = innerHander.obtainMessage();
                                    message.what = MSG_DELETE;
                                    message.arg1 = rsp.errorCode;
                                    innerHander.sendMessage(message);
                                }
                            }.start();
                        }
                    }
                });
                menu.show();
            }
        });
    }

    /**
     * Redraws from downloadProgress and isDownloading. At -1 only a download button shows, at 100
     * the finished state shows, and any other value shows the bar and byte counts. Callers are
     * setup and innerHander, so it runs on the main thread.
     */
    @SuppressLint("DefaultLocale")
    private void showDownloadInfo() {
        if(downloadProgress == -1) {
            ll_progress_bg.setVisibility(View.GONE);
            tv_progress_hint.setVisibility(View.GONE);
            btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
        }
        else if(downloadProgress==100) {
            ll_progress_bg.setVisibility(View.GONE);
            tv_progress_hint.setVisibility(View.VISIBLE);
            tv_progress_hint.setText(getResources().getString(R.string.m02_str_chat_file_download_finish));

            // A finished file with no MIME type cannot be opened, so the button is greyed out and
            // disabled.
            if( TextUtils.isEmpty(resFile.mimetype) ) {
                btn_action.setBackgroundResource(R.drawable.btn_gray_normal);
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_unsupport_read));
                btn_action.setEnabled(false);
            }
            else if( resFile.mimetype.equals("image/*")) {
                String name = resFile.filename;
                // The extension is the lower-cased text after the last dot. With no dot,
                // lastIndexOf gives -1 and the whole name is used, so "photo" stays "photo" and is
                // not treated as gif.
                String type = name.toLowerCase().substring(name.lastIndexOf(".") + 1);
                if (type.equals("gif")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), ViewBigGifActivity.class);
                    intent.putExtra("imagePath", resFile.filepath);
                    startActivity(intent);
                    finish();
                } else {
                    ll_root.setBackgroundColor(Color.parseColor("#000000"));
                    // The child at index 1 of ll_root is dropped, and the PhotoView is appended at
                    // full size. BitmapFactory decodes the whole file from the saved path.
                    ll_root.removeViewAt(1);
                    PhotoView photoView = new PhotoView(this);
                    photoView.setImageBitmap(BitmapFactory.decodeFile(resFile.filepath));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ll_root.addView(photoView, params);
                }
            }
            else {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_open));
            }
        }
        else {
            ll_progress_bg.setVisibility(View.VISIBLE);
            // The inner bar is detached and added again with a width proportional to progress over
            // a 266dp track. For example, 50 percent with 532px for 266dp gives 50*532/100 =
            // 266px.
            ll_progress_bg.removeView(ll_progress);
            int fWidth = downloadProgress * AndroidUtil.dip2px(this, (float) 266.0) / 100;
            LinearLayout.LayoutParams progress_params = new LinearLayout.LayoutParams(fWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            progress_params.setMargins(0, 0, 0, 0);
            ll_progress_bg.addView(ll_progress, progress_params);

            tv_progress_hint.setVisibility(View.VISIBLE);
            // Downloaded KB is progress times size, divided by 1024 and then by 100. For example,
            // 40 percent of 512000 bytes shows 200KB/500KB.
            tv_progress_hint.setText("（" + getResources().getString(R.string.m02_str_chat_file_alread_download) + (downloadProgress * (resFile.size)) / 1024 / 100 + "KB/" + resFile.size / 1024 + "KB）");

            // While a task is running the button offers pause; a stopped part offers download,
            // which resumes it in doAction.
            if( isDownloading ) {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
            }
            else {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
            }
        }
    }

    /**
     * Mirrors the three showDownloadInfo states: it starts the download when there is no progress,
     * opens the file when complete, and pauses or resumes in between.
     */
    private void doAction() {
        if(downloadProgress == -1) {
            startDownload();
        }
        else if(downloadProgress==100) {
            // Does nothing without a MIME type. showDownloadInfo also disables the button when the
            // type is empty.
            if(resFile.mimetype == null) {
                return;
            }

            try {
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.addCategory(Intent.CATEGORY_DEFAULT);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String filePath = resFile.filepath;

                // The view intent carries a file Uri built from the saved path, typed with the
                // stored MIME type.
                Uri uri = Uri.fromFile(new File(filePath));
                it.setDataAndType(uri, resFile.mimetype);

                PackageManager pm = getPackageManager();
                List<ResolveInfo> resList = pm.queryIntentActivities(it, 65536);
                // If no activity resolves the intent, an alert is shown instead. The catch covers
                // a start that still fails.
                if( resList==null || resList.size()==0 ) {
                    AlertDialogs dialog = new AlertDialogs(this);
                    dialog.setTitle( getResources().getString(R.string.m02_str_chat_file_operate_fail) );
                    dialog.setMessage( getResources().getString(R.string.m02_str_chat_file_open_app_no_install) );
                    dialog.show(getWindow().getDecorView(), true, false);
                }
                else {
                    // It starts from the application context, which is why the NEW_TASK flag is
                    // added above.
                    getApplicationContext().startActivity(it);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "sorry附件不能打开，请下载相关软件！", 500).show();
            }
        }
        else {
            // A tap mid-download pauses the task and changes the label at once. The pause callback
            // redraws afterwards.
            if(isDownloading) {
                isDownloading = false;
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
                TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri, null);
            }
            else {
                // Resuming calls startDownload again with the same uri and save path.
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
                startDownload();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A running transfer is paused when the screen goes away, and the local receiver is
        // removed after that.
        if( isDownloading ) {
            TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri, null);
        }
        if (receiver != null){
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Sets isDownloading before the request, so the button and onDestroy treat the task as
     * running. The callbacks record state and post a code, and innerHander does the drawing.
     */
    private void startDownload() {
        Log.error("===", "startDownload()");
        String filePath = resFile.filepath;
        isDownloading = true;

        downloadFile(filePath, resFile.uri, new TransferCallBack() {
            @Override
            public void onProgress(String taskId, int progress) {
                // Progress is stored before the post, so the handler's redraw reads the latest
                // value.
                downloadProgress = progress;
                isDownloading = true;
                innerHander.sendEmptyMessage(CMD_PROGRESS);
            }

            @Override
            public void onPause(String taskId) {
                isDownloading = false;
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
            }

            @Override
            public void onFinish(String taskId, String filePath) {
                // Progress is forced to 100, so the redraw after CMD_DOWNLOAD_FINISH shows the
                // finished state.
                downloadProgress = 100;
                isDownloading = false;

                innerHander.sendEmptyMessage(CMD_DOWNLOAD_FINISH);
            }

            @Override
            public void onFailed(String taskId, int errorCode, String errMsg) {
                // A failed task is paused through TransferManager before the failure is posted
                // with its error code in arg1.
                TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri, null);
                isDownloading = false;

                Message message = innerHander.obtainMessage();
                message.what = CMD_DOWNLOAD_FAILED;
                message.arg1 = errorCode;
                innerHander.sendMessage(message);
            }

            @Override
            public void onStop(String taskId) {
            }
        });
    }

    /**
     * Starts the transfer only while the command connection is CONNECT. Otherwise it reports
     * failure at once through the same callback, with a task id of appID_uri and error -1, so the
     * UI takes the normal failure path.
     */
    private void downloadFile(String savePath, String uri, TransferCallBack callBack) {
        String appID = AppModule.getInstance().getPlatformInnerAppID();

        CommunicatorManagerInterface.ConnState connectState = CommunicatorManager.getInstance().getCmdConnectState();
        if(connectState == CommunicatorManagerInterface.ConnState.CONNECT) {
            // The task-type argument is the STANDARD ordinal plus one. The callback receives all
            // progress and result events for this uri.
            TransferManager.getInstance().downloadAppRes(appID, uri, savePath, (FileTaskInfo.ExecuteTaskType.STANDARD.ordinal() + 1), null, callBack);
        }
        else {
            callBack.onFailed(appID + "_" + uri, -1, "");
        }
    }

    /**
     * Created on the main thread with that thread's looper, so every case runs there while worker
     * threads and callbacks post the codes.
     */
    private Handler innerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CMD_PROGRESS:
                    // Skipped at 100, so the finished layout, which can launch the GIF viewer or
                    // swap in a PhotoView, is drawn once by the finish case.
                    if (downloadProgress != 100) {
                        showDownloadInfo();
                    }
                    break;
                case CMD_DOWNLOAD_FINISH:
                    CustemToast.showToast(MyCollectionFileDetail.this, getResources().getString(R.string.m02_str_chat_file_save_to) + "[" + resFile.filepath + "]");
                    showDownloadInfo();
                    break;
                case CMD_DOWNLOAD_FAILED:
                    // 文件已过期
                    if (msg.arg1 == -210) {
                        // This code gets an extra dialog. Every failure then redraws from the
                        // current state, which shows the download or resume button again.
                        CenterWindowTips mWindowTips=new CenterWindowTips(MyCollectionFileDetail.this);
                        mWindowTips.setContentStr(getResources().getString(R.string.m02_kk_file_prompt_expired));
                        mWindowTips.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                        mWindowTips.show();
                    }
                    showDownloadInfo();
                    break;
                case CMD_DOWNLOAD_PAUSED:
                    showDownloadInfo();
                    break;
                case MSG_DELETE:
                    // The local entry is removed, and its msg id is returned to the caller with
                    // RESULT_OK before closing.
                    if(msg.arg1 == 0) {
                        // 删除收藏并关闭页面
                        CollectModule.getInstance().deleteCollectionMsgByMsgId(curCollectMsg.getMsgId());
                        ll_root.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra("msg_id", curCollectMsg.getMsgId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    else {
                        // On failure the screen and the entry stay as they were.
                        CustemToast.showToast(context, getResources().getString(R.string.m05_str_mysetting_collection_delete_fail));
                    }
                    break;
                case CTRL_SHOW_WAITTING_DIALOG:
                    WaittingDialog.initWaittingDialog(MyCollectionFileDetail.this, getResources().getString(R.string.m05_str_mysetting_collection_forwording));
                    break;
                case CTRL_HIDE_WAITTING_DIALOG:
                    WaittingDialog.endWaittingDialog();
                    break;
                case CMD_FILE_RECALL:
                    showFileHasRecall();
                    break;
                // Shows the level text after a fixed prefix, with a left-aligned title. Both click
                // handlers on the tip are empty.
                case CMD_USERLEVEL_DIFFERENT:
                    WaittingDialog.endWaittingDialog();
                    String userLevelContent = (String)msg.obj;
                    final CenterWindowTips userlevelTip=new CenterWindowTips(MyCollectionFileDetail.this);
                    userlevelTip.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                    userlevelTip.setTitleGravity(Gravity.LEFT);
                    userlevelTip.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose)+userLevelContent);
                    userlevelTip.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    userlevelTip.setType(1);
                    userlevelTip.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onSureClick() {
                        }
                        @Override
                        public void onCancelClick() {
                        }
                    });
                    userlevelTip.show();
                    break;
            }
        }
    };

    /**
     * Reached from the recall case of innerHander. It stops the transfer (not just pauses it),
     * resets the button label and shows a dialog whose confirm and cancel both finish the screen.
     */
    public void showFileHasRecall() {
        isDownloading = false;
        isDownloading = false;
        btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
        TransferManager.getInstance().stopDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri, null);
        // 画面提示文件已经被撤回
        CenterWindowTips mWindowTips=new CenterWindowTips(this);
        mWindowTips.setContentStr(getResources().getString(R.string.m02_str_chat_file_has_recall));
        mWindowTips.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        mWindowTips.show();
        mWindowTips.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                finish();
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    /**
     * Turns the recall broadcast into CMD_FILE_RECALL, so the dialog is built on the handler's
     * thread. Other actions are ignored.
     */
    public class FileDownloadBroadReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.recallfile")){
                innerHander.sendEmptyMessage(CMD_FILE_RECALL);
            }
        }
    }

    /**
     * The title-bar back button just closes the screen and sets no result, unlike a successful
     * delete.
     */
    @Override
    protected void onClickBack() {
        finish();
    }
}
