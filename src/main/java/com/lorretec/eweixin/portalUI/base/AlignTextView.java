/*
 * Draws text one character at a time so that each full line stretches across the content width,
 * while the final line is placed left, center or right by the align setting. onLayout runs once
 * per setText: it removes line breaks, splits the text into lines with calc, and ends the last
 * allowed line with "..." when a line limit is set. It then measures a plain TextView to get a
 * per-line height and raises bottom padding for any extra lines. onDraw uses the shared lines,
 * tailLines, textHeight and textLineSpaceExtra to place every glyph, and uses colors from
 * setTextColor. setPadding and setPaddingFromMe keep the caller's bottom padding apart from the
 * amount added here.
 */
package com.lorretec.eweixin.portalUI.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.selnotix.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义两端对齐TextView
 */
public class AlignTextView extends TextView {

	/**
	 * Content width: onLayout sets it before calc reads it, and onDraw recomputes it as measured
	 * width minus horizontal padding.
	 */
	private int width;
	/**
	 * Gap added once per line index in onDraw, e.g. textHeight 40, multiplier 1.2, lineSpacingAdd
	 * 4 gives 40*0.2+4 = 12 px.
	 */
	private float  textLineSpaceExtra=0;
	private boolean isEffectLine ;
	/**
	 * Line limit; 0 leaves isEffectLine false, so every line is drawn.
	 */
	private int alignLine ;
	private List<String> lines = new ArrayList<String>();
	/**
	 * Indexes of lines drawn unstretched; calc only ever adds the index of the last line.
	 */
	private List<Integer> tailLines = new ArrayList<Integer>();

	public AlignTextView(Context context) {
		super(context);
		this.setTextIsSelectable(false);// 设置文本不可选中
	}
	public enum Align {
		ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
	};

