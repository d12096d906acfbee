/*
 * Eagerly created singleton whose context is set by init and cleared by destroy. getWatermarkBg
 * does not use that stored context; it works only from the one passed in. It draws the text into
 * one tile bitmap and returns it as a drawable that repeats in both directions.
 */
package com.lorretec.eweixin.portal.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.lorretec.common.log.Log;

/**
 * Description: 当前登录用户相关的界面工具（随用户登录初始化，登出释放）
 */
public class UserModule {
    private static final String TAG = "UserModule";

    private static UserModule instance = new UserModule();

    private Context context;

    public static UserModule getInstance() {
        return instance;
    }

    private UserModule() {
    }

    public void init(Context context) {
        Log.info(TAG, "init");
        this.context = context;
    }

    public void destroy(Context context) {
        Log.info(TAG, "destroy");
        this.context = null;
    }

    /**
     * 生成平铺的水印背景：一块 width x height (dp) 的透明图块，正中写一行倾斜 -20 度的文字，
     * 以 REPEAT 方式铺满整个视图。文字为空时返回透明背景。
     * @param ctx
     * @param text 水印文字（一般为用户姓名）
     * @param textSize 字号 (sp)
     * @param textColor 文字颜色
     * @param width 图块宽 (dp)
     * @param height 图块高 (dp)
     * @return
     */
    public Drawable getWatermarkBg(Context ctx, String text, int textSize, int textColor, int width, int height) {
        if (TextUtils.isEmpty(text)) {
            return new ColorDrawable(Color.TRANSPARENT);
        }
        float density = ctx.getResources().getDisplayMetrics().density;
        // dp becomes pixels by truncation, so 120 dp at density 2.0 gives 240 px. Math.max keeps
        // each side at least 1 px because createBitmap rejects a size of zero.
        int w = Math.max(1, (int) (width * density));
        int h = Math.max(1, (int) (height * density));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        // textSize is in sp, so applyDimension also applies the user's font scale: 14 sp at a
        // scaled density of 3.0 gives 42 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                ctx.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        // Rotating about the tile centre keeps the slanted text centred, and the save/restore pair
        // limits the rotation to this one draw.
        canvas.rotate(-20, w / 2f, h / 2f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent is positive, so subtracting their mean from the centre
        // puts the text's vertical middle on h/2. With ascent -30 and descent 8, the baseline is
        // h/2 + 11.
        float baseline = h / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, w / 2f, baseline, paint);
        canvas.restore();
        BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), bitmap);
        // Repeating on both axes makes a view that uses this as its background fill with copies of
        // the tile instead of stretching one copy.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }
}
