// Stand-in for sj.keyboard.widget.EmoticonsFuncView (XhsEmoticonsKeyboard library, not in the
// tree): the pager of all emoticon pages. On each page change it tells its listener which tab the
// page belongs to and where in that tab it is.
package sj.keyboard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

public class EmoticonsFuncView extends ViewPager {

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        /** Jumped into a tab at page position. */
        void playTo(int position, PageSetEntity pageSetEntity);

        /** Moved inside a tab from one page to another. */
        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    protected PageSetAdapter mPageSetAdapter;
    protected int mCurrentPagePosition;
    private OnEmoticonsPageViewListener mOnEmoticonsPageViewListener;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPageChange(position);
                mCurrentPagePosition = position;
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        this.mPageSetAdapter = adapter;
        mCurrentPagePosition = 0;
        if (adapter != null && !adapter.getPageSetEntityList().isEmpty() && mOnEmoticonsPageViewListener != null) {
            // The first tab is shown: announce it as if the pager had jumped there.
            PageSetEntity first = adapter.getPageSetEntityList().get(0);
            mOnEmoticonsPageViewListener.playTo(0, first);
            mOnEmoticonsPageViewListener.emoticonSetChanged(first);
        }
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (mPageSetAdapter == null || mPageSetAdapter.getCount() <= 0) {
            return;
        }
        setCurrentItem(mPageSetAdapter.getPageSetStartPosition(pageSetEntity));
    }

    public void checkPageChange(int position) {
        if (mPageSetAdapter == null) {
            return;
        }
        int end = 0;
        ArrayList<PageSetEntity> sets = mPageSetAdapter.getPageSetEntityList();
        for (PageSetEntity set : sets) {
            int size = set.getPageCount();
            if (end + size > position) {
                boolean setChanged = true;
                if (mCurrentPagePosition - end >= size) {
                    // came from the next tab
                    if (mOnEmoticonsPageViewListener != null) {
                        mOnEmoticonsPageViewListener.playTo(position - end, set);
                    }
                } else if (mCurrentPagePosition - end < 0) {
                    // came from the previous tab
                    if (mOnEmoticonsPageViewListener != null) {
                        mOnEmoticonsPageViewListener.playTo(0, set);
                    }
                } else {
                    if (mOnEmoticonsPageViewListener != null) {
                        mOnEmoticonsPageViewListener.playBy(mCurrentPagePosition - end, position - end, set);
                    }
                    setChanged = false;
                }
                if (setChanged && mOnEmoticonsPageViewListener != null) {
                    mOnEmoticonsPageViewListener.emoticonSetChanged(set);
                }
                return;
            }
            end += size;
        }
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        mOnEmoticonsPageViewListener = listener;
    }
}
