/*
 * Draws one workspace application tile as a custom view whose width is a quarter of the screen,
 * with the app icon centred horizontally below a small top padding. The constructor copies fields
 * from an App, builds the scaled, rounded icon through buildAppIcon and takes the shared badge
 * bitmaps from AppIconModule. onDraw picks one of two paths: edit mode draws the icon with
 * optional favourite shading and a new-app marker, while normal mode adds a status marker, a
 * download progress bar and a message badge. Setters and the reFresh methods change this state and
 * call invalidate so the next draw shows it.
 */
package com.lorretec.eweixin.portalUI.funcplugin.sndworkspace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.App.AppStatus;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.app.AppIconModule;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.se.kkplus.R;

public class SNDAppIcon extends View {

    /**
     * Static, so every instance shares these paddings and each constructor overwrites them with
     * values from its own icon width.
     */
    private static int LEFT_PADDING = 20;
    private static int RIGHT_PADDING = 20;
    private static int TOP_PADDING = 20;
    private int viewHeight;
    private int viewWidth;
    private String iconpath;
    /**
     * 图标宽度
     */
    private int iconWidth;
    private Bitmap appIcon;
    private Context context;
    private Bitmap msgNumIconSingle;
    private Bitmap msgNumIconDouble;
    private Bitmap newVersionIcon;
    private Bitmap downLoadNotInstalledIcon;
    private Bitmap appNewsIcon;
    private AppStatus status;
    /**
     * 图标高度
     */
    private int iconHeight;
    /**
     * A value of -1 hides the progress bar; 0 shows only the grey track.
     */
    private int progress = -1;
    private boolean isEditMode = false;
    private Bitmap newAppIcon;
    private boolean isFavorite;
    private boolean isNewApp;
    private int type;
    private String appID;
    private boolean isFirstApp;
    private int messageNum;

    public SNDAppIcon(Context context, App app) {
        // Uses a default icon size of 120 by 120 dp.
        this(context, app, 120, 120);
    }

    public SNDAppIcon(Context context, App app, float iconWidth, float iconHeight) {
        this(context, null, app, iconWidth, iconHeight);
    }

    public SNDAppIcon(Context context, AttributeSet attrs, App app, final float iconWidth, final float iconHeight) {
        super(context, attrs);
        this.context = context;
        viewWidth = AndroidUtil.getScreenWidth(context) / 4;
        this.iconWidth = AndroidUtil.dip2px(context, iconWidth);
        // Centres the icon in the tile; e.g. a 1080 px screen gives viewWidth 270, and a 120 dp
        // icon at density 2 is 240 px, so each side gets (270 - 240) / 2 = 15 px.
        LEFT_PADDING = RIGHT_PADDING = (viewWidth - this.iconWidth) / 2;
        TOP_PADDING = AndroidUtil.dip2px(context, 7);
        this.iconHeight = AndroidUtil.dip2px(context, iconHeight);
        viewHeight = this.iconHeight + TOP_PADDING;

        iconpath = app.getIconPath();
        status = app.getAppStatus();
        type = app.getType();
        appID = app.getAppId();
        isFirstApp = app.isFirstApp();
        // Needs appID, status and the icon sizes set above, because buildAppIcon reads them.
        buildAppIcon();
        messageNum = app.getBadge();

        newVersionIcon = AppIconModule.getInstance().getNewVersionIcon();
        msgNumIconSingle = AppIconModule.getInstance().getMsgNumIconSingle();
        msgNumIconDouble = AppIconModule.getInstance().getMsgNumIconDouble();
        downLoadNotInstalledIcon = AppIconModule.getInstance().getDownLoadNotInstalledIcon();
        appNewsIcon = AppIconModule.getInstance().getAppNewsIcon();

        // Layout params are LinearLayout ones, so the view is sized as viewWidth by viewHeight
        // when placed in a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewWidth, viewHeight);
        this.setLayoutParams(lp);
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public void setNewApp(boolean isNewApp) {
        this.isNewApp = isNewApp;
    }

    /**
     * Badge value: negative shows the news marker, zero shows nothing, 1 to 99 shows the number
     * and anything above 99 shows "99+".
     */
    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
        this.invalidate();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Checks isRecycled first so repeated calls are harmless, and sets the field to null so
        // drawing skips the icon until it is rebuilt.
        if (null != appIcon && !appIcon.isRecycled()) {
            appIcon.recycle();
            appIcon = null;
        }
    }

