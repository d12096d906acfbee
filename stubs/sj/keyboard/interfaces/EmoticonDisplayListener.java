// Stand-in for sj.keyboard.interfaces.EmoticonDisplayListener (XhsEmoticonsKeyboard library as
// customised for this app, not in the tree): binds one grid cell.
package sj.keyboard.interfaces;

import android.view.ViewGroup;

import sj.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);
}
