/*
 * Shows a list of image paths full screen in a swipeable pager and lets the user tick images into
 * a selection, turn on sending originals, open an editor, save a copy, and send the selection. The
 * paths come from the intent or from an album bucket. initData must run before initUI, because the
 * adapter's page count and the first page's checkbox state come from fields it fills. The
 * selection list, the edited-image caches and the original-picture flag all live in the
 * SendImageCache singleton under the key "1000". refreCheckBox, refreCheckCount and
 * refreshSendSourcePicState redraw the UI from that shared state. Sending closes the album screens
 * through local broadcasts, hands the paths to EWeixinBroadcastSender and finishes.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.util.AlbumBucket;
import com.lorretec.eweixin.portalUI.chat.util.AlbumHelper;
import com.lorretec.eweixin.portalUI.chat.util.HackyViewPager;
import com.lorretec.eweixin.portalUI.chat.util.MediaItem;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.chat.util.PhotoViewAttacher;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;
import com.se.kkplus.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预览大图界面
 */
public class PreviewBigPicScanActivity extends EWeixinManagedActivity {
    /**
     * Alpha for the send button and the count label while the selection is empty; refreCheckCount
     * switches them back to 1 once at least one image is ticked.
     */
    public static final float ALPHA_MASK = 0.4f;
    public static final int HANDLE_EVENT_MASK = 800;
    /**
     * Message code handled by innerHandler; the message obj must be a Bundle carrying "index" and
     * "flag" (plus "userID" and "msgID" for the log).
     */
    public static final int HANDLE_EVENT_REFRESH = 801;

    private TextView mTv_sendCount;
    private TextView mTv_send_pic;
    private TextView mTv_picSize;
    private LocalBroadcastManager mLocalBroadcastManager;

    public static final String TAG = "PreviewBigPicScanActivity";
    private ImageView mIv_source_pic;

