/*
 * Holds one cell of the gesture grid: its bounds, centre and number, plus the ImageView whose
 * background follows its state. GestureDrawline hit-tests touches with contains, draws lines
 * between centres and changes states through setPointState.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.widget.ImageView;

import com.se.kkplus.R;

/**
 * 九宫格中的一个点：位置、显示它的 ImageView、编号（1~9）和状态（普通/选中/错误）。
 */
public class GesturePoint {

    public static final int POINT_STATE_NORMAL = 0;
    public static final int POINT_STATE_SELECTED = 1;
    public static final int POINT_STATE_WRONG = 2;

    private int leftX;
    private int rightX;
    private int topY;
    private int bottomY;
    private ImageView image;
    private int centerX;
    private int centerY;
    /**
     * Starts at 0, POINT_STATE_NORMAL, but the image keeps whatever background it had until
     * setPointState is first called.
     */
    private int pointState;
    private int num;

    public GesturePoint(int leftX, int rightX, int topY, int bottomY, ImageView image, int num) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.image = image;
        // Centres are integer midpoints, e.g. left 0 and right 101 give 50.
        this.centerX = (leftX + rightX) / 2;
        this.centerY = (topY + bottomY) / 2;
        this.num = num;
    }

    public int getLeftX() {
        return leftX;
    }

    public int getRightX() {
        return rightX;
    }

    public int getTopY() {
        return topY;
    }

    public int getBottomY() {
        return bottomY;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getNum() {
        return num;
    }

    public int getPointState() {
        return pointState;
    }

    /**
     * 改变状态并换上对应的图标
     */
    public void setPointState(int state) {
        // Any state other than selected or wrong, including unknown values, shows the normal image
        // while the raw value is still stored.
        pointState = state;
        switch (state) {
            case POINT_STATE_SELECTED:
                image.setBackgroundResource(R.drawable.gesture_node_pressed);
                break;
            case POINT_STATE_WRONG:
                image.setBackgroundResource(R.drawable.gesture_node_wrong);
                break;
            default:
                image.setBackgroundResource(R.drawable.gesture_node_anx_normal);
                break;
        }
    }

    /**
     * 点 (x, y) 是否落在本点范围内
     */
    public boolean contains(int x, int y) {
        // Right and bottom edges are excluded, so with left 0 and right 100, x 100 belongs to a
        // neighbour starting at 100 and never to both.
        return x >= leftX && x < rightX && y >= topY && y < bottomY;
    }
}
