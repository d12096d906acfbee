/*
 * Base for chat rows that show a sender label and avatar, filling both from the contact directory
 * when drawContentView runs. It picks the display name from the directory for P2P, Group, Discuss
 * and Broadcast sessions and falls back to the name carried in the message. For group-like
 * sessions it appends the department, and in P2P it hides the label. It then loads the avatar and
 * attaches click and long-click handlers; in Service and SigService sessions these go only on the
 * user's own messages. Views come from the inherited contentView: name and headIcon are found on
 * first draw, and space in the constructor.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.se.kkplus.R;

/**
 * 带名字和头像的Item
 */
public abstract class ItemWithNameAndHeadIcon extends MessageItem{
    /**
     * Found on the first draw and reused on later draws.
     */
    protected TextView name;
    protected ImageView headIcon;    //头像
    /**
     * Resized together with the avatar by the refresh step at the end of drawContentView.
     */
    protected ImageView space;  //间隔

    public ItemWithNameAndHeadIcon(Context context) {
        super(context);
        // Runs right after super, so contentView must already be inflated by the MessageItem
        // constructor.
        space = (ImageView)contentView.findViewById(R.id.chat_space);
    }

    /**
     * msg is final so the anonymous listeners below can read it when clicked.
     */
    @Override
    void drawContentView(final ChatSessionMessage msg){
        if(this.name == null){
            this.name = (TextView)contentView.findViewById(R.id.nameText);
        }
        EMessageSessionType msgType = msg.messageSessionType;
        // True for the four session types where the directory name takes precedence over
        // msg.senderName.
        boolean IsP2pOrGroupMsg = (msgType == EMessageSessionType.P2P
                || msgType == EMessageSessionType.Group
                || msgType == EMessageSessionType.Discuss || msgType == EMessageSessionType.Broadcast);

        PersonInfo person = ContactModule.getInstance().getPerson(msg.senderId);

        String senderName = null;
        // Falls back to msg.senderName when the session is another type or senderId is not in the
        // directory.
        if( IsP2pOrGroupMsg && person != null){
            senderName = person.getNameN18i();
        }else{
            senderName = msg.senderName;
        }

        name.setText(senderName);
        // Same 13 dip that TextSizeStrategy(13) applies later in the listener branch.
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        name.setTextColor( getResources().getColor(R.color.tx_dark_gray_color));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) name.getLayoutParams();
        // The 5 dip bottom margin is converted to pixels for the current screen density.
        params.bottomMargin = AndroidUtil.dip2px(context, 5);
        name.setLayoutParams(params);

        //显示方式不同，群里要显示人名+所属部门
        if(msg.messageSessionType == EMessageSessionType.Broadcast
                || msg.messageSessionType == EMessageSessionType.Group
                || msg.messageSessionType == EMessageSessionType.Discuss){
            // Group-like sessions show "<name>-<department>"; if the department id is unknown, the
            // bare name stays.
            int departmentId = msg.senderDepartment;

            String showName = senderName;
            DeptInfo dept = ContactModule.getInstance().getDepartment(departmentId);
            if(dept != null){
                showName = senderName+"-"+dept.getDepartmentName();
            }
            this.name.setText(showName);
        }

        // P2P rows hide the label; this test uses the message's session type, while the checks
        // below use the item's session.
        if(msg.messageSessionType == EMessageSessionType.P2P){
            this.name.setVisibility(View.GONE);
        }

        if(this.headIcon == null){
            this.headIcon = (ImageView) contentView.findViewById(R.id.chat_user_icon);
        }

        if(this.session.sessionType == EMessageSessionType.Service){
            if(msg.senderId != UserManager.getInstance().getCurrUserID()){
                Bitmap receiveHeadIcon = PublicServiceModule.getInstance().getPublicServiceIcon(this.session.typeId);
            }else{
                Bitmap sendHeadIcon = ContactModule.getInstance().getPersonIcon(msg.senderId, msg.senderName);
            }
        }else if(this.session.sessionType == EMessageSessionType.P2P && this.session.typeId == UserManager.getInstance().getCurrUserID()){
            if(msg.CheckIsFromPC()){
                this.name.setVisibility(View.GONE);
            }
        }

        // The avatar always comes from the contact directory by sender id and name, whatever the
        // session type.
        Bitmap headIconBp = ContactModule.getInstance().getPersonIcon(msg.senderId, msg.senderName);
        this.headIcon.setBackgroundDrawable(new BitmapDrawable(headIconBp));

        // Listeners are cleared first so that, when the condition below is false, none from an
        // earlier draw stays attached.
        headIcon.setOnClickListener(null);
        headIcon.setOnLongClickListener(null);
        // 服务号会话中他人发送的消息，不设置头像的点击、长按及刷新
        if ((session.sessionType != EMessageSessionType.Service
                && session.sessionType != EMessageSessionType.SigService)
                || msg.senderId == UserManager.getInstance().getCurrUserID()) {
            headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When the inherited isFormPulgin flag is set, a tap does nothing at all.
                    if(isFormPulgin)
                        return;

                    // Tells the handler attached by ItemFactory.getItem about the tap: what is
                    // 100014, arg1 the local message id, obj the local session id.
                    Message message = new Message();
                    message.what = 100014;
                    message.arg1 = msg.localMsgID;
                    message.obj = msg.localSessionId;
                    handler.sendMessage(message);

                    // In the self-chat session no detail screen opens; elsewhere
                    // ShowPersonDetailActivity opens with the sender id.
                    if (session.sessionType == EMessageSessionType.P2P
                            && session.typeId == UserManager.getInstance().getCurrUserID()
                            ) {
                    } else {
                        // A sender id of 0 opens no detail screen.
                        if (msg.senderId == 0)
                            return;

                        Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                        intent.putExtra("userID", msg.senderId);
                        context.startActivity(intent);
                    }
                }
            });

            headIcon.setOnLongClickListener(null);
            // Final copy for the anonymous listener; it holds the name without the department
            // suffix.
            final String uname = senderName;
            headIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Consumes the long press and broadcasts the sender's id and name only for
                    // other people's messages in Discuss or Group sessions; otherwise it returns
                    // false, leaving the event unconsumed.
                    if (msg.senderId != UserManager.getInstance().getCurrUserID()
                            && (msg.messageSessionType == EMessageSessionType.Discuss || msg.messageSessionType == EMessageSessionType.Group)) {
                        EWeixinBroadcastSender.getInstance().sendPersonHeadLongClickBC(msg.senderId, uname);
                        return true;
                    }
                    return false;
                }
            });

            /////刷新头像和字体大小
            TextSizeStrategy nameRefresh = new TextSizeStrategy(13);
            // Size refresh runs only when listeners were attached: label at 13, avatar and spacer
            // both at 40.
            nameRefresh.refreshSelf(name);
            BaseRefreshStrategy iconRefresh = new ImageSizeStrategy(40);
            iconRefresh.refreshSelf(headIcon);  //对头像宽高做特殊处理
            iconRefresh.refreshSelf(space);  //空格间距大小做特殊处理
        }

    }

}