    /**
     * 生成应用图标
     */
    private void buildAppIcon() {
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inSampleSize = 1;
            // The id "empty" skips the lookup, so no module icon is loaded and the field keeps
            // whatever it held before.
            Bitmap tmpBM = appID.equals("empty") ? null : AppModule.getInstance().getAppIcon(appID, true);

            if (tmpBM != null) {
                appIcon = Bitmap.createScaledBitmap(tmpBM, iconWidth, iconHeight, true);
                Log.error("TTT", "tmpBM:" + tmpBM + ",appIcon:" + appIcon + ",equals?" + (appIcon == tmpBM));
                // Apps that are not installed get a grayscale copy of the icon.
                if (status == AppStatus.NOT_INSTALL) {
                    appIcon = BitmapUtil.toGrayscale(appIcon);
                }
            }
        } catch (Exception ex) {
            // If loading or scaling throws, the bundled default icon is used in its place at the
            // same size.
            appIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.workspace_deafult_app_icon),
                    iconWidth, iconHeight, true);
            if (status == AppStatus.NOT_INSTALL) {
                appIcon = BitmapUtil.toGrayscale(appIcon);
            }
        } finally {
            // Runs on both the normal and the exception path, so every built icon gets 4 dp
            // rounded corners.
            if (null != appIcon) {
                appIcon = BitmapUtil.toRoundCorner(appIcon, AndroidUtil.dip2px(context, 4));
            }
            // The new-app marker is scaled to half the icon width and is rebuilt on every call.
            newAppIcon = BitmapUtil.zoomBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.snd_new_app_icon), iconWidth / 2);
        }
    }

    /**
     * 重绘能否安装的icon
     */
    public void reFreshStatusIcon(AppStatus status) {
        // Changing the status rebuilds the icon because NOT_INSTALL decides whether it is
        // grayscale.
        this.status = status;
        buildAppIcon();
        invalidate();
    }

    /**
     * 重绘进度条
     */
    public void reFreshProgressBar(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 刷新图标数据
     */
    public void reFresh(App app) {
        messageNum = app.getBadge();
        iconpath = app.getIconPath();
        status = app.getAppStatus();
        // Recycles the current bitmap before rebuilding, so a null module icon leaves this tile
        // with no icon instead of the old one.
        destroy();
        buildAppIcon();
        invalidate();
    }

    /**
     * 风格1图标绘制
     */
    private void drawForStyle1(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextSize(20);
        paint.setAntiAlias(true);

        // Without an icon, nothing is drawn at all, including the badge and progress bar.
        if (appIcon == null) return;
        canvas.drawBitmap(appIcon, LEFT_PADDING, TOP_PADDING, paint);
        //更新标识绘制
        if (status == AppStatus.NEW_VERSION) {
            canvas.drawBitmap(newVersionIcon, LEFT_PADDING - 20, 5, null);
        } else if (status == AppStatus.DOWNLOADED_NOT_INSTALL && type != 1) {//type==1的应用不显示已下载未安装标识
            canvas.drawBitmap(downLoadNotInstalledIcon, LEFT_PADDING - 20, 5, null);
        } else if (isFirstApp) {
            Drawable drawable = SkinResManager.getInstance().getSkinResByType("skin_workspace_appicon");
            if (null != drawable) {
                // The skin resource is cast to BitmapDrawable, so another drawable type here would
                // throw ClassCastException.
                canvas.drawBitmap(drawableToBitamp(drawable), LEFT_PADDING - 20, 5, null);
            }
        }

        //进度条绘制
        if (progress >= 0) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.GRAY);
            // Grey track 20 px tall along the bottom of the icon; RIGHT_PADDING equals
            // LEFT_PADDING, so the track spans the icon width.
            RectF r = new RectF(LEFT_PADDING, iconHeight + TOP_PADDING - 20, RIGHT_PADDING + iconWidth, TOP_PADDING + iconHeight);
            canvas.drawRoundRect(r, 10, 10, paint);
            if (progress > 0 && progress <= 100) {
                paint.setColor(Color.YELLOW);
                // Integer arithmetic; e.g. iconWidth 240 and progress 50 give 50 * 220 / 100 = 110
                // px of yellow fill.
                float filledWidth = progress * (iconWidth - 20) / 100;
                r = new RectF(LEFT_PADDING, iconHeight + TOP_PADDING - 20, filledWidth + LEFT_PADDING, TOP_PADDING + iconHeight);
                canvas.drawRoundRect(r, 10, 10, paint);
            }
        }
        //消息数量绘制
        if (messageNum != 0) {
            int top = AndroidUtil.dip2px(context, 1);
            int tSize = AndroidUtil.dip2px(context, 12);
            if (messageNum < 0) {
                // Badges are centred horizontally on the icon's top-right corner, i.e. viewWidth -
                // RIGHT_PADDING.
                int left = viewWidth - RIGHT_PADDING - appNewsIcon.getWidth() / 2;
                canvas.drawBitmap(appNewsIcon, left, TOP_PADDING - appNewsIcon.getHeight() / 2 + 5, null);
            } else if (messageNum > 0 && messageNum < 10) {
                int left = viewWidth - RIGHT_PADDING - msgNumIconSingle.getWidth() / 2;
                canvas.drawBitmap(msgNumIconSingle, left, top, null);
                paint.setColor(Color.WHITE);
                paint.setTextSize(tSize);
                paint.setTextAlign(Paint.Align.RIGHT);
                // Right-aligned text ends 4 dp right of the badge centre; the two-digit and 99+
                // cases use 6 and 10 dp to fit wider text.
                canvas.drawText(messageNum + "", left + msgNumIconSingle.getWidth() / 2 + AndroidUtil.dip2px(context, 4),
                        top + msgNumIconSingle.getHeight() / 2 + AndroidUtil.dip2px(context, 4), paint);
            } else if (messageNum >= 10 && messageNum <= 99) {
                int left = viewWidth - RIGHT_PADDING - msgNumIconDouble.getWidth() / 2;
                canvas.drawBitmap(msgNumIconDouble, left, top, null);
                paint.setColor(Color.WHITE);
                paint.setTextSize(tSize);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(messageNum + "", left + msgNumIconDouble.getWidth() / 2 + AndroidUtil.dip2px(context, 6),
                        top + msgNumIconDouble.getHeight() / 2 + AndroidUtil.dip2px(context, 4), paint);
            } else {//显示99+
                int left = viewWidth - RIGHT_PADDING - msgNumIconDouble.getWidth() / 2;
                canvas.drawBitmap(msgNumIconDouble, left, top, null);
                paint.setColor(Color.WHITE);
                paint.setTextSize(tSize);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("99+", left + msgNumIconDouble.getWidth() / 2 + AndroidUtil.dip2px(context, 10),
                        top + msgNumIconDouble.getHeight() / 2 + AndroidUtil.dip2px(context, 4), paint);
            }
        }
    }

    /**
     * 绘制编辑模式下的view
     */
    private void drawEditModeView(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextSize(20);
        paint.setAntiAlias(true);
        // As in style 1, nothing is drawn without an icon.
        if (appIcon == null) return;
        canvas.drawBitmap(appIcon, LEFT_PADDING, TOP_PADDING, paint);
        if (isFavorite) {
            //先画一个灰色窗口作为底色
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#7F333333"));
            int rx = AndroidUtil.dip2px(context, 4);
            // The overlay uses iconWidth for both its width and its height.
            canvas.drawRoundRect(LEFT_PADDING, TOP_PADDING, iconWidth + LEFT_PADDING, iconWidth + TOP_PADDING, rx, rx, paint);
        }
        if (isNewApp) {
            canvas.drawBitmap(newAppIcon, LEFT_PADDING, TOP_PADDING, paint);
        }
    }

    /**
     * 重绘函数
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Edit mode replaces the normal drawing entirely, so markers, progress and badges are
        // hidden while editing.
        if (isEditMode) {
            drawEditModeView(canvas);
        } else {
            drawForStyle1(canvas);
        }
    }

    private Bitmap drawableToBitamp(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        return bitmap;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
        this.invalidate();
    }
}
