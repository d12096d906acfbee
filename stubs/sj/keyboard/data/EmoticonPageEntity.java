// Stand-in for sj.keyboard.data.EmoticonPageEntity (XhsEmoticonsKeyboard library as customised for
// this app, not in the tree): one grid page of emoticons, line rows of row columns, with an
// optional delete cell and, on the first page of the emoji set, the recently used emoji.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPageEntity<T> extends PageEntity<EmoticonPageEntity> {

    public enum DelBtnStatus {
        /** No delete cell. */
        GONE,
        /** The delete cell follows the last emoticon. */
        FOLLOW,
        /** The delete cell is the last cell of the page. */
        LAST;

        public boolean isShow() {
            return this != GONE;
        }
    }

    private List<T> mEmoticonList = new ArrayList<T>();
    private List<T> mRecentEmoticonList;
    private int mLine;
    private int mRow;
    private DelBtnStatus mDelBtnStatus = DelBtnStatus.GONE;

    public List<T> getEmoticonList() {
        return mEmoticonList;
    }

    public void setEmoticonList(List<T> emoticonList) {
        mEmoticonList = emoticonList != null ? emoticonList : new ArrayList<T>();
    }

    /** The recently used emoticons shown beside this page, or null on pages without them. */
    public List<T> getRecentEmoticonList() {
        return mRecentEmoticonList;
    }

    public void setRecentEmoticonList(List<T> recent) {
        mRecentEmoticonList = recent;
    }

    public int getLine() {
        return mLine;
    }

    public void setLine(int line) {
        mLine = line;
    }

    public int getRow() {
        return mRow;
    }

    public void setRow(int row) {
        mRow = row;
    }

    public DelBtnStatus getDelBtnStatus() {
        return mDelBtnStatus;
    }

    public void setDelBtnStatus(DelBtnStatus status) {
        mDelBtnStatus = status != null ? status : DelBtnStatus.GONE;
    }
}
