/*
 * Picks the row class for an entry's content type through an eagerly created singleton. init must
 * provide the context before getItem is called, because every new row is built with that stored
 * context.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.os.Handler;

import com.lorretec.eweixin.portal.chat.EContentType;

public class CollectionItemFactory {
    private static CollectionItemFactory builder = new CollectionItemFactory();

    Context context;

    private CollectionItemFactory() {}

    public static CollectionItemFactory getInstance() {
        return builder;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 根据类型选择不同的 item 子类
     */
    public CollectionItem getItem(CollectionMsg msg, Handler handler) {

        CollectionItem item = null;

        EContentType type = msg.getContentType();

        // Replies are drawn by the same row class as pictures and text.
        if (type == EContentType.PicText || type == EContentType.Text || type == EContentType.Picture || type == EContentType.Reply) {
            item = new CollectTPItem(context);
        } else if (type == EContentType.Sound) {
            item = new CollectSoundItem(context);
        } else if (type == EContentType.File) {
            item = new CollectFileItem(context);
        } else if (type == EContentType.UrlCard) {
            item = new CollectCardItem(context);
        } else if(type == EContentType.Location){
            item = new LocationCollectionItem(context);
        } else if (type == EContentType.ChatMsgCustomEmoji) {
            item = new CollectEmoticonItem(context);
        } else if (type == EContentType.GroupInfoShare) {
            item = new CollectGroupShareItem(context);
        } else if (type == EContentType.ChatRecord) {
            item = new CollectChatRecordItem(context);
        }

        // Unmapped content types return null, and the handler is not set for them.
        if (item != null) {
            item.setHandler(handler);
        }
        return item;
    }

    /**
     * Unlike the adapter's getItemViewType, this mapping also folds Reply into the
     * picture-and-text type.
     */
    public int getItemViewType(CollectionMsg msg) {
        EContentType type = msg.getContentType();
        if (type == EContentType.PicText || type == EContentType.Picture || type == EContentType.Text || type == EContentType.Reply) {
            type = EContentType.PicText;
        }
        return type.ordinal();
    }

}
