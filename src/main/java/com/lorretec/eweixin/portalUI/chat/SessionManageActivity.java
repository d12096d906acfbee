/*
 * Lets the user pick chat sessions from a list and delete them on the server and then locally.
 * initView loads the sessions into initDatas and hands that same list to MyAdatper, whose
 * selectList holds the chosen sessions. Row taps and per-row buttons toggle selection through
 * handleSelect, and the header button selects or clears all. The delete button asks for
 * confirmation and then runs doDelete on a worker thread. That thread collects the deleted
 * sessions in successList and signals handler, which updates initDatas, the selection and the
 * labels on the thread that built the screen.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.ListUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.im.IMSessioninfoAdaptor;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SessionManageActivity extends TitleManageActivity {
    /**
     * View references are looked up in initView, which must run before any listener or state
     * method that touches them.
     */
    ListView listView;
    TextView deleteTextView;
    TextView selectTextView;
    LinearLayout actionLayout;
    ImageView selectButton;
    LinearLayout noMessageHint;
    /**
     * Passed as currentIndex, the second argument of getSessionList when the list is first loaded.
     */
    public static final int SESSION_LIST_SHOW_COUNT = 300;
    /**
     * The same list object that MyAdatper draws, so removing entries here and calling setDatas
     * refreshes the rows.
     */
    ArrayList<ChatSession> initDatas;
    boolean allSelectFlag = false;

    @Override
    protected void childOnCreate() {
        // initView needs whatever setup the base class does first, such as the context field it
        // uses for the adapter and dialogs.
        super.childOnCreate();
        initView();

    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // Closes the screen after the base class has handled the back action.
        finish();
    }

    MyAdatper adatper;
    /**
     * Starts at SESSION_LIST_SHOW_COUNT (300) and is read once, for the initial getSessionList
     * call.
     */
    int currentIndex = SESSION_LIST_SHOW_COUNT;

    private void initView() {
        setContentView(R.layout.m02_session_manage_activity);
        listView = (ListView) findViewById(R.id.listview);
        selectTextView = (TextView) findViewById(R.id.selectTextView);
        deleteTextView = (TextView) findViewById(R.id.deleteTextView);
        selectButton = (ImageView) findViewById(R.id.selectButton);
        noMessageHint = (LinearLayout) findViewById(R.id.no_msg);
        actionLayout = (LinearLayout) findViewById(R.id.actionLayout);

        // Loads the sessions from index 0 with currentIndex as the second argument. The adapter
        // then shares this list instead of copying it.
        initDatas = ChatModule.getInstance().getSessionList(0, currentIndex);
        adatper = new MyAdatper(context, initDatas);
        listView.setAdapter(adatper);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no sessions, isAllSelected would compare 0 with 0 and return true, so this
                // early return stops the toggle from doing anything on an empty list.
                if(initDatas.size() == 0){
                    return;
                }

                // Works as a toggle: when every row is selected it clears them all, otherwise it
                // selects them all. setSelectState then syncs the label, the icon and the delete
                // button.
                if(isAllSelected()){
                    adatper.cancelAllSelect();
                }else{
                    adatper.allSelect();
                }
                setSelectState();
            }

        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Toggles the tapped row. handleSelect also calls setSelectState, because the
                // adapter's context is this activity.
                adatper.handleSelect(position);
            }
        });

        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion needs the server, so when the command connection is not CONNECT the
                // user only sees a no-network toast and no dialog appears.
                if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                    Toast.makeText(context,
                            getResources().getString(R.string.m00_scan_login_ekp_not_network), Toast.LENGTH_SHORT).show();

                    return;
                }

                final OptionDialog dialog = new OptionDialog(context);
                dialog.showOption(false, true);
                dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
                dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
                dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
                dialog.setMessage(context.getResources().getString(R.string.m02_delele_session_hint));
                dialog.setClickListener(clickListener);
                dialog.show();


            }

            // Only the confirm button does anything: it starts doDelete and ignores the state
            // argument. Cancel just closes the dialog.
            OptionDialog.OnPopuClickListener clickListener = new OptionDialog.OnPopuClickListener() {

                @Override
                public void onSureClick(boolean state) {
                    doDelete();
                }

                @Override
                public void onCancelClick() {

                }
            };
        });

        // Created while initView runs, so handleMessage runs on that thread and can update the
        // views after the worker thread in doDelete finishes.
        handler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                WaittingDialog.endWaittingDialog();
                ArrayList<ChatSession> selectList = adatper.getSelectedList();
                // selectsize is read before the loop below removes entries. Example: 3 selected,
                // the second server delete fails, so successList holds 1. The first session leaves
                // both lists, 1 != 3 gives the failure toast, and the other two stay selected.
                int successSize = successList.size();
                int selectsize = selectList.size();
                for(ChatSession cs : successList){
                    initDatas.remove(cs);
                    selectList.remove(cs);
                }
                if(successSize == selectsize){
                    Toast.makeText(context, getResources().getString(R.string.m03_l_session_manage_operation), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, getResources().getString(R.string.m05_str_mysetting_collection_delete_fail), Toast.LENGTH_SHORT).show();
                }
                // initDatas is the list the adapter already holds, so this mostly triggers
                // notifyDataSetChanged after the removals above.
                adatper.setDatas(initDatas);
                setSelectState();
                // Emptied so the next doDelete starts with no leftover successes. checkNoSession
                // then shows the empty hint if every session is gone.
                successList.clear();
                checkNoSession();
            }

        };

        setTitleName(getResources().getString(R.string.m00_menu_session_manage));

        // Sets the empty hint and the disabled delete button to match the first load, before the
        // user selects anything.
        checkNoSession();
        setDeleteButtonState();
    }

    Handler handler;
    /**
     * Written by the worker thread in doDelete and read and cleared by handler. The handler
     * message is only sent after the loop ends.
     */
    ArrayList<ChatSession> successList = new ArrayList<ChatSession>();

    private void doDelete(){
        ArrayList<ChatSession> selectedList = adatper.getSelectedList();
        // Nothing is selected, so no waiting dialog or thread is started. The delete button is
        // normally disabled in this state anyway.
        if(selectedList.size() == 0){
            return;
        }
        WaittingDialog.initWaittingDialog(context, "");

        Thread thread = new Thread(){
            @Override
            public void run() {
                // Takes the adapter's live selection list again. handler changes this same list
                // only after the message below is sent.
                ArrayList<ChatSession> selectedList = adatper.getSelectedList();
                for(ChatSession cs : selectedList){
                    // Deletes on the server first. Only a result of 0 leads to the local deletion
                    // and a successList entry, and the first nonzero result ends the loop, so
                    // later sessions are not tried.
                    int result = ChatModule.getInstance().deleteChatSessionOnServer(cs.serverSessionId);
                    if(result == 0){
                        /**
                         * 删除本地会话
                         */
                        ChatModule.getInstance().deleteChatSession(cs.localSessionId, -1);
                    }else{
                        break;
                    }
                    successList.add(cs);
                }

                // Always sent, even after an early break, so handler closes the waiting dialog and
                // reports success or failure.
                handler.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    private boolean isAllSelected(){
        // Compares counts only, so 0 selected out of 0 sessions counts as all selected.
        if(adatper.getSelectedList().size() == initDatas.size()){
            return true;
        }
        return false;
    }

    private void checkNoSession(){
        // When the list is empty the select label and icon go back to their unselected form and
        // the action bar is hidden, so no delete or select control stays visible.
        if(initDatas.size() == 0){
            noMessageHint.setVisibility(View.VISIBLE);
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
            selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
            actionLayout.setVisibility(View.GONE);
        }else{
            noMessageHint.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setSelectState(){
        // The header label and icon offer cancel-all when every row is selected and select-all
        // otherwise. The delete button state is refreshed at the end of each call.
        if(isAllSelected()){
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_cancel_select));
            selectButton.setBackgroundResource(R.drawable.m03_session_manage_selected);
        }else{
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
            selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
        }
        setDeleteButtonState();
    }

    private void setDeleteButtonState(){
        // Delete is grey and disabled with no selection, and red and enabled once at least one
        // session is selected.
        if(adatper.getSelectedList().size() == 0){
            deleteTextView.setTextColor(Color.GRAY);
            deleteTextView.setEnabled(false);
        }else{
            deleteTextView.setTextColor(Color.RED);
            deleteTextView.setEnabled(true);
        }
    }

    /**
     * Adapter for the session rows in the manage screen. Each row shows its selection state from
     * selectList, which holds the same ChatSession objects that appear in the data list.
     * Static so that the message page's IMSessioninfoAdaptor draws its rows with it as well.
     */
    public static class MyAdatper extends BaseAdapter{
        /**
         * Replaced by the list passed to the constructor or setDatas, so the adapter and its owner
         * share one list.
         */
        ArrayList<ChatSession> datas = new ArrayList<ChatSession>();
        /**
         * Turns lastActiveTime into a text timestamp that TimeUtil.compareTime_short then
         * reformats for display.
         */
        SimpleDateFormat sdf_D = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        /**
         * Membership uses contains and remove on ChatSession objects, so the entries must be the
         * same objects as, or equal to, those in datas.
         */
        ArrayList<ChatSession> selectList = new ArrayList<ChatSession>();
        final Context context;

        public MyAdatper(Context context, ArrayList<ChatSession> d) {
            this.context = context;
            this.datas = d;

            // Space left for the message preview: screen width minus 80dp. It is used both as the
            // preview's max width and as the width passed to TextUtils.ellipsize.
            contentWith = AndroidUtil.getScreenWidth(context) - AndroidUtil.dip2px(context, 80);
        }

        public void setDatas(ArrayList<ChatSession> d) {
            this.datas = d;
            notifyDataSetChanged();
        }

        public ArrayList<ChatSession> getSelectedList(){
            return selectList;
        }

        public void allSelect(){
            selectList.clear();
            // Replaces any partial selection with every row, so no session is added twice.
            selectList.addAll(datas);
            notifyDataSetChanged();
        }

        public void cancelAllSelect(){
            selectList.clear();
            notifyDataSetChanged();
        }

        public void handleSelect(int index){
            // The index is a position in datas, from a row tap or the row's own select button.
            ChatSession session = datas.get(index);
            if(selectList.contains(session)){
                selectList.remove(session);
            }else{
                selectList.add(session);
            }
            notifyDataSetChanged();
            // Only a SessionManageActivity gets its header and delete button refreshed, so the
            // adapter can run under another context without that call.
            if (context instanceof SessionManageActivity) {
                ((SessionManageActivity) context).setSelectState();
            }
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the id, so ids shift when sessions are removed.
            return i;
        }

        int contentWith = 0;

        @Override
        public View getView(final int i, View oldView, ViewGroup viewGroup) {
            ChatSession cs = datas.get(i);
            IMSessioninfoAdaptor.ViewHolder holder = null;
            // New rows are inflated once and get a ViewHolder stored as the tag. Recycled rows
            // reuse that holder, so every view state set below must be set again for each
            // position.
            if (oldView == null) {
                holder = new IMSessioninfoAdaptor.ViewHolder();
                oldView = View.inflate(context, R.layout.im_sessioninfo_listitem, null);
                holder.itemMain = (RelativeLayout) oldView.findViewById(R.id.item_main);
                holder.head_pic = (ImageView) oldView.findViewById(R.id.chat_item_head_pic);
                holder.send_error = (ImageView) oldView.findViewById(R.id.send_error);
                holder.sending = (ImageView) oldView.findViewById(R.id.sending);
                holder.new_msg_show = (TextView) oldView.findViewById(R.id.new_chat_num);
                holder.contact_name = (TextView) oldView.findViewById(R.id.chat_item_contact_name);
                holder.chat_content = (TextView) oldView.findViewById(R.id.chat_item_chat_content);
                holder.chat_time = (TextView) oldView.findViewById(R.id.chat_item_chat_time);
                holder.muteImage = (ImageView) oldView.findViewById(R.id.muteImage);
                holder.selectButton = (ImageView) oldView.findViewById(R.id.selectButton);
                // The preview width, single line and end ellipsis are set only at inflation, since
                // they do not depend on the session.
                holder.chat_content.setMaxWidth(contentWith);
                holder.chat_content.setSingleLine();
                holder.chat_content.setEllipsize(TextUtils.TruncateAt.END);

                oldView.setTag(holder);
            } else {
                holder = (IMSessioninfoAdaptor.ViewHolder) oldView.getTag();
            }

            final int position = i;

            holder.selectButton.setVisibility(View.VISIBLE);

            if(selectList.contains(cs)){
                holder.selectButton.setBackgroundResource(R.drawable.m03_session_manage_selected);
            }else{
                holder.selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
            }
            // The recycled button is rebound to this row's position so it toggles the session now
            // shown rather than the one it showed before.
            holder.selectButton.setOnClickListener(null);
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleSelect(position);
                }
            });

            View divider = oldView.findViewById(R.id.item_divider);
            // A nonzero setSessionTopTime gives the row the selector background and the bg divider
            // colour. Other rows get the white background and the normal divider.
            if (cs.setSessionTopTime != 0) {
                oldView.setBackgroundResource(R.drawable.im_sessioninfo_listitem_selector);
                divider.setBackgroundColor(context.getResources().getColor(R.color.item_divider_color_bg));
            } else {
                oldView.setBackgroundResource(R.drawable.btn_white);
                divider.setBackgroundColor(context.getResources().getColor(R.color.item_divider_color_normal));
            }

            //to initialize the ui
            BaseRefreshStrategy strategy = new TextSizeStrategy(17);
            BaseRefreshStrategy contentStrategy = new TextSizeStrategy(13);
            BaseRefreshStrategy dataStrategy = new TextSizeStrategy(12);
            strategy.refreshSelf(holder.contact_name);
            contentStrategy.refreshSelf(holder.chat_content);
            dataStrategy.refreshSelf(holder.chat_time);

            new ImageSizeStrategy(48).refreshSelf(holder.head_pic);

            new LayoutSizeStrategy(0, 70, 74, 78).refreshSelf(holder.itemMain);


            // Only Discuss, Group and Service sessions can show the mute icon. A muted session
            // gets the blue unread background, other cases get red, and a session whose kickoff
            // property is true keeps whatever the reused row last had.
            if (cs.sessionType == EMessageSessionType.Discuss || cs.sessionType == EMessageSessionType.Group || cs.sessionType == EMessageSessionType.Service) {
                String allAt = ChatModule.getInstance().getSessionAddtionalProperty(cs.localSessionId, "kickoff");

                if (cs.mobileMsgNotifyOff) {
                    holder.muteImage.setVisibility(View.VISIBLE);
                    holder.new_msg_show.setBackground(context.getResources().getDrawable(R.drawable.new_chat_tips_blue_bg));
                } else if (allAt != null && allAt.equals("true")) {
                    //被踢不需要处理
                } else {
                    holder.muteImage.setVisibility(View.GONE);
                    holder.new_msg_show.setBackground(context.getResources().getDrawable(R.drawable.new_chat_tips_red_bg));
                }
            } else {
                holder.muteImage.setVisibility(View.GONE);
                holder.new_msg_show.setBackground(context.getResources().getDrawable(R.drawable.new_chat_tips_red_bg));
            }

            // The first name choice: a P2P session uses the person's name from PersonNameManager
            // when one is returned, and typeName otherwise. The switch below may still replace it.
            if (cs.sessionType == EMessageSessionType.P2P) {
                PersonNameManager.SimplePersonInfo p = PersonNameManager.getInstance().asyncPersoninfo(cs.typeId);
                if (p != null) {
                    holder.contact_name.setText(p.getNameN18i());
                } else {
                    holder.contact_name.setText(cs.typeName);
                }

            } else {
                holder.contact_name.setText(cs.typeName);
            }

            Bitmap icon = null;
            switch (cs.sessionType) {
                case P2P:
                    // A P2P session with the current user's own ID shows the computer icon and the
                    // my-PC string, overriding the name chosen above.
                    if (cs.typeId == UserManager.getInstance().getCurrUserID() && cs.sessionType == EMessageSessionType.P2P) {
                        icon = ((BitmapDrawable) (context.getResources().getDrawable(R.drawable.computer_icon))).getBitmap();
                        holder.contact_name.setText(context.getResources().getString(R.string.m01_str_session_mypc));
                    }else{
                        String displayName = null;
                        PersonNameManager.SimplePersonInfo p = PersonNameManager.getInstance().asyncPersoninfo(cs.typeId);
                        if (p != null) {
                            displayName = p.getNameN18i();
                        } else {
                            displayName = cs.typeName;
                        }

                        // Builds the contact icon from the same name rule as the earlier label,
                        // PersonNameManager's name or else typeName.
                        icon = ContactModule.getInstance().getPersonIcon(cs.typeId, displayName);
                    }
                    break;
                case Discuss:
                    icon = ChatGroupModule.getInstance().getChatGroupIcon(cs.typeId, ChatGroup.ChatGroupType.DISCUSS);
                    break;
                case Group:
                    icon = ChatGroupModule.getInstance().getChatGroupIcon(cs.typeId, ChatGroup.ChatGroupType.GROUP);
                    break;
                case Service:
                    icon = PublicServiceModule.getInstance().getPublicServiceIcon(cs.typeId);
                    PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(cs.typeId);
                    if (publicSrv != null) {
                        holder.contact_name.setText(publicSrv.name);
                    } else {
                        holder.contact_name.setText(cs.typeName);
                    }

                    break;
                case App:
                    // App ids are turned into strings for AppModule. A blank app name falls back
                    // to typeName.
                    icon = AppModule.getInstance().getAppIcon("" + cs.typeId);
                    String appName = AppModule.getInstance().getAppName("" + cs.typeId);
                    if (!appName.equals("")) {
                        holder.contact_name.setText(appName);
                    } else {
                        holder.contact_name.setText(cs.typeName);
                    }

                    break;
                // Broadcast and SMS both use the broadcast_icon drawable and differ only in the
                // label string.
                case Broadcast:
                    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
                    holder.contact_name.setText(context.getResources().getString(R.string.m02_str_chat_broadcast_msg));

                    break;
                case SMS:
                    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
                    holder.contact_name.setText(context.getResources().getString(R.string.m02_msg_sms));
                    break;
                case FeaturePlugin:
                    icon = FeaturePluginManager.getInstance().getPluginIcon(cs.createrName);
                    break;
            }
            // Set on every pass, including a null icon for any type the switch does not handle, so
            // a recycled row never keeps an old picture.
            holder.head_pic.setImageBitmap(icon);


            int todoNum = 0;
            boolean isTodoList = false;
            Log.e("BaseActivity", "session.sessionType = " + cs.sessionType);
            if (EMessageSessionType.App == cs.sessionType) { // 应用消息
                App app = AppModule.getInstance().getApp("" + cs.typeId);
                if (app != null) {
                    // A receiver app whose code starts with KK_AppMessage_Receiver is swapped for
                    // the app getAppByReciver returns. The receiver app is kept when that lookup
                    // returns null.
                    if (app.getAppCode().startsWith("KK_AppMessage_Receiver")) {  // 如果是配置为接收消息的应用，则取 “应用ID” 转换为 “应用CODE”
                        App realApp = AppModule.getInstance().getAppByReciver(app.getAppCode());
                        if (realApp != null) {
                            app = realApp;
                        }
                    }
                }

                if (app != null) {
                    if (app.getAppMode() == App.AppMode.TODO_MESSAGE) {
                        todoNum = cs.maxMessageIndex - cs.userReadIndex;
                    } else {
                        todoNum = app.getBadge();
                    }
                    if (app.getAppMode() == App.AppMode.TODO_LIST) {
                        isTodoList = true;
                    }
                }

                if (todoNum > 0) {
                    holder.new_msg_show.setVisibility(View.VISIBLE);
                    Log.e("BaseActivity", "badge = " + todoNum);
                    // Counts above 99 become " 99+ ". For example, 120 - 15 = 105 shows " 99+ ",
                    // and 7 shows "7".
                    holder.new_msg_show.setText(todoNum > 99 ? " 99+ " : "" + todoNum);
                } else {
                    holder.new_msg_show.setVisibility(View.GONE);
                    holder.new_msg_show.setText("");
                }
            } else {
                // Same unread rule for non-App sessions: max 40 and read 38 shows "2", while 0 or
                // a negative value hides the badge.
                int unread_cnt = cs.maxMessageIndex - cs.userReadIndex;
                if (unread_cnt <= 0) {
                    holder.new_msg_show.setVisibility(View.GONE);
                    holder.new_msg_show.setText("");
                } else {
                    String unread_txt = unread_cnt > 99 ? " 99+ " : "" + unread_cnt;
                    holder.new_msg_show.setVisibility(View.VISIBLE);
                    holder.new_msg_show.setText(unread_txt);
                }
            }


            /**
             * 聊天图标的显示
             */
            if (cs.lastMsgStats == 2) {
                // lastMsgStats 2 shows the send-error icon and 0 shows the sending icon. Any other
                // value shows neither, and the draft and at-me cases below hide sending again.
                holder.send_error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
            } else if (cs.lastMsgStats == 0) {
                holder.send_error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
            } else {
                holder.send_error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
            }

            //is session list message error
            cs.lastMsgContent = getLastMsgContent(cs);
            // An error-marker value replaces the preview with the error hint in the at-me colour
            // and skips the draft, to-do and at-me handling.
            if (cs.lastMsgContent.equals("_k_k_error_")) {
                holder.chat_content.setText(context.getResources().getString(R.string.m02_session_last_msg_hint_error_msg));
                holder.chat_content.setTextColor(context.getResources().getColor(R.color.some_one_at_me_session_text_color));
            } else {
                String simpleDraft = ChatModule.getInstance().getSessionContentFromDraft(cs.draft);

                String showContent = cs.lastMsgContent;
                if (isTodoList) {
                    if (todoNum == 0) {
                        showContent = context.getResources().getString(R.string.m02_todo_none);
                    } else {
                        showContent = String.format(
                                context.getResources().getString(R.string.m02_todo_count),
                                "" + todoNum
                        );
                    }
                }

                // A draft outranks both the last message and the to-do text, so its text goes
                // after the draft label.
                if (!simpleDraft.equals("")) {
                    showContent = context.getResources().getString(R.string.m02_draft) + simpleDraft;
                }
                // Emoji codes are converted first and the result is shortened to contentWith, so
                // what is measured matches what is shown.
                String content = (String) TextUtils.ellipsize(FaceModule.convertStringNew(context, showContent).toString(), holder.chat_content.getPaint(), contentWith, TextUtils.TruncateAt.END);

                SpannableString spannableString = new SpannableString(content);
                if (!simpleDraft.equals("")) {
                    // Colours the start of the text, where the draft label was prepended, red:
                    // characters 0 to 4, or 0 to 7 when the current language is en.
                    int start = 0;
                    int end = 4;
                    if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
                        start = 0;
                        end = 7;
                    }
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.sending.setVisibility(View.GONE);
                } else if (
                        ChatDAO.isSessionAddtionalPropertyExist(cs.localSessionId, "someoneatme")
                                || ChatDAO.isSessionAddtionalPropertyExist(cs.localSessionId, "someonereplyme")
                        ) {
                    String someoneAtMe = "";
                    // someoneatme wins over someonereplyme when both properties exist. The chosen
                    // prefix goes before the preview and is coloured over its own length.
                    if (ChatDAO.isSessionAddtionalPropertyExist(cs.localSessionId, "someoneatme")) {
                        someoneAtMe = context.getResources().getString(R.string.m02_some_one_at_me);
                    } else if (ChatDAO.isSessionAddtionalPropertyExist(cs.localSessionId, "someonereplyme")) {
                        someoneAtMe = context.getResources().getString(R.string.m02_some_one_at_reply);
                    }

                    content = someoneAtMe + showContent;
                    content = (String) TextUtils.ellipsize(FaceModule.convertStringNew(context, content).toString(), holder.chat_content.getPaint(), contentWith, TextUtils.TruncateAt.END);
                    spannableString = new SpannableString(content);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.some_one_at_me_session_text_color));

                    spannableString.setSpan(foregroundColorSpan2, 0, someoneAtMe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.sending.setVisibility(View.GONE);

                }
                // The grey colour is set again on each pass because the error branch above gives
                // reused rows a different colour.
                holder.chat_content.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                holder.chat_content.setText(spannableString);
            }

            // A zero lastActiveTime hides the time as INVISIBLE, which keeps its space in the
            // layout.
            if (cs.lastActiveTime == 0) {

                holder.chat_time.setVisibility(View.INVISIBLE);
            } else {
                holder.chat_time.setVisibility(View.VISIBLE);
                LanguageManager.Language currlall = LanguageManager.getInstance().getCurrLanguage();
                // lastActiveTime is in seconds, and the long multiplier gives milliseconds for the
                // formatter. compareTime_short then turns the text into a short form, using the
                // current language's ordinal.
                String lastActiveTime = sdf_D.format(cs.lastActiveTime * 1000L);
                String compareTime = TimeUtil.compareTime_short(lastActiveTime, currlall.ordinal()); //显示时间距离当前时间非常短的格式
                holder.chat_time.setText(compareTime);
            }
            return oldView;
        }

        /**
         * 获取序将列表或详情界面需要显示的会话内容
         */
        private String getLastMsgContent(ChatSession cs) {
            // Asks ChatModule for one message, using maxMessageIndex plus 0.99 as the position
            // argument.
            List<ChatSessionMessage> list = ChatModule.getInstance().getSessionMessages(cs.localSessionId, cs.maxMessageIndex + 0.99F, 1);
            String sesssionLastContent;
            // An empty result or a null first entry falls back to the stored lastMsgContent.
            // getView writes this method's result back into that field.
            if (ListUtil.isEmpty(list) || list.get(0) == null) {
                sesssionLastContent = cs.lastMsgContent;
            } else {
                ChatSessionMessage csm = list.get(0);
                // Builds the preview text from the newest message's type, data3 and sender fields
                // through ChatModule.
                sesssionLastContent = ChatModule.getInstance()
                        .getSesssionLastContent(cs.localSessionId, cs.sessionType,
                                csm.contentType, csm.data3, csm.senderId, csm.senderName, csm.senderDepartment);
            }
            return sesssionLastContent;
        }

    }

}
