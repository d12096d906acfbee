/*
 * A ViewGroup that draws a bitmap with a fixed red caption near its bottom edge and manages a
 * draggable TextView whose movement is kept inside the view's bounds. On the first global layout
 * it records its own size as the image area. addText stores the bitmap that onDraw reads and adds
 * a plain TextView holding the given string. Touches on mTv go to a GestureDetector, whose scroll
 * callback builds up an offset, clamps it to the image area and moves mTv.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

/**
 * 在图片上显示可拖动文字的自定义view
 */

public class TextInImageView extends ViewGroup {

    private Context context;
    private String TAG = "TextInImageView";
    private Button btn_save, btn_edit;
    private TextView mTv;
    /**
     * Drag offset not yet applied to mTv. It is built up across scroll events and reset to zero
     * after each move.
     */
    private float mDx, mDy;
    private Bitmap drawTextToBitmap;
    // 图片原始坐标
    private float imagePositionX;
    private float imagePositionY;
    private float imageWidth;
    private float imageHeight;
    private String str;
    /**
     * Counts scroll events, so the text moves only on every fifth one.
     */
    private int count=0;

    public TextInImageView(Context context) {
        super(context);
        init(context);
    }

    public TextInImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextInImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The listener is registered before mTv is created, but it only runs after layout, so mTv
        // is set by then.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imagePositionX = 0;
                imagePositionY = 0;
                imageWidth = getWidth();
                imageHeight = getHeight();
                // 设置TextView最大宽度为图片宽度
                mTv.setMaxWidth((int) imageWidth);
                // Removing the listener here means the image area is captured from the first
                // layout only.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mTv = new TextView(context);
        mTv.setBackgroundColor(Color.BLUE);
        mTv.setTextSize(12);
        final GestureDetector gestureDetector = new GestureDetector(new SimpleGestureListenerImpl());
        mTv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true claims the whole touch sequence, so the detector receives every
                // move event of a drag.
                return true;
            }
        });
    }

    /**
     * @Description 添加文字到图片上
     */
    public void addText(Bitmap drawTextToBitmap, String str) {
        this.str = str;
        this.drawTextToBitmap = drawTextToBitmap;
        Log.e(TAG,this.str);
        // This TextView is separate from mTv and gets no touch handling.
        TextView tv = new TextView(context);
        tv.setText(str);
        addView(tv);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws onto an offscreen copy of the stored bitmap. This requires addText to have set
        // drawTextToBitmap first.
        Bitmap _bitmap = Bitmap.createBitmap(drawTextToBitmap.getWidth(), drawTextToBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //创建放背景和文字的画布
        Canvas canvas1 = new Canvas(_bitmap);
        //往位图中开始画入src原始图片
        canvas1.drawBitmap(drawTextToBitmap, 0, 0, null);

        // Asks for a font family by name; the platform uses its own choice if that family is not
        // available.
        Typeface textfont = Typeface.create("宋体", Typeface.BOLD);
        TextPaint textPaint = new TextPaint();
        //选择你想要的颜色
        textPaint.setColor(Color.RED);
        //设置字体
        textPaint.setTypeface(textfont);
        //设置text字号大小
        textPaint.setTextSize(22);
        //设置透明度
        textPaint.setAlpha(50);
        //将文字画到画布底部
        canvas1.drawText("你好美", 0, drawTextToBitmap.getHeight() - 30, textPaint);
        //保存
        canvas1.save();
        //恢复画布状态
        canvas1.restore();

        // Draws the composed bitmap at the view's top-left corner.
        canvas.drawBitmap(_bitmap, 0, 0, null);
    }

    class SimpleGestureListenerImpl extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            count++;
            // distanceX is the previous position minus the current one, so subtracting it adds the
            // finger's movement.
            mDx -= distanceX;
            mDy -= distanceY;
            // Limits the offset so mTv stays in the image area. For example, with mTv at x=50,
            // width 100 and image width 300, the offset is kept within -50 to 150.
            mDx = calPosition(imagePositionX - mTv.getX(), imagePositionX + imageWidth - (mTv.getX() + mTv.getWidth()), mDx);
            mDy = calPosition(imagePositionY - mTv.getY(), imagePositionY + imageHeight - (mTv.getY() + mTv.getHeight()), mDy);
            // 每5次滑动事件移动一次
            if (count%5==0) {
                mTv.setX(mTv.getX()+mDx);
                mTv.setY(mTv.getY() + mDy);
                // Clears the applied offset so the next five events build up from zero.
                mDx = 0;
                mDy = 0;
            }
            return true;
        }
    }

    /**
     * Returns position clamped to the range min to max.
     */
    private float calPosition(float min, float max, float position) {
        if (position < min)
            return min;
        if (position > max)
            return max;
        return position;
    }

    /**
     * Returns its argument unchanged.
     */
    private Bitmap getBitmap(Bitmap drawTextToBitmap) {
        return drawTextToBitmap;
    }

    /**
     * Sets no child positions.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
