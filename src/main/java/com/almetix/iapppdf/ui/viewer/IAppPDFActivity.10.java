package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.company.common.CommonMethodAndStringUtil;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.company.signature.SignTask;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage;
import com.almetix.iapppdf.droids.mupdf.codec.PageText;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.ui.viewer.viewers.GLView;
import com.almetix.iapppdf.ui.viewer.viewers.Mode;
import com.almetix.iapppdf.ui.viewer.viewers.SelectRectView;
import com.almetix.iapppdf.ui.viewer.views.HorizontalScrollViewAdapter;
import com.almetix.iapppdf.ui.viewer.views.MyCombox;
import com.almetix.iapppdf.ui.viewer.views.MyHorizontalScrollView;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.pdfservice.Annotation;
import com.almetix.pdfservice.PageViewMode;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements AlmetixConstant {

	public interface OnViewTouchAddAnnotListener {
		public void onTouch(float x, float y);
	}

	public interface OnViewTouchShowAnnotListener {
		public void onTouchSoundAnnot(Annotation annot);

		public void onTouchTextAnnot(Annotation annot);
	}

	public interface OnScrollChangeListener {
		/**
		 * 在连续模式下时, 触底时触发
		 */
		public void onScrollToDocBottom();

		/**
		 * 在连续模式下时, 触顶时触发
		 */
		public void onScrollToDocTop();
	}

	public interface OnSynchronizationOptionListener {

		public void onScroll(int lastS, int lastT);

		public void onDeleteAnnot(String id);

		public void onUpdataTextAnnotRect(String id, int pageNo, float newX, float newY);

		public void onInsertTextAnnot(int pageNo, String id, float orgin_x, float orgin_y, String content, String name, String data_str);

		public void onUpdateTextAnnotContent(String id, String content);

		public void onFling(float velocityX, float velocityY, Rect r);

		public void onUpdateHandwriteAnnot(String id, int pageNo, float newX, float newY);

		public void onInsertHandwriteAnnot(int pageNo, String id, float left_x, float left_y, float right_x, float right_y, String gesturePoints, String name, String data_str,
				String width);

		public void onScrollFinished(int x_, int y_, boolean isVerTorH);

		public void onInsertVectorAnnot(int pageNo, String id, float left_x, float left_y, float right_x, float right_y, String vector, String name, String data_str, boolean isSigned);
	}

	public interface SelectStateListener {
		/** * 结束选在状态 */
		public void onSelectState(boolean selectState);
	}

	public interface LongTouchAnnotListener {
		public void onTouchBack(float x, float y);

	}

	public interface TouchReadOnlyListener {
		/**
		 * 当触摸只读文档时触发
		 */
		public void onTouchBack();

	}

	public interface OnPageChangeListener {
		/**
		 * 页面变化时触发
		 * 
		 * @param pageinfo
		 *            变化页面的页面信息
		 */
		public void onPageChange(String pageinfo);

	}

	public interface DelDifUserListener {
		/** *删除签名时，如果用户名不同 */

		public void onDel();
	}

	public enum LongTouchAnnotState {
		NONE, DELETE, SELECTTEXT
	};

	private LongTouchAnnotState longTouchAnnotState = LongTouchAnnotState.DELETE;
	public boolean isLongTouchSelectState = false;
	ImageView endImageView = null;
	MyRectView rectView = null;

	public static int progressBarStatus;
	// 删除手写签名状态标识
	public static int delVertorFlag = 0;
	// 插入手写签名状态标识
	public static int insertVertorFlag = 0;
	public static float actHeight;
	public static float actWidth;
	public static PageViewMode pageViewMode = PageViewMode.VSCROLL;
	public IView view;

	public int insertPageNo;
	ActivityMessageHandler helper = new ActivityMessageHandler(this);
	public static int offset = 0;
	private static SignTask signTask = new SignTask();
	private HorizontalScrollViewAdapter thumnailAdapter;

	public void removeThumnailsView() {
		if (thumnailLayout != null && thumnailLayout.isShown()) {
			parentView.removeView(thumnailLayout);
			thumnailLayout = null;
		}

	}

	private ViewGroup parentView;

	public boolean isLocked = false;
	// 跳转页方向，0为不跳转
	public static int goToPageDirection = 0;

	public void setOnPageLongPressListener(OnPageLongPressListener l) {
		this.onPageLongPressListener = l;
	}

	public static int getPDFSignatureLengthMix() {
		// 4 × 1024 = 4096.
		return 4 * 1024;
	}

	public interface OnPageLongPressListener {
		public boolean onPageLongPress(float menuLeft, float menuTop);
	}

	public OnPageLongPressListener onPageLongPressListener;

	public interface OnLocalSignatureListener {
		/**
		 * 本地印章签名完成时触发
		 * 
		 * @param path
		 *            印章图片路径
		 * @param left
		 *            签名区域的左边坐标(view坐标)
		 * @param top
		 *            签名区域的上边坐标(view坐标)
		 * @param right
		 *            签名区域的右边坐标(view坐标)
		 * @param bottom
		 *            签名区域的下边坐标(view坐标)
		 */
		public void onLocalSingatureFinish(String path, float left, float top, float right, float bottom, int direction);
	}

	public interface OnLocateSignatureListener {
		/**
		 * 定位签名完成时触发
		 * 
		 * @param isLocateSucess
		 *            获取是否定位成功的状态
		 */
		public void onLocateSingatureFinish(boolean isLocateSucess);
	}

	public interface OnSignatureListener {

		/**
		 * 点击删除印章按钮时触发
		 * 
		 * @param id
		 *            印章id
		 * @param currAnnotation
		 */
		public void onClickDelBtn(String id, long currAnnotation);

		/**
		 * 在是否删除印章的对话框点击是或者否时触发
		 * 
		 * @param isDel
		 *            是删除还是否删除印章 true-删除 flase-否定
		 * @param currAnnotation
		 */
		public void onDelete(boolean isDel, int currAnnotation);
	}

	public interface OnMuPdfExceptionListener {
		public void onMuPdfFileFormatException();

		public void onMuPdfFileDamageException();

		public void onMuPdfPasswordException();
	}

	public String field = signatureField2; // 电子签章域名称

	public class SignPosition {
		/**
		 * 显示在哪一页
		 */
		public int pageno;
		/**
		 * 显示的宽和高
		 */
		public int height;
		/**
		 * 和显示的左上右下两坐标的屏幕坐标
		 */
		public float[] rect;
	}

	public boolean isSupportEbenT7Mode = false;

	public Mode mode = Mode.Viewing;

	private SelectRectView selectRectView;

	public SelectRectView getSelectView() {
		return this.selectRectView;
	}

	public void setSelectText(LinkedList<PageText> text_list) {
		this.pageTextList = text_list;
	}

	public String getSelectText() {
		StringBuilder sbuilder = new StringBuilder();
		// pageTextList must be set through setSelectText first; glyph values are joined in list
		// order with no separators.
		PageText[] textBuckets = pageTextList.toArray(new PageText[pageTextList.size()]);
		for (int i = 0; i < textBuckets.length; i++) {
			PageText t = textBuckets[i];
			sbuilder.append(t.getCodeValue());
		}
		return sbuilder.toString();
	}

	public boolean hasField(float x, float y) {
		if (pdfEditManager == null) {
			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		float[] points = null;
		if (!this.getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) { // 连续页显示
			points = getInsertXY(x, y, true, 0);
		} else {// 单页显示
			points = getInsertXYForSinglePage(x, y, true, 0);
		}

		// A value of -1 in points[0] means the touch fell outside any page, so no annotation
		// lookup is made and the point has no field.
		if (points[0] == -1f) {
			return false;
		}

		// Stores the handle found at the touch point in currAnnotation, so a later delete or edit
		// acts on this annotation; insertPageNo must already point at the touched page.
		currAnnotation = pdfEditManager.getAnnotHandle(insertPageNo, points[0], points[1]);
		return pdfEditManager.existFieldInDocument(currAnnotation);

	}

	public RectF getScreenRectByDocumentRect(RectF rect) {
		float[] screenRect = new float[4];
		if (pdfEditManager == null) {
			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		RectF mPDFRect = pdfEditManager.getPageBounds(this.insertPageNo);
		// These statics are overwritten on every call with the bounds of insertPageNo; other code
		// that reads actWidth and actHeight sees the page used last.
		IAppPDFActivity.actWidth = mPDFRect.width();
		IAppPDFActivity.actHeight = mPDFRect.height();
		float realDocumentZoom = ((GLView) this.view).getBase().getZoomModel().getZoom();
		Page page = getController().getDocumentModel().getPageByDocIndex(this.insertPageNo);
		// Returns null when the page is not in the document model; callers must allow for a null
		// rectangle.
		if (page == null)
			return null;
		RectF page_bounds = page.getBounds(realDocumentZoom);
		float page_top = page_bounds.top;
		float page_bottom = page_bounds.bottom;
		float page_left = page_bounds.left;
		float page_right = page_bounds.right;
		if (!this.getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) { // 连续页显示
			// Continuous mode: the page height at the current zoom divided by the document page
			// height gives the scale. For example, a page 800 units tall in the document and 1600
			// pixels tall on screen gives a scale of 2, so rect.left = 100 lands 200 pixels from
			// the page edge before the horizontal scroll is taken off.
			screenRect[0] = (rect.left) * (page_bottom - page_top) / actHeight - ((GLView) this.view).getScrollX();
		} else {// 单页显示
			// Single page mode: with no horizontal scroll the page is centred, so the horizontal
			// margin is added; once scrolled, the offset comes from the view scroll minus the
			// page's left edge.
			if (((GLView) this.view).getScrollX() == 0) {
				screenRect[0] = (rect.left) * (page_bottom - page_top) / actHeight + getHorizontalMargin() - ((GLView) this.view).getScrollX();
			} else
				screenRect[0] = (rect.left) * (page_bottom - page_top) / actHeight - (view.getView().getScrollX() - page_left);

		}
		// Top is scaled the same way, then page_top is added and the vertical scroll taken off, so
		// the result is in view coordinates.
		screenRect[1] = (rect.top) * (page_bottom - page_top) / actHeight - ((GLView) this.view).getScrollY() + page_top;
		// Right and bottom are built from the scaled width and height added to the left and top,
		// so all four edges share one scale factor.
		screenRect[2] = (rect.right - rect.left) * (page_bottom - page_top) / actHeight + screenRect[0];
		screenRect[3] = (rect.bottom - rect.top) * (page_bottom - page_top) / actHeight + screenRect[1];
		RectF screen_rect = new RectF(screenRect[0], screenRect[1], screenRect[2], screenRect[3]);
		return screen_rect;
	}

	public LinkedList<PageText> getPageAllText() {
		MuPdfPage mupdfPage = (MuPdfPage) ((MuPdfDocument) ((DecodeServiceBase) this.getController().getDecodeService()).document).getPage(this.insertPageNo);
		LinkedList<PageText> pageText = mupdfPage.getPageAllText();
		for (PageText p : pageText) {
			// Only glyphs without a screen rectangle are converted, so rectangles that were set
			// before are kept and not computed again.
			if (p.getScreen_rect() == null || p.getScreen_rect().isEmpty())
				p.setScreen_rect(this.getScreenRectByDocumentRect(p.getCodeRectF()));
		}
		return pageText;
	}

	public void selectText(float Left, float Top, float Right, float Bottom, LinkedList<PageText> pagetexts, LinkedList<PageText> slctPageTexts, float topX, float bottomY) {
		if (this.selectRectView.getVisibility() != View.VISIBLE) {
			this.selectRectView.setVisibility(View.VISIBLE);
		}

		for (PageText p : pagetexts) {
			// Empty and single space glyphs are skipped, so they never add to the selected text.
			if (TextUtils.isEmpty(p.getCodeValue()) || p.getCodeValue().equals(" ")) {
				continue;
			}
			// Each glyph is tested by a band 10 units tall around its vertical centre, not its
			// full box, so neighbouring lines that only touch the selection edge are not taken.
			float mid_y = p.getCodeRectF().top + p.getCodeRectF().height() / 2;
			RectF mid_rect = new RectF(p.getCodeRectF().left, mid_y - 5f, p.getCodeRectF().right, mid_y + 5f);
			// The selection band covers the full page width between topX and bottomY; Left, Top,
			// Right and Bottom only decide the partial cases.
			RectF selectMid_RectF = new RectF(0f, topX, IAppPDFActivity.actWidth, bottomY);
			// Copies are used because RectF.intersect changes the rectangle it is called on.
			boolean isInSelectRect = new RectF(selectMid_RectF).contains(mid_rect);
			boolean isIntersectSelectRect = new RectF(selectMid_RectF).intersect(mid_rect);
			if (isInSelectRect) {
				slctPageTexts.add(p);
			} else if (isIntersectSelectRect) {
				// A glyph that only crosses the band is left out when it lies past the end corner
				// or before the start corner of the selection.
				if (mid_rect.right > Right && mid_rect.bottom > Bottom) {
					// 两个坐标旋点都在选择区域外，不选取
				} else if (mid_rect.left < Left && mid_rect.top < Top) {
					// 两个坐标旋点都在选择区域外，不选取
				} else {
					slctPageTexts.add(p);
				}

			}

		}
	}

	public void cancelSelect(boolean needRefresh, boolean isInsertMark) {
		if (isInsertMark) {
			// Highlight marks are written into the document only when text is selected; an empty
			// list writes nothing.
			if (!pageTextList.isEmpty()) { // 保存打标记录
				if (this.pdfEditManager == null) {
					this.pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
				}
				this.pdfEditManager.insertQuadpoints(this.insertPageNo, userName, this.pageTextList);
			}
		}
		if (needRefresh) {
			// When a mark was inserted, the selection is not also kept on the page, so the mark is
			// not drawn twice after refresh.
			if (!pageTextList.isEmpty() && !isInsertMark) {
				getController().getDocumentModel().getPageByDocIndex(this.insertPageNo).setSelectPageText(pageTextList);
			}
			this.refreshPage(insertPageNo);
		}
		// The mode is reset and the selection view hidden even when nothing is refreshed, so every
		// call ends the selection state.
		this.mode = Mode.Viewing;
		this.selectRectView.reset();
		this.selectRectView.setVisibility(View.GONE);

	}

	public void setOnSelectStateListener(SelectStateListener l) {
		// Setting a listener also turns on long-touch selection.
		this.isLongTouchSelectState = true;
		this.onSelectStateListener = l;
	}

	public SelectStateListener onSelectStateListener;
	private LinkedList<PageText> pageTextList;

	public PDFEditManager pdfEditManager;

	public float getLongTouchTime() {
		return longTouchTime;
	}

	public void setLongTouchTime(float longTouchTime) {
		this.longTouchTime = longTouchTime;
	}

	private float longTouchTime = 1f;

	public LongTouchAnnotState getLongTouchAnnotState() {
		return longTouchAnnotState;
	}

	public void setLongTouchAnnotState(LongTouchAnnotState longTouchAnnotState) {
		this.longTouchAnnotState = longTouchAnnotState;
	}

	public static String userName = "admin";
	public DelDifUserListener delDifUserListener;

	public void setOnDelDifUserListener(DelDifUserListener l) {
		this.delDifUserListener = l;
	}

	/**
	 * 设置触摸只读文档的回调函数;
	 */
	public void setOnTouchReadOnlyListener(TouchReadOnlyListener l) {
		this.touchReadOnlyListener = l;
	}

	public TouchReadOnlyListener touchReadOnlyListener;

	/**
	 * 设置长按事件的回调函数;
	 */
	public void setLongTouchAnnotListener(LongTouchAnnotListener l) {
		this.onLongTouchAnnotListener = l;
	}

	public LongTouchAnnotListener onLongTouchAnnotListener;
	public long currAnnotation;

	protected String keySN;

	public String savePath;

	class MessageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 40:
				Bundle bundleMess = msg.getData();
				byte[] certMess = bundleMess.getByteArray("cert");

				if (pdfEditManager == null) {
					pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this, getController());
				}
				// Each signing writes a new file named with the current time, so repeated signings
				// do not overwrite each other; case 41 then writes into the file named by
				// savePath.
				savePath = "mnt/sdcard/test" + System.currentTimeMillis() + ".pdf";
				pdfEditManager.insertSignature(lastFilePath, field, savePath, "123456", certMess, 2, keySN);
				pdfEditManager.refreshDocument();
				break;
			case 41:
				Bundle b = msg.getData();
				String signatureByteJson = b.getString("sign");
				// 将签名信息信息写入文件
				CommonMethodAndStringUtil.replace(savePath, signatureByteJson, offset);
				break;
			default:
				break;
			}
		}
	}

	private String lastFilePath;

	protected void getCertificate() {

	}

	protected static void sendDataToServer(String string) {
	}

	static MessageHandler messageHandler;

	protected void loadFieldTemplates() {// 加载签名模板

	}

	public void doAddSignEditView(float left, float top, float right, float bottom, PDFEditManager pdfEditManager) {// 签名编辑

	}

	private Context context;
	public SparseArray<ByteBufferBitmap> thumnails;
	public MyHorizontalScrollView thumnailView;
	private LinearLayout thumnailLayout;
	private MyCombox comboBox;
	private Toast toast;
	private PDFHandWriteView handWriteView;

	static class ActivityMessageHandler extends Handler {
		WeakReference<IAppPDFActivity> _mainActivity;

		ActivityMessageHandler(IAppPDFActivity mainActivity) {
			_mainActivity = new WeakReference<IAppPDFActivity>(mainActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			// The handler holds the activity only weakly, so a message handled after the activity
			// is collected finds null here.
			IAppPDFActivity mainActivity = _mainActivity.get();

			switch (msg.what) {
			case 47:
				mainActivity.showToastText(0, "当前版本为只读版本...");
				break;
			case 2102:
				mainActivity.hideProgressLayout();
				insertVertorFlag = 0;
				Toast.makeText(mainActivity.context, mainActivity.getResId("insertHandwrittenFailed", "string"), Toast.LENGTH_SHORT).show();
				break;
			case 2004:
				// The view sent with the message is unlocked here, after the background delete ran
				// with it locked.
				if(msg.obj!=null){
					PDFHandWriteView delVectHandWriteView = (PDFHandWriteView)msg.obj;
					delVectHandWriteView.unLockView();
				}
				// Clearing delVertorFlag marks the delete as finished; it is set to 1 while
				// ClearVectorThread handles handwriting owned by the current user.
				delVertorFlag = 0;
				mainActivity.hideProgressLayout();
				// A DelDifUserListener replaces the default toast when none of the strokes could
				// be deleted.
				if (mainActivity.delDifUserListener != null)
					mainActivity.delDifUserListener.onDel();
				else
					Toast.makeText(mainActivity.context, mainActivity.getResId("username_different_edit", "string"), Toast.LENGTH_SHORT).show();
				break;
			case 2001:
				if(msg.obj!=null){
					PDFHandWriteView delHandWriteView = (PDFHandWriteView)msg.obj;
					delHandWriteView.unLockView();
				}
				int pageno = msg.getData().getInt("pageNo");
				// A new PDFEditManager is made just for this refresh, so the activity's own
				// manager is left unchanged.
				PDFEditManager pdfEditManager_2 = new PDFEditManager(mainActivity.getIntent(), mainActivity, mainActivity.getController());
				pdfEditManager_2.refreshPage(pageno);
				delVertorFlag = 0;
				mainActivity.hideProgressLayout();
				break;
			case 2101:
				PDFHandWriteView mhandWriteView2 = (PDFHandWriteView)msg.obj;
				mhandWriteView2.unLockView();
				mhandWriteView2.doClearHandwriteInfo();
				mainActivity.isLocked = false;
				if (!mainActivity.isSupportEbenT7Mode)
					mainActivity.unLockScreen();
				int pageNo = msg.getData().getInt("pageNo");
				// 解决翻页时无用刷新的逻辑操作（即该页拼接后，刷新，翻页后再刷新该页）
				boolean isRefresh = msg.getData().getBoolean("isRefresh");

				// In single horizontal mode with a page jump pending, the refresh is skipped
				// because the page is redrawn after the jump anyway.
				boolean isGoPage = (pageViewMode == PageViewMode.SINGLEH && goToPageDirection != 0) ? true : false;
				if (isRefresh && !isGoPage) {
				if (mainActivity.pdfEditManager == null)
				mainActivity.pdfEditManager = new PDFEditManager(mainActivity.getIntent(), mainActivity, mainActivity.getController());
				mainActivity.pdfEditManager.refreshPage(pageNo);
				}
				mainActivity.hideProgressLayout();
				if (isGoPage) {
				Log.d("tbz", "444");
				// Jumps from the current page by goToPageDirection, then resets it to 0 so the
				// jump runs once.
				mainActivity.getController().jumpToPage(mainActivity.getCurrentPageNo() + goToPageDirection, 0, 0, false); //跳转完成后切换状态
				goToPageDirection = 0;
				}
				break;
			case 44:
				mainActivity.refreshDocument();
				break;
			case 43:
				String pagno_deocument_info = (String) msg.obj;
				// Reopens the file at this path: it is decoded again and becomes the activity
				// intent, so later PDFEditManager instances made from getIntent() use the new
				// file.
				Uri uri = Uri.fromFile(new File(pagno_deocument_info));
				mainActivity.getController().afterCreate(mainActivity, uri);
				mainActivity.getController().startDecoding("");
				mainActivity.setIntent(new Intent(Intent.ACTION_VIEW, uri));
				break;
			case 46:
				mainActivity.closeProgress();
				break;
			case 45:
				mainActivity.hideProgressLayout();
				mainActivity.saveDocument();
				mainActivity.sendBroadcast(new Intent("com.almetix.iapppdf.broadcast.savesignfinish"));
				break;
			case 48:
				int textSize_ = msg.arg1;
				// The thumbnail adapter is made from thumnails when this message arrives, with
				// msg.arg1 as its text size.
				mainActivity.thumnailAdapter = new HorizontalScrollViewAdapter(mainActivity.context, mainActivity.thumnails);
				mainActivity.thumnailAdapter.setTextSize(textSize_);
				mainActivity.thumnailView.hideProgressView();
				mainActivity.thumnailView.initData(mainActivity.thumnailAdapter);
				break;
			default:
				break;
			}
		}
	}

    public void windowToFullScreen() {
	}

    public void showCertificateInfo(String[] certificateInfo) {
    }
    public void showAnnotInfo(String[] annotInfo, String annotName) {
    }



	/**
	 * Erases handwriting that lies inside a rectangle in view coordinates. Strokes by the current
	 * user are trimmed, or deleted when nothing is left; strokes by other users are kept. The
	 * result is posted to helper as message 2001 when something changed, or 2004 when nothing did.
	 */
	public class ClearVectorThread implements Runnable {
		private float left, top, right, bottom;

		public ClearVectorThread(float left, float top, float right, float bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		@Override
		public void run() {
			// Locks on this Runnable itself, so only runs of the same instance are kept apart.
			synchronized (this) {
				int isDel_handWrite = 0;
				long[] del_list = getAnnotHandleListByRect(this.left, this.top, this.right, this.bottom);
				android.util.Log.d("Kevin", "del_list currAnnotation : ");
				if (handWriteView != null) {
					// The view stays locked until the handler unlocks it in case 2001 or 2004.
					handWriteView.lockView();
				}

				for (int i = 0; i < del_list.length; i++) {
					// Handles equal to -1 are skipped.
					if (del_list[i] == -1) {
						continue;
					}
					delVertorFlag = 1;
					// 判断用户是否相同
					if (pdfEditManager.getAnnotAuthor(del_list[i]).equals(userName)) {
						String vector_data = pdfEditManager.getAnnotVerctorData(del_list[i]);
						if (!TextUtils.isEmpty(vector_data)) {
							float[] srcRect = pdfEditManager.getAnnotRect(del_list[i]);
							android.util.Log.d("Kevin", "del_list currAnnotation : " + del_list[i]);
							if (!TextUtils.isEmpty(vector_data)) { // 说明该注释为手写注释；
								android.util.Log.d("Kevin", "del_list vector_data : " + vector_data.length());
								float[] RTPoints = null;
								float[] LBPoints = null;
								if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) { // 连续页显示
									RTPoints = getInsertXY(this.right, top, true, 0);
									LBPoints = getInsertXY(bottom, left, true, 0);
								} else {// 单页显示
									RTPoints = getInsertXYForSinglePage(this.right, top, true, 0);
									LBPoints = getInsertXYForSinglePage(bottom, left, true, 0);
								}
								// The offsets are the corners of the erase rectangle measured from
								// the stroke box. PDF y grows upward, so y offsets are taken from
								// the box top, srcRect[3].
								float offsetX = RTPoints[0] - srcRect[0];
								float offsetY = srcRect[3] - RTPoints[1];
								vector_data = cutVertorInfo(vector_data, offsetX, offsetY, (LBPoints[0] - srcRect[0]), srcRect[3] - LBPoints[1]);
								if (!TextUtils.isEmpty(vector_data)) {
									// A trimmed stroke is written only while progressBarStatus is
									// 0; otherwise it is left as it was.
									if (progressBarStatus == 0) {
										pdfEditManager.updateVector("", vector_data, insertPageNo, del_list[i]);
										isDel_handWrite = 1;
									}
								} else {
									pdfEditManager.deleteOneSignature(del_list[i]);
									isDel_handWrite = 1;
								}
							}
						} else {
							pdfEditManager.deleteOneSignature(del_list[i]);
							isDel_handWrite = 1;
						}
					}
				}
				if (isDel_handWrite != 0) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putInt("pageNo", insertPageNo);
					msg.setData(bundle);
					msg.obj = handWriteView;
					msg.what = 2001;
					helper.sendMessage(msg);
				} else if (del_list.length != 0) {
					Message msg = new Message();
					msg.what = 2004;
					msg.obj = handWriteView;
					helper.sendMessage(msg);
				}
			}

		}

	}

}
