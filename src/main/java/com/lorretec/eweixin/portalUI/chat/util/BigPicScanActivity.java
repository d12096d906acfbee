/*
 * A full-screen, swipeable viewer for a list of image paths passed in the launching Intent. Each
 * ViewPager page shows a scaled bitmap in a PhotoView, or a tiled SubsamplingScaleImageView when
 * the image is very large. Chat-message images can fetch a larger "img_source" resource through
 * TransferManager, with a shared progress area. Long press offers save, share and QR-code
 * scanning. Background threads and transfer callbacks only set fields and post to innerHander,
 * which does every UI update on the main thread. The maps cacheMap, bigPicViewMap and
 * sourcePathRelationMap are filled in instantiateItem or on click and are emptied in destroyItem
 * or read when a download finishes.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.barcode.camera.QRCodeResultManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class BigPicScanActivity extends TitleManageActivity {
    public static final String TAG = "BigPicScanActivity";
    /**
     * Intent extra keys read by initData. EXTRA_PIC_PATHS must hold a non-null list.
     * EXTRA_START_INDEX must be a valid position in that list, because initData calls get(index)
     * without a range check.
     */
    public static final String EXTRA_PIC_PATHS       = "picPaths";
    public static final String EXTRA_START_INDEX     = "index";
    public static final String EXTRA_USERID          = "userID";
    public static final String EXTRA_LOCAL_SESSION_ID= "localSessionId";
    public static final String EXTRA_PIC_OPER        = "pic_oper"; //图片操作功能:是否允许长按保存、分享等
    /**
     * Keys in this bundle are HTTP paths exactly as they appear in picPaths. The value is passed
     * as the cookie string when the download thread in instantiateItem fetches that path.
     */
    public static final String EXTRA_COOKIE_STR_BUNDLE   = "httpResCookies"; //[KEY] httpPath -> cookieStr

    /**
     * Page path shown first; showSourePicBtn is called with it directly at the end of setup.
     */
    private String      firstpath; // 第一次进入图片时,要显示的大图
    //----------- 以下部分,是图片索引相关的东西.
    ArrayList<String>   picPaths;          // 图片路径
    /**
     * Starting page. checkAndShow and showSourcePic take parameters with the same name, which
     * shadow this field.
     */
    private int         index = 0;      // 从哪个开始显示图片
    /**
     * Copy of picPaths.size(), returned by the adapter's getCount.
     */
    private int         size  = 0;      // 图片个数
    /**
     * Used in the saved file name when saving to the album, and in the friendShare path built by
     * checkAndShow.
     */
    private String      userId = "";    // 要显示图片的 userId 或 sessionId
    /**
     * When null, showSourePicBtn returns at once. When empty, getMessageResByPicPath returns null,
     * so every original-image feature is off.
     */
    private String      localSessionId;
    private String      msgID = "";     // 要显示的图片的msgID
    /**
     * checkAndShow calls showLocalBigPic only when this is 0; any other value builds a friendShare
     * file path instead.
     */
    private int         type  = 0;      // 0 表示本地
    /**
     * Defaults to true in initData. When false, a long press is consumed and no menu appears.
     */
    private boolean     pic_oper;       // 图片操作功能:是否允许长按保存、分享等
    /**
     * Gates refreProgress: the progress text is shown for a running download only while this is
     * true. The pause click clears it; a page change or the see-source click sets it.
     */
    private boolean     showProgressFlag = false;
    /**
     * Set once, on the first window focus gain.
     */
    boolean             initFlag;
    private Context     mContext;
    //----------- 以下部分,is index (to bitmap) part.
    // cacheMap用来缓存解码好的图片,页面销毁时,同时不能忘记销毁此map中的元素.
    // bigPicViewMap 中的View有的可能是PhotoView 有的可能是 SubsamplingScaleImageView.
    Map<Integer,Bitmap> cacheMap = new HashMap<>();
    Map<String,View>    bigPicViewMap = new HashMap<>();
    /**
     * Filled by the see-source click before the download starts, so the CMD_DOWNLOAD_FINISH
     * handler can go from the downloaded file back to the page showing it.
     */
    Map<String,String>  sourcePathRelationMap = new HashMap<>(); //[K,V] = destPath -from- currVPagerItem:MessageRes.path
    //------------controls inner.
    private PhotoView                   bigPic;
    /**
     * Reassigned in instantiateItem in the same way as bigPic, so it points at the most recently
     * built page's bar.
     */
    private ProgressBar                 mProgressBar;
    private LocalBroadcastManager       mLocalBroadcastManager;
    private ChatMessageBroadReceiver    receiver;
    private ImageView                   source_pause_download_btn ; //源图下载中的暂停按钮
    FrameLayout                         source_pic_layout ;         //显示查看源图按钮的容器
    private TextView                    mIV_source_btn ;            //查看源图按钮
    private TextView                    mTv_porgressBar;            //下载进度条
    private LinearLayout                progress_layout ;           //显示下载进度条的容器
    HackyViewPager  viewPager;
    SamplePagerAdapter adapter;
    //------------ download states.
    private volatile int downloadProgress; // 0 ~ 100
    private volatile boolean isDownloading;
    private int localMsgId;
    /**
     * Command codes for innerHander's what field, sent from the startDownload callbacks.
     * HANDLE_EVENT_REFRESH works out to 801.
     */
    private int CMD_DOWNLOAD_FAILED = 1;
    private int CMD_DOWNLOAD_FINISH = 2;
    private int CMD_DOWNLOAD_PAUSED = 3;
    private int CMD_PROGRESS = 4;
    public static final int HANDLE_EVENT_MASK = 800;
    public static final int HANDLE_EVENT_REFRESH = HANDLE_EVENT_MASK + 1;
    /**
     * Sent by ChatMessageBroadReceiver (999) and by the HTTP download thread in instantiateItem
     * (998).
     */
    private int ACTION_MSG_RECALL  = 999;
    private int ALL_REFRESH = 998;
    /**
     * QR results from the most recent long press. A non-null value adds the scan entry at menu
     * position 2, which reads result[0].
     */
    private Result[]                    result;
    private Bundle                      httpResCookies; // httpPath -> cookieStr (使用getString)
    /**
     * Given to ZXing as the character-set hint. decodeQRCodeResult turns the text back into raw
     * bytes with this same charset before decoding them again.
     */
    private String characterSet = "ISO-8859-1";

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages are handled on the main looper. That lets worker threads and transfer callbacks
     * update views safely through it.
     */
    Handler     innerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Expects msg.obj to be a Bundle with "index", "flag", "userID" and "msgID". It hides
            // that page's progress bar and shows a toast and logs when flag is false.
            if(msg.what == HANDLE_EVENT_REFRESH) {
                Bundle data = (Bundle) msg.obj;
                adapter.hideProgressBar(data.getInt("index"));
                if(!data.getBoolean("flag")) {
                    Toast.makeText(BigPicScanActivity.this, "下载原图失败", Toast.LENGTH_SHORT).show();
                    Log.error(TAG, "下载失败");
                    Log.error(TAG, "resultIndex >> " + data.getInt("index") + " userID >> " + data.getString("userID") + " msgID >> " + data.getString("msgID"));
                }
             }
             //-------------------------------------- ↓ DOWNLOAD RELATED HANDLE : Refresh UI.
            else if(msg.what == CMD_DOWNLOAD_FAILED){
            }
            else if(msg.what == CMD_DOWNLOAD_FINISH){
                // Where the downloaded file was saved, as passed to onFinish; it equals the
                // MessageRes.savePath recorded by the see-source click.
                String path = (String) msg.obj ; // 下载完成后的原图保存路径
                // Null when this download was not started from the see-source button in this
                // activity; then no page is updated.
                String srcPath = sourcePathRelationMap.get(path);
                if(srcPath != null){
                    // show to bigPic UI.
                    int currItem = viewPager.getCurrentItem() ;
                    // The source-button area is shared by all pages, so it is hidden only if the
                    // finished image belongs to the page on screen.
                    if(picPaths.get(currItem).equals(srcPath)) {
                        source_pic_layout.setVisibility(View.GONE);
                    }
                    // bigPicViewMap holds only pages that are currently built. If the page was
                    // destroyed, nothing is updated here, and instantiateItem reads savePath
                    // itself when the page is rebuilt.
                    View vx = bigPicViewMap.get(srcPath);
                    if(vx != null){
                        if(isLargePic(path)){ //largePic
                            // The PhotoView's tag is its page's SubsamplingScaleImageView, set in
                            // instantiateItem. The PhotoView is hidden and disabled so touches
                            // reach the tiled view.
                            SubsamplingScaleImageView imagex = (SubsamplingScaleImageView) vx.getTag();
                            vx.setVisibility(View.GONE);
                            vx.setEnabled(false);
                            imagex.setEnabled(true);
                            imagex.setVisibility(View.VISIBLE);
                            imagex.setImage(ImageSource.uri(path));
                            // The scale fits the image width to the screen. For example, a 1080 px
                            // screen and a 4000 px image give 0.27, allowing zoom up to 0.81, and
                            // a double tap returns to 0.27.
                            float initScale = getLargePicInitScale(path);
                            imagex.setScaleAndCenter(initScale , new PointF(0 , 0)) ;
                            imagex.setMaxScale(initScale * 3);//可以放大3倍
                            imagex.setDoubleTapZoomScale(initScale);
                            imagex.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        }
                        else { //normal pic
                            PhotoView photoView = (PhotoView) vx ;
                            // A normal-size original is decoded bounded to 2000×2000 and replaces
                            // the thumbnail in place.
                            Bitmap bmPic = BitmapUtil.getScaledBitmap2(path, 2000, 2000);
                            if(bmPic != null){
                                photoView.setImageBitmap(bmPic);
                            }
                        }
                    }
                }
            }
            else if(msg.what == CMD_DOWNLOAD_PAUSED){
            }
            else if(msg.what == CMD_PROGRESS){
                // Progress is looked up again for whatever page is now on screen, so the text
                // always describes the current page's task rather than the task that reported.
                int currPos = viewPager.getCurrentItem();
                refreProgress(picPaths.get(currPos));
            }
            //-------------------------------------- ↓  CHAT MSG RECALL HANDLE
            else if(msg.what == ACTION_MSG_RECALL){
            } else if (msg.what == ALL_REFRESH) {
                // Sent after an HTTP image is saved. Because getItemPosition returns
                // POSITION_NONE, this rebuilds every page, which reruns the HTTP branch of
                // instantiateItem for the saved file.
                adapter.notifyDataSetChanged();
                bigPic.setZoomable(true);
                mProgressBar.setVisibility(View.GONE);
            } else if (msg.what == 10003) {
                WaittingDialog.endWaittingDialog();
                int retCode = msg.arg1;
                int pSvrID = msg.arg2;
                if(retCode == 0 ){
                    // If the service is unknown locally, a toast shows the id and nothing is
                    // opened.
                    PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(pSvrID);
                    if(publicSrv==null){
                        CustemToast.showToast(context, getResources().getString(R.string.m01_str_no_search_public_service) + " id : " + pSvrID);
                        return;
                    }
                    // The current follow state is passed along so the next screen knows whether
                    // the service is already followed.
                    boolean isFollow = PublicServiceModule.getInstance().isFollowedPublicSrv(pSvrID) ;
                    Intent intent = new Intent(context, FollowPublicServActivity.class);
                    intent.putExtra("FOLLOWORNOT" , isFollow);
                    intent.putExtra("NAME",publicSrv.name);
                    intent.putExtra("DESCS",publicSrv.descs);
                    intent.putExtra("SID",pSvrID);
                    startActivity(intent);
                }else{
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_get_public_service_fail) + " retCode : " + retCode);
                }
            }
        }
    };
    @Override
    protected void childOnCreate(){
        // Order matters here: initData fills picPaths, size and index before initUI builds the
        // adapter, which reads them in getCount and setCurrentItem.
        super.childOnCreate();
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new ChatMessageBroadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this process
        // reach the receiver.
        intentFilter.addAction("kk.message.recall");
        mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
        initData();
        /*****************图片显示的逻辑*****************/
        initUI();
    }
    @Override
    protected void onDestroy(){
        // Undoes the registration made in childOnCreate. It also clears the adapter's holder maps,
        // but the PagerAdapter itself stays attached.
        super.onDestroy();
        if(mLocalBroadcastManager != null && receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        if(adapter != null) {
            adapter.release();
        }
    }
    void     initData(){
        Intent intent = getIntent();
        // A missing extra makes picPaths null, and the next line then throws.
        picPaths = intent.getStringArrayListExtra(EXTRA_PIC_PATHS);
        size     = picPaths.size();
        index    = intent.getIntExtra(EXTRA_START_INDEX,0);
        userId   = intent.getStringExtra(EXTRA_USERID);
        localSessionId = intent.getStringExtra(EXTRA_LOCAL_SESSION_ID);
        firstpath = picPaths.get(index); // 记录第一次进入浏览页时,要显示的图片.
        // Long-press operations are allowed unless the caller passes false.
        pic_oper = intent.getBooleanExtra(EXTRA_PIC_OPER,true);
        // May be null; the download thread checks for that before reading a cookie.
        httpResCookies = intent.getBundleExtra(EXTRA_COOKIE_STR_BUNDLE);
    }
    void     initUI(){
        // The layout must contain every id looked up below; findViewById returns null for a
        // missing id.
        setContentView(R.layout.activity_big_image_layout);
        source_pause_download_btn   = (ImageView) findViewById(R.id.pause_download);
        source_pic_layout           = (FrameLayout)findViewById(R.id.source_pic_farmlayout);
        mIV_source_btn              = (TextView) findViewById(R.id.see_source_pic);
        mTv_porgressBar             = (TextView) findViewById(R.id.progress);
        // The progress text does not take taps, so they reach progress_layout, whose click handler
        // pauses the download.
        mTv_porgressBar.setClickable( false);
        progress_layout             = (LinearLayout) findViewById(R.id.progress_layout);
        //------------------------------- for pager
        viewPager                   = (HackyViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // 让当前显示出来的页面上的PhotoView 自动复原缩放级别.
                adapter.zoomToMin(position);
                // The source-button area is shared by all pages, so its state is recomputed for
                // each newly selected page.
                showSourePicBtn(picPaths.get(position));
                Log.error("LLL","index: " + position);
                // Re-arms the progress display so that switching to a page with a running download
                // shows its percentage.
                showProgressFlag = true;
                if(localSessionId != null) {
                    refreProgress(picPaths.get(position));
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Adapter
        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // Selects the starting page. The source-button state for it is set by the direct call just
        // below, rather than through onPageSelected.
        viewPager.setCurrentItem(index); // 显示当前Item
        /**显示“查看原图”按钮(查看原图,下载原图等逻辑都在这里)**/
        showSourePicBtn(firstpath);
        mIV_source_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is swapped for a "0%" progress bar right away, before the lookup
                // below, which may still return null.
                mIV_source_btn.setVisibility(View.GONE);
                progress_layout.setVisibility(View.VISIBLE);
                showProgressFlag = true;
                mTv_porgressBar.setText("0%");
                int currItem = viewPager.getCurrentItem() ;
                String destPath = picPaths.get(currItem);
                MessageRes tmpMsgRes = getMessageResByPicPath(destPath);
                if(tmpMsgRes != null){
                    // The mapping is stored before doAction, so it exists by the time
                    // CMD_DOWNLOAD_FINISH arrives.
                    sourcePathRelationMap.put(tmpMsgRes.savePath , destPath);
                    doAction(tmpMsgRes);
                }
            }
        });
        progress_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currItem =  viewPager.getCurrentItem() ;
                Log.error("LLL","currentItem :" + currItem);
                // Without an original resource for the current page there is no task to pause, and
                // the UI is left as it is.
                MessageRes msgRes = getMessageResByPicPath(picPaths.get(currItem));
                if(msgRes == null){
                    return;
                }
                mIV_source_btn.setVisibility(View.VISIBLE);
                progress_layout.setVisibility(View.GONE);
                showProgressFlag = false;
                // Pauses by the same app id and server URL that downloadFile used to start the
                // task.
                TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), msgRes.serverURL, null);
            }
        }); //暂停下载原图
        // 查看原图 添加水印
        String watermark = ConfigManager.getInstance().getGlobalConfig("kk_config_pic_view_watermark");
        if (watermark != null && watermark.equals("1")) {
            User currUser = UserManager.getInstance().getCurrUser();
            if (currUser != null) {
                PersonInfo person = ContactModule.getInstance().getPerson(currUser.getUserId());
                String name = person!=null?person.getNameN18i():currUser.getUserRealName();
                ImageView watermarkView = (ImageView) findViewById(R.id.water_mark);
                watermarkView.setBackground(BitmapUtil.getWatermarkBg(this, name, 14, Color.parseColor("#202020"), 170, 40));
            }
        }
    }

    /**
     * Deletes each recalled resource through FileUtil.deleteDir. It then sets a placeholder on the
     * first view with id big_pic, which is whichever page that lookup finds first.
     */
    private void refreshRecallImage(ArrayList<MessageRes> delArr){
        for (MessageRes res : delArr) {
            FileUtil.deleteDir(res.savePath);
        }
        View vx = findViewById(R.id.big_pic);
        if(vx == null) return;
        ((PhotoView)vx).setImageResource(R.drawable.a02);
    }
    //------------------------------------- for old :whole image[pager] related. -------------------------
    private void showSourcePic(int index){
        String picPath =  picPaths.get(index);
        try{
            MessageRes msgRes = getMessageResByPicPath(picPath); // 为了获取savePath
            if (msgRes == null) return;
            Bitmap pic = BitmapUtil.getScaledBitmap2( msgRes.savePath, 2000, 2000);
            if(pic != null) {
                cacheMap.put(index, pic);
            }
            View vx = findViewById(R.id.big_pic);
            if(vx == null) return;
            ((PhotoView)vx).setImageBitmap(pic);
        }catch (Exception  e){ }
    }
    /**
     * Decides whether the see-original area is shown. For a path ending "57_0.jpg" it loads
     * message 57's resources and takes the one at index 1. If that file sits under an "img_source"
     * directory, the area is shown unless the file already exists; in every other case it is
     * hidden.
     */
    private void showSourePicBtn(String destPath) {
        if(localSessionId == null){
            return;
        } else {
            String[] keyArr = getMsgInfoByResPath(destPath);
            if(keyArr == null) return;
            String localId = keyArr[0]; //msgLocalId
            // getMsgInfoByResPath has already checked that this part is numeric, so this parse
            // does not throw.
            int resIndex = Integer.parseInt(keyArr[1]); //resIndex
            if(localId == null) return;
            // The returned value is not kept.
            ChatModule.getInstance().getMessageByLocaMsgIDX(localSessionId, Integer.parseInt(localId));
            if (localSessionId != null || localId != null) {
                ArrayList<MessageRes> msgResArr = ChatModule.getInstance().getMessageRes(localSessionId, Integer.parseInt(localId));
                if (msgResArr != null) {
                    // Makes sure resIndex+1 is a valid index. For example, with 3 resources,
                    // resIndex 1 reads get(2), while resIndex 2 hides the area.
                    if (resIndex <= msgResArr.size() - 2) {
                        MessageRes res =  msgResArr.get(resIndex+1);
                        // Only the directory part is tested for "img_source", not the file name.
                        String subPath = res.savePath.substring(0,res.savePath.lastIndexOf("/"));
                        if (subPath.contains("img_source")) {
                            source_pic_layout.setVisibility(View.VISIBLE);
                            if (new File(res.savePath).exists()) {
                                source_pic_layout.setVisibility(View.GONE);
                            }
                        } else {
                            source_pic_layout.setVisibility(View.GONE);
                        }
                    } else {
                        source_pic_layout.setVisibility(View.GONE);
                    }
                } else {
                    source_pic_layout.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Writes the last reported percentage, but only while a download is running and the progress
     * area is visible.
     */
    private void downingRefreProgress(int localId){
        if(isDownloading){
           if(progress_layout.getVisibility() == View.VISIBLE){
               mTv_porgressBar.setText(downloadProgress+"%");
           }
        }
    }
    /**
     * Asks TransferManager for the task behind the page's original resource. val[0] is the
     * percentage and val[1] the state (1 downloading, 2 paused, as the case labels say). Nothing
     * changes for pages without such a resource.
     */
    private void refreProgress(String destPath){
        MessageRes msgRes =  getMessageResByPicPath(destPath);
        if(msgRes != null ){
            int []val = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getPlatformInnerAppID(),msgRes.serverURL);
            downloadProgress = val[0];
            switch (val[1]){
                case 1://download 1,  pause 2
                    isDownloading = true;
                    break;
                case 2:
                    isDownloading = false;
                    break;
                default:
                    isDownloading =false;
            }
            // Priority order: no task shows the button; 100 hides the whole area; paused shows the
            // button; running with showProgressFlag shows the text. For example, {45, 1} with the
            // flag set gives "45%".
            if(downloadProgress  == -1){
                mIV_source_btn.setVisibility(View.VISIBLE);
                progress_layout.setVisibility(View.GONE);
            }else if(downloadProgress == 100 ) {
                source_pic_layout.setVisibility(View.GONE);
            }else if(val[1] == 2){
                mIV_source_btn.setVisibility(View.VISIBLE);
                progress_layout.setVisibility(View.GONE);
            }else if(val[1] == 1 && showProgressFlag){
                mIV_source_btn.setVisibility(View.GONE);
                progress_layout.setVisibility(View.VISIBLE);
                mTv_porgressBar.setText(downloadProgress+"%");
            }
        }
    }
    /**
     * Called from the see-source click. A finished task (100) needs no action. Both no task (-1)
     * and a partial task start or resume through startDownload; the partial case also shows its
     * current percentage first.
     */
    private void doAction(MessageRes msgRes){
        if(msgRes != null ){
            int []val = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getPlatformInnerAppID(),msgRes.serverURL);
            downloadProgress = val[0];
        }
        if(downloadProgress  == -1){
            startDownload(msgRes);
        }else if(downloadProgress == 100 ) {

        }else{//等待下载
            source_pic_layout.setVisibility(View.VISIBLE);
            progress_layout.setVisibility(View.VISIBLE);
            mIV_source_btn.setVisibility(View.GONE);
            mTv_porgressBar.setText(downloadProgress+"%");
            startDownload(msgRes);
        }
    }
    /**开始下载原图**/
    private void startDownload(final MessageRes msgRes) {
        Log.error("===","startDownload()");
        final String savePath = msgRes.savePath ;
        isDownloading = true;
        downloadFile(savePath, msgRes.serverURL, new TransferCallBack(){
            @Override
            public void onFailed(String taskId,int retCode,String errInfo) {
                // On failure the task is paused under the same app id and URL, and retCode is sent
                // in arg1.
                TransferManager.getInstance().pauseDownloadAppRes(AppModule.getInstance().getPlatformInnerAppID(), msgRes.serverURL, null);
                isDownloading = false;
                Message msg = innerHander.obtainMessage();
                msg.what = CMD_DOWNLOAD_FAILED;
                msg.arg1 = retCode;
                innerHander.sendMessage(msg);
            }
            @Override
            public void onProgress(String taskId,int progress) {
                // Each progress report posts CMD_PROGRESS, and the handler then reads the task
                // state again for the current page.
                downloadProgress = progress ;
                isDownloading = true;
                innerHander.sendEmptyMessage(CMD_PROGRESS);
            }
            @Override
            public void onFinish(String taskId, String path) {
                // msg.obj carries the saved path, which the handler maps back to a page through
                // sourcePathRelationMap.
                downloadProgress = 100 ;
                isDownloading = false;
                Message msg = innerHander.obtainMessage();
                msg.what = CMD_DOWNLOAD_FINISH;
                msg.obj  = path;
                innerHander.sendMessage(msg);
            }
            @Override
            public void onStop(String taskId) {

            }
            @Override
            public void onPause(String taskId) {
                isDownloading = false;
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
            }
        });
    }

    /**
     * The transfer is only started while the command connection is CONNECT. Otherwise onFailed
     * runs at once on the caller's thread, with taskId "appID_url", code -1 and an empty message.
     */
    private void downloadFile(String savePath, String url, TransferCallBack cb){
        String appID = AppModule.getInstance().getPlatformInnerAppID();
        if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
            TransferManager.getInstance().downloadAppRes(appID ,
                    url , savePath,
                    FileTaskInfo.ExecuteTaskType.STANDARD.ordinal()+1,
                    null , cb);
        }else{
            // The taskId built here has the app id and URL joined by an underscore.
            cb.onFailed(appID + "_" + url,-1,"");
        }
    }

    /**获取消息及消息体**/
    public MessageRes getMessageResByPicPath(String destPath){
        String[] keyArr = getMsgInfoByResPath(destPath);
        if (keyArr == null) return null;
        String localId = keyArr[0];
        int resIndx = Integer.parseInt(keyArr[1]);
        MessageRes msgRes = null;
        if (TextUtils.isEmpty(localSessionId)) {
            return null;
        } else {
            msgRes = ChatModule.getInstance().getMessageRes(localSessionId, Integer.parseInt(localId) ,resIndx+1);
            if(msgRes != null && !msgRes.savePath.contains("img_source")) msgRes = null;
        }
        return msgRes;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && !initFlag){
            initFlag = true;
        }
    }
    /**
     * Positions 0 and size+1 get a transparent drawable through setBigPic. Other positions go to
     * showLocalBigPic when type is 0, or otherwise build a friendShare path such as ".../b_3.jpg"
     * for index 3.
     */
    private void checkAndShow(int index){
        if(index == 0 || index == size+1){
            Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transpraent);
            adapter.setBigPic(index,tempBitmap);
        }else{
            if(type == 0){
                showLocalBigPic(index);
            }else{
                String filePath = Constants.ROOTDIR + "friendShare/"+userId+"/pic/"+msgID + "/b_"+index+".jpg";
                File file = new File(filePath);
                if( file.exists()){
                }
            }
        }
    }
    /**
     * 监听消息撤回广播
     */
    public class ChatMessageBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.message.recall")) {
                String localSessionId = intent.getStringExtra("kk.message.change.localSessionId");
                int localMsgId = intent.getIntExtra("kk.message.change.localMsgId", 0);
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString("SESSIONID", localSessionId);
                bundle.putInt("MSGID", localMsgId);
                msg.setData(bundle);
                msg.what = ACTION_MSG_RECALL;
                innerHander.sendMessage(msg);
            }
        }
    }

    /**判断是否是大图**/
    private boolean isLargePic(String filepath){
        int[] temp = BitmapUtil.getBitmapSize(filepath);
        int w = temp[0];
        int h = temp[1];
        if (w != 0 && h != 0) {
            if (w >= 3000 || h >= 3000) {
                return true;
            } else if (((float) h / (float) w) > 2.5f) {
                return true;
            }
        }
        return false;
    }
    /**
     * Screen width divided by image width, so the image first appears fitted to the width. For
     * example, 1080 / 4000 = 0.27.
     */
    private float getLargePicInitScale(String filePath){
        int w = BitmapUtil.getBitmapSize(filePath)[0]; // TODO w=0 .etc
        int screenWidth = AndroidUtil.getScreenWidth(this) ;
        float scale = ((float)screenWidth) / (float) w;
        return scale;
    }
    private void showLocalBigPic(int index){
    }
    //*********************  Function *****************************/
    /**
     * 方法描述：
     * 1）data = msgLocalId + "_"  + resIndex ;
     * 2） 这里只关注index,其余方法使用其相差1的值计算
     */
    public String     []  getMsgInfoByResPath(String data){
        if(!data.startsWith(Constants.ROOTDIR + "messageRes/")){
            return null;
        }
        String[] res = new String[2];
        String msg = data.substring(data.lastIndexOf("/") + 1);
        int index = msg.lastIndexOf("_");
        if(index == -1){
            return null;
        }
        String id = msg.substring(0, index);
        String resIndex = msg.substring(index+1,msg.lastIndexOf("."));
        // Only checks that the index is numeric; a NumberFormatException reaches the caller, and
        // the parsed value is discarded.
        Integer.parseInt(resIndex);
        res[0] = id;
        res[1] = resIndex;
        return res;
    }
    //*********************  QR-CODE Function *****************************/
    String   []     getMenusaddQR() {
        if(ThirdPartyConfigModule.hasAbility("WeiXin") && result == null){
            return new String[]{getResources().getString(R.string.m00_save_to_album), getResources().getString(R.string.m00_send_to_wechat_msg)};
        }else if(ThirdPartyConfigModule.hasAbility("WeiXin") && result != null){
            return new String[]{getResources().getString(R.string.m00_save_to_album), getResources().getString(R.string.m00_send_to_wechat_msg), getResources().getString(R.string.m00_scan_qr_code)};
        }else if(!ThirdPartyConfigModule.hasAbility("WeiXin") && result != null){
            return new String[]{getResources().getString(R.string.m00_save_to_album), getResources().getString(R.string.m00_send_to_share), getResources().getString(R.string.m00_scan_qr_code)};
        }else {
            return new String[]{getResources().getString(R.string.m00_save_to_album), getResources().getString(R.string.m00_send_to_share)};
        }
    }
    /**
     * A bounds-only pass reads the height, and the sample size is the height divided by 400,
     * truncated. For example, 3000 px gives 7, which the decoder rounds down to 4, while 300 px
     * gives 0, which becomes 1. Pixels then go through HybridBinarizer into a multi-code reader
     * with TRY_HARDER.
     */
    private Result  [] decodeQRCodeInImgFile(String path) {
        android.util.Log.e("BigPicScanActivity", "decodeQRCodeInImgFile(" + path + ")");
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            opts.inJustDecodeBounds = false;
            int inSampleSize = (int) (opts.outHeight / (float) 400);
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            opts.inSampleSize = inSampleSize;
            Bitmap scanBitmap = BitmapFactory.decodeFile(path, opts);
            int[] pixels = new int[scanBitmap.getWidth()  * scanBitmap.getHeight()];
            scanBitmap.getPixels(pixels, 0, scanBitmap.getWidth(), 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap.getWidth(), scanBitmap.getHeight(), pixels);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeMultiReader reader = new QRCodeMultiReader();
            Hashtable<DecodeHintType,Object> hints = new Hashtable<>() ;
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            // decodeMultiple throws NotFoundException when no code is found. That exception, and a
            // failed decode, both end in the catch, which returns null.
            Result[] result = reader.decodeMultiple(bitmap1, hints);
            Log.error("ADC","qrcode content:" + result[0]);
            return result;
        } catch (Exception e) {
            Log.error("ADC","decodeQRCodeInImgFile failed.", e);
            return null;
        }
    }
    /**
     * The scanned text was decoded as ISO-8859-1, so its bytes are recovered and read again as
     * UTF-8. The UTF-8 reading is used when it contains Chinese characters or when the raw text
     * has special characters; otherwise the GB2312 reading is used.
     */
    public void decodeQRCodeResult(String result){
        boolean is_cN = false;
        String result_U = null;
        String result_gb = null;
        try{
            result_U = new String(result.getBytes("ISO-8859-1"),"UTF-8");
            is_cN = IsChineseOrNot.isChineseCharacter(result_U);
            if(IsChineseOrNot.isSpecialCharacter(result)) is_cN = true;
            if(is_cN ==false){
                result_gb = new String(result.getBytes("ISO-8859-1"),"GB2312");
            }
        }catch (UnsupportedEncodingException e){

        }
        android.util.Log.e("ADC","is_cN"+":"+is_cN);
        // innerHander is passed along; the 10003 case in the handler reads the public-service
        // result back from it.
        QRCodeResultManager.getQRCodeResult(this,is_cN?result_U:result_gb,innerHander) ;
    }
    /**
     * HTTP sources are copied from UtilTool.imagePath into a "/share/" folder. Local sources use
     * the current page's path and go to "/share_crash/". The copy gets a millisecond-stamped .png
     * name under the app's external files dir, and a failed copy falls back to sharing the source
     * path.
     */
    private void     shareThirdParty(String finalMPath) {
        String mPath = finalMPath;
        Log.error("BigPicScanActivity", "wx path:" + mPath);
        String originalPath;
        String finalPath;
        if (mPath.startsWith("http://") || mPath.startsWith("https://")) {
            finalPath = UtilTool.imagePath(mPath);
            originalPath = "/share/";
        } else {
            int currItem = viewPager.getCurrentItem();
            finalPath = picPaths.get(currItem);
            originalPath = "/share_crash/";
        }
        String originalPicPath = this.getExternalFilesDir(null).getAbsolutePath() + originalPath + System.currentTimeMillis() + ".png";
        File backupFile = new File(this.getExternalFilesDir(null).getAbsolutePath() + originalPath);
        if (!backupFile.exists()) {
            backupFile.mkdirs();
        }
        try {
            FileUtil.copyFile(finalPath, originalPicPath);
        } catch (IOException e) {
            Log.error("BigPicScanActivity", "", e);
            originalPicPath = finalPath;
        }

        if (!ThirdPartyConfigModule.hasAbility("WeiXin")) {
            Uri bPicUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bPicUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(originalPicPath));
            } else {
                bPicUri = Uri.fromFile(new File(originalPicPath));
            }
            Log.error("ADC", "统分享 finalMPath:" + mPath + " Big Pic uri:" + bPicUri);
            ShareManager.getInstance().shareSystemImage(this, bPicUri);
            return;
        }
        // This local shadows the inherited context field, so the callback below builds its dialog
        // from this activity.
        final BigPicScanActivity context = this;
        // The result callback is registered before the image is sent to WeChat, so it is in place
        // when the share result comes back.
        PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // 0 means success and -2 means the user cancelled; every other code is reported as
                // a failure. The dialog is skipped when the activity is finishing.
                int retCode = data.getIntExtra("retCode", 0);
                // 0 : success. -2 : user cancel.
                Log.debug(TAG, "retCode - " + retCode);
                String msg = "";
                switch (retCode) {
                    case 0:
                        msg = getResources().getString(R.string.m04_work_share_succ);
                        break;
                    case -2:
                        msg = getResources().getString(R.string.m04_work_share_can);
                        break;
                    default:
                        msg = getResources().getString(R.string.m04_work_share_failed);
                        break;
                }
                CenterTipDialog centerDialog = new CenterTipDialog(context);
                if (!isFinishing())
                    centerDialog.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title))
                            .singleButton(true).setMessage(msg).show();
            }
        });
        ShareManager.getInstance().sendImagePath2WX(this, 0, originalPicPath, "", "", originalPicPath);
    }
    //---------------------------------------------------------------------------------------------
    class SamplePagerAdapter extends PagerAdapter {
        private HashMap<Integer, ViewHolder> viewHolderMap = new HashMap<>();
        private HashMap<Integer, View> itemMap = new HashMap<>();

        /**
         * Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages;
         * ALL_REFRESH relies on this.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Positions that have not been built have no holder and are skipped.
         */
        public void zoomToMin(int index) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                PhotoView photoView = (PhotoView) holder.bigPic;
                photoView.zoomTo(1.0f, 0.0f, 0.0f);
            }
        }

        /**
         * Shows the holder's bar and darkens shadowLayer with black at alpha 0xaa; hideProgressBar
         * undoes both.
         */
        public void showProgressBar(int index) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.shadowLayer.setBackgroundColor(0xaa000000);
            }
        }

        public void hideProgressBar(int index) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                holder.progressBar.setVisibility(View.GONE);
                holder.shadowLayer.setBackgroundColor(0);
            }
        }

        /**
         * Switches the holder to its big view and hides the small view and the shadow.
         */
        public void setBigPic(int index, Bitmap bitmap) {
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if (holder != null) {
                holder.bigPic.setVisibility(View.VISIBLE);
                holder.smallPic.setVisibility(View.GONE);
                holder.shadowLayer.setVisibility(View.GONE);
                ((ImageView) holder.bigPic).setImageBitmap(bitmap);
            }
        }

        public void setSmallPic(int index, Bitmap bitmap) {
            ViewHolder holder = (ViewHolder) viewHolderMap.get(new Integer(index));
            if (holder != null) {
                holder.bigPic.setVisibility(View.GONE);
                holder.smallPic.setVisibility(View.VISIBLE);
                ((ImageView) holder.smallPic).setImageBitmap(bitmap);
            }
        }

        /**
         * Empties both position maps; bitmaps in cacheMap are not touched here.
         */
        public void release() {
            viewHolderMap.clear();
            itemMap.clear();
        }

        @Override
        public int getCount() {
            return size;
        }

        /**
         * Picks the source for each page. An empty path gets a placeholder. An HTTP path that
         * UtilTool.comparePathorHttp accepts is read from ROOTDIR/HttpImage/<MD5>.png; other HTTP
         * paths are downloaded in the background. A local path shows the message's original when
         * that file exists, or else the path itself.
         */
        @Override
        public View instantiateItem(ViewGroup container, int pos) {
            Log.info(TAG, "instantiateItem position >> " + pos);
            String destPath = picPaths.get(pos);
            View view = View.inflate(container.getContext(), R.layout.see_big_pic_viewpager_item, null);
            bigPic = (PhotoView) view.findViewById(R.id.big_pic);
            final SubsamplingScaleImageView largePic = (SubsamplingScaleImageView) view.findViewById(R.id.large_pic);
            largePic.setVisibility(View.GONE);
            largePic.setEnabled(false);
            // Links the PhotoView to its tiled sibling, so the CMD_DOWNLOAD_FINISH handler can
            // reach it through bigPicViewMap.
            bigPic.setTag(largePic);
            bigPic.setEnabled(true);

            // Keyed by page path; if the same path appears twice, the page built later overwrites
            // the earlier entry.
            bigPicViewMap.put(destPath, view.findViewById(R.id.big_pic));
            mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);

            FrameLayout holder = new FrameLayout(container.getContext());
            holder.setBackgroundColor(0xff000000);
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigPicScanActivity.this.finish();
                }
            });
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            Bitmap bitmap = null;
            if (destPath == null || TextUtils.isEmpty(destPath)){

            }else{
                // if Http or normal
                if ( destPath.startsWith("http://")
                        || destPath.startsWith("https://")) {
                    // Http Picture
                    if (UtilTool.comparePathorHttp(destPath)) {
                        String finalPath = Constants.ROOTDIR + "HttpImage/" + UtilTool.getMD5(destPath) + ".png";
                        if (isLargePic(finalPath)) {
                            bigPic.setVisibility(View.GONE);
                            bigPic.setEnabled(false);
                            largePic.setEnabled(true);
                            largePic.setVisibility(View.VISIBLE);
                            largePic.setImage(ImageSource.uri(finalPath));
                            float initScale = getLargePicInitScale(finalPath);
                            largePic.setScaleAndCenter(initScale , new PointF(0 , 0)) ;
                            largePic.setMaxScale(initScale * 3);//可以放大3倍
                            largePic.setDoubleTapZoomScale(initScale);
                            largePic.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);

                            bitmap = null;
                        } else {
                            bitmap = BitmapUtil.getScaledBitmap2(finalPath, 2000, 2000);
                        }
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        bigPic.setZoomable(false);
                        // A final local copy, so the error path hides this page's bar even after
                        // later pages have reassigned mProgressBar.
                        final ProgressBar pageProgressBar = mProgressBar;
                        // 后台下载网络图片,完成后刷新
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String cookieStr = null ;
                                if(httpResCookies != null ){
                                    // The cookie is looked up by the exact page path.
                                    cookieStr = httpResCookies.getString(destPath);
                                }
                                InputStream inStream = null;
                                try {
                                    inStream = HttpUtil.getHttpContentStreamHeader(destPath,cookieStr,UtilTool.getUserAgent());
                                    // The stream is saved under the same MD5 key as the cache path
                                    // read on the next rebuild, and ALL_REFRESH then triggers that
                                    // rebuild.
                                    UtilTool.setBmFilePath(context, UtilTool.getMD5(destPath), inStream);
                                    innerHander.sendEmptyMessage(ALL_REFRESH);
                                } catch (Exception e) {
                                    Log.error(TAG, "http image load failed", e);
                                    innerHander.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            pageProgressBar.setVisibility(View.GONE);
                                            Toast.makeText(BigPicScanActivity.this, "下载图片失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } finally {
                                    if (inStream != null) {
                                        try {
                                            inStream.close();
                                        } catch (IOException e) {
                                        }
                                    }
                                }
                            }
                        }).start();
                        bitmap = null;
                    }
                } else {
                    MessageRes msgRes = getMessageResByPicPath(destPath);
                    // A downloaded original takes priority over the thumbnail at destPath.
                    if ( msgRes != null && FileUtil.exist( msgRes.savePath ) ) {
                        if (isLargePic(msgRes.savePath)) {
                            bigPic.setVisibility(View.GONE);
                            bigPic.setEnabled(false);
                            largePic.setVisibility(View.VISIBLE);
                            largePic.setImage(ImageSource.uri(msgRes.savePath));
                            float initScale = getLargePicInitScale(msgRes.savePath);
                            largePic.setScaleAndCenter(initScale , new PointF(0 , 0)) ;
                            largePic.setMaxScale(initScale * 3);//可以放大3倍
                            largePic.setDoubleTapZoomScale(initScale);
                            largePic.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            bitmap = null;
                        } else {
                            bitmap = BitmapUtil.getScaledBitmap2(msgRes.savePath, 2000, 2000);
                        }
                    } else { // if a Normal LocalServerId picPath
                        // Without an existing original, the path itself is decoded at the smaller
                        // 1000×1000 bound.
                        bitmap = BitmapUtil.getScaledBitmap2(destPath, 1000, 1000);
                    }
                }
            }
            // A blank 100×100 bitmap stands in when nothing was decoded. Only real decodes go into
            // cacheMap, so destroyItem recycles only those.
            if (bitmap == null) {
                Bitmap tempBitmap = Bitmap.createBitmap(100 , 100 , Bitmap.Config.ARGB_8888) ;
                bitmap = tempBitmap;
            } else {
                cacheMap.put(pos, bitmap);
            }
            bigPic.setImageBitmap(bitmap);
            /**bigPic单击效果*/
            bigPic.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    BigPicScanActivity.this.finish();
                }
            });
            bigPic.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    BigPicScanActivity.this.finish();
                }
            });
            /********长按菜单:保存、分享、扫二维码*********/
             View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no other long-click handling
                    // runs.
                    if(!pic_oper){ // 根据参数判断是否允许长按操作
                        return true;
                    }
                    // A global config value of "1" blocks every long-press action.
                    String mobile_pic_security = ConfigManager.getInstance().getGlobalConfig("kk_config_mobile_pic_security");
                    if(mobile_pic_security != null && mobile_pic_security.equals("1")){ // 全局配置,开启时不允许长按操作.
                        return true;
                    }
                    /********二维码功能*********/
                    MessageRes mes = getMessageResByPicPath(destPath);
                    String mPath = destPath;
                    if (mes != null && FileUtil.exist(mes.savePath)) {
                        mPath = mes.savePath;
                    } else if (mPath.startsWith("http://") || mPath.startsWith("https://")){
                        mPath = Constants.ROOTDIR + "HttpImage/" +  UtilTool.getMD5(mPath) + ".png";
                    }
                    final String finalMPath = mPath ;
                    // Decoding runs on the main thread inside the long-press handler. The field it
                    // sets decides whether the scan entry appears in the menu.
                    result = decodeQRCodeInImgFile(mPath); //如果图片不存在,可能在异常中返回空.
                    Log.error("ADC", "mPath:" + mPath + " QR result:" + result);
                    CenterMenu centerMenu = new CenterMenu(BigPicScanActivity.this);
                    centerMenu.setTitle(null);
                    centerMenu.generateMenu(getMenusaddQR());
                    centerMenu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if(position == 0){/**保存到相册**/
                                // The file name is userId followed by the current millis. The
                                // media-scanner broadcast then makes the copy visible in the
                                // gallery. The success toast shows only once the copy succeeded.
                                String savePath = KKChatMessageActivity.PATH + "KK/" + userId + System.currentTimeMillis() + ".jpg";
                                try {
                                    File backupFile = new File(KKChatMessageActivity.PATH + "KK/");
                                    if (!backupFile.exists()) {
                                        backupFile.mkdirs();
                                    }
                                    if (finalMPath.startsWith("http://") || finalMPath.startsWith("https://")) {
                                        String oringalPath = UtilTool.imagePath(finalMPath);
                                        FileUtil.copyFile(oringalPath, savePath);
                                    } else {
                                        FileUtil.copyFile(finalMPath, savePath);
                                    }
                                } catch (IOException e) {
                                    Log.error(TAG, "", e);
                                    return;
                                }
                                Uri uri = Uri.fromFile(new File(savePath));
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",uri);
                                sendBroadcast(intent);
                                CustemToast.showToast(BigPicScanActivity.this, getResources().getString(R.string.m02_str_save_pic_success));
                            }else if (position == 1){/**发送微信聊天**/
                                // Returns silently when the WeChat app is not installed.
                                if(!ShareManager.getInstance().isWXAppInstalled(mContext)){
                                    return ;
                                }
                                ShareManager.getInstance().checkShowShareTip((Activity) mContext, new ShareManager.ConfirmShareListener() {
                                    @Override
                                    public void confirmShare() {
                                        // shareThirdParty receives the page path, not the scan
                                        // path chosen above.
                                        shareThirdParty(destPath);
                                    }
                                });
                            }else if(position == 2){/**扫二维码**/
                                // This position exists only when result was non-null, and only the
                                // first code found is used.
                                final String text = result[0].getText();
                                decodeQRCodeResult(text);
                            }
                        }
                    });
                    return true;
                }
            };

            /**大图单击关闭, 长按弹出菜单*/
            largePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigPicScanActivity.this.finish();
                }
            });
            // Both views share one listener, so the menu behaves the same whichever view is
            // showing.
            bigPic.setOnLongClickListener(onLongClickListener);
            largePic.setOnLongClickListener(onLongClickListener);
            /**********查看原图区域*****************/
            ImageView sourcePicView = new ImageView(container.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    AndroidUtil.dip2px(container.getContext(),60));
            params.gravity = Gravity.BOTTOM ;
            sourcePicView.setLayoutParams(params);

            /*********缓冲SmallPic**************/
            final ImageView smallPic = new ImageView(container.getContext());
            FrameLayout.LayoutParams  layoutParams2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER ;
            smallPic.setLayoutParams(layoutParams2);
            smallPic.setVisibility(View.GONE);
            smallPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigPicScanActivity.this.finish();
                }
            });
            //ProgressBar before Ready SmallPic
            ProgressBar progressBar = new ProgressBar(container.getContext());
            FrameLayout.LayoutParams __params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            __params.gravity = Gravity.CENTER ;
            progressBar.setLayoutParams(__params);
            progressBar.setVisibility(View.GONE);

            // 记录当前页面的各个控件
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.bigPic = bigPic;
            viewHolder.smallPic = smallPic;
            viewHolder.progressBar = progressBar;
            viewHolder.see_source_pic = sourcePicView;
            viewHolderMap.put(new Integer(pos), viewHolder);

            // The container owns the page view until destroyItem removes it.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemMap.put(new Integer(pos), bigPic);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.info(TAG, "destroyItem position >> " + position);
            View view = (View) object ;
            ((SubsamplingScaleImageView) view.findViewById(R.id.large_pic)).destroyDrawingCache();
            container.removeView(view);
            // The cached bitmap is recycled only after its view has been removed, so the removed
            // PhotoView no longer draws it.
            Bitmap bitmap = cacheMap.remove(position);
            String destPatj = picPaths.get(position);
            bigPicViewMap.remove(destPatj);
            if (bitmap != null && !bitmap.isRecycled()) {
                Log.info(TAG, "释放内存 >>" + bitmap);
                bitmap.recycle();
            }
        }

        @Override
        public boolean isViewFromObject(View o, Object object) {
            // instantiateItem returns the page view itself, so the key object and the view are the
            // same instance.
            return o == object;
        }
    }

    /**
     * Per-page view references looked up by position in SamplePagerAdapter; fields not assigned in
     * instantiateItem stay null.
     */
    static class ViewHolder {
        public View shadowLayer;
        public View bigPic;
        public View smallPic;
        public View progressBar;
        public View MyprogressBar;
        public View see_source_pic;
    }
}
