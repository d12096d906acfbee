// Stand-in for sj.keyboard.data.PageSetEntity (XhsEmoticonsKeyboard library, not in the tree): a
// tab of the emoticon keyboard, i.e. a named set of pages with an icon.
package sj.keyboard.data;

import java.util.LinkedList;
import java.util.UUID;

public class PageSetEntity<T extends PageEntity> {
    protected final String uuid = UUID.randomUUID().toString();
    protected String mSetName;
    protected String mIconUri;
    protected boolean mShowIndicator = true;
    protected LinkedList<T> mPageEntityList = new LinkedList<T>();

    public String getUuid() {
        return uuid;
    }

    public String getSetName() {
        return mSetName;
    }

    /** The tab icon: "drawable://<res id>", "file://<path>" or another ImageLoader uri. */
    public String getIconUri() {
        return mIconUri;
    }

    public boolean isShowIndicator() {
        return mShowIndicator;
    }

    public int getPageCount() {
        return mPageEntityList.size();
    }

    public LinkedList<T> getPageEntityList() {
        return mPageEntityList;
    }
}
