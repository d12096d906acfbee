/*
 * Binds the head of the contact list. Fixed entries, marked by negative userID values, and
 * ordinary person rows are held together in one PersonInfo list. getItemViewType splits the rows
 * into three kinds by userID. getView inflates or reuses a row of the matching kind, replaces
 * fixed entries that the user settings switch off, and picks icons, lines and dividers for each
 * entry. setDatas, setGroupNewMsg and refreshContactorIcon each end in notifyDataSetChanged, so
 * visible rows are rebound from the current list and flags. getPositionForSection lets a letter
 * index jump to the first row whose first letter matches.
 */
package com.lorretec.eweixin.portalUI.funcplugin.contact;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.se.kkplus.R;

import java.util.List;
import java.util.Locale;

/**
 * 通讯录联系人的adapter
 */
public class FavoritePersonAdaptor extends BaseAdapter implements SectionIndexer {
    /**
     * The list passed to the constructor is kept, not copied, and setDatas refills that same
     * instance, so the caller's list changes along with it.
     */
    public List<PersonInfo> infoList ;
    Context context;

    private boolean isFold ; // 收藏联系人是否收起

    public FavoritePersonAdaptor(Context context, List<PersonInfo> infoList ){
        this.context = context;
        this.infoList = infoList;
    }

    public void setDatas(List<PersonInfo> datas ){
        // clear runs before addAll, so passing infoList itself empties it: after clear both names
        // point at an empty list, and addAll then adds nothing.
        this.infoList.clear();
        this.infoList.addAll(datas);
        notifyDataSetChanged();
    }

    public void refreshContactorIcon(){
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
        * position:当前item的位置
        * convertView:存放当前item界面的容器,
  * 首次加载item是convertView为null，通过inflate方法生成item界面并返回当前item实例，
  * 非首次则直接返回的convertView。返回的convertView会再次传入getView用于优化列表加载。
        * */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder = null;
        //如果 convertView为null这里代表第一次进来
        //则生成一个对应的item的界面，并赋给convertView变量
        //将新生成的item界面的组件的实例保存到ViewHolder中，再将ViewHolder绑定到convertView
         final PersonInfo info = infoList.get(position);
        int type = getItemViewType(position) ;
        // Only normal rows get a ViewHolder tag. Footer and favorites rows are inflated without a
        // tag, so they take the else branch and are inflated again on every bind.
        if(convertView!= null && convertView.getTag()!= null){
            mHolder= (ViewHolder) convertView.getTag() ;
        }else {
            // Type 0 covers every userID other than -122 and -121. Its child views are looked up
            // once here and cached in the holder.
            if(type ==0){
                convertView = View.inflate(context, R.layout.contact_item_layout,null);
                mHolder = new ViewHolder();

                mHolder.mIcon = ((ImageView) convertView.findViewById(R.id.icon));
                mHolder.mDisplayName = ((TextView) convertView.findViewById(R.id.displayName));
                mHolder.mTitle = ((TextView) convertView.findViewById(R.id.title));
                mHolder.mArray = ((ImageView) convertView.findViewById(R.id.array));
                mHolder.mCheckBox = ((CheckBox) convertView.findViewById(R.id.checkBox));
                mHolder.mBottomLine = ((LinearLayout) convertView.findViewById(R.id.bottom_line));
                mHolder.mItemDivider = convertView.findViewById(R.id.item_divider);
                mHolder.mContentLine = ((LinearLayout) convertView.findViewById(R.id.content));
                mHolder.mRedPoint = ((TextView) convertView.findViewById(R.id.red_point_icon));
                convertView.setTag(mHolder);
            }else if(type ==2){
                // Favorites and footer rows get only their layout. The data-filling block below
                // runs for type 0 alone.
                convertView = View.inflate(context, R.layout.favorit_person_layout, null);
            }else
                convertView = View.inflate(context, R.layout.footer_layout, null);
        }

        //填充数据
        //设置不同条目的显示样式
        if(type == 0) {

            //判断机构配置集团名称,相关单位或常用机构有关信息是否能显示
            if (info.userID == -1 && !UserSettingModule.getInstance().getKKConfigShowContact())
                return new View(context);
            // Each fixed entry that the user settings switch off is returned as an empty plain
            // View instead of a row. -1 follows the contact setting, -2 and -3 the department
            // setting, -4, -5 and -122 the IM setting, and -6 the public-service setting. A -122
            // row never reaches this check, because it is type 2.
            if ((info.userID == -2 || info.userID == -3) && !UserSettingModule.getInstance().getKKConfigShowDepart())
                return new View(context);
            if ((info.userID == -4 || info.userID == -5||info.userID==-122) && !UserSettingModule.getInstance().getKKConfigShowIM())
                return new View(context);
            if(info.userID == -6 && !UserSettingModule.getInstance().getKKConfigShowPubserv())
                return new View(context);
            // The bottom line is hidden at the start of each bind because the holder may be
            // recycled. Only the -2, -3 and -6 cases below turn it on again.
            mHolder.mBottomLine.setVisibility(View.GONE);

            String displayName = info.getNameN18i();
            // Every row first gets the generated person icon. The switch below replaces it with a
            // fixed drawable for entries -1 to -6.
            mHolder.mIcon.setBackgroundDrawable( new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userID,displayName)));
            // Fixed entries show their raw userName, and people show their localized name.
            if(info.userID<0){
                mHolder.mDisplayName.setText(info.userName);
            } else {
                mHolder.mDisplayName.setText(displayName);
            }
            //动态刷新字体大小
            BaseRefreshStrategy titleStrategy = new TextSizeStrategy(17);
            BaseRefreshStrategy positionStrategy = new TextSizeStrategy(13);
            BaseRefreshStrategy iconStrategy = new ImageSizeStrategy(40);
            BaseRefreshStrategy contentStategy = new LayoutSizeStrategy(0,65,69,73);
            // Each strategy resizes its view on every bind, so recycled rows get the same sizing
            // as newly inflated ones.
            titleStrategy.refreshSelf(mHolder.mDisplayName);
            positionStrategy.refreshSelf(mHolder.mTitle);
            iconStrategy.refreshSelf(mHolder.mIcon);
            contentStategy.refreshSelf(mHolder.mContentLine);

