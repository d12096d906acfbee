/*
 * Lists the files of one chat session that arrive as a serialized list in the launching intent, or
 * shows an empty-data tip when that list is null or empty. childOnCreate reads the visit mode and
 * title once, and each onResume rebuilds the adapter and the row-tap listener from the intent. In
 * file-browser mode a row tap opens a preview; in any other mode it hands the file to FileChooser.
 * In file-browser mode a row's action icon stores its position in the adapter and opens an action
 * sheet, which reads that position back to forward the file or open its history.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.IMFileInfo;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.se.kkplus.R;

import java.util.List;

/**
 * Screen that shows one classified group of a session's files, configured entirely by intent
 * extras.
 */
public class ShowSessionFileClassifyActivity extends TitleManageActivity {
    /**
     * Caches the child views of one row so that recycled rows skip the findViewById lookups.
     */
    private static class ViewHolder {

        public ImageView iv_icon, iv_icon_select, icon_available;

        public TextView tv_name, tv_info,stateText;
        /**
         * 右滑菜单
         */
        public Button deleteButton;

    }

    private LinearLayout notDataWidget;

    private ClassifyAdapter classifyAdapter;

    private String localSessionID;

    private ChatSession sessionInfo;

    private ListView mList;
    /**
     * Starts as FILE_BROWSER and is then replaced in childOnCreate by the "type" extra; both the
     * row taps and the action icon depend on it.
     */
    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
    /**
     * Created in childOnCreate with no looper given, so it is bound to the looper of that calling
     * thread.
     */
    Handler handler;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m07_filemanage_classify_activity);
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message code 1 is handled: it redraws the list from the adapter's current
                // data.
                if (msg.what == 1) {
                    classifyAdapter.notifyDataSetChanged();
                }
            }

        };
        mList = (ListView) findViewById(R.id.listview_classify);
        notDataWidget = (LinearLayout) findViewById(R.id.file_notdatatip);
        // The "type" extra is an ordinal into VISIT_TYPE.values(). If it is missing, the
        // FILE_BROWSER ordinal is used; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        int visitType_index = getIntent().getIntExtra("type",
                DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        visitType = DownloadRecordManager.VISIT_TYPE.values()[visitType_index];
        setTitleName(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onClickBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen builds a new adapter and listener
        // from the same intent extras.
        initData();
    }

    private void initData() {
        // The sortType and mimeType extras are also enum ordinals; a missing extra gives 0, which
        // picks the first constant.
        int SORT_TYPE_temp = getIntent().getIntExtra("sortType", 0);
        KKFile.SORT_TYPE sort_type = KKFile.SORT_TYPE.values()[SORT_TYPE_temp];
        int mimeType_temp = getIntent().getIntExtra("mimeType", 0);
        KKFile.MIME_TYPE[] mime_type = null;
        // TEXT widens to five document types (TEXT, WORD, PDF, PPT, EXCEL), while any other type
        // gives a one-element array holding just that type.
        if (KKFile.MIME_TYPE.values()[mimeType_temp] == KKFile.MIME_TYPE.TEXT) {
            mime_type = new KKFile.MIME_TYPE[]{KKFile.MIME_TYPE.TEXT, KKFile.MIME_TYPE.WORD, KKFile.MIME_TYPE.PDF,
                    KKFile.MIME_TYPE.PPT, KKFile.MIME_TYPE.EXCEL};
        } else {
            mime_type = new KKFile.MIME_TYPE[1];
            mime_type[0] = KKFile.MIME_TYPE.values()[mimeType_temp];
        }
        //获取聊天会话ID
        localSessionID = getIntent().getStringExtra("localSessionID");

        // The session found here is later passed to every IMFileInfo to KKFile conversion, both
        // for row taps and for the action sheet.
        sessionInfo = ChatModule.getInstance().getSessionInfo(localSessionID);

        @SuppressWarnings("unchecked")
        List<IMFileInfo> file_list = (List<IMFileInfo>) getIntent().getSerializableExtra("classify_list");

        // A null or empty list hides the ListView and shows the no-data tip, and no adapter or
        // listener is set in that case.
        if (file_list != null && file_list.size() > 0) {
            classifyAdapter = new ClassifyAdapter();
            classifyAdapter.setData(file_list);
            mList.setAdapter(classifyAdapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    IMFileInfo file = classifyAdapter.getItem(position);
                    // This guards against null entries inside the list; an index past the end
                    // would throw instead.
                    if (file == null) {
                        return;
                    }
                    KKFile kkFile = IMFileInfo.convertIMFileToKKFile(sessionInfo, file);
                    Log.error("ADC", " ShowSessionFileClassifyActivity kkFile:" + kkFile.toString());
                    // In browser mode the preview gets the file marked as coming from the file
                    // manager and the session ID under the key "localSessionId". In other modes
                    // the file is only handed to FileChooser and the screen stays open.
                    if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                        Intent intent = new Intent();
                        intent.setClass(context, ShowFilePreviewActivity.class);
                        kkFile.from_activity_type = KKFile.FROM_ACTIVITY_TYPE.FILE_MANAGER;
                        intent.putExtra("kkFileObj", kkFile);
                        intent.putExtra("localSessionId", localSessionID);
                        context.startActivity(intent);
                    } else {
                        FileChooser.setChooseFilePath(kkFile);
                    }
                }
            });
        } else {
            mList.setVisibility(View.GONE);
            notDataWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the intent's list directly. setData must run before the ListView asks for a count,
     * because getCount dereferences file_list. index holds the last row whose action icon or
     * delete button was pressed and starts at 0.
     */
    class ClassifyAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<IMFileInfo> file_list;
        private int index;

        public void setData(List<IMFileInfo> file_list) {
            this.file_list = file_list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return file_list.size();
        }

        @Override
        public IMFileInfo getItem(int position) {
            return file_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so layout params from the row's root are not
                // applied against the ListView.
                convertView = inflater.inflate(R.layout.m07_session_file_item, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.record_name);
                holder.tv_info = (TextView) convertView.findViewById(R.id.info);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.record_icon);
                holder.icon_available = (ImageView) convertView.findViewById(R.id.not_available_flag);
                holder.iv_icon_select = (ImageView) convertView.findViewById(R.id.controlButton);
                holder.stateText = (TextView) convertView.findViewById(R.id.state_text);
                holder.deleteButton = (Button) convertView.findViewById(R.id.delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
            // Swiping is turned off for every row, so the delete button in the swipe menu is not
            // revealed by a swipe.
            swipeLayout.setSwipeEnabled(false);
            LinearLayout controlLayout = (LinearLayout) convertView.findViewById(R.id.content_line);

            // The size strategies are applied on every bind, so recycled rows get the same sizing
            // as new ones.
            new LayoutSizeStrategy(0, 60, 64, 68).refreshSelf(controlLayout);
            new ImageSizeStrategy(40).refreshSelf(holder.iv_icon);
            new TextSizeStrategy(16).refreshSelf(holder.tv_name);
            new TextSizeStrategy(13).refreshSelf(holder.tv_info);


            // These resets are needed because a recycled row keeps the visibility and backgrounds
            // from the row it showed before.
            holder.icon_available.setBackgroundResource(R.drawable.m07_file_avaiable);
            holder.stateText.setVisibility(View.GONE);
            IMFileInfo file_item = file_list.get(position);

            holder.tv_name.setText(file_item.getFileName());

            holder.icon_available.setVisibility(View.GONE);
            // The row icon is chosen from the file's mime type, while the action icon always shows
            // the download-success image.
            holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(file_item.getMimeType()));

            holder.iv_icon_select.setBackgroundResource(R.drawable.m07_download_success);
            String finfo = file_item.buildFileInfo(context);
            holder.tv_info.setText(finfo);
            // The action icon only appears in file-browser mode; its listener captures this bind's
            // position, which changes each time the view is recycled.
            if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                holder.iv_icon_select.setVisibility(View.VISIBLE);
                holder.iv_icon_select.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        setCurrentIndex(position);
                        // The list is redrawn before the sheet is shown.
                        notifyDataSetChanged();
                        showActionSheet();
                    }
                });
            } else {
                holder.iv_icon_select.setVisibility(View.GONE);
            }
            // The delete button only records the row position and takes no other action.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setCurrentIndex(position);
                }
            });

            return convertView;
        }

        /**
         * 设置当前位置
         *
         * @param index
         */
        private void setCurrentIndex(int index) {
            this.index = index;
        }

        private int getCurrentIndex() {
            return index;
        }
    }

    /**
     * Builds a three-entry sheet: index 0 forwards the file, index 1 opens its history, and index
     * 2 (cancel) matches no branch and does nothing.
     */
    private void showActionSheet() {
        RoundActionSheet actionSheet = new RoundActionSheet(this);
        actionSheet.addMenu(new String[]{
                getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getString(R.string.m07_record_action_sheet_menu_history),
                getString(R.string.m07_record_action_sheet_menu_cancel)
        }, -1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {

            @Override
            public void onItemClick(int index) {
                int current_index = classifyAdapter.getCurrentIndex();
                // index comes from list positions or its default of 0, so this check passes for
                // any stored value. With no prior tap, row 0 is used.
                if (current_index >= 0) {
                    IMFileInfo file = classifyAdapter.getItem(current_index);
                    KKFile kkFile = IMFileInfo.convertIMFileToKKFile(sessionInfo, file);
                    if (kkFile != null) {
                        if (index == 0) {
                            // The file is forwarded with null as the second argument to
                            // forwardFileMessage.
                            ChatModule.getInstance().forwardFileMessage(kkFile, null);
                        } else if (index == 1) {
                            Intent intent = new Intent(context, FileHistoryListActivity.class);
                            intent.putExtra("kkFileObj", kkFile);
                            // The history screen gets the session ID under "localSessionID", a
                            // different key from the one the preview uses.
                            intent.putExtra("localSessionID", localSessionID);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        actionSheet.show();
    }

}
