package com.elnovex.widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import com.elnovex.epen.StrokesRecognizer;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.epen.scrawl.Scrawl;
import com.elnovex.epen.scrawl.ScrawlView;
import com.elnovex.recognizer.latest.EventListener;
import com.elnovex.recognizer.latest.Result;
import com.elnovex.util.Disposable;

/**
 * The {@code ScrawlTextView} is a handwriting recognition view.
 * An intermediate result is reported each time a recognition of the
 * strokes completes, and the final result once the recognizer waiting
 * time, by default 500ms, has passed since the last stroke ended.
 * Empty strokes are not recognized.
 */
public class ScrawlTextView extends ScrawlView implements Disposable {
    private static final boolean DEBUG = false;
    private static final String TAG = "ScrawlTextView";
    
    private StrokesRecognizer mRecognizer;
    
    private int mCurrentRecognizeId;
    
    private long mLastStrokeEndTime;
    
    private boolean mIsWriting = false;
    
    private static final long DEFAULT_WAITING_TIME = 500; // ms
    
    private long mRecognizerWaitingTime = DEFAULT_WAITING_TIME;
    
    /**
     * A stroke counts as a pen click while its bounding box stays under this size, in pixels.
     */
    private static final float IS_PEN_CLICK_WIDTH = 5;
    
    private OnResultListener mOnResultListener;
    
    /**
     * Constructs a empty ScrawlTextView object.
     * @param context the activity context
     */
    public ScrawlTextView(Context context) {
        super(context);
        init(context);
    }
    
    public ScrawlTextView(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }
    