            // The position line is hidden when the position is null or empty, or when
            // isContactFuncVisible(info, 6) is false, and the name is then centred vertically.
            // Otherwise the position is shown.
            if(info.getPositionN18i() == null || info.getPositionN18i() == "" || info.getPositionN18i().length() == 0){
                mHolder.mTitle.setVisibility(View.GONE);
                mHolder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
            }else if(!ContactModule.getInstance().isContactFuncVisible(info,6)){
                mHolder.mTitle.setVisibility(View.GONE);
                mHolder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
            }else {
                mHolder.mTitle.setText(info.getPositionN18i());
                mHolder.mTitle.setVisibility(View.VISIBLE);
                // 如果有部门职位， 则mDisplayName居下
                mHolder.mDisplayName.setGravity(Gravity.BOTTOM);
            }



            //通讯录界面
            final LinearLayout indexLine = (LinearLayout) convertView.findViewById(R.id.index_line);
            final TextView indexName = (TextView) convertView.findViewById(R.id.index_name);
            indexName.setText(info.firstLetter);
            if (info.firstLetter != null && info.firstLetter != "")
                indexName.setText(info.firstLetter);

            final LinearLayout catalogLine = (LinearLayout) convertView.findViewById(R.id.catalog_line);
            TextView catalogName = (TextView) convertView.findViewById(R.id.catalog_name);
            // Cleared on every bind so a recycled row keeps no earlier catalog text.
            catalogName.setText("");

           // The checkbox and red point start hidden. Only the -4 case can show the red point
           // again.
           mHolder.mCheckBox.setVisibility(View.GONE);
           mHolder.mRedPoint.setVisibility(View.GONE);

