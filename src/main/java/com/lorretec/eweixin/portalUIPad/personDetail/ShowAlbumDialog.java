/*
 * First step of picking pictures: a list of the device's image albums, where each album opens
 * ShowAlbumDetailDialog with the options this dialog was created with. onCreate reads max_count,
 * single_select and request_code, registers CloseReceiver for the local close_album broadcast and
 * loads the buckets through AlbumHelper. initView then binds the buckets to AlbumAdapter.
 * cancelFlag is shared by CloseReceiver and onDestory and decides whether leaving is reported as a
 * cancelled pick.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.AlbumHelper;
import com.lorretec.eweixin.portalUIPad.setting.utils.ImageBucket;
import com.lorretec.eweixin.portalUIPad.setting.utils.ImageItem;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PADの相册弹出框
 */
public class ShowAlbumDialog extends TitleManagePopDialog {
    private ListView listView;
    private AlbumAdapter adapter;
    private ArrayList<String> allPicPaths = new ArrayList<String>();
    private List<ImageBucket> bucketList;
    private int maxCount = 9; // 选择的最大数量
    private boolean singleSelectFlag; // 单选
    private CloseReceiver receiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private String requestCode;
    /**
     * Stays true unless close_album arrives, in which case onDestory skips the cancel broadcasts.
     */
    private boolean cancelFlag = true;
    private String currentCameraPath = "";

    public ShowAlbumDialog(Context context,Bundle b){
        super(context,b);
    }
    @Override
    public void onCreate(){

        maxCount = getBundle().getInt("max_count", 9);
        singleSelectFlag = getBundle().getBoolean("single_select", false);
        requestCode = getBundle().getString("request_code");

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        receiver = new CloseReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("close_album");
        // Registered on the local manager, so only a close_album sent through
        // LocalBroadcastManager reaches it. It is unregistered in onDestory.
        mLocalBroadcastManager.registerReceiver(receiver, filter);

        AlbumHelper helper = AlbumHelper.getHelper();
        helper.init(context);
        // The bucket list is read once here. AlbumAdapter and the click handler both index into
        // it, so it must be loaded before initView runs.
        bucketList = helper.getImagesBucketList(false);
    }
    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_album_dialog);
        setRightStr(context.getResources().getString(R.string.m03_search_cancel));
        setFilletBg();
        initView();
    }

    private void initView() {
        listView = (ListView)contentView.findViewById(R.id.album_list);
        adapter = new AlbumAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Loads the tapped bucket's images on the UI thread and passes only their paths on
                // as icon_list.
                ImageBucket itemBucket = ((ImageBucket)adapter.getItem(position));
                List<ImageItem> dataList = AlbumHelper.getHelper().loadBucketSrc(itemBucket.bucketId).imageList;
                ArrayList<String> iconList = new ArrayList<String>();
                ArrayList<String> smallIconList = new ArrayList<String>();
                for (ImageItem imageItem : dataList) {
                    iconList.add(imageItem.imagePath);
                }
                Bundle b=new Bundle();
                b.putStringArrayList("icon_list",iconList);
                // A bucket with no name gets the unknown-album string as the detail dialog's
                // title.
                b.putString("album_name",itemBucket.bucketName==null?context.getResources().getString(R.string.m02_str_chat_unknow_album):itemBucket.bucketName);
                b.putInt("max_count",maxCount);
                b.putBoolean("single_select",singleSelectFlag);
                // A null requestCode is passed on as an empty string.
                b.putString("request_code",requestCode==null?"":requestCode);
                PopDialogManager.getInstance().push(new ShowAlbumDetailDialog(context,b));
            }
        });

    }

    @Override
    protected void onClickRight() {
        PopDialogManager.getInstance().back();
    }

    @Override
    public void onDestory(){
        super.onDestory();
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        // If no close_album arrived, for example when Cancel is pressed here, listeners get a
        // cancel broadcast and a global multi-picture broadcast with null in place of paths.
        if (cancelFlag) {
            EWeixinBroadcastSender.getInstance().sendCancelMultiPicBC();
            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
        }
        // Releases AlbumHelper, which onCreate initialised.
        AlbumHelper.getHelper().release();

    }

    @Override
    public String getItemId() {
        return "ShowAlbum";
    }


    /**
     * Adapter over bucketList; item ids are simply the positions.
     */
    class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bucketList.size();
        }

        @Override
        public Object getItem(int position) {
            return bucketList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            ImageBucket bucket = bucketList.get(position);
            // Inflates album_item only when no view is recycled, and the ViewHolder stored in the
            // tag saves repeated findViewById calls.
            if (view == null) {
                view = View.inflate(context, R.layout.album_item, null);
                viewHolder = new ViewHolder();
                viewHolder.albumName = (TextView) view.findViewById(R.id.album_name);
                viewHolder.albumSize = (TextView) view.findViewById(R.id.album_size);
                viewHolder.albumIcon = (ImageView) view.findViewById(R.id.album_icon);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.albumName.setText(bucket.bucketName);
            // Size shown in parentheses, so a bucket with count 42 reads "(42)".
            viewHolder.albumSize.setText("(" + bucket.count + ")");
            // The cover thumbnail is decoded from bucketHeadPic with 100 and 100 each time a row
            // is bound, whether or not the view was recycled.
            Bitmap bitmap = BitmapUtil.getScaledBitmap2(bucket.bucketHeadPic,100,100);
            viewHolder.albumIcon.setImageBitmap(bitmap);
            return view;
        }

        class ViewHolder {
            public TextView albumName;
            public TextView albumSize;
            public ImageView albumIcon;
        }
    }

    class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // ShowAlbumDetailDialog sends this when a picture choice is complete. Clearing
            // cancelFlag keeps onDestory from reporting a cancel.
            if(arg1.getAction().equals("close_album")){
                cancelFlag = false;
                PopDialogManager.getInstance().back();
            }
        }
    }
}
