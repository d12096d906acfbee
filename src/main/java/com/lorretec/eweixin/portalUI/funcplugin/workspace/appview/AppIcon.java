/*
 * Draws one app's icon together with its state overlays: a top-left marker for a new version, a
 * downloaded-but-not-installed app or the first app's skin badge, an optional download progress
 * bar over the icon's lower edge, and a message badge at the top right. The constructor copies id,
 * status, type, first-app flag and badge count from the App, builds the scaled icon bitmap, takes
 * the overlay bitmaps from AppIconModule and sizes itself with LinearLayout params. Later changes
 * go through setters and reFresh methods that update fields and call invalidate, and onDraw
 * repaints everything from those fields.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.app.AppIconModule;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.se.kkplus.R;

/**
 * 应用图标，组合了一些应用状态属性，如进度条、消息数等数据
 */
public class AppIcon extends View {

    /**
     * The paddings are static, so every constructor call overwrites them for all instances; the
     * initial 20 holds only until the first AppIcon is built, after which they are 7dp in pixels.
     */
    private static int LEFT_PADDING = 20;
    private static int RIGHT_PADDING = 20;
    private static int TOP_PADDING = 20;
    private Context context;

    private Bitmap appIcon;//应用图标
    private Bitmap newVersionIcon;//有新版本图标
    private Bitmap appNewsIcon;//应用消息红点

    private Bitmap downLoadNotInstalledIcon;//已下载未安装

    private Bitmap msgNumIconSingle;//单数图标，如：1、2
    private Bitmap msgNumIconDouble;//双数图标，如：10、12

    private int iconWidth;//图标的实际宽度
    private int iconHeight;//图标的实际高度

    private int viewWidth;//整个View的宽度
    private int viewHeight;//整个View的高度

    /**
     * Below 0 draws nothing; 0 draws only the grey track; 1 to 100 also draws the yellow fill;
     * above 100 draws the track alone.
     */
    private int progress = -1;//小于0表示不显示进度条
    /**
     * 0 shows nothing, negative shows a red dot, 1 to 9 the single badge, 10 to 99 the double
     * badge and larger values "99+".
     */
    private int messageNum;//消息数量
    private boolean isEditMode = false;//是否是编辑模式
    private boolean isFirstApp = false;//是否是第一个应用，第一个会特殊显示

    private App.AppStatus status;//状态
    private int type;//应用类型
    private String appID;//应用ID

    public AppIcon(Context context, App app) {
        this(context, null, app, 120, 120);
    }

    public AppIcon(Context context, App app, int width, int height) {
        this(context, null, app, width, height);
    }

    public AppIcon(Context context, AttributeSet attrs, App app, int iconWidth, int iconHeight) {
        super(context, attrs);
        this.context = context;
        // Paddings must be converted before viewWidth and viewHeight are derived below; with 14px
        // paddings and a 120px icon the view is 148 by 134, with no bottom padding.
        LEFT_PADDING = AndroidUtil.dip2px(context, 7);
        RIGHT_PADDING = AndroidUtil.dip2px(context, 7);
        TOP_PADDING = AndroidUtil.dip2px(context, 7);

        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.viewWidth = LEFT_PADDING + this.iconWidth + RIGHT_PADDING;
        this.viewHeight = TOP_PADDING + this.iconHeight;

        this.status = app.getAppStatus();
        this.type = app.getType();
        this.appID = app.getAppId();
        this.isFirstApp = app.isFirstApp();

        // Must run after appID, status and the icon size are set, since buildAppIcon reads all
        // three.
        buildAppIcon();

        messageNum = app.getBadge();

        newVersionIcon = AppIconModule.getInstance().getNewVersionIcon();
        msgNumIconSingle = AppIconModule.getInstance().getMsgNumIconSingle();
        msgNumIconDouble = AppIconModule.getInstance().getMsgNumIconDouble();
        downLoadNotInstalledIcon = AppIconModule.getInstance().getDownLoadNotInstalledIcon();
        appNewsIcon = AppIconModule.getInstance().getAppNewsIcon();

        //初始化时指定View大小
        this.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        invalidate();
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
        invalidate();
    }

    /**
     * Only the per-view icon is recycled; the overlay bitmaps come from AppIconModule. Afterwards
     * onDraw draws nothing until buildAppIcon succeeds again.
     */
    public void destroy() {
        if (appIcon != null && !appIcon.isRecycled()) {
            appIcon.recycle();
            appIcon = null;
        }
    }

