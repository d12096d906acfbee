/*
 * Lists the individual messages packed inside one merged chat record, with one row per entry of
 * the bean's msgArray. Each row shows the sender icon, a relative time in the current language and
 * the sender name. It then builds a content view for the entry's content type through
 * MergrMsgResUtils, which turns the entry's content string plus the outer message's resource list
 * into a standalone ChatSessionMessage. All rows share the outer message: its contentObjList holds
 * the downloaded resources, and refreshMessageRes swaps an updated resource into that list and
 * redraws the list. Double-clicking text in reply or picture-text rows opens
 * DoubleViewMessageActivity.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.item.CardItemClickListener;
import com.lorretec.eweixin.portalUI.item.CardItemView;
import com.lorretec.eweixin.portalUI.item.EmoticonItemClickListener;
import com.lorretec.eweixin.portalUI.item.EmoticonItemView;
import com.lorretec.eweixin.portalUI.item.FileItemClickListener;
import com.lorretec.eweixin.portalUI.item.FileItemView;
import com.lorretec.eweixin.portalUI.item.GroupShareItemView;
import com.lorretec.eweixin.portalUI.item.GroupshareItemClickListener;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.lorretec.eweixin.portalUI.item.LocationItemClickListener;
import com.lorretec.eweixin.portalUI.item.LocationItemView;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.lorretec.eweixin.portalUI.item.MergrMsgResUtils;
import com.lorretec.eweixin.portalUI.item.MultiTPItemClickListener;
import com.lorretec.eweixin.portalUI.item.MultiTPItemView;
import com.lorretec.eweixin.portalUI.item.PicItemClickListener;
import com.lorretec.eweixin.portalUI.item.PicItemView;
import com.lorretec.eweixin.portalUI.item.ReplyItemView;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息记录adapter
 */
public class ChatRecordAdapter extends BaseAdapter
{
    private static final String TAG = ChatRecordAdapter.class.getSimpleName();
    /**
     * Same list object as bean.msgArray, so getCount and getItem read the bean's entries directly.
     */
    private List<MergeItemBean.SubMsgInfo> mData;
    private Context mContext;
    /**
     * The merged message being shown; its localSessionId, localMsgID and contentObjList are passed
     * to every per-type builder in getView, and refreshMessageRes edits that list in place.
     */
    private ChatSessionMessage msg;
    /**
     * Owned by the screen, which destroys it; handed to image-capable item views and cleared per
     * path in refreshMessageRes.
     */
    private ImageCacher imageCacher;
    /**
     * Passed into item views so their asynchronous work can post messages back to the screen.
     */
    private Handler handler;
    /**
     * Source of the rows and of sessionType, which decides whether sender names get a department
     * suffix.
     */
    private MergeItemBean bean;
    private ChatSession session;

    /**
     * The rows are taken straight from bean.msgArray, so the bean must already be parsed with a
     * non-null msgArray, or getCount fails.
     */
    public ChatRecordAdapter(Context context, MergeItemBean bean, ChatSessionMessage msg,
            ChatSession session, ImageCacher imageCacher, Handler handler)
    {
        this.bean = bean;
        this.mData = bean.msgArray;
        this.mContext = context;
        this.msg = msg;
        this.imageCacher = imageCacher;
        this.handler = handler;
        this.session = session;
    }

    
    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids hold only while msgArray keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MergeItemBean.SubMsgInfo info = mData.get(position);
        // Each call inflates a new row and holder instead of recycling convertView, so every row
        // drawn gets freshly built views.
        ViewHolder holder = new ViewHolder();
        View view = View.inflate(mContext, R.layout.chat_record_detail_item, null);
        holder.head_pic = (ImageView) view.findViewById(R.id.person_icon);
        holder.name = (TextView) view.findViewById(R.id.person_name);
        holder.contentLine = (LinearLayout) view.findViewById(R.id.content_ll);
        holder.time = (TextView) view.findViewById(R.id.time);
        view.setTag(holder);

