/*
 * Renders a list of SettingItemConf entries as rows of the my_setting_item layout, recycling row
 * views through a ViewHolder kept in each view's tag. childGetView turns each item's fields into a
 * spacer hint area, a name line, info tips, an optional small icon, a switch and a "more" arrow.
 * The switch in one normal-setting row is bound to UserSettingModule's user-timeout flag.
 * refreshView is a separate pass that resizes a row's name and tips text from the font style held
 * by SettingModule, so text size is not set in childGetView.
 */
package com.lorretec.eweixin.portalUI.setting;

import com.lorretec.eweixin.portalUIPad.setting.SettingItemConf;
import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshableAdapter;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.se.kkplus.R;

import java.util.List;

/**
 * Keeps the caller's list itself rather than a copy, so getCount, getItem and childGetView always
 * reflect that list's current contents.
 */
public class MySettingAdapter extends RefreshableAdapter {
    private static final String TAG = "MySettingAdapter";

    // 个人设置ITEM类型
    private static final int MY_SETTING_INFO = 0;
    private static final int MY_SETTING_APPSORT = 1;
    private static final int MY_SETTING_INTRODUCE = 2;
    private static final int MY_SETTING_NORMAL = 3;
    // 通用设置ITEM类型
    private static final int COMMON_SETTING_MULTILANGUAGE = 0;
    private static final int COMMON_SETTING_FUNCTION = 1;
    private static final int COMMON_SETTING_SYSABILITY = 2;
    private static final int COMMON_SETTING_CLEARSPACE = 3;
    // 普通设置ITEM类型
    private static final int NORMAL_SETTING_NEWMSGTIP = 0;
    private static final int NORMAL_SETTING_COMMON = 1;
    /**
     * Value 2; childGetView compares it with the row position, so the lock switch is wired only
     * for the row at index 2 when that item is a normal setting.
     */
    private static final int NORMAL_SETTING_OPENLOCK = 2;
    private static final int NORMAL_SETTING_FEEKBACK = 3;
    private static final int NORMAL_SETTING_ABOUT = 4;
    private static final int NORMAL_SETTING_QUIT = 5;
    private Context mContext;
    private List<SettingItemConf> mSettingItemList;

    /**
     * Both arguments are stored as given; a null list makes getCount and childGetView throw on
     * first use.
     */
    public MySettingAdapter(Context ctx, List<SettingItemConf> settingItemList) {
        mContext = ctx;
        mSettingItemList = settingItemList;
    }

    public int getCount() {
        return mSettingItemList.size();
    }

    public Object getItem(int position) {
        return mSettingItemList.get(position);
    }

