/*
 * Pages the face panel over a fixed list of prebuilt page views. instantiateItem attaches the view
 * for a position and destroyItem detaches it. Because the returned key is the view itself,
 * isViewFromObject is an identity check.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 表情面板的翻页适配器：每页是一个已建好的表情网格。
 */
public class FaceAdapter extends PagerAdapter {

    private final List<View> pages;

    public FaceAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A view cannot be added to two parents, so a page that is still attached is returned
        // without being added again.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
