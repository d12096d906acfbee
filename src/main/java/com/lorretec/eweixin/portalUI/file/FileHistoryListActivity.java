/*
 * Shows the version history of one file passed in the launching intent and lets the user open any
 * listed version for preview. Each time the screen resumes, a background thread fetches the
 * history by the file's id and posts it to a handler on the main thread, which closes the waiting
 * dialog and hands the list to the adapter. A local broadcast receiver listens for file recall
 * events, and when the recalled id matches the current file the handler shows a tip whose confirm
 * or dismiss calls back into the file manager. The shared kkFile is read by the fetch thread and
 * the receiver, and the preview menu overwrites its fields before passing it on.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class FileHistoryListActivity extends TitleManageActivity {

    /**
     * Message codes handled by callback; the two values only need to differ from each other.
     */
    private static final int HANDLER_REFRESH_HISTORY_LIST = 101;
    private static final int CMD_FILE_RECALL = 102;
    public static final String TAG = "FileHistoryListActivity";

    /**
     * Created in onCreate with callback, so messages from the fetch thread and from the receiver
     * are handled on the thread that created it, the main thread.
     */
    private Handler innerHandler;
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_REFRESH_HISTORY_LIST:
                    WaittingDialog.endWaittingDialog();
                    // A null list leaves the adapter's rows unchanged; the waiting dialog is ended
                    // just above, so it closes in either case.
                    if (msg.obj == null) {
                        return false;
                    }
                    // initData is the only sender of this code and always puts the result of
                    // getIMFileHistoryList in obj, so the cast matches what is sent.
                    List<IMFileHistory> historyList = (List<IMFileHistory>) msg.obj;
                    adapter.setData(historyList);
                    break;
                // Posted by FileDownloadBroadReceiver only when the recalled file id equals the id
                // of the file on this screen.
                case CMD_FILE_RECALL:
                    CenterWindowTips tips = new CenterWindowTips(
                            FileHistoryListActivity.this);
                    tips.setContentStr(getResources()
                            .getString(R.string.m02_str_chat_file_has_recall));
                    tips.setsureButtonStr(getResources().getString(
                            R.string.m05_str_mysettinglanguage_sure));
                    tips.show();
                    // Both closing the tip and pressing its confirm button call findIndexBack with
                    // the current kkFile; the cancel callback does nothing.
                    tips.setOnDismissListener(new CenterWindowTips.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            IMFileManager.getInstance().findIndexBack(kkFile);
                        }
                    });
                    tips.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onSureClick() {
                            IMFileManager.getInstance().findIndexBack(kkFile);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    break;
                default:
                    break;
            }

            return false;
        }
    };

    private ListView listView;
    private FileHistoryAdapter adapter;

    /**
     * File whose history is shown, read from the kkFileObj extra; its file_id drives the fetch and
     * the recall check, and the preview menu rewrites its fields to the chosen version.
     */
    private KKFile kkFile;
    /**
     * Not used here except to pass on to the preview screen under the localSessionId key.
     */
    private String localSessionID;

    private LocalBroadcastManager mLocalBroadcastManager;
    private FileDownloadBroadReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_history_list);
        innerHandler = new Handler(callback);
        // kkFile must be present in the intent, since initData and the receiver read its fields
        // directly.
        kkFile = (KKFile) getIntent().getSerializableExtra("kkFileObj");
        localSessionID = getIntent().getStringExtra("localSessionID");

        // Registered for the whole life of the activity and unregistered in onDestroy, so recall
        // events still arrive while another screen, such as the preview, is on top.
        receiver = new FileDownloadBroadReceiver();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.recallfile");
        mLocalBroadcastManager.registerReceiver(receiver, filter);

        initUI();
    }

    private void initUI() {
        setTitleName(getString(R.string.m07_im_file_history_title));
        listView = (ListView) findViewById(R.id.file_history_list);
        adapter = new FileHistoryAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list each time the user comes back,
        // for example after returning from the preview screen.
        initData();
    }

    private void initData() {
        // The dialog stays up until the handler receives the refresh message and ends it.
        WaittingDialog.initWaittingDialog(context, "");
        new Thread() {
            @Override
            public void run() {
                // Runs off the main thread; only a message is posted from here, and the adapter is
                // updated later by the handler on the main thread.
                List<IMFileHistory> historyList = IMFileManager.getInstance().getIMFileHistoryList(kkFile.file_id);
                Message msg = innerHandler.obtainMessage(HANDLER_REFRESH_HISTORY_LIST, historyList);
                innerHandler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    protected void onClickBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onClickBack();
    }


    /**
     * Holds at most the first 50 entries of the latest list, while dataCount keeps the full size
     * so version numbers are counted from the real total.
     */
    class FileHistoryAdapter extends BaseAdapter {
        private List<IMFileHistory> list = new ArrayList<>();
        private int dataCount;

        public FileHistoryAdapter() {
        }

        public void setData(List<IMFileHistory> list) {
            // Example: 60 entries give dataCount 60 and 50 rows; 10 entries give dataCount 10 and
            // 10 rows. The entries are copied into the adapter's own list, which is cleared first
            // so a reload replaces rather than appends.
            dataCount = list.size();
            this.list.clear();
            this.list.addAll((dataCount > 50) ? list.subList(0, 50) : list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public IMFileHistory getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final IMFileHistory fileHistory = getItem(position);
            ViewHolder holder = null;
            View view = null;
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(context,
                        R.layout.file_history_list_item, null);
                holder.historyFlag = (ImageView) view
                        .findViewById(R.id.file_his_flag);
                holder.versionName = (TextView) view
                        .findViewById(R.id.file_his_version_name);
                holder.fileSize = (TextView) view.findViewById(R.id.file_his_size);
                holder.editorName = (TextView) view
                        .findViewById(R.id.file_his_editor_name);
                holder.editTime = (TextView) view.findViewById(R.id.file_his_edit_time);
                holder.fileName = (TextView) view.findViewById(R.id.file_his_name);
                holder.moreBtn = (ImageView) view
                        .findViewById(R.id.file_his_more_btn);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            // Row 0 gets the newest-version icon and label; every other row is numbered dataCount
            // - position, so with 60 entries row 1 gets 59 and row 49 gets 11.
            int flag = R.drawable.icon_file_his_flag;
            String versionName = String
                    .format(getString(R.string.m07_im_file_history_version_name),
                            (dataCount - position));
            if (position == 0) {
                flag = R.drawable.icon_file_his_new_flag;
                versionName = getString(R.string.m07_im_file_history_last_version_name);
            }

            // Every field is set on each call because a recycled row still carries the previous
            // item's values.
            holder.historyFlag.setImageResource(flag);
            holder.versionName.setText(versionName);
            holder.fileSize.setText(FileUtil.convertFileSize(fileHistory
                    .getFileSize()));
            holder.editorName.setText(fileHistory.getEditorName());
            holder.editTime.setText(TimeUtil.getTimeStr(
                    "yyyy-MM-dd HH:mm", fileHistory.getLastUpdate()));
            holder.fileName.setText(fileHistory.getFileName());

            // The listener is replaced on each bind so the button opens the menu for this row's
            // entry, not for the entry a recycled view showed before.
            holder.moreBtn.setOnClickListener(null);
            holder.moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickMore(fileHistory);
                }
            });

            return view;
        }

        class ViewHolder {
            ImageView historyFlag;
            TextView versionName;
            TextView fileSize;
            TextView editorName;
            TextView editTime;
            TextView fileName;
            ImageView moreBtn;
        }
    }

    /**
     * Builds a two-item sheet, preview then cancel; addMenu receives items.length - 1, which is 1,
     * the index of the cancel entry.
     */
    private void onClickMore(final IMFileHistory fileHistory) {
        String[] items = new String[]{
                getString(R.string.m07_im_file_history_menu_preview),
                getString(R.string.m01_str_common_cancel)
        };
        RoundActionSheet rActionSheet = new RoundActionSheet(this);
        rActionSheet.addMenu(items, items.length - 1);
        rActionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Only index 0 acts; choosing cancel or any other index closes with no effect
                // here.
                switch (index) {
                    case 0:// 预览
                        int fid = fileHistory.getFileId();
                        int fvid = fileHistory.getFileVersionId();
                        // Copies the chosen version's file id, version id, size and uri into the
                        // shared kkFile and marks it as a history preview, so the preview screen
                        // opens that version; the change stays on kkFile for later reloads and
                        // recall checks.
                        kkFile.file_id = fileHistory.getFileId();
                        kkFile.fileVersionId = fileHistory.getFileVersionId();
                        kkFile.size = fileHistory.getFileSize();
                        kkFile.url = fileHistory.getFileUri();
                        kkFile.previewActionType = KKFile.PREVIEW_ACTION_TYPE.HISTORY_PREVIEW;
                        Log.debug(TAG, "file id = " + fid + " ; fileVersionId = " + fvid + " fileHistory url:" + fileHistory.getFileUri());
                        Log.error(TAG, " 历史记录 kkFile:" + kkFile.toString());
                        Intent showPreviewIntent = new Intent();
                        // The preview screen receives the modified kkFile and the session id taken
                        // from this screen's intent.
                        showPreviewIntent.setClass(context, ShowFilePreviewActivity.class);
                        showPreviewIntent.putExtra("kkFileObj", kkFile);
                        showPreviewIntent.putExtra("localSessionId", localSessionID);
                        context.startActivity(showPreviewIntent);
                        break;
                }
            }
        });
        rActionSheet.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is assigned in onCreate, so once onCreate has run this always unregisters it.
        if (receiver != null)
            mLocalBroadcastManager.unregisterReceiver(receiver);

    }


    /**
     * 文件撤回广播接收器
     */
    public class FileDownloadBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing fileid extra reads as 0; only a recall whose id equals kkFile.file_id
            // posts the tip message to the main thread.
            if (intent.getAction().equals("kk.recallfile")) {
                intent.getStringExtra("kk.recallfile_path");
                int recall_fileId = intent.getIntExtra("kk.recallfile_fileid", 0);
                Log.error(TAG, "编辑时 撤回了 recall_fileId:" + recall_fileId + "  fileId:" + kkFile.toString());
                if(kkFile.file_id == recall_fileId){
                    innerHandler.sendEmptyMessage(CMD_FILE_RECALL);
                }
            }

        }
    }

}