    /**
     * The position doubles as the id, so ids are stable only while the list order is unchanged.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses a row, then sets every part from the item at this position; parent is not
     * used and the row is inflated without a parent.
     */
    public View childGetView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        SettingItemConf itemConf = mSettingItemList.get(position);
        // Inflation and the findViewById lookups happen only for a fresh row; a recycled row gets
        // its cached holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.my_setting_item, null);
            viewHolder.head_pic = (ImageView) convertView.findViewById(R.id.iv_photo);
            viewHolder.spaceLayout = (TextView) convertView.findViewById(R.id.ll_space);
            viewHolder.infoLayout = (LinearLayout) convertView.findViewById(R.id.ll_iteminfo);
            viewHolder.settingName = (TextView) convertView.findViewById(R.id.tv_settingname);
            viewHolder.smallIcon = (ImageView) convertView.findViewById(R.id.iv_smallIcon);
            viewHolder.infoTips = (TextView) convertView.findViewById(R.id.iv_infotips);
            viewHolder.switchButton = (CheckBox) convertView.findViewById(R.id.switch_btn);
            viewHolder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_more);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (itemConf.getIcon() != null) {
            viewHolder.head_pic.setImageBitmap(itemConf.getIcon());
        }

        // A non-empty spanned tip takes priority over the plain tip; a span whose text is empty
        // falls through to the plain string, and bSpaceTips records whether either one was
        // applied.
        boolean bSpaceTips = false;
        if (itemConf.getSpaceSpanTips() != null && !"".equals(itemConf.getSpaceSpanTips().toString())) {
            viewHolder.spaceLayout.setHint(itemConf.getSpaceSpanTips());
            bSpaceTips = true;
        } else {
            if (!"".equals(itemConf.getSpaceTips())) {
                viewHolder.spaceLayout.setHint(itemConf.getSpaceTips());
                bSpaceTips = true;
            }
        }
        // Reset to visible first, because a recycled row may have been hidden by the GONE branch
        // below.
        viewHolder.spaceLayout.setVisibility(View.VISIBLE);
        // A non-zero item height in dp is converted to pixels by AndroidUtil.dip2px; the 20-pixel
        // margins are raw pixels and are added only when a hint is shown.
        if (itemConf.getSpaceItemHeight() != 0) {
            LinearLayout.LayoutParams spaceParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(mContext, itemConf.getSpaceItemHeight()));
            if (bSpaceTips) {
                spaceParam.bottomMargin = 20;
                spaceParam.topMargin = 20;
                spaceParam.leftMargin = 20;
                spaceParam.rightMargin = 20;
            }
            viewHolder.spaceLayout.setLayoutParams(spaceParam);
        } else {
            LinearLayout.LayoutParams spaceParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (bSpaceTips) {
                spaceParam.bottomMargin = 20;
                spaceParam.topMargin = 20;
                spaceParam.leftMargin = 20;
                spaceParam.rightMargin = 20;
                viewHolder.spaceLayout.setLayoutParams(spaceParam);
            } else {
                viewHolder.spaceLayout.setVisibility(View.GONE);
            }
        }
        // Any click listener on the spacer is removed, so tapping it does nothing.
        viewHolder.spaceLayout.setOnClickListener(null);

        // An empty name hides the whole info row, including tips, icon, switch and arrow inside
        // it.
        if (!"".equals(itemConf.getStrSettingName())) {
            viewHolder.settingName.setText(itemConf.getStrSettingName());
            viewHolder.infoLayout.setVisibility(View.VISIBLE);
            if (itemConf.isSettingNameCenter()) {
                LinearLayout.LayoutParams NameParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Centres the name by treating each character as one text-size wide: a 1080-pixel
                // screen, 48-pixel text and 4 characters give (1080 - 192) / 2 = 444 pixels; a
                // name wider than the screen gives a negative margin.
                int textsize = (int) viewHolder.settingName.getTextSize();
                NameParam.leftMargin = (AndroidUtil.getScreenWidth(mContext) - textsize
                        * itemConf.getStrSettingName().length()) / 2;
                NameParam.gravity = Gravity.CENTER;
                viewHolder.settingName.setLayoutParams(NameParam);
            }
        } else {
            viewHolder.infoLayout.setVisibility(View.GONE);
        }
        // Empty tips only blank the text; the view's visibility is left as it was.
        if (!"".equals(itemConf.getStrInfoTips())) {
            viewHolder.infoTips.setText(itemConf.getStrInfoTips());
            viewHolder.infoTips.setVisibility(View.VISIBLE);
        } else {
            viewHolder.infoTips.setText("");
        }

        if (itemConf.isShowSmallIcon() && itemConf.getSmallIcon() != null) {
            viewHolder.smallIcon.setBackground(itemConf.getSmallIcon());
            viewHolder.smallIcon.setVisibility(View.VISIBLE);
        }

        // Switch and arrow visibility are set on every call, so a recycled row never keeps them
        // from an earlier item.
        viewHolder.switchButton.setVisibility(itemConf.isSwitchIcon() ? View.VISIBLE : View.GONE);
        viewHolder.moreIcon.setVisibility(itemConf.isShowMoreIcon() ? View.VISIBLE : View.GONE);

        // Cleared before setChecked so that restoring the checked state on a recycled row cannot
        // fire the listener left by an earlier row and write a wrong value to UserSettingModule.
        viewHolder.switchButton.setOnCheckedChangeListener(null);
        // Only this case sets the checked state; other rows keep whatever state the recycled
        // switch had.
        if (position == NORMAL_SETTING_OPENLOCK && itemConf.isNormalSetting()) {
            viewHolder.switchButton.setChecked(UserSettingModule.getInstance().getNeedUserTimeout());
            viewHolder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.info(TAG, "修改密码开关");
                    Log.error(TAG, "onCheckedChanged isChecked : " + isChecked);
                    // Every toggle is written straight to UserSettingModule; no confirmation step.
                    UserSettingModule.getInstance().setNeedUserTimeout(isChecked);
                }
            });
        }
        view = convertView;
        return view;
    }

    @Override
    public void refreshView(View convertView,int position) {
        TextView nameTextView = (TextView)convertView.findViewById(R.id.tv_settingname);
        TextView infoTipsTextView = (TextView)convertView.findViewById(R.id.iv_infotips);
        int size = SettingModule.getInstance().getFontStyle();
        switch (size)
        {
            case 0: //小号
                nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                infoTipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                break;
            case 1: //中号
                nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                infoTipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                break;
            case 2: //大号
                nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
                infoTipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
                break;
        }
    }

    /**
     * Caches the row's child views, looked up once at inflation and read back through the view
     * tag.
     */
    public class ViewHolder {

        public ImageView head_pic;
        public TextView spaceLayout;
        public LinearLayout infoLayout;
        public TextView settingName;
        public ImageView smallIcon;
        public TextView infoTips;
        public CheckBox switchButton;
        public ImageView moreIcon;
    }
}
