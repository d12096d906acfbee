// Stand-in for sj.keyboard.adpater.PageSetAdapter (XhsEmoticonsKeyboard library, not in the tree):
// the pager adapter over all pages of all emoticon tabs, in tab order.
package sj.keyboard.adpater;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import sj.keyboard.data.PageEntity;
import sj.keyboard.data.PageSetEntity;

public class PageSetAdapter extends PagerAdapter {

    private final ArrayList<PageSetEntity> mPageSetEntityList = new ArrayList<PageSetEntity>();

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return mPageSetEntityList;
    }

    public void add(PageSetEntity pageSetEntity) {
        if (pageSetEntity != null) {
            mPageSetEntityList.add(pageSetEntity);
        }
    }

    public void add(int index, PageSetEntity pageSetEntity) {
        if (pageSetEntity != null) {
            mPageSetEntityList.add(index, pageSetEntity);
        }
    }

    public PageSetEntity get(int position) {
        return mPageSetEntityList.get(position);
    }

    /** Index of the tab with this set name, or -1. */
    public int indexOf(String setName) {
        for (int i = 0; i < mPageSetEntityList.size(); i++) {
            PageSetEntity entity = mPageSetEntityList.get(i);
            if (entity.getSetName() != null && entity.getSetName().equals(setName)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the tab at position; a position out of range (such as -1) changes nothing. */
    public void remove(int position) {
        // This stub ignores an out-of-range position, whereas the library's remove passes it
        // straight to ArrayList.remove, which throws IndexOutOfBoundsException.
        if (position < 0 || position >= mPageSetEntityList.size()) {
            return;
        }
        mPageSetEntityList.remove(position);
        notifyData();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    /** Pager position of the first page of this tab. */
    public int getPageSetStartPosition(PageSetEntity pageSetEntity) {
        int start = 0;
        for (PageSetEntity entity : mPageSetEntityList) {
            if (entity == pageSetEntity) {
                return start;
            }
            start += entity.getPageCount();
        }
        return 0;
    }

    PageEntity getPageEntity(int position) {
        for (PageSetEntity entity : mPageSetEntityList) {
            if (position < entity.getPageCount()) {
                return (PageEntity) entity.getPageEntityList().get(position);
            }
            position -= entity.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity entity : mPageSetEntityList) {
            count += entity.getPageCount();
        }
        return count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        PageEntity page = getPageEntity(position);
        View view = page == null ? null : page.instantiateItem(container, position, page);
        if (view == null) {
            view = new View(container.getContext());
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
