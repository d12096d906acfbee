/*
 * Lays out strings as rounded, single-line TextViews that flow left to right and wrap onto new
 * lines. setLabels rebuilds every child and tags each with its list index, and onClick passes that
 * index to the listener together with the text. onMeasure and onLayout use the same wrapping rule,
 * with labelMargin between labels and between lines, so the measured height matches where the
 * labels are placed.
 */
package com.lorretec.eweixin.commonUI.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签视图：每个标签是一个圆角 TextView，一行放不下时换行。
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /**
     * Gap between labels on a line and between lines, in pixels converted from dp.
     */
    private int labelMargin;
    private int labelPaddingH;
    private int labelPaddingV;
    private OnLabelClickListener mLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelMargin = dp2px(8);
        labelPaddingH = dp2px(12);
        labelPaddingV = dp2px(5);
    }

    /**
     * Scales dp by the display density and truncates: 8dp at density 2.0 gives 16.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 设置标签列表，替换原有标签
     */
    public void setLabels(List<String> labels) {
        // Old labels go first, so indices restart at 0; a null list leaves the view empty.
        removeAllViews();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                addLabel(labels.get(i), i);
            }
        }
        requestLayout();
    }

    private void addLabel(String text, int position) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(Color.parseColor("#333333"));
        label.setSingleLine();
        label.setPadding(labelPaddingH, labelPaddingV, labelPaddingH, labelPaddingV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#f2f2f2"));
        bg.setCornerRadius(dp2px(14));
        label.setBackground(bg);
        // onClick casts this tag back to Integer.
        label.setTag(position);
        label.setOnClickListener(this);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        mLabelClickListener = l;
    }

    @Override
    public void onClick(View v) {
        // Children come only from addLabel, so each one carries an Integer tag.
        if (mLabelClickListener != null && v instanceof TextView) {
            mLabelClickListener.onLabelClick(v, ((TextView) v).getText().toString(), (Integer) v.getTag());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for labels inside the padding; it is unused when the width is UNSPECIFIED, and then
        // every label stays on one line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int contentWidth = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the line already holds a label, so a label wider than maxWidth gets
            // a line of its own rather than leaving an empty one. With maxWidth 300, margin 16,
            // line at 200 and a 120-wide label: 200+16+120=336 > 300, so a new line starts.
            if (!unbounded && lineWidth > 0 && lineWidth + labelMargin + w > maxWidth) {
                totalHeight += lineHeight + labelMargin;
                contentWidth = Math.max(contentWidth, lineWidth);
                lineWidth = w;
                lineHeight = h;
            } else {
                // The margin goes only between labels, never before the first label on a line.
                lineWidth += (lineWidth > 0 ? labelMargin : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The loop never closes the last line, so its height and width are added here.
        totalHeight += lineHeight;
        contentWidth = Math.max(contentWidth, lineWidth);
        // resolveSize caps the content size under an AT_MOST spec and takes an EXACTLY size as
        // given.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Matches the onMeasure test: x is past the left padding only once a label is on the
            // line, and x already includes the margin, so x+w > maxRight is the same as
            // lineWidth+margin+w > maxWidth.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + labelMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + labelMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnLabelClickListener {
        /**
         * @param label 被点击的标签视图
         * @param labelText 标签文字
         * @param position 标签序号
         */
        void onLabelClick(View label, String labelText, int position);
    }
}
