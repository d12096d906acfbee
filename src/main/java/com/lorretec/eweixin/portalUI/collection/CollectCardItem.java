/*
 * Renders a collected card message. getContentView inflates the card layout and keeps its logo,
 * title and summary views, and drawContentView fills them from the JSON content. The logo comes
 * from an already downloaded resource when one is attached. Otherwise a load request carrying the
 * message id and picture URL is posted to the shared handler. Any parse or cast failure is only
 * logged and leaves the views as they were.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.se.kkplus.R;

import java.util.Map;

/**
 *
 *收藏图文消息
 */
public class CollectCardItem extends CollectionItem
{

    public CollectCardItem(Context context)
    {
        super(context);
    }
    
    //消息内容区域
    TextView title, summary;
    ImageView card_logo = null;
    LinearLayout msgcontent_linearlayout;

    @Override
    View getContentView()
    {
        View card_layout = View.inflate(context, R.layout.item_collect_card, null);
        card_logo = (ImageView) card_layout.findViewById(R.id.card_logo);
        title = (TextView) card_layout.findViewById(R.id.card_title);
        summary = (TextView) card_layout.findViewById(R.id.card_summary);
        return card_layout;
    }

    @Override
    void drawContentView(CollectionMsg collectionMsg)
    {
        final CollectionMsg _collectionMsg = collectionMsg;
        try
        {
            // content must be a JSON object. A missing title or summary sets null text, and a
            // non-string value throws into the catch below.
            Map<String, Object> ret = JSONParser.parse(_collectionMsg.getContent());
            title.setText((String) ret.get("title"));
            summary.setText((String) ret.get("summary"));

            boolean isNeedLoadContentPic = true;
            String linkUrl = (String) ret.get("linkUrl");
            String PicUrl = (String) ret.get("picUrl");

            //获取内容资源
            Object contentObj = _collectionMsg.getContentObjList();

            // Only a MessageRes whose state is SUCCESS counts as loaded. A missing, differently
            // typed or unfinished resource keeps isNeedLoadContentPic true.
            if (contentObj != null && contentObj instanceof MessageRes)
            {
                MessageRes cardRes = (MessageRes) contentObj;
                if (cardRes.resState == ResState.SUCCESS)
                {
                    isNeedLoadContentPic = false;
                    card_logo.setImageBitmap(BitmapFactory.decodeFile(cardRes.savePath));
                }
            }
            // The request goes out as what 2000 with msg_id and pic_url in its bundle. This branch
            // itself never sets the logo.
            if (true == isNeedLoadContentPic)
            {
                Message loadMsg = new Message();
                // 通知加载内容图片
                loadMsg.what = 2000;
                Bundle bundle = new Bundle();
                bundle.putString("msg_id", collectionMsg.getMsgId());
                bundle.putString("pic_url", PicUrl);
                loadMsg.setData(bundle);
                handler.sendMessage(loadMsg);
            }

        }
        catch (Exception err)
        {
            Log.e("CollectionItem", "卡片式消息解析失败");
        }
    }
}
