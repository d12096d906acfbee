/*
 * Renders search results for saved (collected) messages: each row shows a title taken from the
 * collection's JSON content and a line naming where the message came from. getView parses the
 * content, takes text items of type 0, cuts them around the keyword and highlights it, then asks
 * getCollectSource for the source line. getCollectSource turns the stored source into a localized
 * sentence naming the sender or the conversation, but only when the server version read from
 * global config reaches 7020. At lower versions, or when parsing fails, the stored source is shown
 * unchanged.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 搜索收藏结果适配器
 */
public class SearchCollectionAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<CollectionMsg> {

    public SearchCollectionAdapter(Context context, List<CollectionMsg> datas, String keyword) {
        super(context, datas, keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionMsg info = mList.get(position);
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.collect_search_result_item, null);
            holder.collectSource = (TextView) convertView.findViewById(R.id.collect_source);
            holder.collectTitle = (TextView) convertView.findViewById(R.id.collect_title);
            holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            holder.mV_div = convertView.findViewById(R.id.item_divider);
            holder.mV_last_div = convertView.findViewById(R.id.item_divider_last);

            if (position == getCount() - 1) {
                holder.mV_div.setVisibility(View.GONE);
                holder.mV_last_div.setVisibility(View.VISIBLE);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String source = info.getContent();

        // A JSONException from parsing skips the content loop, leaving title and source untouched,
        // but the size strategies below still run.
        try {
            Map<String, Object> userMap = JSONParser.parse(source);
            // Content should be JSON with a "content" array; a missing array is treated as
            // empty.
            Object[] response = (Object[]) userMap.get("content");

            // Every type-0 item overwrites both title and source, so with several text items the
            // last one is shown.
            for (int i = 0, len = response == null ? 0 : response.length; i < len; i++) {
                Map m = (Map) response[i];
                String contextStr = (String) m.get("text");
                int viewType = (int) m.get("type");
                if (viewType == 0) {
                    String temp = contextStr;
                    // The text is cut around the keyword first, and only the cut text is
                    // highlighted.
                    temp = TextHigBrightUtils.cutpostropheSting(keyword,temp,6);

                    SpannableString titleStr = TextHigBrightUtils.getBrightText(mContext, keyword, temp);
                    holder.collectTitle.setText(titleStr);

                    String source2 = getCollectSource(info);
                    holder.collectSource.setText(source2);
                }
            }
        } catch (JSONException e) {
        }

        (new TextSizeStrategy(16, 18, 20)).refreshSelf(holder.collectTitle);
        (new TextSizeStrategy(14, 16, 18)).refreshSelf(holder.collectSource);
        (new LayoutSizeStrategy(0, 60, 64, 72)).refreshSelf(holder.itemMain);
        return convertView;
    }

    /**
     * Starts from the stored source and replaces it with a formatted sentence only on the version
     * check and successful parse below.
     */
    private String getCollectSource(CollectionMsg collectionMsg) {
        String source = collectionMsg.getSource();
        int version = 0;
        try {
            String ver = ConfigManager.getInstance().getGlobalConfig("kk_server_ver") ;
            Log.error("MyCollectionPtDetail"," kk_server_ver:"+ ver);
            // Dots are stripped before parsing, e.g. "7.0.20" gives 7020 and passes while "7.1"
            // gives 71 and does not; a missing or non-numeric value leaves version at 0, so the
            // stored source is kept.
            version = Integer.valueOf(ver.replaceAll("\\.",""));
        }catch (Exception e){

        }
        if(7020 <= version){
            // The sender's current contact name is preferred; the name stored with the collection
            // is the fallback when no contact or an empty name is found.
            PersonInfo pi = ContactModule.getInstance().getPerson(collectionMsg.getSender());
            String personName = "";
            if(pi != null){
                personName = pi.getNameN18i();
            }
            if (TextUtils.isEmpty(personName)){
                personName = collectionMsg.getSenderName();
            }
            try{
                // The source field is itself JSON holding sessionID, sessionName and sessionType;
                // any parse, cast or lookup failure is swallowed and the raw source string is
                // returned.
                Map<String,Object> srcMap = JSONParser.parse(collectionMsg.getSource());
                String sessionId = (String) srcMap.get("sessionID");
                String sessionName =(String) srcMap.get("sessionName");
                int type = (int) srcMap.get("sessionType");
                EMessageSessionType sessionType = EMessageSessionType.valueOf(type);
                //尝试获取最新的会话名称
                ChatSession chatSession = ChatDAO.getChatSession(sessionId);
                if(chatSession != null){
                    sessionName = chatSession.typeName;
                }
                // Broadcast and P2P sources name the sender, each with its own template; every
                // other session type names the session, using the P2P template.
                if(sessionType == EMessageSessionType.Broadcast){
                    String text = mContext.getResources().getString(R.string.m02_broast_collect_tip);
                    source = String.format(text , personName);
                }else if (sessionType==EMessageSessionType.P2P){

                    String text = mContext.getResources().getString(R.string.m02_msg_collect_tip);
                    source = String.format(text ,personName);
                }else {
                    String text = mContext.getResources().getString(R.string.m02_msg_collect_tip);
                    source = String.format(text , sessionName);
                }
            }catch (Exception e){
            }
        }
        return source;
    }



    /**
     * Views found once per inflated row and stored as its tag.
     */
    public static class ViewHolder {
        public TextView collectTitle;
        public TextView collectSource;
        public View mV_div;
        public View mV_last_div;
        public LinearLayout itemMain;
    }
}
