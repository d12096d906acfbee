/*
 * Shows the user's chat groups or discussion groups, chosen by the group type passed in the
 * launching intent, as a list whose rows open a chat session. Creation runs in a fixed order: read
 * the type, load the matching list and title, build the views and adapter, attach the row
 * listener, then register for group-notify broadcasts. A broadcast receiver passes the notify flag
 * through a main-thread Handler, which switches the title-bar icon between its red and plain
 * drawables, but only in group mode. In group mode the title-bar icon opens the group message
 * manager and the plus icon opens group search.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity;
import com.se.kkplus.R;

import java.util.List;

public class ChatGroupListActivity extends TitleManageActivity {

    public static final String EXTRA_GROUP_TYPE="group_type";

    /**
     * Message code the receiver posts to the handler when a group-notify broadcast arrives.
     */
    private static final int REFRESH_RED_ICON=4;

    private String TAG = "ChatGroupListActivity";
    private ListView listVeiw;
    private AllGroupsAdapter adapter;
    private List<ChatGroup> groupList;
    private RelativeLayout flayout;
    private TextView backText;
    private TextView titleText;
    private InnerReceiver receiver;
    //群或讨论群
    private String groupTypeStr;
    /**
     * Read from the EXTRA_GROUP_TYPE extra. Any value other than GROUP, including null when the
     * extra is missing, is treated as discussion groups throughout.
     */
    private ChatGroup.ChatGroupType mGroupType;

    /**
     * Created while the activity is built on the main thread, so handleMessage runs on the UI
     * thread and can change the title icon. When the type is not GROUP, the message is ignored.
     * Only arg1 == 1 selects the red drawable. The receiver's default of 2 for a missing flag, or
     * any other value, selects the plain drawable.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == REFRESH_RED_ICON){
                if(mGroupType ==  ChatGroup.ChatGroupType.GROUP){
                    //是群才显示
                    if(msg.arg1 == 1){
                        //有新通知
                        setIconBg(ChatGroupListActivity.this.getResources().getDrawable(R.drawable.icon_group_msg_manager_red));
                    }else{
                        setIconBg(ChatGroupListActivity.this.getResources().getDrawable(R.drawable.icon_group_msg_manager));
                    }
                }
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        // Must be read before initData and initUI, because both branch on the group type.
        mGroupType = (ChatGroup.ChatGroupType)getIntent().getSerializableExtra(EXTRA_GROUP_TYPE);

        setContentView(R.layout.activity_all_groups);//加载Activity视图
        // initUI needs groupList and groupTypeStr from initData, and addListeners needs listVeiw
        // from initUI, so these three calls must stay in this order.
        initData();
        initUI();
        addListeners();

        /**
         * 此处需要注册相关广播
         */
        this.initReceiver();
        // The receiver is registered first, so any group-notify broadcast that follows this
        // request can reach it.
        GroupNotifyModule.getInstance().getRedPoint();
    }

    /**
     * 此处需要注册相关广播
     */
    private void initReceiver() {
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.sysnotify.group");
        // The permission argument makes the system deliver only broadcasts from senders that hold
        // kk.permission.bc_secure. The registration is undone in onDestroy.
        context.registerReceiver(receiver, filter, "kk.permission.bc_secure", null);
    }

    //初始化Data数据
    private void initData() {
        // For example, a null type makes this test false, so the discussion list and the
        // discussion title string are used.
        if(mGroupType ==  ChatGroup.ChatGroupType.GROUP){
            groupList = ChatGroupModule.getInstance().getChatGroup();
            groupTypeStr = getResources().getString(R.string.m03_chat_group);
        }else{
            groupList = ChatGroupModule.getInstance().getChatDiscussGroup();
            groupTypeStr = getResources().getString(R.string.m03_chat_discuss);
        }
    }

    //初始化UI数据
    private void initUI() {
        flayout = (RelativeLayout)this.findViewById(R.id.all_groups_framelayout);
        flayout.setVisibility(View.GONE);
        // The empty-state layout is shown only when the list is empty at creation. The list is not
        // reloaded or re-checked later in this activity.
        if(groupList.size()==0){
            flayout.setVisibility(View.VISIBLE);
        }
        LinearLayout lable = (LinearLayout)this.findViewById(R.id.all_groups_lable);
        lable.setVisibility(View.GONE);
        LinearLayout lineLayout = (LinearLayout)findViewById(R.id.all_groups_layout);
        lineLayout.setVisibility(View.GONE);
        listVeiw = (ListView) findViewById(R.id.all_groups_listview);
        setTitleName(groupTypeStr);
        adapter = new AllGroupsAdapter();
        listVeiw.setAdapter(adapter);

        if(mGroupType == ChatGroup.ChatGroupType.GROUP){
            //群时才显示对应的图标
            setIconBg(getResources().getDrawable(R.drawable.icon_group_msg_manager));
            TextView icon = getIcon();
            // The new params copy the icon's current size and add a 15 dp right margin, converted
            // to pixels for this screen.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(icon.getLayoutParams());
            lp.setMargins(0,0, AndroidUtil.dip2px(this,15f),0);
            icon.setLayoutParams(lp);
            setPlusIconText(getString(R.string.m03_add_group_icon_text));
        }

    }

    @Override
    protected void onClickIcon(){
        super.onClickIcon();
        Intent intent = new Intent(this, GroupMsgMangerActvity.class);
        startActivity(intent);
    }

    @Override
    protected void onClickPlusIcon(){
        super.onClickPlusIcon();
        Intent intent = new Intent(this, SearchAddGroupActivity.class);
        startActivity(intent);
    }

    private void addListeners() {
        listVeiw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The adapter is backed by the same groupList, so the clicked position indexes it
                // directly.
                ChatGroup group = groupList.get(position);
                // Only a DISCUSS group opens a Discuss session. Every other type, including a null
                // type, opens a Group session.
                EMessageSessionType sessionType = group.type == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
                ChatSession session = ChatModule.getInstance().startChatSession(sessionType, group.id, group.name, false);
                Intent intent = new Intent(ChatGroupListActivity.this, KKChatMessageActivity.class);
                // KKChatMessageActivity gets only the local session id of the session just
                // started, not the group object.
                intent.putExtra("sessionID", session.localSessionId);
                intent.putExtra("fromContact", true);   //标识从联系人列表中打开
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    /**
     * Adapter over the activity's groupList field. Its count and items always reflect whatever
     * that field holds at the moment.
     */
    class AllGroupsAdapter extends BaseAdapter {

        public AllGroupsAdapter() {

        }
        @Override
        public int getCount() {
            return groupList.size();
        }

        @Override
        public Object getItem(int position) {
            return groupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The row's group is read before the view-reuse branch, because the bind code below
            // runs both for new views and for recycled ones.
            final ChatGroup group = groupList.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ChatGroupListActivity.this, R.layout.all_groups_item, null);

                holder.head_pic = (ImageView) convertView
                        .findViewById(R.id.group_chat_item_head_pic);
                holder.groupName = (TextView) convertView
                        .findViewById(R.id.group_chat_item_name);
                holder.contentLine = (LinearLayout)convertView.findViewById(R.id.group_main_title_bar);
                // The holder is stored on the row view so recycled rows skip the findViewById
                // lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The icon is requested from ChatGroupModule on every bind, so scrolling fetches it
            // again each time a row is reused.
            Bitmap bitmap = ChatGroupModule.getInstance().getChatGroupIcon(group.id, group.type);
            holder.head_pic.setImageBitmap(bitmap);
            holder.groupName.setText(group.name);
            // New size strategies are built on each bind and applied to the avatar, the name and
            // the row layout.
            BaseRefreshStrategy baseBitmapRefreHandler = new ImageSizeStrategy(40);//头像40 dp
            BaseRefreshStrategy textRefreHandler = new TextSizeStrategy(17);//文字 17 sp
            BaseRefreshStrategy layoutRefreshHandler = new LayoutSizeStrategy(0,65,67,69);//65 dp 高度
            baseBitmapRefreHandler.refreshSelf(holder.head_pic);
            textRefreHandler.refreshSelf(holder.groupName);
            layoutRefreshHandler.refreshSelf(holder.contentLine);
            return convertView;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a second call from unregistering twice.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this one action is acted on. The state change goes through the handler rather
            // than touching views here.
            if(intent.getAction().equals("com.se.kkplus.eweixin.sysnotify.group")){
                int newFlag = intent.getIntExtra("com.se.kkplus.eweixin.sysnotify.isnew",2);
                Message message = Message.obtain();
                message.what = REFRESH_RED_ICON;
                message.arg1 = newFlag;
                handler.sendMessage(message);
            }
        }
    }

    public static class ViewHolder {
        public ImageView head_pic;
        public TextView groupName;
        public LinearLayout contentLine;
    }
}
