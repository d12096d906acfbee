/*
 * Shows the user's saved collection items in a paged list, either for browsing, forwarding and
 * deleting or, when opened with fromType OPEN_FROM_CHAT, for picking one item to return to the
 * caller. Rows on screen are always read from the local store through CollectModule in pages of
 * SIZE. Worker threads on a cached pool fetch pages from the server through MessageStack, write
 * them to the store and post a result code to the handler, which rereads the store and updates the
 * adapter. Resources still needing download are queued on a CollectionResDownloadThread, and two
 * broadcast receivers trigger full resyncs or row redraws. The flags isCanRefresh and isLoadOver
 * and the counter loadMorePageNo are shared between list callbacks and the handler, and hold back
 * new refresh and load-more requests while earlier ones are pending.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.swipe.implments.SwipeItemMangerImpl;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.CollectionResDownloadThread;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectDAO;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.JustifyTextView;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.collection.CollectionItem;
import com.lorretec.eweixin.portalUI.collection.CollectionItemAdapter;
import com.lorretec.eweixin.portalUI.collection.CollectionItemFactory;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionReq;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.GetCollectionReq;
import com.lorretec.eweixin.portalUI.collection.GetCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.onClickDelListener;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.file.ShowFilePreviewActivity;
import com.lorretec.eweixin.portalUI.main.xlist.XListView;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * [收藏]功能展示列表
 */
