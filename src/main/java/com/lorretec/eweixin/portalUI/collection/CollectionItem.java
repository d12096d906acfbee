/*
 * Base row for every collected entry: it inflates the subclass's layout in its constructor, finds
 * the shared sender icon, name and time views, and adds the layout to itself. draw fills those
 * shared views from the contact data and then hands the entry to the subclass's drawContentView.
 * getBitmap and the menu helpers are for subclasses and depend on the msg and imageCacher fields
 * being set beforehand.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.lorretec.eweixin.portalUI.setting.PersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * Rows are built by CollectionItemFactory and bound by the adapter, which sets the image cache and
 * calls draw for each position.
 */
public abstract class CollectionItem extends LinearLayout implements View.OnLongClickListener, View.OnTouchListener{
    public static final String TAG = "CollectionItem";
    protected CollectionMsg msg;
    protected ImageCacher imageCacher;
    protected Handler handler;
    protected Context context;

    /**
     * Reused by getSupportMenu, which clears the list on every call.
     */
    ArrayList<String> menuList = new ArrayList<>();

    protected ImageView  user_icon;
    protected TextView user_name;
    protected TextView   colltectTime;
    public View         msgLayout;

    /**
     * Holds the inflated layout; the local variable in init and the same-named field in subclasses
     * shadow this field.
     */
    View contentView = null;

    /**
     * The adapter sets this from the swipe state each time the row is bound.
     */
    protected boolean isCurrentItemOpen = false;
    public boolean isCurrentItemOpen() {
        return isCurrentItemOpen;
    }

    public void setCurrentItemOpen(boolean isCurrentItemOpen) {
        this.isCurrentItemOpen = isCurrentItemOpen;
    }

    public CollectionItem(Context context) {
        super(context);
        this.context = context;
        // init calls the subclass's getContentView before the subclass constructor body and field
        // initializers have run.
        init();
    }

    private void init(){
        View contentView = getContentView();
        // When the subclass returns no layout, the row stays empty and the shared view fields stay
        // null.
        if(contentView==null){
            return;
        }
        user_icon = (ImageView) contentView.findViewById(R.id.user_icon);
        user_name = (TextView)contentView.findViewById(R.id.user_name);
        colltectTime = (TextView) contentView.findViewById(R.id.collect_time);
        msgLayout = contentView.findViewById(R.id.collect_msg_layout);
        // Keeps child views from taking focus, so the row as a whole receives focus in the list.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        this.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.contentView = contentView;
    }


    /**
     * 解析内容, 子类实现
     */
    abstract void drawContentView(CollectionMsg msg);

    abstract View getContentView();

    void draw(CollectionMsg msg){
        // The icon is applied only when the contact module returns one; otherwise the current
        // background is left unchanged.
        Bitmap iconBitmap = ContactModule.getInstance().getPersonIcon(msg.getSender(),msg.getSenderName());
        if (iconBitmap!=null){
            BitmapDrawable bd = new BitmapDrawable(iconBitmap);
            user_icon.setBackground(bd);
        }
        PersonInfo person = ContactModule.getInstance().getPerson(msg.getSender());
        String name;
        // Uses the contact's localized name when a contact with a non-empty user name exists, and
        // otherwise uses the sender name stored with the entry.
        if (person != null && !TextUtils.isEmpty(person.userName)) {
            name = person.getNameN18i();
        }else{
            name = msg.getSenderName();
        }
        user_name.setText(name);
        // The timestamp is in seconds. The long literal keeps the multiplication in long
        // arithmetic: 3,000,000 s times 1000 is 3,000,000,000, which is above the int maximum of
        // 2,147,483,647.
        String timeStr = TimeUtil.getCollectTimeStr(msg.getLastUpdate()*1000L, false);
        colltectTime.setText(timeStr);
        drawContentView(msg);
    }

    public void setImageCacher(ImageCacher imageCacher) {
        this.imageCacher = imageCacher;
    }



    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed.
        return false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Sends the close-keyboard broadcast and opens the person detail screen; returning false
        // lets the touch event continue to other handlers.
        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();

        Intent intent = new Intent(context, PersonDetailActivity.class);
        context.startActivity(intent);
        return false;
    }

    /**
     * Delete is always offered, and Forward is offered for every type except Sound. The labels
     * come from string resources, so they match the current language.
     */
    protected String[] getSupportMenu(){
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_delete));
        if(msg.getContentType()!= EContentType.Sound) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] array = new String[menuList.size()];
        menuList.toArray(array);
        return array;
    }

    protected void checkLongClickEvent() {

        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();

        String[] array = getSupportMenu();

        // The menu is anchored to the message area found in init, so msgLayout must not be null
        // here.
        MsgMenuNew mmn = MsgMenuFactory.create(context, msgLayout, array);
        if (array != null) {
            mmn.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
                @Override
                public void onItemClick(String menuName, int itemId) {
                    try {
                        if(menuName.equals(context.getResources().getString(R.string.m02_msg_control_forward))){
                        }else if(menuName.equals(context.getResources().getString(R.string.m02_msg_control_delete))){
                        }
                    } catch (Exception e) {
                        Log.error(TAG, "", e);
                    }
                }

                @Override
                public void dismiss() {

                }
            });
        }
    }

    /**
     * Loading order: cache, then a scaled decode from ChatModule (200 with 0 as the second bound),
     * then a plain decode of the file, and finally a placeholder chosen by content type (link icon
     * for UrlCard, location icon for Location, default picture otherwise). Unlike CollectTPItem's
     * loader, this one writes to the cache only after a cache miss.
     */
    protected Bitmap getBitmap(String path){
        Bitmap bitmap = null;
        if (imageCacher != null) {

            Log.debug(TAG, "imageCacher Path: " + path);
            bitmap = imageCacher.getFromCache(path);
        }
        if (bitmap == null) {
            byte[] bytes = ChatModule.getInstance().getScaledBitmap(path, 200,0);
            if(bytes == null){
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {

                    Log.error(TAG, "状态SUCCESS "
                            + " 压缩图片失败，用默认图片" + " path >> "
                            + path);
                    // This check reads the msg field, which therefore has to be set before a
                    // fallback is needed.
                    if(msg.getContentType() == EContentType.UrlCard){
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.link);
                    }else if(msg.getContentType() == EContentType.Location){
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.location_default_icon);
                    }else{
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                    }
                }
            }else{
                bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
            }
            if (imageCacher != null) {
                imageCacher.addToCache(path, bitmap);
            }
        }
        return bitmap;
    }
}
