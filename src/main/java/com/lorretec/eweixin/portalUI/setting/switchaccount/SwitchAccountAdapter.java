/*
 * Adapter for swipeable rows of account ids; each row shows the user's icon and name from
 * UserManager and a check mark for the current account. Swiping opens a delete button. Deleting a
 * linked account removes it from the list and from SwitchRelationModule at once. Deleting the
 * current account asks for confirmation in an action sheet, logs out and posts the logout result
 * to the activity's handler. The activity reads switchList directly and replaces it through
 * setSwitchList after an account is added.
 */
package com.lorretec.eweixin.portalUI.setting.switchaccount;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SimpleSwipeListener;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.adapters.BaseSwipeAdapter;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.List;

public class SwitchAccountAdapter extends BaseSwipeAdapter {

    private static final String TAG = "CollectionItemAdapter";
    /**
     * Holds user ids as strings with the current account first; it is public because
     * SwitchAccountActivity reads it when a row is tapped.
     */
    public List<String> switchList = null;
    public int curOpenPos=-1;
    private Context mContext = null;

    /**
     * The owning activity's handler; exitDeleteAccount posts the logout result to it.
     */
    private Handler mMainHandler = null;

    public String currUserID;

    public SwitchAccountAdapter(Context context, Handler mMainHandler, List<String> switchList,String currUserID) {
        mContext = context;
        this.mMainHandler = mMainHandler;
        this.switchList = switchList;
        Log.error("ADC", "switchList SwitchAccountAdapter-----:" + switchList+"    mMainHandler:"+mMainHandler);
        this.currUserID = currUserID;
    }

    @Override
    public int getCount() {
        return switchList.size();
    }

    @Override
    public String getItem(int position) {
        return switchList.get(position);
    }

    /**
     * Empties the old list, adopts the new one, then closes any open swipe row and redraws.
     */
    public void setSwitchList(List<String> rList) {
        switchList.clear();
        switchList = rList;
        closeAllItems();
        notifyDataSetChanged();
    }

    public void release() {
        try {
            mContext = null;
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Must match the id of the swipe layout in the row layout inflated by generateView.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // Inflated without a parent; fillValues binds data to it afterwards.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.my_setting_switch_account_item, null);
        return convertView;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // The listeners capture position but read switchList only when clicked, so they act on
        // whatever id is at that index at that moment.
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                Log.error("ADC", "onOpen id:"+position);
            }
        });
        convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.error("ADC", "delete id:"+switchList.get(position)+"  position:"+position);
                // Deleting the signed-in account needs a logout, so it goes through the
                // confirmation sheet instead of being removed here.
                if (currUserID.equals(switchList.get(position))){//删除自己的账号,则需要退出登录,需要跳转至登录页面
                    exitDeleteAccount();
                }else {
                    // Removes by index in the list and in the relation store. Example: [12, 34,
                    // 56] with position 1 removes 34, leaving [12, 56]. Open rows are closed
                    // because later positions shift.
                    String removeUserId = switchList.remove(position);
                    Log.error("ADC", "switchList -----:" + switchList);
                    SwitchRelationModule.getInstance().removeRelation(currUserID, removeUserId);
                    closeAllItems();
                    notifyDataSetChanged();

                    CustemToast.showToast(mContext, mContext.getResources().getString(R.string.m05_str_mysettingswitch_successfully_deleted));
                }

            }
        });

        RelativeLayout linearChotData = (RelativeLayout) convertView.findViewById(R.id.linear_switch_item);
        TextView textChotData = (TextView) convertView.findViewById(R.id.switch_person_name);
        ImageView personIcon = (ImageView) convertView.findViewById(R.id.switch_person_icon);
        ImageView checkIcon = (ImageView) convertView.findViewById(R.id.switch_checkicon);

        // Row sizes are applied through strategy objects: text 17, icon 48, and the row layout
        // from the four values given.
        TextSizeStrategy lunarStrategy = new TextSizeStrategy(17);

        lunarStrategy.refreshSelf(textChotData);

        ImageSizeStrategy imageSizeStrategy = new ImageSizeStrategy(48);
        imageSizeStrategy.refreshSelf(personIcon);

        LayoutSizeStrategy linearSizeStrategy = new LayoutSizeStrategy(0, 65, 67, 69);
        linearSizeStrategy.refreshSelf(linearChotData);

        // The id is parsed to an int for the lookup; if no local record exists, the row keeps the
        // icon and text from the inflated layout.
        User user = UserManager.getInstance().getUserByID(Integer.valueOf(getItem(position)));
        if(user!= null){
            Bitmap contactBitmap = ContactModule.getInstance().getPersonIcon(user.getUserId(),user.getUserRealName());
            personIcon.setImageBitmap(contactBitmap);
            textChotData.setText(user.getUserName());
        }

        if(currUserID==getItem(position)){//当前登录的账户右边显示个√
            checkIcon.setVisibility(View.VISIBLE);
        }else{
            checkIcon.setVisibility(View.GONE);
        }
    }

    public void setSeleterListner(OnSelecterListner listner) {
        this.listner = listner;
    }

    public interface OnSelecterListner {
        void onSelecter(PersonInfo info);
    }

    public OnSelecterListner listner;


    /**
     * Shows a delete/cancel action sheet; mContext is cast to Activity here, so the adapter must
     * be built with an Activity.
     */
    public void exitDeleteAccount(){//退出并删除账户

        String[] menus = new String[2];
        String del=mContext.getResources().getString(R.string.m02_str_chat_del);
        menus[0] = del;
        String cancel=mContext.getResources().getString(R.string.m05_str_mysettingnormal_quit_button_cancel);
        menus[1] = cancel;

        ActionSheet actionSheet = new ActionSheet((Activity) mContext);
        actionSheet.setTitle(mContext.getResources().getString(R.string.m05_str_mysettingswitch_after_deletion));
        actionSheet.setTextColor(0xFFFF4D4D);
        actionSheet.addMenu(menus, menus.length - 1);
        actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
            public void onItemClick(int index) {
                // Only index 0, the delete entry, acts; choosing cancel just closes the sheet.
                if (index == 0) {
                    // This waiting dialog is closed by endWaittingDialog in the activity's handler
                    // once the logout result arrives.
                    WaittingDialog.initWaittingDialog(mContext,mContext.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
                    UserManager.getInstance().logout(new DEngineCallBack() {
                        @Override
                        public void callBack(int i, Object o) {
                            Message msg = mMainHandler.obtainMessage();
                            // Only the logout result goes into arg1 and what stays unset; the
                            // activity treats arg1 equal to 0 as a completed logout.
                            msg.arg1 = i;
                            mMainHandler.sendMessage(msg);
                        }
                    });
                }
            }
        });

        actionSheet.show();

    }
}
