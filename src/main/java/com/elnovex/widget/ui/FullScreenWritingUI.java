/*
 * Collects pen strokes into a batch, hands each stroke's points to a recognizer, and delivers the
 * result on the handler once the pen has been idle for 600 ms. onTouch first checks for a long
 * press. It then routes non-stylus events to handleFingerEvent and stylus events to the stroke
 * painter, whose stroke callbacks arrive in handStrokeStart and handStrokeEnd. Stroke start clears
 * the previous batch only after the last recognition has finished, and it drops any queued result;
 * stroke end appends the stroke and submits it. onLoad gets a recognizer from the factory when
 * none was passed in, and onUnload releases only a recognizer it created.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.a.a;
import com.elnovex.eink.a.b;
import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.widget.InkView;

import java.util.ArrayList;
import java.util.List;

public class FullScreenWritingUI extends ScrawlOnlyUI {
  
    private ArrayList<Strokes> mStrokesDataList = new ArrayList<Strokes>();

    private RecognizerCallBack mCallback = new RecognizerCallBack();

    /**
     * Holds the ID returned by the latest submission; -1 means none is pending, so a late callback
     * whose ID no longer matches is ignored.
     */
    private int mRecognizeID = -1;
    /**
     * Measured with SystemClock.elapsedRealtime, so the 600 ms wait is not affected by wall-clock
     * changes.
     */
    private long    mLatestRtime = 0;//笔迹结束时间
    /**
     * True when no batch is open; the next stroke start then clears the painter and the stroke
     * list.
     */
    protected boolean          mIsFinishReco = true;
    /**
     * True only when mRecognizer came from mRecognizerFactory, which is the case where
     * disposeRecognizer releases it.
     */
    protected boolean          mIsMyselfRecognizer = false;

    private static final int REQUEST_RECOGNIZER = 1;
    private static final int FINISH_RECOGNIZER = 2;

    private static final long RECOGNIZE_WAITING_MILLIONS = 600;

    private a mRecognizer;

    private Clicker mClicker = new Clicker();

    private b mRecognizerFactory = new b();

    private static final long LONG_CLICK_TIME = 600;
    private boolean mIsExecuteOnce = true;
    private long mCurrentTime = 0;
    private boolean mIsLongClick = false;

    public FullScreenWritingUI(){
        
    }

    public FullScreenWritingUI(a mRecognizer) {
        this.mRecognizer = mRecognizer;
    }

    /**
     * A recognizer supplied through the constructor is left alone; one built by initRecognizer
     * gets b() and is dropped, so a later onLoad builds a new one.
     */
    private void disposeRecognizer() {
        if (mIsMyselfRecognizer) {
            if (mRecognizer != null) {
                mRecognizer.b();
                mIsMyselfRecognizer = false;
                mRecognizer = null;
            }
        }
    }

    private void initRecognizer(Context context) {
        if (mRecognizer == null) {
            mRecognizer = mRecognizerFactory.a(context);
            mIsMyselfRecognizer = true;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mRecognizerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case REQUEST_RECOGNIZER:
                break;
            case FINISH_RECOGNIZER:
                // Results whose ID is not the latest submission are discarded, so only the
                // response to the last stroke submitted is applied.
                if (msg.arg1 == mRecognizeID) {
                    a.c response = (a.c) msg.obj;
                    onResponseRecognizer(response);
                }
                break;
            }
        }
    };

    /**
     * Closes the batch by clearing the pending ID, marking recognition finished and removing the
     * painter's drawable from the ink canvas. The hooks run only for non-empty text, but the
     * stroke list is cleared either way; with no ink view nothing changes.
     */
    private void onResponseRecognizer(a.c result) {
        final InkView inkView = getInkView();
        if (inkView == null)
            return;
        mRecognizeID = -1;
        mIsFinishReco = true;
        if(mStrokePainter.getDrawable() != null){
            inkView.getInkCanvas().removeDrawable(2, mStrokePainter.getDrawable());
        }
        
        String text = result.a();

        if (text != null && text.length() != 0) {
            doRecognizerChar(text);
            doRecognizerResult(result, mStrokesDataList);
        }
        mStrokesDataList.clear();
    }

    /**
     * 
     * doRecognizerResult:笔迹识别完成，返回识别的结果
     * 
     * @param r 笔迹识别的结果
     * @param strokesList 识别处理笔迹数据
     */
    protected void doRecognizerResult(a.c r, List<Strokes> strokesList){

    }

    protected void doRecognizerChar(String text) {

    }

    private class RecognizerCallBack implements a.a_2 {

        @Override
        public void onComplete(int id, a.c result) {
            final Message msg = Message.obtain();
            msg.arg1 = id;
            msg.obj = result;
            msg.what = FINISH_RECOGNIZER;
            // Waits out the rest of the 600 ms since the last stroke ended: a result arriving 200
            // ms after it is posted with a 400 ms delay, and one arriving after 700 ms gets a
            // negative delay and is sent at once.
            long delay = RECOGNIZE_WAITING_MILLIONS - (SystemClock.elapsedRealtime() - mLatestRtime);
            if(delay > 0){
                mRecognizerHandler.sendMessageDelayed(msg, delay);
            }else{
                mRecognizerHandler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(int id) {

        }
    }

    /**
     * 笔迹完成后回调函数 若该方法返回1， 则不再往手写引擎添加此条笔迹，实现删除或选择等操作。
     * 该方法属于可扩展方法
     * 返回2则将笔迹缓存并交给识别器识别，此方法由客户自定义
     */
    protected int onScrawlFinished(Strokes stroke) {
        return 2;
    }

    /**
     * 结束编辑
     */
    @Override
    public void endEdit() {
        mStrokePainter.stopCurrentStroke();
    }

    /**
     * 获得识别器
     * 
     * @return 识别器
     */
    public a getRecognizer() {
        return mRecognizer;
    }

    /**
     * Only the first stroke of a batch passes through onScrawlFinished; a result of 1 closes the
     * batch, and that stroke is neither stored nor submitted. Later strokes skip the check.
     */
    @Override
    protected int handStrokeEnd(StrokesRenderer renderer) {
        Strokes data = renderer.getData();
        if (mStrokesDataList.size() == 0) {
            int eventResult = onScrawlFinished(data);
            if (eventResult == 1) {
                mIsFinishReco = true;
                return eventResult;
            }
        }
        mStrokesDataList.add(data);
        // Without a recognizer the stroke is still kept in the list, but nothing is submitted.
        if (mRecognizer == null)
            return 2;

        mLatestRtime = SystemClock.elapsedRealtime();
        // a() runs once per batch, before its first stroke is submitted; the callback is
        // registered again with every stroke.
        if (mStrokesDataList.size() == 1) {
            mRecognizer.a();
        }
        mRecognizer.a(mCallback);
        mRecognizeID = mRecognizer.a(data.getPoints());
        return 2;
    }

    /**
     * Cancels any queued result and forgets the pending ID, so a recognition of earlier strokes
     * cannot close the batch while the pen is writing again.
     */
    @Override
    protected int handStrokeStart(MotionEvent event) {
        if (mIsFinishReco) {
            mStrokePainter.clear();
            mStrokesDataList.clear();
            mIsFinishReco = false;
        }
        mRecognizerHandler.removeMessages(FINISH_RECOGNIZER);
        if (mRecognizer != null)
            mRecognizeID = -1;
        super.handStrokeStart(event);
        return 0;
    }

	protected boolean handleFingerEvent(MotionEvent event) {
		return false;
	}

	protected boolean handlePenEvent(MotionEvent event) {
		return mStrokePainter.onTouch(getInkView(), event);
	}

	protected boolean handleLongClickEvent(PointF point) {
		return true;
	}

	/**
	 * Any event whose first pointer is not a stylus, such as a mouse or eraser tool, counts as a
	 * finger; isHandlePenEvent is the exact complement.
	 */
	protected boolean isHandleFingerEvent(MotionEvent event) {
		if(event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS){
			return true;
		}
		return false;
	}

	protected boolean isHandlePenEvent(MotionEvent event) {
		if(event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS){
			return true;
		}
		return false;
	}

	@Override
    public void onLoad(InkView v) {
        super.onLoad(v);
        // A new list is needed because onUnload sets this field to null.
        mStrokesDataList = new ArrayList<Strokes>();
        mClicker.setDensity(v.getWindowdensity());
        initRecognizer(v.getContext());
    }

    @Override
    public void onUnload() {
        mIsFinishReco = true;
        mStrokePainter.setHandwritingEventListener(null);
        if(mStrokePainter.getDrawable() != null){
            InkView v = getInkView();
            if(v != null)
                v.getInkCanvas().removeDrawable(2, mStrokePainter.getDrawable());
        }
        if (mStrokesDataList != null){
            mStrokesDataList.clear();
            mStrokesDataList = null;
        }
        disposeRecognizer();
        super.onUnload();
    }

    /**
     * Once a long press is detected, its hook runs a single time; the rest of that press is
     * consumed until ACTION_UP resets both flags.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(isLongClick(event)){
            if(mIsExecuteOnce){
                boolean result = handleLongClickEvent(new PointF(mClicker.getX(), mClicker.getY()));
                mIsExecuteOnce = false;
                return result;
            }
            return true;
        }
        
        if (isHandleFingerEvent(event) && !mIsLongClick) {
            return handleFingerEvent(event);
        }
        if (isHandlePenEvent(event) && !mIsLongClick) {
            return handlePenEvent(event);
        }
        return true;
    }

    //判断是否为长按事件
    private boolean isLongClick(MotionEvent event){
        // Example: a down at time t, then moves that stay inside the Clicker's click range, and a
        // move at t+650 ms reports a long press. A move that leaves the range restarts the timer
        // from that point.
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mCurrentTime = System.currentTimeMillis();
                mClicker.stratTrace(event.getX(), event.getY());
                return false;
            case MotionEvent.ACTION_MOVE:
                long time = System.currentTimeMillis() - mCurrentTime;
                if(mClicker.isClick()){
                    if(time < LONG_CLICK_TIME){
                        mClicker.trace(event.getX(), event.getY());
                        return false;
                    }else if(time >= LONG_CLICK_TIME){
                        mIsLongClick = true;
                        return true;
                    }
                }else{
                    // 已移出点击范围，从当前位置重新开始计时
                    mCurrentTime = System.currentTimeMillis();
                    mClicker.stratTrace(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                // The up event itself returns false, so onTouch still routes it to the finger or
                // pen handler.
                mIsLongClick = false;
                mIsExecuteOnce = true;
                return false;
        }
        return false;
    }

}
