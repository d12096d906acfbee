/*
 * Shows the media of one album bucket, or a list of image paths passed in, as a selectable grid
 * and hands the chosen paths back to whoever opened it. initData reads the launch extras into
 * fields and fills mediaList, then initView wires the grid, bottom bar and title buttons and calls
 * initPhotoAdapter, whose select callback keeps the counters in step. The current selection lives
 * in the SendImageCache singleton under the key "1000", and the send, delete, edit and resume code
 * all read it back from there. Results leave through setResult when launched from the custom
 * camera, or through the multi-pic broadcasts, optionally after a system crop whose output arrives
 * in onActivityResult.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.ListUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.util.AlbumBucket;
import com.lorretec.eweixin.portalUI.chat.util.AlbumHelper;
import com.lorretec.eweixin.portalUI.chat.util.MediaItem;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;
import com.se.kkplus.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 相册一览界面
 */
public class ShowAlbumDetailActivity extends TitleManageActivity {
    public static final String TAG = "ShowAlbumDetailActivity";
    Context context;
    GridView mPhotoWall;

    /**
     * Limits kept as the strings read from the launch intent; they are only passed on to the video
     * preview when the screen was opened from the plug-in picker.
     */
    private String videoMaxDuration;
    private String videoMaxSize;
    ArrayList<String> smallIconList;
    /**
     * Collects single-select results; addAll appends, so each callback adds to whatever is already
     * held.
     */
    private ArrayList<String> resultList = new ArrayList<String>();
    private ArrayList<String> result_positionList = new ArrayList<>();
    private PhotoWallAdapter adapter;
    private LocalBroadcastManager mLocalBroadcastManager;
    private CloseReceiver receiver;
    private TextView sendCount;
    private TextView sendText;
    private TextView deleteText;
    private TextView deleteCount;
    /**
     * While true, onDestroy broadcasts a cancel; it is cleared when launched from the plug-in
     * picker or when the close receiver fires.
     */
    private boolean cancelFlag = true;
    /**
     * Last known selection size, written by checkCount and the delete handler; it gates whether
     * the original-size label is shown.
     */
    private int count = 0;
    private TextView backAlbumText;
    private String albumName = "";
    private int maxCount = 0;
    private TextView exitAlbumText;
    private boolean singleSelectFlag = false;
    private boolean isShowDeleteMenu = false;
    private boolean isFormCustomCamera = false;
    private String requestCode = "";
    /**
     * Result code for the image editor; EDIT_REQUEST_CODE is handled the same way in
     * onActivityResult, and CROP_REQUEST_CODE marks the system crop.
     */
    private final int REQUEST_CODE = 999;
    private final int EDIT_REQUEST_CODE = 666;
    private final int CROP_REQUEST_CODE = 777;
    private TextView mTv_edit;
    private boolean isFormPlugSelectPic = false;
    private ImageView mIv_source_pic;
    private TextView mTv_picSize;
    private final static int MSG_DELETE_PICS = 1000;
    /**
     * Alpha applied to the send and delete labels while nothing is selected.
     */
    public final static float ALPHA_MASK = 0.4f;
    private Handler handler;
    /**
     * Paths deleted on this screen; the cancel exits return them as "delete_path" when launched
     * from the custom camera.
     */
    private ArrayList<String> deletePicList = new ArrayList<>();   //自定义照相需要使用
    /**
     * Fixed crop output in the external storage root; every crop writes to this same file, and
     * onActivityResult returns it as the only path.
     */
    private String tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp.png"; 
    /**
     * Backing list for the grid; onItemClick uses the grid position as an index into it, so it has
     * to match what the adapter shows, and the adapter is rebuilt from it after deletions.
     */
    private List<MediaItem> mediaList;
    /**
     * Null when images came in as "icon_list" paths; it also decides what the preview receives and
     * what the back button does.
     */
    private String bucketId;
    private boolean showSrc = false;
    private boolean showEdit = false;
    private boolean showVideo = false;
    private boolean isNeedCrop = false;