        Bitmap headbitmap = ContactModule.getInstance().getPersonIcon(info.senderID,
                info.senderName);
        holder.head_pic.setImageBitmap(headbitmap);
        // sendTime is in seconds; casting to long before multiplying by 1000 keeps the millisecond
        // value from overflowing int, which would happen above 2,147,483 seconds. For example,
        // sendTime 90 becomes 90000 ms.
        String timeStr = getTimeStr((long) info.sendTime * 1000);
        holder.time.setText(timeStr);
        PersonInfo personInfo = ContactDAO.getPersonInfoById(info.senderID);
        // Prefers the local contact's localized name and falls back to the name stored in the
        // merged record when the sender is not in the contact database.
        String senderName = personInfo != null ? personInfo.getNameN18i() : info.senderName;
        // Group and discussion records add the department only when both the person and the
        // department are found locally, so name N in department D shows as "N(D)".
        if (bean.sessionType == EMessageSessionType.Discuss
                || bean.sessionType == EMessageSessionType.Group)
        {
            int personId = info.senderID;
            if (personInfo != null)
            {
                DeptInfo department = ContactDAO.getDeptInfoById(personInfo.departmentID);
                if (department != null)
                {
                    senderName = senderName + "(" + department.getDepartmentName() + ")";
                }
            }
        }
        holder.name.setText(senderName);

