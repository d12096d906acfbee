package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.almetix.iapppdf.common.settings.AppSettings;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.common.settings.types.ToastPosition;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.emdev.ui.uimanager.IUIManager;
import com.almetix.iapppdf.emdev.utils.LengthUtils;
import com.almetix.iapppdf.ui.viewer.viewers.GLView;
import com.almetix.iapppdf.ui.viewer.views.MyCombox;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements AlmetixConstant {
	private Context context;
	private MyCombox comboBox;
	public static boolean isSound;
	public static boolean isAnnotation;
	public static boolean isFinger;
	public static String fileName;
	public static String userName = "admin";
	public long currAnnotation;
	public int insertPageNo;
	public static float actWidth;
	public static float actHeight;
	public static float densityCoefficient;
	ActivityMessageHandler helper = new ActivityMessageHandler(this);
	public IView view;
	private PDFHandWriteView handWriteView;
	private Button deleteButton;
	private ViewGroup parentView;
	private View overlayView;
	
	
	public boolean isEbenT9 = false;

	//保存PDF文件
	public PDFEditManager pdfEditManager;
	
	private Toast toast;
	private OnPageChangeListener pageChangeListener = null;
	private boolean pageListenerSet = false;
	ImageView imageView = null;
	MyRectView rectView = null;
	
	private void showAnnotationFlag(final PDFEditManager dm, final int pageIndex, float[] vRect, final String type) {
		final float width = vRect[2] - vRect[0];
		final float height = vRect[3] - vRect[1];
		final float[] pRect = mapToPageRect(pageIndex, vRect);
		// The rect is padded by 10 dp on each side for easier touch. Left and top are clamped at 0
		// so the flag never starts off screen, while right and bottom are not clamped.
		final float left = pRect[0] - 10*densityCoefficient>=0 ? pRect[0] - 10*densityCoefficient : 0;
		final float right = pRect[2] + 10*densityCoefficient;
		final float top = pRect[1] - 10*densityCoefficient>=0 ? pRect[1] - 10*densityCoefficient : 0;
		final float bottom = pRect[3] + 10*densityCoefficient;
		Log.d("Kevin", "v_x : " + left + "    v_y : " + top);
		imageView = new ImageView(context);
		if (type.equals("Text")) {
			imageView.setImageResource(getResId("flag_text", "drawable"));
		} else if (type.equals("Sound")) {
			imageView.setImageResource(getResId("flag_sound", "drawable"));
		}
		imageView.setLayoutParams(new FrameLayout.LayoutParams((int)Math.abs(right - left),(int)Math.abs(bottom - top)));
		imageView.setX(left);
		imageView.setY(top);
		parentView.addView(imageView);

		deleteButton.setText("");
		deleteButton.setBackgroundResource(getResId("btn_delete", "drawable"));
		deleteButton.setLayoutParams(new RelativeLayout.LayoutParams((int)(Math.abs(right - left)*1.4),(int)(Math.abs(bottom - top)*0.8)));
		parentView.addView(overlayView);

		overlayView.setVisibility(View.VISIBLE);

		// 点击标注区域以外时移除标注图标和删除按钮
		overlayView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float currX = event.getRawX();
				float currY = event.getRawY();
				// A touch outside the padded rect dismisses the flag and the overlay. Raw screen
				// coordinates are compared with view-relative bounds, so this assumes the parent
				// sits at the screen origin.
				if (v.getVisibility() == View.VISIBLE&&(currX > right || currX < left || currY > bottom || currY < top )) {
					parentView.removeView(imageView);
					parentView.removeView(overlayView);
					hideOverlay();
					return true;
				}
				return false;
			}
		});
		float deleteX;
		float deleteY;
		float centerX = (right + left)/2;
		// The delete button is 1.4 times the flag's width and is centred over it. It is pushed
		// left to fit when it would overflow the view's right edge, and pinned at x=2 when the
		// flag touches the left edge.
		if (left>0) {
			if (centerX + Math.abs(right - left)*0.7>view.getWidth()) {
				deleteX =  (float) (view.getWidth() - Math.abs(right - left)*1.4);
			} else {

				deleteX = (float) (centerX - Math.abs(right - left)*0.7);
			}
		} else {
			deleteX = 2;
		}
		// When there is no room above the flag, the button goes 5 dp below it instead of 5 dp
		// above.
		if (top - Math.abs(bottom - top)*0.8 - 10<0) {
			deleteY = bottom + 5*densityCoefficient;
		} else {
			deleteY = (float) (top - 5*densityCoefficient - Math.abs(bottom - top)*0.8);
		}
		deleteButton.setX(deleteX);
		deleteButton.setY(deleteY);
		imageView.setClickable(true);
		deleteButton.bringToFront();
		View.OnTouchListener touchListener = new View.OnTouchListener() {

			/**
			 * 记录触摸时的x
			 */
			private int lastRawX;
			private int downRawX;
			/**
			 * 记录触摸时的y
			 */
			private int lastRawY = 0;
			private int downRawY;

			int layoutTop = 0;
			int layoutBottom = 0;
			int layoutLeft = 0;
			int layoutRight = 0;

			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
						lastRawX = (int) ev.getRawX();
						lastRawY = (int) ev.getRawY();
						downRawX = lastRawX;
						downRawY = lastRawY;
						break;
					case MotionEvent.ACTION_MOVE:
						int x = (int) ev.getRawX();
						int y = (int) ev.getRawY();
						int dx = x - lastRawX;
						int dy = y - lastRawY;

						// The view is moved by the delta since the last move event, not since the
						// down event, so steps add up without drifting.
						layoutTop = v.getTop() + dy;
						layoutBottom = v.getBottom() + dy;
						layoutLeft = v.getLeft() + dx;
						layoutRight = v.getRight() + dx;

						v.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);

						lastRawX = (int) ev.getRawX();
						lastRawY = (int) ev.getRawY();
						break;
					case MotionEvent.ACTION_UP:
						parentView.removeView(imageView);
						parentView.removeView(overlayView);
						hideOverlay();
						// The drop point is the flag's original left/top plus the total finger
						// movement since the down event, then mapped back into page coordinates.
						float[] insertPageXY = getInsertXY(lastRawX + left - downRawX, lastRawY + top - downRawY, true, pageIndex);
						// A result of -1 means the drop landed on no page, and the annotation is
						// left unmoved.
						if (insertPageXY[0] == -1) {
							return false;
						}
						// A move is only applied within the same page, and the position is clamped
						// so the whole annotation stays inside actWidth by actHeight. A drop on
						// another page only shows a prompt.
						if (insertPageNo == pageIndex) {
							if (insertPageXY[0] <= 0) {
								insertPageXY[0] = 0;
							} else {
								if (insertPageXY[0]+width>actWidth) {
									insertPageXY[0] = actWidth - width;
								}
							}
							if (insertPageXY[1] <= 0) {
								insertPageXY[1] = 0;
							} else {
								if (insertPageXY[1]+height>actHeight) {
									insertPageXY[1] = actHeight - height;
								}
							}
							dm.updateAnnotRect(currAnnotation, pageIndex, insertPageXY[0], insertPageXY[1]);
						} else {
							Toast.makeText(IAppPDFActivity.this,getString(getResId("move_note_propmt", "string")),Toast.LENGTH_SHORT).show();
						}
						break;
				default:
					break;
				}
				return false;
			}
		};

		imageView.setOnTouchListener(touchListener);

	}

	@Override
	protected void onStartImpl() {
		super.onStartImpl();
	}

	@Override
	protected void onResumeImpl() {
		
		
		IUIManager.instance.onResume(this);
	}

	@Override
	protected void onPauseImpl(final boolean finishing) {
		
		IUIManager.instance.onPause(this);
	}

	@Override
	protected void onDestroyImpl(final boolean finishing) {
		
		view.onDestroy();
	}
	
	@Override
	protected void onPostCreateImpl(final Bundle savedInstanceState) {
		
		
		
		super.onPostCreateImpl(savedInstanceState);
		
	}

	public Handler getHandler() {
		return helper;
	}
	
	//开启页码变化监听标志
	public void setPageListenerFlag() {
		if (!pageListenerSet) {
			pageListenerSet = true;
		}
	}
	
	public float getOffsetX() {
		return getController().getBookSettings().offsetX;
	}
	
	public float getOffsetY() {
		return getController().getBookSettings().offsetY;
	}
	
	
	
	private Toast toast2;
	//提醒当前页码
	public void currentPageChanged(final String pageText, final String bookmarkText) {
		if(LengthUtils.isEmpty(pageText) ){
			return;
		}
		AppSettings appSettings = AppSettings.current();

		if (!isEbenT9) {
			if (appSettings.isPageInTitle()) {
				if (pageChangeListener != null) {
					// This assumes pageText contains "/". Without one, indexOf returns -1 and
					// substring throws.
					pageChangeListener.onPageChange(pageText.substring(0, pageText.indexOf("/")));
				}
				if (IUIManager.instance.isTitleVisible(IAppPDFActivity.this)) {
					getWindow().setTitle("("+ pageText + ") " + bookmarkText);
				}
			} else {
				final ToastPosition position = appSettings.getPageNumberToastPosition();
				if (position == ToastPosition.Invisible) {
					return;
				}

				if (toast != null) {
					toast.setText(pageText);
				} else {
					toast = Toast.makeText(IAppPDFActivity.this, pageText, Toast.LENGTH_SHORT);
				}
				toast.setGravity(position.position, 0, 0);
				toast.show();
			}
		}
	}
	
	public float getPageZoom(){
		return  getController().getBookSettings().getZoom();
	}
	//设置缩放倍率
	public void setPageZoom(float xZoom){
		getController().getZoomModel().setZoom(xZoom);
		getController().getZoomModel().commit();
	}

	//缩放倍率提醒
	public void zoomChanged(final float ratio) {
		AppSettings appSettings = AppSettings.current();
		final ToastPosition position = appSettings.getZoomToastPosition();
		if (position == ToastPosition.Invisible) {
			return;
		}
		if (!isEbenT9) {
			// The zoom ratio is shown to two decimals, for example 1.5 becomes "1.50x".
			final String text = String.format("%.2f", ratio) + "x";
			if (toast2 != null) {
				toast2.setText(text);
			} else {
				toast2 = Toast.makeText(IAppPDFActivity.this, text, Toast.LENGTH_SHORT);
			}
			toast2.setGravity(position.position, 0, 0);
			toast2.show();
		}
	}
	
	/**
	 * 刷新文档
	 */
	protected void refreshDocument() {


		// A new PDFEditManager is built on each call, so it always reflects the current intent and
		// controller.
		pdfEditManager = new PDFEditManager(getIntent(), this, getController());

		pdfEditManager.refreshDocument();
	}

	protected void refreshPage(int pageIndex) {

		pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		pdfEditManager.refreshPage(pageIndex);
	}

	/**
	 * 获得文件页数
	 *
	 * <p>得到文档总页数</p>
	 * @return int
	 */
	public int getPageCount() {
		
		return getController().getDocumentModel().getPageCount();
	}

	/**
	 * 获得当前页
	 *
	 * <p>得到当前的页码</p>
	 * @return int
	 */
	public int getCurrentPageNo() {
		
		return getController().getDocumentModel().getCurrentDocPageIndex();
	}

	/**
	 * 保存文档
	 *
	 * <p>保存文档并发送保存广播</p>
	 */
	public boolean saveDocument() {
		pdfEditManager = new PDFEditManager(getIntent(), this, getController());

		pdfEditManager.saveDocument();
		Intent intent=new Intent("com.almetix.iapppdf.broadcast.savepdf");
		intent.putExtra("success", "TRUE");
		intent.putExtra("userName", userName);
		intent.putExtra("fileName", fileName);
		intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		// The broadcast always reports success "TRUE" and the method always returns true, whatever
		// the save actually did.
		sendBroadcast(intent);

		return true;
	}

	public void openTextAnnotation() {

		setAnnotOpeFalse();
		isAnnotation = true;

		if (!isEbenT9) {
			Toast.makeText(IAppPDFActivity.this, this.getResources().getString(getResId("note_add", "string")),Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * The annotation modes are mutually exclusive static flags. Each open method clears them all
	 * before setting its own.
	 */
	public void setAnnotOpeFalse() {
		isSound = false;
		isAnnotation = false;
		isFinger = false;
	}

	public void openSoundAnnotation() {

		setAnnotOpeFalse();
		isSound = true;

		if (!isEbenT9) {
			Toast.makeText(IAppPDFActivity.this, this.getResources().getString(getResId("sound_add", "string")),Toast.LENGTH_SHORT).show();
		}
	}

	public void openFingerAnnotation() {
		setAnnotOpeFalse();
		isFinger = true;
		if (!isEbenT9) {
			Toast.makeText(IAppPDFActivity.this, this.getResources().getString(getResId("finger_add", "string")),Toast.LENGTH_SHORT).show();
		}
	}

	// 将PDF页面坐标转换为视图坐标，页面不存在时返回全为-1的数组
	private float[] mapToPageRect(int pageIndex, float[] vRect) {
		float[] pRect = new float[4];
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		RectF pageBounds = pdfEditManager.getPageBounds(pageIndex);
		// These static fields are overwritten on every call. Later clamping in the drag handler
		// and the rect queries reads them, so they describe the most recently mapped page.
		actWidth = pageBounds.width();
		actHeight = pageBounds.height();
		float zoom = ((GLView)view).getBase().getZoomModel().getZoom();
		Page page = getController().getDocumentModel().getPageByDocIndex(pageIndex);
		// When the page is missing, all four values are -1. showAnnotationFlag does not check for
		// this and would place the flag near the origin.
		if (page == null) {
			pRect[0] = -1;
			pRect[1] = -1;
			pRect[2] = -1;
			pRect[3] = -1;
			return pRect;
		}
		RectF pageRectF = page.getBounds(zoom);
		float topY = pageRectF.top;
		float bottomY = pageRectF.bottom;

		float leftX =pageRectF.left;
		float rightX = pageRectF.right;

		if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			// The page-unit coordinate is scaled by the rendered page height over the page height,
			// then shifted by the horizontal scroll. For example, a page of height 800 drawn 1600
			// px tall doubles every coordinate.
			pRect[0] = vRect[0]*(bottomY-topY)/actHeight - ((GLView)view).getScrollX();
		} else {
			if (((GLView)view).getScrollX () == 0) {
				// With height alignment and no scroll, the page is centred, so the side margin has
				// to be added back. Once scrolled, the page's own left edge is used instead.
				pRect[0] = vRect[0]*(bottomY-topY)/actHeight + getHorizontalMargin() - ((GLView)view).getScrollX();
			} else {
				pRect[0] = vRect[0]*(bottomY-topY)/actHeight - (view.getView().getScrollX() - leftX);
			}
		}
        // Vertical position is scaled the same way as horizontal and offset by the page top, so
        // pages further down the document map correctly.
        pRect[1] = vRect[1]*(bottomY-topY)/actHeight - ((GLView)view).getScrollY() + topY;
        pRect[2] = pRect[0] + (vRect[2]-vRect[0])*(bottomY-topY)/actHeight;
        pRect[3] = pRect[1] + (vRect[3]-vRect[1])*(bottomY-topY)/actHeight;

		Log.d("rect" , "result : " + pRect[0] + "," + pRect[1] + "," + pRect[2] + "," + pRect[3]);
		return pRect;
	}

	private void hideOverlay() {
		if (overlayView.getVisibility() == View.VISIBLE) {
			overlayView.setVisibility(View.INVISIBLE);
		}
	}

	public String cutVertorInfo(String vector,float left,float top,float width,float height){
		//  				 清除擦除位置矢量数据
		String str="";
		String[] content = vector.split("Q \n");
		for (int j = 0; j < content.length; j++) {
			String[] content2 = content[j].split("\n");
			for (int i = 0; i < content2.length; i++) {
				System.out.println("每行数据："+ content2[i]);
				if(content2[i]==null||"".equals(content2[i])){
					// A segment whose last line is empty is still kept. Without this check, a
					// segment ending in a blank line would never reach the append below and would
					// be lost.
					if(i==content2.length-1){
						str=str+content[j]+"Q \n";
					}
					continue;
					
				}
				if(content2[i].indexOf(" m")>0){
					double x=Double.parseDouble(content2[i].split(" ")[0]) ;
					double y=Double.parseDouble(content2[i].split(" ")[1]);
					// width and height are used here as the far corner coordinates, not as sizes.
					// The four clauses accept the point whichever way the two corners are ordered,
					// so a drag in any direction still matches.
					if(left<=x&&x<=width&&top<=y&&y<=height||left>=x&&x>=width&&top>=y&&y>=height||left<=x&&x<=width&&top>=y&&y>=height||left>=x&&x>=width&&top<=y&&y<=height){
						
						break;
					}
				}
				if(i==content2.length-1){
					
					str=str+content[j]+"Q \n";
				}
			}
		}
		return str;
	}

	public void doDeletePostilByErase(float x,float y,float width,float height){
		// The dialog is shown before the worker thread starts, so it is already up while the
		// vectors are being cleared.
		ClearVectorThread thread = new ClearVectorThread(x,y,width,height);
		showVectorDialog();
		new Thread(thread).start();
	}

	/**
	 * 取出每个矢量数据存入集合
	 */
	public ArrayList<String> getVectorData(String ContentMode) {
		MuPdfDocument doc = (MuPdfDocument) ((DecodeServiceBase)getController().getDecodeService()).document;
		int count = doc.getPageCount();
		ArrayList<String> list = new ArrayList<String>();
		long[] pageHandles = null;
		
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		


		for (int i = 0; i < count; i++) {
			long pageHandle = pdfEditManager.getPageHandle(i);
			// An empty mode gathers all "Sign" annotations. Otherwise annotations are fetched by
			// the given content mode, but only Sign and Stamp subtypes are kept.
			if (ContentMode.equals("")) {
				
				pageHandles = MuPdfDocument.getAllAnnotationsBySubType(pageHandle, "Sign");
			} else {
				
				pageHandles = MuPdfDocument.getAnnotations(pageHandle, ContentMode);
			}

			Log.v("IAppPDFActivity", "getVectorData::length = "+pageHandles.length);
			for (int j = 0; j < pageHandles.length; j++) {
				String annotSubType =  MuPdfDocument.getAnnotSubType(pageHandles[(int)j]);
				Log.v("IAppPDFActivity", "getVectorData::annotSubType = "+annotSubType);
				if (annotSubType.equals("Sign") || annotSubType.equals("Stamp")) {
					String vector = MuPdfDocument.getAnnotVerctorData(pageHandles[(int)j]);
					Log.v("IAppPDFActivity", "getVectorData::vector_data = "+vector);
					if(!TextUtils.isEmpty(vector)) {
						Log.d("Kevin", "getAnnotType : " + MuPdfDocument.getAnnotType(pageHandles[(int)j]));
						
						String page = String.valueOf(i + 1);
						
						float[] rect = MuPdfDocument.getAnnotRectToUser(pageHandle, pageHandles[(int)j]);
						
						
						
						// Each entry has the form mode;page;x;y;width;height;vector, with a
						// 1-based page number. For example, a rect of 10,20,110,70 gives
						// 10.0;20.0;100.0;50.0.
						list.add(ContentMode + ";" + page + ";"
								+ String.valueOf(rect[0]) + ";"
								+ String.valueOf(rect[1]) + ";"
								+ String.valueOf(rect[2] - rect[0]) + ";"
								+ String.valueOf(rect[3] - rect[1]) + ";"
								+ vector);
					}
				}
			}
		}
		
		
		return list;
	}
	
	
	
	public long getAnnotHandleByRect(float top,float bottom, float left, float right) {
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		float[] insertXY = null;
		if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			insertXY = getInsertXY(left, top, true, 0);  //获取拖动的矩形边界在PDF页面中的位置
		} else {
			insertXY = getInsertXYForSinglePage(left, top, true, 0);  //获取拖动的矩形边界在PDF页面中的位置
		}
		// getInsertXY signals "no page under the point" with -1 in the first slot. The caller
		// receives -1 as the handle.
		if (insertXY[0] == -1) {
			return -1;
		}
		if (pdfEditManager != null) {
			// This converts the dragged width from screen pixels to page units. actWidth is set as
			// a side effect of an earlier mapToPageRect call, so it must already hold the right
			// page's size.
			float insertWidth = (right-left)*actWidth/view.getView().getWidth()/getController().getZoomModel().getZoom();
			// Height is scaled by actWidth over the view width, the same factor as the width.
			// Screen pixels then map to page units at one uniform ratio, for example 300 px * 600
			// / 1200 / 1.5 = 100 units.
			float insertHeight = (bottom-top)*actWidth/view.getView().getWidth()/getController().getZoomModel().getZoom();
			currAnnotation = pdfEditManager.getAnnotHandleByRect(insertPageNo, insertXY[1], insertXY[1] + insertHeight, insertXY[0], insertXY[0] + insertWidth);
		}
		return currAnnotation;
	}



	public long[] getAnnotHandleListByRect(float top,float bottom, float left, float right) {
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		long[] handleList = null;
		float[] insertXY = null;
		if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			insertXY = getInsertXY(left, top, true, 0);  //获取拖动的矩形边界在PDF页面中的位置
		} else {
			insertXY = getInsertXYForSinglePage(left, top, true, 0);  //获取拖动的矩形边界在PDF页面中的位置
		}
		// Unlike getAnnotHandleByRect, a miss here returns null, so callers must check for null
		// before using the list.
		if (insertXY[0] == -1) {
			return null;
		}
		if (pdfEditManager != null) {
			float insertWidth = (right-left)*actWidth/view.getView().getWidth()/getController().getZoomModel().getZoom();
			float insertHeight = (bottom-top)*actWidth/view.getView().getWidth()/getController().getZoomModel().getZoom();
			handleList =  pdfEditManager.getAnnotHandleListByRect(insertPageNo, insertXY[1], insertXY[1] + insertHeight, insertXY[0], insertXY[0] + insertWidth);
		}

		return handleList;
	}
}
