package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;
import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.core.ViewState;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.ui.viewer.views.AreaView;
import com.almetix.iapppdf.ui.viewer.views.HorizontalScrollViewAdapter;
import com.almetix.iapppdf.ui.viewer.views.LocateSignatureView;
import com.almetix.iapppdf.ui.viewer.views.MyHorizontalScrollView;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.pdfservice.Annotation;
import com.almetix.signature.commen.FileUtils;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements AlmetixConstant {
    public static int progressBarStatus;   // 缩略图加载进度条状态
    public static float actWidth;
    public static float imagezoom;
    public PDFEditManager pdfEditManager;
    ActivityMessageHandler helper = new ActivityMessageHandler(this);
    protected String keySN;
    // 缩略图相关
    public SparseArray<ByteBufferBitmap> thumnails;
    private HorizontalScrollViewAdapter thumnailAdapter;
    public MyHorizontalScrollView thumnailView;
    private LinearLayout thumnailLayout;
    private int lastPageIndex, currentPageIndex; // 最后一个缩略图页码,第一个缩略图页码
    // 手写签字相关
    private PDFHandWriteView handWriteView;
    private ViewGroup parentView;
    public float screenWidth;
    public static String userName = "admin";

    public int insertPageNo;

    public IView view;
    private AreaView areaView;
    private PopupMenu popupMenu;
    private LocateSignatureView locateSignatureView;
    private ImageView locateSignatureImage;
    private RectF locateSignatureRect;
    public OnLocateSignatureListener onLacateSignatureListener;
    public OnLocalSignatureListener onLocalSignatureListener;
    public OnMuPdfExceptionListener mupdfExceptionListener;
    public OnSynchronizationOptionListener synchronizationOptionListener;
    public OnViewTouchAddAnnotListener viewTouchAddAnnotListener;
    public OnViewTouchShowAnnotListener viewTouchShowAnnotListener;
    private Context context;
    private boolean isReadOnly = false;
    ImageView imageView = null;
    MyRectView rectView = null;
    public interface OnLocateSignatureListener{
        void onLocateSingatureFinish(boolean isSuccess);
    }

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
        // This turns off the global highlight flag that the three-argument overload switches on.
        DecodeServiceBase.isNeedHighlight = false;
        getController().searchText(text, "false");
    }

    /**
     * 搜索并高亮
     */
    public void searchText(String text, boolean isHighlight, int letterWidth) {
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
        pdfEditManager.insertLineByPos(this.getCurrentPageNo(), beginX, beginY, endX, endY, userName);
    }

    /**
     * 插入框框（按照坐标）
     */
    public void insertRectByPos(float beginX, float beginY, float endX, float endY) {
        if (pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this, getController());
        }
        pdfEditManager.insertRectByPos(this.getCurrentPageNo(), beginX, beginY, endX, endY, userName);
    }

    /**
     * 关闭 定位签章
     */
    public void closeLocateSignature() {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        if (locateSignatureView != null)
            parentView.removeView(locateSignatureView);
        if (locateSignatureImage != null)
            parentView.removeView(locateSignatureImage);
        // The rect is cleared so that saveLocateSignature finds nothing to save after the overlay
        // has been closed.
        if (locateSignatureRect != null)
            locateSignatureRect = null;
    }

    /**
     * 判断 定位签字是否显示
     */
    public boolean locateSignatureIsShowing(){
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
        if (locateSignatureImage != null && locateSignatureRect != null && !locateSignatureRect.isEmpty()) {
            if (pdfEditManager == null) {
                pdfEditManager = new PDFEditManager(getIntent(), IAppPDFActivity.this, getController());
            }

            boolean insertImage = false;
            updatePageInfo();
            // The stamp rectangle is shifted 4 px up and left before it is converted to PDF
            // coordinates. The same offset is used in the popup menu's OK branch.
            float[] xyPoint = getInsertXY(locateSignatureRect.left - 4.0F, locateSignatureRect.top - 4.0F, true, 0);
            float imageWidth = view.getWidth();
            // actWidth / view width converts the on-screen size to page units. With actWidth 595
            // and a view 1190 wide, a 200 px box becomes 100 wide, and the size is then divided by
            // imagezoom.
            float scale = actWidth / imageWidth;
            float width = locateSignatureRect.width() * scale;
            float height = locateSignatureRect.height() * scale;
            String pdfWriteImagePath = FileUtils.getPdfWriteImagePath();
            // The drawing cache is switched on just long enough to snapshot the stamp image as it
            // is currently scaled. It is switched off again only when a bitmap was obtained.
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
            // The overlay is always torn down, even when saving the image failed and nothing was
            // inserted.
            locateSignatureRect = null;
            parentView.removeView(locateSignatureView);
            parentView.removeView(locateSignatureImage);
            return insertImage;
        }
        return false;
    }

    public void openLocateSignature(Bitmap localSignatureBmp){
        openLocateSignature(localSignatureBmp,4.0F);
    }

    public void openLocateSignature(Bitmap localSignatureBmp, float scale, Drawable tl, Drawable tr, Drawable bl, Drawable br, int resizeDrawableWidth, int resizeDrawableHeight){
        showLocateSignatureView(localSignatureBmp,0,scale,tl,tr,bl,br,resizeDrawableWidth,resizeDrawableHeight);
    }

    public void openLocateSignature(Bitmap localSignatureBmp ,float scale){
        showLocateSignatureView(localSignatureBmp,0,scale,null,null,null,null,0,0);
    }

    /**
     * The isLocalSignature value is not read. Any call to this overload uses menu mode 1, which
     * passes the saved image to onLocalSignatureListener instead of inserting it.
     */
    public void openLocateSignature(Bitmap localSignatureBmp ,float scale ,boolean isLocalSignature){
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
        if (isReadOnly) {
            Toast.makeText(context, "当前版本为只读版本...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (locateSignatureView != null)
            parentView.removeView(locateSignatureView);
        if (locateSignatureImage != null)
            parentView.removeView(locateSignatureImage);

        // By default the stamp box is a square whose side is the view width divided by scale,
        // centered horizontally in the upper two thirds of the view. With a width of 1080 and
        // scale 4, the side is 270 and left is 405.
        float tl = (view.getWidth() / scale);
        float left = (view.getWidth() - tl) / 2;
        float top = (view.getHeight() * 2 / 3 - tl) / 2;
        float right = left + tl;
        float bottom = top + tl;

        // A scale of 0 means the bitmap's own pixel size is used instead. The default square above
        // would divide by zero and give infinite values, so its result is overwritten here.
        if (scale == 0){
            left = (view.getWidth() - localSignatureBmp.getWidth()) / 2;
            top = (view.getHeight() * 2 / 3 - localSignatureBmp.getHeight()) / 2;
            right = left + localSignatureBmp.getWidth();
            bottom = top + localSignatureBmp.getHeight();
        }

        final RectF rectF = new RectF(left, top, right, bottom);
        locateSignatureView = new LocateSignatureView(IAppPDFActivity.this, view.getView(), view.getWidth(), view.getHeight(), rectF);
        // Custom corner handles are applied only when all four are given, and a custom handle size
        // only when both dimensions are non-zero.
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
        FrameLayout.LayoutParams ip = new FrameLayout.LayoutParams((int) rectF.width(), (int) rectF.height());
        ip.leftMargin = (int) rectF.left;
        ip.topMargin = (int) rectF.top;
        // The image is added before the locator view so that the locator's frame and handles draw
        // on top of it.
        parentView.addView(locateSignatureImage, ip);
        parentView.addView(locateSignatureView);
        locateSignatureRect = rectF;
        // 记录定位区域重绘位置
        locateSignatureView.setLocatePosition(new LocateSignatureView.ILocatePosition() {
            @Override
            public void setLocatePosition(RectF rectF, int type) {
                // Type 2 means the box is being moved or resized, and the image follows it. Type 1
                // means the gesture has ended and the confirm menu is opened.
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
        showSignatureMenuWithMode(v, rect, 0);
    }

    // 显示定位签字的菜单选项（确定盖章或取消盖章）
    private void showSignatureMenuWithMode(View v, final RectF rect, final int menuMode) {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(IAppPDFActivity.this, v);
        popupMenu.getMenuInflater().inflate(getResId("annotation_option", "menu"), popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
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
                                // In this mode the width and height passed on are in page units,
                                // not yet divided by imagezoom as they are in mode 0.
                                onLocalSignatureListener.onLocalSingatureFinish(pdfWriteImagePath, width, height, xyPoint[0], xyPoint[1], insertPageNo);
                            }
                        }
                    } else {
                        if (onLacateSignatureListener != null)
                            onLacateSignatureListener.onLocateSingatureFinish(false);
                    }
                } else if (item.getItemId() == getResId("action_del", "id")) {
                    if (onLacateSignatureListener != null)
                        onLacateSignatureListener.onLocateSingatureFinish(false);

                }
                locateSignatureRect = null;
                parentView.removeView(locateSignatureView);
                parentView.removeView(locateSignatureImage);
                return true;
            }
        });
        popupMenu.show();
    }

    public interface OnLocalSignatureListener{
        void onLocalSingatureFinish(String path,float pdfWidth,float pdfhight,float x, float y, int pageNo);
    }

    /**
     * Renders the pages from currentPageIndex through lastPageIndex inclusive, each at the given
     * width. The height keeps the page's aspect ratio: a 600x800 page at width 150 becomes
     * 150x200. The result is keyed by page index.
     */
    private SparseArray<ByteBufferBitmap> renderThumbnails(int thumnailViewSize, int currentPageIndex, int lastPageIndex) {
        SparseArray<ByteBufferBitmap> thumnails = new SparseArray<ByteBufferBitmap>();
        MuPdfDocument muPdf = (MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document;
        ViewState viewState = ViewState.get(getController().getDocumentController());
        // The slice (0,0)-(1,1) is the whole page in normalized coordinates.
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
     * Renders a single page the same way as renderThumbnails. It is synchronized so that
     * concurrent on-demand renders do not use the native document at the same time.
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
        if (thumnailLayout != null && thumnailLayout.isShown()) return;
        // This is the number of thumbnails that fit across the screen, plus two. With screenWidth
        // 1080 and size 200, (int) 5.4 gives 5, so the count is 7.
        int screenWidthCount = (int) (screenWidth / thumbnailViewSize) + 2;
        Log.d("tbz","count = " + screenWidthCount);
        // The window starts about half a screen of thumbnails before the current page and is
        // clamped to page 0 below.
        currentPageIndex = getController().getDocumentModel().getCurrentDocPageIndex() - screenWidthCount / 2;
        if (currentPageIndex < 0) {
            currentPageIndex = 0;
        }
        // The window spans three screens of thumbnails. With a count of 7 starting at page 10, the
        // last index is 31.
        lastPageIndex = currentPageIndex + screenWidthCount * 3;
        // Near the end of the document the last index is clamped to the final page. If that leaves
        // fewer than three screens, the window restarts at page 0, so a short document renders
        // every page.
        if (lastPageIndex > getPageCount() - 1) {
            lastPageIndex = getPageCount() - 1;
            if (lastPageIndex - currentPageIndex < screenWidthCount * 3)
                currentPageIndex = 0;
        }
        // The fields thumnails, currentPageIndex and lastPageIndex are read here without locking.
        // The item-change listener below can move the two indices while this render is still
        // running.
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
        // The strip height uses the current page's aspect ratio. Thumbnails of pages with other
        // proportions still render at their own height in renderThumbnails.
        int viewHeight = (int) (thumbnailViewSize * bounds.height() / bounds.width());
        thumnailView = new MyHorizontalScrollView(this, currentPageIndex, viewHeight, thumnailItemWidth) ;
        thumnailView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                jumpToPage(position);
                if (isLeftOrRight){
                    removeThumnailsView();
                }
            }
        });
        thumnailView.setOnCurrentItemChangeListener(new MyHorizontalScrollView.OnCurrentItemChangeListener() {
            @Override
            public void onCurrentItemChanged(boolean isRight) {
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
                // Every page in the window that is not yet rendered gets its own thread. While
                // progressBarStatus is 1 the loop stops at the first gap, so nothing new is
                // started until the initial load has finished.
                for (int i = currentPageIndex; i <= lastPageIndex; i++) {
                    ByteBufferBitmap bitmap = thumnails.get(i);
                    if (bitmap == null) {
                        if(progressBarStatus == 1){
                            return;
                        }
                        final int pageIndex = i;
                        new Thread (new Runnable() {
                            @Override
                            public void run() {
                                // renderThumbnail is synchronized, so these per-page renders run
                                // one at a time even though each has its own thread.
                                ByteBufferBitmap newBitmap = renderThumbnail(thumbnailViewSize, pageIndex);
                                thumnails.put(pageIndex,newBitmap);
                                // The adapter is updated from this worker thread, not from the UI
                                // thread.
                                thumnailAdapter.updateData(thumnails);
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
        layoutParams.gravity = Gravity.BOTTOM;
        thumnailLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        topView.setLayoutParams(params);
        thumnailLayout.addView(topView);
        thumnailLayout.addView(thumnailView);
        parentView.addView(thumnailLayout);
    }

    public interface OnMuPdfExceptionListener{
        void onMuPdfPasswordException();
        void onMuPdfFileFormatException();
        void onMuPdfFileDamageException();
    }

    public interface OnSynchronizationOptionListener {

        void onScrollFinished(int pageCount,int currentPage,boolean loadfile);

        void onInsertTextAnnot(int pageNum, String annotId, float x, float y, String text, String author, String date);

        void onInsertHandwriteAnnot(int pageNum,String annotId, float x,float y,float pdfx,float pdfy,String writePathData,String writePathColor,String pdfShowHandwritePadWH,String value);

        void onInsertVectorAnnot(int pageNum, String annotId, float x, float y, float pdfx, float pdfy, String vectorPathData, String vectorPathColor, String pdfShowVectorPadWH, boolean vectorPenStyle);

        void onDeleteAnnot(String annotId);

        void onUpdataTextAnnotRect(String annotId,int pageNo, float x, float y);

        void onUpdateTextAnnotContent(String annotId,String content);

        void onUpdateHandwriteAnnot(String annotId,int pageNo, float pdfx, float pdfy);
        void onScroll(int x, int y);
        void onFling(float velocityX, float velocityY, Rect r);
    }

    public interface OnViewTouchAddAnnotListener {
        void onTouch(float x, float y);
    }

    public interface OnViewTouchShowAnnotListener {
        // 当单击位置有音频、文字等
        void onTouchTextAnnot(Annotation annot);
        void onTouchSoundAnnot(Annotation annot);
    }

    /**
     * Scans every annotation on every page and updates the content of each one whose id matches.
     * Duplicate ids are all updated. The shared edit manager is created lazily.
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
     * Moves every annotation with a matching id. This uses a fresh edit manager on each call
     * rather than the shared pdfEditManager.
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

}