        // The outer message's resource list; each builder below receives it so the sub-message can
        // find its downloaded files.
        ArrayList<MessageRes> msgList = (ArrayList<MessageRes>) msg.contentObjList;
        if (!holder.isAdded)
        {
            // Defaults for the styling applied after the switch: full width and no border. Each
            // case may override them, and a content type with no case keeps both defaults and
            // leaves the content area empty.
            boolean isfillParent = true;
            boolean needBackgroud = false;
            LayoutParams mParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // A 1dp margin converted to pixels for the screen density, used by the cases that add
            // their view with mParams.
            int margin = AndroidUtil.dip2px(mContext, 1);
            mParams.setMargins(margin, margin, margin, margin);
            switch (info.contentType)
            {
                // File entries get a gray border, and the long-click callback does nothing in this
                // list.
                case File:
                {
                    ChatSessionMessage message = MergrMsgResUtils.getInstance()
                            .getFileMsg(msg.localSessionId, msg.localMsgID, info.contentString,
                                    (ArrayList<MessageRes>) msg.contentObjList);
                    FileItemView fileItemView = new FileItemView(mContext);
                    fileItemView.setContent(message, new FileItemClickListener()
                    {
                        @Override
                        public void onLongClick()
                        {

                        }
                    }, false, true);
                    // Clears the content area before adding, so the row holds just one content
                    // view.
                    holder.contentLine.removeAllViews();
                    holder.contentLine.addView(fileItemView, mParams);
                    holder.isAdded = true;
                    needBackgroud = true;
                }
                break;
                // Reply entries are drawn without a border. mParamsCenter gives one part 8dp side
                // margins and left gravity, while mParamsFill wraps the other.
                case Reply:
                {
                    ChatSessionMessage message = MergrMsgResUtils.getInstance()
                            .getReplyMsg(msg.localSessionId, msg.localMsgID, info.contentString,
                                    (ArrayList<MessageRes>) msg.contentObjList);
                    LayoutParams mParamsFill = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    LayoutParams mParamsCenter = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    mParamsCenter.leftMargin = mParamsCenter.rightMargin = AndroidUtil
                            .dip2px(mContext, 8);
                    mParamsCenter.gravity = Gravity.LEFT;
                    ReplyItemView itemView = new ReplyItemView(mContext);
                    itemView.setMessageResPTMsg(message, new MultiTPItemClickListener()
                    {

                        @Override
                        public void onTextDoubleClick(String text)
                        {
                            // A double-click on reply text opens the full-text viewer.
                            picTextPerformDoubleClick(text);
                        }

                        @Override
                        public void onLongClick()
                        {

                        }
                    }, null, imageCacher, handler, mParamsFill, mParamsCenter, R.color.text_black,
                            R.color.text_color_gray, false);
                    holder.contentLine.addView(itemView);
                    holder.isAdded = true;
                    needBackgroud = false;
                }
                break;
                case ChatMsgCustomEmoji:
                {
                    ChatSessionMessage message = MergrMsgResUtils.getInstance()
                            .getEmojiMsg(msg.localSessionId, msg.localMsgID, info.contentString,
                                    (ArrayList<MessageRes>) msg.contentObjList);
                    // Overwrites the built message's content with the raw entry string before the
                    // emoticon view reads it.
                    message.content = info.contentString;
                    EmoticonItemView emoticonItemView = new EmoticonItemView(mContext);
                    emoticonItemView.setContent(message, new EmoticonItemClickListener()
                    {
                        @Override
                        public void onLongClick()
                        {

                        }
                    }, null, imageCacher, handler, false);
                    holder.contentLine.removeAllViews();
                    holder.contentLine.addView(emoticonItemView, mParams);
                    holder.isAdded = true;
                    needBackgroud = false;
                    isfillParent = true;
                }
                break;
                // URL card entries: the card's own border is removed at 238 because the content
                // area draws the gray border instead.
                case UrlCard:
                {
                    ChatSessionMessage message = MergrMsgResUtils.getInstance()
                            .getUrlCardMsg(msg.localSessionId, msg.localMsgID, info.contentString,
                                    (ArrayList<MessageRes>) msg.contentObjList);
                    message.content = info.contentString;

                    CardItemView cardItemView = new CardItemView(mContext);
                    cardItemView.setContent(message, handler, new CardItemClickListener()
                    {
                        @Override
                        public void onLongClick()
                        {

                        }
                    }, false,false);
                    cardItemView.removeBorder();
                    holder.contentLine.removeAllViews();
                    holder.contentLine.addView(cardItemView, mParams);
                    holder.isAdded = true;
                    needBackgroud = true;
                    isfillParent = true;
                }
                break;
                // Location is the only type that wraps its width instead of filling the row.
                case Location:
                {
                    ChatSessionMessage message = MergrMsgResUtils.getInstance()
                            .getLocationMsg(msg.localSessionId, msg.localMsgID, info.contentString,
                                    (ArrayList<MessageRes>) msg.contentObjList);
                    message.content = info.contentString;
                    LocationItemView locationItemView = new LocationItemView(mContext);
                    locationItemView.setContent(message, new LocationItemClickListener()
                    {
                        @Override
                        public void onLongClick()
                        {

                        }
                    }, imageCacher, null, handler, false);
                    holder.contentLine.removeAllViews();
                    holder.contentLine.addView(locationItemView, mParams);
                    holder.isAdded = true;
                    needBackgroud = true;
                    isfillParent = false;
                }
                break;
                case PicText:
                {
                    ChatSessionMessage message = MergrMsgResUtils.getInstance()
                            .getPicTextMsg(msg.localSessionId, msg.localMsgID, info.contentString,
                                    msgList);
                    message.content = info.contentString;
                    ArrayList<MessageResPTMsg> textLst = (ArrayList<MessageResPTMsg>) message.contentObjList;
                    // A picture-text entry with exactly one part whose type is 1 is drawn as a
                    // single picture view. Any other list, including an empty one, goes to
                    // MultiTPItemView.
                    if (textLst.size() == 1 && textLst.get(0).type == 1)
                    {
                        PicItemView ptView = new PicItemView(mContext);
                        ptView.setContent(message, new PicItemClickListener()
                        {
                            @Override
                            public void onLongClick()
                            {

                            }
                        }, null, imageCacher, handler, false);

                        holder.contentLine.addView(ptView);
                        holder.isAdded = true;
                        needBackgroud = false;
                        isfillParent = true;
                    }
                    else
                    {
                        // Fresh wrap-content params handed to the multi-part view for its
                        // children.
                        LayoutParams mpParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                        MultiTPItemView multiTPItemView = new MultiTPItemView(mContext);
                        multiTPItemView.setMessageResPTMsg(textLst, message,
                                new MultiTPItemClickListener()
                                {
                                    @Override
                                    public void onTextDoubleClick(String text)
                                    {
                                        picTextPerformDoubleClick(text);
                                    }

                                    @Override
                                    public void onLongClick()
                                    {

                                    }
                                }, null, imageCacher, handler, mpParams, R.color.text_color_black,
                                false);
                        holder.contentLine.addView(multiTPItemView);
                        holder.isAdded = true;
                        needBackgroud = false;
                        isfillParent = true;
                    }
                }
                break;
                case GroupInfoShare:
                {
                    // Unlike the other builders, this one is also passed the entry's content type.
                    ChatSessionMessage message = MergrMsgResUtils.getInstance()
                            .getGroupInfoShareMsg(msg.localSessionId, msg.localMsgID,
                                    info.contentType, info.contentString,
                                    (ArrayList<MessageRes>) msg.contentObjList);
                    message.content = info.contentString;

                    GroupShareItemView groupShareItemView = new GroupShareItemView(mContext);
                    groupShareItemView.setContent(message, new GroupshareItemClickListener()
                    {
                        @Override
                        public void onLongClick()
                        {

                        }
                    }, false);
                    holder.contentLine.removeAllViews();
                    holder.contentLine.addView(groupShareItemView, mParams);
                    holder.isAdded = true;
                    needBackgroud = true;
                    isfillParent = true;
                }
                break;
                default:
            }
            // Resource id 0 clears the background, so only cases that set needBackgroud show the
            // gray border drawable.
            holder.contentLine.setBackgroundResource(
                    needBackgroud ? R.drawable.bg_gray_border : 0);
            // Changes content_ll's existing layout params in place: MATCH_PARENT stretches the
            // content across the row, and WRAP_CONTENT, used only for location entries, shrinks it
            // to its content.
            holder.contentLine.getLayoutParams().width = isfillParent
                    ? LayoutParams.MATCH_PARENT
                    : LayoutParams.WRAP_CONTENT;
        }

