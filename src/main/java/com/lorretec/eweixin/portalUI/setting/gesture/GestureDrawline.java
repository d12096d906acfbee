/*
 * Touch events drive this view. ACTION_DOWN cancels any pending reset and clears the earlier
 * selection, and each down or move event adds at most one newly hit point and appends its number
 * to passWordSb. onDraw joins the selected centres in order and, during a stroke, draws a segment
 * out to the finger. Up or cancel ends the stroke and reports the collected string. The
 * GesturePoint list is shared with the caller, and this class changes the points' states.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的连线层：手指按下、划过九宫格时依次选中各点并画出连线，抬起时把经过的点编号拼成密码。
 * 设置模式下回调 onGestureCodeInput；校验模式下与 passWord 比较，回调 checkedSuccess / checkedFail，
 * 失败时各点和连线显示为错误色。调用 {@link #clearDrawlineState(long)} 在延时后清除。
 */
public class GestureDrawline extends View {

    /**
     * 手势输入结果回调
     */
    public interface GestureCallBack {
        /** 设置模式：输入完成，inputCode 为经过的点编号串 */
        void onGestureCodeInput(String inputCode);

        /** 校验模式：与密码一致 */
        void checkedSuccess();

        /** 校验模式：与密码不一致 */
        void checkedFail();
    }

    private static final int COLOR_NORMAL = Color.rgb(0x2b, 0x9b, 0xf0);
    private static final int COLOR_WRONG = Color.rgb(0xf2, 0x4b, 0x4b);

    private final List<GesturePoint> list;
    private final List<GesturePoint> selected = new ArrayList<GesturePoint>();
    private final boolean isVerify;
    /**
     * Expected code in verify mode, compared as a string with equals; a null value never matches.
     */
    private final String passWord;
    private final GestureCallBack callBack;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler();

    /**
     * Last touch position, used as the loose end of the line during a stroke.
     */
    private int touchX, touchY;
    /**
     * True between a down event and the following up or cancel; move events outside a stroke are
     * ignored.
     */
    private boolean drawing = false;
    /**
     * Cleared by clearDrawlineState when the delay is positive and set again by resetPoints, so
     * touches during the pause are swallowed.
     */
    private boolean isDrawEnable = true;
    private StringBuilder passWordSb = new StringBuilder();

    public GestureDrawline(Context context, List<GesturePoint> list, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.list = list;
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Four density-independent pixels, e.g. 12 px on a density-3 screen.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 4);
        paint.setColor(COLOR_NORMAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Segments join consecutive selected points, so points 1, 5, 9 give two lines: 1 to 5 and
        // 5 to 9.
        for (int i = 1; i < selected.size(); i++) {
            GesturePoint a = selected.get(i - 1);
            GesturePoint b = selected.get(i);
            canvas.drawLine(a.getCenterX(), a.getCenterY(), b.getCenterX(), b.getCenterY(), paint);
        }
        // The segment from the last point to the finger appears only mid-stroke; the invalidate
        // after the finger lifts removes it.
        if (drawing && !selected.isEmpty()) {
            GesturePoint last = selected.get(selected.size() - 1);
            canvas.drawLine(last.getCenterX(), last.getCenterY(), touchX, touchY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDrawEnable) {
            // Returning true still consumes the event, so nothing underneath receives it while
            // input is locked.
            return true;
        }
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke cancels any pending delayed reset so that it cannot wipe the points
                // this stroke selects.
                handler.removeCallbacksAndMessages(null);
                resetPoints();
                drawing = true;
                selectAt(touchX, touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    selectAt(touchX, touchY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!drawing) {
                    break;
                }
                drawing = false;
                invalidate();
                // A stroke that hit no point is neither reported nor counted as a failure.
                if (selected.isEmpty()) {
                    break;
                }
                // The code is the point numbers in touch order, e.g. passing 1, 2, 3 and then 6
                // yields "1236".
                String input = passWordSb.toString();
                if (isVerify) {
                    if (input.equals(passWord)) {
                        callBack.checkedSuccess();
                    } else {
                        // The points are recoloured before the callback, so the wrong state is
                        // shown whatever the callback does next.
                        showWrong();
                        callBack.checkedFail();
                    }
                } else {
                    callBack.onGestureCodeInput(input);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 选中手指所在的点（已选中的点不重复选）
     */
    private void selectAt(int x, int y) {
        for (GesturePoint p : list) {
            // Only the first matching point per event is taken and already selected points are
            // skipped, so each number appears at most once in the code.
            if (p.contains(x, y) && !selected.contains(p)) {
                p.setPointState(GesturePoint.POINT_STATE_SELECTED);
                selected.add(p);
                passWordSb.append(p.getNum());
                return;
            }
        }
    }

    private void showWrong() {
        paint.setColor(COLOR_WRONG);
        for (GesturePoint p : selected) {
            p.setPointState(GesturePoint.POINT_STATE_WRONG);
        }
        invalidate();
    }

    private void resetPoints() {
        for (GesturePoint p : list) {
            p.setPointState(GesturePoint.POINT_STATE_NORMAL);
        }
        selected.clear();
        passWordSb = new StringBuilder();
        paint.setColor(COLOR_NORMAL);
        // Re-enables input, ending any lock set by clearDrawlineState.
        isDrawEnable = true;
    }

    /**
     * 延时 delayTime 毫秒后清除连线和选中状态；等待期间不接受新的输入
     */
    public void clearDrawlineState(long delayTime) {
        // With a zero or negative delay, input stays enabled; the reset is still posted to the
        // handler rather than run immediately.
        if (delayTime > 0) {
            isDrawEnable = false;
        }
        // Only one pending reset exists at a time; a newer call replaces an older one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetPoints();
                invalidate();
            }
        }, delayTime);
    }
}
