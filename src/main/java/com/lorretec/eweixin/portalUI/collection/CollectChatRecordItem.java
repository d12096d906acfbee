/*
 * Shows a collected chat record as one line of text. drawContentView parses the content JSON into
 * a MergeItemBean and picks a title string by its session type. Point-to-point records format the
 * sender name and type name, while group and discuss records format only the type name.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.se.kkplus.R;

public class CollectChatRecordItem extends CollectionItem{

    private View contentView;
    private TextView mTvContent;

    private  Context mContext;
    public CollectChatRecordItem(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    View getContentView() {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.item_collect_chatrecord, null);
        mTvContent = (TextView)contentView.findViewById(R.id.content_tv);
        return contentView;
    }

    @Override
    void drawContentView(CollectionMsg collectionMsg) {
    
       // A null message, null content or a bean that fails to parse returns early, leaving the
       // text view unchanged.
       if(collectionMsg == null || collectionMsg.getContent() == null )return;
        MergeItemBean mergeItemBean = MergeItemBean.parseJson2Bean(collectionMsg.getContent());
    
        if(mergeItemBean == null)return;
        // Any other session type keeps content empty, so the text view is cleared.
        String content = "";
        if(mergeItemBean.sessionType == EMessageSessionType.P2P){
            String sendName = mergeItemBean.senderName;
            String title = mergeItemBean.typeName;
            content = mContext.getString(R.string.m02_chatrecord_msg_title_p2p,sendName,title);
        }else if(mergeItemBean.sessionType == EMessageSessionType.Group || mergeItemBean.sessionType == EMessageSessionType.Discuss){
            String title = mergeItemBean.typeName;
            content = mContext.getString(R.string.m02_chatrecord_msg_title_group_discuss,title);
        }
    
        mTvContent.setText(content);
    }
    
}
