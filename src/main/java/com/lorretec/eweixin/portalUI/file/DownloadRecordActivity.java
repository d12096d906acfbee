/*
 * Shows the user's download records in a swipeable list and lets them open, forward, delete,
 * pause, resume or retry each download; when started to pick files, it shows only finished
 * downloads and hands the chosen ones to FileChooser. childOnCreate reads the visit type from the
 * intent, builds the action sheet and the sort window, creates the handler, and registers a
 * receiver that pauses every downloading task when the command connection drops. It then loads the
 * records and re-attaches transfer callbacks to running tasks. Transfer callbacks and background
 * delete threads never touch views; they post REFRESH, REFRESH_STATE or REFRESH_ALL to the
 * handler, which updates the adapter on the handler's thread. The adapter remembers the
 * swiped-open row and the rid of the last row whose button was tapped, and the action sheet and
 * delete dialog act on that rid.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SimpleSwipeListener;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.adapters.BaseSwipeAdapter;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadRecordActivity extends BaseSelectFileActivity {

    /**
     * Runs the base back handling first and then closes this screen with finish().
     */
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    /**
     * Opens the mime-type sort window. sortWindow is only built in initSortWindow during
     * childOnCreate, so this must not run before that.
     */
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();

        sortWindow.show();
    }

    /**
     * Formats createTime for finished rows in fillValues; adapter binding runs on the UI thread,
     * so one shared instance is used.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * The only route from background callbacks and delete threads to the adapter; it is assigned
     * in childOnCreate before any callback is created.
     */
    Handler handler;
    BroadcastReceiver receiver;
    ListView listView;
    DownloadRecordAdapter adapter;
    RoundActionSheet actionSheet;
    TopMenuGridPopuwindow sortWindow;
    RelativeLayout no_files;

    /**
     * FILE_BROWSER or SELECT_FILE, taken from the intent's "type" ordinal. It decides which
     * records are loaded, whether rows can be swiped to delete, whether the control button shows
     * on finished rows, and what tapping a finished row does.
     */
    DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;//默认为文件管理时的页面

    /**
     * Message codes are offset from HANDLE_MASK: REFRESH is 10001 (throttled repaint),
     * REFRESH_STATE is 10002 (refetch one record, rid in obj), REFRESH_ALL is 10003 (reload the
     * whole list).
     */
    public final static int HANDLE_MASK = 10000;
    public final static int REFRESH = HANDLE_MASK + 1;
    public final static int REFRESH_STATE = HANDLE_MASK + 2;
    public final static int REFRESH_ALL = HANDLE_MASK + 3;

    /**
     * One TransferCallBack per rid, so repeated startDownload calls for the same record reuse the
     * same callback object instead of creating a new one each time.
     */
    Map<String, TransferCallBack> cbMap = new HashMap<String, TransferCallBack>();

    /**
     * Returns the cached callback for rid, creating and caching it on first use. Finish reloads
     * the whole list; progress asks only for a throttled repaint; failed, stopped and paused each
     * post REFRESH_STATE with the callback's rid, so only that row's record is refetched from the
     * manager.
     */
    private TransferCallBack getCallBack(String rid){

        TransferCallBack callBack = cbMap.get(rid);

        if (null == callBack) {
            callBack = new TransferCallBack() {

                @Override
                public void onFinish(String rid, String entFileID) {
                    // A finished download reloads the list from the manager instead of patching
                    // one row, so the row is read back in its finished form.
                    handler.sendEmptyMessage(REFRESH_ALL);
                }

                @Override
                public void onFailed(String rid, int code, String desc) {
                    // The rid goes in msg.obj because the handler's REFRESH_STATE case casts obj
                    // to String to find the row.
                    Message msg = handler.obtainMessage();
                    msg.what = REFRESH_STATE;
                    msg.obj = rid;

                    handler.sendMessage(msg);
                }

                @Override
                public void onProgress(String rid, int progress) {
                    // Progress can arrive often; adapter.refresh drops any repaint within 1000 ms
                    // of the last one.
                    handler.sendEmptyMessage(REFRESH);
                }

                @Override
                public void onStop(String rid) {
                    Message msg = handler.obtainMessage();
                    msg.what = REFRESH_STATE;
                    msg.obj = rid;

                    handler.sendMessage(msg);
                }

                @Override
                public void onPause(String rid) {
                    Message msg = handler.obtainMessage();
                    msg.what = REFRESH_STATE;
                    msg.obj = rid;

                    handler.sendMessage(msg);
                }
            };

            cbMap.put(rid, callBack);
        }

        return callBack;
    }


    /**
     * Builds the sheet for finished rows with three entries in order: send, delete, cancel. The
     * listener acts only on index 0 and 1, so cancel (index 2) matches neither branch and does
     * nothing.
     */
    private void initActionSheet(){
        actionSheet = new RoundActionSheet(this);

        actionSheet.addMenu(new String[]{
                getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getResources().getString(R.string.m07_record_action_sheet_menu_delete),
                getResources().getString(R.string.m07_record_action_sheet_menu_cancel)}, 1);

        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {

                // The rid comes from curRid, which the control button sets before showing this
                // sheet; getCurrentShowMenuIndex returns that rid string.
                String rid = adapter.getCurrentShowMenuIndex();
                DownloadRecord downloadRecord = DownloadRecordManager.getInstance().getDownloadRecord(rid);

                if (index == 0) {
                    //转发消息

                    if(null == downloadRecord){
                        return;
                    }

                    // For webview downloads the local file must still exist before forwarding.
                    // Other record types go straight to the KKFile lookup, and nothing is
                    // forwarded if that lookup returns null.
                    if (downloadRecord.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK) {
                        if (!FileUtil.exist(downloadRecord.savePath)) {
                            Toast.makeText(context, getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file_select_mode), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    KKFile kkFile = KKFileManager.getInstance().getKKFile(downloadRecord.savePath);
                    if(null == kkFile){
                        return;
                    }

                    ChatModule.getInstance().forwardFileMessage(kkFile, null);
                } else if (index == 1) {
                    //删除

                    if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS && !FileUtil.exist(downloadRecord.savePath)){

                        // A finished record whose file is already gone is removed at once with
                        // deleteFile true, because there is no local file left to keep. Every
                        // other case goes through the dialog, where the user decides whether the
                        // file is deleted too.
                        adapter.deleteItem(adapter.getCurrentShowMenuIndex(), true);
                    }else{
                        showDeleteDialog();
                    }
                }
            }
        });
    }

    /**
     * Builds the mime-type menu. Tapping an entry opens FileClassifyActivity with the entry name
     * as title, the menu id as mimeType, the multi-select flag, and the visit type and
     * SUCCESS_RECORD sort type passed as enum ordinals, so the receiver must map them back through
     * values().
     */
    private void initSortWindow() {
        sortWindow = new TopMenuGridPopuwindow(this, AndroidUtil.dip2px(context, 24));
        sortWindow.initDefault();

        //按文件类型排序
        sortWindow.setOnItemClickListener(new TopMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(MenuBean menuBean) {
                Intent intent = new Intent(context, FileClassifyActivity.class);
                intent.putExtra("title", menuBean.menuName);
                intent.putExtra("type", visitType.ordinal());
                intent.putExtra("sortType", KKFile.SORT_TYPE.SUCCESS_RECORD.ordinal());
                intent.putExtra("mimeType", menuBean.menuId);
                intent.putExtra("isMulti", isMultiSelect);

                startActivity(intent);
            }
        });
    }

    /**
     * Asks before deleting the record at curRid, which must already be set by the delete button or
     * the action sheet. The dialog's check value is passed as deleteFile, so it decides whether
     * the local file is removed along with the record.
     */
    private void showDeleteDialog() {

        OptionDialog dialog = new OptionDialog(context);
        dialog.showOption(true, true);
        dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
        dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
        dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
        dialog.setMessage(context.getResources().getString(R.string.m07_record_action_dialog_hint_delete_local_file));
        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(boolean check) {

                adapter.deleteItem(adapter.getCurrentShowMenuIndex(), check);
            }

            @Override
            public void onCancelClick() {

            }
        });

        dialog.show();
    }

    @Override
    protected void setActivityContentView() {
        // The layout must provide record_listView and no_files, which childOnCreate looks up by
        // id.
        setContentView(R.layout.m07_filemanage_record_activity);
    }

    @Override
    protected void childOnCreate() {
        // Order matters here. visitType is set before anything reads it, and the handler exists
        // before the receiver and before recoverDownloadingTask hands out callbacks that post to
        // it. Messages posted meanwhile are handled only after this method returns on the
        // handler's thread, so by then adapter has been assigned.
        super.childOnCreate();

        Intent intent = getIntent();
        // A missing extra defaults to FILE_BROWSER; any value given must be a valid VISIT_TYPE
        // ordinal, or values()[type] throws.
        int type = intent.getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        visitType = DownloadRecordManager.VISIT_TYPE.values()[type];



        setPlusIconText(context.getResources().getString(R.string.m07_record_tabbar_minetype));
        setTitleName(context.getResources().getString(R.string.m07_record_activity_title_mydownload));

        initActionSheet();

        initSortWindow();

        // Created here, so it is bound to the looper of the thread running childOnCreate, and all
        // adapter updates below run on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case REFRESH: {
                        // Throttled repaint only; the records in the list are not replaced.
                        adapter.refresh();
                    }
                    break;

                    case REFRESH_STATE: {
                        String rid = (String) msg.obj;
                        // Replaces only the record with this rid by the manager's current copy.
                        adapter.refreshState(rid);
                    }
                    break;

                    case REFRESH_ALL: {

                        // Open swipe rows are closed first because the new list can shift
                        // positions, and curOpenPos would otherwise point at a different record.
                        adapter.closeAllItems();

                        List<DownloadRecord> data;
                        // Uses the same selection as the first load, so a reload never changes
                        // which kinds of records the screen shows.
                        if (visitType == DownloadRecordManager.VISIT_TYPE.SELECT_FILE) {
                            data = DownloadRecordManager.getInstance().getDownloadRecordOnlySuccess(KKFile.ORDER_TYPE.TIME_DESC);
                        } else {
                            data = DownloadRecordManager.getInstance().getDownloadRecordsForShow(KKFile.ORDER_TYPE.TIME_DESC);
                        }
                        adapter.setData(data);
                        checkNoFiles();
                    }
                    break;
                }
            }
        };

        // Only the UN_CONNECT state of the command connection is acted on, by pausing every task
        // the manager reports as downloading; other actions and states are ignored.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("com.se.kkplus.easyMI.cmdConnStateChange")) {
                    CommunicatorManagerInterface.ConnState cmdConnState = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
                    if (cmdConnState == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                        //暂停所有下载中的任务

                        List<DownloadRecord> tasks = DownloadRecordManager.getInstance().getDownloadingTask();
                        for (DownloadRecord r : tasks) {
                            DownloadRecordManager.getInstance().pauseDownload(r.rid);
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easyMI.cmdConnStateChange");
        // Registered with the "kk.permission.bc_secure" permission, so only senders holding it
        // reach this receiver; onDestroy unregisters it.
        registerReceiver(receiver, filter, "kk.permission.bc_secure", null);

        listView = (ListView) findViewById(R.id.record_listView);

        // Select mode shows only successful downloads (see the note below); file-browser mode
        // shows the manager's list for display. Both are ordered newest first.
        List<DownloadRecord> data = null;

        if(visitType == DownloadRecordManager.VISIT_TYPE.SELECT_FILE){
            //文件选择模式下,只显示下载成功的文件
            data = DownloadRecordManager.getInstance().getDownloadRecordOnlySuccess(KKFile.ORDER_TYPE.TIME_DESC);
        }else{
            data = DownloadRecordManager.getInstance().getDownloadRecordsForShow(KKFile.ORDER_TYPE.TIME_DESC);
        }

        // Runs before the adapter exists; callbacks fired now only queue handler messages, which
        // are handled after childOnCreate finishes.
        recoverDownloadingTask();

        adapter = new DownloadRecordAdapter(data);
        listView.setAdapter(adapter);

        // Taps either close open swipe rows or act on finished records. Rows in any other state
        // ignore taps and are controlled through their control button.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // isInEditMode also resets needChange to true, so the close that follows is
                // allowed to clear curOpenPos.
                if (adapter.isInEditMode()) {
                    //处于编辑模式,关闭所有的删除按钮
                    adapter.closeAllItems();
                } else {

                    Log.info("BaseActivity", "onItemClick position >> " + position);

                    final DownloadRecord record = (DownloadRecord) adapter.getItem(position);
                    // Group header rows carry the name "fake" and cannot be opened.
                    if (record.name.equals("fake")) {
                        //fake表示分组标题不能打开
                        return;
                    }

                    //点击item打开文件
                    if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {

                        // Only finished records react to a tap; the local file is checked first
                        // because it can be deleted outside this screen.
                        File file = new File(record.savePath);
                        if (!file.exists()) {
                            //本地文件被删除
                            KKFileManager.getInstance().updateKKFileState(record.savePath, false);

                            // The KKFile is marked unavailable and the list repainted so the
                            // not-available flag shows on this row.
                            adapter.notifyDataSetChanged();


                            // In file-browser mode the user is offered a fresh download. In select
                            // mode, webview records only show a toast, and other records are
                            // passed to FileChooser.
                            if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                                //说明本地文件被删除,弹出提示框
                                OptionDialog dialog = new OptionDialog(context);
                                dialog.showOption(false, true);
                                dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
                                dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
                                dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
                                dialog.setMessage(context.getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file));
                                dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
                                    @Override
                                    public void onSureClick(boolean check) {
                                        // 重新下载

                                        // 更新下载完成时间，以便排序方式在时间排序时，调整到列表最前端
                                        TransferManager.getInstance().deleteFileTask(record.rid);
                                        // The old transfer task is deleted, and createTime is set
                                        // to now so the record moves to the top of the TIME_DESC
                                        // order. The download is then restarted with the cached
                                        // callback and the list reloaded.
                                        DownloadRecordManager.getInstance().updateRecordCreateTime(record.rid, System.currentTimeMillis());
                                        DownloadRecordManager.getInstance().startDownload(record.rid, record.savePath,
                                                getCallBack(record.rid));

                                        handler.sendEmptyMessage(REFRESH_ALL);
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });

                                dialog.show();
                            }else{

                                if(record.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK){
                                    Toast.makeText(context, context.getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file_select_mode), Toast.LENGTH_SHORT).show();
                                }else{
                                    KKFile kkFile = KKFileManager.getInstance().getKKFile(record.savePath);
                                    FileChooser.setChooseFilePath(kkFile);
                                }
                            }
                        } else {

                            // The file exists. File-browser mode opens the viewer with the path
                            // and the KKFile. Select mode toggles the file's selection when
                            // multi-select is on, or sets it as the single chosen file otherwise.
                            KKFile kkFile = KKFileManager.getInstance().getKKFile(record.savePath);

                            if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                                // 打开文件进入查看页面
                                Intent intent = new Intent(context, ShowFileContentActivity.class);
                                intent.putExtra("kkFile", record.savePath);
                                intent.putExtra("kkFileObj", kkFile);
                                startActivity(intent);
                            }else{

                                if(isMultiSelect) {

                                    FileChooser.switchFileCache(kkFile);
                                    // Repaints so each row's checkbox drawable is read again from
                                    // FileChooser.
                                    adapter.refreshCheckBox();
                                }else{

                                    FileChooser.setChooseFilePath(kkFile);
                                }
                            }
                        }
                    }
                }
            }
        });

        no_files = (RelativeLayout) findViewById(R.id.no_files);

        checkNoFiles();
    }

    /**
     * Shows the empty placeholder when the adapter has no rows at all; header rows count as rows.
     * It runs after the first load and after every REFRESH_ALL.
     */
    private void checkNoFiles(){
        if(adapter.getCount() == 0){
            no_files.setVisibility(View.VISIBLE);
        }else{
            no_files.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinding on return re-runs the file-existence checks and FileChooser selection lookups in
     * fillValues. The null check covers an onResume before the adapter is set.
     */
    @Override
    protected void onResume() {
        super.onResume();


        if(null != adapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so failures are logged instead of breaking onDestroy.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            Log.error("BaseActivity", "", e);
        }
    }

    /**
     * Calls startDownload again for each task the manager reports as downloading, passing this
     * screen's cached callback, so progress from tasks started earlier reaches this list.
     */
    private void recoverDownloadingTask() {
        //把下载中的任务的回调恢复

        List<DownloadRecord> tasks = DownloadRecordManager.getInstance().getDownloadingTask();
        for (final DownloadRecord task : tasks) {
            //重新设置下载进度回调
            DownloadRecordManager.getInstance().startDownload(task.rid, task.savePath,
                    getCallBack(task.rid));
        }
    }

    /**
     * Backs the list with the manager's records, including header rows whose rid is "fake". It
     * also tracks which swipe row is open, which rid the action sheet and delete dialog act on,
     * when the last throttled repaint ran, and the last speed sample for each downloading rid.
     */
    public class DownloadRecordAdapter extends BaseSwipeAdapter {

        List<DownloadRecord> recordList = null;
        Map<String, SpeedInfo> speedInfoMap = new HashMap<>();

        /**
         * Position of the swiped-open row, or -1 when none is open; isInEditMode reports true
         * whenever it is not -1.
         */
        private int curOpenPos = -1;
        /**
         * Whether the next onClose may reset curOpenPos. For example, if row 2 is open and row 5
         * is opened, onOpen sees curOpenPos 2 and sets this false with curOpenPos 5. Row 2's later
         * onClose then leaves 5 in place instead of clearing it.
         */
        private boolean needChange = true;//是否需要修改curOpenPos
        /**
         * rid of the last row whose delete or control button was tapped; empty until then.
         */
        private String curRid = "";
        /**
         * Time of the last repaint let through by refresh; 0 means the first call always passes.
         */
        private long lastExecutingTime = 0;

        public DownloadRecordAdapter(List<DownloadRecord> recordList) {
            this.recordList = recordList;
        }

        /**
         * Keeps the given list reference, not a copy, and repaints.
         */
        public void setData(List<DownloadRecord> recordList) {
            this.recordList = recordList;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // recordList must be non-null because size() is called directly; the manager's result
            // lists are used as they are.
            return recordList.size();
        }

        @Override
        public Object getItem(int position) {
            return recordList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            //增加一种分组头类型
            return 2;
        }

        /**
         * Type 0 is a header row (rid "fake") and type 1 a record row, matching the count of 2
         * above.
         */
        @Override
        public int getItemViewType(int position) {
            if (recordList.get(position).rid.equals("fake")) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        /**
         * Besides answering whether a swipe row is open, this resets needChange to true so the
         * next close clears curOpenPos.
         */
        public boolean isInEditMode() {
            needChange = true;
            return curOpenPos != -1;
        }

        public void refreshState(String rid) {

            // If the rid is not in the list, the record is not replaced. If the manager no longer
            // has it, the row is left as it is until the full reload.
            if (recordList.size() == 0) {
                return;
            }

            // Finds the first list position with this rid; index stays -1 if none matches.
            int index = -1;
            for (DownloadRecord r : recordList) {
                if (r.rid.equals(rid)) {
                    index = recordList.indexOf(r);
                    break;
                }
            }

            DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(rid);

            Log.debug("BaseActivity", "set index >> " + index);
            if (index == -1 || null == record) {
                //列表中没有该记录
                return;
            }
            // The list keeps its length and order; only the element at that position becomes the
            // manager's current object. For example, with [header, a, b] and b's rid, position 2
            // is replaced.
            recordList.set(index, record);
            notifyDataSetChanged();
        }

        /**
         * The manager deletion runs on a new thread. REFRESH_ALL is posted when it finishes, so
         * the reload and the empty check happen on the handler's thread.
         */
        public void deleteItem(final String rid, final boolean deleteFile) {

            new Thread() {
                @Override
                public void run() {
                    DownloadRecordManager.getInstance().deleteRecord(rid, deleteFile);

                    handler.sendEmptyMessage(REFRESH_ALL);
                }
            }.start();
        }

        /**
         * Throttles repaints to at most one per second. With the last repaint at T, calls at T+400
         * and T+900 are dropped and a call at T+1001 repaints. Dropped calls are not rescheduled,
         * so the newest progress shows only on a later event.
         */
        public void refresh() {

            long current = System.currentTimeMillis();
            if (current - lastExecutingTime > 1000) {
                Log.info("BaseActivity", "adapter refresh");
                lastExecutingTime = current;
                notifyDataSetChanged();
            }
        }

        public String getCurrentShowMenuIndex() {
            return curRid;
        }

        //刷新复选框
        private void refreshCheckBox(){
            notifyDataSetChanged();
        }

        /**
         * Header rows get the title layout with a fixed 24dp height; all other rows get the record
         * item layout, which contains the swipe layout.
         */
        @Override
        public View generateView(int position, ViewGroup parent) {

            View v = null;
            if (recordList.get(position).rid.equals("fake")) {
                v = View.inflate(context, R.layout.m07_download_record_title, null);
                v.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 24)));
            } else {
                v = View.inflate(context, R.layout.m07_download_record_item, null);
            }

            return v;
        }

        /**
         * Header rows only get their group name. Record rows get the swipe tracking, sizes, icon,
         * text, state and the buttons' click handlers, all bound from the record at this position.
         */
        @Override
        public void fillValues(final int position, final View convertView) {

            final DownloadRecord downloadRecord = recordList.get(position);

            if (downloadRecord.rid.equals("fake")) {
                TextView groupName = (TextView) convertView.findViewById(R.id.title_name);
                groupName.setText(downloadRecord.name);
            } else {

                //维护侧滑时展开的item

                SwipeLayout swipeLayout = ((SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position)));
                swipeLayout.addSwipeListener(
                        new SimpleSwipeListener() {
                            @Override
                            public void onOpen(SwipeLayout swipeLayout) {

                                // Opening while another row is still marked open clears
                                // needChange, so that row's close cannot reset curOpenPos to -1.
                                if (curOpenPos == -1) {
                                    needChange = true;
                                } else {
                                    needChange = false;
                                }
                                curOpenPos = position;
                            }

                            @Override
                            public void onClose(SwipeLayout swipeLayout) {
                                if (needChange) {
                                    curOpenPos = -1;
                                }
                            }

                        });

                // Only file-browser mode allows swiping to reveal the delete button.
                swipeLayout.setSwipeEnabled(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER);

                ImageView iconView = (ImageView) convertView.findViewById(R.id.record_icon);
                TextView nameView = (TextView) convertView.findViewById(R.id.record_name);
                TextView infoView = (TextView) convertView.findViewById(R.id.info);
                ImageView controlBtn = (ImageView) convertView.findViewById(R.id.controlButton);
                TextView stateText = (TextView) convertView.findViewById(R.id.state_text);
                Button deleteBtn = (Button) convertView.findViewById(R.id.delete);
                ImageView notAvailableFlag = (ImageView) convertView.findViewById(R.id.not_available_flag);
                LinearLayout content = (LinearLayout) convertView.findViewById(R.id.content_line);

                LayoutSizeStrategy contentStrategy = new LayoutSizeStrategy(0, 60, 64, 68);
                contentStrategy.refreshSelf(content);

                ImageSizeStrategy iconStrategy = new ImageSizeStrategy(40);
                iconStrategy.refreshSelf(iconView);

                TextSizeStrategy nameStrategy = new TextSizeStrategy(16);
                nameStrategy.refreshSelf(nameView);

                TextSizeStrategy infoStrategy = new TextSizeStrategy(13);
                infoStrategy.refreshSelf(infoView);

                deleteBtn.setOnClickListener(null);
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A finished record with its file present goes through the dialog after
                        // curRid is set, because the dialog reads curRid. Finished records without
                        // a file, and all unfinished ones, are deleted at once with deleteFile
                        // true.
                        if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {
                            closeAllItems();
                            curRid = downloadRecord.rid;
                            if (!FileUtil.exist(downloadRecord.savePath)) {
                                deleteItem(downloadRecord.rid, true);
                            } else {
                                showDeleteDialog();
                            }
                        } else {
                            deleteItem(downloadRecord.rid, true);
                        }
                    }
                });

                // Every row starts with its mime-type icon; finished images whose file exists then
                // load the local file into the icon.
                iconView.setImageResource(KKFile.getMineTypeIconRes(downloadRecord.mineType));

                if (downloadRecord.mineType == KKFile.MIME_TYPE.IMAGE &&
                        downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {

                    if (!FileUtil.exist(downloadRecord.savePath)) {
                        iconView.setImageResource(KKFile.getMineTypeIconRes(downloadRecord.mineType));
                    } else {
                        AsyncImageLoader.getInstance().loadLocaBitmap(downloadRecord.savePath, iconView, context);
                    }
                }

                nameView.setText(downloadRecord.name);

                // Finished rows show the size and the formatted createTime. Others show
                // finished/total bytes, each through FileUtil.convertFileSize, with "未知" as the
                // total when size is negative.
                String rightText = "";
                long finishedPart = DownloadRecordManager.getInstance().getDownloadRecordFinishPart(downloadRecord.rid);
                if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {
                    rightText = FileUtil.convertFileSize(downloadRecord.size) + " " + sdf.format(downloadRecord.createTime);
                } else {
                    String totalPartText = "未知";
                    if (downloadRecord.size >= 0) {
                        totalPartText = FileUtil.convertFileSize(downloadRecord.size);
                    }

                    rightText = FileUtil.convertFileSize(finishedPart) + "/" + totalPartText;
                }

                infoView.setText(rightText);
                // Visibilities are reset on every bind and each state branch overrides only what
                // differs. NOT_START keeps these defaults and sets no text or button background.
                stateText.setVisibility(View.VISIBLE);
                notAvailableFlag.setVisibility(View.GONE);
                controlBtn.setVisibility(View.VISIBLE);
                if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.NOT_START) {

                } else if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {

                    // Finished rows hide the state text, show the control button only in
                    // file-browser mode, and show the not-available flag when the file is gone.
                    stateText.setVisibility(View.GONE);
                    controlBtn.setBackgroundResource(R.drawable.m07_download_success);
                    controlBtn.setVisibility(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER?View.VISIBLE:View.GONE);

                    File file = new File(downloadRecord.savePath);
                    if(!file.exists()){
                        notAvailableFlag.setVisibility(View.VISIBLE);
                    }

                } else if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED) {

                    stateText.setText(context.getResources().getString(R.string.m07_record_state_download_failed));
                    controlBtn.setBackgroundResource(R.drawable.m07_download_failed_selector);
                } else if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE) {

                    stateText.setText(context.getResources().getString(R.string.m07_record_state_download_paused));
                    controlBtn.setBackgroundResource(R.drawable.m07_download_pause_selector);
                } else if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                    // Speed is measured between two binds of the same row. For example, with
                    // 100000 bytes done at the last bind and 300000 bytes now, 2000 ms later,
                    // 200000 / 2.0 gives 100000 bytes per second. The first sample shows "0KB/S",
                    // and a speed that is not positive leaves the text as it was.
                    SpeedInfo info = speedInfoMap.get(downloadRecord.rid);
                    if (null == info) {
                        stateText.setText("0KB/S");

                        SpeedInfo i = new SpeedInfo();
                        i.lastFinishPart = finishedPart;
                        i.lastTime = System.currentTimeMillis();

                        speedInfoMap.put(downloadRecord.rid, i);
                    } else {
                        long dataSizePerSec = finishedPart - info.lastFinishPart;
                        float speed = dataSizePerSec / ((System.currentTimeMillis() - info.lastTime) / 1000f);
                        if (speed > 0) {
                            stateText.setText(FileUtil.convertFileSize((long) speed) + "/S");
                        }

                        SpeedInfo i = new SpeedInfo();
                        i.lastFinishPart = finishedPart;
                        i.lastTime = System.currentTimeMillis();

                        speedInfoMap.put(downloadRecord.rid, i);
                    }

                    controlBtn.setBackgroundResource(R.drawable.m07_download_start_selector);
                }

                // The click handler acts on the state at click time. SUCCESS opens the action
                // sheet for this rid; FAILED retries; PAUSE resumes only while the command
                // connection is up; DOWNLOADING pauses or stops. Each change schedules a
                // REFRESH_STATE so the row is reread from the manager 500 ms later.
                controlBtn.setOnClickListener(null);
                controlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {
                            curRid = downloadRecord.rid;
                            actionSheet.show();
                        } else if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED) {

                            new Thread() {
                                public void run() {
                                    DownloadRecordManager.getInstance().startDownload(downloadRecord.rid, downloadRecord.savePath,
                                            getCallBack(downloadRecord.rid));
                                }
                            }.start();

                            // The state is set on the list's own object, so the row shows as
                            // downloading before the manager reports back; the delayed
                            // REFRESH_STATE then replaces the object with the manager's copy.
                            downloadRecord.state = DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING;

                            Message msg = handler.obtainMessage();
                            msg.what = REFRESH_STATE;
                            msg.obj = downloadRecord.rid;
                            //延时刷新状态
                            handler.sendMessageDelayed(msg, 500);
                        } else if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE) {
                            // Without a connected command channel, a tap on a paused row does
                            // nothing.
                            CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
                            if (state != CommunicatorManagerInterface.ConnState.CONNECT)
                                return;

                            new Thread() {
                                public void run() {
                                    DownloadRecordManager.getInstance().startDownload(downloadRecord.rid, downloadRecord.savePath,
                                            getCallBack(downloadRecord.rid));
                                }
                            }.start();

                            Message msg = handler.obtainMessage();
                            msg.what = REFRESH_STATE;
                            msg.obj = downloadRecord.rid;
                            //延时刷新状态
                            handler.sendMessageDelayed(msg, 500);
                        } else if (downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                            // Only KK_TASK downloads can be paused. Other types are stopped and
                            // marked FAILED, so a later tap retries them through the FAILED
                            // branch.
                            if (downloadRecord.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK) {
                                new Thread() {
                                    public void run() {
                                        DownloadRecordManager.getInstance().pauseDownload(downloadRecord.rid);
                                    }
                                }.start();
                                downloadRecord.state = DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE;
                                // Dropping the speed sample makes the next download start with
                                // "0KB/S" instead of averaging across the paused time.
                                speedInfoMap.remove(downloadRecord.rid);
                            } else {
                                new Thread() {
                                    public void run() {
                                        DownloadRecordManager.getInstance().stopDownload(downloadRecord.rid);
                                    }
                                }.start();
                                downloadRecord.state = DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED;
                                speedInfoMap.remove(downloadRecord.rid);
                            }

                            Message msg = handler.obtainMessage();
                            msg.what = REFRESH_STATE;
                            msg.obj = downloadRecord.rid;
                            //延时刷新状态
                            handler.sendMessageDelayed(msg, 500);
                        }
                    }
                });

                // In multi-select the control button becomes a checkbox for the file's FileChooser
                // selection; this listener replaces the state-based one set above.
                if (isMultiSelect) {
                    //拿到每个文件的选中状态
                    KKFile kkFile = KKFileManager.getInstance().getKKFile(downloadRecord.savePath);
                    if (FileChooser.checkSelected(kkFile)) {
                        controlBtn.setBackgroundResource(R.drawable.checkbox_checked_new);
                    } else {
                        controlBtn.setBackgroundResource(R.drawable.checkbox_normal_new);
                    }
                    controlBtn.setVisibility(View.VISIBLE);

                    controlBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileChooser.switchFileCache(kkFile);
                            refreshCheckBox();
                        }
                    });
                }
            }
        }

        /**
         * Last sample of finished bytes and wall-clock time for one rid; each bind of a
         * downloading row replaces it.
         */
        class SpeedInfo {
            public long lastFinishPart = 0;
            public long lastTime = 0;
        }
    }
}
