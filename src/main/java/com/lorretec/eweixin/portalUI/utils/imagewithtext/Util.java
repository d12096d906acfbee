/*
 * Bitmap helpers for stamping text or an icon onto images and for snapshotting a view.
 * drawTextToBitmap pastes a small text overlay onto a mutable copy of a resource image.
 * watermarkBitmap redraws a source bitmap with an icon and an optional title onto a new ARGB_8888
 * bitmap, then recycles its inputs. getViewBitmap lays a view out at its natural size and builds a
 * bitmap from its drawing cache.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import com.se.kkplus.R;

public class Util {


    public static Bitmap drawTextToBitmap(Context gContext, int gResId, String gText) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);
        Bitmap.Config bitmapConfig = bitmap.getConfig();
// set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
// resource bitmaps are imutable,
// so we need to convert it to mutable one
        Bitmap srcbitmap = bitmap.copy(bitmapConfig, true);
        // The text is drawn into a fixed 50 by 48 pixel transparent overlay, so longer strings are
        // clipped at its edges; the overlay is then pasted at the top-left corner of the copy.
        Bitmap textbitmap = Bitmap.createBitmap(50, 48, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(textbitmap);

        Typeface oldTypeface=Typeface.create("宋体",Typeface.BOLD);
        TextPaint textPaint = new TextPaint();

        textPaint.setColor(Color.RED);
        // text size in pixels
        textPaint.setTypeface(oldTypeface);
        textPaint.setTextSize(40);
        // Alpha is set after the colour because setColor also replaces alpha; 50 out of 255 makes
        // the text faint.
        textPaint.setAlpha(50);
        // draw text to the Canvas center
        //居中
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float Y;
        float textHeight = fm.bottom - fm.top;


        // Y is the baseline that centres the font's full top-to-bottom box vertically: with the 48
        // px overlay, top -38 and bottom 10 the box is 48 high, so Y = 48 - 0 - 10 = 38.
        Y = textbitmap.getHeight() - (textbitmap.getHeight() - textHeight) / 2 - fm.bottom;

        canvas.drawText(gText, textbitmap.getWidth() / 2, Y, textPaint);
        new Canvas(srcbitmap).drawBitmap(textbitmap, 0, 0, null);
        return srcbitmap;


    }

    public static Bitmap watermarkBitmap(Bitmap src, String title,Context context, BitmapFactory.Options opts) {
        if (src == null) {
            return null;
        }
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.test, opts);

        int w = src.getWidth()  ;
        int h = src.getHeight() ;
        Bitmap newb = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888 );
        Canvas cv = new Canvas( newb );
        cv.drawBitmap( src, 0, 0, null );
        //在原始的图片的基础上画图片
        if (icon != null) {
            int icon_w = icon.getWidth();
            int icon_h = icon.getHeight();

            Rect src1 = new Rect();
            Rect dst1 = new Rect();

            src1.left = 0 ;
            src1.top = 0;
            src1.right = icon_w  ;
            src1.bottom = icon_h ;

            dst1.left = 0;
            dst1.top = 0 ;
            // The icon is scaled into a rectangle anchored at the origin whose size is the source
            // size plus the icon size minus 60; a 400 by 300 source with a 100 by 80 icon gives
            // 440 by 320.
            dst1.right = w+icon_w -60 ;
            dst1.bottom = h+icon_h -60 ;

            cv.drawBitmap(icon, src1, dst1, null);
        }

        if (title != null) {
            Typeface oldTypeface=Typeface.create("宋体",Typeface.BOLD);
            TextPaint textPaint = new TextPaint();

            textPaint.setColor(Color.RED);
            // text size in pixels
            textPaint.setTypeface(oldTypeface);

            textPaint.setTextSize((int) 22);
            textPaint.setAlpha(50);

            //在原始图片的基础上画字
            cv.drawText(title, 40, h-30 ,textPaint);
        }
        cv.save();
        cv.restore() ;
        if (icon != null) {
            icon.recycle();
        }
        // Both inputs are recycled, so callers must not use src after this returns.
        src.recycle();
        Bitmap bitmap = recycleBitmap( newb );
        return bitmap;
    }

    public static Bitmap recycleBitmap(Bitmap bitmap) {
        Bitmap src = bitmap;
        if (src != null) {
// set default bitmap config if none
            if (bitmap.getConfig() == null) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                src.recycle();
            }
        }
        return bitmap;
    }

    public static void createTextInImageView(){
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);

    }

    public static Bitmap getViewBitmap(Context gContext, View view){
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the view take its natural size, which then becomes its layout
        // bounds for the drawing cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        return bmp;
    }


}