            indexLine.setVisibility(View.GONE);
            catalogLine.setVisibility(View.GONE);
               switch (info.userID) {
                case -1:
                    //通讯录
                    mHolder.mIcon.setBackgroundResource(R.drawable.dept_contactor_icon_new);
                    break;
                case -2:
                    //我的部门
                    mHolder.mIcon.setBackgroundResource(R.drawable.my_dept);
                    mHolder.mBottomLine.setVisibility(View.VISIBLE);
                    break;

                case -3:
                    //相关机构联系人
                    mHolder.mIcon.setBackgroundResource(R.drawable.m03_contact_more_new);
                    // Compares with the next row, clamped to the last index, so only the last -3
                    // row in a run shows the bottom line. With -3 at positions 3 and 4 and a
                    // person at 5, row 3 hides the line and row 4 shows it. A -3 row that is last
                    // in the list compares with itself and hides it.
                    PersonInfo temp = infoList.get(Math.min(position + 1, infoList.size() - 1));
                    if (temp.userID == -3) {
                        mHolder.mBottomLine.setVisibility(View.GONE);
                    } else
                        mHolder.mBottomLine.setVisibility(View.VISIBLE);
                    break;
                case -4:
                    //群组
                    mHolder.mIcon.setBackgroundResource(R.drawable.group_icon_new);
                    // isGroupNewMsg is changed through setGroupNewMsg, which rebinds the rows, so
                    // this dot follows the flag.
                    if(isGroupNewMsg){
                        mHolder.mRedPoint.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.mRedPoint.setVisibility(View.GONE);
                    }
                    break;
                case -5:
                    //临时讨论组
                    mHolder.mIcon.setBackgroundResource(R.drawable.tmp_group_icon_new);
                    break;
                case -6:
                    //公众号
                    mHolder.mIcon.setBackgroundResource(R.drawable.public_serv_icon_new);
                    mHolder.mItemDivider.setVisibility(View.GONE);
                    mHolder.mBottomLine.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // The item divider is shown only when the bottom line is hidden. Only position 0 keeps
            // this choice, because of the block below.
            if( mHolder.mBottomLine.getVisibility() ==View.VISIBLE){

                mHolder.mItemDivider.setVisibility(View.GONE);
            }else {
                mHolder.mItemDivider.setVisibility(View.VISIBLE);
            }
            catalogLine.setVisibility(View.GONE);

            if (position > 0) {
                PersonInfo info2 = infoList.get(position - 1);
                String mCurrentCatalog2 = info2.firstLetter;
                if( info.userID < 0 ){
                    indexLine.setVisibility(View.GONE);
                }else if(info2.userID == -122){
                    indexLine.setVisibility(View.GONE);
                }
                else if (info.firstLetter.equalsIgnoreCase(mCurrentCatalog2)) {
                    indexLine.setVisibility(View.GONE);
                } else {
                    indexLine.setVisibility(View.GONE);
                }
                // For every row after the first, the divider is made visible whatever was chosen
                // above.
                mHolder.mItemDivider.setVisibility(View.VISIBLE);
            }

        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // -122 对应收藏联系人布局，-121 对应底部布局，其余为普通条目
        int  id = infoList.get(position).userID;
        // Each returned value must lie between 0 and getViewTypeCount() - 1. The three values used
        // here, 0, 1 and 2, fill that range.
        if(id == -122){
            return 2;
        }
        if(id == -121)
            return 1;
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // The list hands back only rows of the same type for reuse, so a normal row never receives
        // a footer or favorites view.
        return 3;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first row whose first letter, upper-cased with the
        // default locale, equals the section char. For example, section 'B' (66) matches a row
        // with firstLetter "b". Rows with a null or empty letter are skipped, and -1 means no row
        // matched.
        for (int i = 0; i < infoList.size(); i++) {
            String sortStr = infoList.get(i).firstLetter;// 拼音首字母

            if (!TextUtils.isEmpty(sortStr)) {
                char firstChar = sortStr.toUpperCase(Locale.getDefault()).charAt(0); // 获取汉字的首字符

                if (firstChar == section) {
                    return i;
                }
            }

        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 1.
        return 1;
    }



        /*
        * 优化ListView  的组件ViewHolder ，对item中组件申明
        * */
    public final class ViewHolder {
        /**
         * Filled once when a normal row is inflated and attached as the row's tag, so later binds
         * of that view skip findViewById.
         */
        public ImageView mIcon;
        public TextView mDisplayName;
        public TextView mTitle;
        public ImageView mArray;
        public CheckBox mCheckBox;
        public LinearLayout mBottomLine;
        public View mItemDivider;
        public LinearLayout mContentLine;
        public TextView mRedPoint;
    }

    //置隐
    public void setPositionHide(int position){
        // Builds a new row for the position, with no recycled view and no parent, and sets that
        // new view to GONE.
        View v = getView(position, null, null);
        v.setVisibility(View.GONE);
    }

    public void setFavoritePersonIsFold(boolean isFold){
        this.isFold = isFold;
    }

    public void setGroupNewMsg(boolean newMsg ){
        // The flag is stored before notifyDataSetChanged, so rebinding the -4 group row reads the
        // new value.
        isGroupNewMsg = newMsg;
        notifyDataSetChanged();
    }

    /**
     * Starts false, so no red point is shown until setGroupNewMsg(true) is called.
     */
    private boolean isGroupNewMsg = false;
}
