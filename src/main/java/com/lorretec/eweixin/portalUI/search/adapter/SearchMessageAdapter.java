/*
 * Binds message search results, one row per chat session whose messages matched the keyword. Each
 * row shows an icon chosen by session type, the session name, and either a highlighted count of
 * the matching messages or a highlighted excerpt of the single match. Child views are cached in a
 * ViewHolder when a row is first inflated and refilled on every bind, after which text, icon and
 * layout sizes are applied.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.util.List;

/**
 * 搜索消息
 */
public class SearchMessageAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<ChatSessionSearchVO> {


    public SearchMessageAdapter(Context mContext, List<ChatSessionSearchVO> mList, String keyword) {
        super(mContext, mList, keyword);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ChatSessionSearchVO chatSession = mList.get(i);
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.message_search_result_item, null);
            holder.message_title = (TextView) view.findViewById(R.id.message_title);
            holder.message_record = (TextView) view.findViewById(R.id.message_record);
            holder.itemMain = (RelativeLayout) view.findViewById(R.id.item_main_layout);
            holder.icon = (ImageView) view.findViewById(R.id.chat_item_head_pic);
            holder.mV_div = view.findViewById(R.id.item_divider);
            holder.mV_last_div = view.findViewById(R.id.item_divider_last);
            // As in the other result rows, the row inflated for the last position shows the
            // last-row divider in place of the normal one.
            if (i == getCount() - 1) {
                holder.mV_div.setVisibility(View.GONE);
                holder.mV_last_div.setVisibility(View.VISIBLE);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Bitmap bitmap = null;
        // The icon depends on the session type. P2P uses the person icon, except a session whose
        // typeID equals the current user's ID, which gets the computer_icon drawable. Discuss and
        // Group ask ChatGroupModule with the matching group type, and Broadcast decodes a fixed
        // resource. Any other type leaves the bitmap null, which clears the icon view.
        switch (chatSession.sessionType) {
            case P2P:
                if (chatSession.typeID == UserManager.getInstance().getCurrUserID() && chatSession.sessionType == EMessageSessionType.P2P) {
                    BitmapDrawable layerDrawable =(BitmapDrawable) mContext.getResources().getDrawable(R.drawable.computer_icon);
                    bitmap = layerDrawable.getBitmap();
                } else {
                    bitmap = ContactModule.getInstance().getPersonIcon(chatSession.typeID, chatSession.typeName);
                }
                break;
            case Discuss:
                bitmap = ChatGroupModule.getInstance().getChatGroupIcon(chatSession.typeID, ChatGroup.ChatGroupType.DISCUSS);
                break;
            case Group:
                bitmap = ChatGroupModule.getInstance().getChatGroupIcon(chatSession.typeID, ChatGroup.ChatGroupType.GROUP);
                break;
            case Broadcast:
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.broadcast_icon);
                break;
        }
        holder.icon.setImageBitmap(bitmap);
        holder.message_title.setText(chatSession.typeName);
        // With more than one match the row shows a count: for three matches the resource string is
        // formatted with "3" and the keyword, and the keyword inside the result is highlighted.
        if (chatSession.msgList.size() > 1) {
            String howMuch = mContext.getString(R.string.str_search_correlation_msg);
            howMuch = String.format(howMuch, chatSession.msgList.size() + "", keyword);
            SpannableString spannableString = TextHigBrightUtils.getBrightText(mContext, keyword, howMuch);
            holder.message_record.setText(spannableString);
        } else {
            // msgList must hold at least one entry, since this branch reads index 0; null or empty
            // content falls back to an empty string before cutting.
            String msgContent = "";
            if (!TextUtils.isEmpty(chatSession.msgList.get(0).msgContent)) {
                msgContent = chatSession.msgList.get(0).msgContent;
            }
            // The content is shortened around the keyword by cutpostropheSting, called with the
            // argument 6, and only the shortened text is highlighted.
            String cutMsgContent = TextHigBrightUtils.cutpostropheSting(keyword, msgContent, 6);
            SpannableString spannableString = TextHigBrightUtils.getBrightText(mContext, keyword, cutMsgContent);
            holder.message_record.setText(spannableString);
        }


        //换肤
        BaseRefreshStrategy textSizeStrategy_title = new TextSizeStrategy(17);
        // Sizes are reapplied on every bind, reused rows included.
        BaseRefreshStrategy textSizeStrategy_record = new TextSizeStrategy(13);

        textSizeStrategy_title.refreshSelf(holder.message_title);
        textSizeStrategy_record.refreshSelf(holder.message_record);


        BaseRefreshStrategy imageSizeStrategy = new ImageSizeStrategy(40);
        imageSizeStrategy.refreshSelf(holder.icon);

        BaseRefreshStrategy layoutSizeStrategy = new LayoutSizeStrategy(
                0, 60, 64, 72);
        layoutSizeStrategy.refreshSelf(holder.itemMain);
        //换肤

        return view;

    }


    /**
     * 封装一个ViewHolder内部类对象
     */
    public static class ViewHolder {
        public ImageView icon;

        public TextView message_title;
        public TextView message_record;
        /**
         * Normal and last-row dividers; which one shows is decided only when the row is inflated.
         */
        public View mV_div, mV_last_div;

        public RelativeLayout itemMain;

    }

}
