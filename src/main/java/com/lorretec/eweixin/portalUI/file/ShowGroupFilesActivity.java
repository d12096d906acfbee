/*
 * Shows the files shared in one chat group as a list, where tapping a row either opens the file
 * or, in choosing mode, hands it to FileChooser, and a row button offers download or forwarding.
 * childOnCreate reads the "type" and "groupID" extras, ends the screen for an unknown group, and
 * builds the handler, the type menu and the adapter; onResume then reloads the group's files and
 * restarts downloads whose record is still DOWNLOADING but whose file is not on disk. Downloads
 * use the task key "appID_url" in both onResume and downloadFile, and their callbacks post REFRESH
 * to the handler, which the adapter throttles to one redraw per second. checkFileValid gates
 * forwarding and choosing, and reports failures by posting tip messages that the handler turns
 * into toasts.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 群文件列表
 */
public class ShowGroupFilesActivity extends TitleManageActivity{
    /**
     * Log tag, used when the adapter refreshes.
     */
    private final static String TAG = "ShowGroupFilesActivity";


    /**
     * Handler message codes are offsets from HANDLE_MASK, so REFRESH is 10001, REFRESH_STATE
     * 10002, the connection tip 10003 and the invalid-resource tip 10004.
     */
    public final static int HANDLE_MASK = 10000;
    public final static int REFRESH = HANDLE_MASK+1;
    public final static int REFRESH_STATE = HANDLE_MASK+2;
    private static final int SHOW_FORWARD_CONN_ERROR_TIP = HANDLE_MASK+3;
    private static final int SHOW_FORWARD_RES_INVALID_TIP = HANDLE_MASK+4;

    /**
     * Created in childOnCreate with the no-argument constructor, so it runs messages on the looper
     * of the thread that ran childOnCreate; download callbacks and checkFileValid post here
     * instead of touching views directly.
     */
    Handler handler;
    /**
     * FILE_BROWSER opens a tapped file; any other value selects it through FileChooser and hides
     * each row's control button.
     */
    DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
    ListView listView;
    RelativeLayout noFiles;
    GroupFileAdapter adapter;
    /**
     * Row timestamps are shown to the minute.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Stays 0 when the "groupID" extra is missing.
     */
    int groupId = 0;

