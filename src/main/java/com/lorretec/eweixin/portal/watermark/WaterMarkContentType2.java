/*
 * Draws a repeating, rotated text watermark over its whole bounds. Each draw reapplies the
 * constructor's styling to one shared Paint, measures the widest label and the line height, and
 * derives the grid steps from them. It then rotates the canvas about the bounds' centre and stamps
 * the label block in staggered rows and columns. The grid overshoots the bounds so the rotated
 * tiles still cover the corners.
 */
package com.lorretec.eweixin.portal.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorretec.common.log.Log;

import java.util.List;

public class WaterMarkContentType2 extends Drawable{
    private List<String> labels;
    private int textColor;
    private int degress;//旋转的角度
    private int fontSize;//字体大小（px）
    private int xSpacing;//水平方向文字间距（px）
    private int ySpacing;//竖直方向文字间距
    private int opacity;
    private int fontORI=0;//为1时旋转角度取反
    private Paint paint = new Paint();

    public WaterMarkContentType2( List<String> labels, int textColor, int degress, int fontSize, int xSpacing, int ySpacing, int opacity, int fontORI) {
        this.labels = labels;
        this.textColor = textColor;
        this.degress = degress;
        this.fontSize = fontSize;
        this.xSpacing = xSpacing;
        this.ySpacing = ySpacing;
        this.opacity = opacity;
        this.fontORI = fontORI;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        paint.setColor(textColor);
        paint.setAlpha(opacity);
        paint.setAntiAlias(true);
        paint.setTextSize(fontSize);
        // Bounds right and bottom are used as width and height, so the grid assumes bounds that
        // start at the origin.
        int width = getBounds().right;
        int hight = getBounds().bottom;
        float maxTextWidth = 0;
        for (int i = 0; i < labels.size(); i++) {
            float textWidth = paint.measureText(labels.get(i));
            if(maxTextWidth<textWidth){
                maxTextWidth = textWidth;
            }
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHight = fm.descent - fm.ascent;
        // Height of one label block. For 2 labels, line height 40 and ySpacing 30, this is 1*15+80
        // = 95, so rows step by 30+95 = 125.
        float tempHigh = (labels.size()-1)*(ySpacing/2)+textHight*labels.size();
        int startY = 0;
        float endY = hight +tempHigh;
        float endX = width + maxTextWidth;
        // Starting columns at -dex moves the first column left of the view on tall bounds so the
        // rotated grid still reaches the left corners. For example, 1080 wide by 1920 high gives
        // dex 420.
        int dex=( hight-width)/2;
        int cfgDegress;
        canvas.save();
        // A fontORI of 1 reverses the rotation direction; any other value keeps the configured
        // angle.
        if (fontORI == 1) {
            cfgDegress = -degress;
        } else {
            cfgDegress = degress;
        }
       Log.error("WaterMarkManager:","degress:"+degress+"fontORI:"+fontORI+"degreesORI:"+cfgDegress);
        // All text coordinates below are in this rotated frame. The save before and the restore
        // after keep the rotation from affecting later drawing on the same canvas.
        canvas.rotate(cfgDegress, width / 2, hight / 2);
        int textY = 0;
        // 坐标按整数像素步进，奇数行水平错开半个间距
        for (int y = startY; y <= endY; y += (ySpacing+tempHigh)) {
            int startTextY = 0;
            if(textY%2==0){
                startTextY = -dex;
            }else{
                startTextY = -dex+xSpacing/2;
            }
            for (int x = startTextY; x <= endX; x += (xSpacing+maxTextWidth)) {
                int cuY = 0;
                // Each grid cell stacks every label, one per line, stepping down by the line
                // height plus a third of ySpacing.
                for(int i=0;i<labels.size();i++){
                    canvas.drawText(labels.get(i), x, y + cuY, paint);
                    cuY+=(int)(textHight+ySpacing/3);
                }
            }
            textY++;
        }
        canvas.restore();
    }

    /**
     * Alpha and colour filter set from outside have no effect; transparency comes only from the
     * constructor's opacity.
     */
    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
