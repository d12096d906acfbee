package com.elnovex.widget.ui;

/**
 * Told when pasted or inserted nodes would pass the view's limits: 1 too many pictures, 2 too
 * many text blocks, 3 both (see InkView.checkInsertNodeNumValid).
 */
public interface InsertNodeValidCheck {
    void checkNodeInsertValid(int result);
}