    /**
     * When the lookup yields no bitmap, such as for the "empty" id, appIcon is left as it was, so
     * a previous icon stays on screen.
     */
    private void buildAppIcon() {

        //从模块数据中获取应用的图标数据
        Bitmap _bitmap = null;
        if (appID.equals("special")) {
            _bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_plusapp_icon);
            Bitmap roundBitmap = BitmapUtil.toRoundCorner(_bitmap, AndroidUtil.dip2px(context, 90));
            _bitmap = roundBitmap;
        } else if (appID.equals("empty")){
            _bitmap = null;
        } else {
            // The last argument tells AppModule whether the app is not installed, which is why
            // status changes require a rebuild.
            _bitmap = AppModule.getInstance().getAppIcon(appID, iconWidth, iconHeight, status == App.AppStatus.NOT_INSTALL);
        }
        if (_bitmap == null) {
            return;
        }
        // Scales to exactly iconWidth by iconHeight whatever the source size.
        appIcon = Bitmap.createScaledBitmap(_bitmap, iconWidth, iconHeight, true);
    }

    public void reFreshStatusIcon(App.AppStatus status) {
        this.status = status;
        buildAppIcon();
        invalidate();
    }

    public void reFreshProgressBar(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void reFresh(App app) {
        messageNum = app.getBadge();
        status = app.getAppStatus();
        // Recycling first means a rebuild that yields no bitmap leaves appIcon null and the view
        // blank.
        destroy();
        buildAppIcon();
        invalidate();
    }

    private void drawForStyle1(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setTextSize(20);
        mPaint.setAntiAlias(true);

        // Returning here also skips the overlays, progress bar and badge, so an icon-less view
        // draws nothing at all.
        if (appIcon == null) {
            return;
        }

        canvas.drawBitmap(appIcon, LEFT_PADDING, TOP_PADDING, mPaint);

        // These top-left markers are exclusive: the first matching case wins, and the
        // not-installed marker is skipped when type is 1.
        if (status == App.AppStatus.NEW_VERSION) {//提示新版本
            canvas.drawBitmap(newVersionIcon, 5, 5, null);
        } else if (status == App.AppStatus.DOWNLOADED_NOT_INSTALL && type != 1) {
            canvas.drawBitmap(downLoadNotInstalledIcon, 5, 5, null);
        } else if (isFirstApp) {
            Drawable d = SkinResManager.getInstance().getSkinResByType("skin_workspace_appicon");
            if (null != d) {
                canvas.drawBitmap(drawableToBitamp(d), 5, 5, null);
            }
        }

        /**
         *	显示进度条
         */
        if (progress >= 0) {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.GRAY);
            // The grey track is inset 10px on each side and spans from 30 to 10px above the icon's
            // bottom edge, so with equal paddings its width is iconWidth - 20.
            canvas.drawRoundRect(new RectF(LEFT_PADDING + 10, TOP_PADDING + iconHeight - 30, iconWidth + RIGHT_PADDING - 10, TOP_PADDING + iconHeight - 10), 10.0f, 10.0f, mPaint);

            if (progress > 0 && progress <= 100) {
                mPaint.setColor(Color.YELLOW);

                // Multiplying before dividing keeps integer precision: progress 50 with iconWidth
                // 120 gives 50 * 100 / 100 = 50px of fill.
                int progress_width = (progress * (iconWidth - 20)) / 100;
                canvas.drawRoundRect(new RectF(LEFT_PADDING + 10, TOP_PADDING + iconHeight - 30, LEFT_PADDING + 10 + progress_width, TOP_PADDING + iconHeight - 10), 10.0f, 10.0f, mPaint);
            }
        }

        /**
         * 显示新消息数
         */
        if (messageNum != 0) {
            int xyPadding = AndroidUtil.dip2px(context, 2);
            int textSize = AndroidUtil.dip2px(context, 12);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(textSize);
            // With right alignment, the x passed to drawText is where the digits end, not where
            // they start.
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            if (messageNum < 0) {
                // 绘制消息红点
                canvas.drawBitmap(appNewsIcon, (viewWidth - appNewsIcon.getWidth() - 5), 0, null);
            } else if (messageNum > 0 && messageNum < 10) {
                canvas.drawBitmap(msgNumIconSingle, (viewWidth - msgNumIconSingle.getWidth() - xyPadding), xyPadding, null);
                // The digit's right edge is the badge's left edge plus half its width plus 4dp,
                // and the baseline is 5dp below the badge's vertical centre.
                canvas.drawText("" + messageNum, (viewWidth - msgNumIconSingle.getWidth() - xyPadding) + (msgNumIconSingle.getWidth() / 2 + AndroidUtil.dip2px(context, 4)), (xyPadding + (msgNumIconSingle.getHeight() / 2 + AndroidUtil.dip2px(context, 5))), mPaint);
            } else if (messageNum >= 10 && messageNum <= 99) {
                canvas.drawBitmap(msgNumIconDouble, (viewWidth - msgNumIconDouble.getWidth()), xyPadding, null);
                canvas.drawText("" + messageNum, (viewWidth - msgNumIconDouble.getWidth() - xyPadding) + (msgNumIconDouble.getWidth() / 2 + AndroidUtil.dip2px(context, 9)), (xyPadding + (msgNumIconDouble.getHeight() / 2 + AndroidUtil.dip2px(context, 5))), mPaint);
            } else {//显示99+
                canvas.drawBitmap(msgNumIconDouble, (viewWidth - msgNumIconDouble.getWidth()), xyPadding, null);
                // Unlike the two cases above, x is measured from the view's right edge: half the
                // badge width back from it, then 10dp forward.
                canvas.drawText("99+", (viewWidth - msgNumIconDouble.getWidth() / 2 + AndroidUtil.dip2px(context, 10)), (xyPadding + (msgNumIconDouble.getHeight() / 2 + AndroidUtil.dip2px(context, 5))), mPaint);
            }
        }
    }

    private void drawEditModeView(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setTextSize(20);
        mPaint.setAntiAlias(true);

        // No null check here, unlike drawForStyle1, so appIcon must already exist.
        canvas.drawBitmap(appIcon, LEFT_PADDING, TOP_PADDING, mPaint);

        canvas.drawBitmap(msgNumIconDouble, 5, 5, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawForStyle1(canvas);
    }

    private Bitmap drawableToBitamp(Drawable drawable) {
        // The cast requires a BitmapDrawable; any other Drawable type throws ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }


    /**
     * Overload taking raw sizes: recomputes the view size from the current static paddings,
     * applies new params and rebuilds the icon at the new size, but does not call invalidate
     * itself.
     */
    public void setLayoutParams(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        this.viewWidth = LEFT_PADDING + this.iconWidth + RIGHT_PADDING;
        this.viewHeight = TOP_PADDING + this.iconHeight;
        this.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
        buildAppIcon();
    }

}
