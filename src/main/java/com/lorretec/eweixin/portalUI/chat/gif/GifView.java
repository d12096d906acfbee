/*
 * Plays an animated GIF with android.graphics.Movie. setGifImage buffers and decodes the stream
 * and resets playback. onDraw picks the frame from the elapsed time, scales it to fit, and
 * schedules the next frame while playing. pausedTime records the last frame drawn, which lets
 * showCover and showAnimation freeze and resume on it.
 */
package com.lorretec.eweixin.portalUI.chat.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 播放 GIF 动图的视图：读入整个 GIF 流后按帧时间循环绘制，按视图大小等比缩放居中。
 * showCover() 停在首帧，showAnimation() 继续播放，release() 释放图像。
 */
public class GifView extends View {

    /**
     * 解码方式：WAIT_FINISH 解码完再显示；SYNC_DECODER 边解码边显示；COVER 只显示首帧。
     */
    public enum GifImageType {
        /**
         * Here only COVER changes behaviour, by making setGifImage start paused on the first
         * frame.
         */
        WAIT_FINISH(0), SYNC_DECODER(1), COVER(2);

        final int nativeInt;

        GifImageType(int i) {
            nativeInt = i;
        }
    }

    private Movie movie;
    private GifImageType imageType = GifImageType.SYNC_DECODER;
    /**
     * Zero means not started; onDraw sets it to the time of the first drawn frame.
     */
    private long movieStart = 0;
    private boolean paused = false;
    /**
     * The offset of the last drawn frame, reused as the resume point.
     */
    private int pausedTime = 0;

    public GifView(Context context) {
        super(context);
        init();
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Movie 需要软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setGifImageType(GifImageType type) {
        if (type != null) {
            this.imageType = type;
        }
    }

    /**
     * 设置 GIF 数据流（读完后关闭）；流为空或不是 GIF 时不显示任何内容
     */
    public void setGifImage(InputStream is) {
        // Cleared first, so a failed read or decode leaves nothing drawn.
        movie = null;
        if (is != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int len;
                while ((len = is.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                byte[] data = out.toByteArray();
                // The whole stream is held in memory before decoding.
                movie = Movie.decodeByteArray(data, 0, data.length);
            } catch (IOException e) {
                movie = null;
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        movieStart = 0;
        pausedTime = 0;
        // Every other type starts playing as soon as the view draws.
        paused = imageType == GifImageType.COVER;
        // The measured size depends on the new movie's size.
        requestLayout();
        invalidate();
    }

    /**
     * 停在首帧
     */
    public void showCover() {
        paused = true;
        // Time 0 is the first frame.
        pausedTime = 0;
        invalidate();
    }

    /**
     * 从暂停处继续播放
     */
    public void showAnimation() {
        if (paused) {
            paused = false;
            // Backdating the start keeps the timeline going: paused at 300 ms and resumed at
            // uptime 10000, movieStart becomes 9700 and the next frame is 300 ms plus the time
            // since.
            movieStart = SystemClock.uptimeMillis() - pausedTime;
            invalidate();
        }
    }

    /**
     * 释放图像
     */
    public void release() {
        movie = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The GIF's own size plus padding, clamped by resolveSize to the parent's limits.
        int w = movie.width() + getPaddingLeft() + getPaddingRight();
        int h = movie.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Movie m = movie;
        if (m == null || m.width() <= 0 || m.height() <= 0) {
            return;
        }
        int duration = m.duration();
        int time;
        // A movie with no duration, such as a still image, is drawn once at pausedTime and never
        // reschedules.
        if (paused || duration <= 0) {
            time = pausedTime;
        } else {
            long now = SystemClock.uptimeMillis();
            // The first playing frame fixes the start time.
            if (movieStart == 0) {
                movieStart = now;
            }
            // The elapsed time wraps at the duration: 2350 ms into a 1000 ms GIF shows the frame
            // at 350.
            time = (int) ((now - movieStart) % duration);
            pausedTime = time;
        }
        m.setTime(time);
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Fits the whole frame: a 100x100 GIF in a 200x100 area gets scale 1 and a 50-pixel left
        // offset to center it.
        float scale = Math.min(availW / m.width(), availH / m.height());
        canvas.save();
        canvas.translate(getPaddingLeft() + (availW - m.width() * scale) / 2, getPaddingTop() + (availH - m.height() * scale) / 2);
        canvas.scale(scale, scale);
        m.draw(canvas, 0, 0);
        canvas.restore();
        // While playing, each draw requests the next one, so frames keep advancing until the view
        // is paused or released.
        if (!paused && duration > 0) {
            postInvalidateOnAnimation();
        }
    }
}
