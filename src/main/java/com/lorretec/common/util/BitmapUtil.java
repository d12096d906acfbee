/*
 * Decodes, resizes, rotates, compresses, encodes and decorates Android bitmaps. File loads go
 * through decodeSampled, which picks a power-of-two sample size from the header bounds and applies
 * the EXIF rotation. fitInto then scales down exactly, and the public getScaledBitmap methods, the
 * plugin helpers and the thumbnail loader are thin wrappers around that pair. Several helpers
 * recycle the bitmap they were given when they return a new one, so callers must use only the
 * returned bitmap afterwards. The Bitmap overload of getScaledBitmap2 and zoomBitmap leave the
 * source intact.
 */
package com.lorretec.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.Base64;

import com.lorretec.common.log.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片缩放、旋转、压缩、保存等工具
 */
public class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    /** 图片文件的宽高 {width, height}，读不出时为 {0, 0} */
    public static int[] getBitmapSize(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // With inJustDecodeBounds only the header is read; an unreadable file leaves the outputs
        // at -1, which are clamped here to 0.
        return new int[]{Math.max(opts.outWidth, 0), Math.max(opts.outHeight, 0)};
    }

    private static int computeSampleSize(int srcW, int srcH, int reqW, int reqH) {
        int sample = 1;
        // Non-positive targets mean no downsampling.
        if (reqW <= 0 || reqH <= 0) {
            return 1;
        }
        // Doubles the sample while the next halving still meets both targets, so the decoded image
        // is never smaller than requested. Example: 4000×3000 with a 1000×1000 target decodes at 2
        // as 2000×1500; 4 would give a height of 750, so 2 is kept.
        while (srcW / (sample * 2) >= reqW && srcH / (sample * 2) >= reqH) {
            sample *= 2;
        }
        return sample;
    }

    /** 以采样方式读取图片，使宽高不小于期望值的一半，并按EXIF方向旋转 */
    private static Bitmap decodeSampled(String path, int reqW, int reqH) {
        int[] size = getBitmapSize(path);
        if (size[0] <= 0 || size[1] <= 0) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = computeSampleSize(size[0], size[1], reqW, reqH);
        Bitmap bmp;
        try {
            bmp = BitmapFactory.decodeFile(path, opts);
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the decode is retried once at half the resolution; a second
            // error propagates to the caller.
            opts.inSampleSize *= 2;
            bmp = BitmapFactory.decodeFile(path, opts);
        }
        if (bmp == null) {
            return null;
        }
        // Rotation works on the already sampled bitmap, and rotateBitmap recycles the unrotated
        // one.
        int degree = getRotateDegree(path);
        if (degree != 0) {
            bmp = rotateBitmap(bmp, degree);
        }
        return bmp;
    }

    /** 把位图按比例缩小到宽高都不超过maxW、maxH（不放大） */
    private static Bitmap fitInto(Bitmap bmp, int maxW, int maxH) {
        if (bmp == null || maxW <= 0 || maxH <= 0) {
            return bmp;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // The smaller ratio keeps the aspect ratio: continuing the example, 2000×1500 into
        // 1000×1000 gives 0.5 and a result of 1000×750.
        float scale = Math.min((float) maxW / w, (float) maxH / h);
        if (scale >= 1f) {
            return bmp;
        }
        // Sides are floored at 1 px, so very thin images still produce a valid bitmap.
        Bitmap ret = Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
        // The guard keeps the source from being recycled if it comes back as the result.
        if (ret != bmp) {
            bmp.recycle();
        }
        return ret;
    }

    /**
     * 把图片文件缩放到宽高不超过width、height（按EXIF方向摆正），覆盖写回原文件。
     * @return 是否成功
     */
    public static boolean getScaledBitmap(String path, int width, int height) {
        try {
            // Decoding, sampling and fitting produce the final bitmap, which then replaces the
            // original file.
            Bitmap bmp = fitInto(decodeSampled(path, width, height), width, height);
            if (bmp == null) {
                return false;
            }
            String ext = FileUtil.getFileExtFromFilename(path).toLowerCase();
            // Only a png extension keeps PNG; every other extension is rewritten as JPEG at
            // quality 90, whatever the file held before.
            Bitmap.CompressFormat format = "png".equals(ext) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            boolean ok = saveBitmap2File(bmp, path, format, 90);
            // The scaled bitmap is recycled after saving, so the caller gets only the success
            // flag.
            bmp.recycle();
            return ok;
        } catch (Exception e) {
            Log.error(TAG, "getScaledBitmap failed: " + path, e);
            return false;
        }
    }

    /** 读取图片文件并缩放到宽高不超过width、height */
    public static Bitmap getScaledBitmap2(String path, int width, int height) {
        try {
            return fitInto(decodeSampled(path, width, height), width, height);
        } catch (Throwable e) {
            // Throwable is caught here, so an OutOfMemoryError from the retry in decodeSampled
            // also ends as null.
            Log.error(TAG, "getScaledBitmap2 failed: " + path, e);
            return null;
        }
    }

    /** 把位图缩放到宽高不超过width、height，返回新位图（原位图不回收） */
    public static Bitmap getScaledBitmap2(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // Non-positive bounds give a scale at or below zero, which the 1 px floor turns into a 1×1
        // bitmap.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1f) {
            // The same instance comes back when no shrinking is needed, so callers cannot assume a
            // copy.
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    /** 插件用：读取图片并缩放到width×height以内 */
    public static Bitmap getScaledBitmapForPlugin(String path, int width, int height) {
        return getScaledBitmap2(path, width, height);
    }

    /**
     * 插件用：按质量百分比（1-100）缩放，100为屏幕大小。
     */
    public static Bitmap getScaledBitmapForPlugin(Context context, String path, int quality) {
        // Out-of-range quality means full size. Example: on a 1080×1920 screen, quality 50 gives a
        // 960 px bound, while quality 5 gives 96, which is raised to the 200 px minimum.
        int q = quality <= 0 || quality > 100 ? 100 : quality;
        int screenW = AndroidUtil.getScreenWidth(context);
        int screenH = AndroidUtil.getScreenHeight(context);
        int max = Math.max(screenW, screenH) * q / 100;
        if (max < 200) {
            max = 200;
        }
        return getScaledBitmap2(path, max, max);
    }

    /** EXIF中的旋转角度（0/90/180/270） */
    public static int getRotateDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped and transposed orientations, and a missing tag, count as 0.
                default:
                    return 0;
            }
        } catch (Exception e) {
            // An unreadable file counts as upright.
            return 0;
        }
    }

    /** 旋转位图（角度为0时原样返回） */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Multiples of 360, including 0, return the same instance without copying.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degree);
        Bitmap ret = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        // The source is recycled once a new bitmap exists, so callers must switch to the returned
        // one.
        if (ret != bitmap) {
            bitmap.recycle();
        }
        return ret;
    }

    /** 按目标宽度等比缩放 */
    public static Bitmap zoomBitmap(Bitmap bitmap, float dstWidth) {
        if (bitmap == null || dstWidth <= 0) {
            return bitmap;
        }
        // Height scales by the same factor; for example, 400 px wide to 200 gives 0.5 on both
        // axes. The source is not recycled.
        float scale = dstWidth / bitmap.getWidth();
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int dstWidth) {
        return zoomBitmap(bitmap, (float) dstWidth);
    }

    /** 保存位图到文件（必要时创建目录） */
    public static boolean saveBitmap2File(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) throws IOException {
        if (bitmap == null) {
            throw new IOException("bitmap is null");
        }
        // Parent directories are made first, so writing into a new folder such as share_thumb can
        // succeed.
        FileUtil.checkAndCreateDirs(path);
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
            boolean ok = bitmap.compress(format, quality, out);
            out.flush();
            // Returns the result of compress; the finally block closes the stream whether or not
            // compression succeeded.
            return ok;
        } finally {
            IOUtil.closeOutputStream(out);
        }
    }

    /**
     * 把位图保存到缓存目录并返回路径；bitmap为null时保存应用图标（分享链接的缺省图）。
     */
    public static String saveBitmapPath(Context context, Bitmap bitmap) {
        Bitmap bmp = bitmap;
        if (bmp == null) {
            // Without a bitmap, the app's launcher icon is rendered instead.
            Drawable d = context.getApplicationInfo().loadIcon(context.getPackageManager());
            bmp = drawableToBitmap(d);
        }
        if (bmp == null) {
            return null;
        }
        // The external cache is preferred, with the internal cache used when it is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The millisecond timestamp names the file under share_thumb.
        String path = dir.getAbsolutePath() + "/share_thumb/" + System.currentTimeMillis() + ".png";
        try {
            // The compress result is ignored, so the path is returned whenever no IOException
            // occurs.
            saveBitmap2File(bmp, path, Bitmap.CompressFormat.PNG, 100);
            return path;
        } catch (IOException e) {
            Log.error(TAG, "saveBitmapPath failed", e);
            return null;
        }
    }

    private static Bitmap drawableToBitmap(Drawable d) {
        if (d == null) {
            return null;
        }
        if (d instanceof BitmapDrawable) {
            // A BitmapDrawable yields its own bitmap rather than a new one, so callers must not
            // recycle it while the drawable is in use.
            return ((BitmapDrawable) d).getBitmap();
        }
        // Drawables without an intrinsic size, such as plain color drawables, are rendered at
        // 96×96 px.
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 96;
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 96;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        return bmp;
    }

    /**
     * 读取缩略图：http(s)地址从网络下载，其他按本地路径读取；缩放到不超过 300×300。
     */
    public static Bitmap loadThumb(Context context, String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                InputStream in = null;
                try {
                    in = conn.getInputStream();
                    // The whole response is buffered so it can be decoded twice: once for bounds,
                    // then for pixels at the chosen sample size.
                    byte[] data = IOUtil.readStreamBytes(in);
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                    // If the bounds pass fails, the -1 sizes yield a sample of 1, the second
                    // decode returns null, and the method returns null.
                    opts.inSampleSize = computeSampleSize(opts.outWidth, opts.outHeight, 300, 300);
                    opts.inJustDecodeBounds = false;
                    // Sampling gets within a factor of two, and getScaledBitmap2 then scales
                    // exactly to fit 300×300.
                    return getScaledBitmap2(BitmapFactory.decodeByteArray(data, 0, data.length, opts), 300, 300);
                } finally {
                    // The stream is closed and the connection dropped in all cases, including
                    // decode errors.
                    IOUtil.closeInputStream(in);
                    conn.disconnect();
                }
            }
            String path = url.startsWith("file://") ? url.substring(7) : url;
            return getScaledBitmap2(path, 300, 300);
        } catch (Throwable e) {
            Log.error(TAG, "loadThumb failed: " + url, e);
            return null;
        }
    }

    /** 图片文件读为缩略图（200×200以内）后以JPEG编码为Base64串 */
    public static String bitmap2Base64String(String path) throws IOException {
        Bitmap bmp = getScaledBitmap2(path, 200, 200);
        if (bmp == null) {
            throw new IOException("can not decode " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Fixed JPEG quality 80 and NO_WRAP give a single-line string with no line breaks.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Base64串解码为位图（失败返回null） */
    public static Bitmap Base64Str2Bitmap(String base64) {
        if (base64 == null || base64.length() == 0) {
            return null;
        }
        try {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            // Malformed Base64 throws IllegalArgumentException, which is caught below; bytes that
            // are not an image make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            Log.error(TAG, "Base64Str2Bitmap failed", e);
            return null;
        }
    }

    /** 位图编码为PNG字节 */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; recycling happens only after
        // compression.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /** 逐步降低JPEG质量（必要时缩小尺寸），直到字节数不超过maxSize */
    public static byte[] compressByteArrayByQuality(Bitmap bmp, int maxSize, boolean needRecycle) {
        Bitmap current = bmp;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Quality starts at 100 and drops by 10 per pass down to 10; only after that does each
        // pass halve the dimensions, staying at quality 10.
        current.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSize) {
            out.reset();
            if (quality > 10) {
                quality -= 10;
            } else {
                // Example: a 2000×1600 bitmap that still fails at quality 10 goes to 1000×800,
                // then 500×400, and so on until it fits or reaches 1×1.
                Bitmap smaller = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 2),
                        Math.max(1, current.getHeight() / 2), true);
                // Intermediate bitmaps are recycled as soon as they are replaced, while the
                // caller's bitmap is kept until the end.
                if (current != bmp) {
                    current.recycle();
                }
                current = smaller;
                // At 1×1 the loop stops after this encode even if the output still exceeds
                // maxSize.
                if (current.getWidth() <= 1 && current.getHeight() <= 1) {
                    current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    break;
                }
            }
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (current != bmp) {
            current.recycle();
        }
        // The caller's bitmap is recycled only on request.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /** 灰度图（不可用应用的图标） */
    public static Bitmap toGrayscale(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        Bitmap gray = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(gray);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps every pixel to its luminance and keeps alpha; the source bitmap is
        // left as is.
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmp, 0, 0, paint);
        return gray;
    }

    /** 圆角图片 */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        // SRC_IN keeps the image only where the rounded rectangle was drawn, so the corners stay
        // transparent; the mask color only supplies opaque alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 水印背景：在width×height(dp)的格子中斜着画一次文字，平铺重复。
     * @param textSize 文字大小(sp)
     */
    public static Drawable getWatermarkBg(Context context, String text, int textSize, int color, int width, int height) {
        int w = AndroidUtil.dip2px(context, width);
        int h = AndroidUtil.dip2px(context, height);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Alpha is set after the color, so it replaces the color's own alpha with 40 of 255.
        paint.setAlpha(40);
        paint.setTextSize(AndroidUtil.sp2px(context, textSize));
        // Rotation is about the tile's center, and the text is centered horizontally with its
        // baseline on the middle line, so it stays roughly inside the tile.
        canvas.rotate(-20, w / 2f, h / 2f);
        String t = text == null ? "" : text;
        float tw = paint.measureText(t);
        canvas.drawText(t, (w - tw) / 2f, h / 2f, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);
        // REPEAT on both axes tiles the single drawing across any view that uses this background.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }
}
