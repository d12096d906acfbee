/*
 * Binds a list of SettingItemConf entries to list rows, one row per entry, in list order. getView
 * inflates a row once and caches its child views in a ViewHolder stored as the row's tag. On reuse
 * it reads the holder back, then reconfigures the row from the entry at that position. The entry
 * controls the head picture, a spacer text shown as a hint with its own height and margins, the
 * name area, the info tips, a small icon, a switch and a more arrow. The list given to the
 * constructor is kept by reference, so getCount and getView always read its current contents.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

import java.util.List;

public class MySettingAdapter extends BaseAdapter
{
    private static final String TAG = "MySettingAdapter";
    private static final int MY_SETTING_INFO = 0;
    private static final int MY_SETTING_APPSORT = 1;
    private static final int MY_SETTING_INTRODUCE = 2;
    private static final int MY_SETTING_NORMAL = 3;
    private static final int COMMON_SETTING_MULTILANGUAGE = 0;
    private static final int COMMON_SETTING_FUNCTION = 1;
    private static final int COMMON_SETTING_SYSABILITY = 2;
    private static final int COMMON_SETTING_CLEARSPACE = 3;
    private static final int NORMAL_SETTING_NEWMSGTIP = 0;
    private static final int NORMAL_SETTING_COMMON = 1;
    private static final int NORMAL_SETTING_OPENLOCK = 2;
    private static final int NORMAL_SETTING_FEEKBACK = 3;
    private static final int NORMAL_SETTING_ABOUT = 4;
    private static final int NORMAL_SETTING_QUIT = 5;

    /**
     * Source of both the row count and each row's content; it must not be null, because getCount
     * calls size on it.
     */
    private List<SettingItemConf>  mSettingItemList ;

    private Context										mContext;

    public MySettingAdapter(Context context , List<SettingItemConf>  settingItemList )
    {
        this.mContext = context;
        this.mSettingItemList = settingItemList ;
    }

    public int getCount() {
        return mSettingItemList.size();
    }

    public Object getItem(int position) {
        return mSettingItemList.get(position);
    }

    /**
     * The id is just the position, so an entry's id changes if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }


    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        SettingItemConf currSettingItemConf = mSettingItemList.get(position) ;

        // convertView is null only when no recycled row is offered; the child lookups then happen
        // once here and are kept in the holder.
        if (convertView == null) {
            //插入数据初始化
            holder = new ViewHolder();

            // A main-setting item at position 0 uses the same row layout as the other items.
            if(position == MY_SETTING_INFO && currSettingItemConf.isMainSetting()){
                convertView = View.inflate(mContext,
                        R.layout.pad_m05_setting_list_item, null);
            }else{
                convertView = View.inflate(mContext,
                        R.layout.pad_m05_setting_list_item, null);
            }
            holder.head_pic = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.spaceLayout = (TextView) convertView.findViewById(R.id.ll_space) ;
            holder.infoLayout	= (LinearLayout) convertView.findViewById(R.id.ll_iteminfo) ;
            holder.settingName	= (TextView) convertView.findViewById(R.id.tv_settingname) ;
            holder.smallIcon	= (ImageView) convertView.findViewById(R.id.iv_smallIcon) ;
            holder.infoTips		= (TextView) convertView.findViewById(R.id.iv_infotips) ;
            holder.switchButton	= (CheckBox) convertView.findViewById(R.id.switch_btn) ;
            holder.moreIcon		= (ImageView) convertView.findViewById(R.id.iv_more) ;
            // Storing the holder as the tag lets the else branch skip findViewById on recycled
            // rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A bitmap is applied only when non-null; otherwise the ImageView is left as it is.
        if(currSettingItemConf.getIcon()!=null){
            holder.head_pic.setImageBitmap(currSettingItemConf.getIcon());
        }
        // isSpaceTips starts true when the plain spacer text is non-empty; the block below can
        // also set it when only the spannable text is present.
        boolean isSpaceTips = !"".equals(currSettingItemConf.getSpaceTips()) ;

        SpannableString span = currSettingItemConf.getSpaceSpanTips();
        // The spannable text wins over the plain text: with spaceSpanTips "A" and spaceTips "B"
        // the hint shows A. A null span, or one whose text is empty, falls through to the plain
        // text.
        if(span!=null&&!"".equals(currSettingItemConf.getSpaceSpanTips().toString())){
            isSpaceTips = true;
            holder.spaceLayout.setHint(currSettingItemConf.getSpaceSpanTips());
        }else if(!"".equals(currSettingItemConf.getSpaceTips())){
            isSpaceTips = true;
            holder.spaceLayout.setHint(currSettingItemConf.getSpaceTips());
        }
        // A non-zero height is passed through AndroidUtil.dip2px before it becomes the spacer's
        // height; when there is tips text, the spacer also gets 20 px margins on every side.
        if(currSettingItemConf.getSpaceItemHeight()!=0){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(mContext, currSettingItemConf.getSpaceItemHeight())) ;
            if(isSpaceTips){
                layoutParams.bottomMargin = 20 ;
                layoutParams.topMargin = 20 ;
                layoutParams.leftMargin = 20;
                layoutParams.rightMargin = 20 ;
            }
            holder.spaceLayout.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT) ;
            if(isSpaceTips){
                layoutParams.bottomMargin = 20 ;
                layoutParams.topMargin = 20 ;
                layoutParams.leftMargin = 20;
                layoutParams.rightMargin = 20 ;
                holder.spaceLayout.setLayoutParams(layoutParams);
            }else{
                holder.spaceLayout.setVisibility(View.GONE);
            }
        }

        holder.spaceLayout.setOnClickListener(null);
        // An empty name hides the whole info area; a non-empty name shows it again.
        if(!"".equals(currSettingItemConf.getStrSettingName())){
            holder.infoLayout.setVisibility(View.VISIBLE);
            // The colour comes from the entry, which defaults to an opaque value in
            // SettingItemConf.
            holder.settingName.setTextColor(currSettingItemConf.getSettingNameColor());
            holder.settingName.setText(currSettingItemConf.getStrSettingName());
            Log.e(TAG," -- ");
            if (currSettingItemConf.isSettingNameCenter()) {
                holder.settingName.setGravity(Gravity.CENTER) ;
            }else{
                holder.settingName.setGravity(Gravity.NO_GRAVITY);
            }
        }else{
            Log.e(TAG, "gone");
            holder.infoLayout.setVisibility(View.GONE);
        }
        // Tips are set and shown only when non-empty; an empty value leaves this view's text and
        // visibility as they were.
        if(!"".equals(currSettingItemConf.getStrInfoTips())){
            holder.infoTips.setText(currSettingItemConf.getStrInfoTips());
            holder.infoTips.setVisibility(View.VISIBLE);
        }
        // Both the flag and a drawable are needed; the drawable is applied as the background, not
        // as the image.
        if(currSettingItemConf.isShowSmallIcon()&&currSettingItemConf.getSmallIcon()!=null){
            holder.smallIcon.setBackground(currSettingItemConf.getSmallIcon());
            holder.smallIcon.setVisibility(View.VISIBLE);
        }
        // The switch and the more arrow are set on every call, to VISIBLE or GONE, straight from
        // the entry's flags.
        holder.switchButton.setVisibility(currSettingItemConf.isSwitchIcon() ? View.VISIBLE : View.GONE) ;
        holder.moreIcon.setVisibility(currSettingItemConf.isShowMoreIcon() ? View.VISIBLE : View.GONE) ;
        // Detaches any checked-change listener so that none stays bound to this row's CheckBox.
        holder.switchButton.setOnCheckedChangeListener(null);

        if(position == 2){
            currSettingItemConf.isNormalSetting();
        }
        return convertView;
    }

    /**
     * Child views of one row, looked up once at inflation and reused for as long as the row is
     * recycled.
     */
    public class ViewHolder {
        public ImageView head_pic;
        public TextView jobName;
        public TextView spaceLayout ;
        public LinearLayout infoLayout ;
        public TextView	  settingName;
        public ImageView smallIcon ;
        public TextView		  infoTips ;
        public CheckBox		  switchButton ;
        public ImageView	  moreIcon ;
    }


}
