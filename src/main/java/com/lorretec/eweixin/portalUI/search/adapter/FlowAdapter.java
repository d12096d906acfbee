/*
 * Binds recent-search entries into flow_item cells of a RecyclerView and opens the matching chat
 * when a cell is tapped. onBindViewHolder sets the name, picks an icon from the entry's search
 * type (and, for message entries, from its session type), then measures the cell and caps the
 * name's width at half the screen width minus 10 dp. The click handler first records the entry as
 * used through SearchLateDAO, then starts or looks up a chat session and opens
 * KKChatMessageActivity with its local session id. Each search id must hold a numeric id after its
 * first underscore.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateBean;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;
import com.se.kkplus.R;

import java.util.List;

/**
 * 流式布局适配器
 */
public class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so the owner must notify the adapter after changing it.
     */
    private List<SearchLateBean> list;
    private Context context;

    public FlowAdapter(List<SearchLateBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout attributes from the XML are not applied to
        // the cell.
        View fiowItem = View.inflate(context, R.layout.flow_item, null);
        FlowHolder flowHolder = new FlowHolder(fiowItem);
        return flowHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderF, int position) {
        if (holderF instanceof FlowHolder) {
            FlowHolder holder = (FlowHolder) holderF;
            final SearchLateBean searchLateBean = list.get(position);
            final SearchLateBean.SearchType type = searchLateBean.getType();
            LinearLayout linearLayout = holder.linearLayout;
            holder.flowname.setText(searchLateBean.getName());
            holder.flowname.setEllipsize(TextUtils.TruncateAt.END);//省略号
            holder.flowname.setMaxLines(1);
            // Takes the part after the first underscore as the person or group id, e.g. "x_1024"
            // gives 1024; an id without an underscore throws ArrayIndexOutOfBoundsException and a
            // non-numeric part throws NumberFormatException.
            int personID =Integer.valueOf(searchLateBean.getSearchId().split("_")[1]);
            // Contact, group and discussion entries show the icon for the parsed id; message
            // entries choose by session type below.
            if (type == SearchLateBean.SearchType.P2P) {
                Bitmap bitmap = ContactModule.getInstance().getPersonIcon(personID, searchLateBean.getName());
                holder.flowIcon.setImageBitmap(bitmap);
            } else if (type == SearchLateBean.SearchType.GROUP) {
                Bitmap bitmap = ChatGroupModule.getInstance().getChatGroupIcon(personID, ChatGroup.ChatGroupType.GROUP);
                holder.flowIcon.setImageBitmap(bitmap);
            } else if (type == SearchLateBean.SearchType.DISCUSS) {
                Bitmap bitmap = ChatGroupModule.getInstance().getChatGroupIcon(personID, ChatGroup.ChatGroupType.DISCUSS);
                holder.flowIcon.setImageBitmap(bitmap);
            } else if (type == SearchLateBean.SearchType.MESSAGES) {
                // A session type outside the four cases leaves bitmap null, so setImageBitmap
                // clears the icon.
                Bitmap bitmap = null;
                switch (searchLateBean.sessionType) {
                    case P2P:
                        // A P2P session whose id is the current user's own shows the computer icon
                        // instead of a contact avatar.
                        if (personID == UserManager.getInstance().getCurrUserID() && searchLateBean.sessionType == EMessageSessionType.P2P) {
                            bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.computer_icon)).getBitmap();
                        } else {
                            bitmap = ContactModule.getInstance().getPersonIcon(personID, searchLateBean.getName());
                        }
                        break;
                    case Discuss:
                        bitmap = ChatGroupModule.getInstance().getChatGroupIcon(personID, ChatGroup.ChatGroupType.DISCUSS);
                        break;
                    case Group:
                        bitmap = ChatGroupModule.getInstance().getChatGroupIcon(personID, ChatGroup.ChatGroupType.GROUP);
                        break;
                    case Broadcast:
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
                        break;
                }
                holder.flowIcon.setImageBitmap(bitmap);
            }

            // Measures the cell with no size limits to get its natural width and height.
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int ww = linearLayout.getMeasuredWidth();
            int hh = linearLayout.getMeasuredHeight();
            // Half the screen width less 10 dp, e.g. a 1080 px screen gives 540 px minus the pixel
            // value of 10 dp; a wider cell pins the name to that width so the end ellipsis and
            // single line set above cut it off.
            int screenWidth = AndroidUtil.getScreenWidth(context) / 2 - AndroidUtil.dip2px(context, 10);
            Log.e("ADC", "screenWidth:" + screenWidth + " ww:" + ww);
            if(ww > screenWidth){
                LinearLayout.LayoutParams paramsl = (LinearLayout.LayoutParams) holder.flowname.getLayoutParams();
                paramsl.width = screenWidth;
                holder.flowname.setLayoutParams(paramsl);
            }
            int h = holder.flowname.getLayoutParams().height;
            int w = holder.flowname.getLayoutParams().width;
            // The listener captures this entry, its type and parsed id, so each tap acts on the
            // entry bound at that time.
            holderF.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is marked as used before any session work, and also when its type
                    // matches none of the branches below.
                    SearchLateDAO.updateSearchLateBeane(searchLateBean.getSearchId());
                    // The three contact and group branches differ only in the session type passed
                    // to startChatSession; each opens the chat by the returned session's local id
                    // and flags the launch as coming from contacts and normal-mode search.
                    if (type == SearchLateBean.SearchType.P2P) {
                        ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, personID, searchLateBean.getName(), false);
                        Intent intent = new Intent(context, KKChatMessageActivity.class);
                        intent.putExtra("sessionID", chatSession.localSessionId);
                        intent.putExtra("fromContact", true);
                        intent.putExtra("isfromsearch_normalmode", true);
                        context.startActivity(intent);
                    } else if (type == SearchLateBean.SearchType.GROUP) {
                        ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, personID, searchLateBean.getName(), false);
                        Intent intent = new Intent(context, KKChatMessageActivity.class);
                        intent.putExtra("sessionID", chatSession.localSessionId);
                        intent.putExtra("fromContact", true);
                        intent.putExtra("isfromsearch_normalmode", true);
                        context.startActivity(intent);
                    } else if (type == SearchLateBean.SearchType.DISCUSS) {
                        ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss, personID, searchLateBean.getName(), false);
                        Intent intent = new Intent(context, KKChatMessageActivity.class);
                        intent.putExtra("sessionID", chatSession.localSessionId);
                        intent.putExtra("fromContact", true);
                        intent.putExtra("isfromsearch_normalmode", true);
                        context.startActivity(intent);
                    } else if (type == SearchLateBean.SearchType.MESSAGES) {
                        // Message entries first look up an existing local session; only when
                        // getSessionInfo returns null is a session started and its id put in place
                        // of the looked-up one. These launches carry only the session id extra.
                        Intent intent = new Intent(context, KKChatMessageActivity.class);
                        String sessionId = ChatModule.getInstance().getLocalSessionId(searchLateBean.sessionType, personID);
                        intent.putExtra("sessionID", sessionId);
                        ChatSession session = ChatModule.getInstance().getSessionInfo(sessionId);
                        if (session == null) {
                            session = ChatModule.getInstance().startChatSession(searchLateBean.sessionType, personID, searchLateBean.getName(), false);
                            intent.putExtra("sessionID", session.localSessionId);
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list directly, so a null list throws here.
        return list.size();
    }

    /**
     * Looks up the name, icon and row layout views once per inflated cell for reuse on every bind.
     */
    class FlowHolder extends RecyclerView.ViewHolder {
        private TextView flowname;
        private ImageView flowIcon;
        private LinearLayout linearLayout;

        public FlowHolder(View itemView) {
            super(itemView);
            flowname = (TextView) itemView.findViewById(R.id.flow_name);
            flowIcon = (ImageView) itemView.findViewById(R.id.flow_icon);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.flow_linear);
        }
    }
}
