/*
 * Entry screen of the file manager, used both for browsing and for picking files depending on the
 * visit type passed in the intent. The visit type and multi-select flag are read in childOnCreate
 * and forwarded to each screen opened from here: download records, local files, or a chosen chat
 * session's files. A radio group switches between the fixed entry rows and a list of recent chat
 * sessions, which is rebuilt each time the session tab is checked. Leaving through the back arrow
 * or the back button in select mode calls FileChooser.cancelChoose.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理界面
 */
public class FileManageEntryActivity extends BaseSelectFileActivity {

    private TextView mBack;
    private TextView mTitle;
    private ListView mList;
    LinearLayout emptyView, bottom_filemanager;
    RadioButton mFileMy, mFileSession;
    View mFileMyView;
    private FileManagerAdapter fileManagerAdapter;
    /**
     * Defaults to FILE_BROWSER and is replaced in childOnCreate by the enum whose ordinal arrives
     * in the type extra.
     */
    DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;

    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.m07_filemanage_entry_activity);
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // The extra holds an ordinal, so it must be a valid index into values(); a missing extra
        // falls back to FILE_BROWSER, and an out-of-range number throws
        // ArrayIndexOutOfBoundsException.
        int type_index = getIntent().getIntExtra(
                "type",
                DownloadRecordManager.VISIT_TYPE.FILE_BROWSER
                        .ordinal());
        this.visitType = DownloadRecordManager.VISIT_TYPE.values()[type_index];
        // isMultiSelect is inherited and is passed on unchanged to the download record and local
        // file screens.
        isMultiSelect = getIntent().getBooleanExtra("isMulti", false);
        mBack = (TextView) findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In select mode the chooser is told the pick was abandoned before the screen
                // closes; in other modes the arrow only closes it.
                if (visitType == DownloadRecordManager.VISIT_TYPE.SELECT_FILE) {
                    FileChooser.cancelChoose();
                }
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.title);
        mList = (ListView) findViewById(R.id.listview_filemanager);
        RadioGroup bottom = (RadioGroup) findViewById(R.id.bottom_filemanager);
        mFileMy = (RadioButton) findViewById(R.id.file_manager_my);
        mFileSession = (RadioButton) findViewById(R.id.file_manager_group);
        mFileMyView = findViewById(R.id.m07_filemanager_item);
        emptyView = (LinearLayout) findViewById(R.id.file_emptyview);
        bottom_filemanager = (LinearLayout) findViewById(R.id.bottom_filemanager);
        RelativeLayout rl_my_download = (RelativeLayout) findViewById(R.id.rl_my_download);
        RelativeLayout rl_local_download = (RelativeLayout) findViewById(R.id.rl_local_download);
        // One listener class serves all four views, but only the two entry rows have cases in it;
        // the radio buttons fall to default, and tab switching is done by the checked-change
        // listener below.
        rl_my_download.setOnClickListener(new FileOnClickListenter());
        rl_local_download.setOnClickListener(new FileOnClickListenter());
        mFileMy.setOnClickListener(new FileOnClickListenter());
        mFileSession.setOnClickListener(new FileOnClickListenter());
        mTitle.setText(context.getResources().getString(R.string.m07_filemanager_manage));
        // In multi-select mode the tabs and the my-download row are hidden, so only the local
        // files row can be used.
        if (isMultiSelect) {//多选时隐藏我的下载
            bottom.setVisibility(View.GONE);
            rl_my_download.setVisibility(View.GONE);
        }
        bottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The my tab shows the fixed entry rows and hides the list and empty view; the
                // other tab shows the list and reloads the sessions on each switch.
                if (mFileMy.getId() == checkedId) {
                    mFileMyView.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mTitle.setText(context.getResources().getString(R.string.m07_filemanager_manage));
                } else {
                    mFileMyView.setVisibility(View.GONE);
                    mList.setVisibility(View.VISIBLE);
                    mTitle.setText(context.getResources().getString(R.string.m07_filemanager_chat_session));
                    initData();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (visitType == DownloadRecordManager.VISIT_TYPE.SELECT_FILE) {
            FileChooser.cancelChoose();
        }
    }

    /**
     * Asks ChatModule for recent sessions with arguments 0 and 300 and builds a fresh adapter and
     * item click handler on each call.
     */
    private void initData() {
        ArrayList<ChatSession> arrayList = ChatModule.getInstance()
                .getRecentSessionList(0, 300);
        // A null or empty result shows the empty view in place of the list instead of attaching an
        // adapter.
        if (arrayList != null && arrayList.size() > 0) {
            fileManagerAdapter = new FileManagerAdapter();
            fileManagerAdapter.setData(arrayList);
            mList.setAdapter(fileManagerAdapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Clicks that UiUtil reports as continuous are ignored, so repeated taps do
                    // not open several screens.
                    if (UiUtil.getInstance().isContinuousClick()) {
                        return;
                    }
                    ChatSession chatSession = fileManagerAdapter.getItem(position);
                    Intent intent = new Intent(context, ShowSessionFilesActivity.class);
                    // The session screen gets the server and local session ids plus the visit type
                    // ordinal, the same way the entry rows pass it on.
                    intent.putExtra("sessionID", chatSession.serverSessionId);
                    intent.putExtra("localSessionID", chatSession.localSessionId);
                    intent.putExtra(
                            "type",
                            visitType.ordinal());
                    startActivity(intent);
                }
            });
        } else {
            emptyView.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addRefreshStrategy() {
        // Registers the two entry rows and their labels with viewRefresher so these strategies
        // resize them; the numbers are passed to the strategy constructors as given.
        LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0, 60, 62, 64);
        viewRefresher.addStrategy(R.id.rl_my_download, layoutSizeStrategy);
        viewRefresher.addStrategy(R.id.rl_local_download, layoutSizeStrategy);
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16);
        viewRefresher.addStrategy(R.id.filemanager_name, textSizeStrategy);
        viewRefresher.addStrategy(R.id.filemanager_group_name, textSizeStrategy);
    }

    class FileOnClickListenter implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Same continuous-click check as the session list, applied to both entry rows.
            if (UiUtil.getInstance().isContinuousClick()) {
                return;
            }
            Intent intent = null;
            switch (v.getId()) {
                case R.id.rl_my_download:
                    intent = new Intent(context, DownloadRecordActivity.class);
                    // Both targets receive the visit type ordinal and the multi-select flag, so
                    // the mode chosen by the caller carries through.
                    intent.putExtra("type", visitType.ordinal());
                    intent.putExtra("isMulti", isMultiSelect);
                    startActivity(intent);
                    break;

                case R.id.rl_local_download:
                    intent = new Intent(context, LocalFilesActivity.class);
                    intent.putExtra("type", visitType.ordinal());
                    intent.putExtra("isMulti", isMultiSelect);
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Views cached per row; iv_icon_select and stateText exist in the shared row layout and are
     * always hidden on this screen.
     */
    private static class ViewHolder {
        public TextView tv_name;
        public TextView tv_info;
        public ImageView iv_icon;
        public ImageView iv_icon_select;
        public TextView stateText;
    }

    /**
     * setData must be called before the adapter is attached, since getCount and getView rely on
     * the list and inflater it sets; initData keeps that order.
     */
    class FileManagerAdapter extends BaseAdapter {

        private List<ChatSession> chatSessionList;
        private LayoutInflater inflater;

        public void setData(List<ChatSession> chatSessionList) {
            this.chatSessionList = chatSessionList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return chatSessionList.size();
        }

        @Override
        public ChatSession getItem(int position) {
            return chatSessionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.m07_download_record_item, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.record_name);
                holder.tv_info = (TextView) convertView.findViewById(R.id.info);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.record_icon);
                holder.iv_icon_select = (ImageView) convertView.findViewById(R.id.controlButton);
                holder.stateText = (TextView) convertView.findViewById(R.id.state_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The swipe layout and size strategies are looked up and applied on every bind, new or
            // recycled, so each row gets the current sizes and swiping stays off.
            SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
            swipeLayout.setSwipeEnabled(false);
            LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content_line);
            LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0, 60, 64, 68);
            layoutSizeStrategy.refreshSelf(contentLine);
            new ImageSizeStrategy(40).refreshSelf(holder.iv_icon);
            new TextSizeStrategy(16).refreshSelf(holder.tv_name);
            new TextSizeStrategy(13).refreshSelf(holder.tv_info);

            holder.stateText.setVisibility(View.GONE);
            holder.iv_icon_select.setVisibility(View.GONE);

            ChatSession chatSession = chatSessionList.get(position);

            // Looked up for every session, but the result is used only for P2P sessions;
            // otherwise, or when it is null, typeName is shown.
            PersonNameManager.SimplePersonInfo personInfo = PersonNameManager.getInstance().asyncPersoninfo(chatSession.typeId);

            if (chatSession.sessionType == EMessageSessionType.P2P && personInfo != null) {
                holder.tv_name.setText(personInfo.getNameN18i());
            } else {
                holder.tv_name.setText(chatSession.typeName);
            }

            holder.iv_icon.setBackgroundResource(R.drawable.m07_filemanager_icon);

            // lastActiveTime is treated as seconds and widened to long before multiplying by 1000,
            // so 1000000000 becomes 1000000000000 milliseconds without int overflow.
            String time = TimeUtil.getTimeStr("yyyy-MM-dd HH:mm", (long) chatSession.lastActiveTime * 1000);

            holder.tv_info.setText(time);

            return convertView;
        }

    }
}
