/*
 * Draws a vertical A–Z plus # index strip and scrolls a ListView to the section under the finger.
 * The touch position is mapped to one of 27 equal bands. The letter appears in a separate
 * TextView, and the list's adapter, used as a SectionIndexer, gives the row to select. setListView
 * and setTextView must be called before the first touch.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.se.kkplus.R;

public class SideBar extends View {
	private char[] letters = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
			'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
			'Y', 'Z', '#' };																//所有展示的字符
	private SectionIndexer sectionIndexter = null;							//索引字段
	private ListView list;
	private TextView mDialogText;												//中间显示的View
	Paint paint = new Paint();
	float densityDpi;
	int textSize = 0;
	/** 是否平滑滚动到选中的条目*/
	boolean smoothMove = false;							
	public void setSmoothMove(boolean smoothMove) 
	{
		this.smoothMove = smoothMove;
	}

	public SideBar(Context context) {
		super(context);
		init(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	

	private void init(Context ctx){
		densityDpi = ctx.getResources().getDisplayMetrics().densityDpi;
		// densityDpi is a float, so 480 dpi gives 12 * 3 = 36 px.
		textSize = (int) (12 * (densityDpi / 160)) ;
	}
	
	public void setListView(ListView _list)
	{
		list = _list;
		// With header views the adapter is a HeaderViewListAdapter wrapper, so the indexer is
		// taken from the wrapped adapter.
		if(list.getHeaderViewsCount()==0)
		{
			sectionIndexter = (SectionIndexer) _list.getAdapter();
		}
		else
		{
			sectionIndexter = (SectionIndexer)((HeaderViewListAdapter)_list.getAdapter()).getWrappedAdapter();
		}
	}
	
	public void setTextView(TextView mDialogText) {
		this.mDialogText = mDialogText;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {// 计算出手指触摸到哪个字符，并显示出该索引
		super.onTouchEvent(event);

		// 拿到当前触摸到的字符的索引
		int i = (int) event.getY()/(getMeasuredHeight()/letters.length);
		// 防止子边界溢出
		if(i>=letters.length){
			// Example: on a 540 px bar each band is 20 px, so y = 105 gives index 5, 'F'.
			i = letters.length-1;
		}else if(i<0){
			i = 0;
		}
		// Down and move highlight the bar and show the letter; any other action, such as up, hides
		// both again.
		if (event.getAction()==MotionEvent.ACTION_MOVE||event.getAction()==MotionEvent.ACTION_DOWN) {
			setBackgroundResource(R.drawable.contator_slider_bg);
			mDialogText.setVisibility(View.VISIBLE);
			mDialogText.setText(""+letters[i]);
			// 定位当前所选字母下的某一个联系人对象的position位置
			if (sectionIndexter == null) 
			{
				// The indexer is looked up again here in case it was still null after setListView.
				if(list.getHeaderViewsCount()==0)
				{
					sectionIndexter = (SectionIndexer) list.getAdapter();
				}
				else
				{
					sectionIndexter = (SectionIndexer) ((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter();
				}
			}
			// The letter's char value itself is passed as the section; -1 means no entry, and the
			// list is not moved.
			int position = sectionIndexter.getPositionForSection(letters[i]);

			if (position == -1) {
				return true;
			}
			list.requestFocus();
			list.setItemChecked(position, true);
			if(list.getHeaderViewsCount()==0)
			{
				list.setSelection(position);
				if(smoothMove)
					list.smoothScrollToPosition(position);
			}
			else
			{
				// With headers, the position is shifted by one to step past a header row.
				list.setSelection(position+1);
				if(smoothMove)
					list.smoothScrollToPosition(position+1);
			}
		} else {
			mDialogText.setVisibility(View.INVISIBLE);
			setBackgroundResource(0);
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		paint.setColor(getContext().getResources().getColor(R.color.text_color_gray));
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true); 
		int textHeight = 16;
		float X = getMeasuredWidth() / 2;
		// Spreads the letters over the height minus 16 px, putting letter i's baseline at Y * (i +
		// 1).
		float Y = (getMeasuredHeight() - textHeight) / letters.length;	
		for (int i = 0; i < letters.length; i++) {
			canvas.drawText(String.valueOf(letters[i]), X, Y * i + Y, paint);
		}
		super.onDraw(canvas);
	}
}
