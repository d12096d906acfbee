/*
 * Reuses the session-manage list adapter for the message tab. It turns incoming Lists into an
 * ArrayList for the parent and hides the selection button on every row.
 */
package com.lorretec.eweixin.portalUI.funcplugin.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portalUI.chat.SessionManageActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息页（会话列表）的适配器：行与会话管理页的相同（头像、名称、最后一条消息、时间、未读数、
 * 免打扰和发送状态，置顶会话用不同背景），只是不显示选择按钮。
 */
public class IMSessioninfoAdaptor extends SessionManageActivity.MyAdatper {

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

    /**
     * A null list becomes an empty one, so the parent never receives null.
     */
    public IMSessioninfoAdaptor(Context context, List<ChatSession> datas) {
        super(context, toArrayList(datas));
    }

    public void setDatas(List<ChatSession> d) {
        super.setDatas(toArrayList(d));
    }

    @Override
    public View getView(int i, View oldView, ViewGroup viewGroup) {
        // super.getView builds or reuses the row and its tag. The select button is hidden on every
        // call, so reused rows stay hidden too.
        View view = super.getView(i, oldView, viewGroup);
        ((ViewHolder) view.getTag()).selectButton.setVisibility(View.GONE);
        return view;
    }

    private static ArrayList<ChatSession> toArrayList(List<ChatSession> d) {
        if (d == null) {
            return new ArrayList<ChatSession>();
        }
        // An ArrayList is passed through by cast, so the caller and the adapter share it. Any
        // other List type is copied.
        return d instanceof ArrayList ? (ArrayList<ChatSession>) d : new ArrayList<ChatSession>(d);
    }
}
