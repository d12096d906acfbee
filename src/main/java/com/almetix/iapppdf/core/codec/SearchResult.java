/*
 * Turns the per-character rectangles of each search match into one highlight box per match. The
 * caller sets the match list and then calls calcResult, after which the getters return the boxes,
 * a flag saying whether any match crosses lines, and the raw rects of those matches. Repeated
 * calcResult calls keep adding to the cross-line list and never clear the flag.
 */
package com.almetix.iapppdf.core.codec;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {
    /**
     * Holds one inner list per match, with its character rects in reading order.
     */
    private List<List<? extends RectF>> matchItemList;
    private List<? extends RectF> matchList;
    private boolean newLine = false;
    private List<List<? extends RectF>> difLineList = new ArrayList<>();

    public void calcResult() {
        // Null or empty input leaves matchList as it was, which is null if nothing was computed
        // yet.
        if (this.matchItemList != null && this.matchItemList.size() > 0) {
            List<PageTextBox> matchList1 = new ArrayList<>();
            for (int i = 0; i < this.matchItemList.size(); i++) {
                List<? extends RectF> matchChar = this.matchItemList.get(i);
                // Null or empty matches are skipped, so matchList can be shorter than the input.
                if (matchChar != null && matchChar.size() > 0) {
                    PageTextBox pageTextBox = new PageTextBox();
                    // Equal bottoms on the first and last rect count as one line; e.g. first rect
                    // left 10, last rect right 80, both bottom 50, give a box from 10 to 80.
                    if (((RectF) matchChar.get(0)).bottom == ((RectF) matchChar.get(matchChar.size() - 1)).bottom) {
                        pageTextBox.isInSomeLine = true;
                        pageTextBox.left = ((RectF) matchChar.get(0)).left;
                        pageTextBox.top = ((RectF) matchChar.get(0)).top;
                        pageTextBox.right = ((RectF) matchChar.get(matchChar.size() - 1)).right;
                        pageTextBox.bottom = ((RectF) matchChar.get(0)).bottom;
                        matchList1.add(pageTextBox);
                    } else {
                        // Match spans several lines: keep its rects and box only the first one
                        pageTextBox.isInSomeLine = false;
                        this.newLine = true;
                        this.difLineList.add(matchChar);
                        pageTextBox.left = ((RectF) matchChar.get(0)).left;
                        pageTextBox.top = ((RectF) matchChar.get(0)).top;
                        pageTextBox.right = ((RectF) matchChar.get(0)).right;
                        pageTextBox.bottom = ((RectF) matchChar.get(0)).bottom;
                        matchList1.add(pageTextBox);
                    }
                }
            }
            this.matchList = matchList1;
        }
    }

    public void setMatch_item_list(List<List<? extends RectF>> match_item_list) {
        this.matchItemList = match_item_list;
    }

    public List<List<? extends RectF>> getMatch_item_list() {
        return this.matchItemList;
    }

    public List<? extends RectF> getMatch_list() {
        return this.matchList;
    }

    public boolean isNewLine() {
        return this.newLine;
    }

    public List<List<? extends RectF>> getDif_line_list() {
        return this.difLineList;
    }
}
