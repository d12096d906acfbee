package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.almetix.commonrequestauthority.AppRegister;
import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;
import com.almetix.iapppdf.common.settings.books.BookSettings;
import com.almetix.iapppdf.common.settings.types.BookRotationType;
import com.almetix.iapppdf.company.common.CrashHandler;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.company.signature.SignTask;
import com.almetix.iapppdf.droids.mupdf.codec.PageText;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.emdev.ui.gl.GLConfiguration;
import com.almetix.iapppdf.emdev.utils.LayoutUtils;
import com.almetix.iapppdf.ui.viewer.stubs.ViewStub;
import com.almetix.iapppdf.ui.viewer.viewers.GLView;
import com.almetix.iapppdf.ui.viewer.viewers.Mode;
import com.almetix.iapppdf.ui.viewer.viewers.SelectRectView;
import com.almetix.iapppdf.ui.viewer.views.AdjustableSizeEditText;
import com.almetix.iapppdf.ui.viewer.views.AreaView;
import com.almetix.iapppdf.ui.viewer.views.HorizontalScrollViewAdapter;
import com.almetix.iapppdf.ui.viewer.views.LocateSignatureView;
import com.almetix.iapppdf.ui.viewer.views.MyCombox;
import com.almetix.iapppdf.ui.viewer.views.MyHorizontalScrollView;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.kinggridsign.AlmeTixView;
import com.almetix.pdfservice.Annotation;
import com.almetix.pdfservice.PageViewMode;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements
		AlmetixConstant {
	private static final String TAG = "IAppPDFActivity";
	public static CrashHandler crashHandler;
	private Context context;

	public String savePath;
	private ViewGroup parentView;
	private LayoutInflater layoutInflater;
	private Resources resources;
	private String packageName;
	static MessageHandler messageHandler;

	public IView view;
	public Object settingView;

	private int currentPageIndex;
	private int lastPageIndex;
	private boolean hasPendingSignature;
	private long pendingSignatureHandle;
	private OnSignatureListener signatureListener;

	public static Map<Long, HashMap<Integer, RectF>> docBounds;
	public static HashMap<Integer, RectF> pageBounds;

	public static Map<Long, HashMap<Integer, Integer>> docRatotes;
	public static HashMap<Integer, Integer> pageRatotes;

	public static Map<Long, HashMap<Integer, Long>> docHandles;
	public static HashMap<Integer, Long> pageHandles;
	private LinkedList<PageText> pageTextList;

	public static int offset = 0;

	public static BookRotationType rotation;

	public static float densityCoefficient;

	public static int rotate;// 页面旋转角度
	public static final DisplayMetrics DM = new DisplayMetrics();
	// 实际页面的宽度，实际页面的高度
	public static float actWidth, actHeight;
	public static String[] fonts;

	public float screenWidth, screenHeight;
	// 滑动翻页方向
	public static int goToPageDirection;
	// 图片质量
	public static int imageQuality = 100;
	// 页面缩放比例
	public static float imagezoom;

	public static byte[] fileData;
	public static String fileName;

	public static boolean insertAnnot;
	public static boolean isAnnotation;
	public static boolean isCyclePage = true;
	public static boolean isFieldEidt;
	public static boolean isFinger;
	public static boolean isFingerScroll;

	public static boolean isSound;

	public static boolean touchEnable = true;

	public static boolean isSaveVector = true;

	public static boolean isSignEdit = true;
	public static int delVertorFlag;
	public static int insertVertorFlag;

	public static boolean loadPDFReaderCache = true;
	public static int progressBarStatus;
	public static String userName = "admin";
	public static PageViewMode pageViewMode = PageViewMode.VSCROLL;

	private boolean pageListenerSet = false;

	public interface OnPageChangeListener {
		public void onPageChange(String number);
	}
	private OnPageChangeListener pageChangeListener = null;

	// MuPDF Exception, file format error
	public interface OnMuPdfExceptionListener {
		public void onMuPdfPasswordException();

		public void onMuPdfFileDamageException();

		public void onMuPdfFileFormatException();
	}
	public OnMuPdfExceptionListener mupdfExceptionListener;

	public interface OnScrollChangeListener {
		public void onScrollToDocTop();

		public void onScrollToDocBottom();
	}
	private OnScrollChangeListener scrollChangeListener;

	public enum LongTouchAnnotState {
		NONE, DELETE, SELECTTEXT
	}
	private LongTouchAnnotState longTouchAnnotState = LongTouchAnnotState.DELETE;
	public boolean isLongTouchSelectState = false;

	public interface SelectStateListener {
		public void onSelectState(boolean selected);
	}
	public SelectStateListener onSelectStateListener;

	public interface OnPageLongPressListener {
		public boolean onPageLongPress(float x, float y);
	}
	public OnPageLongPressListener onPageLongPressListener;

	public interface OnViewTouchAddAnnotListener {
		public void onTouch(float x, float y);
	}
	public interface OnLocalSignatureListener {
		public void onLocalSingatureFinish(String path, float left, float top,
				float top_height, float left_width, int pageIndex);
	}
	public OnLocalSignatureListener onLocalSignatureListener;

	public OnViewTouchAddAnnotListener viewTouchAddAnnotListener;
	public interface OnViewTouchShowAnnotListener {
		public void onTouchSoundAnnot(Annotation annotation);

		public void onTouchTextAnnot(Annotation annotation);
	}

	public OnViewTouchShowAnnotListener viewTouchShowAnnotListener;

	/**
	 * -100 is the initial value of insertPos before any insert position is set.
	 */
	public int insertPos = -100;
	public int insertPageNo;
	public int soundAnnotStyle = 0;

	public interface OnSynchronizationOptionListener {
		public void onFling(float velocityX, float velocityY, Rect visibleRect);

		public void onScrollFinished(int scrollX, int scrollY, boolean allFinish);

		public void onScroll(int offsetX, int offsetY);

		public void onDeleteAnnot(String annotID);

		public void onInsertTextAnnot(int pageIndex, String annotID,
				float left, float top, String content, String author,
				String date);

		public void onInsertHandwriteAnnot(int pageIndex, String annotID,
				float left, float top, float right, float bottom,
				String author, String date, String photo, String photofile);

		public void onInsertVectorAnnot(int pageIndex, String annotID,
				float left, float top, float right, float bottom,
				String vector, String author, String date, boolean flag);

		public void onUpdateTextAnnotContent(String annotID, String content);

		public void onUpdataTextAnnotRect(String annotID, int pageIndex,
				float clientRectX, float clientRectY);

		public void onUpdateHandwriteAnnot(String annotID, int pageIndex,
				float clientRectX, float clientRectY);
	}

	public OnSynchronizationOptionListener synchronizationOptionListener;

	public interface DelDifUserListener {
		public void onDel();
	}
	public DelDifUserListener delDifUserListener;

	public String copyRight = "";
	public static String licType = "";
	public static String companyName = "";
	public static String licTime = "";

	public static String signature_server_url;

	public static String signaturePath = FILEDIR_PATH + "/tempsignatures/";
	
	public boolean isVectorSign = false;
	// 仅电子签章时设置需要签章的域名
	public String signatureField1 = "Signature1";
	public String signatureField2 = "Signature2";
	public String photo = "photo";

	// 仅电子签章时设置需要签章的域名
	public String field = signatureField2;

	public boolean isSupportEbenT7Mode = false;
	public boolean isEbenT9 = false;
	public boolean isUseEbenSDK = false;
	private HorizontalScrollViewAdapter thumnailAdapter;

	public MyHorizontalScrollView thumnailView;
	public SparseArray<ByteBufferBitmap> thumnails;
	public static SparseArray<ByteBufferBitmap> cacheThumnails;
	private RectF locateSignatureRect;
	private ImageView signatureImageView;

	public boolean isShowAnnotInfo;
	public boolean isUndoHandwriteInfo;

	public ArrayList<Annotation> annotationsList;

	public PDFEditManager pdfEditManager;

	private View overlayView;

	public MyRectView rectView;

	public boolean isLocked = false;
	public boolean canLockScreen = false;

	public interface TouchReadOnlyListener {
		public void onTouchBack();
	}

	public TouchReadOnlyListener touchReadOnlyListener;

	public interface LongTouchAnnotListener {
		public void onTouchBack(float x, float y);
	}

	public LongTouchAnnotListener onLongTouchAnnotListener;

	public long currAnnotation;
	public String jsondata;

	// 签章接口回调函数
	public interface OnSignatureListener {
		public void onDelete(boolean result, int index);

		public void onClickDelBtn(String userName, long annotation);
	}

	public OnLocateSignatureListener onLacateSignatureListener;
	public interface OnLocateSignatureListener {
		public void onLocateSingatureFinish(boolean isTouchBack);
	}
	private LocateSignatureView locateSignatureView;
	private Button cancelButton;
	private Button deleteButton;

	private static SignTask signTask = new SignTask();
	private boolean isReadOnly = false;

	private SelectRectView selectRectView;
	private PDFHandwriteLayout handwriteLayout;
	private PDFHandWriteView handWriteView;
	private AreaView areaView;
	private PopupMenu popupMenu;
	private LinearLayout containerLayout;
	private String stateText;
	private String tempPath;
	private String infoText = "";
	private AdjustableSizeEditText adjustableEditText;
	private MyCombox combox;

	protected int changeColor;
	protected float changeWidth;
	protected TextView lineshow;
	protected int penWidthProgress;
	protected SeekBar seekBar;

	ViewerDelegate viewerDelegate = new ViewerDelegate(this);
	protected PopupWindow settingPopupWindow = null;
	protected View settingWindow = null;

	public boolean zoomEnable = true;
	public boolean isSplitHandwrite = true;
	public String offLineAuthUrl = "";
	public Mode mode = Mode.Viewing;
	public int perforation_max_size = 5;

	ImageView imageView = null;
	ImageView extraImageView = null;
	MyRectView previewRectView = null;
	MyRectView selectionRectView = null;
	public boolean isShowRectView = false;
	private float scaleFactor = 1.0F;

	@Override
	protected ViewerActivityController createController() {
		return new ViewerActivityController(this);
	}

	public IAppPDFActivity() {
		// Fixed arguments passed to the base activity; their meaning is defined by
		// AbstractActionActivity.
		super(false, 4, 64, 256, 1024, 4096);
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setFont(String[] f) {
		fonts = f;
	}

	public void setLoadingText(int msgLoadingStringId) {
		this.msgLoadingStringId = msgLoadingStringId;
	}

	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreateImpl(Bundle savedState) {
		// The static page maps are replaced on every create, so any state left from a previous
		// instance is dropped before a document loads.
		pageRatotes = new HashMap<Integer, Integer>();
		docRatotes = new HashMap<Long, HashMap<Integer, Integer>>();

		pageBounds = new HashMap<Integer, RectF>();
		docBounds = new HashMap<Long, HashMap<Integer, RectF>>();

		pageHandles = new HashMap<Integer, Long>();
		docHandles = new HashMap<Long, HashMap<Integer, Long>>();

		progressBarStatus = 0;
		// Fills the shared static DM. Later code, such as the handwrite margin, reads DM.density
		// from it, so this must run first.
		getWindowManager().getDefaultDisplay().getMetrics(DM);
		screenHeight = (float) DM.heightPixels;
		screenWidth = (float) DM.widthPixels;

		float density = DM.density;
		densityCoefficient = density;
		Log.v("tbz", "screen denisity is " + density + "screen width = " + screenWidth + ", height = " + screenHeight);
		context = this;
		layoutInflater = this.getLayoutInflater();
		resources = this.getResources();
		packageName = this.getPackageName();
		// Leftover files from an earlier run under the app's iAppPDF folder are removed before the
		// temp directories are made.
		clearDirectory(this.getFilesDir() + "/iAppPDF");
		createTempDirectories();
		crashHandler = CrashHandler.getInstance();
		// The log directory was just created above, so the crash handler can write into it.
		crashHandler.init(context, FILEDIR_PATH + "/log/", "");

		IAppPDFActivity.messageHandler = new MessageHandler();
		setupDeleteOptions();
		// Until initPDFView builds a GLView, view is a stub, so calls made on it before then do
		// not need a null check.
		view = ViewStub.STUB;
		// ONLYREAD is only read when present, so isReadOnly stays false if the extra is absent.
		if (getIntent().hasExtra("ONLYREAD")) {
			isReadOnly = getIntent().getBooleanExtra("ONLYREAD", false);
		}
	}

	/**
	 * Builds the GL page view and adds it to parentView before any overlay, so the overlays draw
	 * above it. parentView is stored here, and later code that adds or removes views depends on
	 * that.
	 */
	public void initPDFView(ViewGroup parentView) {
		try {
			GLConfiguration.checkConfiguration();
			view = new GLView(getController());
			LayoutUtils.fillInParent(parentView, view.getView());
			parentView.addView(view.getView());
			this.parentView = parentView;
			
			selectRectView = new SelectRectView(this.context);
			LinearLayout.LayoutParams rectParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			this.parentView.addView(selectRectView, rectParams);
		} catch (Throwable t) {
			Log.v(TAG, "initPDFView method found error");
		}

		// In read-only mode both the license check and the handwriting overlay are skipped.
		if (!isReadOnly) {
			checkLicense();
			initHandwriteView();
		}
	}
	/**
	 * The license fields are filled asynchronously in onPostExecute, so they stay empty until that
	 * callback runs.
	 */
	private void checkLicense() {
		String model = "用户名:" + userName;
		final AppRegister register = new AppRegister(context, copyRight, "1",
				"", model, offLineAuthUrl) {
			@Override
			protected void onPostExecute(SparseArray<String> sparseArray) {
				super.onPostExecute(sparseArray);
				// Only the first entry of the result array is read; an empty array throws here,
				// since valueAt(0) has no bounds guard in this code.
				String license = sparseArray.valueAt(0);
				// The license string is split on commas into type, company and time. Missing
				// trailing parts become empty strings, so "A,B" gives licType "A", companyName "B"
				// and licTime "".
				String[] licenses = license.split(",");
				licType = licenses.length > 0 ? licenses[0] : "";
				companyName = licenses.length > 1 ? licenses[1] : "";
				licTime = licenses.length > 2 ? licenses[2] : "";

			}
		};
		register.setDialogListener(new AppRegister.ProgressDialogListener() {

			@Override
			public void onExitDialog() {
				register.closeDialog(IAppPDFActivity.this);
			}
		});
	}
	protected Button closeButton;
	private void setupDeleteOptions() {
		overlayView = layoutInflater.inflate(getResId(
				"text_rect_options", "layout"), null);
		deleteButton = (Button) overlayView.findViewById(getResId(
				"btn3", "id"));
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A pending signature is handed to the listener along with keySN and its handle,
				// and the flag is cleared even when no listener is set. Otherwise the annotation
				// in currAnnotation is deleted directly, which needs pdfEditManager to be
				// non-null.
				if (hasPendingSignature) {
					if (signatureListener != null) {
						signatureListener.onClickDelBtn(keySN, pendingSignatureHandle);
					}
					hasPendingSignature = false;
				} else {
					pdfEditManager.deleteOneSignature(currAnnotation);
					pdfEditManager.refreshDocument();
				}

				// Removes every overlay view this button may have shown. Each removal is guarded
				// because previewRectView, selectionRectView and imageView may never have been
				// created.
				parentView.removeView(overlayView);
				if (previewRectView != null) {
					parentView.removeView(previewRectView);
					isShowRectView = false;
				}
				if (selectionRectView != null) {
					parentView.removeView(selectionRectView);	
				}
				if (imageView != null) {
					parentView.removeView(imageView);
					hideOverlay();
				}
			}
		});
	}

	private void clearDirectory(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			return;
		}
		File[] files = file.listFiles();
		// listFiles() returns null when the path exists but is not a directory, and the loop would
		// then throw. Only direct children are deleted; File.delete does not remove a non-empty
		// subdirectory.
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}
	private void createTempDirectories() {
		File file = new File(FILEDIR_PATH);
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(FILEDIR_PATH + "/temppdf");
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(FILEDIR_PATH + "/tempsignatures");
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(FILEDIR_PATH + "/tempsounds");
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(FILEDIR_PATH + "/tempphotos");
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(FILEDIR_PATH + "/log");
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(FILEDIR_PATH + "/commonsigns");
		if (!file.exists()) {
			file.mkdirs();
		}

	}
	private void initHandwriteView() {
		// The pen-based handwrite view is used only in T7 mode without the vendor SDK. A
		// finger-scroll layout is the fallback, and neither is added when the SDK is used.
		if (isSupportEbenT7Mode && !isUseEbenSDK) {
			handWriteView = new PDFHandWriteView(this);
			handWriteView.setCopyRight(this, copyRight);
			handWriteView.setPenColor(handWriteView.getPenColor());
			handWriteView.setPenSize(handWriteView.getPenWidth());
			handWriteView.setPenType(handWriteView.getPenType());
			handWriteView.setSupportEbenT7Mode(true);
			if (isSplitHandwrite) {
				handWriteView.setOnPenTouchListener(new AlmeTixView.OnPenTouchListener() {
					// This flag makes the setup below run once per stroke, on the first down
					// event, until the matching up event resets it.
					boolean isPenTouch;
					@Override
					public void onPenTouchDown() {
						Log.d("tbz", "onPenTouchDown isPenTouch = " + isPenTouch);
						if (!isPenTouch) {
							// A running scroll is stopped first, so the handwriting bounds come
							// from a page that is no longer moving.
							if (!view.isScrollFinished()) {
								view.forceFinishScroll();
							}
							// 手写内容为空时清除旧的手写区域
							if (handWriteView.isEmpty()) {
								handWriteView.clearViewBounds();
							}

							handWriteView.setHandwriteBounds(getHandwriteBounds());
							isPenTouch = true;
						}

					}
					@Override
					public void onPenTouchUp() {
						Log.d("tbz", "onPenTouchUp");
						isPenTouch = false;
					}
				});
			}

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			// Shifts the view one density-independent pixel to the left; at a density of 2.0 that
			// is -2 px.
			params.leftMargin = (int) (-1.0F * DM.density);
			parentView.addView(handWriteView, params);
		} else if (!isUseEbenSDK && isFingerScroll) {
			Log.d("tbz", "PDFHandwriteLayout init");
			handwriteLayout = new PDFHandwriteLayout(this, copyRight);

			RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			parentView.addView(handwriteLayout, mParams);
		}
	}

	public void movePennable(final float senderX, final float startX, final float endX,
			final boolean isSplitter) {

		if (handwriteLayout == null) {
			return;
		}

		// When isSplitter is true the scroll is posted to the UI thread, so this call may come
		// from another thread. Otherwise the caller must already be on the UI thread.
		if (isSplitter) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					handwriteLayout.startScroll(startX);
				}
			});
		} else {
			handwriteLayout.startScroll(startX);
		}

	}

	private void updatePageInfo() {
		BookSettings bookSettings = getController().getBookSettings();
		int viewIndex = bookSettings.getCurrentPage().docIndex + 1;
		// Page maps are keyed by one-based page number, so docIndex 0 reads key 1. A page with no
		// stored bounds gives null and the next line throws.
		RectF pageRect = IAppPDFActivity.pageBounds.get(viewIndex);
		actWidth = pageRect.right - pageRect.left;
		actHeight = pageRect.bottom - pageRect.top;
		// Unboxing the Integer from the map throws if no rotation was stored for this page.
		rotate = IAppPDFActivity.pageRatotes.get(viewIndex);
		imagezoom = bookSettings.getZoom();
	}
	private void updatePageSize(int viewIndex) {
		// The caller passes a zero-based index; one is added to match the one-based map keys.
		RectF pageRect = IAppPDFActivity.pageBounds.get(viewIndex + 1);
		actWidth = pageRect.right - pageRect.left;
		actHeight = pageRect.bottom - pageRect.top;
		rotate = IAppPDFActivity.pageRatotes.get(viewIndex + 1);
	}

	private Toast toast;
	private Toast toast2;
	protected String keySN;
	private ProgressDialog progressDialog;

	private void showSigningDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("签名需要一小会儿，请稍候...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	private void dismissSigningDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	private RelativeLayout progressLayout;
	public int msgLoadingStringId;

	private void showProgressLayout() {
		// The layout is inflated and added only once; calling this again while it is shown does
		// nothing.
		if (progressLayout == null) {
			progressLayout = (RelativeLayout) layoutInflater.inflate(
					getResId("insert_progress", "layout"),
					null);
			parentView.addView(progressLayout);
		}
	}

	private void hideProgressLayout() {
		if (progressLayout != null) {
			parentView.removeView(progressLayout);
			progressLayout = null;
		}
	}

	public Dialog vectorDialog;
	public ProgressBar insert_progress;

	public void showVectorDialog() {
		if(!isEbenT9){
			return;
		}
		if (progressLayout == null) {
			progressLayout = (RelativeLayout) layoutInflater.inflate(
					getResId("insert_progress", "layout"), null);
			parentView.addView(progressLayout);
		}
	}

	/**
	 * Unlike hideProgressLayout, this removes the view without a null check, and only on T9
	 * devices.
	 */
	private void hideVectorDialog() {
		if (isEbenT9) {
			parentView.removeView(progressLayout);
			progressLayout = null;
		}
	}

	public void jumpToPage(int pageNum) {
		if (isEbenT9) {
		}

		getController().jumpToPage(pageNum, 0f, 0f, false);
	}
	public void jumpToPage(int pageNum, float xOff, float yOff) {
		getController().jumpToPage(pageNum, xOff, yOff, false);
	}

	protected boolean isDocumentModified() {
		if (pdfEditManager == null)
		{
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		
		int bSign = pdfEditManager.isDocumentModified();
		
		// Any non-zero result from the edit manager counts as modified.
		if (bSign != 0) {
			// 修改过
			return true;
		}
		// 没有修改过
		return false;
	}

	protected boolean saveAsDocument(String filePath) {
		boolean mbRet = false;
		
		// The edit manager is created lazily, so saving works even if it was never set up before.
		if (pdfEditManager == null)
		{
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		
		int nRet = pdfEditManager.saveAsDocument(filePath);
		// Only -1 is treated as failure; every other return code counts as success and sends the
		// broadcast.
		if (nRet == -1) {
			return mbRet;
		}
		mbRet = true;
		Intent broadIntent = new Intent("com.almetix.iapppdf.broadcast.saveaspdf");
		broadIntent.putExtra("filePath", filePath);
		// This flag also lets receivers in stopped packages get the save-as broadcast.
		broadIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		sendBroadcast(broadIntent);

		return mbRet;
	}

}