	private Align align = Align.ALIGN_LEFT;
	public AlignTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTextIsSelectable(false);// 设置文本不可选中
		// Falls back to 1.0 when the XML does not set the attribute.
		lineSpacingMultiplier = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "lineSpacingMultiplier", 1.0f);  
		int[] textSizeAttr = new int[]{android.R.attr.lineSpacingExtra};
		lineSpacingAdd  = context.obtainStyledAttributes(attrs, textSizeAttr).getDimensionPixelSize(0, 0); 
		// Keeps the declared bottom padding so that onLayout can add to it rather than to an
		// already enlarged value.
		this.originalPaddingBottom = this.getPaddingBottom();
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.AlignTextView);
		// Styleable values are read by position: index 1 is the line limit, index 0 is the
		// alignment (1 center, 2 right, any other value left).
		alignLine =array.getInt(1, 0);
		Log.e("AlignTextView", "alignLine: "+alignLine);
		if(alignLine!=0){
			isEffectLine = true;
		}else{
			isEffectLine = false;
		}
		int alignment = array.getInt(0, 0);
		Log.e("AlignTextView", "alignStyle: "+alignment);
		switch (alignment) {
		default:
			align = Align.ALIGN_LEFT;
			break;
		case 1:
			align = Align.ALIGN_CENTER;
			break;
		case 2:
			align = Align.ALIGN_RIGHT;
			break;
		}
		array.recycle();
	}

	private Map<Integer, Integer> colorIndexMap = new HashMap<Integer, Integer>();

	/**
	 * 设置字体颜色
	 * 
	 * @param start
	 *            开始位置
	 * @param end
	 *            结束位置
	 * @param color
	 *            颜色
	 */
	public void setTextColor(int start, int end, int color) {
		// Each call replaces the previous range; end is exclusive and indexes count drawn
		// characters across all lines, e.g. (2, 5, c) colors characters 2, 3 and 4.
		colorIndexMap.clear();
		for (int i = start; i < end; i++)
			colorIndexMap.put(new Integer(i), color);
		postInvalidate();
	}

	public void reSetColor() {
		colorIndexMap.clear();
		postInvalidate();
	}

	private boolean firstCalc = true;

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// setText resets firstCalc, so later layouts reuse lines unless the text changes.
		if (firstCalc) {// 第一次计算，以后只需重绘
			width = getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
			String text = getText().toString();
			TextPaint paint = getPaint();
			lines.clear();
			tailLines.clear();
		
			 // The text is wrapped as one run, so existing line breaks are not kept.
			 String testString = text.replace("\n", "").replace("\r", "");
			calc(paint, testString); // 设置格式
			//超过限定行数时，最后显示的一行以省略号结尾
			if (lines.size()>alignLine &&isEffectLine) {
			  if(lines.get(alignLine-1).length()>3){
			   String   subStr = lines.get(alignLine-1).substring(0, lines.get(alignLine-1).length()-3).concat("...");
			   lines.remove(alignLine-1);
			   lines.add(alignLine-1, subStr);
				 }
				
			}
			// A fresh TextView uses default line spacing, so its height divided by its line count
			// gives the bare line height; the spacing is added separately below.
			measureTextViewHeight(testString, paint.getTextSize(), getMeasuredWidth()
					- this.getPaddingLeft() - this.getPaddingRight());
			
			// Example: 120 px over 3 lines gives textHeight 40.
			textHeight = originalHeight/1.0f/originalLineCount;
		
			textLineSpaceExtra = textHeight*(lineSpacingMultiplier-1)+lineSpacingAdd;
			// The base TextView only reserves room for originalLineCount lines, so padding grows
			// for each extra line; 5 lines against 3 with textHeight 40 and extra 12 adds 104 px.
			// Fewer lines give a negative amount.
			int paddingBottomAdd =(int)((textHeight + textLineSpaceExtra) * (lines.size()-originalLineCount));
			// Marks the next setPadding call as internal so it does not overwrite
			// originalPaddingBottom.
			setPaddingFromMe = true;
			this.setPadding(this.getPaddingLeft(), this.getPaddingTop(),
					this.getPaddingRight(), originalPaddingBottom+ paddingBottomAdd);
			firstCalc = false;
		}
	}

	private float textHeight;

	/**
	 * Running character index across lines, matched against colorIndexMap keys.
	 */
	int sumCount = 0;

	protected void onDraw(Canvas canvas) {
		sumCount = 0;
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		width = getMeasuredWidth();

		// 字符串所占的高度
		float textHeight = paint.getFontMetrics().bottom
				- paint.getFontMetrics().descent + paint.getFontMetrics().ascent
				- paint.getFontMetrics().top;

		float delta = getTextSize() - textHeight; // 间距调整

		if ((getGravity() & 0x1000) == 0) { // 得到当前控件的对其方式
			delta += (this.textHeight - delta) / 2; // 默认居中对齐 ,
		}
		int paddingTop = this.getPaddingTop();
		int paddingLeft = this.getPaddingLeft();
		int paddingRight = this.getPaddingRight();
		width = width - paddingLeft - paddingRight;
		for (int index = 0, z = lines.size(); index < z; index++) {
			// Baseline of a line is textHeight*index + delta; the per-line spacing and top padding
			// are added when drawing.
			float d1 = this.textHeight * index + delta;
			String line = lines.get(index);
			float f1 = paddingLeft;
			// f2 is the width left over on the line; f3 spreads it over the gaps between
			// characters, e.g. 20 px on 5 characters gives 5 px per gap.
			float f2 = width - paint.measureText(line);
			float f3 = f2 / (line.length() - 1);
			// The tail line is not stretched: center alignment shifts it by half the leftover
			// width, and right alignment shifts it by the full leftover width.
			if (tailLines.contains(index)) { // 行尾的不作对齐调整
				f3 = 0;
				if (align == Align.ALIGN_CENTER) {
					f1 = f1 + f2 / 2;
				} else if (align == Align.ALIGN_RIGHT) {
					f1 = f1 + f2;
				}
			}
			if(index==alignLine && isEffectLine){ //下面是...省略号部分  跳出循环
				break;
			}
			for (int i = 0, zz = line.length(); i < zz; i++) {
				if (colorIndexMap.containsKey(new Integer(sumCount))) {
					paint.setColor(colorIndexMap.get(sumCount));
				} else {
					paint.setColor(getCurrentTextColor());
				}
				// x of character i = start + i gaps + measured width of the characters before it.
				float d2 = paint.measureText(line.substring(0, i));
				canvas.drawText(line.substring(i, i + 1), f1 + i * f3 + d2
						, d1
							+ (index * textLineSpaceExtra)+paddingTop, paint);
				sumCount++;
			}
		}
	}

	/**
	 * Only tail lines respond to alignment.
	 */
	public void setAlign(Align align) {
		this.align = align;
		invalidate();
	}

	/***
	 * 重新格式化每行的文字 参数1 画笔，参数2 原始文字字符串
	 */
	private void calc(Paint paint, String text) {
		
		//给字符串进行高度计算 初始化时
		if( text.length() == 0){//为了解决多个空格时，高度计算不对的问题
			// Empty text still yields one line so that the height and padding math sees a line;
			// tailLines stays unchanged in this case.
			lines.add("\n");
			return ;
		}
		
		float rowWidth = paint.measureText("中");
		// Number of "中"-wide glyphs that fit, e.g. 300 / 30 = 10. The first rowPos characters
		// are taken unmeasured.
		int rowPos = (int) (width / rowWidth); // 初始化先假设个比较大(限制)的区间
		String str = text;
		StringBuilder sb = new StringBuilder(str.substring(0, Math.min(rowPos, str.length())));

		int index = 0;
		// From rowPos on, characters are appended until the span from index through i exceeds
		// width. The builder then becomes a line, the next rowPos characters seed the next line,
		// and i jumps so that the loop resumes after them. If rowPos or fewer characters remain,
		// they become the last line directly.
		for (int i = rowPos; i < str.length(); i++) { // 循环字符
			if (paint.measureText(str.substring(index, i + 1)) > width) { // 截取与当前计算的大小宽度,直到某一固定位置的字符条件符合
				lines.add(sb.toString()); // 加入一行
				sb = new StringBuilder();
				if (str.length() - i <= rowPos) {
					lines.add(str.substring(i));
					break;
				}
				int end = i + rowPos;
				sb.append(str.substring(i, end));
				index = i;
				i = end - 1;// 跳过已加入下一行的字符
			} else {
				sb.append(str.charAt(i));
			}
		}
		if (sb.length() > 0) {
			lines.add(sb.toString());
		}
		// Only the final line is marked as a tail.
		tailLines.add(lines.size() - 1);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Forces the next onLayout to split and measure again.
		firstCalc = true;
		super.setText(text, type);
	}

	private float lineSpacingMultiplier=1.0f;
	private float lineSpacingAdd=0.0f;

	@Override
	public void setPadding(int i, int i1, int i2, int i3) {
		// Only external calls update the base bottom padding; the flag is cleared on every call,
		// so it covers just the one call made from onLayout.
		if(!setPaddingFromMe){
			originalPaddingBottom = i3;
		}
		setPaddingFromMe = false;
		super.setPadding(i, i1, i2, i3);
	}
	private boolean setPaddingFromMe = false;
	
	private int originalPaddingBottom = 0;
	private int originalLineCount = 0;
	private int originalHeight = 0;
	/**
	 * 测量textview的高度
	 * 
	 * @param text
	 *            文字
	 * @param textSize
	 *            文字大小
	 * @param width
	 *            测量宽度
	 */
	private void measureTextViewHeight(String text, float textSize, int width) {
		TextView textView = new TextView(getContext());
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,
				MeasureSpec.EXACTLY);
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		textView.measure(widthMeasureSpec, heightMeasureSpec);
		originalLineCount = textView.getLineCount();
		originalHeight=textView.getMeasuredHeight();
	}
	
}