    /**
     * Registers the close receiver first, then initData must run before initView because initView
     * reads mediaList and the flags; the handler is created last, which works because the delete
     * button only posts to it on a later click.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.album_detail_layout);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new CloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("close_album_detail");
        mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
        context = this;
        initData();
        initView();

        // Deletion is posted as a message and runs on the thread that created this Handler,
        // outside the click callback.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                List<String> list = null;
                switch (msg.what) {
                    case MSG_DELETE_PICS:
                        // Reads the selected paths; a null or empty list ends handling without
                        // touching any file.
                        list = SendImageCache.getInstance().getSendPicCache("1000");
                        if(list == null){
                            return;
                        }
                        count = list.size();

                        if(count == 0){
                            return;
                        }
                        //需要删除本地选中的图片
                        if (list != null && list.size() > 0) {
                            // For each selected path the file is deleted and the matching
                            // MediaItem is dropped; if no item matches, sourItem stays null and
                            // remove(null) removes nothing as long as the list holds no null
                            // entries.
                            for (String filePath : list) {
                                FileUtil.deleteFile(filePath);
                                FileUtil.deleteDir(filePath);
                                MediaItem sourItem = null;
                                for (MediaItem item : mediaList) {
                                    if (filePath.equals(item.mediaPath)) {
                                        sourItem = item;
                                        break;
                                    }
                                }
                                mediaList.remove(sourItem);
                                deletePicList.add(filePath);
                            }
                            // Clears the whole shared selection, then rebuilds the adapter from
                            // the shrunk list and resets the counters and edit button to zero.
                            SendImageCache.getInstance().clearAllSendImageRelevantCache();
                            initPhotoAdapter();
                            checkCount(0);
                            refreEditTextColor(0);
                        }
                        break;
                }
            }
        };
    }


    /**
     * Stops the adapter's work and drops its cache, unregisters the receiver, and, unless
     * cancelFlag was cleared, sends the cancel broadcast and a global broadcast with null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.cancelAllTasks();
        adapter.clearCache();
        if(receiver != null){
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        if(cancelFlag){
            EWeixinBroadcastSender.getInstance().sendCancelMultiPicBC();
            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
        }
    }


    //初始化参数
    void initData() {
        // With a bucketId the bucket is loaded through AlbumHelper; if it is null the method
        // returns early, leaving mediaList empty and every later field at its default, for example
        // maxCount 0 and all flags false.
        Intent intentData = getIntent();
        bucketId = intentData.getStringExtra("bucketId");
        mediaList = new ArrayList<>();
        if (bucketId != null) {
            mediaList.clear();
            AlbumHelper helper = AlbumHelper.getHelper();
            AlbumBucket bucket = helper.loadBucketSrc(bucketId);
            if (bucket == null) {
                return;
            }
            mediaList.addAll(bucket.albumList);
        } else {
            for (String p : intentData.getStringArrayListExtra("icon_list")) {
                MediaItem item = new MediaItem();
                item.mediaPath = p;
                item.mediaType = "image/*";
                mediaList.add(item);
            }
        }

        albumName = intentData.getStringExtra("album_name");
        // Up to 9 items may be selected when the caller gives no "max_count".
        maxCount = intentData.getIntExtra("max_count", 9);
        singleSelectFlag = intentData.getBooleanExtra("single_select", false);
        isShowDeleteMenu = intentData.getBooleanExtra("showDelete", false);
        isFormCustomCamera = intentData.getBooleanExtra("formCustomCamera", false);
        isFormPlugSelectPic = intentData.getBooleanExtra("formPlugSelectPic", false);
        // Opening from the plug-in picker turns off the cancel broadcast in onDestroy.
        if(isFormPlugSelectPic){
            cancelFlag = false;
        }
        requestCode = intentData.getStringExtra("request_code");
        showSrc = intentData.getBooleanExtra("showSRC", false);
        showEdit = intentData.getBooleanExtra("showEdit", false);
        showVideo = intentData.getBooleanExtra("showVideo", false);
        isNeedCrop = intentData.getBooleanExtra("crop",false);

        videoMaxDuration = getIntent().getStringExtra("videoMaxDuration");
        videoMaxSize = getIntent().getStringExtra("videoMaxSize");
    }

    // 检查显示数量信息 　checkCount  refreshCount
    void checkCount(int cost){
        // Stores the count and sets the bottom labels; for example cost 3 gives full alpha and "3"
        // on both labels, while cost 0 dims them to ALPHA_MASK and shows "0".
        count = cost;
        //更新颜色属性
        if(count > 0){
            sendText.setAlpha(1.0f);
            sendCount.setAlpha(1.0f);
            deleteText.setAlpha(1.0f);
            deleteCount.setAlpha(1.0f);
        }else{
            sendText.setAlpha(ALPHA_MASK);
            sendCount.setAlpha(ALPHA_MASK);
            deleteText.setAlpha(ALPHA_MASK);
            deleteCount.setAlpha(ALPHA_MASK);
        }
        sendCount.setText("" + cost);
        deleteCount.setText("" + cost);
    }

    //　刷新适配器　
    void initPhotoAdapter(){
        // Builds a new adapter on every call and replaces the field, so onDestroy's cleanup
        // reaches only the most recent one.
        adapter = new PhotoWallAdapter(ShowAlbumDetailActivity.this,
                mediaList, mPhotoWall,singleSelectFlag,maxCount);
        mPhotoWall.setAdapter(adapter);
        adapter.setOnSelectListener(new OnSelectListner() {
            @Override
            public void refreCount(int count) {
                // Keeps counters, edit button and the original-size label in step with the
                // adapter; the size label shows only when items are selected and the original flag
                // is set.
                checkCount(count);
                refreEditTextColor(count);
                if(count >0){
                    if(SendImageCache.getInstance().getIsSendSourcePic()){
                        setSelectPicSize();
                    }else{
                        mTv_picSize.setVisibility(View.GONE);
                    }
                }else{
                    mTv_picSize.setVisibility(View.GONE);
                }
            }
            @Override
            public void getSingleSelect(List<String> selectPic) {
                // Single-select path: broadcasts "close_album", sends the paths with requestCode
                // or "" when it is null, and finishes.
                resultList.addAll(selectPic);
                Intent intent = new Intent("close_album");
                mLocalBroadcastManager.sendBroadcast(intent);
                EWeixinBroadcastSender.getInstance().sendMultiPicBC(resultList, requestCode == null ? "" : requestCode);
                EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(resultList);
                finish();
            }
        });
    }
    void initView(){
        mPhotoWall = (GridView) findViewById(R.id.photo_wall);
        mPhotoWall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // Position indexes mediaList directly, so the list and the adapter's data must
                // stay in the same order.
                MediaItem item = mediaList.get(position);
                String path = item.mediaPath;
                if ("video/*".equals(item.mediaType)) {
                    Log.debug(TAG, " onItemClick  TYPE_VIDEO ");
                    // A video cannot be opened while any image is selected, and a video whose file
                    // no longer exists is ignored.
                    List<String> selPic = SendImageCache.getInstance().getSendPicCache("1000");
                    if(!ListUtil.isEmpty(selPic)){
                        Log.debug(TAG, "已经选择照片，不能选择视频");
                        return;
                    }
                    File f = new File(path);
                    if (!f.exists()) {
                        return;
                    }
                    Intent intent = new Intent(context,ShowAlbumVideoActivity.class);
                    intent.putExtra("videoPath", path);
                    intent.putExtra("videoDuration", item.duration);
                    intent.putExtra("request_code", requestCode);
                    // Size and duration limits are only forwarded when launched from the plug-in
                    // picker.
                    if(isFormPlugSelectPic){
                        intent.putExtra("videoMaxDuration", videoMaxDuration);
                        intent.putExtra("videoMaxSize", videoMaxSize);
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, PreviewBigPicScanActivity.class);
                    // Counts only items of the clicked item's type up to the clicked one; for
                    // example [image A, video V, image B] with B clicked counts A as 0 and B as 1,
                    // so index is 1.
                    int index = -1;
                    for (int i = 0; i < mediaList.size(); i++) {
                        MediaItem m = mediaList.get(i);
                        if (item.mediaType.equals(m.mediaType)) {
                            index++;
                            if (path.equals(m.mediaPath)) {
                                break;
                            }
                        }
                    }
                    // A bucket is passed by id so the preview can load it; otherwise the full path
                    // list is passed.
                    if (bucketId != null) {
                        intent.putExtra("bucketId", bucketId);
                    } else {
                        ArrayList<String> images = new ArrayList<String>();
                        for (MediaItem m : mediaList) {
                            images.add(m.mediaPath);
                        }
                        intent.putStringArrayListExtra("picPaths", images);
                    }
                    intent.putExtra("index", index);
                    intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                    intent.putExtra("singleSelectFlag",singleSelectFlag);
                    intent.putExtra("request_code",requestCode);
                    intent.putExtra("max_count",maxCount);
                    intent.putExtra("formPlugSelectPic",isFormPlugSelectPic);
                    intent.putExtra("showSRC",showSrc);
                    intent.putExtra("showEdit",showEdit);
                    intent.putExtra("crop",isNeedCrop);
                    if(isFormCustomCamera){
                        intent.putExtra("from_custom_camera",true);
                    }
                    context.startActivity(intent);
                }
            }
        });
        initPhotoAdapter();

        sendCount = (TextView) findViewById(R.id.sendCount);
        sendText = (TextView) findViewById(R.id.sendText);
        sendCount.setAlpha(ALPHA_MASK);
        sendText.setAlpha(ALPHA_MASK);
        deleteText = (TextView) findViewById(R.id.deleteText);
        deleteCount = (TextView) findViewById(R.id.deleteCount);
        deleteText.setAlpha(ALPHA_MASK);
        deleteCount.setAlpha(ALPHA_MASK);
        if(isFormPlugSelectPic){
            sendText.setText(getResources().getString(R.string.m02_show_album_detail_selected));
        }

        if(isShowDeleteMenu){
            deleteText.setVisibility(View.VISIBLE);
            deleteCount.setVisibility(View.VISIBLE);
        }else {
            deleteText.setVisibility(View.GONE);
            deleteCount.setVisibility(View.GONE);
        }

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends nothing when the shared selection is null or empty.
                List<String> list = SendImageCache.getInstance().getSendPicCache("1000");
                if(list == null){
                    return;
                }
                count = list.size();
                // 为空的情况下不要响应点击事件
                if(count == 0){
                    return;
                }

                // Asks other album screens to close through the local broadcast manager before the
                // result list is built.
                Intent intent = new Intent("close_album");
                mLocalBroadcastManager.sendBroadcast(intent);
                List<String> selectPicPath = SendImageCache.getInstance().getSendPicCache("1000");
                ArrayList<String> retList = new ArrayList<>();
                if(null!=selectPicPath && selectPicPath.size()>0){
                    // Each edited image has its temp file copied next to the original as
                    // "<millis>edit_image.png" and the temp deleted, then a media scan is
                    // requested; unedited images keep their original path; if the copy throws
                    // IOException the path is left out but the scan is still sent.
                    for(String orginPath : (ArrayList<String>)selectPicPath){
                        String editPath = SendImageCache.getInstance().getEditImageTempPath(orginPath);
                        if(!TextUtils.isEmpty(editPath)){
                            String fileName = new File(orginPath).getParent() +"/"+ System.currentTimeMillis() +"edit_image.png";
                            Log.debug("Plugin","edit >> "+fileName);
                            try {
                                FileUtil.copyFile(editPath,fileName);
                                retList.add(fileName);
                                FileUtil.deleteDir(editPath);
                            }  catch (IOException e) {
                            }
                            //通知系统多媒体更新空间
                            Uri uri = Uri.fromFile(new File(fileName));
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                            sendBroadcast(scannerIntent);
                        }else{
                            retList.add(orginPath);
                        }
                    }
                }

                // Crop uses only the first path, asks for a 1:1 PNG written to tempFile, and keeps
                // this screen open until onActivityResult.
                if(isNeedCrop){//图片需要裁切
                    Uri imageUri = Uri.fromFile(new File(retList.get(0)));
                    Uri outputUri = Uri.fromFile(new File(tempFile));
                    Intent intent1 = new Intent("com.android.camera.action.CROP");
                    intent1.setDataAndType(FileUtil.getImageContentUri(context, new File(retList.get(0))), "image/*");
                    intent1.putExtra("crop", "true");
                    intent1.putExtra("aspectX", 1);
                    intent1.putExtra("aspectY", 1);
                    intent1.putExtra("scale", true);
                    intent1.putExtra("return-data", false);
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    intent1.putExtra("outputFormat", "PNG");
                    startActivityForResult(intent1, CROP_REQUEST_CODE);
                }else{
                    //自定义相机进入，需要绑定数据
                    if(isFormCustomCamera){
                        // The custom camera caller gets the paths as "select_paths" in the result;
                        // both the custom camera and the plug-in picker paths clear the shared
                        // selection, and the multi-pic broadcasts are sent in every non-crop case.
                        Intent intent1 = new Intent();
                        intent1.putStringArrayListExtra("select_paths", retList);
                        setResult(RESULT_OK, intent1);
                        SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    }
                    if(isFormPlugSelectPic){
                        SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    }
                    //通知发送多图
                    EWeixinBroadcastSender.getInstance().sendMultiPicBC(retList,requestCode);
                    EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(retList);
                    checkCount(0);
                    finish();
                }
            }
        });

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs through the handler's MSG_DELETE_PICS case.
                handler.sendEmptyMessage(MSG_DELETE_PICS);
            }
        });
        // Back: the custom camera gets RESULT_CANCELED with the deleted paths; a screen built from
        // passed paths reopens ShowAlbumActivity with showSRC and showEdit forced true; any other
        // case simply finishes.
        backAlbumText = (TextView) findViewById(R.id.back);
        backAlbumText.setText(albumName);
        backAlbumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFormCustomCamera){
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("delete_path", deletePicList);
                    setResult(RESULT_CANCELED, intent);
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                }else if (bucketId == null) {//本地图片
                    //通知插件界面重新刷新选择界面
                    Intent backIntent = new Intent(ShowAlbumDetailActivity.this, ShowAlbumActivity.class);
                    backIntent.putExtra("showSRC", true);
                    backIntent.putExtra("showEdit", true);
                    backIntent.putExtra("showVideo", showVideo);
                    backIntent.putExtra("request_code", requestCode);
                    startActivity(backIntent);
                }
                finish();
            }
        });

        // 退出功能
        exitAlbumText = (TextView) findViewById(R.id.plus_icon);
        // Exit: unlike the send path, "close_album" goes through Context.sendBroadcast rather than
        // the local broadcast manager, then the same cleanup as back runs.
        setPlusIconText(getResources().getString(R.string.m03_search_cancel));
        exitAlbumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("close_album");
                context.sendBroadcast(intent);
                //退出时一定需要清除相关数据
                if(isFormCustomCamera){
                    Intent intent1 = new Intent();
                    intent1.putStringArrayListExtra("delete_path", deletePicList);
                    setResult(RESULT_CANCELED, intent1);
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                }
                if(isFormPlugSelectPic){
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                }
                finish();
            }
        });
        // 单选不显示底边
        LinearLayout mLl_bottomLine = (LinearLayout)findViewById(R.id.bottom_line);
        // Single-select hides the bottom bar, but showSrc or showEdit below can make it visible
        // again.
        mLl_bottomLine.setVisibility(singleSelectFlag?View.GONE:View.VISIBLE);
        //编辑功能
        mTv_edit = (TextView)findViewById(R.id.edit);
        // count is still 0 here, so the edit button starts in its disabled look.
        refreEditTextColor(count);

        //原图
        mIv_source_pic = (ImageView)findViewById(R.id.source_pic);
        // Toggles the original-picture flag kept in the shared cache; preview screens share it,
        // which is why onResume reads it back.
        mIv_source_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SendImageCache.getInstance().getIsSendSourcePic()){
                    SendImageCache.getInstance().setIsSendSourcePic(false);
                    mIv_source_pic.setImageResource(R.drawable.not_select);
                    mTv_picSize.setVisibility(View.GONE);
                }else{
                    SendImageCache.getInstance().setIsSendSourcePic(true);
                    mIv_source_pic.setImageResource(R.drawable.yes_selected);
                    if(count > 0){
                        setSelectPicSize();
                    }
                }
            }
        });
        //显示图片大小文件
        TextView sourceText = (TextView) findViewById(R.id.source_text);
        // The size label starts hidden and is only shown by setSelectPicSize.
        mTv_picSize = (TextView)findViewById(R.id.source_size_text);
        mTv_picSize.setVisibility(View.GONE);
        //底边文件隐藏
        mIv_source_pic.setVisibility(View.INVISIBLE);
        // The original-picture and edit controls start INVISIBLE, keeping their space, and are
        // shown only when the matching launch flag is set.
        mTv_edit.setVisibility(View.INVISIBLE);
        sourceText.setVisibility(View.INVISIBLE);
        if(showSrc){
            mLl_bottomLine.setVisibility(View.VISIBLE);
            mIv_source_pic.setVisibility(View.VISIBLE);
            sourceText.setVisibility(View.VISIBLE);
        }
        if(showEdit){
            mLl_bottomLine.setVisibility(View.VISIBLE);
            mTv_edit.setVisibility(View.VISIBLE);
        }


    }

    private void setSelectPicSize() {
        //需要串加显示图片大小
        mTv_picSize.setVisibility(View.VISIBLE);
        // The total size text comes from the shared cache and is shown in parentheses.
        String size = SendImageCache.getInstance().getAllImageSize();
        mTv_picSize.setText("("+size+")");
    }

    /**
     * Editing is enabled only when exactly one item is selected; the click opens the editor on the
     * first cached path, passing the earlier edit's temp file as source when one exists, the
     * original as "first_sourPath", and a new timestamped target.
     */
    private void refreEditTextColor(int count) {
        //编辑状态
        if(count == 1){
            mTv_edit.setClickable(true);
            mTv_edit.setTextColor(Color.parseColor("#333333"));
            mTv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShowAlbumDetailActivity.this,EditImageActivity.class);
                    List<String> list = SendImageCache.getInstance().getSendPicCache("1000");
                    String sourPath = list.get(0);
                    Bitmap cache = SendImageCache.getInstance().getEditImageCache(sourPath);
                    intent.putExtra("first_sourPath",sourPath);
                    String targetPath = generateTempPath(sourPath);
                    if(cache!=null){
                        String tempSourePath = SendImageCache.getInstance().getEditImageTempPath(sourPath);
                        if(tempSourePath != null){
                            intent.putExtra("sourPath",tempSourePath);
                        }else{
                            intent.putExtra("sourPath",sourPath);
                        }
                        intent.putExtra("targetPath",targetPath+System.currentTimeMillis()+".png");
                    }else{
                        intent.putExtra("sourPath",sourPath);
                        intent.putExtra("targetPath",targetPath+System.currentTimeMillis()+".png");
                    }
                    startActivityForResult(intent,REQUEST_CODE);
                }
            });
        }else{
            mTv_edit.setClickable(false);
            mTv_edit.setTextColor(Color.parseColor("#50a9a9a9"));
        }
    } 

    /**
     * Builds a path in the grandparent folder of the image; for
     * /storage/emulated/0/DCIM/Camera/a.jpg it returns /storage/emulated/0/DCIM/edit_temp, and the
     * caller appends the time and ".png".
     */
    private String generateTempPath(String sourPath) {
        String sourceParentP =  new File(sourPath).getParent();
        String grandSourceParentP = new File(sourceParentP).getParent();
        return grandSourceParentP+"/edit_temp";
    }

    /**
     * Brings the original-picture icon and size label in line with the flag in the shared cache.
     */
    public void refreIsSendSourcePicState(){
        //检查原图状态
        if(SendImageCache.getInstance().getIsSendSourcePic()){
            mIv_source_pic.setImageResource(R.drawable.yes_selected);
            if(count > 0){
                setSelectPicSize();
            }
        }else{
            mIv_source_pic.setImageResource(R.drawable.not_select);
            mTv_picSize.setVisibility(View.GONE);
        }
    }
    /**
     * Screens opened from here can change the shared selection, so the grid is redrawn and counts,
     * edit state and original flag are read back; a null cache list leaves the counters unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(adapter != null){
            Log.debug("DSW", "onResume :adapter");
            adapter.notifyDataSetChanged();
        }

        List<String> list = SendImageCache.getInstance().getSendPicCache("1000");
        if(list != null){
            int resetCount = list.size();
            checkCount(resetCount);
            refreEditTextColor(resetCount);
        }
        //检查原图状态
        refreIsSendSourcePicState();
    }

    /**
     * Editor results only redraw the grid; a crop result always finishes, returning tempFile as
     * the single path on RESULT_OK and sending the cancel broadcasts otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }else if(requestCode == EDIT_REQUEST_CODE && resultCode == RESULT_OK){
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }else if(requestCode == CROP_REQUEST_CODE){
            if (resultCode == RESULT_OK){
                ArrayList<String> retList = new ArrayList<>();
                retList.add(tempFile);
                if(isFormCustomCamera){
                    Intent intent1 = new Intent();
                    intent1.putStringArrayListExtra("select_paths", retList);
                    setResult(RESULT_OK, intent1);
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                }else{
                    //通知发送多图
                    EWeixinBroadcastSender.getInstance().sendMultiPicBC(retList,this.requestCode);
                    EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(retList);
                }

            }else{
                EWeixinBroadcastSender.getInstance().sendCancelMultiPicBC();
                EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
            }
            finish();

        }
    }

    /**
     * The back key repeats the exit button's cleanup but sends no "close_album" broadcast before
     * finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(isFormCustomCamera){
                Intent intent = new Intent();
                intent.putStringArrayListExtra("delete_path", deletePicList);
                setResult(RESULT_CANCELED, intent);
                SendImageCache.getInstance().clearAllSendImageRelevantCache();
            }
            if(isFormPlugSelectPic){
                SendImageCache.getInstance().clearAllSendImageRelevantCache();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    class CloseReceiver extends BroadcastReceiver {
        /**
         * "close_album_detail" clears cancelFlag first, so onDestroy sends no cancel broadcast for
         * this close.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("close_album_detail")) {
                cancelFlag = false;
                finish();
            }
        }
    }

    /**
     * Callback from the adapter: refreCount receives the new selection size, and getSingleSelect
     * receives the chosen paths in single-select mode.
     */
    public interface OnSelectListner{
        void refreCount(int count);
        void getSingleSelect(List<String> selectPic);
    }

}
