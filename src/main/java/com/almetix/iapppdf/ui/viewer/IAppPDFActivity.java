/*
 * Runs a PDF viewer screen that draws the document in a GL view, stacks editing overlays on one
 * shared parent ViewGroup, and changes the document through PDFEditManager and native
 * MuPdfDocument calls. Touches reach the document through coordinate mappers: getInsertXY and
 * getInsertXYForSinglePage turn view pixels into page units and choose insertPageNo, while
 * mapToPageRect and getScreenRectByDocumentRect turn page rectangles back into overlay positions.
 * Many static fields (page size, rotation, zoom, mode flags, handle maps) are shared state that
 * the mappers write and later steps read, so call order matters. Slow work such as signing,
 * erasing and thumbnail rendering runs on plain threads and reports back through
 * ActivityMessageHandler codes, which refresh pages, hide progress views and release locks on the
 * main thread. onCreateImpl must run before initPDFView, and initPDFView must run before any
 * overlay method, because it sets the parent view they all add to.
 */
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
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import com.almetix.iapppdf.common.settings.AppSettings;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.common.settings.types.ToastPosition;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.emdev.ui.uimanager.IUIManager;
import com.almetix.iapppdf.emdev.utils.LengthUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import com.almetix.iapppdf.company.common.BitmapUtil;
import com.almetix.signature.commen.FileUtils;
import android.os.Build;
import android.os.Message;
import com.almetix.iapppdf.company.signature.DigSignCallBack;
import com.almetix.iappsignature.PFXUtil;
import com.almetix.iappsignature.SignatureTask;
import com.almetix.pdfservice.KGSignature;
import com.almetix.pdfservice.SignaturePosition;
import com.longmai.mtoken.k5.sof.SOF_K5AppLib;
import com.almetix.iapppdf.common.settings.SettingsManager;
import com.almetix.iapppdf.company.common.CommonMethodAndStringUtil;
import com.almetix.iapppdf.core.codec.OutlineLink;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import com.almetix.iapppdf.core.ViewState;
import com.almetix.iapppdf.core.models.DocumentModel;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import java.io.UnsupportedEncodingException;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;
import com.almetix.iapppdf.common.cache.CacheManager;
import com.almetix.iapppdf.company.common.PDFPageToBMP;
import com.almetix.iapppdf.ui.viewer.views.MyPrintDocumentAdapter;
import android.view.Gravity;
import android.view.MenuItem;
import java.lang.ref.WeakReference;

/**
 * The activity is typed on ViewerActivityController, which createController builds, and it
 * implements AlmetixConstant so that interface's constants can be used without qualification
 * throughout the class.
 */
