package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;
import com.almetix.iapppdf.common.cache.CacheManager;
import com.almetix.iapppdf.company.common.CommonMethodAndStringUtil;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.common.PDFPageToBMP;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.core.ViewState;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.ui.viewer.views.MyPrintDocumentAdapter;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.pdfservice.Annotation;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements AlmetixConstant {
    /** 接口 */
    public static interface OnSignatureListener {
        public void onDelete(boolean isDelete, int index);
        public void onClickDelBtn(String annotContent, long _pData);
    }
    private OnSignatureListener signatureListener;
    private OnScrollChangeListener scrollChangeListener;
    public static interface OnScrollChangeListener {
        public void onScrollToDocTop();
        public void onScrollToDocBottom();
    }

    private OnPageChangeListener pageChangeListener = null;
    public static interface OnPageChangeListener {
        public void onPageChange(String pagePointStr);
    }

    static MessageHandler messageHandler;
    private Toast toast;
    public IView view;
    public PDFEditManager pdfEditManager;
    private View overlayView;
    private Button deleteButton;
    ImageView imageView = null;
    MyRectView rectView = null;

    public static Map<Long, HashMap<Integer, RectF>> docBounds;
    public static HashMap<Integer, Long> pageHandles;
    public static HashMap<Integer, RectF> pageBounds;

    /**
     * Inserts a bitmap as a handwriting annotation. The bitmap's own pixel size and its RGB bytes
     * are passed separately from the target rectangle, so the image is scaled into width x height.
     */
    protected void insertHandWriteAnnotationWithPNG(int pageIndex, float left, float top, float width, float height, String style, Bitmap bitmap, String name, String date) {
        // A new manager is built on every call, so the bounds and rotation read below reflect the
        // current controller state.
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        // Page rotation in degrees. The rectangle given in view coordinates (top-left origin) is
        // mapped into the page's own unrotated coordinate system before insertion. Only 0, 90, 180
        // and 270 are handled. Any other value falls to default, and nothing is inserted.
        switch (rotate) {
            case 0:
                // Rotation 0: the page y axis runs upward, so the bottom edge is height - h - top.
                // Example: page height 800, top 100, h 50 gives y = 650. Width and height keep
                // their order.
                pdfEditManager.insertImageByPosBatWithPNG(style, pageIndex, left, docViewHeight - height - top, width, height, bitmap.getWidth(), bitmap.getHeight(), name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), bitmapToRgbBytes(bitmap), 8);
                break;
            case 90:
                // Rotation 90: x and y swap and so do width and height. The view's top becomes the
                // page x, and the view's left becomes the page y.
                pdfEditManager.insertImageByPosBatWithPNG(style, pageIndex, top, left, height, width, bitmap.getWidth(), bitmap.getHeight(), name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), bitmapToRgbBytes(bitmap), 8);
                break;
            case 180:
                // Rotation 180: x is mirrored against the page width, e.g. width 600, left 100, w
                // 50 gives x = 450. y is passed as top unchanged.
                pdfEditManager.insertImageByPosBatWithPNG(style, pageIndex, docViewWidth - left - width, top, width, height, bitmap.getWidth(), bitmap.getHeight(), name, CommonMethodAndStringUtil.formatDateTimeToPDF(date), bitmapToRgbBytes(bitmap), 8);
                break;
            case 270:
                // Rotation 270: both axes are mirrored and width/height swap. Example: page
                // 600x800, left 100, top 200, w 50, h 40 gives x = 600-200-40 = 360 and y =
                // 800-100-50 = 650.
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
        // Delegates with tickType fixed at 1. The final text argument is passed through in the
        // color position.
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
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        // Same rotation mapping as insertHandWriteAnnotationWithPNG. Keep the two switches in step
        // when changing either one.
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
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        switch (rotate) {
            case 0:
                // Rotation 0: x is shifted right by 10 and y is flipped to a bottom origin.
                // Example: height 800, y 100 gives 800 - 9 - 100 = 691.
                pdfEditManager.insertSoundByPosNewBat(dest, pageIndex, x + 10, docViewHeight - 9 - y, name, content, channel, samperate, bitpersample, CommonMethodAndStringUtil.formatDateTimeToPDF(dateTime));
                break;
            case 90:
                // Rotation 90: the axes swap, so the y offset of 9 lands on the page x and the x
                // offset of 10 lands on the page y.
                pdfEditManager.insertSoundByPosNewBat(dest, pageIndex, y + 9, x + 10, name, content, channel, samperate, bitpersample, CommonMethodAndStringUtil.formatDateTimeToPDF(dateTime));
                break;
            case 180:
                // Rotation 180: x is mirrored against the page width with the 10 offset, and y
                // keeps its 9 offset unflipped.
                pdfEditManager.insertSoundByPosNewBat(dest, pageIndex, docViewWidth - x - 10, y + 9, name, content, channel, samperate, bitpersample, CommonMethodAndStringUtil.formatDateTimeToPDF(dateTime));
                break;
            case 270:
                // Rotation 270: both axes are swapped and mirrored, e.g. width 600, y 100 gives
                // 600 - 100 - 10 = 490.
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
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        RectF rectF = pdfEditManager.getPageBounds(pageIndex);
        int docViewWidth = (int) rectF.width();
        int docViewHeight = (int) rectF.height();
        int rotate = pdfEditManager.getPageRotate(pageIndex);
        // Same rotation mapping as the image insertions. The empty string is passed in the same
        // position in all four branches.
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
        String annotationStrings = new String();
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;

        ArrayList<Annotation> annotationsList = new ArrayList<Annotation>();
        int docPageNum = mupdf.getPageCount();
        long[] fitz_annot_ptrs;
        // This reuses an existing manager when there is one, unlike most methods here, which
        // always rebuild it.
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
                // point holds x0, y0, x1, y1 in user space. Width and height are derived as
                // differences, e.g. 10,20,110,70 gives 100 x 50.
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
            // Numbers are concatenated with no separator, so different rectangles can produce the
            // same string (e.g. "1.0"+"11.0" vs "1.01"+"1.0"). Annotation order is page order,
            // then native order.
            annotationStrings += annotationsList.get(i).getX() + annotationsList.get(i).getY() + annotationsList.get(i).getWidth() + annotationsList.get(i).getHeight();
            if (annotationsList.get(i).getStyleName().equals("Text")) {
                annotationStrings += annotationsList.get(i).getAnnoContent();
            }
        }
        // A document with no annotations yields "" instead of a hash. getDocumentHex relies on
        // this so an empty part adds nothing to the combined string.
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
        StringBuffer fieldString = new StringBuffer("");
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        long docPtr = mupdf.getDocumentHandle();
        long[] fieldArray = MuPdfDocument.getFieldsIndocument(docPtr);

        for(int i=0;i<fieldArray.length;i++){
            float [] fieldRect = MuPdfDocument.getFieldRect(fieldArray[i]);
            // The four rect floats are added arithmetically before string concatenation, so only
            // their sum is hashed, not each coordinate.
            fieldString.append(fieldRect[0]+fieldRect[1]+fieldRect[2]+fieldRect[3]+MuPdfDocument.getFieldContent(fieldArray[i]));
            // The returned field type is discarded.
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
        String annHash = computeAnnotationsHash();
        String fldHash = computeFieldsHash();
        String str = annHash + fldHash;
        return CommonMethodAndStringUtil.MD5EncodeUtil.md5String(str);
    }

    /**
     * Returns each field's content in native field order. The list is empty when the document has
     * no fields.
     */
    protected ArrayList<String> getAllFieldContent(){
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
        try {
            // Encodes with the platform default charset and decodes as UTF-8. On failure fieldName
            // becomes null and is still passed on to the lookup.
            byte[] fieldNameByte = fieldName.getBytes();
            fieldName = new String(fieldNameByte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            fieldName = null;
        }
        pdfEditManager = new PDFEditManager(getIntent(),IAppPDFActivity.this,getController());
        long fieldPtr= pdfEditManager.hasFieldInDocument(fieldName);
        // A pointer value of 1 is treated as "no such field" and returns null.
        if (fieldPtr == 1) {
            return null;
        }else {
            return  pdfEditManager.getFieldContent(fieldPtr);
        }
    }

    /**
     * Writes each page as filePath + (page number starting at 1) + ".bmp" on a background thread.
     * filePath must therefore end with a separator. The broadcast is sent after all pages are
     * attempted, even if some writes failed.
     */
    protected synchronized void getPagesImage(final String filePath) {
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
                // Every page is rendered at the size of the current page at zoom 1, so pages with
                // other sizes are stretched to it.
                RectF definitionInPx = curPage.getBounds(1.0f);
                for (int i=0; i<docPageNum; i++) {
                    MuPdfPage page = (MuPdfPage)mupdf.getPage(i);
                    // The unit rect 0..1 selects the whole page for rendering.
                    RectF pageBounds = new RectF(0f, 0f, 1f, 1f);
                    ByteBufferBitmap byteBufBmp = page.renderBitmap(mViewState, (int)definitionInPx.width(), (int)definitionInPx.height(), pageBounds);
                    byte[] buffer = new PDFPageToBMP().createBMPBuffer(byteBufBmp.toBitmap().getBitmap());

                    FileOutputStream fos;
                    try {
                        // If write throws, close is skipped for that stream.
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

    /**
     * Renders every page into memory at the current page's zoom-1 size. Memory grows with page
     * count.
     */
    protected synchronized ArrayList<Bitmap> pagesToBitmaps() {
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
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        int docPageNum = mupdf.getPageCount();
        Page curPage = getController().getDocumentModel().getCurrentPageObject();
        ViewState mViewState = ViewState.get(getController().getDocumentController());
        RectF definitionInPx = curPage.getBounds(1.0f);

        // Only the upper bound is checked. A negative index is passed straight to getPage.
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
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        int docPageNum = mupdf.getPageCount();
        Page curPage = getController().getDocumentModel().getCurrentPageObject();
        ViewState mViewState = ViewState.get(getController().getDocumentController());
        RectF definitionInPx = curPage.getBounds(1.0f);

        if (pageIndex < docPageNum) {
            MuPdfPage page = (MuPdfPage)mupdf.getPage(pageIndex);
            RectF pageBounds = new RectF(0f, 0f, 1f, 1f);
            // The integer cast happens before multiplying, so the fraction is dropped first, e.g.
            // 612.7 * 2 gives 1224.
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
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        int docPageNum = mupdf.getPageCount();

        // The page object is fetched before the bounds check below, so an out-of-range index is
        // looked up here first.
        Page curPage = getController().getDocumentModel().getPageObject(pageIndex);

        ViewState mViewState = ViewState.get(getController().getDocumentController());
        RectF definitionInPx = curPage.getBounds(1.0f);
        RectF pageBounds = new RectF(0f, 0f, 1f, 1f);
        // Example: page 600x800 into 300x300. 2.0 < 2.67, so height stays 300 and width becomes
        // 600*(300/800) = 225.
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
        // The print framework exists only from KitKat. On older releases this does nothing.
        // startIndex and endIndex are not used, and the adapter receives the full page count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) this
                    .getSystemService(Context.PRINT_SERVICE);

            String jobName = "iAppPDF Document";

            printManager.print(jobName, new MyPrintDocumentAdapter(this, getPageCount()),
                    new PrintAttributes.Builder().build());
        }
    }

    /**
     * Hands the file to a specific external printing app. The intent's data must be a file-path
     * URI.
     */
    public void printDocumentByShare() {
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
        // An existing manager is reused if present.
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
        // Re-initialises the controller with the new URI before decoding starts with the password.
        // The order matters because decoding works on the document set up here.
        this.getController().afterCreate(activity, uri);
        this.getController().startDecoding(psw);
    }

    /**
     * 清空文档缓存信息
     */
    public void clearDocumentInfo(){
        // These static maps are shared by all instances. Both must be initialised before this is
        // called.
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
        MuPdfDocument mupdf = (MuPdfDocument)((DecodeServiceBase)getController().getDecodeService()).document;
        long docHandle = mupdf.getDocumentHandle();
        // Frees each cached native page handle, then clears the map so freed handles are not
        // reused or freed twice.
        for (Long handle : pageHandles.values()) {
            MuPdfPage.free(docHandle, handle);
        }
        pageHandles.clear();
    }

    public void scrollTo(int x, int y,boolean isForce) {
        // Forcing first stops any running scroll so it does not override the new position.
        if(isForce) {
            getController().getView().forceFinishScroll();
        }
        getController().getView().scrollTo(x,y);
    }

    public void fling(float velocityX, float velocityY,Rect viewRect) {
        view.startFling(velocityX,velocityY,viewRect);
        view.redrawView();
    }
    public void scroll(int currentY,int distance)
    {
        // The current Y argument is not used. Only the distance is passed as a vertical scroll.
        view.startPageScroll(0,distance);
    }
}
