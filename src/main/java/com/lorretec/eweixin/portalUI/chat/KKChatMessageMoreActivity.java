/*
 * Shows a multi-select list of one chat session's messages and lets the user favourite, forward or
 * turn the checked ones into a business task. Creation runs initArg, initUI and initData in that
 * order, because the UI needs the intent values and the adapter needs the ListView. Each action
 * first rejects the whole selection if any message has an unsupported type, then works through
 * ChatModule, CollectMessageUtil or BizMsgModule. Slow steps run on plain threads and report back
 * through messageControlHandler, which shows or hides the spinner, keeps the favourite counters
 * and closes the screen.
 */
package com.lorretec.eweixin.portalUI.chat;

import Ice.StringHolder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chat.bizMsg.BizMsgModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.user.UserModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.chat.util.CollectMessageUtil;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.item.BaseItemMoreAdapter;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.lorretec.eweixin.portalUI.item.ItemFactory;
import com.lorretec.eweixin.portalUI.item.MessageItem;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KKChatMessageMoreActivity extends TitleManageActivity {

    private static final String TAG = "KKChatMessageActivity";
    /**
     * Filled once in initData; the checkbox state comes from mChatadapter, not from this view.
     */
    private ListView mList;
    private String sessionID;
    /**
     * Handed to the adapter in initData after being filtered in place, so the adapter and this
     * field hold the same list object.
     */
    private List<ChatSessionMessage> mChatData;
    private BaseItemMoreAdapter mChatadapter;
    private ChatSession session;

    /**
     * listsize and lastId come from the intent and are passed to getSessionMessages to pick which
     * slice of the session to load.
     */
    private int listsize;
    private int lastId;
    /**
     * Favourite progress: sendCount is the number of requests issued, completeCount the number of
     * replies so far, and sucCount the number of those that succeeded. They are only changed on
     * the handler's thread once the batch has started.
     */
    private int sendCount;
    private int completeCount;
    private int sucCount;

    private IOSLoadingView loading_progress;
    private TextView titleTv;

    /**
     * When set, forwarding skips the contact picker and sends straight into this local session.
     */
    private String directForwardLocalSessionId;
    /**
     * When true, a successful task build also closes all web apps through Was and returns
     * RESULT_OK.
     */
    private boolean inPluginCall;

    private int defaultMaxForwardNum = 100;
    private int defaultMaxForwardFileSize = -1;

    /**
     * The "what" codes that messageControlHandler dispatches on. FAV_SUC and FAV_FAIL are the
     * codes passed to CollectMessageUtil for each favourite reply.
     */
    private final static int SHOW_PROGRESS = 3;
    private final static int HIDE_PROGRESS = 4;
    private final static int BUILD_BIZ_REQUEST_BODY_SUCC = 5;
    private final static int SHOW_CONN_ERROR_TIP = 6;
    private final static int SHOW_TRANSFER_BIZ_FAIL_TIP = 7;
    private final static int FAV_SUC = 1;
    private final static int FAV_FAIL = 2;
    private String titleText = "";
    /**
     * List position and pixel offset used to restore the scroll position in initData.
     */
    private int ancherPos = 0;
    private int topOffSet = 0;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.kk_activity_chat_session_more);
        // Must run first: initUI reads titleText, and initData reads sessionID, lastId, listsize
        // and the anchor values.
        initArg();
        initUI();
        initData();
    }

    private void showLoadProgress() {
        loading_progress.setVisibility(View.VISIBLE);
    }

    private void hideLoadProgress() {
        loading_progress.setVisibility(View.GONE);
    }

    private void initArg() {
        sessionID = getIntent().getStringExtra("sessionID");
        lastId = getIntent().getIntExtra("lastId", 0);
        listsize = getIntent().getIntExtra("listsize", 0);
        titleText = getIntent().getStringExtra("titleName");
        // A missing "pos" and any negative value both end up as Integer.MAX_VALUE. That value is
        // then passed unchanged to setSelectionFromTop.
        ancherPos = getIntent().getIntExtra("pos", Integer.MAX_VALUE);
        ancherPos = ancherPos >= 0 ? ancherPos : Integer.MAX_VALUE;
        topOffSet = getIntent().getIntExtra("pos_top_offset", 0);
        directForwardLocalSessionId = getIntent().getStringExtra("directForwardLocalSessionId");
        // Resolved once here and reused as the source session by forwarding, favouriting and task
        // building.
        session = ChatModule.getInstance().getSessionInfo(sessionID);
        inPluginCall = getIntent().getBooleanExtra("inPluginCall", false);

    }

    private void initUI() {

        mList = (ListView) findViewById(R.id.chat_session_listview);

        LinearLayout dofav_btn = (LinearLayout) findViewById(R.id.dofav_btn);
        LinearLayout doforwardLL = (LinearLayout) findViewById(R.id.doforward_ll);
        LinearLayout doforwardBtn = (LinearLayout) findViewById(R.id.doforward_btn);
        LinearLayout doTaskLl = (LinearLayout) findViewById(R.id.do_task_ll);
        LinearLayout doTaskBtn = (LinearLayout) findViewById(R.id.do_task_btn);
        // The forward row is hidden when the user setting disallows chat records, so
        // doForwardMessageList can then only be reached by calling it directly.
        boolean bAllowChatRecord = UserSettingModule.getInstance().getAllowChatRecord();
        if(bAllowChatRecord==false){
            doforwardLL.setVisibility(View.GONE);
        }
        // The task row is shown only when BizMsgModule enables the business menu for type 1, the
        // same type later passed to buildEkpBizJson.
        boolean bShowBizMenu = BizMsgModule.getInstance().isShowBizMenu(1);
        if(!bShowBizMenu){ //配置不展示业务才隐藏
            doTaskLl.setVisibility(View.GONE);
        }


        loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);
        titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText(titleText);
        dofav_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mChatadapter is created in initData after this listener is set, but it exists by
                // the time a click can arrive.
                List<ChatSessionMessage> selectList = mChatadapter.getCheckItem();
                if (selectList == null || selectList.size() == 0) {
                    CustemToast.showToast(KKChatMessageMoreActivity.this, "请选择要收藏的信息");
                } else {
                    com.lorretec.common.log.Log.debug(TAG, "do fav size " + selectList.size());
                    doCollectMessageList(selectList);
                }

            }
        });

        doforwardBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<ChatSessionMessage> selectList = mChatadapter.getCheckItem();
                if (selectList == null || selectList.size() == 0) {
                    CustemToast.showToast(KKChatMessageMoreActivity.this, "请选择要转发的信息");
                } else {
                    com.lorretec.common.log.Log.debug(TAG, "do forward size " + selectList.size());
                    doForwardMessageList(selectList);
                }

            }
        });

        doTaskBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The task button uses the forward prompt text when nothing is checked.
                List<ChatSessionMessage> selectList = mChatadapter.getCheckItem();
                if (selectList == null || selectList.size() == 0) {
                    CustemToast.showToast(KKChatMessageMoreActivity.this, "请选择要转发的信息");
                } else {
                    com.lorretec.common.log.Log.debug(TAG, "do Task size " + selectList.size());
                    doTaskMsgList(selectList);
                }

            }
        });

        setBackText(getString(R.string.m05_str_persondetail_cancel));

    }

    private void initData() {
        // Adding 0.99f to lastId makes the upper bound a float just below the next integer. For
        // example, lastId 40 becomes 40.99.
        mChatData = ChatModule.getInstance().getSessionMessages(sessionID, lastId + 0.99f, listsize);
        // 过滤终端不显示的消息
        List<ChatSessionMessage> filtratList = new ArrayList<>();
        for (ChatSessionMessage message : mChatData) {
            // Messages with msgStats 0 or 2 are dropped; every other status is kept.
            if (message.msgStats == 0 || message.msgStats == 2) {
                continue;
            } else {
                filtratList.add(message);
            }
        }
        // Refills the original list instead of replacing it, so mChatData keeps pointing to the
        // same object the adapter receives.
        mChatData.clear();
        mChatData.addAll(filtratList);
        mChatadapter = new BaseItemMoreAdapter(mChatData, sessionID, this, messageControlHandler);
        mList.setAdapter(mChatadapter);
        // Must follow setAdapter so the position refers to the filtered rows.
        mList.setSelectionFromTop(ancherPos, topOffSet);


        User currUser=  UserManager.getInstance().getCurrUser();

        int userId = currUser.getUserId();
        String realName = currUser.getUserRealName();
        // Prefers the display name from PersonNameManager when it returns one; otherwise the
        // current user's real name stays.
        PersonNameManager.SimplePersonInfo personinfo =  PersonNameManager.getInstance().asyncPersoninfo(userId);
        if(personinfo!=null){
            realName = personinfo.getNameN18i();
        }

        // The list background is a watermark of that name, drawn at size 18 in colour #e0e0e0 with
        // the two sizing values 400 and 60.
        Drawable bg = UserModule.getInstance().getWatermarkBg(this,realName,18, Color.parseColor("#e0e0e0"),400,60);

        mList.setBackground(bg);



    }

    public void doForwardMessageList(List<ChatSessionMessage> selectList) {
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        // The whole batch is refused if any single message is unsupported. The dialog hides its
        // positive button and both callbacks only dismiss it, so nothing is forwarded.
        for (ChatSessionMessage message : selectList) {
            if (message.localMsgType == 15 || message.contentType == EContentType.ChatRecord
                    || message.contentType == EContentType.RedPacket
                    || message.contentType == EContentType.Sound
                    || message.contentType == EContentType.BizMsg
                    || message.contentType == EContentType.Video) {
                final CheckPassWordDialog checkDialog = new CheckPassWordDialog(KKChatMessageMoreActivity.this, R.style.check_dialog, 0);
                checkDialog
                        .setTitleStr(getString(R.string.tip))
                        .setMessage(getString(R.string.m02_chatrecord_msg_not_support_forward_type))
                        .hidePositiveBtn()
                        .showTitleSpiltLine()
                        .setShowEdit(false)
                        .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                            @Override
                            public void onSureClick(CheckPassWordDialog popDialog, String content) {
                                checkDialog.dismiss();
                            }

                            @Override
                            public void onCancelClick() {
                                checkDialog.dismiss();
                            }
                        }).show();
                return;
            }

        }
        final List<ChatSessionMessage> msgs = selectList;

        // Single-message path. A direct target sends a copy; without one, the message's own item
        // view runs its forward flow.
        if (msgs.size() == 1) {
            ChatSessionMessage message = msgs.get(0);
            //转发
            if (directForwardLocalSessionId != null) {
                // Assumes contentObj is a String, since it is cast before being turned into text
                // JSON.
                String texts = ChatModule.getInstance().generateTextMsgJson((String) message.contentObj);
                ChatSession session = ChatModule.getInstance().getChatSession(directForwardLocalSessionId);
                // The copy is always created as a Discuss message aimed at the target session's
                // typeId, whatever that session's real type is.
                ChatSessionMessage localMessage = ChatModule.getInstance().createMessage(
                        EMessageSessionType.Discuss, session.typeId,
                        message.contentType, texts, 0);
                // The message is fetched again by its local session and message IDs, and that
                // stored instance is what gets sent.
                ChatSessionMessage sessionMe = ChatModule.getInstance().getMessageByLocaMsgIDX(localMessage.localSessionId,
                        localMessage.localMsgID);
                ChatModule.getInstance().sendChatMessage(sessionMe);
                finish();
                return;
            }
            if (message != null) {
                // An item view is built and drawn so that doForward can act on a fully prepared
                // item. It gets its own ImageCacher, which is destroyed right after doForward
                // returns.
                MessageItem item = ItemFactory.getInstance().getItem(message, messageControlHandler);
                ImageCacher cacher = new ImageCacher();
                cacher.init();
                item.setImageCacher(cacher);
                item.draw(message, false, false);

                item.doForward();
                cacher.destory();
                finish();
            }

        } else {
            if (directForwardLocalSessionId != null) {
                // Multi-message direct forward. The selection is packed into one ChatRecord merge
                // message on a worker thread, and the spinner is shown and hidden through the
                // handler because this is not the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        messageControlHandler.sendEmptyMessage(SHOW_PROGRESS);
                        // The sender label in the merge record is the session name, except in a
                        // P2P session, where it is the contact's userName for session.typeId.
                        String userName = session.typeName;
                        if (session.sessionType == EMessageSessionType.P2P) {
                            userName = ContactModule.getInstance().getPerson(session.typeId).userName;
                        }

                        ChatSession chatSession = ChatModule.getInstance().getChatSession(directForwardLocalSessionId);
                        ChatSessionMessage chatSessionMessage = KKChatMessageMoreActivity.this.createMergeMessage(
                                EMessageSessionType.Discuss, chatSession.typeId, session.typeId, userName, session, msgs);

                        ChatModule.getInstance().sendChatMessage(chatSessionMessage);
                        messageControlHandler.sendEmptyMessage(HIDE_PROGRESS);
                        finish();
                    }
                }.start();

            } else {
                // Without a direct target, the user picks recipients. The callback unregisters
                // itself first, so it runs only once for this picker.
                ChooseUtil.getInstance().toChooseForward((Activity) context);
                ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

                    @Override
                    public void onChooseResult(final List<ChatGroupMember> memberList) {

                        ChooseUtil.getInstance().removeCallBack(this);
                        // An empty or null pick ends the flow with no spinner and no message sent.
                        if (memberList == null || memberList.size() == 0) {

                            return;
                        }
                        messageControlHandler.sendEmptyMessage(SHOW_PROGRESS);
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                List<ChatSessionMessage> chatList = new ArrayList<>();
                                // With more than 20 targets, the worker waits 1.5 s before
                                // starting; an interrupt just cuts that wait short.
                                if (memberList.size() > 20) {

                                    try {
                                        Thread.sleep(1500);

                                    } catch (InterruptedException e) {
                                    }
                                }
                                for (int i = 0; i < memberList.size(); i++) {
                                    ChatGroupMember temp = memberList.get(i);
                                    // Targets that are not PERSON, GROUP or DISCUSS fall back to
                                    // P2P.
                                    EMessageSessionType type = EMessageSessionType.P2P;
                                    if (temp.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                        type = EMessageSessionType.P2P;
                                    } else if (temp.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                                        type = EMessageSessionType.Group;
                                    } else if (temp.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                                        type = EMessageSessionType.Discuss;
                                    }
                                    // Each target's session is started before its merge message is
                                    // created, so that createMessage has a session to attach to.
                                    ChatModule.getInstance().startChatSession(type, temp.memberID, temp.name, false);

                                    String userName = session.typeName;
                                    if (session.sessionType == EMessageSessionType.P2P) {
                                        userName = ContactModule.getInstance().getPerson(session.typeId).userName;
                                    }
                                    ChatSessionMessage chatSessionMessage = KKChatMessageMoreActivity.this.createMergeMessage(
                                            type, temp.memberID, session.typeId, userName, session, msgs);
                                    chatList.add(chatSessionMessage);

                                }

                                // Sending starts only after every merge message is built, so a
                                // failure while building means nothing is sent to any target.
                                for (int i = 0; i < chatList.size(); i++) {
                                    ChatSessionMessage chatMessage = chatList.get(i);
                                    ChatModule.getInstance().sendChatMessage(chatMessage);
                                }

                                messageControlHandler.sendEmptyMessage(HIDE_PROGRESS);
                                finish();
                            }
                        }).start();
                    }
                });
            }

        }
    }

    /**
     * Builds a ChatRecord message for targetID. The JSON body comes from generateMergeMsgJson with
     * the source typeId, the name nu, the session s and the selected list, and the list itself is
     * passed to createMessage as well.
     */
    private ChatSessionMessage createMergeMessage(EMessageSessionType type, int targetID, int typeId, String nu,
            ChatSession s, List<ChatSessionMessage> list) {
        String content = ChatModule.getInstance().generateMergeMsgJson(typeId, nu, s, list);
        ChatSessionMessage sessionMessage = ChatModule.getInstance().createMessage(type, targetID,
                EContentType.ChatRecord, content, 0, list);
        return sessionMessage;
    }

    /**
     * Created on the activity's thread with the no-argument constructor, so every case below runs
     * on that thread even when a worker thread posts to it.
     */
    Handler messageControlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // After the last reply (completeCount equals sendCount), the success toast shows only
            // if every request succeeded. For example, 3 requests with 2 successes give the fail
            // toast.
            case FAV_SUC:
                sucCount++;
                completeCount++;
                if (sendCount == completeCount) {
                    if (sucCount == sendCount) {
                        String text = KKChatMessageMoreActivity.this.getResources().getString(R.string.m02_collect_succ);
                        CustemToast.showToast(KKChatMessageMoreActivity.this, text);
                    } else {
                        String text = KKChatMessageMoreActivity.this.getResources().getString(R.string.m02_collect_fail);
                        CustemToast.showToast(KKChatMessageMoreActivity.this, text);
                    }
                    hideLoadProgress();
                    // The screen closes only when the last reply is a success; when the last reply
                    // is a failure (the case below), it stays open.
                    finish();
                }
                return;

            case FAV_FAIL:
                completeCount++;
                if (sendCount == completeCount) {
                    if (sucCount == sendCount) {
                        String text = KKChatMessageMoreActivity.this.getResources().getString(R.string.m02_collect_succ);
                        CustemToast.showToast(KKChatMessageMoreActivity.this, text);
                    } else {
                        String text = KKChatMessageMoreActivity.this.getResources().getString(R.string.m02_collect_fail);
                        CustemToast.showToast(KKChatMessageMoreActivity.this, text);
                    }
                    hideLoadProgress();
                }
                return;

            case SHOW_PROGRESS:
                showLoadProgress();
                return;

            case HIDE_PROGRESS:
                hideLoadProgress();
                return;
            // msg.obj is the map built in doTaskMsgList. Closing and posting wait 150 ms after the
            // spinner is hidden. The URL and app ID are looked up for type 1, and nothing is
            // posted when the app ID is null.
            case BUILD_BIZ_REQUEST_BODY_SUCC:
                hideLoadProgress();
                if (inPluginCall) {
                    Was.getInstance().killAllApp(false);
                    setResult(RESULT_OK);
                }
                final Map dataMap = (Map) msg.obj;
                messageControlHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        String bizUrl = BizMsgModule.getInstance().getBizUrlForType(1);
                        String bizID = BizMsgModule.getInstance().getBizAppID(1);
                        if (bizID != null)
                            Was.getInstance().postUrl(bizID, bizUrl, dataMap);
                    }
                }, 150);
                return;

            case SHOW_CONN_ERROR_TIP:
                hideLoadProgress();
                CustemToast.showToast(context, getResources().getString(R.string.m02_kk_chat_non_network));
                return;

            case SHOW_TRANSFER_BIZ_FAIL_TIP:
                hideLoadProgress();
                // A string in msg.obj wins. Otherwise arg1 picks the text: 1 for a task, 2 for a
                // schedule. Any other arg1 leaves tip null.
                String tip = (String) msg.obj;
                if (tip == null) {
                    int type = msg.arg1;
                    if (type == 1) {
                        tip = context.getResources().getString(R.string.m02_transfer_task_failed_tip);
                    } else if (type == 2) {
                        tip = context.getResources().getString(R.string.m02_transfer_schedule_failed_tip);
                    }
                }
                CustemToast.showToast(context, tip);
                return;

            default:
            }

        }
    };

    public void doCollectMessageList(List<ChatSessionMessage> selectList) {

        // Red packet, business and video messages cannot be favourited; one of them in the
        // selection cancels the whole batch.
        for (ChatSessionMessage message : selectList) {
            if (message.contentType == EContentType.RedPacket || message.contentType == EContentType.BizMsg
                    ||message.contentType == EContentType.Video) {
                final CheckPassWordDialog checkDialog = new CheckPassWordDialog(KKChatMessageMoreActivity.this, R.style.check_dialog, 0);
                checkDialog
                        .setTitleStr(getString(R.string.tip))
                        .setMessage(getString(R.string.m02_msg_control_collection_not_support))
                        .showTitleSpiltLine()
                        .setShowEdit(false)
                        .hidePositiveBtn()
                        .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                            @Override
                            public void onSureClick(CheckPassWordDialog popDialog, String content) {
                                checkDialog.dismiss();
                            }

                            @Override
                            public void onCancelClick() {
                                checkDialog.dismiss();
                            }
                        }).show();
                return;
            }
        }

        showLoadProgress();
        // The counters are reset before any request goes out, so every reply counts toward this
        // batch's totals.
        sendCount = selectList.size();
        sucCount = 0;
        completeCount = 0;

        for (int i = 0; i < selectList.size(); i++) {
            ChatSessionMessage message = selectList.get(i);
            doCollectMessage(message);
        }

    }

    public void doCollectMessage(ChatSessionMessage message) {

        // Results come back as FAV_SUC or FAV_FAIL on messageControlHandler, where the counters
        // decide when the batch is done.
        CollectMessageUtil.doCollectMessage(message, session,
                context, messageControlHandler, FAV_SUC, FAV_FAIL);

    }



    /**
     * 将选中的消息转为业务任务
     *
     * @param list
     */
    private void doTaskMsgList(List<ChatSessionMessage> list) {
        // The list must not be empty: with no items the builder stays empty and the substring
        // below would get an end of -1.
        int transferType = 0;
        final StringBuilder builder = new StringBuilder();
        for (ChatSessionMessage msg : list) {
            // Only file, picture-with-text, picture and text messages can be turned into a task.
            // Each accepted index is cast to int and followed by a comma.
            if (msg.contentType == EContentType.File || msg.contentType == EContentType.PicText
                    || msg.contentType == EContentType.Picture || msg.contentType == EContentType.Text) {
                builder.append((int) msg.msgIndex);
                builder.append(",");
            } else {
                final CheckPassWordDialog checkDialog = new CheckPassWordDialog(KKChatMessageMoreActivity.this, R.style.check_dialog, 0);
                checkDialog
                        .setTitleStr(getString(R.string.tip))
                        .setMessage(getString(R.string.m02_transfer_task_cannot_type))
                        .hidePositiveBtn()
                        .showTitleSpiltLine()
                        .setShowEdit(false)
                        .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                            @Override
                            public void onSureClick(CheckPassWordDialog popDialog, String content) {
                                checkDialog.dismiss();
                            }
                            @Override
                            public void onCancelClick() {
                                checkDialog.dismiss();
                            }
                        }).show();
                return;
            }
        }
        String indexs = builder.toString();
        // Drops the trailing comma. For example, indices 12 and 15 give "12,15," and then "12,15".
        indexs = indexs.substring(0, indexs.length() - 1);
        final ChatSessionMessage firstMsg;
        // For one message no index list is sent; the kind comes from its type (1 for text or
        // picture content, 2 for a file). Several messages always use kind 3 and send the first
        // message together with the index list.
        if (list.size() == 1) {
            indexs = null;
            firstMsg = list.get(0);
            if (firstMsg.contentType == EContentType.PicText || firstMsg.contentType == EContentType.Picture
                    || firstMsg.contentType == EContentType.Text) {
                transferType = 1;//普通信息
            } else if (firstMsg.contentType == EContentType.File) {
                transferType = 2;
            } else {
                transferType = 3;
            }

        } else {
            firstMsg = list.get(0);
            transferType = 3;
        }

        messageControlHandler.sendEmptyMessage(SHOW_PROGRESS);


        final int attachmentType = transferType;
        // Local copies are made so the worker thread reads fixed values.
        final ChatSession session = this.session;
        final String msgIndexList = indexs;

        new Thread() {
            @Override
            public void run() {

                StringHolder holder = new StringHolder();
                // Return codes: 0 means the JSON is in holder.value, -1 shows the network error
                // tip, and any other value shows the task-failed tip (arg1 1).
                int ret = BizMsgModule.getInstance().buildEkpBizJson(session, firstMsg, 1, attachmentType, msgIndexList, holder);
                if (ret == 0) {
                    Map dataMap = new HashMap();
                    // The built JSON is wrapped under the key "data", and that map is later posted
                    // to the business URL.
                    dataMap.put("data", holder.value);
                    Message msgBuildSuc = messageControlHandler.obtainMessage();
                    msgBuildSuc.what = BUILD_BIZ_REQUEST_BODY_SUCC;
                    msgBuildSuc.obj = dataMap;
                    messageControlHandler.sendMessage(msgBuildSuc);
                } else if (ret == -1) {
                    messageControlHandler.sendEmptyMessage(SHOW_CONN_ERROR_TIP);
                } else {
                    Message msgFail = messageControlHandler.obtainMessage(SHOW_TRANSFER_BIZ_FAIL_TIP, 1, 0);
                    messageControlHandler.sendMessage(msgFail);
                }

            }
        }.start();

    }





    @Override
    protected void onClickBack() {
        super.onClickBack();
        // Closes the screen after the base back handling, whatever that does.
        this.finish();
    }

}