@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements
		AlmetixConstant {
	private static final String TAG = "IAppPDFActivity";
	/**
	 * Static, so one crash handler serves every instance; onCreateImpl sets it up each time with a
	 * log folder under FILEDIR_PATH.
	 */
	public static CrashHandler crashHandler;
	private Context context;

	/**
	 * Output path for the two-step certificate signing: message 40 sets it to a time-stamped file
	 * name, and message 41 later writes the signature text into that same file at the stored
	 * offset.
	 */
	public String savePath;
	private ViewGroup parentView;
	private LayoutInflater layoutInflater;
	private Resources resources;
	private String packageName;
	/**
	 * Handles only messages 40 and 41; it is created again in every onCreateImpl, so it is bound
	 * to the looper of the thread that creates the activity.
	 */
	static MessageHandler messageHandler;

	/**
	 * Holds ViewStub.STUB until initPDFView swaps in a GLView; many methods cast it to GLView, so
	 * they need initPDFView to have finished without error.
	 */
	public IView view;
	public Object settingView;

	/**
	 * First and last page indexes of the thumbnail window; showThumnailsView sets them and its
	 * scroll callback widens the range one page at a time.
	 */
	private int currentPageIndex;
	private int lastPageIndex;
	/**
	 * Set together with pendingSignatureHandle when doAddAnnotationRectOrSignEditView previews a
	 * digital signature owned by the current keySN; the delete button then reports that field
	 * handle to the listener instead of deleting currAnnotation.
	 */
	private boolean hasPendingSignature;
	private long pendingSignatureHandle;
	private OnSignatureListener signatureListener;

	/**
	 * Per-document map of page bounds, keyed by document handle; the inner maps are keyed by
	 * 1-based page number, which is why updatePageInfo looks up docIndex + 1.
	 */
	public static Map<Long, HashMap<Integer, RectF>> docBounds;
	public static HashMap<Integer, RectF> pageBounds;

	/**
	 * Rotation counterparts of the bound maps, using the same 1-based page keys; updatePageInfo
	 * and updatePageSize read the current page's angle from pageRatotes.
	 */
	public static Map<Long, HashMap<Integer, Integer>> docRatotes;
	public static HashMap<Integer, Integer> pageRatotes;

	/**
	 * Native page handles opened by deleteAnnotsInPages, keyed by 1-based page number;
	 * closeDocument frees every handle in pageHandles with the document handle and then empties
	 * the map.
	 */
	public static Map<Long, HashMap<Integer, Long>> docHandles;
	public static HashMap<Integer, Long> pageHandles;
	/**
	 * Text runs picked by the last selection; setSelectText fills it, and getSelectText and
	 * cancelSelect read it, so both need a prior setSelectText call.
	 */
	private LinkedList<PageText> pageTextList;

	/**
	 * Byte position stored by setPDFSignatureRangeMix and used by message 41 as the place in
	 * savePath where the signature text is written.
	 */
	public static int offset = 0;

	public static BookRotationType rotation;

	/**
	 * Copy of the screen density from DM; padding sizes such as 10 * densityCoefficient become 20
	 * pixels on a density-2 screen.
	 */
	public static float densityCoefficient;

	/**
	 * Overwritten by getInsertXY, getInsertXYForSinglePage, updatePageInfo and updatePageSize with
	 * the rotation of the last page they resolved; insertHandwriteVector passes it to the vector
	 * export.
	 */
	public static int rotate;// 页面旋转角度
	/**
	 * Filled by onCreateImpl from the default display; its pixel sizes seed screenWidth and
	 * screenHeight, and its density feeds densityCoefficient and the vector export.
	 */
	public static final DisplayMetrics DM = new DisplayMetrics();
	// 实际页面的宽度，实际页面的高度
	public static float actWidth, actHeight;
	/**
	 * Stored by setFont and kept in a static field so every instance and view reads the same font
	 * list.
	 */
	public static String[] fonts;

	/**
	 * Pixel size of the display at creation; showThumnailsView divides screenWidth by the
	 * thumbnail width to decide how many pages to render.
	 */
	public float screenWidth, screenHeight;
	// 滑动翻页方向
	public static int goToPageDirection;
	// 图片质量
	public static int imageQuality = 100;
	// 页面缩放比例
	public static float imagezoom;

	public static byte[] fileData;
	/**
	 * Sent as the fileName extra in the broadcast that saveDocument fires after saving.
	 */
	public static String fileName;

	/**
	 * Mode flags for tap-to-add annotations; openTextAnnotation, openSoundAnnotation and
	 * openFingerAnnotation clear isSound, isAnnotation and isFinger together through
	 * setAnnotOpeFalse before setting their own, so at most one of those three is true at a time.
	 */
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
	/**
	 * Set to 1 while an erase (delVertorFlag) or a handwriting insert (insertVertorFlag) runs; the
	 * message handler sets them back to 0 for codes 2001, 2004 and 2102.
	 */
	public static int delVertorFlag;
	public static int insertVertorFlag;

	public static boolean loadPDFReaderCache = true;
	/**
	 * Reset to 0 in onCreateImpl; while it is non-zero, deleteAnnotsByType, insertPhotoIntoPDF and
	 * the vector update in ClearVectorThread do nothing, and at 1 the thumbnail scroll callback
	 * stops fetching missing pages.
	 */
	public static int progressBarStatus;
	/**
	 * Author name written into new annotations and compared with annotation authors before moving,
	 * editing or erasing them.
	 */
	public static String userName = "admin";
	/**
	 * Handwriting bounds are built from visible pages only in VSCROLL mode; in SINGLEH mode
	 * message 2101 may jump to the next page instead of refreshing.
	 */
	public static PageViewMode pageViewMode = PageViewMode.VSCROLL;

	private boolean pageListenerSet = false;

	public interface OnPageChangeListener {
		public void onPageChange(String number);
	}
	/**
	 * Receives the page number part of the page text from currentPageChanged, only when the page
	 * number is shown in the title.
	 */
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

	/**
	 * Chooses what a long press on an annotation does; the field below starts at DELETE.
	 */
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
	/**
	 * Called by the confirm item of the locate-signature menu when the menu runs in mode 1; the
	 * caller then inserts the image itself rather than letting this class do so.
	 */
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

	public int insertPos = -100;
	/**
	 * Zero-based page index chosen by the last mapper call; every insert, lookup and refresh that
	 * follows a touch uses it, so a mapper must run first.
	 */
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

	/**
	 * Invoked when the current user tries to change an annotation written by someone else; without
	 * it a toast is shown instead.
	 */
	public interface DelDifUserListener {
		public void onDel();
	}
	public DelDifUserListener delDifUserListener;

	/**
	 * Passed to the license check and to the handwriting views; licType, companyName and licTime
	 * below are filled from the license result.
	 */
	public String copyRight = "";
	public static String licType = "";
	public static String companyName = "";
	public static String licTime = "";

	public static String signature_server_url;

	/**
	 * Folder prefix that collectAnnotations puts before an annotation's type string when the
	 * annotation has no vector data, giving the path of its image.
	 */
	public static String signaturePath = FILEDIR_PATH + "/tempsignatures/";
	
	public boolean isVectorSign = false;
	// 仅电子签章时设置需要签章的域名
	public String signatureField1 = "Signature1";
	/**
	 * The field below starts equal to this value; message 40 signs into whichever name field
	 * holds, which setField can change.
	 */
	public String signatureField2 = "Signature2";
	public String photo = "photo";

	// 仅电子签章时设置需要签章的域名
	public String field = signatureField2;

	/**
	 * These three flags choose the handwriting setup in initHandwriteView and whether signatures
	 * are saved as vectors or images.
	 */
	public boolean isSupportEbenT7Mode = false;
	public boolean isEbenT9 = false;
	public boolean isUseEbenSDK = false;
	private HorizontalScrollViewAdapter thumnailAdapter;

	public MyHorizontalScrollView thumnailView;
	public SparseArray<ByteBufferBitmap> thumnails;
	/**
	 * Static thumbnail cache shared by all instances, while the thumnails field above holds the
	 * window currently shown.
	 */
	public static SparseArray<ByteBufferBitmap> cacheThumnails;
	/**
	 * Screen rectangle of the locate-signature image; saveLocateSignature needs it set and
	 * non-empty, and the views clear it when they close.
	 */
	private RectF locateSignatureRect;
	private ImageView signatureImageView;

	public boolean isShowAnnotInfo;
	public boolean isUndoHandwriteInfo;

	public ArrayList<Annotation> annotationsList;

	public PDFEditManager pdfEditManager;

	private View overlayView;

	public MyRectView rectView;

	/**
	 * isLocked marks an open handwriting session; canLockScreen records that lockScreen pinned the
	 * orientation, so unLockScreen knows to release it.
	 */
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

	/**
	 * Handle of the annotation found by the last hasField or getAnnotHandleByRect call; the delete
	 * button, the drag handlers and the edit-view methods all act on it, and -1 means none.
	 */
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

	/**
	 * One SignTask shared by all instances and by the static signing helpers; verifySignature
	 * loads data into it before each check, so checks share its state.
	 */
	private static SignTask signTask = new SignTask();
	/**
	 * Read from the ONLYREAD intent extra in onCreateImpl; when true, initPDFView skips the
	 * license check and handwriting setup, and editing methods show a toast and return.
	 */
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

	/**
	 * The flag icon, preview rectangle and selection rectangle currently on screen, if any; the
	 * delete button removes whichever of them is present.
	 */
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
		super(false, 4, 64, 256, 1024, 4096);
	}

	/**
	 * Chooses the form field that message 40 signs into.
	 */
	public void setField(String field) {
		this.field = field;
	}

	public void setFont(String[] f) {
		fonts = f;
	}

	/**
	 * Stores the string resource id shown while loading.
	 */
	public void setLoadingText(int msgLoadingStringId) {
		this.msgLoadingStringId = msgLoadingStringId;
	}

	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreateImpl(Bundle savedState) {
		// The static maps are replaced on every create, so page data from a previous document or
		// instance is dropped.
		pageRatotes = new HashMap<Integer, Integer>();
		docRatotes = new HashMap<Long, HashMap<Integer, Integer>>();

		pageBounds = new HashMap<Integer, RectF>();
		docBounds = new HashMap<Long, HashMap<Integer, RectF>>();

		pageHandles = new HashMap<Integer, Long>();
		docHandles = new HashMap<Long, HashMap<Integer, Long>>();

		progressBarStatus = 0;
		// Screen metrics are read before anything else so densityCoefficient and the screen size
		// are ready for the views added later.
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
		// Empties the app's private iAppPDF folder; only its direct children are deleted, and
		// File.delete does not remove a folder that still has contents.
		clearDirectory(this.getFilesDir() + "/iAppPDF");
		createTempDirectories();
		crashHandler = CrashHandler.getInstance();
		crashHandler.init(context, FILEDIR_PATH + "/log/", "");

		IAppPDFActivity.messageHandler = new MessageHandler();
		// Must follow the lines that set layoutInflater, resources and packageName, because it
		// inflates the delete overlay by resource name.
		setupDeleteOptions();
		view = ViewStub.STUB;
		// Read only when the extra exists, so a missing extra keeps the default of false.
		if (getIntent().hasExtra("ONLYREAD")) {
			isReadOnly = getIntent().getBooleanExtra("ONLYREAD", false);
		}
	}

	public void initPDFView(ViewGroup parentView) {
		// Any failure while checking the GL setup or building the GLView is logged and swallowed,
		// leaving view as the stub; parentView is assigned only after the GL view has been added.
		try {
			GLConfiguration.checkConfiguration();
			view = new GLView(getController());
			LayoutUtils.fillInParent(parentView, view.getView());
			parentView.addView(view.getView());
			this.parentView = parentView;
			
			// The text selection rectangle sits above the page view; selectText shows it and
			// cancelSelect hides and resets it.
			selectRectView = new SelectRectView(this.context);
			LinearLayout.LayoutParams rectParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			this.parentView.addView(selectRectView, rectParams);
		} catch (Throwable t) {
			Log.v(TAG, "initPDFView method found error");
		}

		// Read-only mode skips both the license request and the handwriting layer, so later
		// handwriting calls find handWriteView and handwriteLayout null.
		if (!isReadOnly) {
			checkLicense();
			initHandwriteView();
		}
	}
	private void checkLicense() {
		// The model string sent to the license request is a fixed prefix followed by userName, so
		// setting userName before initPDFView changes what is sent.
		String model = "用户名:" + userName;
		final AppRegister register = new AppRegister(context, copyRight, "1",
				"", model, offLineAuthUrl) {
			@Override
			protected void onPostExecute(SparseArray<String> sparseArray) {
				super.onPostExecute(sparseArray);
				// The first value of the result is split on commas into type, company and time;
				// missing parts become empty strings, so "A,B" sets licType "A", companyName "B"
				// and licTime "".
				String license = sparseArray.valueAt(0);
				String[] licenses = license.split(",");
				licType = licenses.length > 0 ? licenses[0] : "";
				companyName = licenses.length > 1 ? licenses[1] : "";
				licTime = licenses.length > 2 ? licenses[2] : "";

			}
		};
		// The dialog listener closes the registration dialog through this activity when the user
		// leaves it.
		register.setDialogListener(new AppRegister.ProgressDialogListener() {

			@Override
			public void onExitDialog() {
				register.closeDialog(IAppPDFActivity.this);
			}
		});
	}
	protected Button closeButton;
	/**
	 * Built once at create time and reused: each time an annotation or signature is shown for
	 * editing, overlayView is added to the parent and deleteButton is moved and restyled.
	 */
	private void setupDeleteOptions() {
		overlayView = layoutInflater.inflate(getResId(
				"text_rect_options", "layout"), null);
		deleteButton = (Button) overlayView.findViewById(getResId(
				"btn3", "id"));
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A previewed digital signature is not deleted here; the listener receives keySN
				// and the field handle and decides, and the pending flag is cleared so the next
				// tap deletes annotations again.
				if (hasPendingSignature) {
					if (signatureListener != null) {
						signatureListener.onClickDelBtn(keySN, pendingSignatureHandle);
					}
					hasPendingSignature = false;
				} else {
					// For ordinary annotations currAnnotation is deleted directly and the whole
					// document redrawn.
					pdfEditManager.deleteOneSignature(currAnnotation);
					pdfEditManager.refreshDocument();
				}

				// Removes every overlay that the show methods may have added, checking each for
				// null because only some of them exist for a given kind of annotation.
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

	/**
	 * Deletes the files directly inside filePath; a missing folder is a no-op.
	 */
	private void clearDirectory(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			return;
		}
		File[] files = file.listFiles();
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}
	private void createTempDirectories() {
		// Creates FILEDIR_PATH and its fixed subfolders for PDFs, signatures, sounds, photos, logs
		// and common signs; mkdirs also builds missing parents, and folders that already exist are
		// left alone.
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
	/**
	 * Builds one of two handwriting layers: a full-size PDFHandWriteView when the T7 mode is on
	 * without the SDK, or a PDFHandwriteLayout when finger scrolling is on without the SDK; with
	 * neither, no layer is added.
	 */
	private void initHandwriteView() {
		if (isSupportEbenT7Mode && !isUseEbenSDK) {
			handWriteView = new PDFHandWriteView(this);
			handWriteView.setCopyRight(this, copyRight);
			// Reapplies the view's own pen colour, size and type, which pushes the current values
			// through the setters.
			handWriteView.setPenColor(handWriteView.getPenColor());
			handWriteView.setPenSize(handWriteView.getPenWidth());
			handWriteView.setPenType(handWriteView.getPenType());
			handWriteView.setSupportEbenT7Mode(true);
			if (isSplitHandwrite) {
				// In split mode the writable area is fixed at pen-down: any running scroll is
				// stopped so page positions are stable, then the bounds of the visible pages are
				// given to the view.
				handWriteView.setOnPenTouchListener(new AlmeTixView.OnPenTouchListener() {
					boolean isPenTouch;
					@Override
					public void onPenTouchDown() {
						Log.d("tbz", "onPenTouchDown isPenTouch = " + isPenTouch);
						// isPenTouch keeps repeated down events within one stroke from recomputing
						// the bounds until onPenTouchUp clears it.
						if (!isPenTouch) {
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
			// Shifts the layer one density pixel left, for example -2 pixels at density 2.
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

	/**
	 * Scrolls the handwriting layout to startX, posting to the UI thread when isSplitter is true
	 * so it can be called from another thread; it does nothing when no layout exists.
	 */
	public void movePennable(final float senderX, final float startX, final float endX,
			final boolean isSplitter) {

		if (handwriteLayout == null) {
			return;
		}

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

	/**
	 * Refreshes the static page size, rotation and zoom from the cached maps for the current page;
	 * the maps are keyed by 1-based page number, so page index 4 reads key 5, and an entry must
	 * exist.
	 */
	private void updatePageInfo() {
		BookSettings bookSettings = getController().getBookSettings();
		int viewIndex = bookSettings.getCurrentPage().docIndex + 1;
		RectF pageRect = IAppPDFActivity.pageBounds.get(viewIndex);
		actWidth = pageRect.right - pageRect.left;
		actHeight = pageRect.bottom - pageRect.top;
		rotate = IAppPDFActivity.pageRatotes.get(viewIndex);
		imagezoom = bookSettings.getZoom();
	}
	/**
	 * Same lookup as updatePageInfo for a given 0-based index, without touching imagezoom.
	 */
	private void updatePageSize(int viewIndex) {
		RectF pageRect = IAppPDFActivity.pageBounds.get(viewIndex + 1);
		actWidth = pageRect.right - pageRect.left;
		actHeight = pageRect.bottom - pageRect.top;
		rotate = IAppPDFActivity.pageRatotes.get(viewIndex + 1);
	}

	private Toast toast;
	private Toast toast2;
	protected String keySN;
	private ProgressDialog progressDialog;

	/**
	 * Shows a blocking, non-cancelable spinner while a signing thread runs; message 46 dismisses
	 * it through closeProgress.
	 */
	private void showSigningDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("签名需要一小会儿，请稍候...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	/**
	 * Safe to call before any dialog was shown, since a null dialog is skipped.
	 */
	private void dismissSigningDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	/** Closes the signing dialog once a signing thread has finished (message 46). */
	void closeProgress() {
		dismissSigningDialog();
	}
	private RelativeLayout progressLayout;
	public int msgLoadingStringId;

	/**
	 * Adds the insert-progress layout once; while it is shown, further calls leave it alone, and
	 * hideProgressLayout removes it and clears the field so it is inflated again next time.
	 */
	private void showProgressLayout() {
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

	/**
	 * Only the T9 mode shows the progress layout for vector erasing; otherwise this returns at
	 * once, so doDeletePostilByErase runs without a visible indicator.
	 */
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
	 * In T9 mode removes the progress layout and clears the field; in other modes it does nothing.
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

		// Jumps to the page with no offset; pageNum is passed to the controller unchanged.
		getController().jumpToPage(pageNum, 0f, 0f, false);
	}
	public void jumpToPage(int pageNum, float xOff, float yOff) {
		getController().jumpToPage(pageNum, xOff, yOff, false);
	}

	/**
	 * Creates the shared edit manager if needed; any non-zero status from it counts as modified.
	 */
	protected boolean isDocumentModified() {
		if (pdfEditManager == null)
		{
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		
		int bSign = pdfEditManager.isDocumentModified();
		
		if (bSign != 0) {
			// 修改过
			return true;
		}
		// 没有修改过
		return false;
	}

	/**
	 * A result of -1 means the save failed and no broadcast is sent; any other result sends the
	 * save-as broadcast with the target path, flagged to reach stopped apps too.
	 */
	protected boolean saveAsDocument(String filePath) {
		boolean mbRet = false;
		
		if (pdfEditManager == null)
		{
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		
		int nRet = pdfEditManager.saveAsDocument(filePath);
		if (nRet == -1) {
			return mbRet;
		}
		mbRet = true;
		Intent broadIntent = new Intent("com.almetix.iapppdf.broadcast.saveaspdf");
		broadIntent.putExtra("filePath", filePath);
		broadIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		sendBroadcast(broadIntent);

		return mbRet;
	}


	private MyCombox comboBox;

	/**
	 * Receives every worker-thread result code in this class; getHandler hands it to callers
	 * outside.
	 */
	ActivityMessageHandler helper = new ActivityMessageHandler(this);

	
	/**
	 * Draws a flag icon over a Text or Sound annotation with a delete button, and lets the user
	 * drag the icon to move the annotation; vRect is the annotation rectangle in page units and
	 * width and height keep its page size for clamping.
	 */
	private void showAnnotationFlag(final PDFEditManager dm, final int pageIndex, float[] vRect, final String type) {
		final float width = vRect[2] - vRect[0];
		final float height = vRect[3] - vRect[1];
		final float[] pRect = mapToPageRect(pageIndex, vRect);
		// Pads the mapped rectangle by 10 density pixels on each side and clamps the left and top
		// at 0; at density 2 a left edge of 15 pixels becomes 0, and one of 100 becomes 80.
		final float left = pRect[0] - 10*densityCoefficient>=0 ? pRect[0] - 10*densityCoefficient : 0;
		final float right = pRect[2] + 10*densityCoefficient;
		final float top = pRect[1] - 10*densityCoefficient>=0 ? pRect[1] - 10*densityCoefficient : 0;
		final float bottom = pRect[3] + 10*densityCoefficient;
		Log.d("Kevin", "v_x : " + left + "    v_y : " + top);
		imageView = new ImageView(context);
		// Only "Text" and "Sound" get an icon; any other type leaves the image view empty.
		if (type.equals("Text")) {
			imageView.setImageResource(getResId("flag_text", "drawable"));
		} else if (type.equals("Sound")) {
			imageView.setImageResource(getResId("flag_sound", "drawable"));
		}
		// The icon view gets the padded size, so the drag area is larger than the annotation by
		// the padding.
		imageView.setLayoutParams(new FrameLayout.LayoutParams((int)Math.abs(right - left),(int)Math.abs(bottom - top)));
		imageView.setX(left);
		imageView.setY(top);
		parentView.addView(imageView);

		deleteButton.setText("");
		deleteButton.setBackgroundResource(getResId("btn_delete", "drawable"));
		// The delete button is sized from the flag box: 1.4 times its width and 0.8 times its
		// height, so a 60 by 60 box gives an 84 by 48 button.
		deleteButton.setLayoutParams(new RelativeLayout.LayoutParams((int)(Math.abs(right - left)*1.4),(int)(Math.abs(bottom - top)*0.8)));
		parentView.addView(overlayView);

		overlayView.setVisibility(View.VISIBLE);

		// 点击标注区域以外时移除标注图标和删除按钮
		overlayView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float currX = event.getRawX();
				float currY = event.getRawY();
				// A touch on the overlay outside the padded box, compared in raw screen
				// coordinates, removes the icon and hides the overlay; touches inside are passed
				// on.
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
		// Centers the button over the box unless it would run past the view's right edge, then
		// aligns it to that edge; a box clamped at left 0 puts it at x 2. For a box from 100 to
		// 160, center 130, the button starts at 88.
		float centerX = (right + left)/2;
		if (left>0) {
			if (centerX + Math.abs(right - left)*0.7>view.getWidth()) {
				deleteX =  (float) (view.getWidth() - Math.abs(right - left)*1.4);
			} else {

				deleteX = (float) (centerX - Math.abs(right - left)*0.7);
			}
		} else {
			deleteX = 2;
		}
		// Puts the button above the box with a gap of 5 density pixels when there is room,
		// otherwise below it; with top 200, height 60 and density 2, y is 200 - 10 - 48 = 142.
		if (top - Math.abs(bottom - top)*0.8 - 10<0) {
			deleteY = bottom + 5*densityCoefficient;
		} else {
			deleteY = (float) (top - 5*densityCoefficient - Math.abs(bottom - top)*0.8);
		}
		deleteButton.setX(deleteX);
		deleteButton.setY(deleteY);
		imageView.setClickable(true);
		deleteButton.bringToFront();
		// Drag handler for the icon: moves the view by each raw move step, and on release turns
		// the view's net movement into new page coordinates for the annotation.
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
						// Raw screen coordinates are used so the deltas are not affected by the
						// view moving under the finger.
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

						// Each move shifts the view by the change since the last event and then
						// stores the new raw point as the base for the next step.
						layoutTop = v.getTop() + dy;
						layoutBottom = v.getBottom() + dy;
						layoutLeft = v.getLeft() + dx;
						layoutRight = v.getRight() + dx;

						v.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);

						lastRawX = (int) ev.getRawX();
						lastRawY = (int) ev.getRawY();
						break;
					case MotionEvent.ACTION_UP:
						// Release always removes the icon and overlay first, so the editing state
						// ends even if the move is then rejected.
						parentView.removeView(imageView);
						parentView.removeView(overlayView);
						hideOverlay();
						// The new view position is the original left and top plus the total drag;
						// a left of 100 dragged from raw x 300 to 340 maps x 140. getInsertXY also
						// picks insertPageNo and refreshes actWidth and actHeight for that page.
						float[] insertPageXY = getInsertXY(lastRawX + left - downRawX, lastRawY + top - downRawY, true, pageIndex);
						// -1 means no current page could be found, so nothing is updated.
						if (insertPageXY[0] == -1) {
							return false;
						}
						// A drop onto another page is refused with a toast; on the same page, the
						// position is clamped so the annotation stays inside the page, for example
						// x 590 with width 20 on a 595-unit page becomes 575.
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
		
		
		// Lets the UI manager react to resume and pause, for example to restore window settings.
		IUIManager.instance.onResume(this);
	}


	@Override
	protected void onPauseImpl(final boolean finishing) {
		
		IUIManager.instance.onPause(this);
	}


	@Override
	protected void onDestroyImpl(final boolean finishing) {
		
		// Releases the page view's resources when the activity is destroyed.
		view.onDestroy();
	}

	
	@Override
	protected void onPostCreateImpl(final Bundle savedInstanceState) {
		
		
		
		super.onPostCreateImpl(savedInstanceState);
		
	}


	/**
	 * Returns the activity's result handler, so outside code can post the same message codes that
	 * the worker threads use.
	 */
	public Handler getHandler() {
		return helper;
	}

	
	//开启页码变化监听标志
	public void setPageListenerFlag() {
		// Sets the page listener flag once; later calls leave it true.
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

	//提醒当前页码
	public void currentPageChanged(final String pageText, final String bookmarkText) {
		// Empty page text is ignored; otherwise the text is expected to contain a slash, because
		// the part before it goes to pageChangeListener, so "3/10" passes "3".
		if(LengthUtils.isEmpty(pageText) ){
			return;
		}
		AppSettings appSettings = AppSettings.current();

		// T9 mode shows no page feedback at all.
		if (!isEbenT9) {
			if (appSettings.isPageInTitle()) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageChange(pageText.substring(0, pageText.indexOf("/")));
				}
				// With the page number in the title, the window title becomes the page text in
				// brackets followed by the bookmark text, shown only when the title is visible.
				if (IUIManager.instance.isTitleVisible(IAppPDFActivity.this)) {
					getWindow().setTitle("("+ pageText + ") " + bookmarkText);
				}
			} else {
				final ToastPosition position = appSettings.getPageNumberToastPosition();
				// Otherwise a toast shows the page text at the configured position, unless that
				// position is Invisible.
				if (position == ToastPosition.Invisible) {
					return;
				}

				// One toast is reused so quick page changes update the same message instead of
				// queuing many.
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

	
	/**
	 * Zoom factor from the book settings, the same value updatePageInfo copies into imagezoom.
	 */
	public float getPageZoom(){
		return  getController().getBookSettings().getZoom();
	}

	//设置缩放倍率
	public void setPageZoom(float xZoom){
		// The zoom model applies a new zoom only after commit, so both calls are needed.
		getController().getZoomModel().setZoom(xZoom);
		getController().getZoomModel().commit();
	}


	//缩放倍率提醒
	public void zoomChanged(final float ratio) {
		// Shows the zoom ratio with two decimals, 1.5 becoming "1.50x", in a reused toast, unless
		// the position is Invisible or the T9 mode is on.
		AppSettings appSettings = AppSettings.current();
		final ToastPosition position = appSettings.getZoomToastPosition();
		if (position == ToastPosition.Invisible) {
			return;
		}
		if (!isEbenT9) {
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


		// Replaces the shared edit manager before refreshing, so later calls use a manager built
		// from the current intent and controller.
		pdfEditManager = new PDFEditManager(getIntent(), this, getController());

		pdfEditManager.refreshDocument();
	}


	protected void refreshPage(int pageIndex) {

		// Same as refreshDocument but redraws only the given page index.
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
		
		// Total pages from the document model.
		return getController().getDocumentModel().getPageCount();
	}


	/**
	 * 获得当前页
	 *
	 * <p>得到当前的页码</p>
	 * @return int
	 */
	public int getCurrentPageNo() {
		
		// Zero-based index of the current page in the document, not the view page index that
		// getInsertXY uses.
		return getController().getDocumentModel().getCurrentDocPageIndex();
	}


	/**
	 * 保存文档
	 *
	 * <p>保存文档并发送保存广播</p>
	 */
	public boolean saveDocument() {
		// Saves through a new manager and always returns true; the broadcast then reports success
		// with the user and file name, flagged to reach stopped apps.
		pdfEditManager = new PDFEditManager(getIntent(), this, getController());

		pdfEditManager.saveDocument();
		Intent intent=new Intent("com.almetix.iapppdf.broadcast.savepdf");
		intent.putExtra("success", "TRUE");
		intent.putExtra("userName", userName);
		intent.putExtra("fileName", fileName);
		intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		sendBroadcast(intent);

		return true;
	}


	/**
	 * Turns on text-annotation mode after clearing the other touch modes, with a toast hint
	 * outside T9 mode.
	 */
	public void openTextAnnotation() {

		setAnnotOpeFalse();
		isAnnotation = true;

		if (!isEbenT9) {
			Toast.makeText(IAppPDFActivity.this, this.getResources().getString(getResId("note_add", "string")),Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Clears all three touch-to-add modes so that the open methods never leave two on.
	 */
	public void setAnnotOpeFalse() {
		isSound = false;
		isAnnotation = false;
		isFinger = false;
	}


	/**
	 * Turns on sound-annotation mode in the same way.
	 */
	public void openSoundAnnotation() {

		setAnnotOpeFalse();
		isSound = true;

		if (!isEbenT9) {
			Toast.makeText(IAppPDFActivity.this, this.getResources().getString(getResId("sound_add", "string")),Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Turns on finger-drawing mode in the same way.
	 */
	public void openFingerAnnotation() {
		setAnnotOpeFalse();
		isFinger = true;
		if (!isEbenT9) {
			Toast.makeText(IAppPDFActivity.this, this.getResources().getString(getResId("finger_add", "string")),Toast.LENGTH_SHORT).show();
		}
	}


	// 将PDF页面坐标转换为视图坐标，页面不存在时返回全为-1的数组
	private float[] mapToPageRect(int pageIndex, float[] vRect) {
		// vRect is expected as left, top, right, bottom in page units measured from the page top;
		// the result is in pixels relative to the visible view.
		float[] pRect = new float[4];
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		RectF pageBounds = pdfEditManager.getPageBounds(pageIndex);
		// Side effect: the static page size is overwritten with this page's size, which the drag
		// handlers later use for clamping.
		actWidth = pageBounds.width();
		actHeight = pageBounds.height();
		float zoom = ((GLView)view).getBase().getZoomModel().getZoom();
		Page page = getController().getDocumentModel().getPageByDocIndex(pageIndex);
		// A page that is not in the document model gives -1 in all four slots, which callers can
		// test.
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

		// The page scale is its drawn height over its height in page units. Outside HEIGHT
		// alignment, with a 1684-pixel page of 842 units and no horizontal scroll, x 50 becomes
		// 100.
		if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			pRect[0] = vRect[0]*(bottomY-topY)/actHeight - ((GLView)view).getScrollX();
		} else {
			// With HEIGHT alignment and no scroll the page is centered, so the side margin is
			// added; once scrolled, the page's own left edge is used instead.
			if (((GLView)view).getScrollX () == 0) {
				pRect[0] = vRect[0]*(bottomY-topY)/actHeight + getHorizontalMargin() - ((GLView)view).getScrollX();
			} else {
				pRect[0] = vRect[0]*(bottomY-topY)/actHeight - (view.getView().getScrollX() - leftX);
			}
		}
        // y is scaled, then moved from page to view by the page top minus the vertical scroll; y
        // 100 with page top 1700 and scroll 500 gives 200 + 1200 = 1400. The right and bottom
        // edges add the scaled width and height.
        pRect[1] = vRect[1]*(bottomY-topY)/actHeight - ((GLView)view).getScrollY() + topY;
        pRect[2] = pRect[0] + (vRect[2]-vRect[0])*(bottomY-topY)/actHeight;
        pRect[3] = pRect[1] + (vRect[3]-vRect[1])*(bottomY-topY)/actHeight;

		Log.d("rect" , "result : " + pRect[0] + "," + pRect[1] + "," + pRect[2] + "," + pRect[3]);
		return pRect;
	}


	/**
	 * Hides rather than removes the overlay, so it can be shown again later.
	 */
	private void hideOverlay() {
		if (overlayView.getVisibility() == View.VISIBLE) {
			overlayView.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * Removes from vector data every path block that starts inside the erase rectangle; blocks are
	 * separated by "Q \n". left and top give one corner and width and height the opposite corner,
	 * and either corner order matches.
	 */
	public String cutVertorInfo(String vector,float left,float top,float width,float height){
		//  				 清除擦除位置矢量数据
		String str="";
		// Splitting on the terminator drops it, so each kept block gets "Q \n" appended again; an
		// empty block is still kept, because splitting an empty string yields one empty element.
		String[] content = vector.split("Q \n");
		for (int j = 0; j < content.length; j++) {
			String[] content2 = content[j].split("\n");
			for (int i = 0; i < content2.length; i++) {
				System.out.println("每行数据："+ content2[i]);
				// Blank lines are skipped, but a blank last line still triggers the append, so the
				// block is kept.
				if(content2[i]==null||"".equals(content2[i])){
					if(i==content2.length-1){
						str=str+content[j]+"Q \n";
					}
					continue;
					
				}
				// Only move lines, containing " m" after their first character, are tested; their
				// first two fields are read as x and y.
				if(content2[i].indexOf(" m")>0){
					double x=Double.parseDouble(content2[i].split(" ")[0]) ;
					double y=Double.parseDouble(content2[i].split(" ")[1]);
					// The point may lie between the corners in any of the four orientations; with
					// corners (10, 10) and (50, 50), the line "20 30 m" matches and the loop
					// breaks before the append, so the whole block is dropped.
					if(left<=x&&x<=width&&top<=y&&y<=height||left>=x&&x>=width&&top>=y&&y>=height||left<=x&&x<=width&&top>=y&&y>=height||left>=x&&x>=width&&top<=y&&y<=height){
						
						break;
					}
				}
				// Reaching the last line without a match keeps the whole block.
				if(i==content2.length-1){
					
					str=str+content[j]+"Q \n";
				}
			}
		}
		return str;
	}


	public void doDeletePostilByErase(float x,float y,float width,float height){
		// The erase runs on a plain thread; ClearVectorThread posts 2001 or 2004 when done, and
		// the handler then unlocks the view and hides progress.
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
			// An empty mode queries Sign annotations by subtype; otherwise the mode goes to
			// getAnnotations, the same call other methods here use to filter by signer name.
			if (ContentMode.equals("")) {
				
				pageHandles = MuPdfDocument.getAllAnnotationsBySubType(pageHandle, "Sign");
			} else {
				
				pageHandles = MuPdfDocument.getAnnotations(pageHandle, ContentMode);
			}

			Log.v("IAppPDFActivity", "getVectorData::length = "+pageHandles.length);
			for (int j = 0; j < pageHandles.length; j++) {
				String annotSubType =  MuPdfDocument.getAnnotSubType(pageHandles[(int)j]);
				Log.v("IAppPDFActivity", "getVectorData::annotSubType = "+annotSubType);
				// Only Sign and Stamp annotations with non-empty vector data are listed, whatever
				// the query returned.
				if (annotSubType.equals("Sign") || annotSubType.equals("Stamp")) {
					String vector = MuPdfDocument.getAnnotVerctorData(pageHandles[(int)j]);
					Log.v("IAppPDFActivity", "getVectorData::vector_data = "+vector);
					if(!TextUtils.isEmpty(vector)) {
						Log.d("Kevin", "getAnnotType : " + MuPdfDocument.getAnnotType(pageHandles[(int)j]));
						
						String page = String.valueOf(i + 1);
						
						// The user-space rectangle gives width and height as right minus left and
						// bottom minus top.
						float[] rect = MuPdfDocument.getAnnotRectToUser(pageHandle, pageHandles[(int)j]);
						
						
						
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

	
	
	
	/**
	 * Maps a screen rectangle to page units and stores the handle found there in currAnnotation;
	 * returns -1 when no current page exists.
	 */
	public long getAnnotHandleByRect(float top,float bottom, float left, float right) {
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		float[] insertXY = null;
		// Continuous layouts use getInsertXY and HEIGHT alignment uses getInsertXYForSinglePage;
		// both set insertPageNo and the page size used below.
		if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			insertXY = getInsertXY(left, top, true, 0);  //获取拖动的矩形边界在PDF页面中的位置
		} else {
			insertXY = getInsertXYForSinglePage(left, top, true, 0);  //获取拖动的矩形边界在PDF页面中的位置
		}
		if (insertXY[0] == -1) {
			return -1;
		}
		if (pdfEditManager != null) {
			// Width and height both use the width ratio divided by zoom: a 200-pixel box in a
			// 1190-pixel view on a 595-unit page at zoom 1 becomes 100 units wide.
			float insertWidth = (right-left)*actWidth/view.getView().getWidth()/getController().getZoomModel().getZoom();
			float insertHeight = (bottom-top)*actWidth/view.getView().getWidth()/getController().getZoomModel().getZoom();
			currAnnotation = pdfEditManager.getAnnotHandleByRect(insertPageNo, insertXY[1], insertXY[1] + insertHeight, insertXY[0], insertXY[0] + insertWidth);
		}
		return currAnnotation;
	}




	/**
	 * Same mapping as getAnnotHandleByRect but returns every handle in the rectangle; returns null
	 * when no current page exists.
	 */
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

	/** Handler bound to the main thread, for work posted from signing threads. */
	static class UiHandler extends Handler {
		/**
		 * Bound to the main looper whatever thread creates it, so posted work runs on the UI
		 * thread.
		 */
		UiHandler() {
			super(Looper.getMainLooper());
		}
	}

	static UiHandler uiHandler;

	private Toast promptToast;

	private LayoutInflater inflater;

	private AdjustableSizeEditText sizeEditText;


	@SuppressWarnings("deprecation")
	private void showNoteEditRect(final PDFEditManager pdfEditManager, final int pageNo, float[] rect) {
		final float width = rect[2] - rect[0];
		final float height = rect[3] - rect[1];
		float[] rectPage = mapToPageRect(pageNo, rect);

		float rectLeft;
		float rectTop;
		float rectRight;
		float rectBottom;


		// The mapped box is padded by 5 pixels; in HEIGHT alignment the side margin is also taken
		// off the left, and left and top are clamped at 0.
		if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			rectLeft = (rectPage[0] - 5 >= 0) ? rectPage[0] - 5 : 0;
		}
		else {
			rectLeft = (rectPage[0] - 5 - this.getHorizontalMargin() >= 0) ? rectPage[0] - 5 - this.getHorizontalMargin() : 0;
		}

		rectTop = (rectPage[1] - 5 >= 0) ? rectPage[1] - 5 : 0;
		rectRight = rectPage[2] + 5;
		rectBottom = rectPage[3] + 5;

		final float left = rectLeft;
		final float top = rectTop;
		final float right = rectRight;
		final float bottom = rectBottom;

		// The outline view gets the padded box and the view size, and is added before the overlay
		// so the overlay lies on top.
		this.noteRectView = new MyRectView(IAppPDFActivity.this, left, top, right, bottom, false, ((GLView)this.view).getWidth(),
				((GLView)this.view).getHeight());
		parentView.addView(this.noteRectView);
		parentView.addView(overlayView);
		overlayView.setVisibility(View.VISIBLE);
		// The overlay starts 64 pixels left of the box's right edge, moving to x 2 if that is
		// negative or to 64 pixels inside the view if the box runs past it.
		float offsetLeft = right - 2 * 32;
		if (offsetLeft < 0) {
			offsetLeft = 2;
		}
		else if (right > this.view.getWidth()) {
			offsetLeft = this.view.getWidth() - 2 * 32;
		}
		// The overlay sits 144 pixels above the box when that fits, else 86 pixels above its
		// bottom edge; top 100 and bottom 160 give y 74.
		float offsetTop = (top - 3 * 48) >= 0 ? top - 3 * 48 : bottom - 2 * 48 + 10;
		this.setActionViewPosition(false, offsetLeft, offsetTop);

		this.noteRectView.setClickable(true);
		deleteButton.bringToFront();

		// Holds the padded top, which the release handler needs to rebuild the moved position.
		final float anchorTop = rectTop;
		View.OnTouchListener onTouchListener = new View.OnTouchListener() {
			private int lastRawX;//触点初始x位置
			private int lastRawY = 0;//触点初始y位置
			private int startX;
			private int startY;
			int tp = 0, bm = 0, lt = 0, rt = 0;

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					this.lastRawX = (int) motionEvent.getRawX();//获取触点x坐标
					this.lastRawY = (int) motionEvent.getRawY();//获取触点y坐标
					this.startX = this.lastRawX;
					this.startY = this.lastRawY;
					break;
				case MotionEvent.ACTION_MOVE:
					int moveX = (int) motionEvent.getRawX();
					int moveY = (int) motionEvent.getRawY();
					int dx = moveX - this.lastRawX;
					int dy = moveY - this.lastRawY;
					tp = view.getTop() + dy;
					bm = view.getBottom() + dy;
					lt = view.getLeft() + dx;
					rt = view.getRight() + dx;
					view.layout(lt, tp, rt, bm);
					// 保存坐标
					this.lastRawX = (int) motionEvent.getRawX();
					this.lastRawY = (int) motionEvent.getRawY();
					break;
				// On release the outline and overlay are removed, the new top-left is the padded
				// corner plus the drag, and it is clamped inside the page before updating; a drop
				// onto another page only shows a toast.
				case MotionEvent.ACTION_UP:
					IAppPDFActivity.this.parentView.removeView(IAppPDFActivity.this.noteRectView);
					IAppPDFActivity.this.parentView.removeView(IAppPDFActivity.this.overlayView);
					IAppPDFActivity.this.hideOverlay();
					float[] xy = IAppPDFActivity.this.getInsertXY(this.lastRawX + left - this.startX, this.lastRawY + anchorTop - this.startY, true,
							pageNo);
					if (insertPageNo == pageNo) {
						if (xy[0] <= 0) {
							xy[0] = 0;
						}
						else if (xy[0] + width > actWidth) {
							xy[0] = actWidth - width;
						}
						if (xy[1] <= 0) {
							xy[1] = 0;
						}
						else if (xy[1] + height > actHeight) {
							xy[1] = actHeight - height;
						}
						pdfEditManager.updateAnnotRect(currAnnotation, pageNo, xy[0], xy[1]);
					}
					else {
						Toast.makeText(IAppPDFActivity.this, getString(getResId("move_note_propmt", "string")), Toast.LENGTH_SHORT).show();
					}
				}
				return false;
			}
		};

		this.noteRectView.setOnTouchListener(onTouchListener);
	}

	
	@SuppressLint("NewApi") 
	private void setActionViewPosition(boolean isHide, float left,
			float top) {
		if (!isHide) {
			this.overlayView.setVisibility(View.VISIBLE);
			this.overlayView.setX(left);
			this.overlayView.setY(top);
		}
	}

	/**
	 * Outlines one annotation after removing any previous outline; the annotation's 1-based page
	 * number is turned into a 0-based index for mapping.
	 */
	public void showAnnotRect(Annotation annotInfo) {
		removeAnnotRect();
		float[] rect = MuPdfDocument.getAnnotRect(annotInfo.getAnnotHandle());
		float[] rectPage = mapToPageRect(Integer.valueOf(annotInfo.getPageNo()) - 1, rect);
		float rectLeft, rectTop, rectRight, rectBottom;
		rectLeft = rectPage[0];
		rectTop = rectPage[1];
		rectRight = rectPage[2];
		rectBottom = rectPage[3];

		String annotSubType = MuPdfDocument.getAnnotSubType(annotInfo.getAnnotHandle());
		// Only Text and Sound annotations get the 5-pixel padding and margin correction used by
		// showNoteEditRect; other types are outlined at their exact mapped box.
		if (annotSubType.equals("Text") || annotSubType.equals("Sound")) {
			if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
				rectLeft = (rectPage[0] - 5 >= 0) ? rectPage[0] - 5 : 0;
			}
			else {
				rectLeft = (rectPage[0] - 5 - this.getHorizontalMargin() >= 0) ? rectPage[0] - 5 - this.getHorizontalMargin() : 0;
			}

			rectTop = (rectPage[1] - 5 >= 0) ? rectPage[1] - 5 : 0;
			rectRight = rectPage[2] + 5;
			rectBottom = rectPage[3] + 5;
		}

		rectView = new MyRectView(IAppPDFActivity.this, rectLeft, rectTop, rectRight, rectBottom, false, ((GLView)this.view).getWidth(),
				((GLView)this.view).getHeight());
		parentView.addView(rectView);
	}


	public void removeAnnotRect() {
		if (rectView != null) {
			parentView.removeView(rectView);
			rectView = null;
		}
	}


	@SuppressWarnings("deprecation")
	private void showSignRect(final PDFEditManager pdfEditManager, final int pageNo, float[] rect, boolean isMove) {

		final float width = rect[2] - rect[0];
		final float height = rect[3] - rect[1];
		float[] rectPage = mapToPageRect(pageNo, rect);

		float rectLeft, rectTop, rectRight, rectBottom;
		rectLeft = rectPage[0];
		rectTop = rectPage[1];
		rectRight = rectPage[2];
		rectBottom = rectPage[3];

		this.previewRectView = new MyRectView(IAppPDFActivity.this, rectLeft, rectTop, rectRight, rectBottom, true, ((GLView)this.view).getWidth(),
				((GLView)this.view).getHeight());
		parentView.addView(this.previewRectView);
		isShowRectView = true;

		parentView.addView(overlayView);
		overlayView.setVisibility(View.VISIBLE);
		float offsetLeft = rectRight - 2 * 32;
		if (offsetLeft < 0) {
			offsetLeft = 2;
		}
		else if (rectRight > this.view.getWidth()) {
			offsetLeft = this.view.getWidth() - 2 * 32;
		}
		float offsetTop = (rectTop - 3 * 48) >= 0 ? rectTop - 3 * 48 : rectBottom - 2 * 48 + 10;
		this.setActionViewPosition(false, offsetLeft, offsetTop);

		this.previewRectView.setClickable(true);
		deleteButton.bringToFront();
		View.OnTouchListener onTouchListener = new View.OnTouchListener() {
			private int lastRawX;//触点初始x位置
			private int lastRawY;//触点初始y位置
			private int startX, startY;
			private int upRawX;
			private int upRawY = 0;
			int tp = 0, bm = 0, lt = 0, rt = 0;
			boolean isAction = false;

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					this.lastRawX = (int) motionEvent.getRawX();//获取触点x坐标
					this.lastRawY = (int) motionEvent.getRawY();//获取触点y坐标
					Log.d("rect", "lastX : " + this.lastRawX + ", lastY : " + this.lastRawY);
					this.startX = this.lastRawX;
					this.startY = this.lastRawY;
					break;
				case MotionEvent.ACTION_MOVE:
					// When isMove is false, move events are ignored, so the preview stays in
					// place.
					if (isMove) {
						int moveX = (int) motionEvent.getRawX();
						int moveY = (int) motionEvent.getRawY();
						int dx = moveX - this.lastRawX;
						int dy = moveY - this.lastRawY;
						tp = view.getTop() + dy;
						bm = view.getBottom() + dy;
						lt = view.getLeft() + dx;
						rt = view.getRight() + dx;
						view.layout(lt, tp, rt, bm);
						// 保存坐标
						this.lastRawX = (int) motionEvent.getRawX();
						this.lastRawY = (int) motionEvent.getRawY();
					}
					break;
				case MotionEvent.ACTION_UP:
					this.upRawX = (int) motionEvent.getRawX();
					this.upRawY = (int) motionEvent.getRawY();
					Log.d("rect", "lastX1 : " + this.upRawX + ", lastY1 : " + this.upRawY);
					// A release within 3 pixels of the press is a tap, not a move, so the position
					// is kept; a 2-by-2 pixel slip gives about 2.83 and changes nothing.
					float d = (float) Math.sqrt(Math.abs(this.upRawX - this.startX) * Math.abs(this.upRawX - this.startX)
							+ Math.abs(this.upRawY - this.startY) * Math.abs(this.upRawY - this.startY));
					if (d < 3.0) {
						this.isAction = false;
					}
					else {
						this.isAction = true;
					}
					Log.d("rect", "d : " + d);
					IAppPDFActivity.this.previewRectView.setVisibility(View.GONE);
					IAppPDFActivity.this.hideOverlay();
					// For a real move the new corner is the mapped corner plus the drag, clamped
					// inside the page before updateSignatureRect; a drop onto another page only
					// shows a toast.
					if (isMove) {
						float[] xy = IAppPDFActivity.this.getInsertXY(this.lastRawX + rectLeft - this.startX, this.lastRawY + rectTop - this.startY,
								true, pageNo);
						if (insertPageNo == pageNo) {
							if (this.isAction) {
								if (xy[0] <= 0) {
									xy[0] = 0;
								}
								else if (xy[0] + width > actWidth) {
									xy[0] = actWidth - width;
								}
								if (xy[1] <= 0) {
									xy[1] = 0;
								}
								else if (xy[1] + height > actHeight) {
									xy[1] = actHeight - height;
								}
								pdfEditManager.updateSignatureRect(currAnnotation, pageNo, xy[0], xy[1]);
								this.isAction = false;
							}
						}
						else {
							Toast.makeText(IAppPDFActivity.this, getString(getResId("move_note_propmt", "string")), Toast.LENGTH_SHORT).show();
						}
					}
					// Every release ends the preview: overlay and rectangle are removed and
					// isShowRectView cleared, whether or not anything moved.
					IAppPDFActivity.this.parentView.removeView(IAppPDFActivity.this.overlayView);
					IAppPDFActivity.this.parentView.removeView(IAppPDFActivity.this.previewRectView);
					isShowRectView = false;
				}
				return false;
			}
		};

		this.previewRectView.setOnTouchListener(onTouchListener);
	}


   /**
    * Sets or clears the read-only bit on selected annotations across all pages, redrawing a page
    * only when a flag really changes; empty filters mean all annotations.
    */
   private synchronized void setAnnotationsReadOnlyFlag(boolean isReadOnly, String annotSubType, String annotType) {
		MuPdfDocument doc = (MuPdfDocument)((DecodeServiceBase) getController().getDecodeService()).document;
		int pageCount = getController().getDocumentModel().getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
		}

		for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			// 根据页索引获取页句柄
			long curPageHandle = pdfEditManager.getPageHandle(pageIndex);
			// 获取批注长度
			long[] paraAnnotations;
			// A non-empty annotSubType goes to getAnnotations; otherwise annotType, if given,
			// filters by subtype, and with both empty every annotation is taken.
			if (annotSubType.equals("")) {
				if (annotType.equals("")) {
					paraAnnotations = MuPdfDocument.getAllAnnotations(curPageHandle);
				} else {
					paraAnnotations = MuPdfDocument.getAllAnnotationsBySubType(curPageHandle, annotType);
				}
			} else {
				paraAnnotations = MuPdfDocument.getAnnotations(curPageHandle, annotSubType);
			}

			for (int i = 0; i < paraAnnotations.length; ++i) {
				// 根据页句柄以及属性下标获取批注句柄
				long annoHandle = paraAnnotations[i];
				// 获取批注标志
				int flag = MuPdfDocument.getAnnotFlag(annoHandle);
				// The read-only bit is 1 << 7, value 128: flag 4 becomes 132 when set, and 132
				// becomes 4 again through the XOR, which is used only after checking that the bit
				// is on.
				if (isReadOnly) {
					// 只读标志
					if ((flag & 1 << 7) == 0) {
						// 设置批注标志
						MuPdfDocument.setAnnotFlag(annoHandle, flag | 1 << 7);
						MuPdfDocument.updatePage(doc.getDocumentHandle(), pageIndex);
					}
				} else {
					if ((flag & 1 << 7) == 1 << 7) {
						MuPdfDocument.setAnnotFlag(annoHandle, flag ^ 1 << 7);
						MuPdfDocument.updatePage(doc.getDocumentHandle(), pageIndex);
					}
				}
			}
		}
	}


	public void setAllAnnotationsOnlyRead(boolean isReadOnly) {
		// Applies the read-only choice to every annotation in the document.
		setAnnotationsReadOnlyFlag(isReadOnly, "", "");
	}


	public void setAnnotationsOnlyRead(boolean isReadOnly, String annotSubType) {
		// Passes the string on as the first filter, so it reaches getAnnotations.
		setAnnotationsReadOnlyFlag(isReadOnly, annotSubType, "");
	}


	/**
	 * Codes 1 to 4 pick Stamp, Text, Sign and Sound as a subtype filter; any other code leaves it
	 * empty and so affects every annotation.
	 */
	public void setAnnotationsOnlyRead(boolean isReadOnly, int annotType) {
		String type = "";
		switch (annotType){
			case 1:
				type = "Stamp";
				break;
			case 2:
				type = "Text";
				break;
			case 3:
				type = "Sign";
				break;
			case 4:
				type = "Sound";
				break;
			default:
				break;
		}
		setAnnotationsReadOnlyFlag(isReadOnly, "", type);
	}

	
	/**
	 * 打开区域手写
	 */
	 public void openAreaHandwrite(Context context) {
		 // Opens the area frame with the default handles and handle size.
		 this.openAreaHandwrite(context, null, null, null, null, 0, 0);
	 }

	 
	 public void openAreaHandwrite(Context context, Drawable leftHandle, Drawable topHandle, Drawable rightHandle, Drawable bottomHandle, int handleWidth, int handleHeight) {
		 // In read-only mode shows a toast and opens nothing.
		 if (this.isReadOnly) {
	    		Toast.makeText(context, "当前版本为只读版本...", Toast.LENGTH_SHORT).show();
	    		return;
	    	}
		 
		 // An existing frame is removed first, so only one area frame is on screen.
		 if (this.areaView != null) {
			 this.parentView.removeView(this.areaView);
		 }
		 this.areaView = new AreaView(context, this.view.getView(), this.view.getWidth(), this.view.getHeight());
		 
		 // Custom handles are used only when all four are given, and a custom size only when both
		 // sides are non-zero.
		 if (leftHandle != null && topHandle != null && rightHandle != null && bottomHandle != null) {
			 this.areaView.setResizeDrawable(leftHandle, topHandle, rightHandle, bottomHandle);
		 }
		 if (handleWidth != 0 && handleHeight != 0) {
			 this.areaView.setResizeDrawableSize(handleWidth, handleHeight);
		 }
		 
		 this.parentView.addView(this.areaView);
	 }

	 
	 /**
	  * Inserts the handwriting drawn inside the area frame at the frame's page position, as an
	  * image or as vector data, then clears the view.
	  */
	 private void saveHandWriteArea(PDFHandWriteView mHandWriteView, boolean isSign, boolean hasText, EditText editText) {
			RectF arearect = this.areaView.getFloatFrameRect();
			RectF recf = mHandWriteView.getAdjustiveCoordinatesRect(1);
			if (this.pdfEditManager == null) {
				this.pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
			}
			this.updatePageInfo();// 获取PDF信息
			// The frame corner is shifted 4 pixels to cancel the 4 pixels that getInsertXY adds,
			// and the call also sets insertPageNo and the page size.
			float[] xy = this.getInsertXY(arearect.left - 4, arearect.top - 4, true, 0);
			// 矫正坐标
			float zoomW = actWidth / this.view.getWidth();
			float tempW = arearect.width() * zoomW;
			float tempH = arearect.height() * zoomW;

			// An image is used unless vector signing or T7 mode is on; text, sign insertion or a
			// non-zero pen type also force an image.
			if ((!this.isVectorSign && !this.isSupportEbenT7Mode) || hasText || isSign || mHandWriteView.getPenType() != 0) {
				String imagePath = FileUtils.getPdfWriteImagePath();
				Bitmap mBmpImage = mHandWriteView.exportToBitmapArea(recf);
				boolean isSuccess = false;
				// With text, the handwriting is watermarked, joined with a picture of the text,
				// saved as JPEG, and the text box is cleared.
				if (hasText && editText != null) {
					Bitmap mBmpText = BitmapUtil.getTextBitmap(editText);
					mBmpImage = BitmapUtil.addWaterMark(mBmpImage);
					Bitmap mBmpGroup = BitmapUtil.groupBitmap(mBmpImage, mBmpText);
					isSuccess = FileUtils.saveImage(mBmpGroup, imagePath, Bitmap.CompressFormat.JPEG, null);
					BitmapUtil.recycle(mBmpGroup);
					editText.setText(""); // 清空文本
				}
				else {
					isSuccess = FileUtils.saveImage(mBmpImage, imagePath, Bitmap.CompressFormat.JPEG, null);
				}
				if (isSuccess) {
					// isSign inserts the image as a signature, otherwise as a plain image, both at
					// the mapped corner and size.
					if (isSign) {
						this.pdfEditManager.insertImageToSignature(imagePath, insertPageNo, xy[0], xy[1], tempW / imagezoom, tempH
								/ imagezoom, userName);
					}
					else {
						this.pdfEditManager.insertImageByPos(imagePath, insertPageNo, xy[0], xy[1], tempW / imagezoom, tempH
								/ imagezoom, userName);
					}
				}
			}
			else {
				// The vector path scales the strokes by the larger of the stroke box's width and
				// height ratios to the frame, so they fit inside it.
				float vectorW = recf.width() * zoomW;
				float vectorH = recf.height() * zoomW;
				String vInfo = mHandWriteView.getVertorInfo(this.view.getWidth(), densityCoefficient,
						imagezoom, actWidth,
						recf.left, recf.bottom, 0,
						0, Math.max(vectorW / tempW, vectorH / tempH), 0);
				this.pdfEditManager.insertVectorByPos(vInfo, insertPageNo, xy[0], xy[1], tempW / imagezoom, tempH / imagezoom,
						userName, "");
				this.pdfEditManager.refreshPage(insertPageNo);
			}
			mHandWriteView.doClearHandwriteInfo();
		}


	  /**
	    * 关闭区域手写离
	    */
	   public void closeAreaHandwrite(){
		   // Closes the frame without saving.
		   if (this.areaView == null) {
			   return;
		   }
		   this.parentView.removeView(this.areaView);
	   }

	   /**
	    * 保存区域位置
	    */
	   public void closeAreaHandwrite(PDFHandWriteView view, boolean isSign, EditText etSign){
		   if (this.areaView == null) {
			   return;
		   }
		   // Handwriting is saved only when the view has strokes and the text box holds text;
		   // otherwise the frame is closed and nothing is inserted.
		   if (!view.isEmpty()) {
			   if (etSign != null && etSign.getText().length() != 0) {
				   this.saveHandWriteArea(view, isSign, true, etSign);
			   }
		   }
		 this.parentView.removeView(this.areaView);
	   }


	   /**
	    * 保存区域位置
	    */
	   public void closeAreaHandwrite(PDFHandWriteView view, boolean isSign){
		   if (this.areaView == null) {
			   return;
		   }
		   // Saves non-empty handwriting without text, then removes the frame.
		   if (!view.isEmpty()) {
			   this.saveHandWriteArea(view, isSign, false, null);
		   }
		 this.parentView.removeView(this.areaView);
	   }


	public boolean hasFieldInDocument(String fieldName) {
		// Looks up the field by name; the edit manager decides from the handle whether it exists.
		if (this.pdfEditManager == null) {
			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
		}

		long handle = this.pdfEditManager.hasFieldInDocument(fieldName);
		return this.pdfEditManager.existFieldInDocument(handle);
	}

	   
       private void saveImageSignInField(PDFHandWriteView handWriteView, String signFieldName){
    	   // Saves the handwriting as an image file and inserts it into the named field only when
    	   // the save worked.
    	   String path = FileUtils.getPdfWriteImagePath();
    	   if (FileUtils.savePdfWriteImage(handWriteView, path)) {
   			this.pdfEditManager.insertImageInField(path, signFieldName, false);
   		}
       }


       public void doSaveImageSignByHandle(Bitmap bitmap, String signFieldName) {
   		// setActWAndH is called first so the manager's page size matches the document; the bitmap
   		// is saved as JPEG and inserted only if the field exists.
   		if (this.pdfEditManager == null) {
   			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
   		}
   		this.pdfEditManager.setActWAndH();
   		long signatureHandle = this.pdfEditManager.hasFieldInDocument(signFieldName);
   		if (this.pdfEditManager.existFieldInDocument(signatureHandle)) {
   			String imgPath = FileUtils.getPdfWriteImagePath();
   			FileUtils.saveImage(bitmap, imgPath, Bitmap.CompressFormat.JPEG, null);
   			this.pdfEditManager.insertImageInField(imgPath, signFieldName, false);
   		}
   	}

	   
   private void saveVectorSignInField(PDFHandWriteView handWriteView, long handle, String signFieldName){
	   // Inserts handwriting as vector data scaled to fit the field rectangle, then redraws the
	   // whole document.
	   float[] fieldValues = this.pdfEditManager.getFieldRect(handle);

       float width =  (fieldValues[2] - fieldValues[0]);
       float height =  (fieldValues[3] - fieldValues[1]);
       float sw, sh;
		RectF rectF = handWriteView.getAdjustiveCoordinatesRect(1);

		// Each ratio converts the stroke box to page units and divides by the field size; a 400 by
		// 100 pixel box, at half scale in both directions, over a 100 by 50 field gives 2.0 and
		// 1.0, and the larger, 2.0, is used.
		sw = rectF.width() * actWidth / this.view.getWidth() / width;
		sh = rectF.height() * actHeight / this.view.getHeight() / height;

		String vectorsign = handWriteView.getVertorInfo(this.view.getWidth(), densityCoefficient, this.getController().getZoomModel().getZoom(), actWidth, rectF.left,
		rectF.bottom,
				0, 0, Math.max(sw, sh), 0);
		this.pdfEditManager.insertVector(signFieldName, vectorsign);
		this.pdfEditManager.refreshDocument();
   }


	public void doSaveSignByFieldName(PDFHandWriteView handWriteView, String signFieldName) {
		// Rejects read-only mode and an empty view before touching the document.
		if (this.isReadOnly) {
			Toast.makeText(context, "当前版本为只读版本...", Toast.LENGTH_SHORT).show();
			return;
		}
		if (handWriteView.isEmpty()) {
			return;
		}
		if (this.pdfEditManager == null) {
			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
		}
		this.pdfEditManager.setActWAndH();
		long handle = this.pdfEditManager.hasFieldInDocument(signFieldName);
		if (this.pdfEditManager.existFieldInDocument(handle)) {
			// Vector data is used only with pen type 0 in T7 or vector mode; every other case
			// inserts an image.
			if ((this.isSupportEbenT7Mode || this.isVectorSign) && handWriteView.getPenType() == 0) {
				saveVectorSignInField(handWriteView, handle, signFieldName);
			}
			else {
				saveImageSignInField(handWriteView, signFieldName);
			}
		}
	}

	   MyRectView noteRectView = null;


    private String lastFilePath;


	
	/************************************************************************************
	 * 																					*
	 * 							手写签章及数字签名								    *
	 * 																					*
	 ************************************************************************************/
	public void doSaveSignByFieldNameInPage(final PDFHandWriteView view, final String fieldName, final int pageNo) {
		// Signs a named field on the given 1-based page.
		if (isReadOnly){
            Toast.makeText(context,"当前版本为只读版本...",Toast.LENGTH_SHORT).show();
            return;
        }
		if (view.isEmpty()) {
			return;
		}

		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		pdfEditManager.setActWAndH();
		// The page number is 1-based, so page 1 opens handle index 0.
		long pageHandle = pdfEditManager.getPageHandle(pageNo-1);
		// A result of 0 is treated as the field being on that page; any other value only logs a
		// message.
		if (MuPdfDocument.hasField(pageHandle, fieldName) == 0) {
			long fieldHandle = pdfEditManager.hasFieldInDocument(fieldName);
			// Pen type 0 in T7 or vector mode gives vector data, and every other case inserts an
			// image.
			if (isSupportEbenT7Mode || isVectorSign){
				if (view.getPenType() == 0){//矢量签章
					saveVectorSignInField(view, fieldHandle,fieldName,pageNo);
				}else{//其他图片类型
					saveImageSignInField(view,fieldName,pageNo);
				}

			}else{
				saveImageSignInField(view,fieldName,pageNo);
			}
		}else{
			Log.d("tbz","no field in page");
		}
	}


	private void saveVectorSignInField(final PDFHandWriteView view, long fieldHandle,String fieldName,int pageNo){
		// Same fit calculation as the field-only overload, but the vector is inserted for the
		// given page.
		float[] rect = pdfEditManager.getFieldRect(fieldHandle);
		float fieldW = rect[2] - rect[0];
		float fieldH = rect[3] - rect[1];

		RectF rectF = view.getAdjustiveCoordinatesRect(1.0f);
		float scaleW = rectF.width() * IAppPDFActivity.actWidth / this.view.getWidth() / fieldW;
		float scaleH = rectF.height() * IAppPDFActivity.actHeight / this.view.getHeight() / fieldH;

		float dx = rectF.left;
		float dy = rectF.bottom;

		// 获取坐标信息
		String vector = view.getVertorInfo(this.view.getWidth(),
				IAppPDFActivity.densityCoefficient, getController().getZoomModel().getZoom(),
				IAppPDFActivity.actWidth, dx, dy, 0, 0, Math.max(scaleW, scaleH), 0);
		pdfEditManager.insertVectorInPage(fieldName,vector,pageNo);
		pdfEditManager.refreshDocument();
	}


	private void saveImageSignInField(final PDFHandWriteView view, String fieldName,int pageNo){
		// Saves the handwriting as an image file and inserts it into the field on the given page
		// only when the save worked.
		String path = FileUtils.getPdfWriteImagePath();
		if (FileUtils.savePdfWriteImage(view, path)) {
			pdfEditManager.insertImageByFieldInPage(path,
					fieldName, false,pageNo);
		}
	}


	/************************************************************************************
	 * 																					*
	 * 							手写签章 通过位置								    *
	 * 																					*
	 ************************************************************************************/
	public void doSaveSignByPosition(PDFHandWriteView view, ArrayList<SignaturePosition> signaturePositions,float scale) {
		String path;
		// Empty handwriting is ignored; otherwise one saved image is placed at every listed
		// position at the given scale and the document redrawn.
		if (view.isEmpty()) {
			return;
		}
		path = FileUtils.getPdfWriteImagePath();
		if (FileUtils.savePdfWriteImage(view, path)) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(getIntent(), this,
						getController());
			}
			pdfEditManager.insertImageByPos(path, scale,
					signaturePositions);
			pdfEditManager.refreshDocument();
		}
	}

	
	/************************************************************************************
	 * 																					*
	 * 							手写签章 通过关键字								    *
	 * 																					*
	 ************************************************************************************/
	public void doSaveSignByText(PDFHandWriteView view, String text, float sp) {
		String path;
		// Empty handwriting is ignored; the saved image is placed by keyword through
		// insertSignatureInText, which sizes it from the file's dimensions times sp.
		if (view.isEmpty()) {
			return;
		}
		path = FileUtils.getPdfWriteImagePath();
		if (FileUtils.savePdfWriteImage(view, path)) {
			insertSignatureInText(path, text, sp);
		}
	}

	/************************************************************************************
	 * 																					*
	 * 							手写签章 通过服务器								    	*
	 * 																					*
	 ************************************************************************************/
	public void doSaveSignByServer(PDFHandWriteView view, String abbre) {
		String path;
		// Empty handwriting is ignored; the saved image is inserted into the field named by abbre,
		// with the last argument set to true.
		if (view.isEmpty()) {
			return;
		}
	
		path = FileUtils.getPdfWriteImagePath();
		if (FileUtils.savePdfWriteImage(view, path)) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(getIntent(), this,
						getController());
			}
			pdfEditManager.insertImageInField(path, abbre, true);
		}
	}


		
	public void showSignatureRect(KGSignature signature){
		// Outlines a signature field: its rectangle is mapped from the 1-based page number and
		// padded by 5 pixels, with the side margin removed in HEIGHT alignment.
		removeAnnotRect();
		if (pdfEditManager == null){
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		
		float[] rect = pdfEditManager.getFieldRect(signature.getFieldHandle());
		float[] l_t_r_b = mapToPageRect(signature.getPageNo() - 1, rect);
		float L = l_t_r_b[0];
		float T = l_t_r_b[1];
		float R = l_t_r_b[2];
		float B = l_t_r_b[3];
		
		float left = (l_t_r_b[0] - 5) >= 0 ? l_t_r_b[0] - 5 : 0;
		if (getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			left = (l_t_r_b[0] - 5 - getHorizontalMargin()) >= 0 ? l_t_r_b[0] - 5 - getHorizontalMargin() : 0;
		}
		float top = (l_t_r_b[1] - 5) >= 0 ? l_t_r_b[1] - 5 : 0;
		
		float right = l_t_r_b[2] + 5;
		float bottom = 5 + l_t_r_b[3];
		rectView = new MyRectView(this, left, top, right, bottom, false, ((GLView) view).getWidth(), ((GLView) view).getHeight());
		parentView.addView(rectView);
	}

	
	/**
	 * Collects the PKCS#7 detached signatures of one 0-based page, or of every page when pageNo is
	 * -1, with screen rectangles, key serial and validity.
	 */
	public ArrayList<KGSignature> getSignatures(int pageNo){
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		ArrayList<KGSignature> signatureDetails = new ArrayList<KGSignature>();
		if (pageNo == -1){
			int pageCount = ((MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document).getPageCount();
			
			for (int i=0; i<pageCount; i++){
				long[] signatureFiles = pdfEditManager.getSignatureFieldInPage(i);
				 if (signatureFiles != null) {
						for (int j = 0; j < signatureFiles.length; j++) {
							long sig = MuPdfDocument.getSignature(signatureFiles[j]);
							// Only fields holding a signature with the adbe.pkcs7.detached
							// subfilter are listed; others are skipped.
							if(sig!=0&&pdfEditManager.getSignatureSubfilter(sig).equals("adbe.pkcs7.detached")){
								KGSignature signature = new KGSignature();
								signature.setFieldHandle(signatureFiles[j]);
								signature.setSignatureHandle(sig);
								// Page numbers in the result are 1-based, and x, y, width and
								// height are screen pixels from mapToPageRect, valid only for the
								// current scroll and zoom.
								signature.setPageNo(i + 1);
								float[] rect = pdfEditManager.getFieldRect(signatureFiles[j]);
								float[] l_t_r_b = mapToPageRect(i, rect);
								signature.setX(l_t_r_b[0]);
								signature.setY(l_t_r_b[1]);
								signature.setWidth(l_t_r_b[2] - l_t_r_b[0]);
								signature.setHeight(l_t_r_b[3] - l_t_r_b[1]);
								long widget = pdfEditManager.getAnnotInField(signatureFiles[j], i);
								String annotInfo = pdfEditManager.getAnnotInfo(widget);
								if (!TextUtils.isEmpty(annotInfo)){
									String[] split = pdfEditManager.parseAnnotInfo2String(annotInfo);
									// The key serial is the fourth element of the parsed
									// annotation info and is left unset when there is no info.
									signature.setKeySN(split[3]);
							    }
								// The signed bytes are read from the file by byte range and
								// checked both as raw data and as a digest of them; either check
								// returning 0 marks the signature valid and fills its certificate
								// info.
								int[] byteRanges = pdfEditManager.getSignatureByteRange(sig);
								byte[] digest = pdfEditManager.getSignatureContent(sig);
								byte[] fileData = getByteFromRange(byteRanges);
								byte[] data = signTask.digest(fileData,fileData.length);
								int originsign = verifySignature(fileData, digest);
								int digestsign = verifySignature(data, digest);
								if (originsign == 0 || digestsign == 0){
									signature.setCertInfo(signTask.getSignatureCertficateInfo(digest));
									signature.setVaild(true);
								}
								signatureDetails.add(signature);
							}
							
						}
					}
				}
		}else{
			// The single-page branch repeats the same steps for one page, storing pageNo + 1 as
			// the page number.
			long[] signatureFiles = pdfEditManager.getSignatureFieldInPage(pageNo);
			 if (signatureFiles != null) {
					for (int j = 0; j < signatureFiles.length; j++) {
						long sig = MuPdfDocument.getSignature(signatureFiles[j]);
						if(sig!=0&&pdfEditManager.getSignatureSubfilter(sig).equals("adbe.pkcs7.detached")){
							KGSignature signature = new KGSignature();
							signature.setFieldHandle(signatureFiles[j]);
							signature.setSignatureHandle(sig);
							signature.setPageNo(pageNo + 1);
							float[] rect = pdfEditManager.getFieldRect(signatureFiles[j]);
							float[] l_t_r_b = mapToPageRect(pageNo, rect);
							signature.setX(l_t_r_b[0]);
							signature.setY(l_t_r_b[1]);
							signature.setWidth(l_t_r_b[2] - l_t_r_b[0]);
							signature.setHeight(l_t_r_b[3] - l_t_r_b[1]);
							long widget = pdfEditManager.getAnnotInField(signatureFiles[j], pageNo);
							String annotInfo = pdfEditManager.getAnnotInfo(widget);
							if (!TextUtils.isEmpty(annotInfo)){
								String[] split = pdfEditManager.parseAnnotInfo2String(annotInfo);
								signature.setKeySN(split[3]);
						    }
							int[] byteRanges = pdfEditManager.getSignatureByteRange(sig);
							byte[] digest = pdfEditManager.getSignatureContent(sig);
							byte[] fileData = getByteFromRange(byteRanges);
							byte[] data = signTask.digest(fileData,fileData.length);
							int originsign = verifySignature(fileData, digest);
							int digestsign = verifySignature(data, digest);
							if (originsign == 0 || digestsign == 0){
								signature.setCertInfo(signTask.getSignatureCertficateInfo(digest));
								signature.setVaild(true);
							}
							signatureDetails.add(signature);
						}
						
					}
				}
		}
			 
			return signatureDetails;
		}

	
	/**
	 * Only the last signature in the document may be deleted. The listener gets (true, 0) on
	 * success, (false, -1) when deletion returns -1, and (false, 1) when the signature is not the
	 * last; other return codes send nothing.
	 */
	public void deleteSignature(long fieldHandle){
		if (pdfEditManager == null){
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		long sig = MuPdfDocument.getSignature(fieldHandle);
		if (pdfEditManager.isLastSignature(sig)){
			int ret = pdfEditManager.deleteSignature(fieldHandle);
       	if (signatureListener != null){
			if (ret == 0){
				signatureListener.onDelete(true, 0);
			}else if(ret == -1){
				signatureListener.onDelete(false, -1);
			}
		}
       }else{
    	   if (signatureListener != null){
    		   signatureListener.onDelete(false, 1);
    	   }
       }
      
	}

	
	/**
	 * Rechecks the detached signatures on a page; a signature failing both checks is marked
	 * invalid and that page is redrawn, or the whole document when pageNo is -1.
	 */
	public void verifySignature(int pageNo){
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		long[] signatureFields = pdfEditManager.getSignatureFieldInPage(pageNo);
		if (signatureFields != null) {
			for (int j = 0; j < signatureFields.length; j++) {
				long sig = MuPdfDocument.getSignature(signatureFields[j]);
				if(sig!=0&&pdfEditManager.getSignatureSubfilter(sig).equals("adbe.pkcs7.detached")){
					int[] byteRanges = pdfEditManager.getSignatureByteRange(sig);
					byte[] digest =pdfEditManager.getSignatureContent(sig);
					byte[] fileData = getByteFromRange(byteRanges);
					byte[] data = signTask.digest(fileData,fileData.length);
					int originsign = verifySignature(fileData, digest);
					int digestsign = verifySignature(data, digest);
					if (originsign != 0 && digestsign != 0){
						pdfEditManager.setSignatureInvalid(signatureFields[j], 1);
						if (pageNo == -1){
							pdfEditManager.refreshDocument();
						}else{
							pdfEditManager.refreshPage(pageNo);
						}
					}
				}
				
			}
		}
	}

	
	/**
	 * Signs with a certificate file on a worker thread and inserts a visible signature at a page
	 * position; the callback reports the outcome from that thread.
	 */
	public void doSaveDigSignByPos(final String pfxPath, final String password, final String text, final int pageIndex, final float x, final float y, final float w, final float h, final DigSignCallBack callBack) {
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		showSigningDialog();
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Orientation is pinned for the whole signing so a rotation does not recreate the
				// activity mid-task; unLockScreen releases it at the end.
				lockScreen();
				SignatureTask.getInstance().setMode(SignatureTask.SignMode.SOF);
				PFXUtil.getInstance(context).setPFXInfo(pfxPath, password);
				byte[] data = "123".getBytes();
				// A fixed byte array is signed once as a check; a null result means the key or
				// password could not sign, and nothing is inserted.
				byte[] result = SignatureTask.getInstance().sign(data);
				if (result != null){
					String path = IAppPDFActivity.this.getIntent().getData().getPath();
					Message message = new Message();
					message.what = 44;
					// After the signature is inserted, message 44 redraws the document on the main
					// thread.
					pdfEditManager.insertSignatureSM2(text, pageIndex , x, y, w, h, path, "123456", null, 1,"", keySN);
					callBack.onFinish(true, null);
					helper.sendMessage(message);
				}else{
					callBack.onFinish(false, "签名失败");
				}

				// Message 46 always follows, success or not, closing the signing dialog.
				helper.sendEmptyMessage(46);
				unLockScreen();
			}
		}).start();
	}

	
	/**
	 * Same flow as doSaveDigSignByPos but inserts the bitmap into a named field; without the field
	 * the callback fails at once and no thread starts.
	 */
	public void doSaveDigSignByField(final String pfxPath, final String password, final String fieldName, final Bitmap bitmap,
			final DigSignCallBack callBack) {
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		long fieldHandle = pdfEditManager.hasFieldInDocument(fieldName);
		if (pdfEditManager.existFieldInDocument(fieldHandle)) {
			showSigningDialog();
			
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					lockScreen();
					SignatureTask.getInstance().setMode(SignatureTask.SignMode.SOF);
					PFXUtil.getInstance(context).setPFXInfo(pfxPath, password);
					byte[] data = "123".getBytes();
					byte[] result = SignatureTask.getInstance().sign(data);
					if (result != null) {
						String path = IAppPDFActivity.this.getIntent().getData().getPath();
						Message message = new Message();
						message.what = 44;
						String signpath = FileUtils.getPdfWriteImagePath();
						// The bitmap is saved as JPEG first; if that fails the callback reports it
						// and nothing is inserted.
						if (FileUtils.saveImage(bitmap, signpath,
								Bitmap.CompressFormat.JPEG, null)) {
							pdfEditManager.insertSignature(signpath, fieldName, path , "123456", null, 1, keySN);
							callBack.onFinish(true, null);
							helper.sendMessage(message);
						}else {
							callBack.onFinish(false, "盖章图片保存失败");
						}
					}else{
						callBack.onFinish(false, "签名失败");
					}
				
					helper.sendEmptyMessage(46);
					unLockScreen();
				}
			}).start();
		}else{
			callBack.onFinish(false, "该文档没有签名域");
		}
	}

	
	/**
	 * Signs a named field with a hardware key library on KitKat or later; on older systems,
	 * without the field, or without the image file, it does nothing.
	 */
	public void doSaveDigitallySign(final String path , final String fieldName, 
			 final SOF_K5AppLib app_lib, final String appName) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String pin = "123456";
			// 检查签名域
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(getIntent(), this,
						getController());
			}
			long fieldHandle = pdfEditManager.hasFieldInDocument(fieldName);
			if (pdfEditManager.existFieldInDocument(fieldHandle)) {
				if (new File(path).exists()) {
					// Uses the progress layout rather than the signing dialog, so it is hidden on
					// the UI thread at the end; the message 46 sent before only affects the
					// dialog.
					showProgressLayout();
					new Thread(new Runnable() {
						@Override
						public void run() {
							lockScreen();
							byte[] data = "test".getBytes();
							// A null result only logs an error; no signature is inserted.
							byte[] sig = signTask.getP7SignatureDataByKey(app_lib, appName,data);
							if (sig != null) {
								String docPath = getIntent().getData()
										.getPath();
								Message message = new Message();
								message.what = 44;
								pdfEditManager.insertSignature(path, fieldName,
										docPath, pin, null, 1,keySN);
								helper.sendMessage(message);
							}else{
					        	Log.e(TAG, "getP7SignatureDataByKey is null");
							}
							helper.sendEmptyMessage(46);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									hideProgressLayout();
								}
							});
							unLockScreen();
						}
					}).start();
				}
			}
		}
	}


	/**
	 * Signs at a page position using a user name and password through SignatureTask, on a worker
	 * thread, with the same 44 and 46 messages as the other signing paths.
	 */
	public void doSaveTFDigitallySign(final String text, final int page, final float x, final float y, final float signatureWidth, final float signatureHeight,
			final String userPwd, final String userName) {
		if(pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		showSigningDialog();

		new Thread(new Runnable() {

			@Override
			public void run() {
				lockScreen();
				SignatureTask.getInstance().setDebug(true);
				byte[] data = "test".getBytes();
				byte[] sig = SignatureTask.getInstance().getTFSignData(data,userName,userPwd);
				if (sig != null) {
					String path = IAppPDFActivity.this.getIntent().getData().getPath();
					Message message = new Message();
					message.what = 44;
					pdfEditManager.insertSignatureSM2(text, page, x, y, signatureWidth, signatureHeight, path, "123456", null, 1,"", keySN);
					helper.sendMessage(message);
				}else {
					Log.e(TAG, "getTFSignData is null");
				}

				helper.sendEmptyMessage(46);
				unLockScreen();
			}
		}).start();
	}


	/**
	 * Field version of the same signing; the bitmap is saved as JPEG and inserted only if the
	 * field exists and the save works.
	 */
	public void doSaveTFDigitallySign(final Bitmap bitmap, final String fieldName,
			final String userPwd, final String userName) {
		if(pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		long fieldHandle = pdfEditManager.hasFieldInDocument(fieldName);
		if (pdfEditManager.existFieldInDocument(fieldHandle)) {
			showSigningDialog();

			new Thread(new Runnable() {

				@Override
				public void run() {
					lockScreen();
					SignatureTask.getInstance().setDebug(true);
					byte[] data = "test".getBytes();
					byte[] sig = SignatureTask.getInstance().getTFSignData(data,userName,userPwd);
					if (sig != null) {
						String path = IAppPDFActivity.this.getIntent().getData().getPath();
						Message message = new Message();
						message.what = 44;
						String signpath = FileUtils.getPdfWriteImagePath();
						if (FileUtils.saveImage(bitmap, signpath,
								Bitmap.CompressFormat.JPEG, null)) {
							pdfEditManager.insertSignature(signpath, fieldName, path , "123456", null, 1, keySN);
							helper.sendMessage(message);
						}
					}else{
						Log.e(TAG, "getTFSignData is null");
					}

					helper.sendEmptyMessage(46);
					unLockScreen();
				}
			}).start();
		}
	}


	
	// 保存手写签章   返回boolean
	public boolean doSavePDFHandWriteViewImage(PDFHandWriteView view, String savePath){
		// Returns false for empty handwriting, otherwise whether the image was written to
		// savePath.
		boolean result = false;
		if (view.isEmpty()) {
			return false;
		}
		 result = FileUtils.savePdfWriteImage(view, savePath);
		return result;
	}


	/**
	 * Static entry that signs with SignatureTask when it is in SOF mode and with the shared
	 * signTask otherwise.
	 */
	public static  byte[] pdfSignature(byte[] data){
		if (SignatureTask.getInstance().getMode() == SignatureTask.SignMode.SOF){
			byte[] sig = SignatureTask.getInstance().sign(data);
			return sig;
		}
		byte[] sig = signTask.getP7SignatureData(data);
		return sig;
	}


	/**
	 * Length of a signature from whichever signer pdfSignature would use, so the two stay
	 * consistent.
	 */
	public static int getPDFSignatureLength(){
		if (SignatureTask.getInstance().getMode() == SignatureTask.SignMode.SOF){
			return SignatureTask.getInstance().getLength();

		}
		return signTask.getLength();
	}


	/**
	 * Saves the handwriting image and records its path in lastFilePath before getCertificate runs.
	 */
	public void doSaveBDESign(PDFHandWriteView view) {
		if (view.isEmpty()) {
			return ;
		}
		if (FileUtils.savePdfWriteImage(view, FileUtils.getPdfWriteImagePath())) {
			// getPdfWriteImagePath is called again here, so the stored path is whatever that call
			// returns, which may differ from the file just written.
			lastFilePath = FileUtils.getPdfWriteImagePath();
			getCertificate();
		}
	}


	/**
	 * Inserts a text annotation at page coordinates on insertPageNo, so a mapper must have chosen
	 * the page; a null annotation does nothing.
	 */
	public void doSaveTextAnnot(Annotation baseAnnotVo, float fX, float fY) {
		if (isReadOnly) {
			Toast.makeText(context, "当前版本为只读版本...", Toast.LENGTH_SHORT).show();
			return;
		}

		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		if (baseAnnotVo != null) {
			Date myDate = new Date(System.currentTimeMillis());
			// The creation time is a 14-digit local timestamp of year, month, day, hour, minute
			// and second.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			final String mydatetimef = sdf.format(myDate);
			pdfEditManager.insertAnnotByPos(baseAnnotVo.getAuthorName(),
					baseAnnotVo.getAnnoContent(), insertPageNo, fX, fY, mydatetimef);
		}
	}


	public void doSaveSoundAnnot(Annotation annot, float fX, float fY) {
		// In read-only mode message 47 shows the read-only toast on the main thread.
		if (isReadOnly) {
			Message msg = new Message();
			msg.what = 47;
			helper.sendMessage(msg);
			return;
		}

		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}

		// The sound file path is the temp sounds folder plus the annotation's type string; rate,
		// channels and bits per sample are cast to int.
		pdfEditManager.insertSoundByPosNew(FILEDIR_PATH + "/tempsounds/" + annot.getUnType(), insertPageNo, fX, fY, annot.getAuthorName(), annot.getSoundData(),
				(int) annot.getSoundRate(), (int) annot.getSoundChannels(), (int) annot.getSoundBitspersample());
	}


	/**
	 * Finds the annotation at the given page and point and, if one exists, replaces the content of
	 * the handle carried by the argument.
	 */
	public void doUpdateTextAnnotation(Annotation textAnnot) {
		if (textAnnot != null) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
			}
			int pageNo = Integer.parseInt(textAnnot.getPageNo());
			float posXT = Float.parseFloat(textAnnot.getX());
			float posYT = Float.parseFloat(textAnnot.getY());
			long fieldHandle = pdfEditManager.getAnnotHandle(pageNo, posXT, posYT);
			if (pdfEditManager.existFieldInDocument(fieldHandle)) {
				pdfEditManager.updateAnnotContent(textAnnot.getAnnotHandle(), textAnnot.getAnnoContent());
			}
		}
	}


	/**
	 * Deletes the annotation found at the stored position, then redraws the current page rather
	 * than the annotation's page.
	 */
	public void doDeleteTextAnnotation(Annotation textAnnot){
		if (textAnnot != null) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
			}
			int nPageNo = Integer.parseInt(textAnnot.getPageNo());
			float fX = Float.parseFloat(textAnnot.getX());
			float fY = Float.parseFloat(textAnnot.getY());

			long fieldHandle = pdfEditManager.getAnnotHandle(nPageNo, fX, fY);
			if (pdfEditManager.existFieldInDocument(fieldHandle)) {
				pdfEditManager.deleteOneSignature(fieldHandle);
				pdfEditManager.refreshPage(this.getCurrentPageNo());
			}
		}
	}


	/**
	 * An empty path is skipped; otherwise the file is deleted if present.
	 */
	public void doCloseSoundAnnot(String filePath){
		if (!filePath.equals("")) {
			File f = new File(filePath);
			if (f.exists()) {
				f.delete();
			}
		}
	}


	/**
	 * Deletes the sound annotation and then its file, only when the annotation was found.
	 */
	public void doDeleteSoundAnnot(Annotation textAnnot, String filePath){
		if (textAnnot != null) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
			}
			int nPageNo = Integer.parseInt(textAnnot.getPageNo());
			float fX = Float.parseFloat(textAnnot.getX());
			float fY = Float.parseFloat(textAnnot.getY());

			long fieldHandle = pdfEditManager.getAnnotHandle(nPageNo, fX, fY);
			if (pdfEditManager.existFieldInDocument(fieldHandle)) {
				pdfEditManager.deleteOneSignature(fieldHandle);
				pdfEditManager.refreshPage(this.getCurrentPageNo());
				if (!TextUtils.isEmpty(filePath)) {
					File f = new File(filePath);
					if (f.exists()) {
						f.delete();
					}
				}
			}
		}
	}


	/**
	 * Digests the first size bytes with SHA-1; the name "SHA1" is an accepted alias in Java
	 * security providers.
	 */
	private static byte[] sha1Digest(byte[] content, int size) {
		MessageDigest sha1 = null;
		try {
			sha1 = MessageDigest.getInstance("SHA1");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		sha1.update(content, 0, size);
		return sha1.digest();
	}


	/**
	 * Replaces any existing file at path with the given bytes, logging and ignoring I/O errors.
	 */
	private static void writeBytesToFile(byte[] dataBytes, String path) {
		File file;
		FileOutputStream fileOutputStream;
		try {
			file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(dataBytes);
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


	/**
	 * Writes each of the first size bytes as two upper-case hex digits; 0x0A gives "a", padded to
	 * "0a", then "0A".
	 */
	private static String bytesToHex(byte[] src, int size) {
		StringBuffer buf = new StringBuffer();
		for (int index = 0; index < size; index++) {
			int value = src[index] & 0xFF; // byte to int
			String hv = Integer.toHexString(value);
			if (hv.length() == 1) {
				hv = '0' + hv;
			}
			buf.append(hv.toUpperCase());
		}
		return buf.toString();

	}


	/**
	 * Stores the byte offset for message 41 and sends a JSON object with an id and the SHA-1 of
	 * the data in hex to sendDataToServer.
	 */
	public static void setPDFSignatureRangeMix(int offset, byte[] dataBytes) {
		IAppPDFActivity.offset = offset;
		// 使用SHA1算法摘要
		byte[] digestBytes = sha1Digest(dataBytes, dataBytes.length);
		try {
			JSONObject value = new JSONObject();
			value.put("id", "bde");
			value.put("digest", bytesToHex(digestBytes, digestBytes.length));
			sendDataToServer(value.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	/**
	 * Rebuilds the signed content from a signature byte range: range[0] and range[2] are start
	 * offsets, range[1] and range[3] lengths, so [0, 1000, 5000, 2000] yields 3000 bytes; the
	 * whole file is read into memory first.
	 */
	public byte[] getByteFromRange(int[] range) {
		ByteArrayOutputStream result = new ByteArrayOutputStream(4096);

		try {
			FileInputStream inputStream = new FileInputStream(this.getIntent().getData().getPath());

			ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
			byte[] temp = new byte[1024 * 4];
			int size = 0;
			while ((size = inputStream.read(temp)) != -1) {
				out.write(temp, 0, size);
			}
			inputStream.close();
			out.close();

			byte[] dataBytes = out.toByteArray();
			// Errors are logged and an empty or partial array is returned.
			result.write(dataBytes, range[0], range[1]);
			result.write(dataBytes, range[2], range[3]);
			result.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result.toByteArray();
	}


	/**
	 * Loads the data and signature into the shared signTask and returns its check result; callers
	 * treat 0 as verified.
	 */
	public int verifySignature(byte[] digestBytes, byte[] signatureBytes) {
		signTask.setFileData(digestBytes);
		signTask.setSignatureData(signatureBytes);
		return signTask.verifyP7SignData();
	}


	/**
	 * Releases the orientation only if lockScreen pinned it, setting it back to unspecified.
	 */
	public void unLockScreen() {
		if (canLockScreen) {
			SettingsManager.setBookRotation(this.getController().getBookSettings(), BookRotationType.UNSPECIFIED);
			canLockScreen = false;
		}
	}


	/**
	 * Shows a toast of a formatted string resource on the application context.
	 */
	public void showToastText(int duration, int resId, Object... args) {
		Toast.makeText(getApplicationContext(), getResources().getString(resId, args), duration).show();
	}


	public void showToastText(int duration, String shortText) {
		Toast.makeText(getApplicationContext(), shortText, duration).show();
	}


	/**
	 * Outline entry for the current position, taken from the controller.
	 */
	public OutlineLink getCurrentOutline() {
		return this.getController().getCurrentOutline();
	}


	public List<OutlineLink> getOutlineList() {
		// Full outline from the decode service.
		List<OutlineLink> oulineLinkLis = ((DecodeServiceBase) this.getController().getDecodeService()).getOutline();
		return oulineLinkLis;
	}


	public void gotoOutlineItem(OutlineLink link) {
		this.getController().gotoOutlineItem(link);
	}


	/**
	 * Adds up the matches of getAnnotations for each page, the same call other methods here use
	 * with a signer name.
	 */
	protected int getAnnotationCount(String type) {
		int pageNum = this.getController().getDocumentModel().getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		int cnt = 0;
		for (int i = 0; i < pageNum; i++) {
			long ph = pdfEditManager.getPageHandle(i);
			long[] ah = MuPdfDocument.getAnnotations(ph, type);
			cnt += ah.length;

		}
		return cnt;
	}


	/**
	 * True as soon as one annotation on the 1-based page, from the given signer or any signer when
	 * empty, was created after checkTime in milliseconds.
	 */
	@SuppressLint("SimpleDateFormat")
	public boolean hasNewAnnotInPage(int pageNo, String signer, long checkTime) {
		boolean ret = false;
		Date referDate = new Date(checkTime);
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		long ph = pdfEditManager.getPageHandle(pageNo - 1);
		long[] ah;
		if (signer.equals("")) {
			ah = MuPdfDocument.getAllAnnotations(ph);
		} else {
			ah = MuPdfDocument.getAnnotations(ph, signer);
		}
		for (int i = 0; i < ah.length; i++) {
			String strDate = "";
			try {
				// The native creation time is formatted and parsed back; an unparsable time skips
				// that annotation.
				strDate = CommonMethodAndStringUtil.formatDateTime(MuPdfDocument.getAnnotCreateTime(ah[i]));
				java.text.SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date thisDate = df.parse(strDate);
				if (referDate.before(thisDate)) {
					return true;
				}
			} catch (ParseException e) {
				e.printStackTrace();
				ret = false;
			}
		}

		return ret;
	}


	@SuppressLint("SimpleDateFormat")
	public boolean hasNewAnnot(String signer, long checkTime) {
		boolean ret = false;
		Date referDate = new Date(checkTime);
		ArrayList<Annotation> AnnotationList = getAnnotationsForList(signer, "");

		Iterator<Annotation> annoIt = AnnotationList.iterator();
		while (annoIt.hasNext()) {
			Annotation at = annoIt.next();
			try {
				String strDate = at.getCreateTime();
				java.text.SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date thisDate = df.parse(strDate);
				if (referDate.before(thisDate)) {
					return true;
				}
			} catch (ParseException e) {
				e.printStackTrace();
				ret = false;
				continue;
			}
		}

		return ret;
	}


	/**
	 * Builds summary entries for Postil, Text, Sign, Stamp and Sound annotations on every page:
	 * content only for Text, author, 1-based page, style, creation time and id, with no position.
	 */
	protected ArrayList<Annotation> getAnnotationsForList(String signer, String subType) {
		ArrayList<Annotation> annotArrayList = new ArrayList<Annotation>();
		int pageNum = this.getController().getDocumentModel().getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		for (int i = 0; i < pageNum; i++) {
			long ph = pdfEditManager.getPageHandle(i);
			long[] ah;
			// A signer filter ignores subType; without a signer, subType filters by subtype, and
			// with both empty every annotation is taken.
			if (signer.equals("")) {
				if (subType.equals("")) {
					ah = MuPdfDocument.getAllAnnotations(ph);
				} else {
					ah = MuPdfDocument.getAllAnnotationsBySubType(ph, subType);
				}

			} else {
				ah = MuPdfDocument.getAnnotations(ph, signer);
			}
			Log.v("IAppPDFActivity", "getAnnotationsForList length = " + ah.length);
			for (int j = 0; j < ah.length; j++) {
				String strSubType = MuPdfDocument.getAnnotSubType(ah[j]);
				String info = MuPdfDocument.getAnnotInfo(ah[j]);
				Log.d("Kevin", "List getAnnotInfo : " + info + " , " + strSubType);
				String[] arrString = new String[3];
				String authorName = "";
				if (!TextUtils.isEmpty(info)) {
					if (pdfEditManager == null) {
						pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
					}
					// The author comes from the second parsed element of the annotation info when
					// present, otherwise from the annotation's own author.
					arrString = pdfEditManager.parseAnnotInfo2String(info);
					authorName = arrString[1];
				}
				if (strSubType.equals("Postil") || strSubType.equals("Text") || strSubType.equals("Sign") || strSubType.equals("Stamp") || strSubType.equals("Sound")) {

					Annotation annot = new Annotation();
					if (strSubType.equals("Text")) {
						annot.setAnnoContent(MuPdfDocument.getAnnotText(ah[j]));
					}
					if (!authorName.equals("")) {
						annot.setAuthorName(authorName);
					} else {
						annot.setAuthorName(MuPdfDocument.getAnnotAuthor(ah[j]));
					}
					annot.setPageNo(String.valueOf(i + 1));
					annot.setStyleName(strSubType);
					annot.setCreateTime(CommonMethodAndStringUtil.formatDateTime(MuPdfDocument.getAnnotCreateTime(ah[j])));
					annot.setAnnotId(MuPdfDocument.getAnnotId(ah[j]));
					annotArrayList.add(annot);
				}
			}
		}

		return annotArrayList;
	}


	protected ArrayList<Annotation> getAnnotationNewList(int nAnnType) {
		return getAnnotationNewList(userName, nAnnType);
	}


	/**
	 * Codes 1 to 4 pick Stamp, Text, Sign and Sound; any other code gives an empty filter, which
	 * lists every supported type.
	 */
	protected ArrayList<Annotation> getAnnotationNewList(String signer, int nAnnType) {
		String filterType = "";
		switch (nAnnType) {
		case 2: // 获取文本类型
			filterType = "Text";
			break;
		case 1: // 获取图章类型
			filterType = "Stamp";
			break;
		case 3: // 获取签名类型
			filterType = "Sign";
			break;
		case 4: // 获取语音
			filterType = "Sound";
			break;
		}
		return getAnnotationsForList(signer, filterType);
	}


	protected ArrayList<Annotation> getAnnotationList(int nAnnType) {
		return getAnnotationList(userName, nAnnType);
	}


	protected ArrayList<Annotation> getAnnotationList(String signer, int nAnnType) {
		// Same code mapping, but the full records of collectAnnotations are returned.
		String filterType = "";
		switch (nAnnType) {
		case 2: // 获取文本类型
			filterType = "Text";
			break;
		case 1: // 获取图章类型
			filterType = "Stamp";
			break;
		case 3: // 获取签名类型
			filterType = "Sign";
			break;
		case 4: // 获取语音
			filterType = "Sound";
			break;
		}
		return collectAnnotations(signer, filterType);
	}


	/**
	 * Builds full annotation records: position, size, handle, times, and content by type (text,
	 * sound data, or vector or image path); synchronized so two calls do not read the document at
	 * once.
	 */
	private synchronized ArrayList<Annotation> collectAnnotations(String signer, String subType) {
		MuPdfDocument dh = (MuPdfDocument) (((DecodeServiceBase) this.getController().getDecodeService()).document);
		ArrayList<Annotation> annotArrayList = new ArrayList<Annotation>();
		int pageNum = dh.getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		for (int i = 0; i < pageNum; i++) {
			long ph = pdfEditManager.getPageHandle(i);
			long[] ah;
			if (signer.equals("")) {
				if (subType.equals("")) {
					ah = MuPdfDocument.getAllAnnotations(ph);
				} else {
					ah = MuPdfDocument.getAllAnnotationsBySubType(ph, subType);
				}

			} else {
				ah = MuPdfDocument.getAnnotations(ph, signer);
			}
			Log.v("IAppPDFActivity", "length = " + ah.length);
			for (int j = 0; j < ah.length; j++) {
				String strSubType = "";
				strSubType = MuPdfDocument.getAnnotSubType(ah[j]);

				// Unlike getAnnotationsForList, the subtype filter applies even when a signer is
				// given.
				if (subType.equals("") || strSubType.equals(subType)) {
					String info = MuPdfDocument.getAnnotInfo(ah[j]);
					Log.d("Kevin", "getAnnotInfo : " + info + " , " + strSubType);
					String authorName = "";
					if (!TextUtils.isEmpty(info)) {
						if (pdfEditManager == null) {
							pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
						}
						String[] arrString = pdfEditManager.parseAnnotInfo2String(info);
						authorName = arrString[1];
					}
					if (strSubType.equals("Postil") || strSubType.equals("Text") || strSubType.equals("Sign") || strSubType.equals("Stamp") || strSubType.equals("Sound")) {
						Annotation annot = new Annotation();
						if (strSubType.equals("Text")) {
							annot.setAnnoContent(MuPdfDocument.getAnnotText(ah[j]));
						} else if (strSubType.equals("Sound")) {
							annot.setSoundRate(MuPdfDocument.getAnnotSoundRate(ah[j]));
							annot.setSoundChannels(MuPdfDocument.getAnnotSoundChannels(ah[j]));
							annot.setSoundBitspersample(MuPdfDocument.getAnnotSoundBitspersample(ah[j]));
							byte[] bs = MuPdfDocument.getAnnotSoundRaw(ah[j]);
							annot.setSoundData(bs);
						} else {
							// Other types keep their vector data as content, or, without vector
							// data, the signature folder plus the type string as an image path.
							String vector = MuPdfDocument.getAnnotVerctorData(ah[j]);
							Log.v("Kevin", "vector = " + vector);
							if (!TextUtils.isEmpty(vector)) {
								annot.setAnnoContent(vector);
							} else {
								String strFilePath = MuPdfDocument.getAnnotType(ah[j]);
								annot.setAnnoContent(signaturePath + strFilePath);
								annot.annotSignature = null;
							}
						}

						if (!authorName.equals("")) {
							annot.setAuthorName(authorName);
						} else {
							annot.setAuthorName(MuPdfDocument.getAnnotAuthor(ah[j]));
						}
						annot.setCurDateTime(CommonMethodAndStringUtil.formatDateTime(MuPdfDocument.getAnnotModifyTime(ah[j])));
						annot.setPageNo(String.valueOf(i + 1));
						annot.setStyleName(strSubType);
						annot.setUnType(MuPdfDocument.getAnnotType(ah[j]));
						Log.d("Kevin", "getAnnotType : " + MuPdfDocument.getAnnotType(ah[j]));
						// The rectangle is in user space; x and y are its first corner, and width
						// and height are the differences of the two corners.
						float[] mupdfRect = MuPdfDocument.getAnnotRectToUser(ph, ah[j]);
						annot.setX(String.valueOf(mupdfRect[0]));
						annot.setY(String.valueOf(mupdfRect[1]));
						annot.setWidth(String.valueOf(mupdfRect[2] - mupdfRect[0]));
						annot.setHeight(String.valueOf(mupdfRect[3] - mupdfRect[1]));
						annot.setAnnotHandle(ah[j]);
						annot.setAnnotId(MuPdfDocument.getAnnotId(ah[j]));
						annot.setAuthorId("");
						annot.setCreateTime(CommonMethodAndStringUtil.formatDateTime(MuPdfDocument.getAnnotCreateTime(ah[j])));
						annotArrayList.add(annot);
					}
				}
			}
		}

		return annotArrayList;
	}


	protected void setAllAnnotationsVisible(boolean bVisible) {
		MuPdfDocument dh = (MuPdfDocument) (((DecodeServiceBase) this.getController().getDecodeService()).document);
		int pageNum = dh.getPageCount();
		// Sets annotation visibility page by page through the document handle.
		for (int i = 0; i < pageNum; i++) {
			MuPdfDocument.setAllAnnotVisibleInPage(dh.getDocumentHandle(), i, bVisible);
		}
	}


	protected void setAllFieldVisibleInPage(String fieldType, boolean bVisible) {
		MuPdfDocument dh = (MuPdfDocument) (((DecodeServiceBase) this.getController().getDecodeService()).document);
		int pageNum = dh.getPageCount();
		// Sets the visibility of all fields of one type on every page.
		for (int i = 0; i < pageNum; i++) {
			MuPdfDocument.setAllFieldVisibleInPage(dh.getDocumentHandle(), i, fieldType, bVisible);
		}
	}


	/**
	 * Shows or hides the annotations that getAnnotations returns for the signer, then updates each
	 * page.
	 */
	protected void setAnnotationsVisible(boolean bVisible, String signer) {
		MuPdfDocument dh = (MuPdfDocument) (((DecodeServiceBase) this.getController().getDecodeService()).document);
		int pageNum = dh.getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		for (int i = 0; i < pageNum; i++) {
			long ph = pdfEditManager.getPageHandle(i);
			long[] ah = MuPdfDocument.getAnnotations(ph, signer);
			for (int j = 0; j < ah.length; j++) {
				String info = MuPdfDocument.getAnnotInfo(ah[j]);
				String authorName = "";
				if (!TextUtils.isEmpty(info)) {
					authorName = pdfEditManager.parseAnnotInfo2String(info)[1];
				}
				if (authorName.equals("")) {
					authorName = MuPdfDocument.getAnnotAuthor(ah[j]);
				}
				// Annotations without any author are left alone; the flag word is set to 2 to hide
				// and to 0 to show, which also clears every other flag bit, including read-only.
				if (!authorName.equals("")) {
					if (bVisible) {
						MuPdfDocument.setAnnotFlag(ah[j], 0);
					} else {
						MuPdfDocument.setAnnotFlag(ah[j], (1 << 1));
					}

				}
			}
			pdfEditManager.updatePage(i);
		}
	}


     //添加坐标点处理，主要针对页面滑动和上下拖动的问题，解决相对应的坐标点保持一致
  public float[] getInsertXYForSinglePage(float left, float top, final boolean isSeal, int widgetType) {
      // Maps a view point to page units for the current page in HEIGHT alignment; it always uses
      // the current view page, sets insertPageNo, the page size and rotation, and returns -1
      // values when no page exists.
      float[] location=new float[2];
      insertPageNo = getController().getDocumentModel()
              .getCurrentViewPageIndex();
      float zoom = getController().getZoomModel().getZoom();
      Page objectPage = getController()
              .getDocumentModel().getCurrentPageObject();

        if(objectPage==null){
            location[0] = -1;
            location[1] = -1;
            return location;
        }
        RectF rectF = objectPage.getBounds(zoom);

        Log.d("Kevin","rectF : " + rectF.toString());

      float top1 = rectF.top;
      float bottom = rectF.bottom;
        float left1 = rectF.left;
      float right = rectF.right;

      float delta=getHorizontalMargin();//上下滑动的处理
        if (pdfEditManager == null) {
          pdfEditManager = new PDFEditManager(this.getIntent(), this,
                  getController());
        }
        RectF pageRect = pdfEditManager.getPageBounds(insertPageNo);
        actWidth = pageRect.width();
        actHeight = pageRect.height();
        rotate = pdfEditManager.getPageRotate(insertPageNo);

        Log.d("Kevin","rectF : " + actWidth + "       h : " +  actHeight );
        // The page's drawn width sets the scale; with a 595-unit page drawn from x 300 to 1490,
        // left 396 gives 595 * 100 / 1190 = 50. Callers that pass left - 4 cancel the added 4.
        if(view.getView().getScrollX() == 0) {
            location[0] = actWidth * (left-left1 + 4) / (right-left1);
        }else{
            location[0] = actWidth * (left + view.getView().getScrollX()- left1 + 4) / (right-left1);
        }
      // y uses the same width-based scale plus the vertical scroll; top 96 with no scroll gives 50
      // in that example.
      location[1] = actWidth * (top + view.getView().getScrollY() + 4) / (right-left1);
        Log.d("Kevin"," x : " + view.getView().getScrollX() + "       y : " + view.getView().getScrollY() + "     delta : " + delta*zoom);
        return location;
    }


    /**
     * Maps a view point to page units for continuous layouts: it picks the page under the point,
     * sets insertPageNo, the page size and rotation, and returns -1 values when no page is
     * current.
     */
    public float[] getInsertXY(float left,
                               float top, final boolean isSeal, int widgetType) {

    float[] location=new float[2];

        int currentViewPageIndex = getController().getDocumentModel()
                .getCurrentViewPageIndex();
        float zoom = getController().getZoomModel().getZoom();
        final Page objectPageTmp = getController()
                .getDocumentModel().getCurrentPageObject();
        int pageCount = getController().getDocumentModel().getPageCount();
        if(objectPageTmp==null){
            location[0] = -1;
            location[1] = -1;
            return location;
        }
      RectF rectF = objectPageTmp.getBounds(zoom);
      Log.d("Kevin","rectF : " + rectF.toString());

      // A point above the current page's top maps to the previous page, clamped at 0; one below
      // its bottom maps to the next page, clamped at the last page; those pages' bounds replace
      // top1 and bottom.
      float top1 = rectF.top;
      float bottom = rectF.bottom;
      float left1 = rectF.left;
      float right = rectF.right;
      //根据插入位置重新确定页码
      if (view.getView().getScrollY() + top < (int) rectF.top) {
          this.insertPageNo = currentViewPageIndex - 1;
          if (this.insertPageNo < 0) {
              this.insertPageNo = 0;
          }
          RectF rectF1 = getController().getDocumentModel().getPageByDocIndex(insertPageNo).getBounds(zoom);
          top1 = rectF1.top;
          bottom = rectF1.bottom;
      } else if (view.getView().getScrollY() + top > bottom) {
          this.insertPageNo = currentViewPageIndex + 1;
          Log.d("Kevin","insertPageNo : " + insertPageNo);
          if (this.insertPageNo == pageCount) {
              this.insertPageNo = pageCount - 1;
          }
          RectF rectF1 = getController().getDocumentModel().getPageByDocIndex(insertPageNo).getBounds(zoom);
          top1 = rectF1.top;
          bottom = rectF1.bottom;
      } else {
          insertPageNo = currentViewPageIndex;
      }

        if (pdfEditManager == null) {
          pdfEditManager = new PDFEditManager(this.getIntent(), this,
                  getController());
        }

    RectF pageRect = pdfEditManager.getPageBounds(insertPageNo);
    actWidth = pageRect.width();
    actHeight = pageRect.height();
    rotate = pdfEditManager.getPageRotate(insertPageNo);

    // The scale is page height in units over drawn height: with 842 units drawn 1684 pixels tall,
    // scroll 0 and left 96, x is 50; with scroll 2000, top 96 and page top 1800, y is 150.
    float scaledX = (view.getView().getScrollX() + left + 4) * actHeight;
    float pageHeight = bottom - top1;
    location[0] = scaledX / pageHeight;
    location[1] = (view.getView().getScrollY() + top + 4 - top1) * actHeight / pageHeight;

    return location;
  }


  /**
   * Ends a handwriting session: clears the lock flag, releases the orientation, wipes the strokes,
   * and removes the given view unless T7 mode keeps it on screen.
   */
  public void doCloseHandwriteInfo(final View view, PDFHandWriteView handWriteView) {
    isLocked = false;
    unLockScreen();
    if (handWriteView != null) {
      handWriteView.doClearHandwriteInfo();
    }
    if (!isSupportEbenT7Mode) {

      parentView.removeView(view);

    }
  }


    /**
     * 以图片的形式插入手写信息
     * @param isSeal
     * @param isZoom 为true时以PNG插入，否则以JPEG插入
     * @param handWriteView
     */
  private void insertHandwriteImage(boolean isSeal, boolean isZoom, PDFHandWriteView handWriteView){

      // Inserts handwriting as a PNG with colour bytes or as a JPEG image at the mapped position;
      // on a failed save or missing page it posts 2102.
      if (pdfEditManager == null) {
          pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
      }

      //获取输出图片格式
      Bitmap.CompressFormat type = isZoom ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;

      // Only the part of the canvas holding strokes is exported, so the image matches the stroke
      // box.
      RectF rectFCrop=handWriteView.getAdjustiveCoordinatesRect(1.0f);
      Bitmap bitmap = handWriteView.exportToBitmapArea(rectFCrop);
      final Message messageLocal = new Message();

      String pdfWriteImagePath = FileUtils.getPdfWriteImagePath();
      if (FileUtils.saveImage(bitmap, pdfWriteImagePath, type, null)) {
          float zoom = ((GLView) view).getBase().getZoomModel().getZoom();
          float[] results;
          float width;
          float height;
          // Continuous layouts scale by view width; HEIGHT alignment removes both side margins
          // first so the scale matches the centered page.
          if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) { //上下拖动
              results=getInsertXY(rectFCrop.left, rectFCrop.top, true, 0);
              width = rectFCrop.width() * actWidth / view.getWidth() / zoom;
              height = rectFCrop.height() * actWidth / view.getWidth() / zoom;
          }else { //上下滑动
              results=getInsertXYForSinglePage(rectFCrop.left, rectFCrop.top, true, 0);
              width = rectFCrop.width() * actWidth / (view.getWidth()-getHorizontalMargin()*2) / zoom;
              height = rectFCrop.height() * actWidth / (view.getWidth()-2*getHorizontalMargin()) / zoom;
          }
          // A -1 result means no page was found; message 2102 hides progress and shows the failure
          // toast.
          if (results[0] == -1) {
              messageLocal.what = 2102;
              helper.sendMessage(messageLocal);
              return;
          }
          byte[] pdfImageRGBBytes = null;
          if (isZoom) { //png签名
              //获取签名的pdfImageRGBBytes信息
              pdfImageRGBBytes = bitmapToRgbBytes(bitmap);
          }

          // The PNG path passes the image's pixel size and its colour bytes with transparent
          // pixels turned white, so the document can rebuild the image.
          if (isZoom) {
              int alpha = 8;

              pdfEditManager.insertImageByPosWithPNG(pdfWriteImagePath,
                      insertPageNo, results[0], results[1],
                      width, height,
                      (int) (rectFCrop.width()),(int)(rectFCrop.height()),
                      userName, pdfImageRGBBytes, alpha);
          } else {
              Log.v("tbz", "insertXY = "+results[0]+","+results[1]);
              pdfEditManager.insertImageByPos(pdfWriteImagePath,
                      insertPageNo, results[0], results[1],
                      width, height, userName);
          }
          return;
      }
      messageLocal.what = 2102;
      helper.sendMessage(messageLocal);
  }

    /**
     * 以矢量的形式插入手写信息
     * @param isSeal
     * @param handWriteView
     */
  private void insertHandwriteVector(boolean isSeal, PDFHandWriteView handWriteView) {
      // Inserts handwriting as vector data at the mapped position, using the same width scaling
      // and margin handling as insertHandwriteImage.
      if (pdfEditManager == null) {
          pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
      }
      final Message messageLocal = new Message();

      float zoom = ((GLView) view).getBase().getZoomModel().getZoom();
      RectF rectFCrop=handWriteView.getAdjustiveCoordinatesRect(1.0f);
      float[] results;
      String vertorInfo;
      float height;
      float width;
      if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) { //上下拖动
          results=getInsertXY(rectFCrop.left, rectFCrop.top, true, 0);
          width = rectFCrop.width() * actWidth / view.getWidth() / zoom;
          height = rectFCrop.height() * actWidth / view.getWidth() / zoom;
          // The vector export gets the view width, density, zoom, page width, the stroke box
          // corners and the current page rotation set by the mapper.
          vertorInfo=handWriteView.getVertorInfo(view.getView().getWidth(), DM.density,
                  getController().getZoomModel()
                          .getZoom(), actWidth,
                  rectFCrop.left, rectFCrop.bottom,
                  rectFCrop.right, rectFCrop.top,
                  1,rotate);
      }else { //上下滑动
          results=getInsertXYForSinglePage(rectFCrop.left, rectFCrop.top, true, 0);
          width = rectFCrop.width() * actWidth / (view.getWidth()-getHorizontalMargin()*2) / zoom;
          height = rectFCrop.height() * actWidth / (view.getWidth()-getHorizontalMargin()*2) / zoom;
          vertorInfo=handWriteView.getVertorInfo((int) (view.getView().getWidth() - 2*getHorizontalMargin()), DM.density,
                  getController().getZoomModel()
                          .getZoom(), actWidth,
                  rectFCrop.left, rectFCrop.bottom,
                  rectFCrop.right, rectFCrop.top,
                  1,rotate);
      }
      // In split mode the handwriting bounds are cleared before inserting, so the next stroke
      // recomputes them.
      if (isSplitHandwrite && this.handWriteView != null) {
          this.handWriteView.clearViewBounds();
      }
      if (results[0] == -1) {
          messageLocal.what = 2102;
          helper.sendMessage(messageLocal);
          return;
      }
      Log.d("tbz","insertVectorByPos pageNo = "+insertPageNo);
      Log.d("tbz","insertVectorByPos x = "+results[0]+", y = "+results[1]);
      pdfEditManager.insertVectorByPos(vertorInfo, insertPageNo,
              results[0], results[1],
              width, height,
              userName,"");

  }


    /**
     * Replaces any file at path with the string's bytes in the platform charset, logging and
     * ignoring errors.
     */
    private void writeStringToFile(String vertorInfo, String path) {
    File f = new File(path);
    if (f.exists()) {
      f.delete();
    }
    try {
      FileOutputStream writer = new FileOutputStream(path);
      writer.write(vertorInfo.getBytes());
      writer.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  //插入手写签名信息
  public void doSaveHandwriteInfo(final boolean isSeal, final boolean isZoom, final PDFHandWriteView handWriteView) {
    // Inserts non-empty handwriting and then posts 2101 with the page and isSeal as the refresh
    // flag, which unlocks and clears the view; empty handwriting sends nothing.
    final Message messageLocal = new Message();
    if (handWriteView != null && !handWriteView.isEmpty()) {
      insertVertorFlag = 1;
        // An image is used when neither T7 nor vector mode is on, or when the pen type is not 0;
        // only pen type 0 in one of those modes becomes vector data.
        if(!isSupportEbenT7Mode && !isVectorSign || handWriteView.getPenType() != 0) {
            //将签名信息，以图片的形式插入
            insertHandwriteImage(isSeal, isZoom, handWriteView);
        }else {
            //将签名信息，以矢量的形式插入
            insertHandwriteVector(isSeal, handWriteView);
        }
      // insertPageNo was set by the mapper during the insert, so 2101 refreshes the page the
      // strokes went to.
      Bundle b = new Bundle();
      b.putInt("pageNo", insertPageNo);
      b.putBoolean("isRefresh", isSeal);
      messageLocal.obj = handWriteView;
      messageLocal.setData(b);

      messageLocal.what = 2101;
      helper.sendMessage(messageLocal);
    }
  }


    /**
     * 将图片转换为RGB字节数组，透明像素按白色处理
     * @param bitmap
     */
  private byte[] bitmapToRgbBytes(Bitmap bitmap) {
      // Returns three bytes per pixel in row order, so a 2 by 2 bitmap gives 12 bytes.
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      byte[] rgbBytes = new byte[width * height * 3];
      int index = 0;
      for (int y = 0; y < height; y++) {
          for (int x = 0; x < width; x++) {
              int pixel = bitmap.getPixel(x, y);
              // Only a fully transparent black pixel, value 0, becomes white; a half-transparent
              // red pixel still gives FF 00 00.
              if (pixel == 0) {
                  pixel = Color.rgb(255, 255, 255);
              }
              // Shifting and casting to byte keeps the red, green and blue bytes and drops alpha.
              rgbBytes[index] = (byte) (pixel >> 16);
              rgbBytes[index + 1] = (byte) (pixel >> 8);
              rgbBytes[index + 2] = (byte) (pixel >> 0);
              index += 3;
          }
      }
      return rgbBytes;
  }


    //页面在视图中水平方向的留白
  private float getHorizontalMargin() {
      // Side space left when the current page is fitted to the view height: a 1920 by 1080 view
      // with aspect 0.707 gives (1920 - 763.6) / 2 = 578.2; a page wider than the view gives a
      // negative value.
      float aspectRatio = getController().getDocumentModel().getCurrentPageObject().getAspectRatio();
      return (view.getWidth() - view.getHeight() * aspectRatio) / 2.0f;
  }


  /**
   * Looks up a resource by name at runtime; Resources.getIdentifier returns 0 when the name is
   * unknown.
   */
  protected int getResId(String idName, String type) {
    return resources.getIdentifier(idName, type, packageName);
  }


    /**
     * 对PDF全文件或者指定页的所有印章信息进行删除
     * @param pageNo
     * -1时 为全文件操作，否则为指定页操作
     */
    private void deleteAnnotsInPages(String subType, String userName,int pageNo) {
        // Deletes annotations by subtype and signer on one 1-based page, or on all pages when
        // pageNo is -1; it uses its own edit manager, not the shared one.
        int pageCount = ((MuPdfDocument)((DecodeServiceBase) getController().getDecodeService()).document).getPageCount();
        PDFEditManager pdfEditManager = new PDFEditManager(
                getIntent(), this, getController());
        MuPdfDocument doc = (MuPdfDocument) ((DecodeServiceBase) getController()
                    .getDocumentModel().decodeService).document;
        for (int i = 0; i < pageCount; i++) {
            // Every page other than the requested one is skipped, so page 3 only touches loop
            // index 2.
            if (pageNo != -1 && pageNo != (i + 1)) {
                continue;
            }
            long pageHandle = 0;
            // Each page is opened afresh and its handle stored in the static maps, where
            // closeDocument later frees it.
            pageHandle = MuPdfPage.open(doc.getDocumentHandle(), i + 1);
            pageHandles.put(i + 1, pageHandle);
            docHandles.put(doc.getDocumentHandle(), pageHandles);

            long[] array;
            if (userName.equals("")) {  // 当签名人为空的时候删除所有的xxx
                if (subType.equals("")) {// 删除所有的注释
                    array = MuPdfDocument.getAllAnnotations(pageHandle);
                } else {// 删除指定类型的注释
                    // Sign requests query the Stamp subtype; those entries then match through the
                    // annotation info check below rather than by subtype.
                    if (subType.equals("Sign")) {// 删除，用Stamp代替Sign
                        array = MuPdfDocument.getAllAnnotationsBySubType(
                                pageHandle, "Stamp");
                    } else {
                        array = MuPdfDocument.getAllAnnotationsBySubType(
                                pageHandle, subType);
                    }

                }
            } else {// 删除指定用户的印章
                array = MuPdfDocument.getAnnotations(
                        pageHandle, userName);
            }
            for (int j = 0; j < array.length; j++) {// 遍历之后再一个个对比删除
                String pageSubType = MuPdfDocument
                        .getAnnotSubType(array[j]);
                String annotInfo = MuPdfDocument.getAnnotInfo(array[j]);
                Log.d("Kevin","getAnnotInfo : " + annotInfo  + " , " + pageSubType);

                // No subtype deletes everything found; a non-Stamp subtype deletes exact subtype
                // matches; Stamp deletes Postil annotations.
                if (subType.equals("")) { // 删除所有的注释
                    pdfEditManager.deleteOneSignature(array[j]);
                } else if (!subType.equals("Stamp") && subType.equals(pageSubType)) {
                    pdfEditManager.deleteOneSignature(array[j]);
                } else if (subType.equals("Stamp") && pageSubType.equals("Postil")) {
                    pdfEditManager.deleteOneSignature(array[j]);
                } else if(!TextUtils.isEmpty(annotInfo)) {
                    String annotType = pdfEditManager.parseAnnotInfo2String(annotInfo)[0];
                    if (annotType!=null&&(annotType.equals(subType)||annotType.equals("Convert2Signature") ||
                            annotType.equals("Widget")) ) {
                        pdfEditManager.deleteOneSignature(array[j]);
                    }
                }

            }
        }
    }


  /**
   * Deletes every annotation whose id equals annotId, on all pages, with its own edit manager.
   */
  public void deleteAnnotWithId(String annotId){
      int pageCount = ((MuPdfDocument)((DecodeServiceBase) getController()
              .getDecodeService()).document).getPageCount();
      PDFEditManager pdfEditManager = new PDFEditManager(
              getIntent(), this, getController());
      for(int i=0;i<pageCount;++i){
          long pageHandle = 0;
          pageHandle = pdfEditManager.getPageHandle(i);

          long[] array= MuPdfDocument.getAllAnnotations(pageHandle);
          for (int j = 0; j < array.length; j++) {// 遍历之后再一个个对比删除
              String itemAnnotId = pdfEditManager.getAnnotId(array[j]);
              if(annotId.equals(itemAnnotId)) {
                  pdfEditManager.deleteOneSignature(array[j]);
              }
          }
      }
  }

    /**
     * 删除注释
     * @param type
     * @param pageNo
     */
    private void deleteAnnotsByType(int type, int pageNo) {
        // Codes 1 to 4 map to Stamp, Text, Sign and Sound, and any other code to all annotations;
        // userName limits the deletion to that signer.
        String subType = "";
        switch (type) {
            case 1:
                subType = "Stamp";
                break;
            case 2:
                subType = "Text";
                break;
            case 3:
                subType = "Sign";
                break;
            case 4:
                subType = "Sound";
                break;
            default:
                break;
        }
        // Nothing is deleted while progressBarStatus is non-zero.
        if (progressBarStatus == 0) {
            deleteAnnotsInPages(subType, userName, pageNo);
        }
    }

    /**
     * 删除指定的印章信息
     * @param type
     * @param pageNo
     */
    public void deletaAnnotationInPage(int type, int pageNo) {
        // Deletes the chosen type on one 1-based page.
        deleteAnnotsByType(type, pageNo);
    }


    /**
     * 删除全部的印章信息
     * @param type
     */
    public void deleteAllAnnotations(int type) {
        // Deletes the chosen type on every page.
        deleteAnnotsByType(type, -1);
    }

    public void setHandwriteViewBounds(PDFHandWriteView handwriteView){
        // Bounds are set only in VSCROLL mode; other modes leave the view's bounds as they are.
        if(pageViewMode == PageViewMode.VSCROLL){
            List<Rect> boundsItems =getHandwriteBounds();
            handwriteView.setHandwriteBounds(boundsItems);
        }
    }

    /**
     * Builds the writable rectangles for the visible pages in screen pixels: the current page
     * first, followed by the visible pages above and then below it.
     */
    private List<Rect> getHandwriteBounds(){
        List<Rect> ret=new ArrayList<>();
        DocumentModel documentModel=getController().getDocumentModel();
        Page page=documentModel.getCurrentPageObject();
        ViewState viewState=ViewState.get(this.getController().getDocumentController());
        RectF pageBox = viewState.getBounds(page);
        int scroll=view.getScrollY();
        // Page positions come from the view state minus the vertical scroll, so the list must be
        // rebuilt after any scroll.
        int contentTop=(int)(pageBox.top-scroll),contentBottom=(int)(contentTop+pageBox.height());
        Point point=new Point();
        Display display=getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        float screenHeight =point.y;
        float screenWidth =point.x;
        // When the current page starts below the top, earlier pages are added until one crosses
        // the top; that one is cut at 0. A page of height 1190 with top -990 gives a rect from 0
        // to 200.
        if(contentTop>0) {
            for (int i = getCurrentPageNo() - 1; i >= 0; --i) {
                Page page1 = documentModel.getPageObject(i);
                RectF pageBox1 = viewState.getBounds(page1);
                int topTmp = (int) (pageBox1.top - scroll);
                if (topTmp < 0) {
                    ret.add(new Rect(0, 0, (int) screenWidth, (int) pageBox1.height() + topTmp));
                    break;
                } else {
                    ret.add(new Rect(0, topTmp, (int) screenWidth, (int) (topTmp + pageBox1.height())));
                }
            }
        }else{
            contentTop=0;
        }
        // When the current page ends above the screen bottom, later pages are added until one
        // passes the bottom, which is cut at the real screen height including system bars.
        if(contentBottom<screenHeight){
            for(int i=getCurrentPageNo()+1;i<getPageCount();++i){
                Page page1 = documentModel.getPageObject(i);
                RectF pageBox1 = viewState.getBounds(page1);
                int bottomTmp=(int)(pageBox1.bottom - scroll);
                if(bottomTmp>screenHeight){
                    ret.add(new Rect(0,(int)pageBox1.top-scroll,(int)screenWidth,(int)screenHeight));
                    break;
                }else {
                    ret.add(new Rect(0, (int) pageBox1.top - scroll, (int) screenWidth, (int) bottomTmp));
                }
            }
        }else{
            contentBottom=(int)screenHeight;
        }
        // The current page goes first; if it starts above the screen its top is clamped to 0, and
        // if it runs past the bottom its bottom is the screen height.
        ret.add(0,new Rect(0,contentTop,(int)screenWidth,contentBottom));
        for(Rect r:ret) {
            Log.d("tbz", "getPageBounds:r = " +r);
        }

        return  ret;
    }


    /**
     * Opens handwriting over the document: outside T7 and SDK modes the view is added, bounds set
     * in split VSCROLL mode, the screen locked and the pen settings reapplied.
     */
    public void openHandwriteAnnotation(View view, PDFHandWriteView handWriteView) {
        if(isReadOnly){
            Toast.makeText(context,"当前版本为只读版本...",Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isSupportEbenT7Mode&&!isUseEbenSDK&&null != handWriteView) {
            handWriteView.setCopyRight(this,
                    copyRight);

            if(pageViewMode ==PageViewMode.VSCROLL&&isSplitHandwrite) {
                final List<Rect> bounds = getHandwriteBounds();
                handWriteView.setHandwriteBounds(bounds);
            }
            // The view is added before locking; doCloseHandwriteInfo removes it and clears the
            // lock.
            parentView.addView(view);
            /* 手写前锁定视图，锁定后只允许使用书写功能 */
            isLocked = true;
            lockScreen();
            //---------------一些设置手写参数的代码
            float penSize = handWriteView.getPenWidth();
            int penColor = handWriteView.getPenColor();
            int penType = handWriteView.getPenType();
            handWriteView.setPenColor(penColor);   //此处是因为编辑后，恢复书写初始颜色
            handWriteView.setPenSize(penSize);
            handWriteView.setPenType(penType);
        }
    }


  public void savePDFReadSettings() {
    // Stores the current book settings, such as zoom and rotation.
    SettingsManager.storeBookSettings(getController().getBookSettings());
  }


  public void clearPDFReadSettings() {
    // Deletes all stored book settings.
    SettingsManager.deleteAllBookSettings();
  }


  public void lockScreen() {

    // An explicit rotation is left as it is and canLockScreen stays false, so unLockScreen will
    // not reset it; only an unspecified rotation is pinned.
    if (getController().getBookSettings().rotation != BookRotationType.UNSPECIFIED) { // 已经设置方向 则不再重新设
      canLockScreen = false;
    } else {
      canLockScreen = true;
      Display display = getWindowManager().getDefaultDisplay();
      // Width less than height counts as portrait, so a square display pins landscape.
      boolean isVertical = (display.getWidth() < display.getHeight());
      if (isVertical) { // 当前竖屏
        SettingsManager.setBookRotation(getController()
                        .getBookSettings(),
                BookRotationType.PORTRAIT);
      } else {
        SettingsManager.setBookRotation(getController()
                        .getBookSettings(),
                BookRotationType.LANDSCAPE);
      }
    }
  }


  public void setScreenPort() {
    // Sets portrait in the book settings without setting canLockScreen, so unLockScreen does not
    // undo it.
    SettingsManager.setBookRotation(getController()
                    .getBookSettings(),
            BookRotationType.PORTRAIT);

  }

    private AdjustableSizeEditText editText;

    private String originalFieldText = "";

    
    public void setScreenLand() {
        // Sets landscape the same way.
        SettingsManager.setBookRotation(getController().getBookSettings(), BookRotationType.LANDSCAPE);
    }

    
    /**
     * Result entry of the signature lookups: 1-based page, the page height in units, and the
     * rectangle.
     */
    public class SignPosition {
        public int pageno;
        public int height;
        public float[] rect;
    }

    
    /**
     * 获取域中签名的位置
     */
    protected List<SignPosition> getSignPositionInField(String fieldname) {
        // Lists the rectangles of signature annotations for the named field on every page, with
        // the page height for flipping y.
        int p_count = ((MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document).getPageCount();
        if (pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        }
        List<SignPosition> list = new ArrayList<>();
        for (int i = 0; i < p_count; i++) {
            long pageHandle = pdfEditManager.getPageHandle(i);
            int height = (int) pdfEditManager.getPageBounds(i).height();
            long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, fieldname);
            Log.d("Kevin", "getJsonData::annotHandles:" + annotHandles.length);
            for (int a = 0; a < annotHandles.length; a++) {
                float[] rect = MuPdfDocument.getAnnotRect(annotHandles[a]);
                SignPosition signPosition = new SignPosition();
                signPosition.pageno = (i + 1);
                signPosition.height = height;
                signPosition.rect = rect;
                list.add(signPosition);
            }
        }
        return list;
    }

    
    /**
     * 获取文字中签名的位置
     */
    protected List<SignPosition> getSignPositionInText(String text) {
        // Lists every text match on every page as a rectangle with its 1-based page and page
        // height.
        MuPdfDocument muPdfDocument = (MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document;
        int p_count = muPdfDocument.getPageCount();
        List<SignPosition> list = new ArrayList<>();
        for (int i = 0; i < p_count; i++) {
            MuPdfPage page = (MuPdfPage) muPdfDocument.getPage(i);
            int height = page.getHeight();
            List<? extends RectF> links = page.searchText1(text);
            for (int a = 0; a < links.size(); a++) {
                SignPosition signPosition = new SignPosition();
                signPosition.pageno = (i + 1);
                signPosition.height = height;
                signPosition.rect = new float[4];
                signPosition.rect[0] = links.get(a).left;
                signPosition.rect[1] = links.get(a).top;
                signPosition.rect[2] = links.get(a).right;
                signPosition.rect[3] = links.get(a).bottom;
                list.add(signPosition);
            }
        }
        return list;
    }

    
    /**
     * 插入图片到文档的指定域中
     */
    public void insertPhotoIntoPDF(String path, String fieldName) {
        // Inserts an image into a named field only when the file exists and no progress is
        // running.
        File file = new File(path);
        if (file.exists()) {
            if (progressBarStatus == 0) {
                String nameString = null;
                try {
                    // Re-decodes the field name's bytes, in the platform charset, as UTF-8 before
                    // the lookup; on failure the name stays null.
                    nameString = new String(fieldName.getBytes(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                pdfEditManager = new PDFEditManager(getIntent(), this, getController());
                long handleLong = pdfEditManager.hasFieldInDocument(nameString);
                // A handle of 1 is treated as not found and shows a toast; any other value inserts
                // the image.
                if (handleLong != 1) {
                    pdfEditManager.insertImageInField(path, fieldName, false);
                } else {
                    Toast.makeText(context, getResId("pictureRegion", "string"), 0).show();
                }
            }
        } else {
            Log.d("Kevin", "图片文件不存在！");
        }
    }


    /**
     * 插入图片到文档指定位置
     * @param pageno 页码
     * @param imageFile 图片文件
     * @param point_x 坐标x
     * @param point_y 坐标y
     * @param point_w 图片需要显示的宽度
     * @param point_h 图片需要现实的高度
     * @param sealType 电子印章类型
     */
    public void insertImageByPosWithType(int pageno,File imageFile,float point_x,float point_y,float point_w,float point_h,String sealType){
        // Passes the page, file, position, size and seal type straight to the edit manager.
        if (pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        }
        pdfEditManager.insertImageByPosWithType(pageno,imageFile,point_x,point_y,point_w,point_h,sealType);
    }

    
    /**
     * Clamps a center point so a box of the given size stays inside the page: with a 595-unit page
     * and width 100, x 30 becomes 50 and x 560 becomes 545.
     */
    public float[] getCriticalPointXY(float x, float y, float width, float height) {
        float[] rect = new float[2];
        float halfWidth = width / 2;
        if ((x - halfWidth) <= 0.0f) {
            x = halfWidth;
        } else if ((x + halfWidth) >= actWidth) {
            x = actWidth - halfWidth;
        }
        float halfHeight = height / 2;
        if ((y - halfHeight) <= 0.0f) {
            y = halfHeight;
        } else if ((y + halfHeight) >= actHeight) {
            y = actHeight - halfHeight;
        }
        rect[0] = x;
        rect[1] = y;
        return rect;
    }

    
    public void hiddenSignEditView() {
        // Hides the cancel button if it is shown.
        if (cancelButton != null && cancelButton.getVisibility() == View.VISIBLE) {
            cancelButton.setVisibility(View.GONE);
        }
    }

    
    /**
     * EBenT9手写签批功能
     */
    public void doAddAnnotationRectForEben(float x, float y) {
        // T9 version of the annotation tap: read-only annotations call the read-only listener or
        // toast, another user's annotation calls the different-user listener or toast, and the
        // owner's Text or Sound annotation gets the flag view.
        int flag = MuPdfDocument.getAnnotFlag(currAnnotation);
        // 0x80 is the same read-only bit, value 128, that setAnnotationsReadOnlyFlag sets.
        if ((flag & 0x80) == 128) {
            if (touchReadOnlyListener != null) {
                touchReadOnlyListener.onTouchBack();
            } else {
                Toast.makeText(context, getResId("read_only", "string"), 0).show();
            }
        } else {
            String subType = pdfEditManager.getAnnotSubType(currAnnotation);
            final String curUsername = userName;
            String annotAuthor = pdfEditManager.getAnnotAuthor(currAnnotation);
            String author = pdfEditManager.getAnnotInfo(currAnnotation);
            String annotAuthorStr = "";
            if (!TextUtils.isEmpty(author)) {
                String authorStr = pdfEditManager.parseAnnotInfo2String(author)[1];
                annotAuthorStr = authorStr;
            }
            // The user may edit if userName equals either the annotation's author or the second
            // element of its parsed info.
            if (!curUsername.equals(annotAuthor) && !curUsername.equals(annotAuthorStr)) {
                if (delDifUserListener != null) {
                    delDifUserListener.onDel();
                } else {
                    Toast.makeText(context, getResId("username_different_edit", "string"), 0).show();
                }
            } else {
                float[] rect = pdfEditManager.getAnnotRect(currAnnotation);
                Log.d("Kevin", "v_x : " + x + "    v_y : " + y);
                if (subType.equals("Text") || subType.equals("Sound")) {
                    showAnnotationFlag(pdfEditManager, insertPageNo, rect, subType);
                }
                
            }
        }
    }

    
    /**
     * 手写签批功能
     */
    public void doAddAnnotationRectOrSignEditView(float x, float y) {
        // Handles a tap that hasField or getAnnotHandleByRect has resolved into currAnnotation;
        // the shared edit manager must already exist.
        float[] rect;
        // -1 means no annotation was found, so the tap is checked against digital signature fields
        // instead.
        if (currAnnotation != -1) {
            int flag = MuPdfDocument.getAnnotFlag(currAnnotation);
            if ((flag & 0x80) == 128) {
                if (touchReadOnlyListener != null) {
                    touchReadOnlyListener.onTouchBack();
                } else {
                    Toast.makeText(context, getResId("read_only", "string"), 0).show();
                }
            } else {
                String subType = pdfEditManager.getAnnotSubType(currAnnotation);
                final String curUsername = userName;
                String annotAuther = pdfEditManager.getAnnotAuthor(currAnnotation);
                String author = pdfEditManager.getAnnotInfo(currAnnotation);
                String annotAuther2 = "";
                if (!TextUtils.isEmpty(author)) {
                    String authorStr = pdfEditManager.parseAnnotInfo2String(author)[1];
                    annotAuther2 = authorStr;
                }
                if (!annotAuther.equals(curUsername) && !annotAuther2.equals(curUsername)) {
                    if (delDifUserListener != null) {
                        delDifUserListener.onDel();
                    } else {
                        Toast.makeText(context, getResId("username_different_edit", "string"), 0).show();
                    }
                } else {
                    rect = pdfEditManager.getAnnotRect(currAnnotation);
                    // Text and Sound get the movable note outline outside T9 mode, Highlight a
                    // fixed preview, and every other type a movable preview.
                    if (subType.equals("Text") || subType.equals("Sound")) {
                        if (!isEbenT9) {
                            showNoteEditRect(pdfEditManager, insertPageNo, rect);
                        }
                    } else if (subType.equals("Highlight")) {
                        showSignRect(pdfEditManager, insertPageNo, rect, false);
                    } else {
                        showSignRect(pdfEditManager, insertPageNo, rect, true);
                    }
                }
            }
        } else {
            // The tap is mapped to page units with the layout's mapper, which also sets
            // insertPageNo.
            if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
                rect = getInsertXY(x, y, true, 0);
            } else {
                rect = getInsertXYForSinglePage(x, y, true, 0);
            }
            if (rect[0] == -1) {
                return;
            }
            // The y value is flipped by the page height for the signature lookup; slot 1 of the
            // result is -1 when nothing is there, and slot 0 is the field handle.
            long[] handle = pdfEditManager.getSignatureInRect(insertPageNo, rect[0], pdfEditManager.getPageBounds(insertPageNo).height() - rect[1]);
            Log.d("tbz", "signaturhandle = " + handle[1]);
            if (handle[1] != -1) {
                long annotannot = pdfEditManager.getAnnotInField(handle[0], insertPageNo);
                String author = pdfEditManager.getAnnotInfo(annotannot);
                String key_sn = null;
                if (!TextUtils.isEmpty(author)) {
                    String authorStr = pdfEditManager.parseAnnotInfo2String(author)[3];
                    key_sn = authorStr;
                }
                Log.d("tbz", "key_sn = " + key_sn);
                // Only a signature whose parsed key serial equals keySN is previewed and marked
                // pending for the delete button; others show a toast.
                if (keySN != null && keySN.equals(key_sn)) {
                    rect = pdfEditManager.getAnnotRect(annotannot);
                    showSignRect(pdfEditManager, insertPageNo, rect, false);
                    hasPendingSignature = true;
                    pendingSignatureHandle = handle[0];
                } else {
                    Toast.makeText(context, getResId("username_different_edit", "string"), 0).show();
                }
            }
        }
    }

    
    /**
     * 设置checkbox 状态
     */
    
    protected void setCheckFieldState(String name, int status) {
        // Sets a checkbox by name; a lookup result of 1 counts as not found and is only logged.
        String nameString = null;
        try {
            nameString = new String(name.getBytes(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long handleLong = pdfEditManager.hasFieldInDocument(nameString);
        if (handleLong != 1) {
            pdfEditManager.setCheckFieldState(status, handleLong);
        } else {
            Log.d("Kevin", "checkbox field : " + name + " not found ");
        }
    }

    
    /**
     * 设置radio 状态
     */
    protected void setRadioFieldState(String name, int index, int pageno) {
        // Selects one widget of a radio group on the given 0-based page by index, passing the page
        // index and that widget's handle to setCheckFieldState.
        try {
            new String(name.getBytes(), "UTF-8");
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long handleLong = pdfEditManager.getPageHandle(pageno);
        long[] handles = MuPdfDocument.getFieldsInPage(handleLong, name);
        if (handles != null) {
            pdfEditManager.setCheckFieldState(pageno, handles[index]);
        } else {
            Log.d("Kevin", "radio field : " + name + " not found ");
        }
    }

    
    /**
     * 获取checkbox状态
     **/
    protected boolean getCheckFieldState(String name) {
        // Returns the checkbox state, or false when the lookup gives 1.
        String nameString = null;
        try {
            nameString = new String(name.getBytes(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long hasFieldInDocument = pdfEditManager.hasFieldInDocument(nameString);
        if (hasFieldInDocument != 1) {
            boolean checkFieldState = pdfEditManager.getCheckFieldState(hasFieldInDocument);
            return checkFieldState;
        }
        return false;
    }

    
    /**
     * 获取radio状态
     **/
    protected int getRadioFieldState(String name, int pageNo) {
        try {
            new String(name.getBytes(), "UTF-8");
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the index of the last checked widget in the group on that page, or -1 when none
        // is checked or the group is missing.
        int index = -1;
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long handleLong = pdfEditManager.getPageHandle(pageNo);
        long[] handles = MuPdfDocument.getFieldsInPage(handleLong, name);
        if (handles != null) {
            
            for (int i = 0; i < handles.length; i++) {
                boolean state = pdfEditManager.getCheckFieldState(handles[i]);
                if (state) {
                    index = i;
                }
                Log.d("tbz", "field index = " + i + ", state = " + state);
            }
            
        }
        return index;
    }

    
    /**
     * 设置域内容
     */
    protected void setFieldContent(String name, String content) {
        // Writes content into a text field by name; a lookup result of 1 is logged as not found.
        String nameString = null;
        try {
            nameString = new String(name.getBytes(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long handle = pdfEditManager.hasFieldInDocument(nameString);
        if (handle != 1) {
            pdfEditManager.setFieldContent(handle, content);
        } else {
            Log.d("Kevin", "text field : " + name + " not found ");
        }
    }

    
    /**
     * 域编辑实现：勾选/输入文本/选择
     */
    private void showFieldEditor(final PDFEditManager pdfEditManager, int height, float[] rect, final long longHandle) {
        // Shows an editor for a form field under the tap; the first mapping gives the on-screen
        // size, and after rect[1] and rect[3] are rewritten from the page height the second
        // mapping gives the editor's top-left.
        float[] rect0 = mapToPageRect(insertPageNo, rect);
        int areaHeight = (int) (rect0[3] - rect0[1]);
        int areaWidth = (int) (rect0[2] - rect0[0]);
        rect[1] = height - rect[3];
        rect[3] = height - rect[1];
        rect0 = mapToPageRect(insertPageNo, rect);
        float v_x = rect0[0];
        float v_y = rect0[1];
        // Types 1 and 2 toggle at once and redraw; 3 opens a text box; 4 opens a drop-down list.
        int type = pdfEditManager.getFieldType(longHandle);
        switch (type) {
            case 1: {
                pdfEditManager.setCheckFieldState(insertPageNo, longHandle);
                pdfEditManager.refreshDocument();
            }
            break;
            case 2: {
                pdfEditManager.setCheckFieldState(insertPageNo, longHandle);
                pdfEditManager.refreshDocument();
            }
            break;
            case 3: {
                // The text box is 8 pixels larger than the field with a font of half its height,
                // so a 32-pixel field gets a 40-pixel box and 20 dip text.
                int cotentType = pdfEditManager.getFieldContentType(longHandle);
                String contentFormat = pdfEditManager.getFieldContentFormat(longHandle);
                editText = new AdjustableSizeEditText(this);
                editText.setWidth(areaWidth + 8);
                editText.setHeight(areaHeight + 8);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (areaHeight + 8) / 2);
                editText.init();
                // The original text is kept so doAddTextToPDFAndRemoveView writes only when the
                // user changed it.
                originalFieldText = TextUtils.isEmpty(pdfEditManager.getFieldContent(longHandle)) ? "" : pdfEditManager
                        .getFieldContent(longHandle);
                if (!TextUtils.isEmpty(originalFieldText)) {
                    editText.setText(originalFieldText);
                }
                // Positioning by setX and setY needs API 11; on older systems the box is never
                // shown.
                if (Build.VERSION.SDK_INT >= 11) {
                    editText.setX(v_x - 4);
                    editText.setY(v_y - 4);
                    // The field handle travels in the view tag so the commit step knows which
                    // field to write.
                    editText.setTag(longHandle);
                    parentView.addView(editText);
                    editText.setVisibility(View.VISIBLE);
                    editText.requestFocus();
                    if (editText.getVisibility() == View.VISIBLE) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
                    }
                }
            }
            break;
            case 4: {
                // The list is filled with the field's option names, and choosing one writes it to
                // the field and redraws.
                final String dataNames[] = pdfEditManager.getDataNameArr(longHandle);
                comboBox = new MyCombox(this);
                comboBox.setWidth(areaWidth + 8);
                comboBox.setHeight(areaHeight + 8);
                comboBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (areaHeight + 8) / 2);
                comboBox.setTag(dataNames.length);
                comboBox.init(context, dataNames);
                if (Build.VERSION.SDK_INT >= 11) {
                    comboBox.setX(v_x - 4);
                    comboBox.setY(v_y - 4);
                    parentView.addView(comboBox);
                }
                comboBox.setListViewOnClickListener(new MyCombox.ListViewItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        pdfEditManager.setFieldEditContent(longHandle, dataNames[index], insertPageNo);
                        pdfEditManager.refreshDocument();
                    }
                });
            }
            break;
        }
    }

    
    /**
     * Looks for a form field at page coordinates on insertPageNo, flipping y by the page height,
     * so y 100 on an 842-unit page is looked up at 742; the screen is locked first.
     */
    public boolean doFormField(float x, float y) {
        PDFEditManager pdfEditManager = this.pdfEditManager;
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        lockScreen();
        MuPdfDocument muPdfDocument = (MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document;
        MuPdfPage page = (MuPdfPage) muPdfDocument.getPage(insertPageNo);
        int height = page.getHeight();
        long handle = pdfEditManager.getFieldInRect(insertPageNo, x, height - y);
        // -1 means no field; otherwise the editor is shown and true returned.
        if (handle != -1) {
            float[] rect = pdfEditManager.getFieldRect(handle);
            showFieldEditor(pdfEditManager, height, rect, handle);
            return true;
        } else {
            return false;
        }
    }

    
    public void doAddTextToPDFAndRemoveView() {
        // Writes the edited text back only when it differs from the original, then removes the
        // box; an open drop-down is removed without writing.
        if (editText != null && editText.getVisibility() == View.VISIBLE) {
            String text = editText.getText().toString();
            if (!text.equals(originalFieldText)) {
                PDFEditManager pdfEditManager = new PDFEditManager(getIntent(), this, getController());
                pdfEditManager.setFieldEditContent((long) editText.getTag(), text, insertPageNo);
            }
            parentView.removeView(editText);
        }
        if (comboBox != null && comboBox.getVisibility() == View.VISIBLE) {
            parentView.removeView(comboBox);
        }
    }

    
    protected void deletePhotos(File[] files) {
        // Deletes each given file; a null or empty array does nothing.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                boolean b = files[i].delete();
            }
        }
    }

    
    /**
     * 插入批注的实现
     */
    protected void insertTextAnnotation(int pageno, float x, float y, String title, String content, String date, String subject, String icon) {
        // Inserts a text annotation from top-left page coordinates, converting them for the page
        // rotation: at 0 degrees, x 50 and y 100 on an 842-unit page become 60 and 733; other
        // angles swap or mirror the axes.
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        RectF rect = pdfEditManager.getPageBounds(pageno);
        int pageWidth = (int) rect.width();
        int pageHeight = (int) rect.height();
        int rotate = pdfEditManager.getPageRotate(pageno);
        switch (rotate) {
            case 0:
                pdfEditManager.insertAnnotByPosBat(content, title, pageno, x + 10, pageHeight - y - 9,
                        CommonMethodAndStringUtil.formatDateTimeToPDF(date), subject, icon);
                break;
            case 90:
                pdfEditManager.insertAnnotByPosBat(content, title, pageno, y + 9, x + 10,
                        CommonMethodAndStringUtil.formatDateTimeToPDF(date), subject, icon);
                break;
            case 180:
                pdfEditManager.insertAnnotByPosBat(content, title, pageno, pageWidth - x - 10, y + 9,
                        CommonMethodAndStringUtil.formatDateTimeToPDF(date), subject, icon);
                break;
            case 270:
                pdfEditManager.insertAnnotByPosBat(content, title, pageno, pageWidth - y - 10, pageHeight - x - 9,
                        CommonMethodAndStringUtil.formatDateTimeToPDF(date), subject, icon);
                break;
        }
    }

    
    /**
     * 在文档中插入电子印章文件
     */
    protected String insertSignatureInText(Bitmap sign, String keyword, float scale) {
        // Saves the bitmap as JPEG and places it at a keyword with its pixel size times scale;
        // returns the saved path, or null if the bitmap is null or saving fails.
        if (sign != null) {
            String path;
            path = FileUtils.getPdfWriteImagePath();
            if (FileUtils.saveImage(sign, path, Bitmap.CompressFormat.JPEG, null)
                    == true) {
                float width = sign.getWidth() * scale;
                float height = sign.getHeight() * scale;
                if (pdfEditManager == null) {
                    pdfEditManager = new PDFEditManager(getIntent(), this, getController());
                }
                pdfEditManager.insertImageInText(path, keyword, width, height);
                return path;
            }
        }
        return null;
    }

    
    /**
     * 在文本内容中插入电子印章
     */
    protected void insertSignatureInText(String path, String keyword, float scale) {
        // Reads only the image size without decoding pixels, then places the file at the keyword
        // at that size times scale.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        float width = opts.outWidth * scale;
        float height = opts.outHeight * scale;
        if (pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        }
        pdfEditManager.insertImageInText(path, keyword, width, height);
    }

    
    /**
     * 插入图片到域中
     */
    protected void insertSignatureInField(final String path, float scale) {
        // Inserts the image into the first signature field name at the given scale.
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        pdfEditManager.insertImageInField(path, signatureField1, scale);
    }

    
    /**
     * 插入图片到文档域中
     */
    protected void insertSignatureInField(final String path) {
        // Records the path for the certificate step and starts getCertificate.
        this.lastFilePath = path;
        getCertificate();
    }


    protected void insertHandWriteAnnotationWithPNG(int pageIndex, float left, float top, float width, float height, String style, Bitmap bitmap, String name, String date) {
        // Inserts a PNG handwriting image from top-left page coordinates, converted for rotation
        // like insertHandWriteAnnotation, with the bitmap's colour bytes.
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        switch (rotate) {
            case 0:
                pdfEditManager.insertImageByPosBatWithPNG(style, pageIndex, left, docViewHeight - height - top, width, height, bitmap.getWidth(), bitmap.getHeight(), name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), bitmapToRgbBytes(bitmap), 8);
                break;
            case 90:
                pdfEditManager.insertImageByPosBatWithPNG(style, pageIndex, top, left, height, width, bitmap.getWidth(), bitmap.getHeight(), name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), bitmapToRgbBytes(bitmap), 8);
                break;
            case 180:
                pdfEditManager.insertImageByPosBatWithPNG(style, pageIndex, docViewWidth - left - width, top, width, height, bitmap.getWidth(), bitmap.getHeight(), name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), bitmapToRgbBytes(bitmap), 8);
                break;
            case 270:
                pdfEditManager.insertImageByPosBatWithPNG(style, pageIndex, docViewWidth - top - height, docViewHeight - left - width, height, width, bitmap.getWidth(), bitmap.getHeight(), name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), bitmapToRgbBytes(bitmap), 8);
                break;
            default:
                break;
        }
    }


    /**
     * 以外图接图片插入
     * @param pageIndex			页码
     * @param left				页面铺平后x轴左边位置
     * @param top
     * @param width
     * @param height
     * @param style				图片存放路径
     * @param name
     * @param date
     */
    protected void insertHandWriteAnnotation(int pageIndex, float left, float top, float width, float height, String style, String name, String date, String text) {
        // Uses tick type 1 and passes the text argument through as the colour.
        insertHandWriteAnnotation(pageIndex, left, top, width, height, style, name, date, 1, text);
    }

    /**
     * 以外图接图片插入
     * @param pageIndex			页码
     * @param left				页面铺平后x轴左边位置
     * @param top
     * @param width
     * @param height
     * @param style				图片存放路径
     * @param name
     * @param date
     */
    protected void insertHandWriteAnnotation(int pageIndex, float left, float top, float width, float height, String style, String name, String date, int tickType, String color) {
        // Converts a top-left box to the rotated page's origin: at 0 degrees left 50, top 100 and
        // height 40 on an 842-unit page give y 702; 90 and 270 degrees also swap width and height.
        // Other angles insert nothing.
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        switch (rotate) {
            case 0:
                pdfEditManager.insertImageByPosBat(style, pageIndex, left, docViewHeight - height - top, width, height, name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType, color);
                break;
            case 90:
                pdfEditManager.insertImageByPosBat(style, pageIndex, top, left, height, width, name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType, color);
                break;
            case 180:
                pdfEditManager.insertImageByPosBat(style, pageIndex, docViewWidth - left - width, top, width, height, name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType, color);
                break;
            case 270:
                pdfEditManager.insertImageByPosBat(style, pageIndex, docViewWidth - top - height, docViewHeight - left - width, height, width, name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType, color);
                break;
            default:
                break;
        }
    }



    /**
     *  添加音频基于坐标
     * @param dest				生成pdf路径
     * @param pageIndex			页码
     * @param x  				页面铺平后左边位置
     * @param y					页面铺平后底部位置
     * @param content    				音频二进制
     * @param dateTime    			日期
     */
    protected void insertSoundAnnotation(String dest, int pageIndex, float x, float y, String name, byte[] content, int channel, int samperate, int bitpersample, String dateTime) {
        // Inserts a sound annotation from top-left page coordinates with fixed offsets of 10 and 9
        // units, converted for the page rotation; other angles insert nothing.
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        switch (rotate) {
            case 0:
                pdfEditManager.insertSoundByPosNewBat(dest, pageIndex, x + 10, docViewHeight - 9 - y, name, content, channel, samperate, bitpersample, CommonMethodAndStringUtil.formatDateTimeToPDF(dateTime));
                break;
            case 90:
                pdfEditManager.insertSoundByPosNewBat(dest, pageIndex, y + 9, x + 10, name, content, channel, samperate, bitpersample, CommonMethodAndStringUtil.formatDateTimeToPDF(dateTime));
                break;
            case 180:
                pdfEditManager.insertSoundByPosNewBat(dest, pageIndex, docViewWidth - x - 10, y + 9, name, content, channel, samperate, bitpersample, CommonMethodAndStringUtil.formatDateTimeToPDF(dateTime));
                break;
            case 270:
                pdfEditManager.insertSoundByPosNewBat(dest, pageIndex, docViewWidth - y - 10, docViewHeight - 9 - x, name, content, channel, samperate, bitpersample, CommonMethodAndStringUtil.formatDateTimeToPDF(dateTime));
                break;
            default:
                break;
        }
    }


    /**
     * 插值	矢量批注
     * @param pageIndex			页码
     * @param left				页面铺平后x轴左边位置
     * @param top				页面铺平后y轴顶部位置
     * @param width
     * @param height
     * @param style				矢量形状
     * @param name
     * @param date
     */
    protected void insertVectorAnnotation(int pageIndex, float left, float top, float width, float height, String style, String name, String date, int tickType, String color) {
        // Same rotation conversion as insertHandWriteAnnotation, for vector data.
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        switch (rotate) {
            case 0:
                pdfEditManager.insertVectorByPosBat(style, pageIndex, left, docViewHeight - height - top, width, height, name, "", CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType,color);
                break;
            case 90:
                pdfEditManager.insertVectorByPosBat(style, pageIndex, top, left, height, width, name, "", CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType,color);
                break;
            case 180:
                pdfEditManager.insertVectorByPosBat(style, pageIndex, docViewWidth - left - width, top, width, height, name, "", CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType,color);
                break;
            case 270:
                pdfEditManager.insertVectorByPosBat(style, pageIndex, docViewWidth - top - height, docViewHeight - left - width, height, width, name, "", CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType,color);
                break;
            default:
                break;
        }
    }

    /**
     *
     *  插值矢量批注，用于新增标记
     * @param pageIndex
     * @param left
     * @param top
     * @param width
     * @param height
     * @param style
     * @param name
     * @param date
     * @param tickType
     * @param color
     */
    protected void insertVectorAnnotationForNew(int pageIndex, float left, float top, float width, float height, String style, String name, String date, int tickType, String color) {
        // Passes the coordinates to the edit manager unchanged; unlike insertVectorAnnotation it
        // does no rotation conversion.
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        pdfEditManager.insertVectorByPosForNew(style, pageIndex, left, top, width, height, name, "", CommonMethodAndStringUtil.formatDateTimeToPDF(date), tickType,color);
    }

    /**
     * 生成批注摘要hash
     * @return 批注摘要值
     */
    private synchronized String computeAnnotationsHash() {
        // Builds an MD5 over every annotation's position and size, plus the content of Text
        // annotations, in page and list order; an empty document gives an empty string.
        String annotationStrings = new String();
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;

        ArrayList<Annotation> annotationsList = new ArrayList<Annotation>();
        int docPageNum = mupdf.getPageCount();
        long[] fitz_annot_ptrs;
        if (pdfEditManager == null){
            pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        }
        for (int j = 0; j < docPageNum; j++) {
            long pageHandle = pdfEditManager.getPageHandle(j);
            fitz_annot_ptrs = MuPdfDocument.getAllAnnotations(pageHandle);
            for (int i = 0; i < fitz_annot_ptrs.length; i++) {
                String annotationType = MuPdfDocument.getAnnotSubType(fitz_annot_ptrs[i]);
                Annotation fzAnnot = new Annotation();
                if (annotationType.equals("Text")) {//文本批注
                    String annotText = MuPdfDocument.getAnnotText(fitz_annot_ptrs[i]);
                    fzAnnot.setAnnoContent(annotText);
                }
                else {
                    fzAnnot.setAnnoContent("");
                }
                fzAnnot.setStyleName(annotationType);
                float[] point = MuPdfDocument.getAnnotRectToUser(pageHandle, fitz_annot_ptrs[i]);
                fzAnnot.setX(String.valueOf(point[0]));
                fzAnnot.setY(String.valueOf(point[1]));
                fzAnnot.setWidth(String.valueOf(point[2]-point[0]));
                fzAnnot.setHeight(String.valueOf(point[3]-point[1]));
                annotationsList.add(fzAnnot);
            }
        }

        Log.v("IAppPDFActivity", "annotationsList size = "+annotationsList.size());
        for (int i = 0; i < annotationsList.size(); i++) {
            // The position parts are strings, so they are joined as text, not added.
            annotationStrings += annotationsList.get(i).getX() + annotationsList.get(i).getY() + annotationsList.get(i).getWidth() + annotationsList.get(i).getHeight();
            if (annotationsList.get(i).getStyleName().equals("Text")) {
                annotationStrings += annotationsList.get(i).getAnnoContent();
            }
        }
        if(annotationStrings.equals("")){
            return annotationStrings;
        }
        return CommonMethodAndStringUtil.MD5EncodeUtil.md5String(annotationStrings);
    }


    /**
     * 生成表单摘要hash
     * @return 表单摘要值
     */
    private synchronized String computeFieldsHash() {
        // Builds an MD5 over every form field; an empty document gives an empty string.
        StringBuffer fieldString = new StringBuffer("");
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        long docPtr = mupdf.getDocumentHandle();
        long[] fieldArray = MuPdfDocument.getFieldsIndocument(docPtr);

        for(int i=0;i<fieldArray.length;i++){
            float [] fieldRect = MuPdfDocument.getFieldRect(fieldArray[i]);
            // The four rectangle floats are added as numbers before joining the content, so [10,
            // 20, 110, 40] adds "180.0" followed by the field text.
            fieldString.append(fieldRect[0]+fieldRect[1]+fieldRect[2]+fieldRect[3]+MuPdfDocument.getFieldContent(fieldArray[i]));
            MuPdfDocument.getFieldType(fieldArray[i]);
        }

        if(fieldString.toString().equals("")){
            return fieldString.toString();
        }
        return CommonMethodAndStringUtil.MD5EncodeUtil.md5String(fieldString.toString());
    }


    /**
     * @return 文档摘要值,由批注摘要加表单摘要组成
     */
    public String getDocumentHex()
    {
        // The two hashes are joined and hashed again, so any change in annotations or fields
        // changes the result; empty parts still give a hash of the other.
        String annHash = computeAnnotationsHash();
        String fldHash = computeFieldsHash();
        String str = annHash + fldHash;
        return CommonMethodAndStringUtil.MD5EncodeUtil.md5String(str);
    }


    protected ArrayList<String> getAllFieldContent(){
        // Lists every field's content in document order, with its own edit manager.
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        PDFEditManager manager = new PDFEditManager(getIntent(), IAppPDFActivity.this, getController());
        ArrayList<String> list = new ArrayList<String>();

        long[] fieldArray = MuPdfDocument.getFieldsIndocument(mupdf.getDocumentHandle());

        for (int i=0; i<fieldArray.length; i++) {
            list.add(manager.getFieldContent(fieldArray[i]));
        }

        return list;
    }


    // 通过表单名获取表单内容
    protected String getFieldContent(String fieldName){
        // Re-decodes the name's bytes as UTF-8, using null on failure, then returns the content,
        // or null when the lookup gives 1.
        try {
            byte[] fieldNameByte = fieldName.getBytes();
            fieldName = new String(fieldNameByte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            fieldName = null;
        }
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        long fieldPtr= pdfEditManager.hasFieldInDocument(fieldName);
        if (fieldPtr == 1) {
            return null;
        }else {
            return  pdfEditManager.getFieldContent(fieldPtr);
        }
    }


    protected synchronized void getPagesImage(final String filePath) {
        // Writes every page as a BMP file on a worker thread; the name is filePath followed by the
        // page number, so filePath needs a trailing separator, "/out/" giving "/out/1.bmp". A
        // broadcast is sent when all pages are done.
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
                int docPageNum = mupdf.getPageCount();
                Page curPage = getController().getDocumentModel().getCurrentPageObject();
                ViewState mViewState = ViewState.get(getController().getDocumentController());
                // Every page is rendered at the current page's size at zoom 1, so pages of another
                // size are stretched to it.
                RectF definitionInPx = curPage.getBounds(1.0f);
                for (int i=0; i<docPageNum; i++) {
                    MuPdfPage page = (MuPdfPage)mupdf.getPage(i);
                    RectF pageBounds = new RectF(0f, 0f, 1f, 1f);
                    ByteBufferBitmap byteBufBmp = page.renderBitmap(mViewState, (int)definitionInPx.width(), (int)definitionInPx.height(), pageBounds);
                    byte[] buffer = new PDFPageToBMP().createBMPBuffer(byteBufBmp.toBitmap().getBitmap());

                    FileOutputStream fos;
                    try {
                        fos = new FileOutputStream(filePath + (i+1)  + ".bmp");
                        fos.write(buffer);
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent("com.almetix.pages.bmp.save");
                sendBroadcast(intent);
            }
        }).start();
    }


    protected synchronized ArrayList<Bitmap> pagesToBitmaps() {
        // Renders every page at the current page's zoom-1 size and keeps all bitmaps in memory.
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        int docPageNum = mupdf.getPageCount();
        Page curPage = getController().getDocumentModel().getCurrentPageObject();
        ViewState mViewState = ViewState.get(getController().getDocumentController());
        RectF definitionInPx = curPage.getBounds(1.0f);

        for (int i=0; i<docPageNum; i++) {
            MuPdfPage page = (MuPdfPage)mupdf.getPage(i);
            RectF pageBounds = new RectF(0f, 0f, 1f, 1f);
            ByteBufferBitmap byteBufBmp = page.renderBitmap(mViewState, (int)definitionInPx.width(), (int)definitionInPx.height(), pageBounds);
            bitmaps.add(byteBufBmp.toBitmap().getBitmap());
        }
        return bitmaps;
    }


    /**
     * 获取某页的Bitmap
     */
    public synchronized Bitmap pageToBitmap(int pageIndex) {
        // Renders one 0-based page at the current page's size, or returns null when the index is
        // past the end.
        com.almetix.iapppdf.core.codec.AbstractCodecDocument mupdf = ((DecodeServiceBase)getController().getDecodeService()).document;
        int docPageNum = mupdf.getPageCount();
        Page curPage = getController().getDocumentModel().getCurrentPageObject();
        ViewState mViewState = ViewState.get(getController().getDocumentController());
        RectF definitionInPx = curPage.getBounds(1.0f);

        if (pageIndex < docPageNum) {
            MuPdfPage page = (MuPdfPage)mupdf.getPage(pageIndex);
            RectF pageBounds = new RectF(0f, 0f, 1f, 1f);
            ByteBufferBitmap byteBufBmp = page.renderBitmap(mViewState, (int)definitionInPx.width(), (int)definitionInPx.height(), pageBounds);
            return byteBufBmp.toBitmap().getBitmap();
        }
        else {
            return null;
        }
    }


    /**
     * 获取某页放大后的Bitmap
     * @param pageIndex 页码
     * @param scale 放大倍数
     * @return Bitmap
     */
    public synchronized Bitmap getPageScaleBitmap(int pageIndex, int scale) {
        // Same as pageToBitmap with each side multiplied by scale after truncation, so scale 2
        // doubles each side.
        com.almetix.iapppdf.core.codec.AbstractCodecDocument mupdf = ((DecodeServiceBase)getController().getDecodeService()).document;
        int docPageNum = mupdf.getPageCount();
        Page curPage = getController().getDocumentModel().getCurrentPageObject();
        ViewState mViewState = ViewState.get(getController().getDocumentController());
        RectF definitionInPx = curPage.getBounds(1.0f);

        if (pageIndex < docPageNum) {
            MuPdfPage page = (MuPdfPage)mupdf.getPage(pageIndex);
            RectF pageBounds = new RectF(0f, 0f, 1f, 1f);
            ByteBufferBitmap byteBufBmp = page.renderBitmap(mViewState, (int)definitionInPx.width() * scale, (int)definitionInPx.height() * scale, pageBounds);
            return byteBufBmp.toBitmap().getBitmap();
        }
        else {
            return null;
        }
    }


    /**
     * 设置数字签名图片的删除回调事件
     * @param listener 回调事件监听器
     */
    public void setOnSignatureListener(OnSignatureListener listener) {
        // The listener receives delete results from deleteSignature and delete-button taps on a
        // pending signature.
        this.signatureListener = listener;
    }


    public OnSignatureListener getOnSignatureListener() {
        return this.signatureListener;
    }


    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }


    public OnScrollChangeListener getOnScrollChangeListener() {
        return this.scrollChangeListener;
    }


    /**
     * 翻页回调，方便获取翻页信息
     * @param listener 回调监听器
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }


    public OnPageChangeListener getOnPageChangeListener() {
        return this.pageChangeListener;
    }


    // 更新文档状态
    public void update() {
        // Updates the document state through a new edit manager.
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        pdfEditManager.updateState();
    }


    /**
     * 获取页面图像
     * @param width					图片宽
     * @param height				图片高
     * @param pageIndex				页码
     * @return						ByteBufferBitmap
     */
    public synchronized ByteBufferBitmap getPageBitmap(int width, int height,int pageIndex) {
        // Fits the page into the requested box keeping its aspect; a 600 by 800 page in 300 by 300
        // becomes 225 by 300. Returns null when the index is past the end.
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        int docPageNum = mupdf.getPageCount();

        Page curPage = getController().getDocumentModel().getPageObject(pageIndex);

        ViewState mViewState = ViewState.get(getController().getDocumentController());
        RectF definitionInPx = curPage.getBounds(1.0f);
        RectF pageBounds = new RectF(0f, 0f, 1f, 1f);
        if(definitionInPx.width() / width > definitionInPx.height() /height){
            width = (int)(width);
            height = (int)(definitionInPx.height()*(width/definitionInPx.width()));
        }else{
            height = (int)(height);
            width = (int)(definitionInPx.width()*(height/definitionInPx.height()));
        }
        if (pageIndex < docPageNum) {
            MuPdfPage page = (MuPdfPage)mupdf.getPage(pageIndex);
            ByteBufferBitmap byteBufBmp = page.renderBitmap(mViewState, width, height, pageBounds);
            return byteBufBmp;
        }
        else {
            return null;
        }
    }


    /**
     * 打印文档
     * @param startIndex	开始页索引
     * @param endIndex		结束页索引
     */
    public void printDocument(int startIndex, int endIndex) {
        // Prints through the system print service on KitKat or later, with an adapter over every
        // page; earlier systems do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) this
                    .getSystemService(Context.PRINT_SERVICE);

            String jobName = "iAppPDF Document";

            printManager.print(jobName, new MyPrintDocumentAdapter(this, getPageCount()),
                    new PrintAttributes.Builder().build());
        }
    }


    public void printDocumentByShare() {
        // Opens the file with one fixed external package; if it is not installed, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.dynamixsoftware.printershare");
        intent.setDataAndType(Uri.fromFile(new File(this.getIntent().getData()
                .getPath())), "application/pdf");
        startActivity(intent);
    }


    /**
     * 加密
     * @param passWord		密码
     */
    public void encryptionDocument(String passWord) {
        // Encrypts the document with the given password through a new edit manager.
        pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this,
                getController());
        pdfEditManager.encryptionDocument(passWord);
    }

    /**
     * 添加附件
     * @param ramDoc		    内存文档
     * @param fileName		    附件名
     */
    public void addAttachment(byte[] ramDoc, String fileName) {
        // Adds a file attachment from bytes under the given name.
        if(pdfEditManager == null){
            pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this,
                    getController());
        }
        pdfEditManager.addAttachment(ramDoc,fileName);
    }


    /**
     * 添加空白页
     * @param type			指定位置
     */
    public void addBlankPage(int type){
        // Adds a blank page at the place chosen by type.
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        pdfEditManager.addBlankPage(type);
    }


    /**
     * 重开文档
     * @param activity		当前activity
     * @param uri			文件路径uri
     * @param psw			密码
     */
    public void reopenDocument(IAppPDFActivity activity,Uri uri,String psw){
        // Opens a document afresh with the given password; the intent is not replaced, unlike
        // message 43.
        this.getController().afterCreate(activity, uri);
        this.getController().startDecoding(psw);
    }


    /**
     * 清空文档缓存信息
     */
    public void clearDocumentInfo(){
        // Drops the cached page bounds; rotations and handles are kept.
        pageBounds.clear();
        docBounds.clear();
    }


    /**
     * 清空图片缓存信息
     */
    public void clearCacheInfo(){
        CacheManager.clear();
    }


    /**
     * 释放页面句柄并清空页面缓存信息
     */
    public void closeDocument(){
        // Frees every page handle stored by deleteAnnotsInPages and empties the map; the document
        // itself stays open.
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        long docHandle = mupdf.getDocumentHandle();
        for (Long handle : pageHandles.values()) {
            MuPdfPage.free(docHandle, handle);
        }
        pageHandles.clear();
    }


    public void scrollTo(int x, int y,boolean isForce) {
        // isForce stops any running scroll first so the new position is not overridden by it.
        if(isForce) {
            getController().getView().forceFinishScroll();
        }
        getController().getView().scrollTo(x,y);
    }


    public void fling(float velocityX, float velocityY,Rect viewRect) {
        // Starts a fling and forces a redraw so it begins at once.
        view.startFling(velocityX,velocityY,viewRect);
        view.redrawView();
    }

    public void scroll(int currentY,int distance)
    {
        // Scrolls vertically by distance; currentY is not read.
        view.startPageScroll(0,distance);
    }

    private LinearLayout thumnailLayout;

    private ImageView locateSignatureImage;


    public void setOnSynchronizationOptionListener(OnSynchronizationOptionListener synchronizationOptionListener) {
        this.synchronizationOptionListener = synchronizationOptionListener;
    }

    public void setOnViewTouchAddAnnotListener(OnViewTouchAddAnnotListener viewTouchAddAnnotListener) {
        this.viewTouchAddAnnotListener = viewTouchAddAnnotListener;
    }

    public void setOnViewTouchShowAnnotListener(OnViewTouchShowAnnotListener touchShowAnnotListener) {
        this.viewTouchShowAnnotListener = touchShowAnnotListener;
    }

    public void setOnMuPdfExceptionListener(OnMuPdfExceptionListener listener){
        this.mupdfExceptionListener = listener;
    }


    /**
     * 获取手写签名编辑框
     *
     * @return PDFHandWriteView
     */
    public PDFHandWriteView getT7ModePDFHandwriteView() {
        // Returns the T7 handwriting view, which is null unless initHandwriteView created it.
        return this.handWriteView;
    }


    /**
     * 在底层PDFViewer中添加UI
     */
    public void showViewToPDF(View view) {
        this.parentView.addView(view);
    }


    /**
     * 从底层PDFViewer中移除UI
     */
    public void hiddenViewFromPDF(View view) {
        this.parentView.removeView(view);
    }



    /**
     * 搜索所有内容
     */
    public void searchText(String text) {
        // Searches without highlighting by turning off the shared highlight flag first.
        DecodeServiceBase.isNeedHighlight = false;
        getController().searchText(text, "false");
    }


    /**
     * 搜索并高亮
     */
    public void searchText(String text, boolean isHighlight, int letterWidth) {
        // Empty text only logs an error; otherwise highlighting is turned on, the letter width is
        // passed, and isHighlight chooses the search flag.
        if (!TextUtils.isEmpty(text)) {
            DecodeServiceBase.isNeedHighlight = true;
            getController().setHeight(letterWidth);
            if (isHighlight) {
                getController().searchText(text, "true");
            } else {
                getController().searchText(text, "false");
            }
        } else {
            Log.e("IAppPDFActivity", "search text is null");
        }
    }


    /**
     * 停止搜索所有内容
     */
    public void stopSearchText() {
        getController().closeSearch();
    }



    /**
     * 插入线条（按照坐标）
     */
    public void insertLineByPos(float beginX, float beginY, float endX, float endY) {
        if (pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this, getController());
        }
        // Draws a line on the current 0-based page with the user as author.
        pdfEditManager.insertLineByPos(this.getCurrentPageNo(), beginX, beginY, endX, endY, userName);
    }


    /**
     * 插入框框（按照坐标）
     */
    public void insertRectByPos(float beginX, float beginY, float endX, float endY) {
        if (pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this, getController());
        }
        // Draws a rectangle on the current page the same way.
        pdfEditManager.insertRectByPos(this.getCurrentPageNo(), beginX, beginY, endX, endY, userName);
    }


    /**
     * 关闭 定位签章
     */
    public void closeLocateSignature() {
        // Closes the menu and removes the locate views; the rectangle is cleared so
        // saveLocateSignature returns false afterwards.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        if (locateSignatureView != null)
            parentView.removeView(locateSignatureView);
        if (locateSignatureImage != null)
            parentView.removeView(locateSignatureImage);
        if (locateSignatureRect != null)
            locateSignatureRect = null;
    }


    /**
     * 判断 定位签字是否显示
     */
    public boolean locateSignatureIsShowing(){
        // True only while the locate view exists and is shown.
        if(locateSignatureView != null)
            return locateSignatureView.isShown();
        return false;
    }


    /**
     *  判断区域签章是否显示
     */
    public boolean areaSignatureIsShowing(){
        if(areaView != null)
            return areaView.isShown();
        return false;
    }


    /**
     * 定位签字，给PDF 插入图片
     *
     * @return 是否已插入图片
     */
    public boolean saveLocateSignature() {
        // Inserts the locate-signature image at its page position; returns true only when the
        // image was captured and saved.
        if (locateSignatureImage != null && locateSignatureRect != null && !locateSignatureRect.isEmpty()) {
            if (pdfEditManager == null) {
                pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this, getController());
            }

            boolean insertImage = false;
            updatePageInfo();
            // The 4-pixel shift cancels what getInsertXY adds; the call also sets insertPageNo and
            // the page size, and updatePageInfo before it set imagezoom.
            float[] xyPoint = getInsertXY(locateSignatureRect.left - 4.0F, locateSignatureRect.top - 4.0F, true, 0);
            float imageWidth = view.getWidth();
            // The screen-to-page scale uses view width; a 300-pixel image in a 1190-pixel view on
            // a 595-unit page is 150 units, later divided by imagezoom.
            float scale = actWidth / imageWidth;
            float width = locateSignatureRect.width() * scale;
            float height = locateSignatureRect.height() * scale;
            String pdfWriteImagePath = FileUtils.getPdfWriteImagePath();
            // The drawing cache captures the image view as drawn, including its fit scaling, and
            // is turned off again after saving.
            locateSignatureImage.setDrawingCacheEnabled(true);
            Bitmap bitmap = locateSignatureImage.getDrawingCache();
            if (bitmap != null) {
                boolean createSuccess = FileUtils.saveImage(bitmap, pdfWriteImagePath, Bitmap.CompressFormat.JPEG, null);
                locateSignatureImage.setDrawingCacheEnabled(false);
                if (createSuccess) {
                    pdfEditManager.insertImageByPos(pdfWriteImagePath, insertPageNo, xyPoint[0], xyPoint[1], width / imagezoom, height / imagezoom, userName,keySN);
                    insertImage = true;
                }
            }
            // Whatever the result, the rectangle is cleared and both views removed.
            locateSignatureRect = null;
            parentView.removeView(locateSignatureView);
            parentView.removeView(locateSignatureImage);
            return insertImage;
        }
        return false;
    }


    public void openLocateSignature(Bitmap localSignatureBmp){
        // Opens the locate view with a default scale of 4, so the box is a quarter of the view
        // width.
        openLocateSignature(localSignatureBmp,4.0F);
    }


    public void openLocateSignature(Bitmap localSignatureBmp, float scale, Drawable tl, Drawable tr, Drawable bl, Drawable br, int resizeDrawableWidth, int resizeDrawableHeight){
        showLocateSignatureView(localSignatureBmp,0,scale,tl,tr,bl,br,resizeDrawableWidth,resizeDrawableHeight);
    }


    public void openLocateSignature(Bitmap localSignatureBmp ,float scale){
        showLocateSignatureView(localSignatureBmp,0,scale,null,null,null,null,0,0);
    }


    public void openLocateSignature(Bitmap localSignatureBmp ,float scale ,boolean isLocalSignature){
        // Uses menu mode 1, in which the confirm item hands the image to onLocalSignatureListener
        // instead of inserting it.
        showLocateSignatureView(localSignatureBmp,1,scale,null,null,null,null,0,0);
    }


    /**
     *  定位签字，给 PDF 插入图片
     *
     *  @param localSignatureBmp   传入结印的bitmap
     */
    private void showLocateSignatureView(Bitmap localSignatureBmp ,int menuMode, float scale, Drawable stretchingSquareTopLeftDrawable,
                                         Drawable stretchingSquareTopRightDrawable, Drawable stretchingSquareBottomLeftDrawable,
                                         Drawable stretchingSquareBottomRightDrawable, int resizeDrawableWidth, int resizeDrawableHeight){
        // In read-only mode shows a toast; otherwise removes any previous locate views first.
        if (isReadOnly) {
            Toast.makeText(context, "当前版本为只读版本...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (locateSignatureView != null)
            parentView.removeView(locateSignatureView);
        if (locateSignatureImage != null)
            parentView.removeView(locateSignatureImage);

        // The box is a square of view width over scale, centered horizontally and in the upper two
        // thirds: a 1080 by 1920 view with scale 4 gives side 270, left 405 and top 505.
        float tl = (view.getWidth() / scale);
        float left = (view.getWidth() - tl) / 2;
        float top = (view.getHeight() * 2 / 3 - tl) / 2;
        float right = left + tl;
        float bottom = top + tl;

        // Scale 0 uses the bitmap's own size; the division above then gives infinity rather than
        // throwing, and those values are replaced.
        if (scale == 0){
            left = (view.getWidth() - localSignatureBmp.getWidth()) / 2;
            top = (view.getHeight() * 2 / 3 - localSignatureBmp.getHeight()) / 2;
            right = left + localSignatureBmp.getWidth();
            bottom = top + localSignatureBmp.getHeight();
        }

        final RectF rectF = new RectF(left, top, right, bottom);
        locateSignatureView = new LocateSignatureView(IAppPDFActivity.this, view.getView(), view.getWidth(), view.getHeight(), rectF);
        if (stretchingSquareTopLeftDrawable != null && stretchingSquareTopRightDrawable != null &&
                stretchingSquareBottomLeftDrawable != null && stretchingSquareBottomRightDrawable != null){
            locateSignatureView.setResizeDrawable(stretchingSquareTopLeftDrawable, stretchingSquareTopRightDrawable, stretchingSquareBottomLeftDrawable, stretchingSquareBottomRightDrawable);
        }
        if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
            locateSignatureView.setResizeDrawableSize(resizeDrawableWidth, resizeDrawableHeight);
        }
        locateSignatureImage = new ImageView(context);
        locateSignatureImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        locateSignatureImage.setImageBitmap(localSignatureBmp);
        // The image is placed by margins so that later moves only change the layout parameters.
        FrameLayout.LayoutParams ip = new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height());
        ip.leftMargin = (int) rectF.left;
        ip.topMargin = (int) rectF.top;
        parentView.addView(locateSignatureImage, ip);
        parentView.addView(locateSignatureView);
        locateSignatureRect = rectF;
        // 记录定位区域重绘位置
        locateSignatureView.setLocatePosition(new LocateSignatureView.ILocatePosition() {
            @Override
            public void setLocatePosition(RectF rectF, int type) {
                // Type 2 reports a move or resize in progress and keeps the image on the box; type
                // 1 reports the end of it and opens the menu.
                if (type == 2) { // 区域移动或缩放中
                    FrameLayout.LayoutParams ip = (FrameLayout.LayoutParams) locateSignatureImage.getLayoutParams();
                    ip.leftMargin = (int) rectF.left;
                    ip.topMargin = (int) rectF.top;
                    ip.height = (int) rectF.height();
                    ip.width = (int) rectF.width();
                    locateSignatureImage.setLayoutParams(ip);
                } else if (type == 1) { // 操作结束，弹出菜单
                    locateSignatureRect = rectF;
                    if (menuMode == 0){
                        showSignatureMenu(locateSignatureImage, locateSignatureRect);
                    }else{
                        showSignatureMenuWithMode(locateSignatureImage, locateSignatureRect, menuMode);
                    }
                }
            }
        });
    }


    public void setOnLocalSignatureListener(OnLocalSignatureListener onLocalSignatureListener) {
        this.onLocalSignatureListener = onLocalSignatureListener;
    }


    public void setOnLocateSignatureListener(OnLocateSignatureListener onLacateSignatureListener) {
        this.onLacateSignatureListener = onLacateSignatureListener;
    }


    // 显示定位签字的菜单选项（确定盖章或取消盖章）
    private void showSignatureMenu(View v, final RectF rect) {
        // Uses menu mode 0, in which the confirm item inserts the image itself.
        showSignatureMenuWithMode(v, rect, 0);
    }


    // 显示定位签字的菜单选项（确定盖章或取消盖章）
    private void showSignatureMenuWithMode(View v, final RectF rect, final int menuMode) {
        // Any open menu is dismissed so only one is shown.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(IAppPDFActivity.this, v);
        popupMenu.getMenuInflater().inflate(getResId("annotation_option", "menu"), popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Confirm maps the box to the page with the same steps as saveLocateSignature;
                // mode 0 inserts and tells the locate listener true, other modes pass the path,
                // size, position and page to onLocalSignatureListener.
                if (item.getItemId() == getResId("action_ok", "id")) {
                    if (pdfEditManager == null) {
                        pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this, getController());
                    }
                    updatePageInfo();
                    float[] xyPoint = getInsertXY(rect.left - 4.0F, rect.top - 4.0F, true, 0);
                    float imageWidth = view.getWidth();
                    float scale = actWidth / imageWidth;
                    float width = rect.width() * scale;
                    float height = rect.height() * scale;
                    String pdfWriteImagePath = FileUtils.getPdfWriteImagePath();
                    locateSignatureImage.setDrawingCacheEnabled(true);
                    Bitmap bitmap = locateSignatureImage.getDrawingCache();
                    if (bitmap != null) {
                        boolean createSuccess = FileUtils.saveImage(bitmap, pdfWriteImagePath, Bitmap.CompressFormat.JPEG, null);
                        locateSignatureImage.setDrawingCacheEnabled(false);

                        if (createSuccess) {
                            if (menuMode == 0){
                                pdfEditManager.insertImageByPos(pdfWriteImagePath, insertPageNo, xyPoint[0], xyPoint[1], width / imagezoom, height / imagezoom, userName,keySN);
                                if (onLacateSignatureListener != null)
                                    onLacateSignatureListener.onLocateSingatureFinish(true);
                            }else{
                                onLocalSignatureListener.onLocalSingatureFinish(pdfWriteImagePath, width, height, xyPoint[0], xyPoint[1], insertPageNo);
                            }
                        }
                    } else {
                        if (onLacateSignatureListener != null)
                            onLacateSignatureListener.onLocateSingatureFinish(false);
                    }
                } else if (item.getItemId() == getResId("action_del", "id")) {
                    // Cancel only tells the locate listener false.
                    if (onLacateSignatureListener != null)
                        onLacateSignatureListener.onLocateSingatureFinish(false);

                }
                // Every choice ends by clearing the rectangle and removing both views.
                locateSignatureRect = null;
                parentView.removeView(locateSignatureView);
                parentView.removeView(locateSignatureImage);
                return true;
            }
        });
        popupMenu.show();
    }


    /**
     * Renders pages currentPageIndex through lastPageIndex at a fixed width, keyed by page index;
     * the height keeps each page's aspect, so a 595 by 842 page at width 200 is 283 pixels tall.
     */
    private SparseArray<ByteBufferBitmap> renderThumbnails(int thumnailViewSize, int currentPageIndex, int lastPageIndex) {
        SparseArray<ByteBufferBitmap> thumnails = new SparseArray<ByteBufferBitmap>();
        MuPdfDocument muPdf = (MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document;
        ViewState viewState = ViewState.get(getController().getDocumentController());
        RectF pageSliceBounds = new RectF(0, 0, 1.0f, 1.0f);
        for (int i = currentPageIndex; i <= lastPageIndex; i++) {
            Page page = getController().getDocumentModel().getPageObject(i);
            RectF bounds = page.getBounds(1.0f);
            int viewHeight = (int) (thumnailViewSize * bounds.height() / bounds.width());
            MuPdfPage muPdfPage = (MuPdfPage) muPdf.getPage(i);
            ByteBufferBitmap bitmap = muPdfPage.renderBitmap(viewState, thumnailViewSize, viewHeight, pageSliceBounds);
            thumnails.put(i, bitmap);
        }
        return thumnails;
    }


    /**
     * Renders one thumbnail the same way; synchronized so background renders do not overlap.
     */
    private synchronized ByteBufferBitmap renderThumbnail(int thumbnailViewSize,int pageIndex) {
        MuPdfDocument muPdf = (MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document;
        Page page = getController().getDocumentModel().getPageObject(pageIndex);
        ViewState viewState = ViewState.get(getController().getDocumentController());
        RectF bounds = page.getBounds(1.0f);
        RectF pageSliceBounds = new RectF(0, 0, 1.0f, 1.0f);
        int viewHeight = (int) (thumbnailViewSize * bounds.height() / bounds.width());
        MuPdfPage muPdfPage = (MuPdfPage) muPdf.getPage(pageIndex);
        ByteBufferBitmap bitmap = muPdfPage.renderBitmap(viewState, thumbnailViewSize, viewHeight, pageSliceBounds);
        return bitmap;
    }


    /**
     * 展示缩略图
     * @param thumbnailViewSize 缩略图宽度
     * @param progressView 加载动画界面
     * @param topView 显示在缩略图列表右上方的界面
     * @param thumnailItemWidth 缩略图每项的宽度
     * @param what 消息回调关键字
     * @param isLeftOrRight 点击缩略图后是否关闭缩略图
     */
    public void showThumnailsView(final int thumbnailViewSize, View progressView, View topView, int thumnailItemWidth, final int what, final boolean isLeftOrRight) {
        // Does nothing if the strip is already shown.
        if (thumnailLayout != null && thumnailLayout.isShown()) return;
        // The window covers three screens of thumbnails around the current page: a 1080-pixel
        // screen with 200-pixel items gives 7 per screen, so page 20 starts at 17 and ends at 38.
        int screenWidthCount = (int) (screenWidth / thumbnailViewSize) + 2;
        Log.d("tbz","count = " + screenWidthCount);
        currentPageIndex = getController().getDocumentModel().getCurrentDocPageIndex() - screenWidthCount / 2;
        if (currentPageIndex < 0) {
            currentPageIndex = 0;
        }
        lastPageIndex = currentPageIndex + screenWidthCount * 3;
        // Near the end of the document the last index is clamped to the final page. If that leaves
        // fewer than three screens, the window start moves back to keep three screens but not
        // before page 0, so a short document renders every page.
        if (lastPageIndex > getPageCount() - 1) {
            lastPageIndex = getPageCount() - 1;
            if (lastPageIndex - currentPageIndex < screenWidthCount * 3)
                currentPageIndex = Math.max(0, lastPageIndex - screenWidthCount * 3);
        }
        // Rendering runs on a worker thread; message 48 then builds the adapter with arg1 as the
        // text size and hides the progress view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                thumnails = renderThumbnails(thumbnailViewSize, currentPageIndex, lastPageIndex);
                Message msg = new Message();
                msg.what = 48;
                msg.arg1 = what;
                helper.sendMessage(msg);
            }
        }).start();
        RectF bounds = getController().getDocumentModel().getCurrentPageObject().getBounds(1.0f);
        int viewHeight = (int) (thumbnailViewSize * bounds.height() / bounds.width());
        // The strip's item height follows the current page's aspect at the thumbnail width.
        thumnailView = new MyHorizontalScrollView(this, currentPageIndex, viewHeight, thumnailItemWidth) ;
        thumnailView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A tap jumps to the page and, when isLeftOrRight is true, closes the strip.
                jumpToPage(position);
                if (isLeftOrRight){
                    removeThumnailsView();
                }
            }
        });
        thumnailView.setOnCurrentItemChangeListener(new MyHorizontalScrollView.OnCurrentItemChangeListener() {
            @Override
            public void onCurrentItemChanged(boolean isRight) {
                // Scrolling right extends the end by one page and scrolling left the start, both
                // within the document, and then any missing thumbnail is rendered.
                if (isRight) {
                    if (lastPageIndex < getPageCount() - 1) {
                        lastPageIndex++;
                    }
                } else {
                    if (currentPageIndex > 0) {
                        currentPageIndex--;
                    }
                }
                Log.d("tbz", "firstThumnailIndex = " + currentPageIndex + ", lastThumnailIndex = " + lastPageIndex);
                for (int i = currentPageIndex; i <= lastPageIndex; i++) {
                    ByteBufferBitmap bitmap = thumnails.get(i);
                    if (bitmap == null) {
                        // While progressBarStatus is 1, missing thumbnails are not fetched.
                        if(progressBarStatus == 1){
                            return;
                        }
                        final int pageIndex = i;
                        new Thread (new Runnable() {
                            @Override
                            public void run() {
                                // Each missing page is rendered on its own thread and stored and
                                // shown on the UI thread.
                                final ByteBufferBitmap newBitmap = renderThumbnail(thumbnailViewSize, pageIndex);
                                // The array and the adapter are updated on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        thumnails.put(pageIndex,newBitmap);
                                        thumnailAdapter.updateData(thumnails);
                                    }
                                });
                            }
                        }).start();
                    }
                }
            }
        });
        thumnailView.showProgressView(progressView); // 显示加载动画
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        thumnailLayout = new LinearLayout(context);
        thumnailLayout.setOrientation(LinearLayout.VERTICAL);
        // The strip container is pinned to the bottom, with the top view aligned right above it.
        layoutParams.gravity = Gravity.BOTTOM;
        thumnailLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        topView.setLayoutParams(params);
        thumnailLayout.addView(topView);
        thumnailLayout.addView(thumnailView);
        parentView.addView(thumnailLayout);
    }


    /**
     * Updates the content of every annotation with this id on all pages, using the shared edit
     * manager.
     */
    public void updateTextAnnotContent(String annotId,String content){
        if(pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), this, this.getController());
        }
        MuPdfDocument muPdfDocument = (MuPdfDocument) ( (DecodeServiceBase) getController().getDecodeService()).document;
        int pageCount = muPdfDocument.getPageCount();
        for(int iPage = 0;iPage < pageCount ; iPage++) {
            long annotList[] = MuPdfDocument.getAllAnnotations(pdfEditManager.getPageHandle(iPage));

            for (int i = 0; i < annotList.length; i++) {
                if(annotId.equals(pdfEditManager.getAnnotId(annotList[i]))){
                    pdfEditManager.updateAnnotContent(annotList[i],content);
                }
            }
        }
    }


    /**
     * Moves every annotation with this id to x and y on pageNo, using its own edit manager.
     */
    public void updateAnnotRect(String annotId,int pageNo, float x, float y){

        MuPdfDocument muPdfDocument = (MuPdfDocument) ( (DecodeServiceBase) getController().getDecodeService()).document;
        int pageCount = muPdfDocument.getPageCount();
        PDFEditManager editManager = new PDFEditManager(getIntent(), this, this.getController());
        for(int iPage = 0;iPage < pageCount ; iPage++) {
            long annotList[] = MuPdfDocument.getAllAnnotations(editManager.getPageHandle(iPage));
            for (int i = 0; i < annotList.length; i++) {
                if(annotId.equals(editManager.getAnnotId(annotList[i]))){
                    editManager.updateSignatureRect(annotList[i],pageNo,x,y);
                }
            }
        }
    }

	ImageView endImageView = null;


	public void removeThumnailsView() {
		// Removes the strip only while it is shown, then clears it so showThumnailsView can build
		// a new one.
		if (thumnailLayout != null && thumnailLayout.isShown()) {
			parentView.removeView(thumnailLayout);
			thumnailLayout = null;
		}

	}


	public void setOnPageLongPressListener(OnPageLongPressListener l) {
		this.onPageLongPressListener = l;
	}


	public static int getPDFSignatureLengthMix() {
		// Fixed length of 4096 for the two-step signing.
		return 4 * 1024;
	}


	public SelectRectView getSelectView() {
		// Gives out the selection view that initPDFView added.
		return this.selectRectView;
	}


	public void setSelectText(LinkedList<PageText> text_list) {
		this.pageTextList = text_list;
	}


	/**
	 * Joins the characters of the selected text runs in order; setSelectText must have been called
	 * first.
	 */
	public String getSelectText() {
		StringBuilder sbuilder = new StringBuilder();
		PageText[] textBuckets = pageTextList.toArray(new PageText[pageTextList.size()]);
		for (int i = 0; i < textBuckets.length; i++) {
			PageText t = textBuckets[i];
			sbuilder.append(t.getCodeValue());
		}
		return sbuilder.toString();
	}


	/**
	 * Maps the tap, stores the annotation handle there in currAnnotation, and returns whether it
	 * exists; -1 from the mapper returns false.
	 */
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

		if (points[0] == -1f) {
			return false;
		}

		currAnnotation = pdfEditManager.getAnnotHandle(insertPageNo, points[0], points[1]);
		return pdfEditManager.existFieldInDocument(currAnnotation);

	}


	/**
	 * Maps a page rectangle on insertPageNo to screen pixels with the same formula as
	 * mapToPageRect; returns null when the page is missing, and overwrites the static page size.
	 */
	public RectF getScreenRectByDocumentRect(RectF rect) {
		float[] screenRect = new float[4];
		if (pdfEditManager == null) {
			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		RectF mPDFRect = pdfEditManager.getPageBounds(this.insertPageNo);
		IAppPDFActivity.actWidth = mPDFRect.width();
		IAppPDFActivity.actHeight = mPDFRect.height();
		float realDocumentZoom = ((GLView) this.view).getBase().getZoomModel().getZoom();
		Page page = getController().getDocumentModel().getPageByDocIndex(this.insertPageNo);
		if (page == null)
			return null;
		RectF page_bounds = page.getBounds(realDocumentZoom);
		float page_top = page_bounds.top;
		float page_bottom = page_bounds.bottom;
		float page_left = page_bounds.left;
		float page_right = page_bounds.right;
		if (!this.getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) { // 连续页显示
			screenRect[0] = (rect.left) * (page_bottom - page_top) / actHeight - ((GLView) this.view).getScrollX();
		} else {// 单页显示
			if (((GLView) this.view).getScrollX() == 0) {
				screenRect[0] = (rect.left) * (page_bottom - page_top) / actHeight + getHorizontalMargin() - ((GLView) this.view).getScrollX();
			} else
				screenRect[0] = (rect.left) * (page_bottom - page_top) / actHeight - (view.getView().getScrollX() - page_left);

		}
		screenRect[1] = (rect.top) * (page_bottom - page_top) / actHeight - ((GLView) this.view).getScrollY() + page_top;
		screenRect[2] = (rect.right - rect.left) * (page_bottom - page_top) / actHeight + screenRect[0];
		screenRect[3] = (rect.bottom - rect.top) * (page_bottom - page_top) / actHeight + screenRect[1];
		RectF screen_rect = new RectF(screenRect[0], screenRect[1], screenRect[2], screenRect[3]);
		return screen_rect;
	}


	/**
	 * Returns every text run on insertPageNo, filling in screen rectangles for runs that lack one.
	 */
	public LinkedList<PageText> getPageAllText() {
		MuPdfPage mupdfPage = (MuPdfPage) ((MuPdfDocument) ((DecodeServiceBase) this.getController().getDecodeService()).document).getPage(this.insertPageNo);
		LinkedList<PageText> pageText = mupdfPage.getPageAllText();
		for (PageText p : pageText) {
			if (p.getScreen_rect() == null || p.getScreen_rect().isEmpty())
				p.setScreen_rect(this.getScreenRectByDocumentRect(p.getCodeRectF()));
		}
		return pageText;
	}


	/**
	 * Adds to slctPageTexts each non-blank text run whose middle band falls in the selection band
	 * from topX to bottomY across the whole page.
	 */
	public void selectText(float Left, float Top, float Right, float Bottom, LinkedList<PageText> pagetexts, LinkedList<PageText> slctPageTexts, float topX, float bottomY) {
		if (this.selectRectView.getVisibility() != View.VISIBLE) {
			this.selectRectView.setVisibility(View.VISIBLE);
		}

		for (PageText p : pagetexts) {
			if (TextUtils.isEmpty(p.getCodeValue()) || p.getCodeValue().equals(" ")) {
				continue;
			}
			// Each run is tested as a 10-unit band around its vertical middle, so a slight overlap
			// with the selection band does not pick a whole line.
			float mid_y = p.getCodeRectF().top + p.getCodeRectF().height() / 2;
			RectF mid_rect = new RectF(p.getCodeRectF().left, mid_y - 5f, p.getCodeRectF().right, mid_y + 5f);
			// Copies are used because RectF.intersect changes the rectangle it is called on.
			RectF selectMid_RectF = new RectF(0f, topX, IAppPDFActivity.actWidth, bottomY);
			boolean isInSelectRect = new RectF(selectMid_RectF).contains(mid_rect);
			boolean isIntersectSelectRect = new RectF(selectMid_RectF).intersect(mid_rect);
			if (isInSelectRect) {
				slctPageTexts.add(p);
			} else if (isIntersectSelectRect) {
				// A run that only crosses the band is skipped when it extends past both the right
				// and bottom limits, or before both the left and top limits.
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


	/**
	 * Ends selection: with isInsertMark, non-empty text is saved as a mark; with needRefresh,
	 * plain selected text is stored on the page and the page redrawn. Mode returns to viewing and
	 * the selection view is reset and hidden.
	 */
	public void cancelSelect(boolean needRefresh, boolean isInsertMark) {
		if (isInsertMark) {
			if (!pageTextList.isEmpty()) { // 保存打标记录
				if (this.pdfEditManager == null) {
					this.pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
				}
				this.pdfEditManager.insertQuadpoints(this.insertPageNo, userName, this.pageTextList);
			}
		}
		if (needRefresh) {
			if (!pageTextList.isEmpty() && !isInsertMark) {
				getController().getDocumentModel().getPageByDocIndex(this.insertPageNo).setSelectPageText(pageTextList);
			}
			this.refreshPage(insertPageNo);
		}
		this.mode = Mode.Viewing;
		this.selectRectView.reset();
		this.selectRectView.setVisibility(View.GONE);

	}


	public void setOnSelectStateListener(SelectStateListener l) {
		// Setting the listener also turns on long-touch selection.
		this.isLongTouchSelectState = true;
		this.onSelectStateListener = l;
	}


	public float getLongTouchTime() {
		return longTouchTime;
	}


	public void setLongTouchTime(float longTouchTime) {
		this.longTouchTime = longTouchTime;
	}


	/**
	 * Defaults to 1.
	 */
	private float longTouchTime = 1f;


	public LongTouchAnnotState getLongTouchAnnotState() {
		return longTouchAnnotState;
	}


	public void setLongTouchAnnotState(LongTouchAnnotState longTouchAnnotState) {
		this.longTouchAnnotState = longTouchAnnotState;
	}


	public void setOnDelDifUserListener(DelDifUserListener l) {
		this.delDifUserListener = l;
	}


	/**
	 * 设置触摸只读文档的回调函数;
	 */
	public void setOnTouchReadOnlyListener(TouchReadOnlyListener l) {
		this.touchReadOnlyListener = l;
	}


	/**
	 * 设置长按事件的回调函数;
	 */
	public void setLongTouchAnnotListener(LongTouchAnnotListener l) {
		this.onLongTouchAnnotListener = l;
	}


	/**
	 * Handles the two steps of certificate signing: 40 inserts the signature into field using the
	 * certificate bytes, and 41 writes the signature text into the saved file.
	 */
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
				// Each signing writes to a new file named from the current time in milliseconds,
				// the same path message 41 later edits.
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


	/**
	 * Empty here, so doSaveBDESign and the one-argument insertSignatureInField stop after
	 * recording lastFilePath unless a subclass overrides it.
	 */
	protected void getCertificate() {

	}


	/**
	 * Empty here, so setPDFSignatureRangeMix only stores the offset unless a subclass overrides
	 * it.
	 */
	protected static void sendDataToServer(String string) {
	}


	protected void loadFieldTemplates() {// 加载签名模板

	}


	public void doAddSignEditView(float left, float top, float right, float bottom, PDFEditManager pdfEditManager) {// 签名编辑

	}


	/**
	 * Routes worker-thread results to the activity on the handler's looper; the weak reference
	 * lets the activity be collected while messages wait.
	 */
	static class ActivityMessageHandler extends Handler {
		WeakReference<IAppPDFActivity> _mainActivity;

		ActivityMessageHandler(IAppPDFActivity mainActivity) {
			_mainActivity = new WeakReference<IAppPDFActivity>(mainActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			IAppPDFActivity mainActivity = _mainActivity.get();

			switch (msg.what) {
			// 47 shows the read-only toast.
			case 47:
				mainActivity.showToastText(0, "当前版本为只读版本...");
				break;
			// 2102 reports a failed handwriting insert: progress is hidden, the insert flag
			// cleared and a toast shown.
			case 2102:
				mainActivity.hideProgressLayout();
				insertVertorFlag = 0;
				Toast.makeText(mainActivity.context, mainActivity.getResId("insertHandwrittenFailed", "string"), Toast.LENGTH_SHORT).show();
				break;
			// 2004 means the erase found annotations but changed none, because they belong to
			// another user: the view is unlocked and the different-user listener or a toast is
			// used.
			case 2004:
				if(msg.obj!=null){
					PDFHandWriteView delVectHandWriteView = (PDFHandWriteView)msg.obj;
					delVectHandWriteView.unLockView();
				}
				delVertorFlag = 0;
				mainActivity.hideProgressLayout();
				if (mainActivity.delDifUserListener != null)
					mainActivity.delDifUserListener.onDel();
				else
					Toast.makeText(mainActivity.context, mainActivity.getResId("username_different_edit", "string"), Toast.LENGTH_SHORT).show();
				break;
			// 2001 follows a successful erase: the view is unlocked and the page from the message
			// redrawn.
			case 2001:
				if(msg.obj!=null){
					PDFHandWriteView delHandWriteView = (PDFHandWriteView)msg.obj;
					delHandWriteView.unLockView();
				}
				int pageno = msg.getData().getInt("pageNo");
				PDFEditManager pdfEditManager_2 = new PDFEditManager(mainActivity.getIntent(), mainActivity, mainActivity.getController());
				pdfEditManager_2.refreshPage(pageno);
				delVertorFlag = 0;
				mainActivity.hideProgressLayout();
				break;
			// 2101 follows a handwriting insert: the view is unlocked and cleared and the
			// orientation released unless in T7 mode.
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

				// In SINGLEH mode with a pending page turn, the redraw is skipped and the turn is
				// made instead; direction 1 on page 3 jumps to 4 and resets the direction.
				boolean isGoPage = (pageViewMode == PageViewMode.SINGLEH && goToPageDirection != 0) ? true : false;
				if (isRefresh && !isGoPage) {
				if (mainActivity.pdfEditManager == null)
				mainActivity.pdfEditManager = new PDFEditManager(mainActivity.getIntent(), mainActivity, mainActivity.getController());
				mainActivity.pdfEditManager.refreshPage(pageNo);
				}
				mainActivity.hideProgressLayout();
				if (isGoPage) {
				Log.d("tbz", "444");
				mainActivity.getController().jumpToPage(mainActivity.getCurrentPageNo() + goToPageDirection, 0, 0, false); //跳转完成后切换状态
				goToPageDirection = 0;
				}
				break;
			// 44 redraws the whole document after a signature is inserted.
			case 44:
				mainActivity.refreshDocument();
				break;
			// 43 reopens the document at the path in obj and replaces the intent, so later calls
			// that read the file path from the intent use the new file.
			case 43:
				String pagno_deocument_info = (String) msg.obj;
				Uri uri = Uri.fromFile(new File(pagno_deocument_info));
				mainActivity.getController().afterCreate(mainActivity, uri);
				mainActivity.getController().startDecoding("");
				mainActivity.setIntent(new Intent(Intent.ACTION_VIEW, uri));
				break;
			// 46 closes the signing dialog.
			case 46:
				mainActivity.closeProgress();
				break;
			// 45 hides progress, saves the document and then broadcasts that signing finished.
			case 45:
				mainActivity.hideProgressLayout();
				mainActivity.saveDocument();
				mainActivity.sendBroadcast(new Intent("com.almetix.iapppdf.broadcast.savesignfinish"));
				break;
			// 48 builds the thumbnail adapter from the rendered pages, using arg1 as the text
			// size, and shows it in place of the progress view.
			case 48:
				int textSize_ = msg.arg1;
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
	 * Erases within a screen rectangle on a worker thread: the current user's vector annotations
	 * are trimmed or deleted, other annotations of theirs deleted, and the result posted as 2001
	 * or 2004.
	 */
	public class ClearVectorThread implements Runnable {
		/**
		 * The four values are the erase rectangle's screen edges, passed in the order left, top,
		 * right, bottom.
		 */
		private float left, top, right, bottom;

		public ClearVectorThread(float left, float top, float right, float bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		@Override
		public void run() {
			synchronized (this) {
				int isDel_handWrite = 0;
				// Finds every annotation under the rectangle; this also sets insertPageNo and the
				// page size used below.
				long[] del_list = getAnnotHandleListByRect(this.top, this.bottom, this.left, this.right);
				android.util.Log.d("Kevin", "del_list currAnnotation : ");
				// The handwriting view is locked during the erase; the 2001 or 2004 message
				// unlocks it.
				if (handWriteView != null) {
					handWriteView.lockView();
				}

				for (int i = 0; i < del_list.length; i++) {
					if (del_list[i] == -1) {
						continue;
					}
					// Only annotations whose author equals userName are changed; others are left.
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
								// Both corners are mapped with the layout's mapper: the top-right
								// gives one corner and the bottom-left the other.
								if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) { // 连续页显示
									RTPoints = getInsertXY(this.right, top, true, 0);
									LBPoints = getInsertXY(left, bottom, true, 0);
								} else {// 单页显示
									RTPoints = getInsertXYForSinglePage(this.right, top, true, 0);
									LBPoints = getInsertXYForSinglePage(left, bottom, true, 0);
								}
								// Corners become offsets from the annotation's left edge and from
								// srcRect[3]; with srcRect [100, 200, 300, 400] and a corner at
								// (180, 350), the offsets are 80 and 50.
								float offsetX = RTPoints[0] - srcRect[0];
								float offsetY = srcRect[3] - RTPoints[1];
								// Removes the path blocks that start inside the erase area; an
								// empty result means every stroke was erased.
								vector_data = cutVertorInfo(vector_data, offsetX, offsetY, (LBPoints[0] - srcRect[0]), srcRect[3] - LBPoints[1]);
								if (!TextUtils.isEmpty(vector_data)) {
									// Remaining strokes replace the vector only when no progress
									// is running; if none remain the annotation is deleted.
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
							// Annotations without vector data are deleted whole.
							pdfEditManager.deleteOneSignature(del_list[i]);
							isDel_handWrite = 1;
						}
					}
				}
				// Any change sends 2001 with the page to redraw; with annotations found but none
				// changed, 2004 is sent; with none found, nothing is sent.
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
