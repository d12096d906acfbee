/*
 * Lays an ink canvas over a text field, so pen strokes written over the text are recognized and
 * committed into it. Each finished stroke is handed to the recognizer and submitted. When the
 * recognition with the latest id completes, its best candidate is held until the waiting time has
 * passed since the last stroke ended. It is then committed through the field's input connection,
 * and the canvas and recognizer are cleared. A stroke whose bounding box stays under 5dp counts as
 * a tap and moves the caret instead. Both inner listeners share mIsWritting, mCurrentRecognizeId
 * and mLastStrokeEndTime.
 */
package com.elnovex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.elnovex.epen.R;
import com.elnovex.epen.StrokesRecognizer;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.epen.scrawl.Scrawl;
import com.elnovex.epen.scrawl.ScrawlView;
import com.elnovex.recognizer.latest.EventListener;
import com.elnovex.recognizer.latest.Result;
import com.elnovex.util.Disposable;

public class HandwritingTextEditor extends FrameLayout implements Disposable
{
	private static final boolean DEBUG = false;
	
	private static final String TAG = "HandwritingTextEditor";
	
	private final EditText mEditText;
	
	private ScrawlView mInkCanvas;
	
	private StrokesRecognizer mRecognizer;
	
	/**
	 * Id of the latest submission; completed results carrying any other id are ignored.
	 */
	private int mCurrentRecognizeId;
	
	private long mLastStrokeEndTime;
	
	/**
	 * Set at stroke start and cleared at stroke end; while set, completed results are dropped and
	 * commits wait.
	 */
	private boolean mIsWritting = false;
	
	private static final long DEFAULT_WAITING_TIME = 1000; // ms
	
	/**
	 * Measured in ms from the end of the last stroke, not from submission.
	 */
	private long mRecognizerWaitingTime = DEFAULT_WAITING_TIME;
	
	private static final float DEFAULT_TEXT_SIZE = 30;
	
	private static final float DEFALUT_STROKE_WIDTH = 3;
	
