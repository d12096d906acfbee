/*
 * Pager adapter over a fixed list of prebuilt views. The page at each position is the view at that
 * index; it is added to the container when instantiated and removed when destroyed, and the view
 * itself serves as the page key.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public GuideViewPagerAdapter(List<View> mViewList) {
        this.mViewList=mViewList;
    }

    //View个数
    @Override
    public int getCount() {
        return mViewList.size();
    }

    //初始化每一个Item View
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //添加View
        container.addView(mViewList.get(position));
        // Returning the view as the key lets isViewFromObject match pages by identity.
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //删除当前页
        container.removeView(mViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

}