    ViewPager viewPager;
    /**
     * Page to open first, read from the "index" extra; it must be a valid position in picPaths,
     * because initData reads picPaths.get(index).
     */
    private int index = 0;//当前的位置
    private int type = 0;
    private String userId = "";//当前会话的对象的id
    private String msgID = "";
    /**
     * Page count returned by SamplePagerAdapter.getCount; fixed once in initData, so later changes
     * to picPaths are not seen by the pager.
     */
    private int size = 0;//图片数量
    /**
     * Path of the page opened first; initUI uses it to draw the checkbox before any page-change
     * callback has fired.
     */
    private String first_path;//首次点击大图的文件路径
    private ImageView check_pic;
    private boolean isSelectCurrPic;
    private RelativeLayout bottomLayout;
    private String requestCode = "";
    private boolean showSrc = false;//图片附加项：是否显示原图开关
    private boolean showEdit = false;//图片附加项：是否显示编辑开关
    /**
     * Bitmaps decoded by instantiateItem, keyed by page position, so destroyItem can recycle the
     * one belonging to a page that leaves the pager.
     */
    Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();
    /**
     * Request code that ties onActivityResult to the EditImageActivity launched by the edit
     * button.
     */
    private final int EDITIMAGE_REQUEST_CODE = 9999;
    ArrayList<String> selectPicPaths;
    ArrayList<String> select_indexs;
    private boolean isFormPlugSelectPic = false;
    private boolean isFormCustomCarmer = false;
    private boolean isNeedCrop = false;//是否需要裁剪
    private boolean isSingleSelectFlag = false;
    /**
     * Selection limit from the "max_count" extra (default 9); it is passed to switchPicCache and
     * compared with the returned count.
     */
    private int maxCount;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        // initData fills picPaths, size and first_path, which the adapter and listeners built in
        // initUI read, so this order must stay.
        initData();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Clears only the adapter's holder and page maps; the bitmaps in cacheMap are recycled
            // page by page in destroyItem, not here.
            adapter.release();
        }
    }

    /**
     * Read from the same "singleSelectFlag" extra as isSingleSelectFlag. This copy makes a tick
     * send immediately; the other hides the send button and count.
     */
    private boolean singleSelectFlag;

    /**
     * 构造当前页面所需要的数据
     */
    void initData() {
        Intent intent = this.getIntent();
        String mBucketId = intent.getStringExtra("bucketId");
        isSingleSelectFlag = intent.getBooleanExtra("singleSelectFlag", false);
        Log.error("ADC", "bucketId:" + mBucketId);
        // Without a bucket id the caller passes the paths directly; with one, the paths are
        // rebuilt from the album bucket's media items.
        if (mBucketId == null) {
            //从别的界面点击缩率图进入的()
            picPaths = intent.getStringArrayListExtra("picPaths");
        } else {
            //从相册详情点击小图进入的
            picPaths = new ArrayList<String>();
            picPaths.clear();
            // If the bucket cannot be loaded, the method returns here with picPaths empty. The
            // remaining extras are then never read, so those fields keep their defaults.
            AlbumBucket mAlbumBucket = AlbumHelper.getHelper().loadImageBucketSrc(mBucketId);
            if (mAlbumBucket == null) {
                return;
            }

            for (MediaItem item : mAlbumBucket.albumList) {
                picPaths.add(item.mediaPath);
            }

        }
        Log.error(TAG, "picPaths.size: " + picPaths.size());
        size = picPaths.size();
        // picPaths.get(index) below throws IndexOutOfBoundsException when index is outside
        // 0..size-1, including when the list is empty.
        index = intent.getIntExtra("index", 0);
        userId = intent.getStringExtra("userID");
        singleSelectFlag = intent.getBooleanExtra("singleSelectFlag", false);
        requestCode = intent.getStringExtra("request_code");
        maxCount = intent.getIntExtra("max_count", 9);
        isFormPlugSelectPic = intent.getBooleanExtra("formPlugSelectPic", false);
        isFormCustomCarmer = intent.getBooleanExtra("from_custom_camera", false);
        showSrc = intent.getBooleanExtra("showSRC", false);
        showEdit = intent.getBooleanExtra("showEdit", false);
        isNeedCrop = intent.getBooleanExtra("crop", false);
        // With index 0, setCurrentItem does not change the page, so onPageSelected never fires for
        // the first page; initUI therefore draws its checkbox from this path.
        first_path = picPaths.get(index);
    }

    /**
     * 构造UI
     */
    void initUI() {
        setContentView(R.layout.activity_preview_big_image_layout);

        TextView back = (TextView) findViewById(R.id.back);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        mTv_sendCount = (TextView) findViewById(R.id.sendCount);
        mTv_send_pic = (TextView) findViewById(R.id.send);
        // When opened from the picture-selection plugin, the send button shows the "selected"
        // wording instead.
        if (isFormPlugSelectPic) {
            //来自选择图片插件
            mTv_send_pic.setText(getResources().getString(R.string.m02_show_album_detail_selected));
        }
        // In single-select mode a tick sends at once, so the send button and count are hidden but
        // keep their space (INVISIBLE, not GONE).
        if (isSingleSelectFlag) {
            mTv_sendCount.setVisibility(View.INVISIBLE);
            mTv_send_pic.setVisibility(View.INVISIBLE);
        }
        check_pic = (ImageView) findViewById(R.id.check_pic);
        mIv_source_pic = (ImageView) findViewById(R.id.source_image);
        mTv_picSize = (TextView) findViewById(R.id.source_size_text);
        mTv_picSize.setVisibility(View.GONE);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets the zoom of the newly shown page; zoomToMin does nothing unless a holder
                // is registered for that position.
                adapter.zoomToMin(position);
                // The checkbox and count are shared by all pages, so they are redrawn for the path
                // of each page that becomes current.
                refreCheckBox(picPaths.get(position));
                refreCheckCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter's getCount returns size, which initData has already set.
        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);

        // Must follow setAdapter; with no adapter the pager has no pages to move to.
        viewPager.setCurrentItem(index);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewBigPicScanActivity.this.finish();
            }
        });

        TextView ttile = (TextView) findViewById(R.id.edit);
        TextView sourceText = (TextView) findViewById(R.id.source_text);
        //初始化是否显示【原图】
        ttile.setVisibility(View.GONE);
        mIv_source_pic.setVisibility(View.GONE);
        sourceText.setVisibility(View.GONE);
        if (showSrc)
        {
            mIv_source_pic.setVisibility(View.VISIBLE);
            sourceText.setVisibility(View.VISIBLE);
        }
        //初始化是否显示【编辑】
        if (showEdit) {
            ttile.setVisibility(View.VISIBLE);
        }
        // A picture from the custom camera, or one that needs cropping, is previewed only, so the
        // bottom bar and the checkbox are hidden.
        if (isFormCustomCarmer || isNeedCrop) {
            //当 isFormCustomCarmer 为true和isNeedCrop为true时
            // 该界面没有底部布局，checkbox也应该隐藏
            bottomLayout.setVisibility(View.GONE);
            check_pic.setVisibility(View.GONE);
        }

        //点击编辑进入图片编辑界面
        ttile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit button always acts on the page currently visible in the pager.
                int currentPageIndex = viewPager.getCurrentItem();
                String picPath = picPaths.get(currentPageIndex);
                //取出编辑过的图片缓存
                String editPicPath = SendImageCache.getInstance().getEditImageTempPath(picPath);
                Intent intent = new Intent(PreviewBigPicScanActivity.this, EditImageActivity.class);
                intent.putExtra("first_sourPath", picPath);
                // For "/sdcard/DCIM/Camera/a.jpg" this gives "/sdcard/DCIM/edit_temp". With the
                // current millis and ".png" appended, the target is a file named
                // "edit_temp<millis>.png" in "/sdcard/DCIM".
                String tempName = generateTempPath(picPath);
                if (editPicPath != null) {
                    intent.putExtra("sourPath", editPicPath);
                    intent.putExtra("targetPath", tempName + System.currentTimeMillis() + ".png");
                } else {
                    intent.putExtra("sourPath", picPath);
                    intent.putExtra("targetPath", tempName + System.currentTimeMillis() + ".png");
                }
                PreviewBigPicScanActivity.this.startActivityForResult(intent, EDITIMAGE_REQUEST_CODE);
            }
        });

        //计算当前选图数
        this.refreCheckCount();
        //点击图片预览界面的选择按钮
        mTv_send_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent and the screen stays open when the selection is missing or
                // empty.
                List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");
                if (sendPicCache == null) {
                    return;
                }
                if (sendPicCache.size() == 0) {
                    return;
                }

                //通知关闭相册界面
                Intent closeDetailIntent = new Intent("close_album_detail");
                Intent closeIntent = new Intent("close_album");
                PreviewBigPicScanActivity.this.mLocalBroadcastManager.sendBroadcast(closeIntent);
                PreviewBigPicScanActivity.this.mLocalBroadcastManager.sendBroadcast(closeDetailIntent);
                List<String> sendPicCache1 = SendImageCache.getInstance().getSendPicCache("1000");
                if (sendPicCache1 != null && sendPicCache1.size() > 0) {
                    // The cast requires the cache to hand back an ArrayList; any other List type
                    // throws ClassCastException here.
                    ArrayList<String> sendList = (ArrayList<String>) sendPicCache1;
                    //替换编辑过的图片路径
                    ArrayList<String> reSendList = new ArrayList<String>();
                    // Each path with an edited temp file is swapped for a permanent copy in the
                    // source's own folder. For example "/sdcard/DCIM/Camera/a.jpg" becomes
                    // "/sdcard/DCIM/Camera/<millis>edit_image.png", and the temp file is then
                    // deleted.
                    for (String picPath : sendList) {
                        String editTempPath = SendImageCache.getInstance().getEditImageTempPath(picPath);
                        if (!TextUtils.isEmpty(editTempPath)) {
                            String fileName = new File(picPath).getParent() + "/" + System.currentTimeMillis() + "edit_image.png";
                            // If the copy throws, the exception is dropped and this image is left
                            // out of reSendList.
                            try {
                                FileUtil.copyFile(editTempPath, fileName);
                                reSendList.add(fileName);
                                //进入编辑界面时获取的临时图片删除掉
                                FileUtil.deleteDir(editTempPath);
                            } catch (IOException e) {
                            }
                            // A media-scanner broadcast makes the new file show up in the device
                            // gallery.
                            Uri uri = Uri.fromFile(new File(fileName));
                            Intent intent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                            sendBroadcast(intent);
                        } else {
                            reSendList.add(picPath);
                        }
                    }
                    // The same list goes out twice: once tagged with the caller's requestCode, and
                    // once as a global multi-picture broadcast.
                    EWeixinBroadcastSender.getInstance().sendMultiPicBC(reSendList, requestCode);
                    EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(reSendList);
                }

                PreviewBigPicScanActivity.this.finish();
            }
        });

        refreCheckBox(first_path);
        check_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curPosition = viewPager.getCurrentItem();
                String sendPicPath = picPaths.get(curPosition);
                // The returned count is checked against maxCount. When it is larger, a toast
                // reports the limit: the string resource when the limit is 9, otherwise a message
                // built from the number.
                int sendCount = SendImageCache.getInstance().switchPicCache("1000", sendPicPath, maxCount);
                if (SendImageCache.getInstance().getSendPicCache("1000") != null && sendCount > maxCount) {
                    if (maxCount == 9)
                        Toast.makeText(PreviewBigPicScanActivity.this, getString(R.string.m02_select_pic_hint), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(PreviewBigPicScanActivity.this, "最多可勾选" + maxCount + "张", Toast.LENGTH_SHORT).show();
                }
                // Redraws the checkbox from the shared selection after the switch.
                refreCheckBox(picPaths.get(viewPager.getCurrentItem()));
                // In single-select mode a tick closes the album screens and sends whatever the
                // selection holds, even an empty list. requestCode is replaced by "" when it is
                // null.
                if (singleSelectFlag) {
                    List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");
                    ArrayList<String> sendPicCaches = new ArrayList<String>();
                    if (null != sendPicCache) {
                        sendPicCaches = (ArrayList<String>) sendPicCache;
                    }

                    //通知关闭相册界面
                    Intent closeDetailIntent = new Intent("close_album_detail");
                    Intent closeIntent = new Intent("close_album");
                    PreviewBigPicScanActivity.this.mLocalBroadcastManager.sendBroadcast(closeIntent);
                    PreviewBigPicScanActivity.this.mLocalBroadcastManager.sendBroadcast(closeDetailIntent);
                    EWeixinBroadcastSender.getInstance().sendMultiPicBC(sendPicCaches, requestCode == null ? "" : requestCode);
                    EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(sendPicCaches);
                    PreviewBigPicScanActivity.this.finish();
                } else {
                    // In multi-select mode only the count label and the send button's alpha are
                    // refreshed, and the screen stays open.
                    refreCheckCount();
                }

            }
        });
        // 初始化是否原图选中状态
        refreshSendSourcePicState();

        mIv_source_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The original-picture flag is kept in SendImageCache rather than in this
                // activity. Turning it off hides the total-size label.
                if (SendImageCache.getInstance().getIsSendSourcePic()) {
                    SendImageCache.getInstance().setIsSendSourcePic(false);
                    mIv_source_pic.setImageResource(R.drawable.not_select);
                    mTv_picSize.setVisibility(View.GONE);
                } else {
                    SendImageCache.getInstance().setIsSendSourcePic(true);
                    mIv_source_pic.setImageResource(R.drawable.yes_selected);
                    if (mCount > 0) {
                        setSelectPicSize();
                    }
                    // Turning originals on also ticks the current page if it is unticked.
                    // callOnClick runs the whole checkbox handler, including the immediate send in
                    // single-select mode.
                    if (!isSelectCurrPic) {
                        check_pic.callOnClick();
                    }
                }
            }
        });

    }

    /**
     * Matches the original-picture icon and size label to the flag in SendImageCache; the size is
     * shown only when the flag is on and mCount is above 0.
     */
    private void refreshSendSourcePicState() {
        if (SendImageCache.getInstance().getIsSendSourcePic()) {
            mIv_source_pic.setImageResource(R.drawable.yes_selected);
            if (mCount > 0) {
                setSelectPicSize();
            }
        } else {
            mIv_source_pic.setImageResource(R.drawable.not_select);
            mTv_picSize.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a ticked box only when the path is in the "1000" selection and that selection holds no
     * more than maxCount entries. If the path is listed but the selection is larger, the box and
     * isSelectCurrPic keep their previous state.
     */
    public void refreCheckBox(String mSentPicPath) {
        if (SendImageCache.getInstance().isContainPath("1000", mSentPicPath)) {
            List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");
            if (sendPicCache == null || sendPicCache.size() <= maxCount) {
                check_pic.setBackgroundResource(R.drawable.checkbox_checked);
                isSelectCurrPic = true;
            }
        } else {
            check_pic.setBackgroundResource(R.drawable.checkbox_normal);
            isSelectCurrPic = false;
        }
    }

    /**
     * Last selection size seen by refreCheckCount; the original-picture code uses it to decide
     * whether to show the size label.
     */
    private int mCount;

    /**
     * Updates the count text and the alpha of the send controls from the shared selection. The
     * total-size label is shown only when images are selected and the original-picture flag is on.
     */
    public void refreCheckCount() {
        List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");
        if (sendPicCache != null) {
            int size = sendPicCache.size();
            if (size > 0) {
                //背景图
                mTv_send_pic.setAlpha(1);
                //数字
                mTv_sendCount.setAlpha(1);
            } else {
                //背景图
                mTv_send_pic.setAlpha(ALPHA_MASK);
                //数字
                mTv_sendCount.setAlpha(ALPHA_MASK);
            }
            // When the cache returns null, this is skipped and mCount keeps its previous value.
            mCount = size;
            mTv_sendCount.setText("" + size);
        }
        if (mCount > 0) {
            if (SendImageCache.getInstance().getIsSendSourcePic()) {
                setSelectPicSize();
            } else {
                mTv_picSize.setVisibility(View.GONE);
            }
        } else {
            mTv_picSize.setVisibility(View.GONE);
        }

    }

    /**
     * 设置已选图片大小及显示的单位
     */

    private void setSelectPicSize() {
        mTv_picSize.setVisibility(View.VISIBLE);
        // The total size comes from SendImageCache already as text and is shown wrapped in
        // parentheses.
        String size = SendImageCache.getInstance().getAllImageSize();
        mTv_picSize.setText("(" + size + ")");
    }

    boolean initFlag;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !initFlag) {
            initFlag = true;
        }
    }

    /**
     * Returns a single-entry menu in the current language, falling back to Chinese for languages
     * other than zh_cn and en. Entry 0 is the save action handled in the long-press listener.
     */
    String[] getMenus() {
        String[] menus;
        LanguageManager.Language curLanguage = LanguageManager.getInstance().getCurrLanguage();
        switch (curLanguage) {
            case zh_cn:
                menus = new String[]{"保存到手机"};
                break;
            case en:
                menus = new String[]{"Saved to Album"};
                break;
            default:
                menus = new String[]{"保存到手机"};
                break;
        }
        return menus;
    }

    /**
     * References to one page's views, used by the adapter's position-based helpers (zoom, progress
     * bar, big/small picture).
     */
    static class ViewHolder {
        public View bigPic;
        public View smallPic;
        public View progressBar;
        public View send;
        public View backIcon;
        public View select_icon;
        public View shadowLayer;
    }

    Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message e) {
            switch (e.what) {
                case HANDLE_EVENT_REFRESH:
                    Bundle params = (Bundle) e.obj;
                    // The progress bar for the page in "index" is hidden whatever the result; when
                    // "flag" is false, a failure toast is also shown and the message ids are
                    // logged.
                    adapter.hideProgressBar(params.getInt("index"));
                    boolean flg = params.getBoolean("flag");
                    if (!flg) {
                        Toast.makeText(PreviewBigPicScanActivity.this, "下载原图失败", Toast.LENGTH_LONG).show();
                        com.lorretec.common.log.Log.error(TAG, "下载失败");
                        com.lorretec.common.log.Log.error(TAG, "" + "resultIndex >> " + params.getInt("index") + " userID >> " + params.getString("userID") + " msgID >> " + params.getString("msgID"));
                    }
                    break;
            }
        }
    };
    SamplePagerAdapter adapter;
    ArrayList<String> picPaths;

    class SamplePagerAdapter extends PagerAdapter {

        /**
         * Holders keyed by page position. Every helper below first looks up the holder and does
         * nothing when none is registered for that position.
         */
        private HashMap<Integer, ViewHolder> viewHolderMap = new HashMap<Integer, ViewHolder>();
        private HashMap<Integer, View> itemMap = new HashMap<Integer, View>();

        public SamplePagerAdapter() {
        }

        public void zoomToMin(int index) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                ((PhotoView) holder.bigPic).zoomTo(1, 0, 0);
            }
        }

        public void showProgressBar(int index) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                holder.progressBar.setVisibility(View.VISIBLE);
                // While the progress bar shows, the page is dimmed with a semi-transparent black
                // layer; hideProgressBar makes the layer transparent again.
                holder.shadowLayer.setBackgroundColor(Color.parseColor("#AA000000"));
            }
        }

        public void hideProgressBar(int index) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                holder.progressBar.setVisibility(View.GONE);
                holder.shadowLayer.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        public void setBigPic(int index, Bitmap bitmap) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                // Shows the big picture and hides both the small preview and the shadow layer;
                // setSmallPic does the reverse, showing only the preview.
                holder.bigPic.setVisibility(View.VISIBLE);
                holder.smallPic.setVisibility(View.GONE);
                holder.shadowLayer.setVisibility(View.GONE);
                ((ImageView) holder.bigPic).setImageBitmap(bitmap);
            }
        }

        public void setSmallPic(int index, Bitmap bitmap) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                holder.bigPic.setVisibility(View.GONE);
                holder.smallPic.setVisibility(View.VISIBLE);
                ((ImageView) holder.smallPic).setImageBitmap(bitmap);
            }
        }

        public void release() {
            viewHolderMap.clear();
            itemMap.clear();
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object returned by instantiateItem is its own root view, so identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public View instantiateItem(final ViewGroup container, int position) {
            com.lorretec.common.log.Log.info(TAG, "instantiateItem position >> " + position);

            final String picPath = picPaths.get(position);
            LinearLayout view = (LinearLayout) View.inflate(container.getContext(), R.layout.preview_pic_viewpager_item, null);

            final PhotoView bigPic = (PhotoView) view.findViewById(R.id.big_pic);

            //优先载入图片缓存中的图片
            Bitmap bitbitmap = SendImageCache.getInstance().getEditImageCache(picPath);
            if (bitbitmap != null) {
                bigPic.setImageBitmap(bitbitmap);
            } else {
                // Otherwise the file is decoded scaled with 1000 by 1000 as the size arguments,
                // and the bitmap is stored under this position so destroyItem can recycle it.
                bitbitmap = BitmapUtil.getScaledBitmap2(picPath, 1000, 1000);
                cacheMap.put(position, bitbitmap);
                bigPic.setImageBitmap(bitbitmap);
            }

            bigPic.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {

                }
            });
            bigPic.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {

                }
            });
            bigPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.debug(TAG, "图片被长按了");
                    final CenterMenu menu = new CenterMenu(PreviewBigPicScanActivity.this);
                    menu.setTitle(null);
                    menu.generateMenu(PreviewBigPicScanActivity.this.getMenus());
                    menu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (position == 0) {
                                // The save copies the original file at picPath, not any edited
                                // version, to PATH + "KK/" + userId + "/" + millis + ".jpg".
                                String targetPath = KKChatMessageActivity.PATH + "KK/" + userId + "/" + System.currentTimeMillis() + ".jpg";
                                try {
                                    File file = new File(KKChatMessageActivity.PATH + "KK/" + userId + "/");
                                    // The per-user folder is created first, because copying into a
                                    // folder that does not exist would fail.
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    FileUtil.copyFile(picPath, targetPath);
                                } catch (IOException e2) {
                                    Log.error(TAG, "", e2);
                                    // On a failed copy the error is logged and the method returns,
                                    // so the gallery scan and the success toast are skipped.
                                    return;
                                }
                                // The scan broadcast and success toast run only once the copy
                                // succeeded.
                                Uri uri = Uri.fromFile(new File(targetPath));
                                Intent intent = new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                sendBroadcast(intent);
                                CustemToast.showToast(PreviewBigPicScanActivity.this, getResources().getString(R.string.m02_str_save_pic_success));
                            }
                        }
                    });
                    return true;
                }
            });
            // The position tag lets onActivityResult find the current page with findViewWithTag;
            // the boxed Integer matches by equals.
            view.setTag(position);
            // -1 for both width and height is MATCH_PARENT, so each page fills the pager.
            container.addView(view, -1, -1);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.info(TAG, "destroyItem position >> " + position);
            container.removeView((View) object);
            // Removing the bitmap from cacheMap before recycling stops a later lookup from
            // returning a recycled bitmap for this position.
            Bitmap mBitmap = cacheMap.remove(position);
            if (mBitmap != null && !mBitmap.isRecycled()) {
                Log.info(TAG, "释放内存 >>" + mBitmap);
                mBitmap.recycle();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the editor launched by the edit button is handled;
        // cancelled edits leave the page unchanged.
        if (requestCode == EDITIMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            String sourcPath = data.getStringExtra("save_file_path");

            if (adapter != null) {
                int currentItem = viewPager.getCurrentItem();
                String forwardPath = picPaths.get(currentItem);
                // The current page is looked up by its position tag, because the pager keeps
                // neighbouring pages alive as well.
                View page = viewPager.findViewWithTag(currentItem);
                if (page == null) return;
                View view = page.findViewById(R.id.big_pic);
                if (view == null) return;
                PhotoView mBigPic = (PhotoView) view;

                // When the current page has a path, the page shows the edited bitmap cached for
                // that path. Only without a path is the editor's saved file at "save_file_path"
                // decoded directly.
                if (forwardPath != null) {
                    mBigPic.setImageBitmap(SendImageCache.getInstance().getEditImageCache(forwardPath));
                } else {
                    Bitmap mBitmap = BitmapFactory.decodeFile(sourcPath);
                    mBigPic.setImageBitmap(mBitmap);
                }
            }
        }
    }

    /**
     * 根据源文件路径生成一个临时存放图片的路径  格式：源文件上两级目录/edit_temp
     */
    private String generateTempPath(String sourcePath) {
        // Goes two folders up from the source file: "/a/b/c/x.jpg" has parent "/a/b/c", whose
        // parent "/a/b" gives "/a/b/edit_temp".
        String tempName = "";
        String pathPrex = new File(sourcePath).getParent();
        tempName = new File(pathPrex).getParent() + "/edit_temp";
        return tempName;
    }

}