        return view;
    }

    //双击文本
    private void picTextPerformDoubleClick(String text)
    {
        // The double-clicked text travels as the "messageContent" extra to
        // DoubleViewMessageActivity.
        Intent intent = new Intent();
        intent.setClass(mContext, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", text);
        mContext.startActivity(intent);
    }

    private static SimpleDateFormat sdf_D = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Picks the relative-time formatter by UI language: English uses compareTimeEnglish, while
     * simplified Chinese and every other language use compareTime.
     */
    private String getTimeStr(long time)
    {
        String timeStr = "";
        LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        switch (currentLanguage)
        {
            case zh_cn:{
                timeStr = TimeUtil.compareTime(time);
            }break;
            case en:{
                timeStr = TimeUtil.compareTimeEnglish(time);
            }break;
            default:
            {
                timeStr = TimeUtil.compareTime(time);
            }
        }
        return timeStr;
    }


    /**
     * Called when a resource of the merged message finishes downloading. It reloads the resource
     * from the database, replaces every entry in the shared resource list that has the same resId,
     * and redraws the list so rows are rebuilt from the new entry.
     */
    public void refreshMessageRes(String localSessionId, int msgId, int resId)
    {
        Log.debug(TAG, "refreshMessageRes localSessionId "+localSessionId+" msgId "+msgId+" resId "+resId);
        MessageRes oldResObj = ChatModule.getInstance().getMessageRes(localSessionId, msgId, resId);
        // Evicts the old file path from the image cache before reloading, so the stale bitmap
        // cached under that path is not shown again.
        imageCacher.removeFromCache(oldResObj.savePath);
        MessageRes newResObj = ChatDAO.getMessageRes(localSessionId, msgId, resId);

        List<MessageRes> msgList = (ArrayList<MessageRes>) msg.contentObjList;
        // pos runs alongside the for-each loop because set needs an index. set does not change the
        // list's size, so it does not trigger a ConcurrentModificationException during iteration.
        int pos = 0;
        for (MessageRes res : msgList)
        {
            if (res.resId == newResObj.resId)
            {
                msgList.set(pos, newResObj);
            }
            pos++;
        }

        // Makes the ListView call getView again for visible rows, which rebuild their content from
        // the updated list.
        notifyDataSetChanged();
    }

}
