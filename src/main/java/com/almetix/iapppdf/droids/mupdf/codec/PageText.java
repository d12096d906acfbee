/*
 * Holds one character of page text as a numeric code, plus its left, top, right and bottom edges,
 * and extra rects and an index that callers set. Two instances are equal when the character and
 * all four edges match. Instances sort top to bottom by 5-unit bands of top, and left to right
 * within a band.
 */
package com.almetix.iapppdf.droids.mupdf.codec;

import android.graphics.RectF;

/**
 * 页面的文字
 */

public class PageText implements Comparable {
    /**
     * Stored as an int even though the constructor takes a char, which widens to int; getCodeValue
     * turns it back into a character.
     */
    private int code;  // 文字枚举值
    private float left; // 文字的位置left值 存储的是文字方块的上下左右位置信息 但是所带的rect已经是转换后的屏幕上面的Rect
    private float top;
    private float right;
    private float bottom;
    private RectF screenRect ;//只在这里用,表示当前屏幕所占的区域;
    private RectF showRect ;//只在这里用,表示当前显示所占的区域;
    private int index ;//只在这里用,表示当前关键字位置index用于高亮显示

    public PageText(){}

    public PageText(float left, float top, float right, float bottom, char code) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.code = code;
    }

    /**
     * Round trip through a decimal string: code 65 becomes "65", parses back to 65 and casts to
     * 'A', so the net result is the character for code.
     */
    public String getCodeValue(){
        return String.valueOf((char) Integer.parseInt(String.valueOf(code)));
    }
    public RectF getCodeRectF(){
        RectF rectF = new RectF(left,top,right,bottom);
        return rectF;
    }
    public void setCode(int code){
        this.code = code;
    }
    public float getLeft() {
        return left;
    }
    public void setLeft(float left) {
        this.left = left;
    }
    public float getTop() {
        return top;
    }
    public void setTop(float top) {
        this.top = top;
    }
    public float getRight() {
        return right;
    }
    public void setRight(float right) {
        this.right = right;
    }
    public float getBottom() {
        return bottom;
    }
    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public RectF getScreen_rect() {
        return screenRect;
    }
    public void setScreen_rect(RectF screen_rect) {
        this.screenRect = screen_rect;
    }
    public RectF getShow_rect() {
        return showRect;
    }
    public void setShow_rect(RectF show_rect) {
        this.showRect = show_rect;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    @Override
    public boolean equals(Object o){
        // The character and the four edges must match exactly as floats. Any object that is not a
        // PageText falls through to Object.equals.
        if(o instanceof PageText){
            PageText pageText = (PageText)o;
            if(this.getCodeValue().equals(pageText.getCodeValue())
                    &&this.getCodeRectF().left==pageText.getCodeRectF().left
                    &&this.getCodeRectF().top==pageText.getCodeRectF().top
                    &&this.getCodeRectF().right==pageText.getCodeRectF().right
                    &&this.getCodeRectF().bottom==pageText.getCodeRectF().bottom){
                return true;
            }
            return false;
        }
        return super.equals(o)  ;
    }
    /**
     * 按行排序：top值按每5为一段分组，同一段内视为同一行，按left排序；否则按top排序
     *
     * @param obj the PageText instance to compare to
     * @return the respective ordering value
     */
    @Override
    public int compareTo(Object obj) {
        if (!(obj instanceof PageText))
            throw (new ClassCastException("不能转换为指定类型的对象..."));

        PageText another=(PageText) obj;


        // Tops are grouped into bands 5 units high; items in the same band count as the same line.
        if (Math.floor(this.top / 5) == Math.floor(another.getTop() / 5)) {
            // Lefts are compared exactly, so letters whose lefts differ by less than 1 still order.
            return Float.compare(this.left, another.getLeft());
        }else {
            // Across bands, comparing tops agrees with band order because floor is monotonic. For
            // example, tops 14.9 and 15.0 land in bands 2 and 3 and sort by top, even though they
            // are only 0.1 apart.
            return Float.compare(this.top, another.getTop());
        }
    }

}
