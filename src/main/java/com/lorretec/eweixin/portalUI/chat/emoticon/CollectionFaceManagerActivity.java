/*
 * Lets the user manage a grid of collected emoticons: sort and delete, plus adding a new one
 * picked from the album after a preview. Tapping the title bar's plus icon toggles manage mode,
 * which shows a bottom bar whose sort and delete actions act on the identifiers gathered in the
 * EmoticonCache singleton. Work started through EmoticonModule reports back as local broadcasts,
 * which are registered in childOnCreate and unregistered in onDestroy. Each broadcast closes the
 * waiting dialog and reloads the module's list into the adapter. A picked image arrives by the
 * multi-pics broadcast and opens a preview overlay. While the overlay is open, the back and plus
 * buttons are rebound to cancel or add, and setLayoutBack restores their normal handlers.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.gif.GifView;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.FileUtil;
import com.se.kkplus.R;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 收藏管理
 */
public class CollectionFaceManagerActivity extends TitleManageActivity implements View.OnClickListener {
    private final static String TAG = "CollectionFaceManagerActivity";
    /**
     * Message code posted to innerHandler after every add-complete broadcast; arg1 carries the
     * broadcast's retCode.
     */
    private static final int EMOTICON_ADD_ERROR = 1001;
    private TextView title;
    private TextView back;
    private TextView manage;
    private GridView gridView;

    /**
     * Handed to the adapter once in initView; later reloads go straight to adapter.setEmoticonList
     * and do not reassign this field.
     */
    ArrayList<EmoticonBean> collectionFaceList;
    private CollectionFaceAdapter adapter;
    private LinearLayout bottomLine;
    private TextView selectCount;
    private TextView sortText;
    private TextView deleteText;
    private FrameLayout showLayout;
    private ImageView showEmoticonView;
    private GifView showGifView;

