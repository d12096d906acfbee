// Stand-in for sj.keyboard.data.PageEntity (XhsEmoticonsKeyboard library, not in the tree): one
// page of the emoticon pager; its view is built once by its instantiate listener and kept.
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {
    protected View mRootView;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public void setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
        mPageViewInstantiateListener = listener;
    }

    @SuppressWarnings("unchecked")
    public View instantiateItem(ViewGroup container, int position, T pageEntity) {
        if (mPageViewInstantiateListener != null) {
            return mPageViewInstantiateListener.instantiateItem(container, position, this);
        }
        return mRootView;
    }
}
