package com.lorretec.eweixin.portalUI.funcplugin.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.ListUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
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
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息页（会话列表）的适配器：头像、名称、最后一条消息（草稿、@我、回复我、待办数优先）、时间、
 * 未读数、免打扰和发送状态；置顶会话用不同背景。
 */
public class IMSessioninfoAdaptor extends BaseAdapter {

    /**
     * 会话行的视图
     */
    public static class ViewHolder {
        public RelativeLayout itemMain;
        public ImageView head_pic;
        public ImageView send_error;
        public ImageView sending;
        public TextView new_msg_show;
        public TextView contact_name;
        public TextView chat_content;
        public TextView chat_time;
        public ImageView muteImage;
        public ImageView selectButton;
    }

    private final Context context;
    private List<ChatSession> datas = new ArrayList<ChatSession>();
    private final SimpleDateFormat sdf_D = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final int contentWith;

    public IMSessioninfoAdaptor(Context context, List<ChatSession> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = datas;
        }
        // 预览文字可用宽度：屏宽减去头像、角标和时间所占的 80dp
        contentWith = AndroidUtil.getScreenWidth(context) - AndroidUtil.dip2px(context, 80);
    }

    public void setDatas(List<ChatSession> d) {
        this.datas = d == null ? new ArrayList<ChatSession>() : d;
        notifyDataSetChanged();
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
        return i;
    }

    @Override
    public View getView(final int i, View oldView, ViewGroup viewGroup) {
        ChatSession cs = datas.get(i);
        ViewHolder holder = null;
        if (oldView == null) {
            holder = new ViewHolder();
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
            // Previews are kept to one line and cut at contentWith with an ellipsis at the
            // end.
            holder.chat_content.setMaxWidth(contentWith);
            holder.chat_content.setSingleLine();
            holder.chat_content.setEllipsize(TextUtils.TruncateAt.END);

            oldView.setTag(holder);
        } else {
            holder = (ViewHolder) oldView.getTag();
        }


        holder.selectButton.setVisibility(View.GONE);

        View divider = oldView.findViewById(R.id.item_divider);
        // A nonzero setSessionTopTime marks a pinned session, which gets the highlighted
        // background and divider colour.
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


        // Only discuss, group and service sessions can be muted. In the branch for sessions
        // flagged "kickoff", the mute icon and badge background are left as they are on the
        // reused view.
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
                // A P2P session with the current user is shown with the computer icon and a
                // fixed name instead of a contact.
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
                // App ids are stored as numbers, so they are turned into strings for the app
                // lookups.
                icon = AppModule.getInstance().getAppIcon("" + cs.typeId);
                String appName = AppModule.getInstance().getAppName("" + cs.typeId);
                if (!appName.equals("")) {
                    holder.contact_name.setText(appName);
                } else {
                    holder.contact_name.setText(cs.typeName);
                }

                break;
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
        holder.head_pic.setImageBitmap(icon);


        int todoNum = 0;
        boolean isTodoList = false;
        Log.e("BaseActivity", "session.sessionType = " + cs.sessionType);
        if (EMessageSessionType.App == cs.sessionType) { // 应用消息
            App app = AppModule.getInstance().getApp("" + cs.typeId);
            if (app != null) {
                // Apps whose code starts with this prefix are looked up again through
                // getAppByReciver; if a match is found, it supplies the mode and badge.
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
                // Counts above 99 are capped. For example, 150 shows " 99+ " and 7 shows "7".
                holder.new_msg_show.setText(todoNum > 99 ? " 99+ " : "" + todoNum);
            } else {
                holder.new_msg_show.setVisibility(View.GONE);
                holder.new_msg_show.setText("");
            }
        } else {
            // The unread count is the gap between the newest message index and the user's read
            // index. For example, 42 - 40 = 2; zero or a negative value hides the badge.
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
        // This marker string stands for an unreadable last message; the row shows an error
        // hint in the highlight colour instead.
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

            if (!simpleDraft.equals("")) {
                showContent = context.getResources().getString(R.string.m02_draft) + simpleDraft;
            }
            // Emoji codes are converted before ellipsizing, so the cut is measured on the text
            // that is actually drawn.
            String content = (String) TextUtils.ellipsize(FaceModule.convertStringNew(context, showContent).toString(), holder.chat_content.getPaint(), contentWith, TextUtils.TruncateAt.END);

            SpannableString spannableString = new SpannableString(content);
            if (!simpleDraft.equals("")) {
                // Only the draft prefix is coloured red. Its length is taken as 4 characters,
                // or 7 when the language is English.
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
                if (ChatDAO.isSessionAddtionalPropertyExist(cs.localSessionId, "someoneatme")) {
                    someoneAtMe = context.getResources().getString(R.string.m02_some_one_at_me);
                } else if (ChatDAO.isSessionAddtionalPropertyExist(cs.localSessionId, "someonereplyme")) {
                    someoneAtMe = context.getResources().getString(R.string.m02_some_one_at_reply);
                }

                // The @-me or reply-me prefix is added before ellipsizing so it stays visible;
                // only that prefix is coloured.
                content = someoneAtMe + showContent;
                content = (String) TextUtils.ellipsize(FaceModule.convertStringNew(context, content).toString(), holder.chat_content.getPaint(), contentWith, TextUtils.TruncateAt.END);
                spannableString = new SpannableString(content);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.some_one_at_me_session_text_color));

                spannableString.setSpan(foregroundColorSpan2, 0, someoneAtMe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.sending.setVisibility(View.GONE);

            }
            holder.chat_content.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            holder.chat_content.setText(spannableString);
        }

        // A zero lastActiveTime means the session has no time, so the label is hidden but
        // still takes up space.
        if (cs.lastActiveTime == 0) {

            holder.chat_time.setVisibility(View.INVISIBLE);
        } else {
            holder.chat_time.setVisibility(View.VISIBLE);
            LanguageManager.Language currlall = LanguageManager.getInstance().getCurrLanguage();
            // lastActiveTime is stored in seconds and multiplied by 1000 to get milliseconds.
            // For example, 1700000000 becomes 1700000000000.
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
        // Adding 0.99 to maxMessageIndex means messages with fractional indexes up to that
        // value are included, and a limit of 1 returns only the newest. If nothing is found,
        // the stored lastMsgContent is used instead.
        List<ChatSessionMessage> list = ChatModule.getInstance().getSessionMessages(cs.localSessionId, cs.maxMessageIndex + 0.99F, 1);
        String sesssionLastContent;
        if (ListUtil.isEmpty(list) || list.get(0) == null) {
            sesssionLastContent = cs.lastMsgContent;
        } else {
            ChatSessionMessage csm = list.get(0);
            sesssionLastContent = ChatModule.getInstance()
                    .getSesssionLastContent(cs.localSessionId, cs.sessionType,
                            csm.contentType, csm.data3, csm.senderId, csm.senderName, csm.senderDepartment);
        }
        return sesssionLastContent;
    }

}