    /**
     * Built by initSortWindow, which runs only after the group lookup succeeds; onClickPlusIcon
     * relies on it being set.
     */
    TopMenuGridPopuwindow sortWindow;

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        sortWindow.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so changes made on other screens show up when the user comes
        // back.
        List<GroupFile> files = GroupFileManager.getInstance().getAllGroupFiles(groupId);
        adapter.setData(files);
        if(files!=null){
            String appid = AppModule.getInstance().getPlatformInnerAppID();
            for(GroupFile gFile:files){
               // Same key format as downloadFile, so records created there are found here; appid
               // "A" and url "u" give "A_u".
               String taskKey =  appid+"_"+gFile.url;
               // Files already on disk are skipped, and a missing file is restarted only when its
               // record exists and is still DOWNLOADING.
               if(!FileUtil.exist(gFile.path)){
                   DownloadRecord downloadRecord = DownloadRecordManager.getInstance().getDownloadRecord(taskKey);
                   if(downloadRecord!=null&&downloadRecord.state== DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING){
                       // getCallBack returns the cached callback for this key, so repeated resumes
                       // reuse one callback object per task.
                       DownloadRecordManager.getInstance().startDownload(taskKey,
                               gFile.path,getCallBack(taskKey));
                       adapter.notifyDataSetChanged();
                   }
               }
            }
        }
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m07_group_files_activity);

        Intent intent = getIntent();
        // "type" carries a VISIT_TYPE ordinal and defaults to FILE_BROWSER; the value indexes
        // values() directly, so it must be a valid ordinal.
        int visitTypeOrdinal = intent.getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        visitType = DownloadRecordManager.VISIT_TYPE.values()[visitTypeOrdinal];

        setPlusIconText(context.getResources().getString(R.string.m07_record_tabbar_minetype));

        // Created before the group lookup so that checkFileValid and download callbacks always
        // have a handler to post to.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case REFRESH:{
                        // Goes through the adapter's throttle, so a burst of finish or fail
                        // callbacks causes at most one redraw per second.
                        adapter.refresh();
                        break;
                    }
                    case REFRESH_STATE:{
                        String key = (String)msg.obj;
                        break;
                    }
                    // Both tips come from checkFileValid failures.
                    case SHOW_FORWARD_CONN_ERROR_TIP:
                        CustemToast.showToast(context, getResources().getString(R.string.m02_kk_chat_non_network));
                        break;
                    case SHOW_FORWARD_RES_INVALID_TIP:
                        CustemToast.showToast(context, getResources().getString(R.string.m02_forward_file_invalid_tip));
                        break;
                }
            }
        };
        // An unknown group ends the screen; the return is needed because the views, sortWindow and
        // adapter below are never set up in that case.
        groupId = getIntent().getIntExtra("groupID", 0);
        ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupId);
        if(chatGroup==null){
            finish();
            return;
        }
        setTitleName(chatGroup.name);

        initSortWindow();
        noFiles = (RelativeLayout)findViewById(R.id.no_files);
        listView = (ListView)findViewById(R.id.listView);
        List<GroupFile> files = GroupFileManager.getInstance().getAllGroupFiles(groupId);
        // The placeholder appears only when the list exists and is empty; a null list leaves it as
        // the layout defines it.
        if(files!=null&&files.size()==0){
            noFiles.setVisibility(View.VISIBLE);
        }
        // The adapter starts with an empty list; onResume fills it with the group's files.
        adapter = new GroupFileAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final GroupFile gFile = (GroupFile)adapter.getItem(position);
                // A missing file triggers a redraw so the rows match what is currently on disk.
                if(!FileUtil.exist(gFile.path)){
                    adapter.notifyDataSetChanged();
                }
                final KKFile kkFile =GroupFile.convertGroupFileToKKFile(gFile);

                // Browsing passes both the path and the converted KKFile object to
                // ShowFileContentActivity.
                if(visitType==DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){ //查看文件
                    Intent intent = new Intent(context,ShowFileContentActivity.class);
                    intent.putExtra("kkFile", kkFile.path);
                    intent.putExtra("kkFileObj", kkFile);
                    startActivity(intent);
                }else{ //选择文件
                    // Choosing needs a working connection and a valid server resource; on failure
                    // a toast is shown through the handler and nothing is chosen.
                    if(checkFileValid(kkFile)){
                        FileChooser.setChooseFilePath(kkFile);
                    }
                }
            }
        });
    }

    /**
     * Keeps one TransferCallBack per task key in cbMap. Only onFinish and onFailed act, and both
     * post REFRESH; progress, pause and stop are ignored, so rows update only when a download
     * ends.
     */
    private TransferCallBack getCallBack(final String key) {
        TransferCallBack callBack = cbMap.get(key);
        if(callBack==null){
            callBack = new TransferCallBack() {
                @Override
                public void onProgress(String key, int percent) {
                }

                @Override
                public void onFinish(String key, String path) {
                    handler.sendEmptyMessage(REFRESH);
                }

                @Override
                public void onPause(String key) {

                }

                @Override
                public void onFailed(String key, int errcode, String msg) {
                    handler.sendEmptyMessage(REFRESH);
                }

                @Override
                public void onStop(String key) {

                }
            };
            cbMap.put(key, callBack);
        }
        return callBack;
    }
    /**
     * Keyed by task key and kept for the activity's lifetime, so a task's callback is created only
     * once.
     */
    Map<String,TransferCallBack> cbMap = new HashMap<>();
    /**
     * Menu for a file not yet on disk: position 0 downloads, position 1 forwards it to a colleague
     * after checkFileValid, and position 2 (cancel) does nothing.
     */
    private void showActionSheet(GroupFile gFile) {
        RoundActionSheet actionSheet = new RoundActionSheet(ShowGroupFilesActivity.this);
        actionSheet.addMenu(new String[]{
                getResources().getString(R.string.m07_record_action_sheet_menu_download),
                getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getResources().getString(R.string.m07_record_action_sheet_menu_cancel)
        },-1);
        final GroupFile finalGFile = gFile;
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The GroupFile is converted on each tap, so every action works on a fresh KKFile.
                KKFile kkFile =GroupFile.convertGroupFileToKKFile(finalGFile);
                if(pos==0){ //下载
                    downloadFile(kkFile);
                }else if(pos==1){ //发送给同事
                    if(finalGFile!=null&&checkFileValid(kkFile)){
                        ChatModule.getInstance().forwardFileMessage(kkFile,null);
                    }
                }
            }
        });
        actionSheet.show();
    }

    /**
     * Menu for a file already on disk, or for when the config forces it: position 0 forwards after
     * checkFileValid, and position 1 cancels.
     */
    private void showSingleSheet(GroupFile gFile){
        RoundActionSheet actionSheet = new RoundActionSheet(ShowGroupFilesActivity.this);
        actionSheet.addMenu(new String[]{
                getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getResources().getString(R.string.m07_record_action_sheet_menu_cancel)
        },-1);
        final GroupFile finalGFile = gFile;
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                KKFile kkFile =GroupFile.convertGroupFileToKKFile(finalGFile);
                if(pos==0){ //发送给同事
                    if(checkFileValid(kkFile)){
                        ChatModule.getInstance().forwardFileMessage(kkFile,null);
                    }
                }
            }
        });
        actionSheet.show();
    }

    /**
     * Builds a KK_TASK record keyed "appID_url" with the save path, name, creation time, mime type
     * and size. It stores the record, saves the KKFile marked RECEIVER, starts the download with
     * the cached callback and shows a toast saying the file was added to the download queue.
     */
    private void downloadFile(KKFile kkFile) {
        DownloadRecord downloadRecord = new DownloadRecord();
        String taskKey = AppModule.getInstance().getPlatformInnerAppID()+"_"+kkFile.url;
        downloadRecord.rid = taskKey;
        downloadRecord.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
        downloadRecord.savePath = kkFile.path;
        downloadRecord.name = kkFile.name;
        downloadRecord.createTime = System.currentTimeMillis();
        downloadRecord.mineType = KKFile.getMineTypeFromName(kkFile.name);
        downloadRecord.size = kkFile.size;

        // The record is stored before startDownload so that onResume can find it by the same key
        // and resume an unfinished download.
        DownloadRecordManager.getInstance().createDownloadRecord(downloadRecord);
        kkFile.actionType = KKFile.ACTION_TYPE.RECEIVER;
        KKFileManager.getInstance().saveKKFile(kkFile);
        DownloadRecordManager.getInstance().startDownload(taskKey,kkFile.path,getCallBack(taskKey));
        Toast.makeText(context, "已加入下载队列", Toast.LENGTH_SHORT).show();
    }


    private void initSortWindow() {
        // The menu offset is 24dp converted to pixels for this screen.
        sortWindow = new TopMenuGridPopuwindow(this, AndroidUtil.dip2px(context,24));
        sortWindow.initDefault();
        sortWindow.setOnItemClickListener(new TopMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(MenuBean bean) {
                // A chosen type opens GroupFileClassifyActivity for this group; the menu id is
                // passed as "mimeType" and the sort type is GROUP_FILE, so that screen filters
                // this group's files by that type.
                Intent intent = new Intent(context,GroupFileClassifyActivity.class);
                intent.putExtra("title",bean.menuName);
                intent.putExtra("type",visitType.ordinal());
                intent.putExtra("sortType",KKFile.SORT_TYPE.GROUP_FILE.ordinal());
                intent.putExtra("mimeType",bean.menuId);
                intent.putExtra("groupID",groupId);
                startActivity(intent);
            }
        });
    }

    /**
     * 如果资源有效返回true，否则弹出无效提示
     * @param file
     */
    private boolean checkFileValid(KKFile file){
        // The device network and the command connection are checked first, and the connection must
        // be exactly CONNECT; only then is the file's url checked with the server.
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        boolean isNetOk = NetworkUtil.CheckNetWork2(context);
        if(!isNetOk||connState!= CommunicatorManagerInterface.ConnState.CONNECT){
            handler.sendEmptyMessage(SHOW_FORWARD_CONN_ERROR_TIP);
            return false;

        }
        boolean resValidFlag = ChatModule.getInstance().checkResValid(file.url);
        if(!resValidFlag){
            // obtainMessage with only a code sends the same thing as sendEmptyMessage; tips go
            // through the handler so the toast is shown on the handler's thread.
            handler.sendMessage(handler.obtainMessage(SHOW_FORWARD_RES_INVALID_TIP));
            return false;
        }
        return true;
    }

    /**
     * Lists GroupFile rows; each getView rescales the row, fills in name, size and time, and sets
     * up the control button's menu.
     */
    public class GroupFileAdapter extends BaseAdapter {

        /**
         * Time of the last redraw in epoch milliseconds, used by refresh to throttle redraws.
         */
        private long lastExecutingTime = 0;
        List<GroupFile> fileList = new ArrayList<>();

        public void refresh() {
            long executeTime = System.currentTimeMillis();
            // With the last redraw at 5000 ms, a call at 5800 is dropped and a call at 6100
            // redraws; dropped calls are not replayed later.
            if(executeTime-lastExecutingTime>1000){
                Log.info(TAG,"adapter refresh");
                lastExecutingTime = executeTime;
                notifyDataSetChanged();
            }

        }

        /**
         * Keeps the given list as is and redraws right away; setData does not copy it.
         */
        public void setData(List<GroupFile> list){
            this.fileList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GroupFile kkFile = (GroupFile)fileList.get(position);
            // Rows are recycled, which is why every flag, visibility and listener below is reset
            // on each bind.
            if(convertView==null){
                convertView = View.inflate(context, R.layout.m07_download_record_item, null);
            }
            SwipeLayout swipeLayout = (SwipeLayout)convertView.findViewById(R.id.swipe);
            swipeLayout.setSwipeEnabled(false);
            ImageView icon = (ImageView)convertView.findViewById(R.id.record_icon);
            TextView name = (TextView)convertView.findViewById(R.id.record_name);
            TextView info = (TextView)convertView.findViewById(R.id.info);
            ImageView controlButton = (ImageView)convertView.findViewById(R.id.controlButton);
            TextView stateText = (TextView)convertView.findViewById(R.id.state_text);
            ImageView notAvailableFlag = ((ImageView)convertView.findViewById(R.id.not_available_flag));
            LinearLayout linearLayout = (LinearLayout)convertView.findViewById(R.id.content_line);
            //创建尺寸刷新策略对象
            LayoutSizeStrategy refreshStrategy = new LayoutSizeStrategy(0, 60, 64, 68);
            //驱动尺寸刷新操作
            refreshStrategy.refreshSelf(linearLayout);
            // Icon 40 and text sizes 16 and 13 go through the size strategies, like the layout
            // above, so the row follows the app's size settings.
            ImageSizeStrategy image = new ImageSizeStrategy(40);
            image.refreshSelf(icon);
            TextSizeStrategy nameTextSizeRefresh = new TextSizeStrategy(16);
            nameTextSizeRefresh.refreshSelf(name);
            TextSizeStrategy infoTextSizeRefresh = new TextSizeStrategy(13);
            infoTextSizeRefresh.refreshSelf(info);

            notAvailableFlag.setBackgroundResource(R.drawable.m07_file_avaiable);
            icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mimeType));
            name.setText(kkFile.name);
            info.setText(FileUtil.convertFileSize(kkFile.size)+" "+sdf.format(kkFile.createTime));

            // Defaults for each bind: the flag and state text are hidden, and the control button
            // shows only in browsing mode.
            notAvailableFlag.setVisibility(View.GONE);
            stateText.setVisibility(View.GONE);
            controlButton.setVisibility(visitType== DownloadRecordManager.VISIT_TYPE.FILE_BROWSER ? View.VISIBLE : View.GONE);
            controlButton.setBackgroundResource(R.drawable.m07_download_success);

            // A file on disk shows the flag, and an image file gets its thumbnail in place of the
            // type icon.
            if(FileUtil.exist(kkFile.path)){
                notAvailableFlag.setVisibility(View.VISIBLE);
                if(kkFile.mimeType==KKFile.MIME_TYPE.IMAGE){
                    Bitmap bitmap = AsyncImageLoader.getImageThumbnail(kkFile.path,context);
                    icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }

            controlButton.setOnClickListener(null);
            controlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the global config "kk_config_im_file_operation" at "0" (also its
                    // default), the menu depends on whether the file is on disk; any other value
                    // always shows the send-only menu.
                    String fileAction = ConfigManager.getInstance().getGlobalConfig(
                            "kk_config_im_file_operation", "0");
                    if(fileAction.equals("0")){
                        if (FileUtil.exist(kkFile.path)) {
                            // 如果文件在磁盘存在需弹出发送到同事的操作
                            showSingleSheet(kkFile);
                        } else {
                            // 如果文件在磁盘不存在，需弹出下载并发送到同事
                            showActionSheet(kkFile);
                        }
                    }else{
                        showSingleSheet(kkFile);
                    }
                }
            });

            return convertView;
        }
    }

}
