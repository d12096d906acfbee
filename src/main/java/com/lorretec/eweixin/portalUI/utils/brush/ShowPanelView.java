/*
 * Lays out a list of bitmaps in a grid of six columns by six rows, scaling each into its cell,
 * with dashed guide lines under the rows and a cursor among the bitmaps. index is the bitmap the
 * cursor follows, with -1 meaning before the first; addBitmap inserts after it, deletBitmap
 * removes at it, and a tap moves it. startLine runs a timer that flips the cursor between the blue
 * paint and a transparent one every 800 ms and posts redraws, so the cursor blinks until
 * stopTimer. onSizeChanged builds the cell sizes and guide-line positions that onDraw reads.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ShowPanelView extends View {
    private Context context;
    private Paint paint;
    private Paint tPaint;
    private int panelWidth;
    private int panelHeight;
    private int cellWidth;
    private int cellHeight;
    /**
     * Row number to the y of that row's guide line, rebuilt on every size change.
     */
    private HashMap<Integer, Integer> moveToHashMap;
    public ArrayList<Bitmap> bitmaps;
    /**
     * Columns per row; together with line (rows) it caps addBitmap at 36 bitmaps.
     */
    private int countOfLine = 6;
    int showViewHeight = 0;

    /**
     * isHideLine hides the cursor drawn beside a bitmap; isShowLine is the blink phase, where true
     * selects the transparent paint.
     */
    private boolean isHideLine = false;
    private boolean isShowLine = false;
    private Paint mPaint;
    private int lineWidth = 0;
    private Path mPath;
    /**
     * Row being filled while onDraw walks the list, reset to 0 at the start of each draw.
     */
    int curLine = 0;
    int padding = 0; //padding的宽度
    int paddHeight = 0;
    int widthLocation = 0;
    int heightLocation = 0;
    int line = 6;
    /**
     * Guide lines are drawn only while true; refersh clears it and adding or deleting sets it
     * again.
     */
    boolean drawLine = true;
    Timer timer = null;
    int index = -1;

    public ShowPanelView(Context context) {
        super(context);
        init(context);
    }

    public ShowPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#0097e8"));
        paint.setStrokeWidth(3f);

        tPaint = new Paint();
        tPaint.setAntiAlias(true);
        tPaint.setColor(Color.parseColor("#00000000"));

        bitmaps = new ArrayList<>();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#e0e0e0"));
        mPaint.setStyle(Paint.Style.STROKE);//不填充
        mPaint.setStrokeWidth(1);  //线的宽度
        // Dashes of 15 px drawn, then 5 px gaps.
        mPaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));

        mPath = new Path();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height is adjusted; the width is taken straight from the spec.
        showViewHeight = measuredHeight(heightMeasureSpec);

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), showViewHeight);
    }

    private int measuredHeight(int measureSpec) {

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);


        switch (specMode) {
            case MeasureSpec.EXACTLY://如果是固定的大小，那就不要去改变它
                return specSize;
            case MeasureSpec.AT_MOST://如果wrap_content，那么久设置最大高度
                int statusBarHeight = AndroidUtil.getStatusBarHeight(context);
                // super.onMeasure has already stored a height, read back here: with 1800, a status
                // bar of 60 and dip2px(35) giving 105, the result is min(1800, (1800-60-105)/2) =
                // 817.
                specSize = Math.min(specSize, (getMeasuredHeight() - statusBarHeight - AndroidUtil.dip2px(context, 35)) / 2);
                break;
            default:
                // With an unspecified height the view measures 0 high.
                return 0;
        }
        return specSize;

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        panelWidth = getMeasuredWidth();
        panelHeight = getMeasuredHeight();

        // Integer division can leave a margin on the right: a width of 1085 gives cells of 180 and
        // a guide-line width of 1080.
        cellWidth = panelWidth / countOfLine;
        cellHeight = showViewHeight / line;

        Log.e("ZZZ", "* cellWidth  ：" + cellWidth + " cellHeight :" + cellHeight+" showViewHeight:"+showViewHeight);
        moveToHashMap = new HashMap<>();
        lineWidth = cellWidth * countOfLine;
        Log.e("ZZZ", "* line  ：" + line + " lineWidth :" + lineWidth);

        for (int i = 0; i < line; i++) {
            // With padding 0 each guide sits at the bottom of its row: cellHeight 136 gives 136,
            // 272, and so on up to 816.
            int y = cellHeight - padding + i * (cellHeight - padding);
            moveToHashMap.put(i, y);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        curLine = 0;

        Log.d("size", bitmaps.size() + "line:" + line + "showViewHeight:" + showViewHeight);

        if (drawLine) {
            for (int i = 0; i < line; i++) {
                int y = moveToHashMap.get(i);
                // Each guide ends 2 px lower at the right than it starts at the left.
                canvas.drawLine(0, y - 2, lineWidth, y, mPaint);
            }
        }


        for (int i = 0; i < bitmaps.size(); i++) {
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;

            // Wraps when one more cell would pass the panel width: with width 1080 and cellWidth
            // 180, bitmap 6 gives 7*180 = 1260 > 1080, so it starts row 1 at the left edge.
            if ((i+1 - curLine * countOfLine) * cellWidth > panelWidth) {
                curLine++;
                paddHeight = 10;
                left = padding;
                top = cellHeight * curLine + padding;
                bottom = (top + cellHeight) - padding;
                right = cellWidth + left - padding;
                Log.e("ADC", " 换行:" + paddHeight+"b:"+bottom+" t:"+top );

            } else {
                // Fits in the current row: bitmap 7 on row 1 gives left = 180*(7-6) = 180.
                left = cellWidth * (i - curLine * countOfLine) + padding;
                top = cellHeight * curLine + padding;
                bottom = (cellHeight * (1 + curLine)) - padding;
                right = cellWidth + left - padding;
                Log.e("ADC", " 不换行:" + paddHeight);
            }

            Bitmap bmp = bitmaps.get(i);
            Log.e("ADC","-------- bmp.getWidth():"+bmp.getWidth()+"bmp.getHeight(): "+bmp.getHeight() );
            // The whole bitmap is stretched to fill the cell, so its aspect ratio is not kept.
            Rect srcRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            Rect desRect = new Rect(left, top, right, bottom);
            canvas.drawBitmap(bmp, srcRect, desRect, paint);

            // After the loop these hold the last bitmap's cell, which the getters return; once a
            // second row is used the width reports the full panel.
            heightLocation = bottom;

            if (curLine > 0) {
                widthLocation = panelWidth;
            } else {
                widthLocation = right;
            }

            if (i == index&&!isHideLine) {
                Paint linePaint = isShowLine ? tPaint : paint;
                canvas.drawLine(right - AndroidUtil.dip2px(context, 3), top, (right - AndroidUtil.dip2px(context, 3)), bottom, linePaint);
            }


        }

        // With no bitmaps, or the cursor before the first, the cursor is drawn at the start of the
        // first row, and isHideLine does not apply here.
        if (bitmaps.size() == 0||index==-1) {
            Paint linePaint = isShowLine ? tPaint : paint;

            canvas.drawLine(AndroidUtil.dip2px(context, 3), 0, (AndroidUtil.dip2px(context, 3)), cellHeight, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            float yh = event.getY();
            float x = event.getX();

            int linesCurrentIndex = (int) Math.floor(yh / cellHeight);

            Log.e("ADC", "index:" + index + "  yh:" + linesCurrentIndex + " countOfLine:" + countOfLine+"  Math.floor(x/cellWidth ):"+Math.floor(x/cellWidth ));
            // The tap selects the cell under the finger. The cell one past the last bitmap puts the
            // cursor after the last bitmap, while taps further out leave index unchanged.
            if ((int) Math.floor(x / cellWidth) + countOfLine * linesCurrentIndex <= bitmaps.size()) {
                // Clamping keeps index inside the list: with no bitmaps a tap on cell 0 gives
                // min(0, -1) = -1. No redraw is requested, so the new cursor shows on the next
                // draw, such as the next timer tick.
                index = Math.min((int) Math.floor(x / cellWidth) + linesCurrentIndex * countOfLine, bitmaps.size() - 1);

            }

        }

        return super.onTouchEvent(event);

    }

    public int getHeightLocation() {
        return heightLocation;
    }

    public int getWidthLocation() {

        return widthLocation;
    }

    public void setHideLine(boolean isHide) {
        this.isHideLine = isHide;

    }

    public void addBitmap(Bitmap bitmap) {
        if ((bitmaps.size() + 1) > (line * countOfLine)) {
            Toast.makeText(context, getResources().getString(R.string.m06_l_kk_sign_full), Toast.LENGTH_SHORT).show();
            return;
        }

        // Inserts after the cursor and moves the cursor onto the new bitmap: with index 2 and five
        // bitmaps, it goes in at 3 and the later ones shift right.
        bitmaps.add(++index, bitmap);
        curLine = 0;
        drawLine = true;


    }

    public void startLine() {

        if (timer == null) {
            timer = new Timer();
            boolean flag = false;

            // The task runs on the timer's own thread, so it must use postInvalidate and not
            // invalidate.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isShowLine = !isShowLine;
                    postInvalidate();
                }
            }, 0, 800);

        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so clearing it lets the next startLine
            // create a new one.
            timer = null;
        }
    }

    public void deletBitmap() {
        if (bitmaps.size() > 0) {
            if (index != -1) {
                Log.e("ADC", "remove :" + index);
                // Removes the bitmap at the cursor and moves the cursor to the one before it;
                // removing at 0 leaves the cursor at -1, before the first.
                bitmaps.remove(index);
                index--;
            } else {

                bitmaps.remove(bitmaps.size() - 1);
            }


        }

        curLine = 0;
        drawLine = true;
    }

    public void deletAllBitmap() {
        if (bitmaps.size() > 0) {
            // Removing the list from itself empties it.
            bitmaps.removeAll(bitmaps);

        }

        curLine = 0;
        drawLine = true;
        index = -1;
    }

    public void refersh() {
        // Hides the guide lines on later draws until a bitmap is added or deleted; no redraw is
        // requested here.
        drawLine = false;
    }
}
