// Stand-in for org.achartengine.GraphicalView (AChartEngine, not served), drawing a pie chart.
// Each item of the series is a slice whose sweep is its share of the total, starting at the
// renderer's start angle and going clockwise; a highlighted slice is pulled out a little. Values
// are labelled with the renderer's number format when display of values is on, and a legend of
// colour squares and category names is drawn under the pie. The last touch is remembered so that
// getCurrentSeriesAndPoint() can tell which slice it hit.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import java.text.NumberFormat;

public class GraphicalView extends View {
    private static final float HIGHLIGHT_OFFSET = 10f;
    private static final float LEGEND_SHAPE = 10f;

    private final CategorySeries mSeries;
    private final DefaultRenderer mRenderer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    /** Pie geometry of the last draw, used to map a touch to a slice. */
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    private float mTouchX = -1;
    private float mTouchY = -1;

    /**
     * Takes the series and renderer itself, whereas AChartEngine's public constructor takes an
     * AbstractChart that does the drawing.
     */
    GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        mSeries = series;
        mRenderer = renderer;
    }

    public void repaint() {
        postInvalidate();
    }

    /**
     * Only records the touch point; unlike AChartEngine's view, it does no panning or zooming on
     * touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            mTouchX = event.getX();
            mTouchY = event.getY();
        }
        if (mRenderer.isClickEnabled()) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    /** The slice under the last touch, or null when the touch was outside the pie. */
    public SeriesSelection getCurrentSeriesAndPoint() {
        if (mRadius <= 0 || mTouchX < 0) {
            return null;
        }
        return sliceAt(mTouchX, mTouchY);
    }

    SeriesSelection sliceAt(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        if (dx * dx + dy * dy > (mRadius + HIGHLIGHT_OFFSET) * (mRadius + HIGHLIGHT_OFFSET)) {
            return null;
        }
        double total = total();
        if (total <= 0) {
            return null;
        }
        // Screen angles grow clockwise because y grows downwards.
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        double fromStart = ((angle - mRenderer.getStartAngle()) % 360 + 360) % 360;
        double current = 0;
        int count = mSeries.getItemCount();
        for (int i = 0; i < count; i++) {
            double sweep = mSeries.getValue(i) / total * 360;
            if (fromStart >= current && fromStart < current + sweep) {
                return new SeriesSelection(0, i, i, mSeries.getValue(i));
            }
            current += sweep;
        }
        return null;
    }

    private double total() {
        double total = 0;
        for (int i = 0; i < mSeries.getItemCount(); i++) {
            total += mSeries.getValue(i);
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int count = mSeries.getItemCount();
        if (width <= 0 || height <= 0 || count == 0) {
            return;
        }

        float legendTextSize = mRenderer.getLegendTextSize();
        float legendHeight = 0;
        if (mRenderer.isShowLegend()) {
            legendHeight = mRenderer.getLegendHeight() > 0 ? mRenderer.getLegendHeight() : legendTextSize * 2;
            if (mRenderer.isFitLegend()) {
                legendHeight = Math.max(legendHeight, legendRows(width, legendTextSize) * legendTextSize * 1.5f);
            }
        }

        float pieHeight = height - legendHeight;
        mRadius = Math.max(0, Math.min(width, pieHeight) * 0.35f);
        mCenterX = getPaddingLeft() + width / 2f;
        mCenterY = getPaddingTop() + pieHeight / 2f;

        double total = total();
        float start = mRenderer.getStartAngle();
        mPaint.setTextSize(mRenderer.getLabelsTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count && total > 0; i++) {
            float sweep = (float) (mSeries.getValue(i) / total * 360);
            SimpleSeriesRenderer r = i < mRenderer.getSeriesRendererCount() ? mRenderer.getSeriesRendererAt(i) : null;
            double mid = Math.toRadians(start + sweep / 2);
            float offset = r != null && r.isHighlighted() ? HIGHLIGHT_OFFSET : 0;
            float cx = mCenterX + (float) (Math.cos(mid) * offset);
            float cy = mCenterY + (float) (Math.sin(mid) * offset);
            mOval.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(r != null ? r.getColor() : Color.GRAY);
            canvas.drawArc(mOval, start, sweep, true, mPaint);

            if (mRenderer.isDisplayValues()) {
                double share = mSeries.getValue(i) / total;
                NumberFormat format = r != null ? r.getChartValuesFormat() : null;
                String label = format != null ? format.format(share) : String.valueOf(mSeries.getValue(i));
                float lx = cx + (float) (Math.cos(mid) * mRadius * 1.2);
                float ly = cy + (float) (Math.sin(mid) * mRadius * 1.2);
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(label, lx, ly, mPaint);
            }
            start += sweep;
        }

        if (mRenderer.isShowLegend()) {
            drawLegend(canvas, getPaddingLeft(), getPaddingTop() + pieHeight, width, legendTextSize);
        }
    }

    private int legendRows(int width, float textSize) {
        mPaint.setTextSize(textSize);
        int rows = 1;
        float x = 0;
        for (int i = 0; i < mSeries.getItemCount(); i++) {
            float w = LEGEND_SHAPE * 2 + mPaint.measureText(String.valueOf(mSeries.getCategory(i))) + textSize;
            if (x + w > width && x > 0) {
                rows++;
                x = 0;
            }
            x += w;
        }
        return rows;
    }

    private void drawLegend(Canvas canvas, float left, float top, int width, float textSize) {
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        float y = top + textSize;
        for (int i = 0; i < mSeries.getItemCount(); i++) {
            String name = String.valueOf(mSeries.getCategory(i));
            float w = LEGEND_SHAPE * 2 + mPaint.measureText(name) + textSize;
            if (x + w > left + width && x > left) {
                x = left;
                y += textSize * 1.5f;
            }
            SimpleSeriesRenderer r = i < mRenderer.getSeriesRendererCount() ? mRenderer.getSeriesRendererAt(i) : null;
            mPaint.setColor(r != null ? r.getColor() : Color.GRAY);
            canvas.drawRect(x, y - LEGEND_SHAPE, x + LEGEND_SHAPE, y, mPaint);
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(name, x + LEGEND_SHAPE * 2, y, mPaint);
            x += w;
        }
    }
}
