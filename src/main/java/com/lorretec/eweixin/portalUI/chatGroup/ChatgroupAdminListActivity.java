/*
 * Lists a chat group's administrators followed by one extra "add" row, and lets the user add or
 * remove administrators. getData loads the admins for the intent's groupID and appends a
 * placeholder person with id -9999. The adapter uses this id to give the row its own layout, view
 * type and click behaviour. Tapping the add row opens ChatGroupMemberListActivity with a callback
 * id registered in CallbackCenter. The chosen member comes back through MemberSelectCallback, is
 * confirmed in a dialog, and is added on a background thread. Swiping a real row shows a delete
 * button that confirms and then removes that admin on a background thread. Both workers report to
 * mHandler, which closes the waiting dialog and shows a toast. Three broadcast actions reload the
 * list.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.adapters.BaseSwipeAdapter;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.List;

public class ChatgroupAdminListActivity extends TitleManageActivity{

    /**
     * Taken from the "groupID" extra, with 0 when it is absent. Every load, add and delete call
     * uses it.
     */
    private int groupID =0;
    private ListView memberListView ;
    private MemberAdaptor adaptor;
    private LocalBroadcastManager mLocalBroadcastManager;
    private GroupMemberReceiver receiver;
    private String selectCallbackID ;//编辑模式下加人 选择联系人的回调id

    /**
     * Message codes for mHandler. msg.arg1 carries the module's return code, where 0 means
     * success.
     */
    private static final int GROUP_ADD_ADMIN_RESULT = 1;
    private static final int GROUP_DEL_ADMIN_RESULT = 2;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // The inherited context field is pointed at this activity, because the adapter's inflation
        // and the delete dialog use it.
        this.context = this;

        groupID = getIntent().getIntExtra("groupID", 0);
        setContentView(R.layout.im_group_admin_list_activity);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new GroupMemberReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.contactorSyncFinish");
        filter.addAction("kk.chatGroup.person.change");
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        // The same receiver is registered for the same three actions both in-process and with the
        // system, guarded by a permission, so either kind of broadcast triggers a reload.
        // onDestroy undoes both registrations.
        mLocalBroadcastManager.registerReceiver(receiver,filter);
        registerReceiver(receiver,filter, "kk.permission.bc_secure",null);

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getResources().getString(R.string.m02_group_set_admin));

        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        memberListView = (ListView) this.findViewById(R.id.admin_list);

        // The adapter is filled once here. Later changes reach it only through the broadcast
        // receiver.
        List<ChatGroupPerson> infoList = getData();

        adaptor = new MemberAdaptor();
        adaptor.setData(infoList);
        memberListView.setAdapter(adaptor);

        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatGroupPerson person = (ChatGroupPerson) adaptor.getItem(position);

                // -9999 marks the placeholder row appended by getData. Any other id is a real
                // admin, whose profile is opened instead.
                if(person.getPersonId() == -9999) {
                    // The callback is registered lazily on the first tap on the add row, and the
                    // same id is reused on later taps. It is released in onDestroy.
                    if(selectCallbackID==null){

                        MemberSelectCallback memberSelectCallback = new ChatgroupAdminListActivity.MemberSelectCallback();
                        selectCallbackID = CallbackCenter.getInstance().register(null, memberSelectCallback);
                    }

                    //添加管理员,
                    Intent intent = new Intent(ChatgroupAdminListActivity.this, ChatGroupMemberListActivity.class);
                    intent.putExtra("groupID", groupID);
                    intent.putExtra("title",getResources().getString(R.string.m02_group_add_admin));
                    // The owner and existing admins are passed as not choosable, so the picker's
                    // result goes straight to MemberSelectCallback.
                    intent.putExtra("canChooseOwner", false);
                    intent.putExtra("canChooseAdmin", false);
                    intent.putExtra("excludeDepartment",true);
                    intent.putExtra("chooseMode",1);
                    intent.putExtra("callbackID",selectCallbackID);
                    startActivity(intent);
                } else {
                    Intent profileInfoIntent = new Intent(context, ShowPersonDetailActivity.class);
                    profileInfoIntent.putExtra("userID",person.getPersonId());
                    startActivity(profileInfoIntent);
                }
            }
        });
    }


    private List<ChatGroupPerson> getData() {
        // The placeholder is appended to the list the module returns. Every reload therefore
        // yields the admins plus exactly one trailing add row, and getCount is always at least 1.
        List<ChatGroupPerson> list = ChatGroupModule.getInstance().getChatGroupAdmins(groupID);
        ChatGroupPerson add = new ChatGroupPerson();
        add.setPersonId(-9999);
        list.add(add);
        return list;
    }

    @Override
    protected void onDestroy() {
        Log.e("==","ChatGroupMemberListActivity.onDestroy()");
        super.onDestroy();
        if(receiver!=null){
            mLocalBroadcastManager.unregisterReceiver(receiver);
            unregisterReceiver(receiver);
        }
        // Releases the picker callback. It runs even when the add row was never tapped, in which
        // case selectCallbackID is still null.
        CallbackCenter.getInstance().unregister(selectCallbackID);
    }

    /**
     * Called from the picker callback with the picker activity as context. That context is used
     * for the waiting dialog and is sent back in msg.obj, so the result handler can finish that
     * screen.
     */
    private void addGroupAdmin(final Context context,final ChatGroupMember admin) {
        String tip = getResources().getString(R.string.m06_in_process);
        WaittingDialog.initWaittingDialog(context, tip);
        // The module call runs off the UI thread. Its int result reaches the UI only through
        // mHandler.
        new Thread(){
            public void run(){
                int ret = ChatGroupModule.getInstance().addChatGroupAdmin(groupID, admin.memberID);
                Message msg = new Message();
                msg.what = GROUP_ADD_ADMIN_RESULT;
                msg.obj = context;
                msg.arg1 = ret;
                mHandler.sendMessage(msg);
            };
        }.start();
    }

    /**
     * Uses this activity's context for the waiting dialog. The handler's delete branch toasts on
     * this activity and does not reload the list itself.
     */
    private void delGroupAdmin(final ChatGroupPerson admin){
        String tip = getResources().getString(R.string.m06_in_process);
        WaittingDialog.initWaittingDialog(context, tip);
        new Thread(){
            public void run(){
                int ret = ChatGroupModule.getInstance().cancelChatGroupAdmin(groupID, admin.getPersonId());
                Message msg = new Message();
                msg.what = GROUP_DEL_ADMIN_RESULT;
                msg.obj = context;
                msg.arg1 = ret;
                mHandler.sendMessage(msg);
            };
        }.start();
    }

    /**
     * Created on the main thread with the activity, so both result branches run on the UI thread.
     * Each branch first ends the waiting dialog, then picks a toast by return code: 0 is success,
     * 301 shows the not-in-group message, and any other value shows the failure text.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg){
            switch (msg.what) {
                case GROUP_ADD_ADMIN_RESULT: {
                    int ret = msg.arg1;
                    // This cast holds because addGroupAdmin is called only from
                    // MemberSelectCallback, which passes the ChatGroupMemberListActivity it
                    // received.
                    ChatGroupMemberListActivity context = (ChatGroupMemberListActivity) msg.obj;
                    WaittingDialog.endWaittingDialog();
                    if(ret == 0){
                        // On success the picker screen is closed and the toast is shown with it as
                        // context. On failure that screen stays open.
                        context.finish();
                        CustemToast.showToast(context, getResources().getString(R.string.m02_group_add_admin_succ));
                    }else if(ret == 301){
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_group_member_manage_error_not_in_group));
                    }else{
                        CustemToast.showToast(context, getResources().getString(R.string.m02_group_add_admin_fail));
                    }

                    break;
                }

                case GROUP_DEL_ADMIN_RESULT: {
                    int ret = msg.arg1;
                    WaittingDialog.endWaittingDialog();
                    if(ret == 0){
                        CustemToast.showToast(ChatgroupAdminListActivity.this,getResources().getString(R.string.m02_group_del_admin_succ));
                    }else if(ret == 301){
                        CustemToast.showToast(ChatgroupAdminListActivity.this, getResources().getString(R.string.m02_str_chat_group_member_manage_error_not_in_group));
                    }else{
                        CustemToast.showToast(ChatgroupAdminListActivity.this,getResources().getString(R.string.m02_group_del_admin_fail));
                    }
                    break;
                }
            }
        };
    };

    /**
     * Receives the picker's result. An empty selection does nothing, and a missing command
     * connection shows a no-network toast. Otherwise only the first selected member is offered in
     * a confirm dialog, and confirming starts addGroupAdmin.
     */
    private class MemberSelectCallback implements ChatGroupMemberListActivity.SelectCallback{

        @Override
        public void onChooseResult(final ChatGroupMemberListActivity activity, String title,
                                   List<ChatGroupMember> allList, List<ChatGroupMember> selectedList) {
            if(selectedList.size()==0){
                return;
            }
            if(CommunicatorManager.getInstance().getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
                CustemToast.showToast(activity, getResources().getString(R.string.m02_kk_chat_non_network));
                return;
            }

            final ChatGroupMember admin = selectedList.get(0);
            OptionDialog dialog = new OptionDialog(activity);
            dialog.showOption(false, true);
            // The "___" placeholder in the hint string is replaced by the chosen member's display
            // name.
            String hint = activity.getResources().getString(R.string.m02_group_add_admin_hint).replaceAll("___",admin.getNameN18i());
            dialog.setTitleStr(activity.getResources().getString(R.string.m02_group_add_admin));
            dialog.setButton1Text(activity.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
            dialog.setButton2Text(activity.getResources().getString(R.string.m07_record_action_dialog_button_sure));
            dialog.setMessage(hint);
            dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onSureClick(boolean isThirdClick) {
                    addGroupAdmin(activity, admin);
                }
            });
            dialog.show();
        }
    }

    /**
     * All three actions do the same work: rebuild the list, including the trailing add row, and
     * hand it to the adapter, which redraws.
     */
    public class GroupMemberReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.se.kkplus.contactorSyncFinish".equals(intent.getAction())){
                List<ChatGroupPerson> list = getData();
                adaptor.setData(list);
            }else if("kk.chatGroup.person.change".equals(intent.getAction())){
                //刷新
                List<ChatGroupPerson> list = getData();
                adaptor.setData(list);
            }else if("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction())){
                List<ChatGroupPerson> list = getData();
                adaptor.setData(list);
            }
        }
    }

    /**
     * Swipe adapter over infoList, which setData replaces and then redraws. It has two view types:
     * 0 for the add row and 1 for admins. This keeps recycled views of the two layouts apart.
     */
    class MemberAdaptor extends BaseSwipeAdapter {

        List<ChatGroupPerson> infoList;

        public MemberAdaptor(){
        }

        public void setData(List<ChatGroupPerson> infoList){
            this.infoList = infoList;
            notifyDataSetChanged();
        }

        /**
         * Redraws with the current list without reloading it, so icons are fetched again in
         * fillValues.
         */
        public void refreshContactorIcon(){
            notifyDataSetChanged();
        }

        @Override
        public int getSwipeLayoutResourceId(int i) {
            return R.id.swipe;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if(infoList.get(position).getPersonId() == -9999){
                return 0;
            }
            return 1;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            // Must agree with getItemViewType. For example, an id of -9999 gives type 0 and the
            // listfake layout, and any other id gives type 1 and the admin item layout.
            if(infoList.get(position).getPersonId() == -9999){
                return View.inflate(context, R.layout.im_group_admin_list_activity_listfake, null);
            }
            return View.inflate(context, R.layout.im_group_admin_list_activity_listitem, null);
        }

        @Override
        public void fillValues(final int position, View convertView) {
            final ChatGroupPerson p = infoList.get(position);
            SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
            if(p.getPersonId() == -9999){
                ImageView head_pic = (ImageView) convertView.findViewById(R.id.icon);
                TextView nameText = (TextView) convertView.findViewById(R.id.name);
                LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content);
                // Swipe is turned off on the add row so it never shows a delete button. The
                // real-row branch turns it back on.
                swipeLayout.setSwipeEnabled(false);

                BaseRefreshStrategy textRefreHandler = new TextSizeStrategy(17);//文字 17 sp
                BaseRefreshStrategy bitmapSizeRefreshHandler = new ImageSizeStrategy(46);//图标 46 dp
                BaseRefreshStrategy layoutSizeRefreshHandler = new LayoutSizeStrategy(0,65,67,69);//布局大小

                textRefreHandler.refreshSelf(nameText);
                bitmapSizeRefreshHandler.refreshSelf(head_pic);
                layoutSizeRefreshHandler.refreshSelf(contentLine);
                return;
            }else{
                ImageView head_pic = (ImageView) convertView.findViewById(R.id.icon);
                TextView nameText = (TextView) convertView.findViewById(R.id.name);
                LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content);
                // The i18n name is used both for the text and when building the person's icon.
                String name = p.getName_i18n().value();
                head_pic.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(p.getPersonId(), name)));
                nameText.setText(name);
                swipeLayout.setSwipeEnabled(true);

                Button del = (Button)convertView.findViewById(R.id.delete);
                del.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Any open swipe rows are closed before the confirm dialog appears.
                        // Confirming calls delGroupAdmin with the row's person, and cancelling
                        // does nothing.
                        closeAllItems();
                        // delete
                        Log.e("===", "delete:" + p.getName() + "," + p.getPersonId());

                        OptionDialog dialog = new OptionDialog(context);
                        dialog.showOption(false, true);
                        String hint = context.getResources().getString(R.string.m02_group_del_admin_hint);
                        dialog.setTitleStr(context.getResources().getString(R.string.m02_group_del_admin));
                        dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
                        dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
                        dialog.setMessage(hint);
                        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onSureClick(boolean isThirdClick) {
                                delGroupAdmin(p);
                            }
                        });
                        dialog.show();
                    }
                });

                BaseRefreshStrategy textRefreHandler = new TextSizeStrategy(17);//文字 17 sp
                BaseRefreshStrategy bitmapSizeRefreshHandler = new ImageSizeStrategy(46);//图标 46 dp
                BaseRefreshStrategy layoutSizeRefreshHandler = new LayoutSizeStrategy(0,65,67,69);//布局大小

                // The same text, icon and layout sizes are applied as on the add row, so both row
                // types match in height.
                textRefreHandler.refreshSelf(nameText);
                bitmapSizeRefreshHandler.refreshSelf(head_pic);
                layoutSizeRefreshHandler.refreshSelf(contentLine);
            }
        }

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Object getItem(int i) {
            return infoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }
}
