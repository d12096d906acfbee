// Stand-in for sj.keyboard.interfaces.PageViewInstantiateListener (XhsEmoticonsKeyboard library as
// customised for this app, not in the tree): builds the view of one emoticon page.
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface PageViewInstantiateListener<T> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
