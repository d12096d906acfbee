// Stand-in for sj.keyboard.data.EmoticonPageSetEntity (XhsEmoticonsKeyboard library as customised
// for this app, not in the tree): a tab whose emoticon list is cut into grid pages of line x row
// cells (one cell less when a delete cell is shown). With a recent list and a recent-page
// listener, the first page is built by that listener and carries the recent list.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.imageloader.ImageLoader;

public class EmoticonPageSetEntity<T> extends PageSetEntity<EmoticonPageEntity> {
    private int mLine;
    private int mRow;
    private EmoticonPageEntity.DelBtnStatus mDelBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
    private ArrayList<T> mEmoticonList = new ArrayList<T>();
    private ArrayList<T> mRecentList;
    private PageViewInstantiateListener mPageListener;
    private PageViewInstantiateListener mRecentPageListener;

    EmoticonPageSetEntity(Builder<T> builder) {
        mSetName = builder.setName;
        mIconUri = builder.iconUri;
        mShowIndicator = builder.showIndicator;
        mLine = builder.line;
        mRow = builder.row;
        mDelBtnStatus = builder.delBtnStatus;
        mPageListener = builder.pageListener;
        mRecentPageListener = builder.recentPageListener;
        mRecentList = builder.recentList;
        if (builder.emoticonList != null) {
            mEmoticonList = builder.emoticonList;
        }
        buildPages();
    }

    public int getLine() {
        return mLine;
    }

    public int getRow() {
        return mRow;
    }

    public EmoticonPageEntity.DelBtnStatus getShowDelBtn() {
        return mDelBtnStatus;
    }

    public ArrayList<T> getEmoticonList() {
        return mEmoticonList;
    }

    /** Replaces the emoticons and rebuilds the pages (their views are built again when shown). */
    public void updateEmoticonList(ArrayList<T> emoticonList) {
        mEmoticonList = emoticonList != null ? emoticonList : new ArrayList<T>();
        buildPages();
    }

    private void buildPages() {
        mPageEntityList.clear();
        int cells = Math.max(1, mLine * mRow);
        int perPage = mDelBtnStatus.isShow() ? Math.max(1, cells - 1) : cells;
        int total = mEmoticonList.size();
        // An empty emoticon list still yields one empty page here, while the library's builder
        // rounds the list size over the per-page count up and so builds no page at all.
        int pages = total == 0 ? 1 : (total + perPage - 1) / perPage;
        for (int i = 0; i < pages; i++) {
            int end = Math.min(total, (i + 1) * perPage);
            List<T> items = new ArrayList<T>(mEmoticonList.subList(Math.min(total, i * perPage), end));
            if (mDelBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST) {
                while (items.size() < perPage) {
                    items.add(null);
                }
            }
            EmoticonPageEntity<T> page = new EmoticonPageEntity<T>();
            page.setLine(mLine);
            page.setRow(mRow);
            page.setDelBtnStatus(mDelBtnStatus);
            page.setEmoticonList(items);
            if (i == 0 && mRecentList != null && mRecentPageListener != null) {
                page.setRecentEmoticonList(mRecentList);
                page.setIPageViewInstantiateItem(mRecentPageListener);
            } else {
                page.setIPageViewInstantiateItem(mPageListener);
            }
            mPageEntityList.add(page);
        }
    }

    public static class Builder<T> {
        int line;
        int row;
        EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        ArrayList<T> emoticonList;
        ArrayList<T> recentList;
        PageViewInstantiateListener pageListener;
        PageViewInstantiateListener recentPageListener;
        String setName;
        String iconUri;
        boolean showIndicator = true;

        public Builder<T> setLine(int line) {
            this.line = line;
            return this;
        }

        public Builder<T> setRow(int row) {
            this.row = row;
            return this;
        }

        public Builder<T> setShowDelBtn(EmoticonPageEntity.DelBtnStatus status) {
            this.delBtnStatus = status != null ? status : EmoticonPageEntity.DelBtnStatus.GONE;
            return this;
        }

        public Builder<T> setEmoticonList(ArrayList<T> list) {
            this.emoticonList = list;
            return this;
        }

        public Builder<T> setRecentEmojiList(ArrayList<T> list) {
            this.recentList = list;
            return this;
        }

        public Builder<T> setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
            this.pageListener = listener;
            return this;
        }

        public Builder<T> setRecentPageViewInstantiateItem(PageViewInstantiateListener listener) {
            this.recentPageListener = listener;
            return this;
        }

        public Builder<T> setSetName(String setName) {
            this.setName = setName;
            return this;
        }

        public Builder<T> setShowIndicator(boolean show) {
            this.showIndicator = show;
            return this;
        }

        public Builder<T> setIconUri(int drawableRes) {
            this.iconUri = ImageLoader.DRAWABLE_SCHEME + drawableRes;
            return this;
        }

        public Builder<T> setIconUri(String uri) {
            this.iconUri = uri;
            return this;
        }

        public EmoticonPageSetEntity<T> build() {
            return new EmoticonPageSetEntity<T>(this);
        }
    }
}