	/**
	 * A stroke counts as a pen click while its bounding box stays under 5dp.
	 */
	private static final float IS_PEN_CLICK_WIDTH = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem()
					.getDisplayMetrics());
	
	/**
	 * Constructs a empty HandwritingTextEditor object.
	 * @param context the activity context
	 */
	public HandwritingTextEditor(Context context)
	{
		super(context);
		mEditText = new EditText(context);
		init(context);
	}
	
	public HandwritingTextEditor(Context context, AttributeSet set)
	{
		super(context, set);
		// The field gets the same AttributeSet, so XML attributes given to this view also apply to
		// the text field.
		mEditText = new EditText(context, set);
		init(context);
	}
	
	public HandwritingTextEditor(Context context, AttributeSet set,
			int defStyle)
	{
		super(context, set, defStyle);
		mEditText = new EditText(context, set, defStyle);
		init(context);
	}
	
	private void init(Context context)
	{
		// The field is added first so the canvas, added after it, sits on top in the FrameLayout
		// and receives touches first.
		initEditText();
		initInkCanvas();
		initRecognizer();
	}
	
	private void initEditText()
	{
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		addView(mEditText, layoutParams);
		mEditText.setTextSize(DEFAULT_TEXT_SIZE);
		mEditText.setId(R.id.edit_text);
	}
	
	private void initInkCanvas()
	{
		mInkCanvas = new ScrawlView(getContext());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		addView(mInkCanvas, layoutParams);
		mInkCanvas.setHandwritingEventListener(new MyHandwritingEventListener());
		mInkCanvas.setStrokeWidth(DEFALUT_STROKE_WIDTH);
		mInkCanvas.setId(View.NO_ID);
	}
	
	private void initRecognizer()
	{
		mCurrentRecognizeId = -1;
		mRecognizer = new StrokesRecognizer(getContext());
		mRecognizer.setEventListener(new RecognizerEventListener());
	}
	
	/**
	 * Returns the EditText object.
	 * @return the EditText object.
	 */
	public EditText getEditText()
	{
		return mEditText;
	}
	
	/**
	 * Return a Scrawl object.
	 * @return a Scrawl object.
	 */
	public Scrawl getInkCanvas()
	{
		return mInkCanvas;
	}
	
	/**
	 * Starts or stops handwriting mode.
	 * @param enable If true to start handwriting mode, or stop handwriting mode.
	 */
	public void enableHandwriting(boolean enable)
	{
		if (enable)
		{
			mInkCanvas.setVisibility(View.VISIBLE);
		} else
		{
			// An invisible view gets no touch events, so taps then reach the text field
			// underneath.
			mInkCanvas.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Starts or stops the input method.
	 * @param show If true to start input method, or stop input method.
	 */
	public void showSoftInput(boolean show)
	{
		InputMethodManager manager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show)
		{
			// showSoftInput returns false when it could not show the keyboard; the fallback forces
			// it through a window toggle.
			boolean ok = manager.showSoftInput(mEditText, 0);
			if (!ok)
			{
				// / if can't show, then we toggle it.
				manager
						.toggleSoftInputFromWindow(getWindowToken(),
								InputMethodManager.SHOW_FORCED, 0);
			}
		} else
		{
			manager.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}
	
	/**
	 * Sets the waiting time of the handwriting recognizer, the default is one second.
	 * @param waitingTime The waiting time for the handwriting recognizer to
	 * complete a recognition task.
	 */
	public void setRecognizerWaitingTime(int waitingTime)
	{
		// With 0 or a negative value, deltaTime always reaches the waiting time, so results commit
		// as soon as they arrive.
		mRecognizerWaitingTime = waitingTime;
	}
	
	/* (non-Javadoc)
	 * @see com.elnovex.util.Disposable#dispose()
	 */
	public void dispose()
	{
		disposeRecognizer();
	}
	
	private void disposeRecognizer()
	{
		// Resetting the id means results from earlier submissions no longer pass the id check.
		mCurrentRecognizeId = -1;
		if (mRecognizer != null)
		{
			mRecognizer.dispose();
			mRecognizer = null;
		}
	}
	
	private class MyHandwritingEventListener extends
			Scrawl.AbstractHandwritingEventListener
	{
		private final RectF mStrokeRegion = new RectF();
		private boolean mIsPenClick = true;
		private final PointF mClickPoint = new PointF();
		
		@Override
		public int onStrokeStart(MotionEvent e)
		{
			if (e.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER) {
				// When erasing, pass back to the system handling
				return 1;
			}
			mIsWritting = true;
			mIsPenClick = true;
			float x = e.getX();
			float y = e.getY();
			// The region starts as a zero-size rectangle at the down point, and onPenMove grows
			// it.
			mStrokeRegion.set(x, y, x, y);
			mClickPoint.set(x, y);
			return 18;
		}
		
		@Override
		public int onPenMove(MotionEvent e)
		{
			if (mIsPenClick)
			{
				int historySize = e.getHistorySize();
				// Batched historical points are included, so a fast flick is not mistaken for a
				// tiny movement.
				for (int i = 0; i < historySize; i++)
				{
					mStrokeRegion.union(e.getHistoricalX(i), e
							.getHistoricalY(i));
				}
				mStrokeRegion.union(e.getX(), e.getY());
				// Once false, this stays false for the rest of the stroke because the outer check
				// is skipped. Example: at density 2 the limit is 10px, so a 12px drift ends the
				// tap.
				mIsPenClick = (mStrokeRegion.width() < IS_PEN_CLICK_WIDTH)
						&& (mStrokeRegion.height() < IS_PEN_CLICK_WIDTH);
				if (mIsPenClick)
				{
					mClickPoint.set(e.getX(), e.getY());
					return 50;
				}
			}
			return 2;
		}
		
		@Override
		public int onStrokeEnd(StrokesRenderer strokes)
		{
			// A click that moves the caret returns early: nothing goes to the recognizer and
			// mIsWritting is cleared so a pending commit can still run.
			if (mIsPenClick)
			{
				// modifying the text selection.
				int newSelection = mEditText.getOffsetForPosition(
						mClickPoint.x, mClickPoint.y);
				// A tap at the offset the caret already has falls through, and the stroke is
				// recognized like any other.
				int selStart = mEditText.getSelectionStart();
				if (selStart != newSelection)
				{
					mIsWritting = false;
					mEditText.setSelection(newSelection);
					return 1;
				}
			}
			
			mIsWritting = false;
			// onComplete subtracts this time to decide how long to hold the result.
			mLastStrokeEndTime = SystemClock.elapsedRealtime();
			mRecognizer.addStroke(strokes);
			// A newer id supersedes any earlier in-flight recognition, whose result then fails the
			// id check.
			mCurrentRecognizeId = mRecognizer.submit();
			
			return 2;
		}
	}
	
	private class RecognizerEventListener implements EventListener
	{
		private final InputConnection mInputConnection;
		
		private String mResult;
		
		private int mResultId;
		
		private final Handler mResultHandler;
		
		public RecognizerEventListener()
		{
			EditorInfo info = new EditorInfo();
			mInputConnection = mEditText.onCreateInputConnection(info);
			// The no-argument Handler binds to the constructing thread's Looper, so delayed
			// commits run on that thread.
			mResultHandler = new Handler();
		}
		
		private final Runnable mSubmitResultRunnable = new Runnable()
		{
			public void run()
			{
				submitRecognizeResult();
			}
		};
		
		private void submitRecognizeResult()
		{
			// If the pen is down, nothing is committed now; the held result waits for a later
			// onComplete.
			if (mResult != null && !mIsWritting)
			{
				if (mResultId != mCurrentRecognizeId) { return; }
				// With newCursorPosition 0, the cursor is placed at the start of the committed
				// text.
				mInputConnection.commitText(mResult, 0);
				mResult = null;
				// Both the canvas and the recognizer are cleared, so the next word starts from no
				// ink.
				mInkCanvas.clear();
				mRecognizer.clear();
			}
		}
		
		public void onCancel(int id)
		{
		}

		public void onComplete(int id, Result result)
		{
			// A result arriving mid-stroke is discarded, because the stroke's end submits again.
			if (mIsWritting) return; 
			if (mCurrentRecognizeId == id)
			{
				mResult = result.getBestCandidate();
				
				mResultId = id;
				long now = SystemClock.elapsedRealtime();
				long deltaTime = now - mLastStrokeEndTime;
				// Any pending commit is cancelled, so only the latest result is scheduled.
				mResultHandler.removeCallbacks(mSubmitResultRunnable);
				// Example: with a 1000ms wait and a stroke that ended 300ms ago, the commit is
				// posted 700ms later; at 1200ms it commits at once.
				if (deltaTime >= mRecognizerWaitingTime)
				{
					submitRecognizeResult();
				} else
				{
					long delayTime = mRecognizerWaitingTime - deltaTime;
					mResultHandler.postDelayed(mSubmitResultRunnable,
							delayTime);
				}
			}

		}
	}
}
