// Stand-in for sj.keyboard.interfaces.EmoticonClickListener (XhsEmoticonsKeyboard library as
// customised for this app, not in the tree).
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    /** @param isDelBtn true when the delete cell was clicked (o is then null or ignored) */
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
