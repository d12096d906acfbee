/*
 * Custom View that shows a random four-character code made of letters and digits, and checks typed
 * input against it. The constructor reads text colour and size from styled attributes, generates
 * the code with randomText, and measures the text bounds with mPaint. onMeasure sizes the view
 * from those bounds under wrap_content, and onDraw fills a grey background, strokes a border with
 * sPaint, then draws the code centred. refresh makes a new code and asks for a redraw, and callers
 * compare input with isEquals or the case-insensitive isEqualsIgnoreCase.
 */
package com.lorretec.eweixin.portalUI.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.selnotix.kkplus.R;

import java.util.Random;

/**
 * 图形验证码视图
 *
 */
public class VerifyCodeView extends View {

    private String mTitleText;

    private int mTitleTextColor;
    private int mTitleTextSize;

    private Paint mPaint;

    public static final int POINT_NUM = 0;

    public static final int LINE_NUM = 0;

    private Rect mBound;

    String[] mCheckNum = new String[4];

    private Paint sPaint;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Only attributes set in the layout are visited; any one left out keeps its field's Java
        // default of zero or null.
        TypedArray a = context.getTheme().obtainStyledAttributes( attrs,R.styleable.VerifyCodeView,defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0: // titleText
                    mTitleText = a.getString(attr);
                    break;
                case 1: // titleTextColor
                    // 默认颜色设置为黑色
                    mTitleTextColor = a.getColor(attr, Color.BLACK);
                    break;
                case 2: // titleTextSize
                    // 默认设置为16sp
                    mTitleTextSize = a
                            .getDimensionPixelSize(
                                    attr,
                                    (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_SP, 16,
                                            getResources().getDisplayMetrics()));
                    break;
            }
        }
        a.recycle();
         // A titleText from the layout is always replaced here by a random code, so the XML text
         // never shows.
         mTitleText=randomText();
        // The text size must be set before getTextBounds so that the bounds match what onDraw will
        // draw.
        mPaint = new Paint();
        mPaint.setTextSize(mTitleTextSize);

        mBound = new Rect();
        // 文本的边界
        mPaint.getTextBounds(mTitleText, 0, mTitleText.length(), mBound);
        initPaint();

    }

    /**
     * 初始化画笔
     *
     */
    private void initPaint() {
        // Stroke-only paint, so drawing a rectangle with it gives just a 5 px outline.
        sPaint = new Paint();
        // 设置抗锯齿
        sPaint.setAntiAlias(true);
        sPaint.setStyle(Paint.Style.STROKE);
        sPaint.setStrokeWidth(5);
        sPaint.setColor(getResources().getColor(com.se.kkplus.R.color.divider_color));
    }

    Random random = new Random();

    /**
     * Each of the four positions picks letter or digit with equal odds; letters start at 65 or 97,
     * giving A–Z or a–z, and digits are 0–9. For example, picks of digit 7, then letter base 65
     * plus 2, give "7C" so far. Each character is also stored in mCheckNum.
     */
    private String randomText() {
        StringBuffer text = new StringBuffer();
        StringBuffer sb;
        String str = "";
        String result = "";
        for (int i = 0; i < 4; i++) {
            sb = new StringBuffer();
            result = "";
            str = (random.nextInt(2) % 2 == 0) ? "char" : "num";
            if ("char".equalsIgnoreCase(str)) { // 产生字母
                int nextInt = random.nextInt(2) % 2 == 0 ? 65 : 97;
                result = String.valueOf((char) (nextInt + random.nextInt(26)));
            } else if ("num".equalsIgnoreCase(str)) { // 产生数字
                result = String.valueOf(random.nextInt(10));
            }
            mCheckNum[i] = sb.append(result).toString();
            Log.e("ADC", i + " :mCheckNum:" + mCheckNum[i]);
            text.append(result);
        }
        return text.toString();
    }

    public String getAuthCode() {
        return mTitleText;
    }

    /**
     * EXACTLY adds the padding on top of the given size; AT_MOST uses the padding plus the text
     * bounds, e.g. 10 + 10 + 80 = 100 wide; UNSPECIFIED leaves 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // match_parent , accurate
            width = widthSize + getPaddingLeft() + getPaddingRight();
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // wrap_content
            width = getPaddingLeft() + getPaddingRight() + mBound.width();
        }

        int hegithMode = MeasureSpec.getMode(heightMeasureSpec);
        int hegithSize = MeasureSpec.getSize(heightMeasureSpec);

        if (hegithMode == MeasureSpec.EXACTLY) {
            height = hegithSize + getPaddingTop() + getPaddingBottom();
        } else if (hegithMode == MeasureSpec.AT_MOST) {
            // wrap_content
            height = getPaddingTop() + getPaddingBottom() + mBound.height();
        }
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(getResources().getColor(com.se.kkplus.R.color.kk_gray));
        // Grey fill first, then the sPaint outline over the same rectangle, so the border stays
        // visible.
        canvas.drawRect(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight(), mPaint);

        canvas.drawRect(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight(), sPaint);

        // The colour switches after the background. Text x is half the width minus half the text
        // width (200 wide, 80 text gives 60); y is the middle plus half the text height, which
        // puts the baseline so the text sits about centred.
        mPaint.setColor(mTitleTextColor);
        for (int i = 0; i < 4; i++)
            canvas.drawText(mTitleText, getWidth()/2-mBound.width() / 2, getHeight()/2+mBound.height()/2,
                    mPaint);
    }

    /**
     * Random value in [0, temp) that is raised by 20 when below 20; with temp 100, a draw of 5
     * becomes 25.
     */
    private int getPositon(int temp) {
        int num = (int) (Math.random() * temp);
        if (num < 20) {
            num += 20;
        }
        return num;
    }


    /**
     * Random x in [0, width) and y in [0, hight) go in the first two slots; the other two stay 0.
     */
    public static int[] getPoint(int hight, int width) {
        int[] position = {0, 0, 0, 0};
        position[0] = (int) (Math.random() * width);
        position[1] = (int) (Math.random() * hight);
        return position;
    }

    /**
     * Fills two random endpoints: slots 0 and 1 hold the first x and y, and slots 2 and 3 hold the
     * second.
     */
    public static int[] getLine(int hight, int width) {
        int[] position = {0, 0, 0, 0};
        for (int i = 0; i < 4; i = i + 2) {
            position[i] = (int) (Math.random() * width);
            position[i + 1] = (int) (Math.random() * hight);
        }
        return position;
    }

    /**
     * 判断输入是否正确
     */
    public Boolean isEqualsIgnoreCase(String value) {
        // 大小写不敏感
        return mTitleText.equalsIgnoreCase(value);
    }

    /**
     * Case-sensitive match against the current code; a null value gives false.
     */
    public Boolean isEquals(String value) {
        return mTitleText.equals(value);
    }

    /**
     * 刷新验证码
     *
     */
    public void refresh() {
        // postInvalidate lets this run from any thread; the new code appears on the next draw.
        mTitleText=randomText();
        postInvalidate();
    }
}
