/*
 * Binds a list of EmojiPackage entries into rows of the emoji_package_item layout, each with an
 * icon, a name, a description and either an action button or a status label. setData replaces the
 * backing list and tells the list to redraw, and getView reuses rows through a ViewHolder kept in
 * each row's tag. Button taps go out through OnItemButtonClickListene with the package ID and an
 * action code: 0 to add an unsubscribed package, or 1 to remove a subscribed one when the adapter
 * is in collect-manager mode. The listener has to be set before any button can be tapped, because
 * the click handlers call it directly.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.emoticon.EmojiPackage;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.se.kkplus.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.imageloader.ImageLoader;

class EmojiPackageListAdapter extends BaseAdapter {
    private static final String TAG="EmojiPackage";
    private Context mContext;
    private List<EmojiPackage> mList;
    private LayoutInflater mInflater;
    /**
     * Chooses how subscribed rows look: true gives them a Remove button, false gives them only the
     * "added" label.
     */
    private boolean isCollectManager=false;
    /**
     * Receives every button tap as (packageID, action).
     */
    private OnItemButtonClickListene mListene;

    /**
     * Sets up a non-manager adapter, so subscribed rows show the "added" label instead of a
     * button.
     */
    EmojiPackageListAdapter(Context mContext){
        this.mContext=mContext;
        isCollectManager=false;
        mList=new ArrayList<>();
        mInflater=LayoutInflater.from(mContext);
    }

    EmojiPackageListAdapter(Context mContext,boolean isCollectManager){
        this.mContext=mContext;
        this.isCollectManager=isCollectManager;
        mList=new ArrayList<>();
        mInflater=LayoutInflater.from(mContext);
    }

    void setOnItemButtonClickListene(OnItemButtonClickListene listene){
        this.mListene=listene;
    }
    /**
     * Copies the caller's entries into the adapter's own list, so later changes to dataList do not
     * reach the rows until setData is called again.
     */
    public void setData(List<EmojiPackage> dataList){
        this.mList.clear();
        this.mList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public EmojiPackage getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so IDs are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiPackage pkg=getItem(position);
        // Kept final so the anonymous click listeners below can capture this row's package ID.
        final int packageID=pkg.getPackageID();
        ViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=mInflater.inflate(R.layout.emoji_package_item,null);
            viewHolder.packageIcon=(ImageView)convertView.findViewById(R.id.emoji_package_icon);
            viewHolder.packageName=(TextView)convertView.findViewById(R.id.emoji_package_name);
            viewHolder.packageDesc=(TextView)convertView.findViewById(R.id.emoji_package_desc);
            viewHolder.packageState=(TextView)convertView.findViewById(R.id.emoji_package_state);
            viewHolder.packageBtn=(TextView)convertView.findViewById(R.id.emoji_package_button);
            FrameLayout actionContainer = (FrameLayout)convertView.findViewById(R.id.action_container);
            // 拦截按钮区域的点击，避免触发列表项点击
            actionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        //设置ICON
        String iconPath=pkg.getIconPath();
        File iconFile=new File(iconPath);
        if(iconFile.exists()){
            try{
                ImageLoader.getInstance(mContext).displayImage("file://"+pkg.getIconPath(),viewHolder.packageIcon);
            }catch (IOException e){
                Log.error(TAG,"",e);
                viewHolder.packageIcon.setImageResource(EmoticonModule.EMOJI_PACKAGE_DEFAULT_ICON);
            }

        }else{
            viewHolder.packageIcon.setImageResource(EmoticonModule.EMOJI_PACKAGE_DEFAULT_ICON);
        }

        //设置名字描述
        viewHolder.packageName.setText(pkg.getName_i18n());
        viewHolder.packageDesc.setText(pkg.getDesc());

        //设置操作按钮
        viewHolder.packageBtn.setOnClickListener(null);

        // A subState of 0 means not subscribed and gets a blue Add button that reports action 0;
        // any other value is treated as subscribed. Each branch sets the visibility of both the
        // label and the button because a recycled row still carries whatever the previous package
        // set.
        if(pkg.getSubState()==0){
            viewHolder.packageState.setVisibility(View.GONE);
            viewHolder.packageBtn.setBackgroundResource(R.drawable.btn_corner_blue);
            viewHolder.packageBtn.setTextColor(mContext.getResources().getColor(R.color.text_white));
            viewHolder.packageBtn.setVisibility(View.VISIBLE);
            viewHolder.packageBtn.setText(mContext.getResources().getString(R.string.m02_emoji_package_add));
            viewHolder.packageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加
                    mListene.onItemButtonClick(packageID,0);
                }
            });
        }else{
            //已订阅
            if(isCollectManager){
                // In manager mode a subscribed row gets a gray outlined Remove button that reports
                // action 1.
                viewHolder.packageState.setVisibility(View.GONE);
                viewHolder.packageBtn.setBackgroundResource(R.drawable.btn_corner_stroke_gray);
                viewHolder.packageBtn.setTextColor(mContext.getResources().getColor(R.color.text_black));
                viewHolder.packageBtn.setVisibility(View.VISIBLE);
                viewHolder.packageBtn.setText(mContext.getResources().getString(R.string.m02_emoji_package_remove));
                viewHolder.packageBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //管理页删除
                        mListene.onItemButtonClick(packageID,1);
                    }
                });
            }else{
                // Outside manager mode a subscribed row has no button, so only the "added" label
                // is shown and no tap is reported.
                viewHolder.packageBtn.setVisibility(View.GONE);
                viewHolder.packageState.setVisibility(View.VISIBLE);
                viewHolder.packageState.setText(mContext.getResources().getString(R.string.m02_emoji_package_added));
            }

        }

        return convertView;
    }

    /**
     * Holds one row's child views so getView can rebind a recycled row directly.
     */
    public static class ViewHolder{
        ImageView packageIcon;
        TextView packageName;
        TextView packageDesc;
        TextView packageState;
        TextView packageBtn;
    }

    /**
     * The action is 0 for add and 1 for remove, as reported by getView.
     */
    interface OnItemButtonClickListene{
        void onItemButtonClick(int pkgID,int action);
    }
}
