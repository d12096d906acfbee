/*
 * Draws one app's icon as a fixed-size view. The icon bitmap comes from the app's icon file or a
 * built-in image, and is scaled to the requested size, greyed when the app is not installed, then
 * rounded. onDraw paints it with a status mark, an optional download progress bar and a message
 * badge. The constructor copies the app's fields and caches the shared overlay bitmaps from
 * AppIconModule; the reFresh and set methods update these fields, rebuild the bitmap where needed
 * and invalidate. After destroy recycles the bitmap, nothing is drawn until buildAppIcon runs
 * again.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView;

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
import com.lorretec.eweixin.portal.app.AppIconModule;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.se.kkplus.R;

public class PadAppIcon extends View {
	/**
	 * These are static, so each construction overwrites the paddings for all instances with 7 dp
	 * in pixels.
	 */
	private static int LEFT_PADDING = 20;
	private static int RIGHT_PADDING = 20;
	private static int TOP_PADDING = 20;

	private Context context;
	private Bitmap appIcon;

	private int iconWidth;
	private int iconHeight;
	private int messageNum;
	private String iconpath;
	private App.AppStatus status;
	private boolean isFirstApp;
	private Bitmap newVersionIcon;
	private Bitmap msgNumIconSingle;
	private Bitmap msgNumIconDouble;
	private Bitmap downLoadNotInstalledIcon;
	private Bitmap appNewsIcon;
	/**
	 * -1 hides the progress bar, 0 shows only the grey track, and 1 to 100 adds a yellow fill.
	 */
	private int progress = -1;
	private boolean isEditMode = false;
	private int type;
	private String appID;
	private int viewWidth;
	private int viewHeight;

	public PadAppIcon(Context context, AttributeSet attrs, App app, int appIconWidth, int appIconHeight) {
		super(context, attrs);
		this.context = context;
		LEFT_PADDING = AndroidUtil.dip2px(context, 7f);
		RIGHT_PADDING = AndroidUtil.dip2px(context, 7f);
		TOP_PADDING = AndroidUtil.dip2px(context, 7f);
		// Sizes are given in dp and converted here, while setLayoutParams(int, int) takes pixels.
		this.iconWidth = AndroidUtil.dip2px(context, appIconWidth);
		this.iconHeight = AndroidUtil.dip2px(context, appIconHeight);

		viewWidth = LEFT_PADDING + iconWidth + RIGHT_PADDING;
		viewHeight = TOP_PADDING + iconHeight;

		this.iconpath = app.getIconPath();
		this.status = app.getAppStatus();
		this.type = app.getType();
		this.appID = app.getAppId();
		this.isFirstApp = app.isFirstApp();
		buildAppIcon();

		this.messageNum = app.getBadge();
		this.newVersionIcon = AppIconModule.getInstance().getNewVersionIcon();

		this.msgNumIconSingle = AppIconModule.getInstance().getMsgNumIconSingle();
		this.msgNumIconDouble = AppIconModule.getInstance().getMsgNumIconDouble();
		this.downLoadNotInstalledIcon = AppIconModule.getInstance().getDownLoadNotInstalledIcon();
		this.appNewsIcon = AppIconModule.getInstance().getAppNewsIcon();

		setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
	}

	public PadAppIcon(Context context, App app) {
		this(context, null, app, 120, 120);
	}

	public PadAppIcon(Context context, App app, int appIconWidth, int appIconHeight) {
		this(context, null, app, appIconWidth, appIconHeight);
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public int getViewWidth() {
		return viewWidth;
	}

	/**
	 * 设置是否为编辑模式
	 * @param mode
	 */
	public void setEditMode(boolean mode) {
		this.isEditMode = mode;
		invalidate();
	}

	/**
	 *
	 * 设置新消息数量
	 * @param newMessageCount
	 */
	public void setMessageNum(int newMessageCount) {
		this.messageNum = newMessageCount;
		invalidate();
	}

	public void destroy(){
		if(this.appIcon!=null&&!this.appIcon.isRecycled()){
			this.appIcon.recycle();
			this.appIcon = null;
		}
	}
	
	private void buildAppIcon() {
		try {
			Bitmap tmpBM = null;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			// A null appID throws here and ends in the catch block, which uses the default icon.
			if(appID.equals("special"))
			{
				tmpBM = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_plusapp_icon);
			}
			else if(appID.equals("empty"))
			{
				// Leaves appIcon unchanged; the finally block still runs and rounds the icon only
				// if one is already set.
				return ;
			}else{
				tmpBM = BitmapFactory.decodeFile(iconpath, options);
			}
			if(tmpBM!=null)
			{
				appIcon = Bitmap.createScaledBitmap(tmpBM, iconWidth, iconHeight, true);
				Log.error("TTT", "tmpBM:"+tmpBM+",appIcon:"+appIcon+",equals?"+(appIcon==tmpBM));
				// createScaledBitmap can return the source bitmap itself when no scaling is
				// needed, so only a separate source is recycled.
				if(appIcon!=tmpBM&&!tmpBM.isRecycled())
				{
					tmpBM.recycle();
				}
				if ((status == App.AppStatus.NOT_INSTALL)) {
					appIcon = BitmapUtil.toRoundCorner(BitmapUtil.toGrayscale(appIcon), 40);
				}
			}
		} catch (Exception e) {
			// Any failure while decoding or scaling falls back to the default app image at the
			// same size.
			appIcon = BitmapFactory.decodeResource(getResources(), R.drawable.workspace_deafult_app_icon);
			appIcon = Bitmap.createScaledBitmap(appIcon, iconWidth, iconHeight, true);

			if ((status == App.AppStatus.NOT_INSTALL)) {
				appIcon = BitmapUtil.toRoundCorner(BitmapUtil.toGrayscale(appIcon), 40);
			}
		} finally {
			if(appIcon!=null)
			{
				// Runs on every path, so each icon gets a 90 dp corner radius on top of any 40 px
				// rounding applied above.
				appIcon = BitmapUtil.toRoundCorner(appIcon, AndroidUtil.dip2px(context,90));
			}
		}
	}

	/**
	 * 刷新状态栏
	 * @param status
	 */
	public void reFreshStatusIcon(App.AppStatus status) {
		this.status = status;
		buildAppIcon();
		invalidate();
	}

	public void reFreshProgressBar(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void reFresh(App tApp) {
		this.messageNum = tApp.getBadge();

		this.iconpath = tApp.getIconPath();
		this.status = tApp.getAppStatus();
		// The old bitmap is recycled first because buildAppIcon replaces appIcon. The app ID and
		// type from construction are kept, so only the path, status and badge change.
		destroy();
		buildAppIcon();
		invalidate();
	}

	private void drawForStyle1(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTextSize(20);
		paint.setAntiAlias(true);
		// Without an icon nothing is drawn at all, including badges and the progress bar.
		if(appIcon==null)
			return;
		canvas.drawBitmap(appIcon, LEFT_PADDING, TOP_PADDING, paint);

		// Only one corner mark is shown, in this order of priority: new version, then
		// downloaded-not-installed (skipped for type 1), then the first-app skin image.
		if (status == App.AppStatus.NEW_VERSION) {
			canvas.drawBitmap(newVersionIcon, 5, 5, null);
		} else if ((status == App.AppStatus.DOWNLOADED_NOT_INSTALL)&&type!=1) {
			canvas.drawBitmap(downLoadNotInstalledIcon, 5, 5, null);
		} else if (isFirstApp) {
			Drawable tdrb = SkinResManager.getInstance().getSkinResByType("skin_workspace_appicon");
			if (tdrb != null)
				canvas.drawBitmap(drawableToBitamp(tdrb), 5, 5, null);
		}

		if ((progress >= 0)) {
			paint.reset();
			paint.setAntiAlias(true);
			paint.setColor(Color.GRAY);
			canvas.drawRoundRect(
					new RectF(LEFT_PADDING + 10, TOP_PADDING + iconHeight - 30, iconWidth + RIGHT_PADDING - 10, TOP_PADDING + iconHeight - 10), 10, 10, paint);
			if (progress > 0 && progress <= 100) {
				paint.setColor(Color.YELLOW);
				// The fill is scaled to the track width using integer division, e.g. iconWidth 240
				// and progress 50 give 50 * 220 / 100 = 110 px. Progress 100 ends exactly at the
				// track's right edge while the left and right paddings are equal.
				float progressWidth = progress * (iconWidth - 20) / 100;
				canvas.drawRoundRect(
						new RectF(LEFT_PADDING + 10, TOP_PADDING + iconHeight - 30, progressWidth + LEFT_PADDING + 10, TOP_PADDING + iconHeight - 10), 10, 10, paint);
			}
		}
		// The badge depends on the count: 1–9 shows a single bubble with the number, 10–99 a
		// double bubble, 100–999 shows "99+", negative values show the news icon, and anything
		// above 999 shows dots. A count of 0 shows no badge.
		if (messageNum != 0) {
			int paddingRight = AndroidUtil.dip2px(context, 2);
			int textSize = AndroidUtil.dip2px(context, 12);
			if (messageNum > 0 && messageNum < 10) {
				canvas.drawBitmap(msgNumIconSingle, viewWidth - msgNumIconSingle.getWidth() - paddingRight, paddingRight, null);
				paint.setColor(0xffffffff);
				paint.setTextSize(textSize);
				paint.setTextAlign(Paint.Align.RIGHT);

				canvas.drawText("" + messageNum, viewWidth - msgNumIconSingle.getWidth() - paddingRight
						+ msgNumIconSingle.getWidth() / 2 + AndroidUtil.dip2px(context, 3), paddingRight
						+ msgNumIconSingle.getHeight() / 2 + paddingRight * 2, paint);
			} else if (messageNum >= 10 && messageNum <= 99) {
				canvas.drawBitmap(msgNumIconDouble, viewWidth - msgNumIconDouble.getWidth(), 5, null);
				paint.setColor(0xffffffff);
				paint.setTextSize(AndroidUtil.dip2px(context, 10));
				paint.setTextAlign(Paint.Align.RIGHT);

				canvas.drawText("" + messageNum, viewWidth - msgNumIconDouble.getWidth()
						+ msgNumIconDouble.getWidth() / 2 + 11, 5 + msgNumIconDouble.getHeight() / 2 + 8, paint);
			} else if (messageNum >= 100 && messageNum <= 999) {
				canvas.drawBitmap(msgNumIconDouble, viewWidth - msgNumIconDouble.getWidth(), AndroidUtil.dip2px(context, 2.5f), null);
				paint.setColor(0xffffffff);
				paint.setTextSize(textSize);
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText("99+", viewWidth - msgNumIconDouble.getWidth() / 2 + AndroidUtil.dip2px(context, 10),
						msgNumIconDouble.getHeight() / 2 + AndroidUtil.dip2px(context, 6), paint);
			} else if (messageNum < 0) {
				canvas.drawBitmap(appNewsIcon, viewWidth - appNewsIcon.getWidth(), 0, null);
			} else {
				canvas.drawBitmap(msgNumIconDouble, viewWidth - msgNumIconDouble.getWidth(), 5, null);
				paint.setColor(0xffffffff);
				paint.setTextSize(32);
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText("....", viewWidth - msgNumIconDouble.getWidth() + msgNumIconDouble.getWidth() / 2
						+ 18, 5 + msgNumIconDouble.getHeight() / 2 + 4, paint);
			}
		}
	}

	/**
	 * Draws the icon with the double badge bitmap in the top-left corner.
	 */
	private void drawEditModeView(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTextSize(20);
		paint.setAntiAlias(true);

		canvas.drawBitmap(appIcon, LEFT_PADDING, TOP_PADDING, paint);
		canvas.drawBitmap(msgNumIconDouble, 5, 5, null);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawForStyle1(canvas);
	}

	private Bitmap drawableToBitamp(Drawable drawable) {
		// Expects a BitmapDrawable; any other Drawable type makes this cast throw
		// ClassCastException.
		BitmapDrawable mDrawable = (BitmapDrawable) drawable;
		return mDrawable.getBitmap();
	}
	
	/**
	 * Width and height are used as pixels as given. The view size is recomputed from them and the
	 * icon bitmap is decoded again at the new size.
	 */
	public void setLayoutParams(int width,int height){
		this.iconWidth = width;
		this.iconHeight = height;
		viewWidth = LEFT_PADDING + iconWidth + RIGHT_PADDING;
		viewHeight = TOP_PADDING + iconHeight;
		setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
		buildAppIcon();
	}
}
