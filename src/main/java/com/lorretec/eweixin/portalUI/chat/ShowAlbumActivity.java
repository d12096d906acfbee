/*
 * Lists the phone's photo albums (buckets from AlbumHelper) with each album's name, item count and
 * a cover thumbnail, and opens ShowAlbumDetailActivity for the tapped album, passing on the
 * selection options read from the launching intent. A local "close_album" broadcast finishes the
 * screen quietly. Every other exit sends cancel broadcasts from onDestroy, with cancelFlag
 * choosing between the two. A hidden camera button can start an image capture, and its result is
 * broadcast as a one-item path list. Thumbnails are decoded once per cover path and held in a 4 MB
 * LruCache that recycles bitmaps as they leave it.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.MediaUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.util.AlbumBucket;
import com.lorretec.eweixin.portalUI.chat.util.AlbumHelper;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 该activity用于负责展示手机相册
 */

public class ShowAlbumActivity extends TitleManageActivity {

    private ArrayList<String> allPicPaths = new ArrayList<String>();
    /**
     * Defaults to 9 when the intent has no "max_count". It is only passed on to the detail screen.
     */
    private int   maxCount      = 0;
    private List<AlbumBucket> bucketList;
    private AlbumAdapter adapter;
    private ListView listView;
    private TextView closeTextView;
    private TextView toCamera;
    private Context context;
    private LocalBroadcastManager mLocalBroadcastManager;
    private CloseReceiver receiver;
    /**
     * Stays true unless CloseReceiver gets "close_album". onDestroy reads it to decide whether to
     * send the cancel broadcasts.
     */
    private boolean cancelFlag = true;
    /**
     * Set when the camera is launched and read back in onActivityResult. The result handler uses
     * this field instead of the returned intent.
     */
    private String currentCameraPath = "";
    private boolean singleSelectFlag = false;
    private String requestCode = "";
    private boolean isFormPlug;
    private boolean isFormPlugSelectPic = false;
    private boolean showSrc = false;
    private boolean showEdit = false;
    private boolean isNeedCrop = false;
    private boolean showVideo = false;//是否显示视频，true表示显示视频。。。
    private String videoMaxDuration;//视频最大允许的时长
    private String videoMaxSize;//视频最大允许的文件大小


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Every extra is read once here and absent ones take their defaults. request_code may stay
        // null, which the click handler turns into "".
        this.maxCount = getIntent().getIntExtra("max_count", 9);
        this.singleSelectFlag = getIntent().getBooleanExtra("single_select", false);
        this.requestCode = getIntent().getStringExtra("request_code");
        isFormPlug = getIntent().getBooleanExtra("formPlug" , false);
        isFormPlugSelectPic = getIntent().getBooleanExtra("formPlugSelectPic" , false);
        showSrc = getIntent().getBooleanExtra("showSRC" , false);
        showEdit = getIntent().getBooleanExtra("showEdit" , false);
        isNeedCrop = getIntent().getBooleanExtra("crop" , false);
        showVideo = getIntent().getBooleanExtra("showVideo" , false);
        videoMaxDuration = getIntent().getStringExtra("videoMaxDuration");
        videoMaxSize = getIntent().getStringExtra("videoMaxSize");


