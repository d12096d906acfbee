/*
 * Grid of one album's photos, where the user picks either one picture (single_select) or up to
 * max_count pictures. onCreate reads the paths, album name, limit, mode and request code from the
 * Bundle that ShowAlbumDialog builds. initView builds the grid adapter and the Send bar. Taps
 * toggle selection in the adapter while count and resultList track the chosen paths. Finishing a
 * choice broadcasts close_album locally, sends the chosen paths through EWeixinBroadcastSender and
 * pops this dialog.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadPhotoWallAdapter;
import com.se.kkplus.R;

import java.util.ArrayList;

public class ShowAlbumDetailDialog extends TitleManagePopDialog {
    public static final String TAG = "ShowAlbumDetailDialog";
    GridView mPhotoWall;
    private PadPhotoWallAdapter adapter;
    private TextView sendCount;
    private TextView sendText;
    ArrayList<String> iconList;//iconPath列表
    ArrayList<String> smallIconList;
    /**
     * Kept in step with count: each selection appends a path and each deselection removes one.
     */
    ArrayList<String> resultList = new ArrayList<String>();//选择的图片路径列表
    private int count = 0;//选择的图片数量
    private String albumName = ""; // 相册名
    private int maxCount = 9;
    private boolean singleSelectFlag;
    private String requestCode;
    private LocalBroadcastManager mLocalBroadcastManager;
    public final static float ALPHA_MASK = 0.4f; //不可用蒙板的透明度
    public ShowAlbumDetailDialog(Context context,Bundle b) {
        super(context,b);

    }

    @Override
    public void onCreate(){
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        Bundle bundle=getBundle();
        iconList = bundle.getStringArrayList("icon_list");
        albumName = bundle.getString("album_name");
        // A missing max_count falls back to 9, and a missing single_select means multi-select.
        maxCount = bundle.getInt("max_count", 9);
        singleSelectFlag = bundle.getBoolean("single_select", false);
        requestCode = bundle.getString("request_code");
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_album_detail_dialog);
        setLeftStr(albumName);
        setRightStr(context.getResources().getString(R.string.m03_search_cancel));
        setFilletBg();
        initView();
    }


    private void initView() {
        mPhotoWall = (GridView)contentView.findViewById(R.id.photo_wall);
        mPhotoWall.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Log.e(TAG, "click position >> " + position);
                // The position is passed to the adapter as a string key. The call returns true
                // when the tap selects the item and false when it deselects it; a second call on
                // the same position undoes the first.
                if(adapter.setSelectItem(position+"")){
                    if (singleSelectFlag){
                        // In single-select mode the first pick finishes at once. The path is
                        // reported with requestCode, or an empty string when it is null, and the
                        // dialog closes without touching count or the Send bar.
                        resultList.add(adapter.getItem(position));

                        // 单选时，发送 选择的图片返回消息
                        Intent intent = new Intent("close_album");
                        // ShowAlbumDialog's CloseReceiver listens for close_album and marks the
                        // pick as not cancelled before leaving.
                        mLocalBroadcastManager.sendBroadcast(intent);
                        EWeixinBroadcastSender.getInstance().sendMultiPicBC(resultList,requestCode==null?"":requestCode);
                        EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(resultList);
                        PopDialogManager.getInstance().back();

                        return;
                    }
                        // Limit case: with maxCount 9 and nine photos chosen, a tenth tap is
                        // selected by the adapter, undone by the second setSelectItem call, and a
                        // toast naming 9 appears while count stays 9.
                        if(count == maxCount){
                            // 已达上限，撤销本次选择
                            adapter.setSelectItem(position+"");
                            CustemToast.showToast(context,context.getResources().getString(R.string.m02_str_chat_can_select_pic) + maxCount + context.getResources().getString(R.string.m02_str_chat_pic_count));
                            return;
                        }
                        count++;
                        resultList.add(adapter.getItem(position));

                }else{
                    // Deselection removes the first equal path from resultList and lowers count.
                    count--;
                    resultList.remove(adapter.getItem(position));
                }
                checkCount();
            }


        });

        // The adapter takes an array, so the path list is copied into one of the same size.
        String[] iconArray = new String[iconList.size()];
        iconList.toArray(iconArray);
        adapter = new PadPhotoWallAdapter(context, 0, iconArray, mPhotoWall);
        adapter.checkBtnIsVisible(false); // 设置选择框是否可见
        mPhotoWall.setAdapter(adapter);

        sendCount = (TextView)contentView.findViewById(R.id.sendCount);
        sendText = (TextView)contentView.findViewById(R.id.sendText);

        // Send starts dimmed to ALPHA_MASK because nothing is selected yet.
        sendCount.setAlpha(ALPHA_MASK);
        sendText.setAlpha(ALPHA_MASK);

        // ☆点击Send
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send is ignored while nothing is selected. Otherwise the paths go out without a
                // request code, unlike in single-select mode.
                if (count == 0) return;

                Intent intent = new Intent("close_album");
                mLocalBroadcastManager.sendBroadcast(intent);
                EWeixinBroadcastSender.getInstance().sendMultiPicBC(resultList);
                EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(resultList);
                PopDialogManager.getInstance().back();

            }
        });

        // 单选，去掉底部栏
        LinearLayout bottomLine = (LinearLayout)contentView.findViewById(R.id.bottom_line);
        bottomLine.setVisibility(singleSelectFlag? View.GONE : View.VISIBLE);
    }

    //设置选择图片数
    void checkCount() {
        // Full opacity only when count is positive. sendCount always shows the number, for example
        // "0" after the last photo is deselected.
        if (count > 0) {
            sendText.setAlpha(1.0f);
            sendCount.setAlpha(1.0f);
        }else{
            sendText.setAlpha(ALPHA_MASK);
            sendCount.setAlpha(ALPHA_MASK);
        }
        sendCount.setText(count + "");
    }

    @Override
    public void onDestory(){
        super.onDestory();
        // Stops the adapter's pending tasks and clears its cache when the dialog is destroyed.
        adapter.cancelAllTasks();
        adapter.clearCache();
    }

    @Override
    protected void onClickLeft() {
       PopDialogManager.getInstance().back();
    }

    @Override
    protected void onClickRight() {
        // Cancel sends close_album as a global broadcast through Context, then pops this dialog.
        Intent intent = new Intent("close_album");
        context.sendBroadcast(intent);
        PopDialogManager.getInstance().back();
    }

    @Override
    public String getItemId() {
        return "ShowAlbumDetail";
    }
}
