/*
 * Shows a link-card chat message by parsing the message's JSON content for a title, summary, link
 * and picture URL, then filling a layout that init inflates once. The icon comes from the
 * MessageRes attached to the message when there is one. Otherwise a message carrying the picture
 * URL and the local message id is posted to the caller's Handler, so the icon is fetched
 * elsewhere. setContent may run many times on the same view, so it clears earlier listeners before
 * binding new ones. A tap opens the link in the default app through Was, and a long press is
 * passed to the CardItemClickListener.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.se.kkplus.R;

import java.util.Map;

public class CardItemView extends LinearLayout {
    private static final String TAG = CardItemView.class.getSimpleName();
    Context mContext = null;
    /**
     * Root view inflated from item_card_content_view; initView looks up every child inside it, so
     * it must exist before initView runs.
     */
    View convertView;
    TextView title;
    TextView summary;
    ImageView file_logo;
    LinearLayout mainContent;
    private boolean isFromMoreMode;

    public CardItemView(Context context) {
        super(context);
        init(context);
    }

    public CardItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run only after convertView is inflated; findViewById returns null for any id the layout
     * lacks.
     */
    private void initView() {
        file_logo = convertView.findViewById(R.id.iv_pic);
        title = convertView.findViewById(R.id.tv_title);
        summary = convertView.findViewById(R.id.tv_content);
        mainContent = convertView.findViewById(R.id.msgcontent_linearlayout);
    }

    /**
     * All three constructors end here; the card layout is inflated with no parent and then added
     * as this vertical LinearLayout's single child.
     */
    void init(final Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        //整个item视图布局的inflate
        convertView = View.inflate(context, R.layout.item_card_content_view, null);
        initView();
        addView(convertView);
    }

    /**
     * Replaces the content container's whole background, drawable included, with plain white.
     */
    public void removeBorder() {
        mainContent.setBackgroundColor(Color.WHITE);
    }


    //设置内容
    public void setContent(ChatSessionMessage msg, Handler handler, final CardItemClickListener listener, final boolean isFormPulgin, boolean isFromMoreMode) {
        // An exception from parsing or from a String cast is caught at the end and only logged;
        // fields set before the failure keep their new values, and fields after it keep the
        // previous message's values.
        try {
            Map<String, Object> map = JSONParser.parse(msg.content);
            // A missing key gives null, which setText shows as empty text; a non-string value
            // throws ClassCastException and jumps to the catch.
            String titleValue = (String) map.get("title");
            title.setText(titleValue);
            this.isFromMoreMode = isFromMoreMode;
            summary.setText((String) map.get("summary"));
            final String link = (String) map.get("linkUrl");
            String picUrl = (String) map.get("picUrl");
            // When no MessageRes is attached, the icon view keeps its earlier image, and the
            // handler gets what 100010, arg1 set to the local message id and obj set to the
            // picture URL.
            if (msg.contentObj != null && msg.contentObj instanceof MessageRes) {
                setImageRes((MessageRes) msg.contentObj, msg);
            } else {
                Log.debug("CardInfo", "触发重新下载卡片式消息图标");
                Message tempMsg = new Message();
                tempMsg.what = 100010;
                tempMsg.arg1 = msg.localMsgID;
                tempMsg.obj = picUrl;
                handler.sendMessage(tempMsg);
            }

            // Clearing both listeners first means a card with no link, or one shown in more mode,
            // ends up with no handlers from a previous binding.
            setOnClickListener(null); // 先取消上次处理
            setOnLongClickListener(null);
            //如果链接为空，就不用做跳转了
            if (TextUtils.isEmpty(link) || isFromMoreMode)
                return;
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Plugin cards keep this listener but ignore taps, while the long-press
                    // listener below still fires.
                    if(isFormPulgin){
                        return;
                    }
                    // The link is passed through FaceModule.fitWWW, then loaded in the app whose
                    // id AppModule reports as the default.
                    String formatUrl = FaceModule.fitWWW(link);
                    Was.getInstance().loadApp(AppModule.getInstance().getDefaultAppID(), formatUrl);
                }
            });
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it.
                    listener.onLongClick();
                    return true;
                }
            });
        } catch (Exception e) {
            Log.error(TAG, "parse UrlCard data failed", e);
        }
    }

    /**
     * Only a SUCCESS resource is decoded from savePath, on the calling thread; any other state
     * shows the link drawable. decodeFile returns null for a missing or unreadable file, which
     * leaves the view empty.
     */
    void setImageRes(MessageRes res, ChatSessionMessage msg) {
        if (res.resState == ResState.SUCCESS) {
            file_logo.setClickable(false);
            Bitmap cardBitmap = BitmapFactory.decodeFile(res.savePath);
            file_logo.setImageBitmap(cardBitmap);
        } else {
            file_logo.setImageDrawable(getResources().getDrawable(R.drawable.link));
        }
    }
}