    private LocalBroadcastManager mLocalBroadcastManager;
    private EmoticonManangerBroadReceiver receiver;
    /**
     * Whether the grid currently shows selection marks; flipped only through setManageMode.
     */
    private boolean isManage = false;
    /**
     * Kept so anonymous listeners and the handler can reach the activity, where `this` would be
     * the listener itself.
     */
    private Context mContext;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_collection_face_manager);
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new EmoticonManangerBroadReceiver();
        IntentFilter filter = new IntentFilter();
        // The sync-finish action reports completed sort or delete, add-complete reports an added
        // face, multi-pics reports an album pick, and download-over reports a finished emoticon
        // download.
        filter.addAction("kk.send_collect_face_sync_finish");
        filter.addAction("kk.send_collect_face_add_complete");
        filter.addAction("kk.send_multi_pics");
        filter.addAction("kk.send_emoticon_download_over");
        mLocalBroadcastManager.registerReceiver(receiver, filter);
        // Order matters: the adapter built in initView needs collectionFaceList from initData, and
        // initListener attaches to the views and adapter that initView creates.
        initData();
        initView();
        initListener();
    }

    /**
     * 获取存储收藏表情的集合
     */
    private void initData() {
        collectionFaceList = EmoticonModule.getInstance().getCollectionFaceList();
    }

    /**
     * 初始化ui
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        setTitleName(getResources().getString(R.string.m02_collection_face_manager_title));
        back = (TextView) findViewById(R.id.back);
        setBackText(getResources().getString(R.string.m00_titlebar_close));
        // The plus icon is reused as the manage/done toggle, so it is made visible here.
        manage = (TextView) findViewById(R.id.plus_icon);
        manage.setVisibility(View.VISIBLE);
        setPlusIconText(getResources().getString(R.string.m02_collection_face_manager_manage));
        // Both title-bar buttons route to this activity's onClick until showEmoticon replaces
        // them; setLayoutBack puts them back.
        back.setOnClickListener(this);
        manage.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.emoticon_wall);
        adapter = new CollectionFaceAdapter(this, collectionFaceList);
        gridView.setAdapter(adapter);
        bottomLine = (LinearLayout) findViewById(R.id.bottom_line);
        selectCount = (TextView) findViewById(R.id.selectCount);
        sortText = (TextView) findViewById(R.id.sortText);
        deleteText = (TextView) findViewById(R.id.deleteText);
        // A count of zero starts sort and delete disabled at half opacity until the adapter
        // reports a selection.
        setSelectCount(0);

        showLayout = (FrameLayout) findViewById(R.id.show_emoticon_layout);
        showGifView = (GifView) findViewById(R.id.show_emoticon_gifview);
        showEmoticonView = (ImageView) findViewById(R.id.show_emoticon_view);
        // The preview overlay stays hidden until showEmoticon is called.
        showLayout.setVisibility(View.GONE);
    }

    /**
     * 设置点击响应
     * 
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // Clearing the shared selection cache before finishing stops ids picked here from
            // lingering in the singleton.
            EmoticonCache.getInstance().clearCache();
            finish();
        } else if (id == R.id.plus_icon) {
            setManageMode(!isManage);
        }
    }

    /**
     * 初始化响应事件
     */
    private void initListener() {
        sortText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示等待框
                WaittingDialog.initWaittingDialog(context, "移动中...");
                // Only the dialog and the request start here; the dialog is closed by the receiver
                // when the sync-finish broadcast arrives.
                EmoticonModule.getInstance().sortCollectionFace();
            }
        });

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示等待框
                WaittingDialog.initWaittingDialog(context, "删除中...");
                // The selected identifiers come from EmoticonCache; the button is only enabled
                // after setSelectCount saw a positive count.
                ArrayList<String> cache = EmoticonCache.getInstance().getEmoticonCache();
                EmoticonModule.getInstance().removeCollectionFace(
                    cache.toArray(new String[cache.size()]));
            }
        });

        // The adapter reports each change in selection count, which updates the label and the
        // enabled state of sort and delete.
        adapter.setOnSelectListener(new CollectionFaceAdapter.OnSelectListner() {
            @Override
            public void refreCount(int count) {
                setSelectCount(count);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell whose identify is "identify_add" reacts here; taps on other cells
                // do nothing in this listener.
                EmoticonBean bean = (EmoticonBean) parent.getItemAtPosition(position);
                String identify = bean.getIdentify();
                // 添加按钮
                if ("identify_add".equals(identify)) {
                    // Clears earlier image-send selections so the album opens with nothing
                    // pre-picked.
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    Intent intent = new Intent(CollectionFaceManagerActivity.this,
                        ShowAlbumActivity.class);
                    intent.putExtra("single_select", true);
                    // This request code comes back in the multi-pics broadcast, and the receiver
                    // checks it before opening the preview.
                    intent.putExtra("request_code", "CollectionFaceManagerActivity");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 设置管理模式和普通模式两种
     * 
     * @param isManage 是否进入管理模式
     */
    protected void setManageMode(boolean isManage) {
        if (isManage) {
            setPlusIconText(getResources().getString(R.string.m02_collection_face_manager_done));
            bottomLine.setVisibility(View.VISIBLE);
            adapter.setShowSelect(true);
        } else {
            setPlusIconText(getResources().getString(R.string.m02_collection_face_manager_manage));
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the grid does not
            // jump when the mode changes.
            bottomLine.setVisibility(View.INVISIBLE);
            // Resetting the count and clearing EmoticonCache together keeps the label and the
            // stored selection in step on leaving manage mode.
            setSelectCount(0);
            adapter.setShowSelect(false);
            // 清除缓存内的数据
            EmoticonCache.getInstance().clearCache();
        }
        this.isManage = isManage;
    }

    /**
     * 设置选中表情的个数
     * 
     * @param count 选中表情的数目
     */
    protected void setSelectCount(int count) {
        // For example, count 3 enables both buttons and shows "3个", or "3" in English. Count 0
        // dims and disables them and shows "0个".
        if (count > 0) {
            sortText.setAlpha(1.0f);
            deleteText.setAlpha(1.0f);
            sortText.setEnabled(true);
            deleteText.setEnabled(true);
        } else {
            sortText.setAlpha(0.5f);
            deleteText.setAlpha(0.5f);
            sortText.setEnabled(false);
            deleteText.setEnabled(false);
        }
        String value = count + "个";
        LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
        if (language == LanguageManager.Language.en) {
            value = count + "";
        }
        selectCount.setText(value);
    }

    /**
     * 销毁activity时释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection cache is a singleton, so it is emptied here as well as on close and on
        // leaving manage mode.
        EmoticonCache.getInstance().clearCache();
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * 预览界面显示时返回列表
     */
    @Override
    public void onBackPressed() {
        // While the preview is open, the back key closes only the overlay instead of the activity.
        if (showLayout.getVisibility() == View.VISIBLE) {
            setLayoutBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 添加表情回调消息receiver
     */
    class EmoticonManangerBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.send_collect_face_sync_finish")) {
                // 排序完成
                Log.debug(TAG, "ACTION_SEND_COLLECT_FACE_SYNC_FINISH  >> 排序完成");
                // Sort or delete finished. The dialog is closed and the selection reset, then
                // refreshCache runs before getCollectionFaceList so the adapter receives the
                // reloaded list.
                WaittingDialog.endWaittingDialog();
                EmoticonCache.getInstance().clearCache();// 清除缓存
                setSelectCount(0);
                EmoticonModule.getInstance().refreshCache();// 同步完成后，初始化缓存
                adapter.setEmoticonList(EmoticonModule.getInstance().getCollectionFaceList());
            } else if (intent.getAction().equals("kk.send_collect_face_add_complete")) {
                // 添加收藏表情完成
                Log.debug(TAG, "ACTION_SEND_COLLECT_FACE_ADD_COMPLETE");
                WaittingDialog.endWaittingDialog();
                // A missing retCode defaults to 0, which is treated as success and triggers the
                // reload.
                int retCode = intent.getIntExtra("retCode", 0);
                if (retCode == 0) {
                    EmoticonModule.getInstance().refreshCache();// 添加完成后，初始化缓存
                    adapter.setEmoticonList(EmoticonModule.getInstance().getCollectionFaceList());
                }
                // Posted for every add-complete broadcast whatever its retCode; the handler turns
                // the code into toast text through getErrorTip.
                Message msg = innerHandler.obtainMessage(EMOTICON_ADD_ERROR, retCode, 0);
                innerHandler.sendMessage(msg);
            } else if (intent.getAction().equals("kk.send_multi_pics")) {
                Log.info(TAG, "onReceive ACTION_SEND_MULTI_PICS >> 添加表情选中");
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                // The request-code check makes only picks started from this activity's add cell
                // open the preview.
                if (requestCode != null
                    && requestCode.equals("CollectionFaceManagerActivity")) {
                    ArrayList<String> picList = intent
                        .getStringArrayListExtra("kk.send_multi_pics_list");
                    // An empty pick list is ignored; otherwise only the first path is previewed.
                    if (picList.size() == 0)
                        return;
                    String srcPath = picList.get(0);
                    showEmoticon(srcPath);
                }
            } else if (intent.getAction().equals("kk.send_emoticon_download_over")) {
                Log.debug(TAG, "ACTION_SEND_EMOTICON_DOWNLOAD_OVER");
                int pkgID = intent.getIntExtra("pkgID", -1);
                // Broadcasts carrying a pkgID belong to package downloads and are ignored; only
                // those without one (default -1) reload the collection list.
                if (pkgID != -1) {
                    return;
                } else {
                    EmoticonModule.getInstance().refreshCache();// 下载完成后，初始化缓存
                    adapter.setEmoticonList(EmoticonModule.getInstance().getCollectionFaceList());
                }
            }
        }
    }

    /**
     * 处理消息的handler
     */
    Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EMOTICON_ADD_ERROR) {
                int errorCode = msg.arg1;
                String tipString = EmoticonModule.getInstance().getErrorTip(errorCode);
                CustemToast.showToast(mContext, tipString);
            }
        }
    };

    /**
     * 预览添加的表情
     */
    public void showEmoticon(final String srcPath) {
        // The title is blanked and both title-bar buttons are rebound for the preview. Back
        // cancels, and the plus icon, relabelled "add", confirms.
        title.setText("");
        setBackText(getResources().getString(R.string.m00_titlebar_back));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutBack();
            }
        });
        setPlusIconText(getResources().getString(R.string.m02_collection_face_manager_add));
        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The normal layout is restored first, then the dialog is shown and the add
                // starts; the result returns as the add-complete broadcast.
                setLayoutBack();
                // 添加收藏表情
                // 显示等待框
                WaittingDialog.initWaittingDialog(mContext,
                    getResources().getString(R.string.m02_collection_face_adding));
                EmoticonModule.getInstance().addCollectionFace(srcPath);
            }
        });
        showLayout.setVisibility(View.VISIBLE);
        // The suffix test is case-sensitive: paths ending in "gif" go to the GifView, and every
        // other path is decoded as a bitmap.
        if (srcPath.endsWith("gif")) {
            showEmoticonView.setVisibility(View.GONE);
            showGifView.setVisibility(View.VISIBLE);
            // The GifView uses synchronous decoding and is fed a file stream for the picked path.
            showGifView.setGifImageType(GifView.GifImageType.SYNC_DECODER);
            InputStream in = FileUtil.getFileInputStream(srcPath);
            showGifView.setGifImage(in);
        } else {
            // The whole file is decoded into a bitmap for the ImageView.
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
            showGifView.setVisibility(View.GONE);
            showEmoticonView.setVisibility(View.VISIBLE);
            showEmoticonView.setImageBitmap(bitmap);
        }
    }

    /**
     * 预览界面后退
     */
    private void setLayoutBack() {
        // Restores the normal title, labels, and button handlers that showEmoticon replaced.
        setTitleName(getResources().getString(R.string.m02_collection_face_manager_title));
        setBackText(getResources().getString(R.string.m00_titlebar_close));
        setPlusIconText(getResources().getString(R.string.m02_collection_face_manager_manage));
        showLayout.setVisibility(View.GONE);
        showGifView.setVisibility(View.GONE);
        showEmoticonView.setVisibility(View.GONE);
        back.setOnClickListener(this);
        manage.setOnClickListener(this);
        // Frees the GifView's decoding resources once the preview closes.
        showGifView.release();
    }

}