public class MyCollectionActivity extends TitleManageActivity implements
        XListView.IXListViewListener {
    public static final String TAG = "MyCollectionActivity";
    /**
     * Message code that makes the handler call notifyDataSetChanged on the adapter; public, unlike
     * the inner codes, so code outside this class that holds the handler can post it.
     */
    public static final int REFRESH_ADAPTER = 2005;

    /**分享给好友*/
    public static final String OPEN_FROM_CHAT = "send_collection";//发送收藏内容给好友
    /**
     * Codes 1000 to 1006 are private, so they pass only between this class's worker threads,
     * receivers and handler; where used, arg1 carries a server error code or a page number.
     */
    private static final int INNER_MSG_SYN_FINISH = 1000;//收藏同步（同步完成）
    private static final int INNER_MSG_DOWNLOAD_IMG_OVER = 1001;//图片下载完成
    private static final int INNER_MSG_NO_DATA = 1002;//列表没有数据
    private static final int INNER_MSG_LOAD_MORE_DATA_FINISH = 1003;//加载更多数据(完成)
    private static final int INNER_MSG_SHOW_LOAD_MORE_DATA = 1004;// 加载更多数据 的时候，显示出数据
    private static final int INNER_MSG_LOAD_FINISH = 1005;//加载完成（下拉刷新）
    private static final int INNER_MSG_UPDATE_CUR_PAGE = 1006;//更新当前页面

    /**
     * Posted both by DeleteDataThread, with the server error code in arg1, and by onActivityResult
     * with arg1 set to 0; in both cases obj is the msg id of the row to remove.
     */
    public static final int OUTER_MSG_DELETE_ITEM = 2002;//删除
    public static final int OUTER_MSG_DELETE_SUC = 2004;

    /**
     * Page size shared by local reads, server requests and page arithmetic; a page with fewer rows
     * than this is treated as the last one and turns pull-to-load off.
     */
    private static final int SIZE = 20;//每次的请求数量

    /**
     * The handler expects a Bundle holding "msg_id" and "pic_url" with this code and retries a
     * card picture download at most once per msg id.
     */
    public static final int OUTER_MSG_IMG_RE_DOWNLOAD = 2000;//收藏图片重新下载通知
    public static final int OUTER_MSG_FILE_DOWNLOAD_OVER = 2001;

    /**分享给好友*/
    private String fromType = null;
    /**
     * Shown as the message of the confirmation dialog when an item is picked in pick mode.
     */
    private String sessionName;

    private onClickDelListener clickDelListener;
    private Context context;
    /**
     * Created in init with the no-argument constructor, so it is bound to the looper of the thread
     * running init; background results are posted here and the view and adapter changes happen on
     * that thread.
     */
    private Handler handler = null;
    /**
     * Runs refresh, load-more and delete threads as plain Runnables; it is set to null in
     * onDestroy, which both receivers check before starting a refresh.
     */
    ExecutorService cachedThreadPool = null;//同步数据的线程池
    private LinearLayout tipFrame;
    private JustifyTextView tipStr;
    private XListView collectMsgList;
    /**
     * Replaced by each showFirstPageData call with the store's first page; the sync case in the
     * handler scans it for resources to download, while rows of later pages are held only by the
     * adapter.
     */
    private ArrayList<CollectionMsg> msgList = new ArrayList<CollectionMsg>();
    private CollectionItemAdapter collectAdapter = null;
    /**
     * 1-based page number the next load-more will read; it starts at 2 because page 1 comes from
     * showFirstPageData, and is reset to 2 after each successful full sync. With SIZE 20, page 2
     * reads local rows from offset 20.
     */
    private int loadMorePageNo = 2;//加载更多数据的时候的页面

    //聊天广播
    private LocalBroadcastManager mLocalBroadcastManager;//本地广播管理器
    private CollectReceiver collectReceiver;
    /**
     * Msg ids whose card picture has already been retried once, mapped to the picture URL; entries
     * are only added, never removed, for the life of the activity.
     */
    private Map<String, String> cardInfoMsgId = new HashMap<String, String>();//卡片信息消息ID
    /**
     * False from the moment a RefreshDataThread is submitted until its INNER_MSG_SYN_FINISH
     * arrives, so refresh requests made in between are dropped.
     */
    private volatile boolean isCanRefresh = true;
    /**
     * True when a server load-more may start; false at first and while a LoadMoreDataThread runs.
     * It turns true after a successful full sync or when a load-more reports back, whatever its
     * error code.
     */
    private volatile boolean isLoadOver = false;//是否允许加载更多数据

    private CollectionResDownloadThread resDownloadThread;

    /**
     * The two extras are read before anything else because init, initView and initListener branch
     * on fromType. The call order matters: init creates the handler that showFirstPageData posts
     * to, initView finds the list that initData fills, and initData builds the adapter on its
     * first call without attaching listeners, so initListener must run last.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m05_my_setting_collection);

        context = this;
        Intent intent = getIntent();
        fromType = intent.getStringExtra("fromType");
        sessionName = intent.getStringExtra("sessionName");

        init();
        initView();
        initData();
        initListener();
    }

    /**
     * Sets up the shared machinery: the item factory, both receivers, the download thread, the
     * worker pool and the handler that performs every UI update. An existing thread or pool is
     * stopped first, so running init again would not leave two download threads alive.
     */
    private void init() {
        CollectionItemFactory.getInstance().init(context);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        collectReceiver = new CollectReceiver();
        IntentFilter filter = new IntentFilter();
        // These two actions arrive through LocalBroadcastManager, so only senders inside this
        // process reach collectReceiver.
        filter.addAction("kk.connstate.change");
        filter.addAction("kk.send_collect_image_download_over");
        mLocalBroadcastManager.registerReceiver(collectReceiver, filter);

        IntentFilter filter_1 = new IntentFilter();
        // The sync-result action is a system-wide broadcast, registered with a permission so only
        // senders holding it are delivered; innerReceiver is set by its field initializer and is
        // therefore non-null here.
        filter_1.addAction("com.se.kkplus.easyMI.aidlCollectResult");
        registerReceiver(innerReceiver, filter_1,
                "kk.permission.bc_secure", null);

		/*初始化图片下载线程*/
        if (resDownloadThread != null) {
            resDownloadThread.kill();
            resDownloadThread = null;
        }
        // One download thread lives per activity instance and is killed in onDestroy.
        resDownloadThread = new CollectionResDownloadThread();
        resDownloadThread.start();

		/*初始化同步数据库的线程池*/
        if (cachedThreadPool != null) {
            if (!cachedThreadPool.isShutdown()) {
                cachedThreadPool.shutdown();
            }
            cachedThreadPool = null;
        }
        cachedThreadPool = Executors.newCachedThreadPool();

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case REFRESH_ADAPTER:
                        Log.error("bdmap", " REFRESH_ADAPTER:" + REFRESH_ADAPTER);
                        if (collectAdapter != null) {
                            collectAdapter.notifyDataSetChanged();//刷新适配器中的数据
                        }
                        break;
                    // Runs after every full sync attempt, success or failure: it reopens refresh,
                    // stops the list's spinners and rereads page one from the store. Only with
                    // error code 0 does it also reset paging to page 2 and queue downloads for the
                    // first page's unfinished resources.
                    case INNER_MSG_SYN_FINISH: {
                        int result = msg.arg1;
                        isCanRefresh = true;
                        onLoadFinish();
                        //更新UI需要从数据库中重新读取列表
                        showFirstPageData();
                        if (result == 0) {//收藏同步（同步完成）
                            isLoadOver = true;
                            loadMorePageNo = 2;//默认下次加载更多的时候是加载第二页数据
                            //遍历消息列表，下载图文混排中没有下载过的
                            int msgCount = msgList.size();
                            // Three content types carry resources: PicText entries of type 1 whose
                            // resource is not yet SUCCESS, the single resource of a custom emoji,
                            // and the picture or emoji resources stored for a chat record; rows of
                            // any other type are skipped.
                            for (int i = 0; i < msgCount; i++) {
                                if (msgList.get(i).getContentType() == EContentType.PicText) {
                                    @SuppressWarnings("unchecked")
                                    ArrayList<MessageResPTMsg> messageResPTMsgs = (ArrayList<MessageResPTMsg>) msgList.get(i).getContentObjList();
                                    if (messageResPTMsgs != null) {
                                        for (MessageResPTMsg curMsg : messageResPTMsgs) {
                                            if (curMsg.type == 1) {
                                                if (curMsg.res != null
                                                        && curMsg.res.resState != ResState.SUCCESS) {
                                                    addDownloadMessageRes(curMsg.res);
                                                }
                                            }
                                        }
                                    }
                                } else if (msgList.get(i).getContentType() == EContentType.ChatMsgCustomEmoji) {
                                    // For a custom emoji the content object is cast directly to
                                    // one MessageRes and queued without checking its state.
                                    Object resObject = msgList.get(i).getContentObjList();
                                    MessageRes res = (MessageRes) resObject;
                                    addDownloadMessageRes(res);
                                } else if (msgList.get(i).getContentType() == EContentType.ChatRecord) {
                                    // Chat-record resources are read from CollectDAO by msg id
                                    // rather than taken from the row object.
                                    ArrayList<MessageRes> resList = CollectDAO.getAllCollectionResByMsgID(msgList.get(i).getMsgId());
                                    for (MessageRes res : resList) {
                                        if (res.resType != EContentType.Picture && res.resType != EContentType.ChatMsgCustomEmoji)
                                            continue;
                                        addDownloadMessageRes(res);
                                    }
                                }
                            }
                        }
                    }
                    break;
                    // Asks the adapter to redraw the row owning the finished resource; the ids
                    // come from CollectReceiver, where a missing res id becomes 0, and an empty
                    // msg id ends handling.
                    case INNER_MSG_DOWNLOAD_IMG_OVER: {
                        Bundle bundle = msg.getData();
                        String msg_id = bundle.getString("msg_id");
                        int res_id = bundle.getInt("res_id");
                        if (TextUtils.isEmpty(msg_id)) {
                            return;
                        }
                        collectAdapter.refreshMessageRes(msg_id, res_id);
                    }
                    break;
                    // Only reveals the empty-list tip; the list view itself is not touched.
                    case INNER_MSG_NO_DATA:
                        tipFrame.setVisibility(View.VISIBLE);
                        break;
                    // A server load-more has reported back: the gate reopens whatever the result,
                    // but only on success are the newly stored rows appended and their resources
                    // queued.
                    case INNER_MSG_LOAD_MORE_DATA_FINISH: {//加载更多数据(完成)
                        int errorCode = msg.arg1;
                        isLoadOver = true;
                        onLoadFinish();
                        if (errorCode == 0) {//加载更多完毕
                            dealLoadDataFinishLogic(true);
                        }
                    }
                    break;
                    // Reached when onLoadMore finds isLoadOver false: the next page is read from
                    // the store and appended without queuing any downloads, and the page counter
                    // still moves on.
                    case INNER_MSG_SHOW_LOAD_MORE_DATA:// 加载更多数据 的时候，显示出数据
                        dealLoadDataFinishLogic(false);
                        onLoadFinish();
                        break;
                    case INNER_MSG_LOAD_FINISH://加载完成（下拉刷新）
                        onLoadFinish();
                        break;
                    // On success the row is removed locally and the page it sat on is fetched
                    // again from the server; for a file item the download record for its server
                    // URL is dropped first.
                    case OUTER_MSG_DELETE_ITEM: {
                        int errorCode = msg.arg1;
                        String msgId = (String) msg.obj;
                        if (errorCode == 0) {
                            CollectionMsg delCollectMsg = CollectModule.getInstance().getCollectionMsgByMsgID(msgId);
                            if (delCollectMsg != null && delCollectMsg.getContentType() == EContentType.File) {
                                MessageRes mMessageRes = (MessageRes) delCollectMsg.getContentObjList();
                                if (mMessageRes != null) {
                                    DownloadRecordManager.getInstance().deleteRecord(AppModule.getInstance().getPlatformInnerAppID(), mMessageRes.serverURL, true);
                                }
                            }
                            // The page is worked out from the row's zero-based adapter index
                            // before the row is removed: index 45 gives 45 / 20 + 1 = 3, so page 3
                            // is fetched and stored again.
                            final int pageNo = collectAdapter.getMsgIndexByMsgId(msgId) / SIZE + 1;
                            // Store first, then adapter; the index used for pageNo above has to be
                            // read before deleteCollectMsg removes the row.
                            CollectModule.getInstance().deleteCollectionMsgByMsgId(msgId);
                            collectAdapter.deleteCollectMsg(msgId);//删除完后重新同步数据

                            // Runs on a plain thread, not the pool; when the server returns an
                            // error nothing is posted, and the list stays as it is after the local
                            // delete.
                            new Thread() {
                                public void run() {
                                    GetCollectionReq req = new GetCollectionReq();
                                    req.setPageNoAndSizeParams(pageNo, SIZE);
                                    GetCollectionRsp rsp = (GetCollectionRsp) MessageStack.getInstance().send(req);
                                    Log.debug("mumu", "GetCollectionReq:errorCode=" + rsp.errorCode + " rsp.errMsg=" + rsp.errMsg);
                                    if (rsp.errorCode == 0) {
                                        int size = rsp.mCollectionMsgList.size();
                                        if (size > 0) {
                                            for (int i = 0; i < size; i++) {
                                                CollectModule.getInstance().updateCollectionMsg(rsp.mCollectionMsgList.get(i));
                                            }
                                        }
                                        Message msg = handler.obtainMessage();
                                        msg.arg1 = pageNo;
                                        msg.what = INNER_MSG_UPDATE_CUR_PAGE;
                                        handler.sendMessage(msg);
                                    }
                                }
                            }.start();

                        } else {
                            CustemToast.showToast(context, getResources().getString(R.string.m05_str_mysetting_collection_delete_fail));
                        }
                    }
                    break;
                    // Re-adds the rows of the refetched page from the store once the delete-time
                    // sync has written them.
                    case INNER_MSG_UPDATE_CUR_PAGE: {//重新同步完数据后，更新列表Item
                        int pageNo = msg.arg1;
                        updateCurPageData(pageNo);
                    }
                    break;
                    case OUTER_MSG_IMG_RE_DOWNLOAD://防护卡片信息的重载一次机制
                        Bundle bundle = msg.getData();
                        if (bundle == null) {
                            return;
                        }
                        String msg_id = bundle.getString("msg_id");
                        String pic_url = bundle.getString("pic_url");
                        Log.debug("CardInfo", "localmsgID=" + msg_id + " picUrl=" + pic_url);

                        if (TextUtils.isEmpty(msg_id) || TextUtils.isEmpty(pic_url)) {
                            return;
                        }

                        // Second and later requests for the same msg id end here, so each card
                        // picture is retried at most once.
                        if (cardInfoMsgId.containsKey(msg_id)) {//说明已经重新发起过一次请求了
                            return;
                        }
                        Log.debug("CardInfo", "满足重载一次条件，真正开始去重新下载图片");
                        // Looks for the stored resource at index 0 of the message; when none
                        // exists a new UrlCard resource with a fresh Picture save path and mime
                        // type "image/png" is built for the given URL.
                        MessageRes resMessageRes = CollectModule.getInstance().getCollectionResByMsgID(msg_id, 0);
                        //本地缓存中没有该条消息，则直接下载
                        if (resMessageRes == null) {
                            String targetPath = CollectModule.getInstance().buildMessageResSavePath(EContentType.Picture, null);
                            resMessageRes = CollectModule.getInstance().createCollectionMessageRes(msg_id, 0, pic_url, targetPath, 0L, EContentType.UrlCard, "image/png");

                        }
                        addDownloadMessageRes(resMessageRes);
                        // Recorded only after the download is queued, so requests that returned
                        // early above can still retry later.
                        cardInfoMsgId.put(msg_id, pic_url);
                        break;
                }
            }
        };
    }

    /**
     * The list starts with both pull-refresh and pull-load off; showFirstPageData later enables
     * pull-load only when a full page exists. A selector colour of 0 is fully transparent, so
     * pressed rows show no highlight.
     */
    private void initView() {
        tipFrame = (LinearLayout) findViewById(R.id.tip_frame);
        tipStr = (JustifyTextView) findViewById(R.id.tip_str);

        collectMsgList = (XListView) findViewById(R.id.collection_msg_listview);
        collectMsgList.setPullRefreshEnable(false);
        collectMsgList.setPullLoadEnable(false);
        collectMsgList.setFocusable(true);
        collectMsgList.setXListViewListener(this);
        collectMsgList.setSelector(new ColorDrawable(0));
        tipFrame.setVisibility(View.GONE);
        setTitleName(context.getResources().getString(R.string.m05_str_mysetting_collection_name));

        /**分享给好友 start*/
        TextView back = (TextView) findViewById(R.id.back);
        // In pick mode the back button is relabelled as cancel.
        if (OPEN_FROM_CHAT.equals(fromType)) {
            back.setText(getResources().getString(R.string.m01_str_common_cancel));
        }
        /**分享给好友 end*/
    }

    /**
     * Shows whatever the store already holds at once, then asks the server for a fresh first page;
     * the handler redraws the list when that sync reports back.
     */
    private void initData() {
        showFirstPageData();
        reFreshDataThread();
    }

    //展示第一页的数据
    private void showFirstPageData() {
        // Reads SIZE rows from offset 0. An empty store posts INNER_MSG_NO_DATA and returns early.
        // With 20 rows pull-load is enabled; with 19 or fewer it is disabled as the last page.
        Log.debug(TAG, "showFirstPageData() start");
        msgList = CollectModule.getInstance().getCollectionMsgList(0, SIZE);
        if (msgList == null || msgList.size() == 0) {
            handler.sendEmptyMessage(INNER_MSG_NO_DATA);
            return;
        }
        tipFrame.setVisibility(View.GONE);
        int msgCount = msgList.size();
        Log.debug(TAG, "showFirstPageData " + msgCount);
        if (msgCount < SIZE) {
            collectMsgList.setPullLoadEnable(false);
        } else {
            collectMsgList.setPullLoadEnable(true);
        }
        // When the adapter exists its data is swapped in place; click listeners are detached
        // during the swap and reattached by initListener, which also reapplies pick mode.
        if (collectAdapter != null) {
            collectMsgList.setOnItemClickListener(null);
            collectMsgList.setOnItemLongClickListener(null);
            collectAdapter.setCollectMessages(msgList);
            collectAdapter.notifyDataSetChanged();
            initListener();
        } else {
            // The first call creates the adapter and passes it the handler, so the adapter and
            // this class share one message loop.
            collectAdapter = new CollectionItemAdapter(
                    MyCollectionActivity.this, handler, msgList);
            collectMsgList.setAdapter(collectAdapter);
            collectAdapter.setMode(SwipeItemMangerImpl.Mode.Single);
            collectAdapter.setFromType(fromType);
        }
    }

    //重新同步完后，更新当前页的数据
    private void updateCurPageData(int pageNo) {
        // Reads page pageNo at offset (pageNo - 1) * SIZE, for page 3 rows 40 to 59, and hands
        // each row to addCollectMsg. A short page turns pull-load off, a full page leaves it as it
        // was, and an empty page changes nothing.
        Log.debug(TAG, "updateCurPageData() start pageNo=" + pageNo);
        ArrayList<CollectionMsg> updateMsgList = CollectModule.getInstance().getCollectionMsgList((pageNo - 1) * SIZE, SIZE);
        if (updateMsgList == null || updateMsgList.size() == 0) {
            return;
        }
        int msgCount = updateMsgList.size();
        if (msgCount < SIZE) {
            collectMsgList.setPullLoadEnable(false);
        }
        Log.debug(TAG, "updateCurPageData " + msgCount);
        for (int i = 0; i < msgCount; i++) {
            CollectionMsg addMsg = updateMsgList.get(i);
            collectAdapter.addCollectMsg(addMsg);
        }
    }


    /**
     * Normal mode wires open-on-tap and menu-on-long-press; pick mode then replaces the tap
     * listener with the send listener and removes long-press.
     */
    private void initListener() {
        collectMsgList.setOnItemClickListener(onItemClickListener);
        collectMsgList.setOnItemLongClickListener(onLongClickListener);
        //分享给好友
        if (OPEN_FROM_CHAT.equals(fromType)) {
            collectMsgList.setOnItemClickListener(onItemSendListener);
            collectMsgList.setOnItemLongClickListener(null);
        }
    }

    /**
     * Menu choices are matched by their localized text against the forward and delete strings, so
     * menuItems must be built from those same resources. Delete runs on the pool and reports
     * through OUTER_MSG_DELETE_ITEM; if the factory returns no menu, nothing is shown.
     */
    private void showMsgMenu(View anchorView, String menuItems[], final CollectionMsg curMsg) {
        MsgMenuNew mmn = MsgMenuFactory.create(context, anchorView, menuItems, collectMsgList);
        if (mmn != null) {
            mmn.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
                @Override
                public void onItemClick(String item, int pos) {

                    if (item.equals(context.getResources().getString(R.string.m05_str_mysetting_collection_forword))) {// 转发
                        forwordMsg(curMsg);
                    } else if (item.equals(context.getResources().getString(R.string.m05_str_mysetting_collection_delete))) {// 删除
                        Log.error("bdmap", " curMsg.getId():" + curMsg.getId() + " curMsg.getMsgId():" + curMsg.getMsgId());
                        DeleteDataThread deleteDataThread = new DeleteDataThread(curMsg.getId(), curMsg.getMsgId(), handler);
                        cachedThreadPool.execute(deleteDataThread);
                    }
                }

                @Override
                public void dismiss() {
                }
            });
            mmn.show();
        }
    }

    /**
     * Item消息的点击响应事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        // A tap first closes any row whose swipe buttons are open (curOpenPos not -1) and does
        // nothing else; otherwise it opens the row's content according to its type.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (collectAdapter.curOpenPos != -1) {//关闭已经打开的按钮
                collectAdapter.closeAllItems();
                collectAdapter.curOpenPos = -1;
                return;
            } else {//跳转详细聊天内容
                // The click position is one ahead of the adapter list index, so position 1 maps to
                // element 0.
                CollectionMsg msg = collectAdapter.collectionMsgList.get(position - 1);
                EContentType type = msg.getContentType();
                // These six types share one detail screen keyed by msg id; it is started for a
                // result so that a deletion made there comes back through onActivityResult.
                if (type == EContentType.PicText
                        || type == EContentType.Picture
                        || type == EContentType.Text
                        || type == EContentType.Sound
                        || type == EContentType.ChatMsgCustomEmoji
                        || type == EContentType.ChatRecord) {
                    //长图、语音消息点击后进入详情界面
                    Intent intent = new Intent(context,
                            MyCollectionCommonDetail.class);
                    intent.putExtra("msg_id", msg.getMsgId());
                    MyCollectionActivity.this.startActivityForResult(intent, 0);
                } else if (type == EContentType.UrlCard) {
                    //直接带参数打开小应用（卡片消息）
                    String url = null;
                    try {
                        // Card content is JSON whose "linkUrl" is opened in the default app; any
                        // parse failure is logged and the tap is ignored.
                        Map<String, Object> urlMap = JSONParser.parse(msg.getContent());
                        url = (String) urlMap.get("linkUrl");
                    } catch (Exception e) {
                        Log.error(TAG, "卡片式消息解析失败");
                        return;
                    }
                    url = FaceModule.fitWWW(url);
                    Was.getInstance().loadApp(AppModule.getInstance().getDefaultAppID2(), url);
                } else if (type == EContentType.Location) {//位置消息
                    // Location needs the map ability flag; the content JSON supplies longitude and
                    // latitude strings and is also passed whole to the map screen.
                    if (!UserSettingModule.getInstance().hasBaiduMapAbility()) {
                        Toast.makeText(context, context.getResources().getString(R.string.m05_no_function_map),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        Map<String, Object> contentMap = JSONParser.parse(msg.getContent());
                        String longitude = (String) contentMap.get("longitude");
                        String latitude = (String) contentMap.get("latitude");
                        Intent intent = new Intent(context,
                                ShowMapDetailActivity.class);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("contentJson", msg.getContent());
                        startActivity(intent);
                    } catch (JSONException e) {
                        Log.error(TAG, "位置消息解析失败");
                        return;
                    }
                } else if (type == EContentType.File) {//文件
                    // Builds a KKFile from the message's first stored resource, index 0, takes the
                    // name from its save path and the mime type from that name, saves it through
                    // KKFileManager and opens the preview screen with it.
                    KKFile kkFile = new KKFile();
                    MessageRes messageRes = CollectModule.getInstance().getCollectionResByMsgID(msg.getMsgId(), 0);
                    kkFile.path = messageRes.savePath;
                    kkFile.url = messageRes.serverURL;
                    kkFile.avaiable = false;
                    String name = CollectModule.getInstance().getFileNameWithPath(messageRes.savePath);
                    kkFile.mineType = KKFile.getMineTypeFromName(name);
                    kkFile.createTime = System.currentTimeMillis();
                    kkFile.size = messageRes.dataSize;
                    kkFile.name = name;
                    kkFile.formType = KKFile.FROM_TYPE.COLLECTION;
                    kkFile.previewActionType = KKFile.PREVIEW_ACTION_TYPE.COLLECTION_PREVIEW;
                    KKFileManager.getInstance().saveKKFile(kkFile);
                    Log.error("ADC", " 收藏 kkFile:" + kkFile.toString());
                    Intent intent = new Intent();
                    intent.setClass(context, ShowFilePreviewActivity.class);
                    intent.putExtra("kkFileObj", kkFile);
                    context.startActivity(intent);
                } else {
                    Log.debug(TAG, "类型无法识别:" + type.ordinal());
                }
            }
        }
    };

    /**
     * Item上的点击事件监听(发送好友)
     */
    AdapterView.OnItemClickListener onItemSendListener = new AdapterView.OnItemClickListener() {

        // Pick mode: voice items are refused with a toast; any other item asks for confirmation
        // showing the session name, then returns its msg id as "selectCollectID" with RESULT_OK
        // and closes the screen.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final CollectionMsg curMsg = collectAdapter.collectionMsgList.get(position - 1);
            if (curMsg.getContentType() == EContentType.Sound) {//语音消息不具有分享功能
                CustemToast.showToast(MyCollectionActivity.this, getResources().getString(R.string.m02_send_collection_voice));
                return;
            }
            CheckPassWordDialog checkPassWordDialog = new CheckPassWordDialog(MyCollectionActivity.this);
            checkPassWordDialog.setTitleStr(getResources().getString(R.string.m02_send_collection_send_to)).setMessage(sessionName)
                    .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                        @Override
                        public void onSureClick(CheckPassWordDialog dialog, String input) {
                            Intent intent = new Intent();
                            intent.putExtra("selectCollectID", curMsg.getMsgId());
                            dialog.dismiss();
                            MyCollectionActivity.this.setResult(Activity.RESULT_OK, intent);
                            MyCollectionActivity.this.finish();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }).show();
        }
    };

    /**
     * 点击弹出菜单列表
     */
    AdapterView.OnItemLongClickListener onLongClickListener = new AdapterView.OnItemLongClickListener() {
        // Offers forward and delete for every type except Sound, which gets delete only; the menu
        // is anchored on the row's msgLayout. Returning true consumes the long press so no
        // ordinary click follows it.
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                       int position, long id) {
            CollectionMsg msg = collectAdapter.collectionMsgList.get(position - 1);
            CollectionItem itemClick = msg.getItemView();
            if (msg.getContentType() != EContentType.Sound) {//语音没有转发功能
                String quitLoginMenu[] = new String[]{
                        context.getResources().getString(R.string.m05_str_mysetting_collection_forword),
                        context.getResources().getString(R.string.m05_str_mysetting_collection_delete)};
                showMsgMenu(itemClick.msgLayout, quitLoginMenu, msg);
            } else {
                String quitLoginMenu[] = new String[]{//语音消息只有删除功能
                        context.getResources().getString(R.string.m05_str_mysetting_collection_delete)};
                showMsgMenu(itemClick.msgLayout, quitLoginMenu, msg);
            }
            return true;
        }
    };

    /*下拉刷新数据*/
    @Override
    public void onRefresh() {
        // Pull-down uses the same guarded full sync as start-up and the receivers.
        reFreshDataThread();
    }

    /**
     * Without a network a toast is shown and INNER_MSG_LOAD_FINISH stops the spinners, leaving
     * isCanRefresh untouched. With a network only one sync starts until its result arrives: the
     * flag drops to false here and is raised again in the INNER_MSG_SYN_FINISH case. It always
     * requests page 1 of SIZE rows.
     */
    private void reFreshDataThread() {
        if (!NetworkUtil.CheckNetWork(context)) {
            CustemToast.showToast(MyCollectionActivity.this, getResources()
                    .getString(R.string.m01_str_common_not_net));
            handler.sendEmptyMessage(INNER_MSG_LOAD_FINISH);
            return;
        }
        if (isCanRefresh) {
            isCanRefresh = false;
            RefreshDataThread refreshDataThread = new RefreshDataThread(1, SIZE, handler);
            cachedThreadPool.execute(refreshDataThread);
        }
    }

    /*加载更多数据**/
    @Override
    public void onLoadMore() {
        // When a server load is allowed it closes the gate and requests page loadMorePageNo;
        // otherwise the next page is taken from the store through INNER_MSG_SHOW_LOAD_MORE_DATA.
        // Right after a successful sync, loadMorePageNo 2 asks the server for rows 21 to 40.
        if (isLoadOver) {
            if (!NetworkUtil.CheckNetWork(context)) {
                CustemToast.showToast(MyCollectionActivity.this, getResources()
                        .getString(R.string.m01_str_common_not_net));
                handler.sendEmptyMessage(INNER_MSG_LOAD_FINISH);
                return;
            }
            isLoadOver = false;
            LoadMoreDataThread loadMoreDataThread = new LoadMoreDataThread(loadMorePageNo, SIZE, handler);
            cachedThreadPool.execute(loadMoreDataThread);
        } else {
            handler.sendEmptyMessage(INNER_MSG_SHOW_LOAD_MORE_DATA);
        }
    }

    /**
     * 同步收藏后 更新UI
     */
    private void dealLoadDataFinishLogic(boolean isDownLoadRes) {
        // Reads page loadMorePageNo from the store, appends its rows to the adapter and moves the
        // counter on by one; an empty page turns pull-load off and leaves the counter unchanged.
        // With isDownLoadRes true it also queues the page's unfinished resources under the same
        // three rules as the sync case. With loadMorePageNo 3 it reads offset 40, and after 20
        // rows the counter becomes 4.
        Log.debug(TAG, "dealLoadDataFinishLogic start");
        ArrayList<CollectionMsg> updateMsgList = CollectModule.getInstance().getCollectionMsgList((loadMorePageNo - 1) * SIZE, SIZE);
        int msgCount = updateMsgList.size();
        if (msgCount == 0) {
            collectMsgList.setPullLoadEnable(false);
            return;
        } else if (msgCount < SIZE) {
            collectMsgList.setPullLoadEnable(false);
        } else {
            collectMsgList.setPullLoadEnable(true);
        }
        for (int i = 0; i < msgCount; i++) {
            CollectionMsg addMsg = updateMsgList.get(i);
            collectAdapter.addCollectMsg(addMsg);
        }

        //遍历消息列表，下载图文混排中没有下载过的
        if (isDownLoadRes) {
            for (int i = 0; i < msgCount; i++) {
                CollectionMsg collectionMsg = updateMsgList.get(i);
                if (collectionMsg.getContentType() == EContentType.PicText) {
                    @SuppressWarnings("unchecked")
                    ArrayList<MessageResPTMsg> messageResPTMsgs = (ArrayList<MessageResPTMsg>) collectionMsg.getContentObjList();
                    if (messageResPTMsgs != null) {
                        for (MessageResPTMsg curMsg : messageResPTMsgs) {
                            if (curMsg.type == 1) {
                                if (curMsg.res != null && curMsg.res.resState != ResState.SUCCESS) {//存在没下载完的图片，加入下载队列
                                    addDownloadMessageRes(curMsg.res);
                                }
                            }
                        }
                    }
                } else if (collectionMsg.getContentType() == EContentType.ChatMsgCustomEmoji) {
                    Object resObject = collectionMsg.getContentObjList();
                    MessageRes res = (MessageRes) resObject;
                    addDownloadMessageRes(res);
                } else if (collectionMsg.getContentType() == EContentType.ChatRecord) {
                    ArrayList<MessageRes> resList = CollectDAO.getAllCollectionResByMsgID(collectionMsg.getMsgId());
                    for (MessageRes res : resList) {//合并转发的消息中图片可能需要下载
                        if (res.resType != EContentType.Picture && res.resType != EContentType.ChatMsgCustomEmoji)
                            continue;
                        addDownloadMessageRes(res);
                    }
                }
            }
        }
        loadMorePageNo += 1;
    }

    /*下拉刷新和上拉加载的时候相同逻辑*/
    private void onLoadFinish() {
        // Stops both list spinners and stamps the refresh time. The pattern has no separator
        // between day and hour, so 5 March 14:07:09 prints as "03-0514:07:09".
        collectMsgList.stopRefresh();
        collectMsgList.stopLoadMore();
        SimpleDateFormat format = new SimpleDateFormat("MM-ddHH:mm:ss");

        Date d1 = new Date(System.currentTimeMillis());
        String sendTime = format.format(d1);

        collectMsgList.setRefreshTime(sendTime);
    }

    /**
     * 显示转发联系人选择界面
     */
    private void forwordMsg(final CollectionMsg curMsg) {
        // Opens the contact chooser and registers a callback that removes itself on its first
        // result. A null or empty choice ends there; otherwise 100002 is posted and a worker
        // thread opens a session and builds a forwarded copy of curMsg for each chosen member,
        // sends them all, and finally posts either 100011 with the text from commonUserLevelLogic
        // or 100003.
        ChooseUtil.getInstance().toChooseForward((Activity) context);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(final List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) return;
                //先补开窗口 后发消息
                handler.sendEmptyMessage(100002);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<ChatSessionMessage> chatSessionMessages = new ArrayList<ChatSessionMessage>();
                        // With more than 20 recipients the worker waits 1.5 seconds before
                        // building messages.
                        if (memberList.size() > 20) {
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                            }
                        }

                        //用户等级限制的处理逻辑
                        String commonText = ContactModule.getInstance().commonUserLevelLogic(memberList);
                        // If the member list is empty after the level check and a text came back,
                        // only that text is posted and nothing is sent.
                        if (memberList.size() == 0 && !TextUtils.isEmpty(commonText)) {
                            Message msgObj = handler.obtainMessage();
                            msgObj.what = 100011;
                            msgObj.obj = commonText;
                            handler.sendMessage(msgObj);
                            return;
                        }

                        for (int j = 0; j < memberList.size(); j++) {
                            ChatGroupMember chatGroupMember = memberList.get(j);
                            // A member whose type matches none of the three branches is sent to as
                            // P2P.
                            EMessageSessionType type = EMessageSessionType.P2P;
                            if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON)
                                type = EMessageSessionType.P2P;
                            else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.GROUP)
                                type = EMessageSessionType.Group;
                            else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DISCUSS)
                                type = EMessageSessionType.Discuss;

                            //创建会话
                            ChatModule.getInstance().startChatSession(type,chatGroupMember.memberID, chatGroupMember.name, false);

                            ChatSessionMessage chatSessionMsg = ChatModule.getInstance().getCollectForwordMsg(curMsg,type,chatGroupMember.memberID);
                            chatSessionMessages.add(chatSessionMsg);
                        }

                        //标识批量特殊提示
                        ChatModule.getInstance().isManySpecialHint = true;

                        //发送消息
                        for (int i = 0; i < chatSessionMessages.size(); i++) {
                            ChatSessionMessage message = chatSessionMessages.get(i);
                            ChatModule.getInstance().sendChatMessage(message);
                        }

                        //取消单个特殊提示标识
                        ChatModule.getInstance().isSingleSpecialHint = false;
                        ChatModule.getInstance().isManySpecialHint = false;

                        if (!TextUtils.isEmpty(commonText)) {//特殊处理逻辑
                            Message msgObj = handler.obtainMessage();
                            msgObj.what = 100011;
                            msgObj.obj = commonText;
                            handler.sendMessage(msgObj);
                        } else {
                            handler.sendEmptyMessage(100003);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * A RESULT_OK carrying "msg_id" is fed into the delete case as a successful delete, so the row
     * is removed and its page fetched again; other results and empty ids are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String msgId = data.getStringExtra("msg_id");
            if (TextUtils.isEmpty(msgId)) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.arg1 = 0;
            msg.obj = msgId;
            msg.what = OUTER_MSG_DELETE_ITEM;
            handler.sendMessage(msg);
        }
    }

    /**
     * If Was reports a current app running in a child process, that app is loaded again by its id
     * whenever this screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String lastLoadAppID = Was.getInstance().getCurrAppID();
        if (lastLoadAppID != null && Was.getInstance().isCurrAppAtChildProcess()) {
            Was.getInstance().loadApp(lastLoadAppID);
        }
    }

    /**
     * Stops the download thread and shuts the pool down, nulling both, then unregisters the local
     * and system receivers registered in init; the null checks in the receivers and in
     * addDownloadMessageRes rely on these fields being cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resDownloadThread != null) {
            resDownloadThread.kill();
            resDownloadThread = null;
        }
        if (cachedThreadPool != null) {
            if (!cachedThreadPool.isShutdown()) {
                cachedThreadPool.shutdown();
            }
            cachedThreadPool = null;
        }

        if (collectReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(collectReceiver);
        }

        if (innerReceiver != null) {
            unregisterReceiver(innerReceiver);
        }
    }

    /**
     * Closes the screen after the parent's handling; in pick mode no result is set, so the caller
     * receives the default cancelled result.
     */
    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    /*聊天消息广播接收器*/
    public class CollectReceiver extends BroadcastReceiver {
        /**
         * Handles the two local actions. A connection state of 2 wakes the download thread and,
         * while the pool is alive, starts a full sync; any other state is ignored. An
         * image-finished event is copied into a Bundle and posted as INNER_MSG_DOWNLOAD_IMG_OVER,
         * with res id 0 when the extra is absent.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.connstate.change")) {
                int connState = intent.getIntExtra(
                        "kk.connstate.change.state",
                        0);
                if (connState == 2) {
                    if (resDownloadThread != null) {
                        resDownloadThread.nofityToWork();
                    }//唤醒图片下载线程
                    if (cachedThreadPool != null && !cachedThreadPool.isShutdown()) {
                        reFreshDataThread();
                    }
                }
            } else if (intent.getAction().equals("kk.send_collect_image_download_over")) {
                Log.info(TAG, "图片下载完成");
                String msg_id = intent.getStringExtra("kk.send_collect_download_image_message_msgid");
                int res_id = intent.getIntExtra("kk.send_collect_download_image_message_resid", 0);
                Message msg = handler.obtainMessage();
                msg.what = INNER_MSG_DOWNLOAD_IMG_OVER;
                Bundle data = new Bundle();
                data.putString("msg_id", msg_id);
                data.putInt("res_id", res_id);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Fetches one page from the server synchronously. On error code 0 it clears every stored
     * collection row before writing the page, so the store then holds only that page; it posts
     * INNER_MSG_SYN_FINISH with the code and error text whether or not the request succeeded. A
     * non-positive page or size is logged and nothing is posted.
     */
    class RefreshDataThread extends Thread {
        private int pageNo;
        private int pageSize;
        private Handler handler;

        public RefreshDataThread(int pageNo, int pageSize, Handler handler) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.handler = handler;
        }

        @Override
        public void run() {
            super.run();
            if (pageNo <= 0 || pageSize <= 0) {
                Log.error(TAG, "请求服务器的参数错误:RefreshDataThread，pageNo=" + pageNo + " pageSize=" + pageSize);
                return;
            }
            GetCollectionReq req = new GetCollectionReq();
            req.setPageNoAndSizeParams(pageNo, pageSize);
            GetCollectionRsp rsp = (GetCollectionRsp) MessageStack.getInstance().send(req);
            Message msg = handler.obtainMessage();
            Log.error("bdmap", "同步code:" + rsp.errorCode);
            if (rsp.errorCode == 0) {
                CollectModule.getInstance().deleteAllCollectionMsg();
                int size = rsp.mCollectionMsgList.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        CollectModule.getInstance().updateCollectionMsg(rsp.mCollectionMsgList.get(i));
                    }
                }
            }
            msg.arg1 = rsp.errorCode;
            msg.obj = rsp.errMsg;
            msg.what = INNER_MSG_SYN_FINISH;
            handler.sendMessage(msg);
        }
    }

    /**
     * Works like RefreshDataThread, but writes the page into the store without clearing it first,
     * then posts INNER_MSG_LOAD_MORE_DATA_FINISH with the error code and error text.
     */
    class LoadMoreDataThread extends Thread {
        private int pageNo;
        private int pageSize;
        private Handler handler;

        public LoadMoreDataThread(int pageNo, int pageSize, Handler handler) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.handler = handler;
        }

        @Override
        public void run() {
            super.run();
            if (pageNo <= 0 || pageSize <= 0) {
                Log.error(TAG, "请求服务器的参数错误:LoadMoreDataThread，pageNo=" + pageNo + " pageSize=" + pageSize);
                return;
            }
            GetCollectionReq req = new GetCollectionReq();
            req.setPageNoAndSizeParams(pageNo, pageSize);
            GetCollectionRsp rsp = (GetCollectionRsp) MessageStack.getInstance().send(req);
            Message msg = handler.obtainMessage();
            if (rsp.errorCode == 0) {
                //同步完后，存入数据库
                int size = rsp.mCollectionMsgList.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        CollectModule.getInstance().updateCollectionMsg(rsp.mCollectionMsgList.get(i));
                    }
                }
            }
            msg.arg1 = rsp.errorCode;
            msg.obj = rsp.errMsg;
            msg.what = INNER_MSG_LOAD_MORE_DATA_FINISH;
            handler.sendMessage(msg);
        }
    }

    /**
     * Sends a delete request for the single server id collectID and posts OUTER_MSG_DELETE_ITEM
     * carrying the server's error code and the msg id that identifies the row in the local store
     * and the adapter.
     */
    class DeleteDataThread extends Thread {
        private int collectID;
        private String msgID;

        public DeleteDataThread(int collectID, String msgID, Handler handler) {
            this.collectID = collectID;
            this.msgID = msgID;
        }

        @Override
        public void run() {
            super.run();
            DeleteCollectionReq req = new DeleteCollectionReq();
            int colloectIds[] = {collectID};
            req.setIdsParams(colloectIds);
            DeleteCollectionRsp rsp = (DeleteCollectionRsp) MessageStack.getInstance().send(req);
            Message msg = handler.obtainMessage();
            msg.what = OUTER_MSG_DELETE_ITEM;
            msg.arg1 = rsp.errorCode;
            msg.obj = msgID;
            Log.error("bdmap", "collectID:" + collectID + "  errorCode:" + rsp.errorCode + "  msgID:" + msgID);
            handler.sendMessage(msg);
        }
    }

    /**
     * 添加下载图片
     */
    public void addDownloadMessageRes(MessageRes messageRes) {
        // Queues a resource on the download thread; after onDestroy the thread is null and the
        // call is dropped.
        if (resDownloadThread != null) {
            resDownloadThread.addTask(messageRes);
        }
    }

    /**
     * Set by a field initializer, so it exists before init registers it. The sync-result broadcast
     * triggers the same guarded full sync as a pull-down, skipped once the pool has been cleared.
     */
    private BroadcastReceiver innerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.se.kkplus.easyMI.aidlCollectResult")) {
                if (cachedThreadPool != null && !cachedThreadPool.isShutdown()) {
                    reFreshDataThread();
                }
            }
        }
    };
}