    public ScrawlTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init(context);
    }
    
    /**
     * Sets the listener callback that will be called when 
     * the widget receives the result of this handwriting.
     * @param l The callback that's will be invoked.
     */
    public void setOnResultListener(OnResultListener l) {
        mOnResultListener = l;
    }
    
    /**
     * Sets the waiting time of the handwriting recognizer, the default is 500ms.
     * @param waitingTime The waiting time for the handwriting recognizer to
     * complete a recognition task.
     */
    public void setRecognizerWaitingTime(int waitingTime) {
        mRecognizerWaitingTime = waitingTime;
    }

    /* (non-Javadoc)
     * @see com.elnovex.util.Disposable#dispose()
     */
    public void dispose(){
        disposeRecognizer();
    }
    
    private void init(Context context) {
        initInkCanvas();
        initRecognizer();
    }
    
    private void initInkCanvas() {
        setHandwritingEventListener(new MyHandwritingEventListener());
    }
    
    private void initRecognizer() {
        mCurrentRecognizeId = -1;
        mRecognizer = new StrokesRecognizer(getContext());
        mRecognizer.setEventListener(new RecognizerEventListener());
    }
    
    private void disposeRecognizer() {
        mCurrentRecognizeId = -1;
        if(mRecognizer != null) {
            mRecognizer.dispose();
            mRecognizer = null;
        }
    }
    
    private void sendIntermediate(Result result){
        if (mOnResultListener != null) {
            mOnResultListener.onIntermediate(result);
        }
    }
    
    
    /**
     * The {@code OnResultListener} interface receives the
     * recognition results of the handwriting.
     */
    public static interface OnResultListener {
        /**
         * Called each time a recognition of the current strokes completes.
         * @param result - The intermediate result of this writing.
         * @see OnResultListener#onResult(Result)
         */
        void onIntermediate(Result result);
        
        /**
         * Called with the final result once the recognizer waiting time
         * has passed since the last stroke ended.
         * @param result - The recognised result of this writing.
         * @see OnResultListener#onIntermediate(Result)
         * @see ScrawlTextView#setRecognizerWaitingTime(int)
         */
        void onResult(Result result);
    }
    
    private class MyHandwritingEventListener extends
            Scrawl.AbstractHandwritingEventListener {
        private final RectF mStrokeRegion = new RectF();
        private boolean mIsPenClick = true;
        private final PointF mClickPoint = new PointF();
        
        @Override
        public int onStrokeStart(MotionEvent e) {
            if (e.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER) {
                // When erasing, pass back to the system handling
                return 1;
            }
            mIsWriting = true;
            mIsPenClick = true;
            float x = e.getX();
            float y = e.getY();
            mStrokeRegion.set(x, y, x, y);
            return 18;
        }
        
        @Override
        public int onPenMove(MotionEvent e) {
            if (mIsPenClick) {
                int historySize = e.getHistorySize();
                for (int i = 0; i < historySize; i++) {
                    mStrokeRegion.union(e.getHistoricalX(i), e
                            .getHistoricalY(i));
                }
                mStrokeRegion.union(e.getX(), e.getY());
                mIsPenClick = (mStrokeRegion.width() < IS_PEN_CLICK_WIDTH)
                        && (mStrokeRegion.height() < IS_PEN_CLICK_WIDTH);
                if (mIsPenClick) {
                    mClickPoint.set(e.getX(), e.getY());
                    return 50;
                }
            }
            return 2;
        }
        
        @Override
        public int onStrokeEnd(StrokesRenderer strokes) {
            // Set even for empty strokes, so an empty stroke still pushes back the final result.
            mLastStrokeEndTime = SystemClock.elapsedRealtime();
            // An empty stroke is not recognized, but it still ends the writing so a held-back
            // final result can be delivered.
            if (strokes.getData().isEmpty()) {
                mIsWriting = false;
                return 1;
            }

            mRecognizer.addStroke(strokes);
            mCurrentRecognizeId = mRecognizer.submit();
            // Cleared only after submit, so a result delivered at once during submit is sent as
            // intermediate and its final delivery is deferred.
            mIsWriting = false;
            return 2;
        }
    }
    
    private class RecognizerEventListener implements EventListener {
        
        private Result mResult;
        
        private int mResultId;
        
        private final Handler mResultHandler;
        
        public RecognizerEventListener() {
            EditorInfo info = new EditorInfo();
            mResultHandler = new Handler();
        }
        
        private final Runnable mSubmitResultRunnable = new Runnable() {
            public void run() {
                submitRecognizeResult();
            }
        };
        
        private void submitRecognizeResult() {
            if (mResult != null && mIsWriting) {
                mResultHandler.postDelayed(mSubmitResultRunnable, mRecognizerWaitingTime);
                return;
            }
            if (mResult != null && !mIsWriting) {
                // A result superseded by a newer submission is dropped; the newer one has its own
                // pending delivery.
                if (mResultId != mCurrentRecognizeId) { return; }

                if (mOnResultListener != null) {
                    mOnResultListener.onResult(mResult);
                }
                mResult = null;
                // This clears the ScrawlView ink, then the recognizer's strokes, so the next
                // writing starts empty.
                clear();
                mRecognizer.clear();
            }
        }
        
        public void onCancel(int id) {
        }
        
        public void onComplete(int id, Result result) {
            // Unlike HandwritingTextEditor, results are not dropped while writing; the
            // intermediate result is still sent, and only the final one waits for the pen to lift.
            if (mCurrentRecognizeId == id) {
                mResult = result;
                mResultId = id;
                sendIntermediate(mResult);
                long now = SystemClock.elapsedRealtime();
                long deltaTime = now - mLastStrokeEndTime;
                // The deadline is restarted from the last stroke end for every matching
                // completion; 500ms wait minus 200ms elapsed posts it 300ms later.
                mResultHandler.removeCallbacks(mSubmitResultRunnable);
                if (deltaTime >= mRecognizerWaitingTime) {
                    submitRecognizeResult();
                } else {
                    long delayTime = mRecognizerWaitingTime - deltaTime;
                    mResultHandler.postDelayed(mSubmitResultRunnable, delayTime);
                }
                
            }
            
        }
    }
}