        setContentView(R.layout.album_layout);
        context = this;

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this); // 实例化
        receiver = new CloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("close_album");
        // The registration is undone in onDestroy.
        mLocalBroadcastManager.registerReceiver(receiver, intentFilter);


        SendImageCache.getInstance().clearAllSendImageRelevantCache();

        // initData must run before initView, because the adapter's getCount and getView read
        // bucketList.
        initData();
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }

        // After "close_album" this is false, so nothing is sent. The cancel button, back key and
        // camera result all reach here with it true.
        if (cancelFlag) {
            EWeixinBroadcastSender.getInstance().sendCancelMultiPicBC();
            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
        }

        AlbumHelper.getHelper().release();
        // evictAll runs entryRemoved for each entry, so every cached thumbnail is recycled here.
        adapter.clearCache();
    }

    /**
     * 加载数据
     */
    private void initData() {
        AlbumHelper albumHelper = AlbumHelper.getHelper();
        albumHelper.init(this);
        // showVideo is passed on, so buckets with videos are listed only when the caller asked for
        // them.
        bucketList = albumHelper.getAlbumBucketList(false,showVideo);
        if (isFormPlug)
            SendImageCache.getInstance().clearAllSendImageRelevantCache();

    }

    /**
     * 初始化View
     */
    private void initView() {
        listView = findViewById(R.id.album_list);
        adapter = new AlbumAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AlbumBucket bucket = (AlbumBucket)adapter.getItem(position);
                Intent intent = new Intent(context,ShowAlbumDetailActivity.class);
                intent.putExtra("bucketId", bucket.bucketId);
                // An album with no name is sent as the localized "unknown album" string.
                intent.putExtra("album_name", bucket.bucketName==null ? getResources().getString(R.string.m02_str_chat_unknow_album) : bucket.bucketName);
                intent.putExtra("max_count", maxCount);
                intent.putExtra("single_select", singleSelectFlag);
                intent.putExtra("formPlug", isFormPlug);
                intent.putExtra("formPlugSelectPic", isFormPlugSelectPic);
                intent.putExtra("showSRC", showSrc);
                intent.putExtra("showEdit", showEdit);
                intent.putExtra("crop", isNeedCrop);
                intent.putExtra("request_code", requestCode==null ? "" : requestCode);
                // The video limits go along only when both flags are set. Otherwise the detail
                // screen gets no such extras.
                if (isFormPlugSelectPic && showVideo){
                    intent.putExtra("videoMaxDuration", videoMaxDuration);
                    intent.putExtra("videoMaxSize", videoMaxSize);
                }
                startActivity(intent);
            }
        });

        closeTextView = findViewById(R.id.plus_icon);
        // The title's plus icon acts as a cancel button: it clears the selection cache and
        // finishes.
        setPlusIconText(getResources().getString(R.string.m03_search_cancel));
        closeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SendImageCache.getInstance().clearAllSendImageRelevantCache();
                finish();
            }
        });
        getIntent().getBooleanExtra("showCamera" , false);

        toCamera = findViewById(R.id.back);

        toCamera.setWidth(-2);
        toCamera.setHeight(AndroidUtil.dip2px(context, 30));
        // The cast needs the button's parent to be a LinearLayout, or it throws
        // ClassCastException. The margin is 5 dp on every side.
        LinearLayout.LayoutParams mp = (LinearLayout.LayoutParams) toCamera.getLayoutParams();
        int padding = AndroidUtil.dip2px(context, 5);
        mp.setMargins(padding, padding, padding, padding);
        toCamera.setLayoutParams(mp);


        toCamera.setBackground(getResources().getDrawable(R.drawable.icon));
        toCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file name comes from the current time in the yyyyMMdd_hhmmss pattern plus
                // ".jpg", and the file is placed under DCIM on external storage.
                String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                //储存路径
                String photofolder = Environment.getExternalStorageDirectory() + "/DCIM/";
                String accesorypath =photofolder + name;

                Uri uri = null;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(accesorypath));
                } else {
                    uri = Uri.fromFile(new File(accesorypath));
                }

                currentCameraPath = accesorypath;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//将拍取的照片保存到指定URI
                startActivityForResult(intent, 9999);
            }
        });

        // The button is fully set up but hidden. INVISIBLE still keeps its space in the title
        // layout.
        toCamera.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture sends a path list. A cancel or any other request code sends
        // null, and the activity finishes in every case.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {

            ArrayList<String> tmpList = new ArrayList<String>();
            tmpList.add(currentCameraPath);

            //发送广播
            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(tmpList);
        } else {
            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
        }

        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on each return to this screen, for example coming back from the album detail
        // screen, so a caller from a plugin always finds the selection empty.
        if (isFormPlug)
            SendImageCache.getInstance().clearAllSendImageRelevantCache();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back clears the selection cache before finishing, the same as the cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SendImageCache.getInstance().clearAllSendImageRelevantCache();
            this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only "close_album". Clearing cancelFlag before finish stops
            // onDestroy from sending the cancel broadcasts.
            if (intent.getAction().equals("close_album")) {
                cancelFlag = false;
                finish();

            }
        }
    }

    // -----------------------------------------------------------------------
    //                                   Adapter
    // -----------------------------------------------------------------------
    class AlbumAdapter extends BaseAdapter {

        /**
         * Keyed by each bucket's cover file path, so albums that share a cover share one bitmap.
         */
        private LruCache<String, Bitmap> mMemoryCache;



        public AlbumAdapter() {
            // 4MB的缓存的空间
            int maxCache = 1024 * 1024 * 4;
            // sizeOf returns byte counts, so the limit is 4194304 bytes. A 300x300 ARGB_8888
            // bitmap takes 360000 bytes, so about eleven such thumbnails fit.
            mMemoryCache = new LruCache<String, Bitmap>(maxCache) {

                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }

                @Override
                protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    super.entryRemoved(evicted, key, oldValue, newValue);
                    if (oldValue != null && !oldValue.isRecycled()) {
                        Log.e("BaseActivity", "回收内存  >> " + key);
                        oldValue.recycle();
                    }
                }
            };

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AlbumBucket bucket = bucketList.get(position);
            ViewHolder holder;
            // Row views are reused through a ViewHolder kept in the view's tag, so findViewById
            // runs only once per new row.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.album_item, null);
                holder = new ViewHolder();
                holder.albumName =  convertView.findViewById(R.id.album_name);
                holder.albumSize =  convertView.findViewById(R.id.album_size);
                holder.albumIcon =  convertView.findViewById(R.id.album_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.albumName.setText(bucket.bucketName);
            holder.albumSize.setText("(" + bucket.count + ")");
            String bucketPath = bucket.bucketHeadPic;

            // On a miss the cover is decoded scaled toward 300x300 and rotated by its stored
            // orientation. For a video it is replaced by a frame, it falls back to a placeholder,
            // and then it is cached.
            Bitmap  bitmap = getBitmapFromMemoryCache(bucketPath);
            if(bitmap == null){
                int oritation = ChatModule.getInstance().getPicOritation(bucketPath);
                bitmap = BitmapUtil.getScaledBitmap2(bucketPath, 300, 300);

                if(oritation != 0) {
                    bitmap = com.lorretec.eweixin.portal.BitmapUtil.fixBitmapRotate(bitmap, oritation);
                }
                String mime =  FileUtil.getMimeTypeByFilename(bucketPath);
                // For a video the decoded image is thrown away and one frame of the video is used
                // instead.
                if ("video/*".equals(mime)){
                    bitmap = MediaUtil.getVideoFrame(bucketPath,300f);
                }

                // The placeholder is stored under the cover path too, so a cover that failed once
                // is not decoded again while it stays cached.
                if(bitmap==null)
                {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.empty_photo);
                }


                addBitmapToMemoryCache(bucketPath,bitmap);
            }
            holder.albumIcon.setImageBitmap(bitmap);

            return convertView;
        }

        class ViewHolder {

            public TextView  albumName, albumSize;
            public ImageView albumIcon;
        }


        @Override
        public int getCount() {
            return bucketList.size();
        }

        void addBitmapToMemoryCache(String key, Bitmap bitmap) {

            // An existing entry is never replaced. Replacing it would run entryRemoved and recycle
            // a bitmap that might still be on screen.
            if (getBitmapFromMemoryCache(key) == null) {
                mMemoryCache.put(key, bitmap);
            }

        }

        Bitmap getBitmapFromMemoryCache(String key) {

            return mMemoryCache.get(key);
        }

        @Override
        public Object getItem(int position) {
            return bucketList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is the id, since buckets carry no stable numeric id here.
            return position;
        }

        public void clearCache() {
            // Any exception from eviction is ignored, so onDestroy always finishes its cleanup.
            try {
                mMemoryCache.evictAll();
            } catch (Exception e) {

            }
        }

    }

}
