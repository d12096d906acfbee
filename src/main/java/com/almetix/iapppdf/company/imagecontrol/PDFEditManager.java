/*
 * Wraps the MuPDF document shown in the viewer and forwards annotation, form-field, signature,
 * page and save operations to static MuPdfDocument calls, each given a document handle and, for
 * page work, a page handle. Page handles, rotations and bounds are first looked up in static maps
 * on IAppPDFActivity, keyed by document handle and then by 1-based page number; on a miss they
 * come from the MuPdfPage itself. After most edits a reset event is posted through EventPool to
 * redraw one page or the whole document. When the activity has a synchronizationOptionListener,
 * inserts, updates and deletes are reported to it, with coordinates converted according to page
 * rotation. The constructor or updateState binds the document, and the static documentHandle they
 * set is shared by every instance.
 */
package com.almetix.iapppdf.company.imagecontrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Base64;
import android.util.Log;

import com.almetix.iapppdf.common.settings.AppSettings;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.core.AbstractViewController;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.EventPool;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage;
import com.almetix.iapppdf.droids.mupdf.codec.PageText;
import com.almetix.iapppdf.ui.viewer.IAppPDFActivity;
import com.almetix.iapppdf.ui.viewer.ViewerActivityController;
import com.almetix.pdfservice.SignaturePosition;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most insert, update and delete methods return 0 on success and -1 on failure, and they turn any
 * exception thrown inside their try block into -1; plain getters return null or -1 instead.
 */
public class PDFEditManager implements AlmetixConstant {
    final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Static, so the cache lookups and every instance use the one handle that the constructor or
     * updateState set last; several methods read it as PDFEditManager.documentHandle.
     */
    public static long documentHandle;
    /**
     * Both this and top are written only by setActWAndH, from the current page's view bounds at
     * the current zoom, and stay 0 until it runs.
     */
    private float bottom;//底部页脚高度
    private float top;//顶部页眉高度
    private IAppPDFActivity activity;
    private DecodeServiceBase decodeService;

    private MuPdfDocument document;

    private ViewerActivityController viewerController;

    /**
     * Takes the decode service from the viewer's document model and casts it and its document to
     * the MuPDF types, so only a MuPDF-backed model works here; any other type makes the casts
     * throw ClassCastException. activity is kept for its synchronizationOptionListener.
     */
    public PDFEditManager(Intent intent, IAppPDFActivity activity, ViewerActivityController viewerActivityController) {
        this.activity = activity;
        this.viewerController = viewerActivityController;
        decodeService = (DecodeServiceBase) viewerController.getDocumentModel().decodeService;
        document = (MuPdfDocument) decodeService.document;
        documentHandle = document.getDocumentHandle();
    }

    /**
     * 更新解码服务和文档
     */
    public void updateState() {
        // updateState refreshes the service, the document and the static documentHandle, so cache
        // lookups and native calls use the current handle.
        decodeService = (DecodeServiceBase) viewerController.getDocumentModel().decodeService;
        document = (MuPdfDocument) decodeService.document;
        documentHandle = document.getDocumentHandle();
    }

    /**
     * 设置pdf浏览控件中的pdf页宽和实际页高
     */
    public void setActWAndH() {
        // Page object, 0-based index and zoom all come from the viewer's models at call time, so
        // the result follows whichever page is current.
        Page page = viewerController.getDocumentModel().getCurrentPageObject();
        int pageIndex = viewerController.getDocumentModel().getCurrentDocPageIndex();
        float zoom = viewerController.getZoomModel().getZoom();
        // The real page size is filled in only while either static value is 0; once both are set,
        // later calls for other pages leave them unchanged.
        if (IAppPDFActivity.actWidth == 0 || IAppPDFActivity.actHeight == 0) {
            // Real (unzoomed) bounds come from the cache or the MuPdfPage through getPageBounds;
            // if it returns null, width() throws here, since nothing in this method catches it.
            RectF rectF = this.getPageBounds(pageIndex);
            IAppPDFActivity.actWidth = rectF.width();
            IAppPDFActivity.actHeight = rectF.height();

        }
        // With no current page object, top and bottom keep their previous values.
        if (null != page) {
            RectF rectF = page.getBounds(zoom);
            this.top = rectF.top;
            this.bottom = rectF.bottom;
        }
    }

    /**
     * 刷新页面
     *
     * @param pageIndex 页面索引
     */
    public void refreshPage(int pageIndex) {
        // Takes a reset event from the pool for the document controller, processes only this page
        // so it is re-rendered, then releases the event back; the same three-step chain follows
        // most edits below.
        EventPool.newEventReset((AbstractViewController) viewerController.getDocumentController(), null, true).processPage(pageIndex).release();
    }

    /**
     * 获得页面的句柄
     *
     * @param pageIndex 页面索引
     *
     * @return
     */
    public long getPageHandle(int pageIndex) {
        // A result of 0 means no handle was found, and every caller in this class treats 0 as
        // failure.
        long pageHandle = 0;
        // Cache lookup: the outer key is the static documentHandle and the inner key is the
        // 1-based page number, so pageIndex 4 is looked up under key 5.
        if (IAppPDFActivity.docHandles.containsKey(this.documentHandle)) {
            if (IAppPDFActivity.docHandles.get(this.documentHandle).containsKey(pageIndex + 1)) {
                Log.d("Jordan", "getPageHandle pageHandle exists");
                return IAppPDFActivity.docHandles.get(this.documentHandle).get(pageIndex + 1);
            }
        }

        // On a cache miss the handle is read from the MuPdfPage and not written back into the
        // cache here; only the two methods that call MuPdfPage.open add entries.
        if (document != null) {
            MuPdfPage page = (MuPdfPage) document.getPage(pageIndex);
            // Locks the page object so the handle is read while no other code synchronized on the
            // same page, such as insertImageInText, holds it.
            synchronized (page) {
                if (page != null) {
                    pageHandle = page.getPageHandle();
                }

            }
        }

        return pageHandle;
    }

    /**
     * 得到页面的旋转角度值
     *
     * @param pageIndex 页面索引
     *
     * @return
     */
    public int getPageRotate(int pageIndex) {
        // -1 means no rotation was found; the rotation switches in the insert methods match only
        // 0, 90, 180 and 270, so with -1 no listener call is made.
        int pageRotate = -1;
        // Same two-level cache scheme as getPageHandle, using the docRatotes map and a 1-based
        // page key.
        if (IAppPDFActivity.docRatotes.containsKey(this.documentHandle)) {
            if (IAppPDFActivity.docRatotes.get(this.documentHandle).containsKey(pageIndex + 1)) {
                Log.d("Jordan", "getPageRotate pageRatote exists");
                return IAppPDFActivity.docRatotes.get(this.documentHandle).get(pageIndex + 1);
            }
        }

        if (document != null) {
            MuPdfPage page = (MuPdfPage) document.getPage(pageIndex);
            synchronized (page) {
                if (page != null) {
                    pageRotate = page.getRatote();
                }
            }
        }
        return pageRotate;
    }

    /**
     * 得到页面的实际宽和高
     *
     * @param pageIndex 页面索引
     *
     * @return
     */
    public RectF getPageBounds(int pageIndex) {
        // Stays null when neither the cache nor the document supplies bounds; the insert methods
        // that call width() on the result do so inside try blocks, so a null here turns into a -1
        // return there.
        RectF pageBounds = null;
        // Same two-level cache scheme as getPageHandle, using the docBounds map and a 1-based page
        // key.
        if (IAppPDFActivity.docBounds.containsKey(this.documentHandle)) {
            if (IAppPDFActivity.docBounds.get(this.documentHandle).containsKey(pageIndex + 1)) {
                Log.d("Jordan", "getPageBounds pageBounds exists");
                return IAppPDFActivity.docBounds.get(this.documentHandle).get(pageIndex + 1);
            }
        }

        if (document != null) {
            MuPdfPage page = (MuPdfPage) document.getPage(pageIndex);
            synchronized (page) {
                if (page != null) {
                    pageBounds = page.getBounds();
                }
            }
        }
        return pageBounds;
    }

    /**
     * 在更新做完以后更新已经打开的文档
     *
     * @param pageIndex 页面索引
     */
    public void updatePage(int pageIndex) {
        // Only tells MuPdfDocument to update its page; no view refresh is posted, so refreshPage
        // is needed to redraw the page.
        MuPdfDocument.updatePage(this.documentHandle, pageIndex);
    }

    /**
     * 得到页面顶部高度
     *
     * @return
     */
    public float getTop() {
        return this.top;
    }

    /**
     * 得到页面底部高度
     *
     * @return
     */
    public float getBottom() {
        return this.bottom;
    }

    /**
     * Synchronized on this instance like the other synchronized methods here, so those calls into
     * MuPdfDocument do not overlap one another; methods without the modifier do not take this
     * lock.
     */
    public synchronized int isDocumentModified() {
        return MuPdfDocument.isDocumentModified(documentHandle);
    }

    /**
     * 在pdf页面的指定位置插入合成印章返回状态码
     *
     * @return
     */
    public int insertVectorByPosForNew(String Content, int pageIndex, float x, float y, float width, float height, String userName, String keySN, String byteArray, int Vector_Type, String spline) {

        // Vector_Type 1 gives the type "Stamp" and 3 gives "Sign"; any other value leaves an empty
        // type string in the annotation info JSON.
        String keyType = "";
        switch (Vector_Type) {
            case 1:
                keyType = "Stamp";
                break;
            case 3:
                keyType = "Sign";
                break;
        }
        // The annotation info JSON carries only the type and the author; its filename is empty and
        // keySN is left out.
        String keyInfo = PDFEditManager.this.annotInfo2Json(keyType, userName, "", null);

        try {
            // With no document this returns 0 and nothing is inserted.
            if (document == null) {
                return 0;
            }

            // Handle comes from the cache or the page; 0 means it could not be obtained, and the
            // method returns -1.
            long pageHandle = getPageHandle(pageIndex);
            if (pageHandle != 0) {
                // Content is the vector data, and the optional byteArray and spline strings pass
                // straight through; IAppPDFActivity.isSaveVector is a shared static flag. No
                // listener is notified and no refresh is posted.
                MuPdfDocument.insertVectorByPosForNew(documentHandle, pageIndex, pageHandle, x, y, width, height, userName, Content, keySN, keyInfo, byteArray, IAppPDFActivity.isSaveVector, spline);
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        return 0;
    }


    /**
     * 在pdf页面的指定位置插入合成印章(笔)返回状态码
     *
     * @param Context
     * @param pageIndex
     * @param x
     * @param y
     * @param width
     * @param height
     * @param userName
     *
     * @return
     */
    public int insertVectorByPos(String Context, int pageIndex, float x, float y, float width, float height, String userName, String keySN) {
        // The annotation type is always "Stamp" here, whatever the vector holds.
        String keyInfo = PDFEditManager.this.annotInfo2Json("Stamp", userName, "", null);

        try {
            if (document == null) {
                return -1;
            }

            // Opens the page again with MuPdfPage.open and a 1-based page number instead of using
            // getPageHandle, then stores the new handle in the shared pageHandles map and
            // registers that map under this document handle, so later getPageHandle calls for the
            // page return this handle.
            long documentHandle = document.getDocumentHandle();
            long pageHandle = MuPdfPage.open(documentHandle, pageIndex + 1);
            IAppPDFActivity.pageHandles.put(pageIndex + 1, pageHandle);
            IAppPDFActivity.docHandles.put(document.getDocumentHandle(), IAppPDFActivity.pageHandles);

            if (pageHandle != 0) {
                Log.d("Jordan", "documentHandle : " + PDFEditManager.documentHandle + " , " + pageIndex);
                // 等待进度条结束
                while (IAppPDFActivity.progressBarStatus != 0) {

                }
                Log.d("Jordan", "IAppPDFActivity.progressBarStatus : " + IAppPDFActivity.progressBarStatus);
                Log.d("Jordan", "insertVectorByPos author = " + userName + ", line = " + Context + ", annotInfo = " + keyInfo);
                // The native call returns the new annotation's handle as a String, which is what
                // the listener later receives to identify the annotation.
                String annotHandle = MuPdfDocument.insertVectorByPos(PDFEditManager.documentHandle, pageIndex, pageHandle, x, y, width, height, userName, Context, keySN, keyInfo, null, IAppPDFActivity.isSaveVector, null);

                // The listener is told only after the insert, in the coordinates it expects for
                // the page's rotation.
                if (activity.synchronizationOptionListener != null) {
                    RectF bounds = getPageBounds(pageIndex);
                    // Page width and height are truncated to int before the conversion, so a page
                    // 595.3 units wide counts as 595.
                    int realWidth = (int) bounds.width();
                    int realHeight = (int) bounds.height();

                    int rotate = getPageRotate(pageIndex);
                    // The rectangle is given to the listener measured from a different origin for
                    // each rotation; for an unknown rotation, -1 included, no call is made.
                    switch (rotate) {
                        // Rotation 0 flips y against the page height. Example: height 842, y 100,
                        // stamp height 50 gives a reported y of 842 - 50 - 100 = 692, with x
                        // unchanged.
                        case 0:
                            activity.synchronizationOptionListener.onInsertVectorAnnot(pageIndex, annotHandle, x,
                                    realHeight - height - y, width, height, userName, Context, keyInfo, IAppPDFActivity.isSaveVector);
                            break;

                        // At 90 degrees x and y are swapped, and so are width and height, with no
                        // mirroring.
                        case 90:
                            activity.synchronizationOptionListener.onInsertVectorAnnot(pageIndex, annotHandle, y, x,
                                    height, width, userName, Context, keyInfo, IAppPDFActivity.isSaveVector);
                            break;

                        // At 180 degrees x is mirrored across the width and y is kept. Example:
                        // width 595, x 100, stamp width 80 gives 595 - 100 - 80 = 415.
                        case 180:
                            activity.synchronizationOptionListener.onInsertVectorAnnot(pageIndex, annotHandle,
                                    realWidth - x - width, y, width, height, userName, Context, keyInfo, IAppPDFActivity.isSaveVector);
                            break;

                        // At 270 degrees the axes are swapped and both are mirrored. Example:
                        // width 595, height 842, x 100, y 200, stamp 80 by 50 gives (595 - 200 -
                        // 50, 842 - 100 - 80) = (345, 662), size 50 by 80.
                        case 270:
                            activity.synchronizationOptionListener.onInsertVectorAnnot(pageIndex, annotHandle,
                                    realWidth - y - height, realHeight - x - width,
                                    height, width, userName, Context, keyInfo, IAppPDFActivity.isSaveVector);
                            break;
                    }
                }

            } else {
                // A 0 handle from MuPdfPage.open means the page could not be opened.
                return -1;
            }
        } catch (Exception e) {
            // Any exception, including a null bounds result or a failing listener, gives -1 even
            // when the native insert has already happened.
            return -1;
        }
        return 0;
    }

    /**
     * 在pdf页面的指定位置插入合成印章(笔)返回状态码(批注支持批量)
     * <p>
     * 批注批量插入图片-Vector
     *
     * @param Context 序列化矢量印章数据
     * @param pageNum 插入印章的页数
     * @param x       插入到指定pdf页面位置的x值
     * @param y       插入到指定pdf页面位置的y值
     * @param width   印章宽度
     * @param height  印章高度
     * @param author  批注的作者信息
     *
     * @return
     */
    public int insertVectorByPosBat(String Context, int pageNum, float x, float y, float width, float height, String author, String keySN,
                                    String byteArray, int Vector_Type, String spline) {
        // Same Vector_Type mapping as insertVectorByPosForNew: 1 is "Stamp", 3 is "Sign", anything
        // else an empty type.
        String keyType = "";
        switch (Vector_Type) {
            case 1:
                keyType = "Stamp";
                break;
            case 3:
                keyType = "Sign";
                break;
        }
        String annotInfo = PDFEditManager.this.annotInfo2Json(keyType, author, "", null);

        try {
            if (document == null) {
                // With no document this returns 0 and nothing is inserted.
                return 0;
            }

            // pageNum is 0-based here, like pageIndex elsewhere, and goes through the same
            // cache-first lookup.
            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                // Calls the non-"ForNew" native insert with the same arguments; there is no
                // listener call and no refresh, so the view is not redrawn by this method.
                MuPdfDocument.insertVectorByPos(documentHandle, pageNum, pageHandle, x, y, width, height, author, Context, keySN, annotInfo, byteArray, IAppPDFActivity.isSaveVector, spline);
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        return 0;

    }

    /**
     * 在pdf页面的指定位置插入合成印章(笔)
     *
     * @param context
     * @param Content
     * @param pageNum
     * @param x
     * @param y
     * @param width
     * @param height
     * @param authorCode
     */
    public void insertImageBySocket(Context context, String Content, int pageNum, float x, float y, float width, float height, String authorCode) {
        // Content is a file path; only its last path segment is used as the filename in the JSON
        // and in the native call.
        File file = new File(Content);
        String annotInfo = PDFEditManager.this.annotInfo2Json("Stamp", authorCode, file.getName(), null);

        if (document != null) {
            long pageHandle = getPageHandle(pageNum);
            // When the page handle is 0 nothing is inserted, but the page below is still refreshed
            // and the caller gets no status.
            if (pageHandle != 0) {

                MuPdfDocument.insertImageByPos(documentHandle, pageNum, pageHandle, x, y, width, height, Content, file.getName(), authorCode, annotInfo, null, null);
            }
            EventPool.newEventReset((AbstractViewController) viewerController.getDocumentController(), null, true)
                    .processPage(pageNum)
                    .release();

        }
    }

    /**
     * 批注插入图片(补充说明)
     *
     * @param imagePath 插入的图片路径
     * @param pageNum   插入的页面值(从0开始)
     * @param realX     在图片实际的X值
     * @param realY     在图片实际的Y值
     * @param width     印章的宽度
     * @param height    印章的高度
     * @param authName  批注的作者值
     */
    public int insertImageByPosWithPNG(String imagePath, int pageNum, float realX, float realY, float width, float height, int DRDXmin, int DRDXmax, String authName, byte[] bytePNG, int bytesLength) {
        // The JSON filename and the native name argument are both the last segment of imagePath.
        try {
            //文件的名字
            File file = new File(imagePath);
            //批注的信息(KeyInfo)
            String keyInfo = PDFEditManager.this.annotInfo2Json("Stamp", authName, file.getName(), null);
            if (document == null) {
                return -1;
            }

            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                // The PNG bytes with bytesLength, and the two int bounds, pass unchanged to native
                // code, with keySN as null; no refresh follows, so the caller must redraw.
                MuPdfDocument.insertImageByPosWithPNG(documentHandle, pageNum, pageHandle, realX, realY, width, height, DRDXmin, DRDXmax, imagePath, file.getName(), authName, keyInfo, bytePNG, bytesLength, null);
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }


    /**
     * 在pdf页面的指定位置插入图片批注
     */
    public int insertImageByPos(String imagePath, int pageNum, float realX, float realY, float width, float height, String authName) {
        try {
            File file = new File(imagePath);
            // Every image inserted through this path is typed "Stamp" in the annotation info.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Stamp", authName, file.getName(), null);

            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                // The returned handle string is what the listener receives; it is unused when no
                // listener is set.
                String annotHandle = MuPdfDocument.insertImageByPos(documentHandle, pageNum, pageHandle, realX, realY, width, height, imagePath, file.getName(), authName, keyInfo, null, null);
                // Uses the same rotation mapping as insertVectorByPos, reported through
                // onInsertHandwriteAnnot together with the path and file name.
                if (activity.synchronizationOptionListener != null) {
                    RectF bounds = getPageBounds(pageNum);
                    int realWidth = (int) bounds.width();
                    int realHeight = (int) bounds.height();

                    int rotate = getPageRotate(pageNum);
                    switch (rotate) {
                        case 0:
                            activity.synchronizationOptionListener.onInsertHandwriteAnnot(pageNum, annotHandle, realX,
                                    realHeight - height - realY, width, height, imagePath, file.getName(), authName, keyInfo);
                            break;

                        case 90:
                            activity.synchronizationOptionListener.onInsertHandwriteAnnot(pageNum, annotHandle, realY, realX,
                                    height, width, imagePath, file.getName(), authName, keyInfo);
                            break;

                        case 180:
                            activity.synchronizationOptionListener.onInsertHandwriteAnnot(pageNum, annotHandle,
                                    realWidth - realX - width, realY, width, height, imagePath, file.getName(), authName, keyInfo);
                            break;

                        case 270:
                            activity.synchronizationOptionListener.onInsertHandwriteAnnot(pageNum, annotHandle,
                                    realWidth - realY - height, realHeight - realX - width,
                                    height, width, imagePath, file.getName(), authName, keyInfo);
                            break;
                    }
                }
                // Refresh runs after the listener call, and only when the page handle was valid.
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 在pdf页面的指定位置插入png批注
     */
    public int insertPNGImageByPos(String imagePath, int pageNum, float realX, float realY, float width, float height, String authName) {
        try {
            File file = new File(imagePath);
            // Same flow as insertImageByPos, but with the native PNG insert; the listener still
            // receives onInsertHandwriteAnnot.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Stamp", authName, file.getName(), null);

            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                String annotHandle = MuPdfDocument.insertPNGImageByPos(documentHandle, pageNum, pageHandle, realX, realY, width, height, imagePath, file.getName(), authName, keyInfo, null, null);
                if (activity.synchronizationOptionListener != null) {
                    RectF bounds = getPageBounds(pageNum);
                    int realWidth = (int) bounds.width();
                    int realHeight = (int) bounds.height();

                    int rotate = getPageRotate(pageNum);
                    // Rotation cases match insertImageByPos: 0 flips y, 90 swaps the axes, 180
                    // mirrors x, 270 swaps and mirrors both.
                    switch (rotate) {
                        case 0:
                            activity.synchronizationOptionListener.onInsertHandwriteAnnot(pageNum, annotHandle, realX,
                                    realHeight - height - realY, width, height, imagePath, file.getName(), authName, keyInfo);
                            break;

                        case 90:
                            activity.synchronizationOptionListener.onInsertHandwriteAnnot(pageNum, annotHandle, realY, realX,
                                    height, width, imagePath, file.getName(), authName, keyInfo);
                            break;

                        case 180:
                            activity.synchronizationOptionListener.onInsertHandwriteAnnot(pageNum, annotHandle,
                                    realWidth - realX - width, realY, width, height, imagePath, file.getName(), authName, keyInfo);
                            break;

                        case 270:
                            activity.synchronizationOptionListener.onInsertHandwriteAnnot(pageNum, annotHandle,
                                    realWidth - realY - height, realHeight - realX - width,
                                    height, width, imagePath, file.getName(), authName, keyInfo);
                            break;
                    }
                }
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 插入图片返回为签名
     *
     * @param imagePath 要插入印章的文件
     * @param pageNum   插入印章到指定pdf页面
     * @param realX     插入到指定pdf页面位置的x值
     * @param realY     插入到指定pdf页面位置的y值
     * @param width     印章宽度
     * @param height    印章高度
     */
    public int insertImageToSignature(String imagePath, int pageNum, float realX, float realY, float width, float height, String authName) {

        try {
            File file = new File(imagePath);
            // The type "Convert2Signature" is written both into the JSON and as a separate native
            // argument; no listener is notified.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Convert2Signature", authName, file.getName(), null);

            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                MuPdfDocument.insertImageToSignature(documentHandle, pageNum, pageHandle, realX, realY, width, height, imagePath, "Convert2Signature", file.getName(), authName, keyInfo);
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        return 0;
    }

    /**
     * 在pdf页面的指定位置插入图片批注
     */
    public int insertImageByPosBatWithPNG(String imagePath, int pageNum, float realX, float realY, float width, float height, int DRDXmin, int DRDXmax, String authCode, String keySN, byte[] bytePNG, int bytesLength) {
        try {

            // Rejects page indexes past the last 0-based page: with 10 pages, 9 passes and 10
            // returns -1; negative values pass this check. With no document, getPageCount throws
            // and the catch returns -1 before the null test further down is reached.
            if (pageNum > (document.getPageCount() - 1)) {
                return -1;
            }
            File file = new File(imagePath);
            String keyInfo = PDFEditManager.this.annotInfo2Json("Stamp", authCode, file.getName(), null);

            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {

                // keySN is forwarded to the native call but kept out of the JSON, whose keySN
                // argument is null.
                MuPdfDocument.insertImageByPosWithPNG(documentHandle, pageNum, pageHandle, realX, realY, width, height, DRDXmin, DRDXmax, imagePath, file.getName(), authCode, keyInfo, bytePNG, bytesLength, keySN);
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        return 0;
    }

    /**
     * 在pdf页面的指定位置批量插入图片批注
     */
    public int insertImageByPosBat(String imagePath, int pageNum, float realX, float realY, float width, float height, String authCode, String key, String byteArray) {
        try {

            // Same upper bound on pageNum as insertImageByPosBatWithPNG: an index of
            // getPageCount() or more returns -1.
            if (pageNum > (document.getPageCount() - 1)) {
                return -1;
            }
            File file = new File(imagePath);
            String keyInfo = PDFEditManager.this.annotInfo2Json("Stamp", authCode, file.getName(), null);

            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {

                // key and byteArray fill the last two native arguments, which the single-insert
                // path leaves null; no refresh is posted.
                MuPdfDocument.insertImageByPos(documentHandle, pageNum, pageHandle, realX, realY, width, height, imagePath, file.getName(), authCode, keyInfo, key, byteArray);
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        return 0;
    }

    /**
     * Overload keyed by Vector_Type instead of raw bytes; the spline string takes the slot the
     * other overload uses for byteArray.
     */
    public int insertImageByPosBat(String imagePath, int pageNum, float realX, float realY, float
            width, float height, String authCode, String key, int Vector_Type, String spline) {
        String keyType = "";
        // 1 gives "Stamp", 3 gives "Sign", and any other value an empty type.
        switch (Vector_Type) {

            case 1:
                keyType = "Stamp";
                break;
            case 3:
                keyType = "Sign";
                break;
        }
        try {

            if (pageNum > (document.getPageCount() - 1)) {
                return -1;
            }
            File file = new File(imagePath);
            String keyInfo = PDFEditManager.this.annotInfo2Json(keyType, authCode, file.getName(), null);

            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {

                MuPdfDocument.insertImageByPos(documentHandle, pageNum, pageHandle, realX, realY, width, height, imagePath, file.getName(), authCode, keyInfo, key, spline);
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        return 0;
    }

    /**
     * 插入语音批注
     *
     * @param soundPath 语音路径
     * @param pageNum   页码
     * @param realX     x坐标
     * @param realY     y坐标
     * @param authName  作者
     * @param soundData 存放音频数据的字节数组
     */
    public int insertSoundByPosNew(String soundPath, int pageNum, float realX, float realY, String authName, byte[] soundData, int freq, int channelCount, int bitPerSample) {
        try {
            File file = new File(soundPath);
            // Only the file name, not the full path, goes into the JSON and into the native call.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Sound", authName, file.getName(), null);
            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                // Raw audio bytes go in with their sample rate, channel count and bits per sample
                // exactly as given; keySN is null here.
                MuPdfDocument.insertSoundByPosNew(documentHandle, pageNum, pageHandle, realX, realY, file.getName(), authName, soundData, freq, channelCount, bitPerSample, keyInfo, null);
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 插入语音批注
     *
     * @param soundPath 语音路径
     * @param pageNum   页码
     * @param realX     x坐标
     * @param realY     y坐标
     * @param authName  作者
     * @param soundData 存放音频数据的字节数组
     */
    public int insertSoundByPosNewBat(String soundPath, int pageNum, float realX, float realY, String authName, byte[] soundData, int freq, int channelCount, int bitPerSample, String keySN) {
        try {
            // Unlike insertSoundByPosNew, the whole soundPath string is used as the JSON filename
            // and as the native name argument, and keySN is forwarded.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Sound", authName, soundPath, null);
            if (document == null) {
                return -1;
            }

            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {

                MuPdfDocument.insertSoundByPosNew(documentHandle, pageNum, pageHandle, realX, realY, soundPath, authName, soundData, freq, channelCount, bitPerSample, keyInfo, keySN);
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 插入文字批注
     *
     * @param anotherHandle
     * @param context
     * @param pageno
     * @param x
     * @param y
     * @param user
     */
    public int insertAnnotByPos(String anotherHandle, String context, int pageno, float x, float y, String user) {
        // The JSON author field is filled from anotherHandle, while user goes separately into the
        // native call.
        String annotInfo = PDFEditManager.this.annotInfo2Json("Text", anotherHandle, "", null);

        try {

            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(pageno);
            if (pageHandle != 0) {
                Log.d("iAppPDF.so", "insertAnnotByPos");

                // 等待进度条结束
                while (IAppPDFActivity.progressBarStatus != 0) {

                }
                // context is the annotation's text; the returned handle string identifies the
                // annotation to the listener.
                String annotHandle = MuPdfDocument.insertAnnotByPos(documentHandle, pageno, pageHandle, x, y, context, anotherHandle, user, annotInfo, null, null);
                Log.d("iAppPDF.so", "insertAnnotByPos1");

                if (activity.synchronizationOptionListener != null) {
                    RectF bounds = getPageBounds(pageno);
                    int realWidth = (int) bounds.width();
                    int realHeight = (int) bounds.height();

                    int rotate = getPageRotate(pageno);
                    // Text annotations are reported as a point shifted by fixed amounts of 10 and
                    // 9, mapped per rotation like the rectangle inserts.
                    switch (rotate) {
                        // Rotation 0 example: height 842, x 100, y 200 gives the point (100 - 10,
                        // 842 - 9 - 200) = (90, 633).
                        case 0:
                            activity.synchronizationOptionListener.onInsertTextAnnot(pageno, annotHandle, x - 10,
                                    realHeight - 9 - y, context, anotherHandle, annotInfo);
                            break;

                        // At 90 degrees the axes swap: (y - 9, x - 10), with no mirroring.
                        case 90:
                            activity.synchronizationOptionListener.onInsertTextAnnot(pageno, annotHandle, y - 9, x - 10,
                                    context, anotherHandle, annotInfo);
                            break;

                        // At 180 degrees x is mirrored, (realWidth - x - 10), and y becomes y - 9.
                        case 180:
                            activity.synchronizationOptionListener.onInsertTextAnnot(pageno, annotHandle,
                                    realWidth - x - 10, y - 9, context, anotherHandle, annotInfo);
                            break;

                        // At 270 degrees the axes swap and both are mirrored: (realWidth - y - 10,
                        // realHeight - 9 - x).
                        case 270:
                            activity.synchronizationOptionListener.onInsertTextAnnot(pageno, annotHandle,
                                    realWidth - y - 10, realHeight - 9 - x,
                                    context, anotherHandle, annotInfo);
                            break;
                    }
                }
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageno)
                        .release();
                Log.d("iAppPDF.so", "insertAnnotByPos2");
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        return 0;
    }

    /**
     * 判断是否在范围内，获得该的批注句柄
     *
     * @param pageIndex 页面索引
     * @param x         待判断的x坐标值
     * @param y         待判断的y坐标值
     *
     * @return
     */
    public long getAnnotHandle(int pageIndex, float x, float y) {
        try {
            long pageHandle = getPageHandle(pageIndex);
            // Stays -1 when the page handle is 0 or no annotation of a known subtype lies under
            // the point.
            long returnHandle = -1;
            if (pageHandle != 0) {
                // Hit-tests a 30-unit square centred on the point, passed as the y range first and
                // the x range second. Example: x 100, y 200 searches y 185..215 and x 85..115.
                long[] annoInAreas = MuPdfDocument.getAnnoInArea(pageHandle, y - 15, y + 15, x - 15, x + 15);
                long anotherHandles = 0;
                long stampHandles = 0;
                long signHandles = 0;
                long textHandles = 0;
                long addSealHandles = 0;
                long convertHandles = 0;
                long highlightHandles = 0;
                // One handle is kept per subtype, the last one found, so among overlapping
                // annotations of one subtype the later entry in the array wins.
                for (int i = 0; i < annoInAreas.length; i++) {
                    long aIA = annoInAreas[i];
                    String v = MuPdfDocument.getAnnotSubType(aIA);
                    Log.v("tbz", "getAnnotHandle::v = " + v);
                    // A Text annotation is returned at once, so it outranks every other subtype; a
                    // null subtype makes equals throw and the method returns -1.
                    if (v.equals("Text")) {
                        return aIA;
                    } else if (v.equals("Sound")) {
                        anotherHandles = aIA;
                    } else if (v.equals("Sign")) {
                        signHandles = aIA;
                    } else if (v.equals("Postil")) {
                        textHandles = aIA;
                    } else if (v.equals("Stamp")) {
                        stampHandles = aIA;
                    } else if (v.equals("GoldGrid:AddSeal")) {
                        addSealHandles = aIA;
                    } else if (v.equals("Convert2Signature")) {
                        convertHandles = aIA;
                    } else if (v.equals("Highlight")) {
                        highlightHandles = aIA;
                    }
                }
                // Priority after Text: Sound, Sign, Postil, Stamp, GoldGrid:AddSeal,
                // Convert2Signature, Highlight; subtypes not listed are ignored.
                if (anotherHandles != 0) {
                    returnHandle = anotherHandles;
                } else if (signHandles != 0) {
                    returnHandle = signHandles;
                } else if (textHandles != 0) {
                    returnHandle = textHandles;
                } else if (stampHandles != 0) {
                    returnHandle = stampHandles;
                } else if (addSealHandles != 0) {
                    returnHandle = addSealHandles;
                } else if (convertHandles != 0) {
                    returnHandle = convertHandles;
                } else if (highlightHandles != 0) {
                    returnHandle = highlightHandles;
                }
            }
            return returnHandle;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 判断是否在范围内，获得该的批注句柄
     *
     * @param pageindex 页面索引
     * @param x         待判断的x坐标的起始值
     * @param y         待判断的y坐标的起始值
     * @param x1        待判断的x坐标的终止值
     * @param y1        待判断的y坐标的终止值
     *
     * @return
     */
    public long getAnnotHandleByRect(int pageindex, float x, float y, float x1, float y1) {
        try {
            long pageHandle = getPageHandle(pageindex);

            if (pageHandle != 0) {
                // The native call picks a single annotation for the rectangle; this returns -1
                // when there is no page handle or on an exception.
                long annoByRect = MuPdfDocument.getAnnoByRect(pageHandle, x, y, x1, y1);
                return annoByRect;

            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 判断是否在范围内，获得该的批注句柄 根据范围获取批注列表
     *
     * @param pageindex 页面索引
     * @param x         待判断的x坐标的起始值
     * @param y         待判断的y坐标的起始值
     * @param x1        待判断的x坐标的终止值
     * @param y1        待判断的y坐标的终止值
     *
     * @return
     */
    public long[] getAnnotHandleListByRect(int pageindex, float x, float y, float x1, float y1) {
        try {

            long pageHandle = getPageHandle(pageindex);

            if (pageHandle != 0) {
                // Returns null, not an empty array, when the page handle is 0 or the call throws.
                return MuPdfDocument.getAnnotationsByRect(pageHandle, x, y, x1, y1);
            }
            return null;
        } catch (Exception e) {

            return null;
        }

    }

    /**
     * 获取Vector中data的序列化数组Byte
     *
     * @param annotHandle
     *
     * @return
     */
    public synchronized byte[] getAnnotVerctorDataByte(long annotHandle) {
        try {
            // Returns null when the native call throws; the Verctor spelling matches the native
            // method name.
            return MuPdfDocument.getAnnotVerctorDataByte(annotHandle);

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 判断是否在范围内，获得该域句柄
     *
     * @param pageNumber 页面索引
     * @param x          待判断的x坐标值
     * @param y          待判断的y坐标值
     *
     * @return
     */
    public long getFieldInRect(int pageNumber, float x, float y) {
        try {
            long pageHandle = getPageHandle(pageNumber);

            if (pageHandle != 0) {
                // The page handle only gates the call; the lookup itself uses the document handle
                // and page number.
                long feildHandle = MuPdfDocument.getFieldInRect(this.documentHandle, pageNumber, x, y);
                return feildHandle;
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 根据指定坐标获取签字域和批注句柄
     *
     * @param pageNumber 页面索引
     * @param x          待判断的x坐标值
     * @param y          待判断的y坐标值
     *
     * @return
     */
    public long[] getSignatureInRect(int pageNumber, float x, float y) {
        // Result has two slots; both are -1 when the page handle is 0 or on an exception,
        // otherwise the native array is returned as it is.
        long[] handles = new long[2];
        try {
            long pageHandle = getPageHandle(pageNumber);

            if (pageHandle != 0) {
                return MuPdfDocument.getSignatureInRect(this.documentHandle, pageNumber, x, y);
            }
            handles[0] = -1;
            handles[1] = -1;
            return handles;
        } catch (Exception e) {
            handles[0] = -1;
            handles[1] = -1;
            return handles;
        }
    }

    /**
     * 判断是否在范围内，获得该的批注句柄
     *
     * @param fieldhandle 域句柄
     * @param pageindex   页面索引
     *
     * @return
     */
    public synchronized long getAnnotInField(long fieldhandle, int pageindex) {
        try {
            long pageHandle = getPageHandle(pageindex);

            // Unlike its neighbours, this calls the native lookup even when the page handle is 0.
            long returnHandle = MuPdfDocument.getAnnotInField(pageHandle, fieldhandle);

            return returnHandle;

        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 判断是否签字域为最后一个域
     *
     * @param fieldHandle 待判断域句柄
     *
     * @return
     */
    public synchronized boolean isLastSignature(long fieldHandle) {
        try {
            // Returns false when the native call throws, the same value it gives for a field that
            // is not last.
            return MuPdfDocument.isLastSignature(documentHandle, fieldHandle);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取整个页面的数字签名域
     *
     * @param pageIndex 页面索引
     *
     * @return
     */
    public synchronized long[] getSignatureFieldInPage(int pageIndex) {
        try {
            // Page lookup is done natively with the document handle and page index; getPageHandle
            // is not used here.
            return MuPdfDocument.getSignatureFieldInPage(documentHandle, pageIndex);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取签字域摘要signature对象
     *
     * @param fieldHandle 域句柄
     *
     * @return
     */
    public synchronized byte[] getSignatureContent(long fieldHandle) {
        try {
            // This, getSignatureByteRange and getSignatureSubfilter each read one piece of a
            // signature field and return null when the native call throws.
            return MuPdfDocument.getSignatureContent(fieldHandle);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取签字域BytesRange
     *
     * @param fieldHandle 域句柄
     *
     * @return
     */
    public synchronized int[] getSignatureByteRange(long fieldHandle) {
        try {
            return MuPdfDocument.getSignatureByteRange(fieldHandle);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取签字域的SubFilter
     *
     * @param fieldHandle 域句柄
     *
     * @return
     */
    public synchronized String getSignatureSubfilter(long fieldHandle) {
        try {
            return MuPdfDocument.getSignatureSubfilter(fieldHandle);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 设置数字签名域无效
     *
     * @param fieldHandle
     * @param pageIndex
     */
    public synchronized void setSignatureInvalid(long fieldHandle, int pageIndex) {
        // No refresh is posted, so the page keeps its old appearance until something redraws it.
        MuPdfDocument.setSignatureInvalid(documentHandle, fieldHandle, pageIndex);
    }

    /**
     * 设置域为勾选状态
     *
     * @param pageIdx
     * @param handle
     */
    public synchronized void setCheckFieldState(int pageIdx, long handle) {
        // Sets the checked state through native code; there is no view refresh here either.
        MuPdfDocument.setCheckFieldState(this.documentHandle, pageIdx, handle);
    }

    /**
     * 获取域状态
     *
     * @param handle
     *
     * @return
     */
    public synchronized boolean getCheckFieldState(long handle) {
        // Only a native value of exactly 1 counts as checked; 0, -1 or any other value gives
        // false.
        return MuPdfDocument.getCheckFieldState(handle) != 1 ? false : true;
    }

    /**
     * 获取域数据名称数组
     *
     * @param handle
     *
     * @return
     */
    public synchronized String[] getDataNameArr(long handle) {
        // The native result is cast to String[], so a result of another array type throws
        // ClassCastException, which is not caught here.
        return (String[]) MuPdfDocument.getDataNameArr(handle);
    }

    /**
     * 获取域类型
     *
     * @param handle
     *
     * @return
     */
    public synchronized int getFieldType(long handle) {
        return MuPdfDocument.getFieldType(handle);
    }

    /**
     * 获取域内容类型
     *
     * @param handle
     *
     * @return
     */
    public synchronized int getFieldContentType(long handle) {
        return MuPdfDocument.getFieldContentType(handle);
    }

    /**
     * 获取域内容格式
     *
     * @param handle
     *
     * @return
     */
    public synchronized String getFieldContentFormat(long handle) {
        return MuPdfDocument.getFieldContentFormat(handle);
    }

    /**
     * 获取域内容
     *
     * @param handle
     *
     * @return
     */
    public synchronized String getFieldContent(long handle) {
        return MuPdfDocument.getFieldContent(handle);
    }

    public synchronized String getAnnotId(long annotHandle) {
        try {
            // The listener paths use this id, not the raw handle, to name annotations in update
            // and delete callbacks.
            return MuPdfDocument.getAnnotId(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized String getAnnotAuthor(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotAuthor(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized String getAnnotSubType(long annotHandle) {
        try {
            // Returns the subtype strings that getAnnotHandle compares, such as "Text", "Stamp" or
            // "GoldGrid:AddSeal".
            return MuPdfDocument.getAnnotSubType(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized String getAnnotUnType(long annotHandle) {
        try {
            // Reads the native annotation type, which is separate from the subtype returned by
            // getAnnotSubType.
            return MuPdfDocument.getAnnotType(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized String getAnnotContent(long annotHandle) {

        try {
            // The content is read through the native text getter.
            return MuPdfDocument.getAnnotText(annotHandle);
        } catch (Exception e) {

            return null;
        }
    }

    public synchronized String getAnnotModifyTime(long annotHandle) {

        try {
            return MuPdfDocument.getAnnotModifyTime(annotHandle);
        } catch (Exception e) {

            return null;
        }
    }

    public synchronized String getAnnotCreateTime(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotCreateTime(annotHandle);
        } catch (Exception e) {
            return null;
        }

    }

    public synchronized float[] getAnnotRect(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotRect(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized String getAnnotVerctorData(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotVerctorData(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized String getAnnotInfo(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotInfo(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized String getAnnotSoundData(long annotHandle) {
        try {
            // Sound data comes as a String here and as raw bytes from getAnnotSoundDataRaw; the
            // rate, channel and bit-depth getters that follow return -1 on an exception.
            return MuPdfDocument.getAnnotSoundData(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized byte[] getAnnotSoundDataRaw(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotSoundRaw(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized int getAnnotSoundRate(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotSoundRate(annotHandle);
        } catch (Exception e) {
            return -1;
        }
    }

    public synchronized int getAnnotSoundChannels(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotSoundChannels(annotHandle);
        } catch (Exception e) {
            return -1;
        }
    }

    public synchronized int getAnnotSoundBitspersample(long annotHandle) {
        try {
            return MuPdfDocument.getAnnotSoundBitspersample(annotHandle);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 插入图片批注
     *
     * @param filePath 印章路径
     * @param pageNum  页码值(0开始)
     * @param posX     x
     * @param posY     y
     * @param width
     * @param height
     * @param userName
     * @param keySN
     *
     * @return
     */
    public int insertImageByPos(String filePath, int pageNum, float posX, float posY, float width, float height, String userName, String keySN) {
        try {
            File file = new File(filePath);
            // keySN goes into the annotation info JSON only; the last two native arguments stay
            // null.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Stamp", userName, file.getName(), keySN);
            if (document == null) {
                return -1;
            }

            // Like insertVectorByPos, opens the page afresh with a 1-based number and registers
            // the handle in the shared cache maps before inserting.
            long documentHandle = document.getDocumentHandle();
            long pageHandle = MuPdfPage.open(documentHandle, pageNum + 1);
            IAppPDFActivity.pageHandles.put(pageNum + 1, pageHandle);
            IAppPDFActivity.docHandles.put(document.getDocumentHandle(), IAppPDFActivity.pageHandles);

            if (pageHandle != 0) {

                MuPdfDocument.insertImageByPos(PDFEditManager.documentHandle, pageNum, pageHandle, posX, posY, width, height, filePath, file.getName(), userName, keyInfo, null, null);//在mupdf部分实现画印
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }

        } catch (Exception e) {
            return -1;
        }

        return 0;
    }

    /**
     * 按签名位置列表插入签名图片
     *
     * @param pdfPath                    插入签名文件的绝对路径值
     * @param scale                      缩放比例
     * @param signaturePositionArrayList 签名位置列表
     *
     * @return
     */
    public synchronized int insertImageByPos(String pdfPath, float scale, List<SignaturePosition> signaturePositionArrayList) {
        try {

            //图片对象
            File file = new File(pdfPath);
            // Decodes only the image header, so the pixel size is read without loading pixels; if
            // decoding fails, BitmapFactory sets both sizes to -1.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pdfPath, opts);
            opts.inJustDecodeBounds = false;
            // Stamp size is pixel size times scale. Example: a 200 by 100 image at scale 0.5 gives
            // 100 by 50.
            float actwidth = opts.outWidth * scale;
            float actheight = opts.outHeight * scale;

            // One JSON, typed "Sign" and authored by the shared static userName, is used for every
            // position.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Sign", IAppPDFActivity.userName, file.getName(), null);
            // Each position's page number is a string parsed to an int; a non-numeric value
            // throws, the method returns -1, and positions already processed stay inserted.
            for (int i = 0; i < signaturePositionArrayList.size(); i++) {
                SignaturePosition signaturePosition = signaturePositionArrayList.get(i);
                int PageNo = Integer.parseInt(signaturePosition.getSignature_page_num());
                long pageHandle = getPageHandle(PageNo);
                // Positions on pages without a handle are skipped silently; no refresh is posted
                // afterwards.
                if (pageHandle != 0) {
                    MuPdfDocument.insertImageByPos(documentHandle, PageNo, pageHandle, signaturePosition.getSignature_x(), signaturePosition.getSignature_y(), actwidth, actheight, pdfPath, file.getName(), IAppPDFActivity.userName, keyInfo, null, null);
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 在指定域的中心插入签名图片
     *
     * @param imagePath 插入签名文件的绝对路径值
     * @param fieldName 插入到指定域
     * @param scale     缩放比例
     *
     * @return
     */
    public synchronized int insertImageInField(String imagePath, String fieldName, float scale) {
        try {

            //图片对象
            File file = new File(imagePath);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            opts.inJustDecodeBounds = false;
            float imgWidth = opts.outWidth * scale;
            float imgHeight = opts.outHeight * scale;

            String keyInfo = PDFEditManager.this.annotInfo2Json("Sign", IAppPDFActivity.userName, file.getName(), null);

            // Scans every page for annotations of the named field and centres the scaled image on
            // each one.
            int pageCount = document.getPageCount();

            for (int i = 0; i < pageCount; i++) {
                long pageHandle = getPageHandle(i);
                if (pageHandle != 0) {

                    // Returns the annotation handles that belong to the named signature field on
                    // this page, and may return none.
                    long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, fieldName);

                    for (int j = 0; j < annotHandles.length; j++) {
                        float[] annotRect = MuPdfDocument.getAnnotRect(annotHandles[j]);
                        Log.d("Jordan", "annotRect:" + annotRect.toString());

                        // The rectangle is read as x0, y0, x1, y1, and its centre is computed.
                        // Example: rect (100, 200, 300, 260) has centre (200, 230).
                        float x = (annotRect[0] + annotRect[2]) / 2;
                        float y = (annotRect[1] + annotRect[3]) / 2;

                        float signX = 0;
                        float signY = 0;

                        float halfImgWidth = imgWidth / 2;
                        // The image is centred only when half of it fits before the centre;
                        // otherwise the coordinate stays 0. Example: a 120 by 40 image at centre
                        // (200, 230) starts at (140, 210); a 500-wide image would start at x 0.
                        if (halfImgWidth <= x) {
                            signX = x - halfImgWidth;
                        }

                        float halfImgHeight = imgHeight / 2;
                        if (halfImgHeight <= y) {
                            signY = y - halfImgHeight;
                        }

                        //在mupdf部分实现盖章、手写签名、指纹等功能
                        MuPdfDocument.insertImageByPos(PDFEditManager.documentHandle, i, pageHandle, signX, signY, imgWidth, imgHeight, imagePath, file.getName(), IAppPDFActivity.userName, keyInfo, null, null);
                    }
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 在搜索到的文字位置插入签名图片
     *
     * @param imagePath
     * @param fieldName 要搜索的文字
     * @param imgWidth  图片宽度
     * @param imgHeight 图片高度
     *
     * @return
     */
    public synchronized int insertImageInText(String imagePath, String fieldName, float imgWidth, float imgHeight) {
        try {

            //图片对象
            File file = new File(imagePath);
            String keyInfo = PDFEditManager.this.annotInfo2Json("Sign", IAppPDFActivity.userName, file.getName(), null);

            int pageCount = document.getPageCount();

            for (int i = 0; i < pageCount; i++) {
                // Works on the page object directly and holds its lock while searching and
                // inserting, instead of going through the handle cache.
                MuPdfPage page = (MuPdfPage) document.getPage(i);
                synchronized (page) {
                    long pageHandle = page.getPageHandle();

                    // Each rectangle is one match of the text; the image is centred on it with the
                    // same zero clamp as insertImageInField.
                    List<RectF> textRectF = page.searchText1(fieldName);
                    Log.d("Jordan", "textRectF:" + textRectF.size());

                    for (int j = 0; j < textRectF.size(); j++) {
                        float x = (textRectF.get(j).left + textRectF.get(j).right) / 2;
                        float y = (textRectF.get(j).top + textRectF.get(j).bottom) / 2;

                        float signX = 0;
                        float signY = 0;

                        float halfImgWidth = imgWidth / 2;
                        if (halfImgWidth <= x) {
                            signX = x - halfImgWidth;
                        }

                        float halfImgHeight = imgHeight / 2;
                        if (halfImgHeight <= y) {
                            signY = y - halfImgHeight;
                        }

                        //在mupdf部分实现盖章、手写签名、指纹等功能
                        MuPdfDocument.insertImageByPos(PDFEditManager.documentHandle, i, pageHandle, signX, signY, imgWidth, imgHeight, imagePath, file.getName(), IAppPDFActivity.userName, keyInfo, null, null);
                    }
                }
            }
            // One whole-document refresh follows all pages, because matches can lie on any page.
            EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                    .process()
                    .release();
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public synchronized int updateAnnotContent(long annotHandle, String Content) {
        try {
            String annotId = null;
            // The id is fetched before the update and only when a listener exists, since the
            // listener identifies annotations by id.
            if (activity.synchronizationOptionListener != null) {
                annotId = this.getAnnotId(annotHandle);
            }

            MuPdfDocument.updateAnnot(annotHandle, Content);

            if (activity.synchronizationOptionListener != null) {
                activity.synchronizationOptionListener.onUpdateTextAnnotContent(annotId, Content);
            }
            return 0;
        } catch (Exception E) {
            return -1;
        }
    }

    /**
     * 更新批注坐标
     *
     * @param annotHandle
     * @param i
     * @param x
     * @param y
     *
     * @return
     */
    public synchronized int updateAnnotRect(long annotHandle, int i, float x, float y) {

        try {
            String annotId = null;
            if (activity.synchronizationOptionListener != null) {
                annotId = this.getAnnotId(annotHandle);
            }
            // i is forwarded with the new x and y; after the update the whole document is
            // refreshed, while updateSignatureRect refreshes only page i.
            MuPdfDocument.updateAnnotRect(documentHandle, annotHandle, i, x, y);
            if (activity.synchronizationOptionListener != null) {
                activity.synchronizationOptionListener.onUpdataTextAnnotRect(annotId, i, x, y);
            }
            EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                    .process()
                    .release();
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 更新印章坐标
     *
     * @param annotHandle
     * @param i
     * @param x
     * @param y
     *
     * @return
     */
    public synchronized int updateSignatureRect(long annotHandle, int i, float x, float y) {

        try {
            // Here the id is fetched even when no listener is set.
            String annotId = this.getAnnotId(annotHandle);
            MuPdfDocument.updateImageRect(documentHandle, annotHandle, i, x, y);
            if (activity.synchronizationOptionListener != null) {
                activity.synchronizationOptionListener.onUpdateHandwriteAnnot(annotId, i, x, y);
            }
            // i is used as the page index for the refresh.
            EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                    .processPage(i)
                    .release();
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 批量插入批注
     */
    public int insertAnnotByPosBat(String anotherHandle, String posY, int posX, float x, float y, String key, String user, String byteArray) {
        // The JSON author field is anotherHandle; posY is used as the annotation text and posX as
        // the 0-based page index.
        String annotInfo = PDFEditManager.this.annotInfo2Json("Text", anotherHandle, "", null);

        try {
            // An index of getPageCount() or more returns -1; with no document, getPageCount throws
            // and the catch returns -1.
            if (posX > (document.getPageCount() - 1)) {
                return -1;
            }

            // Re-decodes the text's default-charset bytes as UTF-8; Android's default charset is
            // UTF-8, so the text passes through unchanged there.
            String utf8Context = new String(posY.getBytes(), "UTF-8");
            if (document == null) {
                return -1;
            }
            long pageHandle = getPageHandle(posX);
            if (pageHandle != 0) {

                // key and byteArray fill the two native arguments that insertAnnotByPos leaves
                // null; no listener call and no refresh.
                MuPdfDocument.insertAnnotByPos(documentHandle, posX, pageHandle, x, y, utf8Context, anotherHandle, user, annotInfo, key, byteArray);
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

        return 0;
    }

    public void refreshDocument() {
        // Processes every page, unlike refreshPage, which processes a single one.
        EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                .process()
                .release();
    }

    public void gotoPage(int pageno) {
        // Posts a scroll-to event instead of a reset, so the view moves to the page without
        // re-rendering its content.
        EventPool.newEventScrollTo((AbstractViewController) this.viewerController.getDocumentController(), pageno)
                .process()
                .release();
    }

    public int insertVectorInPage(String fieldName, String imagePath, int pageNum) {
        try {
            // pageNum is 1-based here and turned into a 0-based index: 3 becomes 2.
            pageNum -= 1;

            long pageHandle = getPageHandle(pageNum);

            if (pageHandle != 0) {

                // Each annotation of the named field gets a vector drawn over its whole rectangle.
                long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, fieldName);

                Log.d("Jordan", "annotHandles:" + annotHandles.length);

                for (int j = 0; j < annotHandles.length; j++) {
                    float[] annotRect = MuPdfDocument.getAnnotRect(annotHandles[j]);
                    Log.d("Jordan", "annotRect:" + annotRect.toString());

                    String keyInfo = PDFEditManager.this.annotInfo2Json("Sign", IAppPDFActivity.userName, "", null);

                    // The vector fills the field rectangle: rect (100, 200, 300, 260) gives x 100,
                    // y 200, width 200, height 60; imagePath is passed in the vector-content slot.
                    MuPdfDocument.insertVectorByPos(documentHandle, pageNum, pageHandle, annotRect[0], annotRect[1],
                            annotRect[2] - annotRect[0], annotRect[3] - annotRect[1], IAppPDFActivity.userName, imagePath, "", keyInfo, null, IAppPDFActivity.isSaveVector, null);
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 插入偏移签名
     *
     * @param signatureName 域名
     * @param imagePath     印章路径
     */
    public int insertVector(String signatureName, String imagePath) {
        try {

            // Same as insertVectorInPage, but over every page; pages without a handle are skipped.
            int pageCount = document.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                long pageHandle = getPageHandle(i);

                if (pageHandle != 0) {

                    long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, signatureName);

                    Log.d("Jordan", "annotHandles:" + annotHandles.length);

                    for (int j = 0; j < annotHandles.length; j++) {
                        float[] annotRect = MuPdfDocument.getAnnotRect(annotHandles[j]);
                        Log.d("Jordan", "annotRect:" + annotRect.toString());

                        String keyInfo = PDFEditManager.this.annotInfo2Json("Sign", IAppPDFActivity.userName, "", null);

                        MuPdfDocument.insertVectorByPos(documentHandle, i, pageHandle, annotRect[0], annotRect[1],
                                annotRect[2] - annotRect[0], annotRect[3] - annotRect[1], IAppPDFActivity.userName, imagePath, "", keyInfo, null, IAppPDFActivity.isSaveVector, null);
                    }
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 新版插入图片
     *
     * @param pageNum    页码值(0开始)
     * @param file       图片文件
     * @param realX      x
     * @param realY      y
     * @param realWidth
     * @param realHight
     * @param type       要盖章的类型
     */
    public void insertImageByPosWithType(int pageNum, File file, float realX, float realY,
                                         float realWidth, float realHight, String type) {
        // The JSON is built before the check below, so a Convert2Signature type or a missing
        // document returns silently after building it.
        String keyInfo = PDFEditManager.this.annotInfo2Json(type, IAppPDFActivity.userName, file.getName(), null);
        if (type.equals("Convert2Signature") || null == document)
            return;

        long pageHandle = getPageHandle(pageNum);
        if (pageHandle != 0) {

            // Uses the absolute path of the file; refreshPage redraws only this page.
            MuPdfDocument.insertImageByPos(documentHandle, pageNum, pageHandle, realX, realY, realWidth, realHight, file.getAbsolutePath(), file.getName(), IAppPDFActivity.userName, keyInfo, null, null);//在mupdf部分实现画印
            refreshPage(pageNum);
        }
    }

    /**
     * 根据域名插入图片
     *
     * @param imagePath
     * @param fieldName
     * @param keySN
     *
     * @return
     */
    public int insertImageInField(String imagePath, String fieldName, String keySN) {
        try {
            File file = new File(imagePath);
            // keySN goes into the JSON; the handle from getPageHandle is passed to the field
            // lookup without a zero check.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Sign", IAppPDFActivity.userName, file.getName(), keySN);

            int pageCount = document.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                long pageHandle = getPageHandle(i);
                long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, fieldName);

                Log.d("Jordan", "annotHandles:" + annotHandles.length);

                for (int j = 0; j < annotHandles.length; j++) {
                    float[] annotRect = MuPdfDocument.getAnnotRect(annotHandles[j]);
                    Log.d("Jordan", "annotRect:" + annotRect.toString());

                    // The image is stretched to the full field rectangle, not centred at its own
                    // scaled size as in the scale overload.
                    MuPdfDocument.insertImageByPos(documentHandle, i, pageHandle, annotRect[0], annotRect[1],
                            annotRect[2] - annotRect[0], annotRect[3] - annotRect[1], imagePath, file.getName(), IAppPDFActivity.userName, keyInfo, null, null);
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 插入印章--单页
     *
     * @param imagePath
     * @param fieldName
     * @param isToSig
     * @param pageNum
     *
     * @return
     */
    public int insertImageByFieldInPage(String imagePath, String fieldName, boolean isToSig, int pageNum) {
        try {
            File file = new File(imagePath);
            String keyInfo;
            // isToSig picks the annotation type: "Sign" for a plain image, "Convert2Signature"
            // when the image is converted to a signature.
            if (!isToSig) {
                keyInfo = PDFEditManager.this.annotInfo2Json("Sign", IAppPDFActivity.userName, file.getName(), null);
            } else {
                keyInfo = PDFEditManager.this.annotInfo2Json("Convert2Signature", IAppPDFActivity.userName, file.getName(), null);
            }

            // pageNum is 1-based here, as in insertVectorInPage.
            pageNum -= 1;
            long pageHandle = getPageHandle(pageNum);
            long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, fieldName);

            Log.d("Jordan", "annotHandles:" + annotHandles.length);

            for (int m = 0; m < annotHandles.length; m++) {
                float[] annotRect = MuPdfDocument.getAnnotRect(annotHandles[m]);
                Log.d("Jordan", "annotRect:" + annotRect.toString());

                // The same type choice picks the native call: a plain image insert or a signature
                // conversion, each filling the field rectangle.
                if (!isToSig) {
                    MuPdfDocument.insertImageByPos(documentHandle, pageNum, pageHandle, annotRect[0], annotRect[1],
                            annotRect[2] - annotRect[0], annotRect[3] - annotRect[1], imagePath, file.getName(), IAppPDFActivity.userName, keyInfo, null, null);
                } else {
                    MuPdfDocument.insertImageToSignature(documentHandle, pageNum, pageHandle, annotRect[0], annotRect[1],
                            annotRect[2] - annotRect[0], annotRect[3] - annotRect[1], imagePath, "Convert2Signature", file.getName(), IAppPDFActivity.userName, keyInfo);
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 插入印章
     *
     * @param imagePath
     * @param fieldName
     * @param isToSig
     *
     * @return
     */
    public int insertImageInField(String imagePath, String fieldName, boolean isToSig) {
        try {
            File file = new File(imagePath);
            String keyInfo;
            if (!isToSig) {
                keyInfo = PDFEditManager.this.annotInfo2Json("Sign", IAppPDFActivity.userName, file.getName(), null);
            } else {
                keyInfo = PDFEditManager.this.annotInfo2Json("Convert2Signature", IAppPDFActivity.userName, file.getName(), null);
            }

            // Same as insertImageByFieldInPage, but applied to every page of the document.
            int pageCount = document.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                long pageHandle = getPageHandle(i);
                long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, fieldName);

                Log.d("Jordan", "annotHandles:" + annotHandles.length);

                for (int j = 0; j < annotHandles.length; j++) {
                    float[] annotRect = MuPdfDocument.getAnnotRect(annotHandles[j]);
                    Log.d("Jordan", "annotRect:" + annotRect.toString());

                    if (!isToSig) {
                        MuPdfDocument.insertImageByPos(documentHandle, i, pageHandle, annotRect[0], annotRect[1],
                                annotRect[2] - annotRect[0], annotRect[3] - annotRect[1], imagePath, file.getName(), IAppPDFActivity.userName, keyInfo, null, null);
                    } else {
                        MuPdfDocument.insertImageToSignature(documentHandle, i, pageHandle, annotRect[0], annotRect[1],
                                annotRect[2] - annotRect[0], annotRect[3] - annotRect[1], imagePath, "Convert2Signature", file.getName(), IAppPDFActivity.userName, keyInfo);
                    }
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 判断文档是否进行了数字签名
     *
     * @return
     */
    public boolean getSignFlag() {
        // Reads from native code whether the document holds a digital signature.
        return MuPdfDocument.getSignFlag(documentHandle);
    }

    /**
     * 插入数字签名
     *
     * @param picPath
     * @param pageno
     * @param posx
     * @param posy
     * @param nWdith
     * @param nHeight
     * @param pfxPath
     * @param pfxPwd
     * @param keyByte
     * @param keyLeng
     * @param algorithm
     * @param keySN
     */
    public int insertSignatureSM2(String picPath, int pageno, float posx, float posy, float nWdith, float nHeight, String pfxPath, String pfxPwd, byte[] keyByte, int keyLeng, String algorithm, String keySN) {
        try {
            File file = new File(picPath);
            // The annotation type is "Widget" and keySN is stored in the JSON.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Widget", IAppPDFActivity.userName, file.getName(), keySN);
            if (document != null) {
                long pageHandle = getPageHandle(pageno);
                // When there is no document or the page handle is 0, nothing is signed and 0 is
                // still returned.
                if (pageHandle != 0) {

                    // The certificate path and password, the raw key bytes with keyLeng, and the
                    // algorithm name pass to native code as given.
                    MuPdfDocument.insertSignature(documentHandle, pageno, pageHandle, posx, posy, nWdith, nHeight, picPath, file.getName(), IAppPDFActivity.userName, keyInfo, pfxPath, pfxPwd, keyByte, keyLeng, algorithm);
                }
            }

        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 根据域名插入签名
     *
     * @param picPath
     * @param fieldName
     * @param pfxPath
     * @param pfxPwd
     * @param keyByte
     * @param keyLeng
     * @param algorithm
     * @param keySN
     *
     * @return
     */
    public int insertSignatureSM2(String picPath, String fieldName, String pfxPath, String pfxPwd, byte[] keyByte, int keyLeng, String algorithm, String keySN) {
        try {
            File file = new File(picPath);
            String keyInfo = PDFEditManager.this.annotInfo2Json("Widget", IAppPDFActivity.userName, file.getName(), keySN);


            int pageCount = document.getPageCount();
            Log.d("Jordan", "pageCount:" + pageCount);
            for (int i = 0; i < pageCount; i++) {
                long pageHandle = getPageHandle(i);
                // The signature is placed over each annotation rectangle of the named field on
                // every page.
                long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, fieldName);

                for (int j = 0; j < annotHandles.length; j++) {
                    float[] annotRect = MuPdfDocument.getAnnotRect(annotHandles[j]);
                    Log.d("Jordan", "annotRect:" + annotRect.toString());

                    MuPdfDocument.insertSignature(documentHandle, i, pageHandle, annotRect[0], annotRect[1],
                            annotRect[2] - annotRect[0], annotRect[3] - annotRect[1], picPath, file.getName(), IAppPDFActivity.userName, keyInfo, pfxPath, pfxPwd, keyByte, keyLeng, algorithm);
                }
            }

            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 插入签名
     *
     * @param picPath
     * @param fieldName
     * @param pfxPath
     * @param pfxPwd
     * @param keyByte
     * @param keyLeng
     * @param keySN
     *
     * @return
     */
    public int insertSignature(String picPath, String fieldName, String pfxPath, String pfxPwd, byte[] keyByte, int keyLeng, String keySN) {
        // Delegates to the field-name overload of insertSignatureSM2 with an empty algorithm
        // string.
        return insertSignatureSM2(picPath, fieldName, pfxPath, pfxPwd, keyByte, keyLeng, "", keySN);
    }

    /**
     * 判断pdf是否存在域
     *
     * @param fieldName 待判断域名
     *
     * @return
     */
    public long hasField(String fieldName) {
        // Starts at 1 and stops at the first page whose native result is 0, returning 0; otherwise
        // it returns the last page's result, or 1 when the document has no pages.
        long hasField = 1;
        int pageCount = document.getPageCount();
        for (int i = 0; i < pageCount; i++) {
            long pageHandle = getPageHandle(i);
            hasField = MuPdfDocument.hasField(pageHandle, fieldName);
            Log.d("Jordan", "hasField:" + hasField);
            if (hasField == 0) {
                break;
            }
        }

        return hasField;
    }

    public long hasFieldInDocument(String fieldName) {
        // Both branches return the native value unchanged.
        long hasField = MuPdfDocument.hasFieldInDocument(documentHandle, fieldName);
        Log.d("Jordan", "hasField:" + hasField);
        if (hasField == 0) {
            return hasField;
        }

        return hasField;
    }

    public synchronized float[] getFieldRect(long annotHandle) {
        try {
            return MuPdfDocument.getFieldRect(annotHandle);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 保存文档
     *
     * @return
     */
    public synchronized int saveDocument() {
        try {

            // Saves through the shared static handle; returns -1 only if the native call throws.
            MuPdfDocument.save(documentHandle);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 更新矢量批注
     *
     * @param imagePath  settings文件路径
     * @param userName
     * @param issigned
     * @param annoHandle
     */
    public synchronized int updateVector(String imagePath, String userName, int issigned, long annoHandle) {
        try {

            // issigned and the settings path are passed with the author to the native vector
            // update; no refresh is posted.
            MuPdfDocument.updateVector(documentHandle, annoHandle, issigned, userName, imagePath);
            return 0;
        } catch (Exception e) {
            return -1;

        }

    }

    /**
     * 另存文档
     *
     * @param path 要保存的全路径值
     *
     * @return
     */
    public synchronized int saveAsDocument(String path) {
        try {

            // Writes the document to the given full path; returns -1 only if the native call
            // throws.
            MuPdfDocument.saveAs(documentHandle, path);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public synchronized int deleteAnnotWithSubType(String type) {
        try {

            // The native call gets only the document handle and the subtype, with no page, and
            // then every page is refreshed.
            MuPdfDocument.deleteImage(documentHandle, type);//传type值
            EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                    .process()
                    .release();
            return 0;
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * 删除签字域
     *
     * @param annotHandle
     *
     * @return
     */
    public synchronized int deleteSignature(long annotHandle) {
        try {
            // Deletes the field's signature and then refreshes all pages.
            MuPdfDocument.deleteSignature(documentHandle, annotHandle);
            EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                    .process()
                    .release();
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 根据批注类型和作者删除批注
     *
     * @param type
     * @param author
     *
     * @return
     */
    public int deleteAnnotWithAuthor(String type, String author) {
        try {
            // Deleting "Stamp" annotations first removes "Postil" annotations by the same author,
            // then the requested type.
            if (type.equals("Stamp")) {
                MuPdfDocument.deleteAnnotWithAuthor(documentHandle, "Postil", author);
            }

            MuPdfDocument.deleteAnnotWithAuthor(documentHandle, type, author);//传author值
            EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                    .process()
                    .release();
            return 0;
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * 根据批注类型和作者删除批注
     *
     * @param type
     * @param author
     *
     * @return
     */
    public int deleteAnnotWithAuthorNew(String type, String author) {
        try {
            // Same two-step delete and full refresh as deleteAnnotWithAuthor.
            if (type.equals("Stamp")) {
                MuPdfDocument.deleteAnnotWithAuthor(documentHandle, "Postil", author);
            }

            MuPdfDocument.deleteAnnotWithAuthor(documentHandle, type, author);//传author值
            EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                    .process()
                    .release();
            return 0;
        } catch (Exception e) {
            return -1;
        }

    }

    public synchronized int deleteOneSignature(long annotHandle) {
        try {
            Log.d("Jordan", "muPdfDocument:" + document);
            // With no document nothing is deleted, but 0 is still returned.
            if (document != null) {
                String annotId = null;
                if (activity.synchronizationOptionListener != null) {
                    // The id is read before the delete so the listener can name the removed
                    // annotation; no refresh follows.
                    annotId = this.getAnnotId(annotHandle);
                }
                Log.d("Jordan", "annotHandle:" + annotHandle);
                MuPdfDocument.deleteOneImage(annotHandle);
                if (activity.synchronizationOptionListener != null) {
                    activity.synchronizationOptionListener.onDeleteAnnot(annotId);
                }
            }
            Log.d("Jordan", "deleteOneImage:" + annotHandle);


            return 0;
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * 删除所有手写、印章和文字批注
     *
     * @return
     */
    public synchronized int deleteAllSignature() {
        try {
            // Removes Postil, Stamp and Text annotations in that order; no view refresh follows.
            MuPdfDocument.deleteImage(documentHandle, "Postil");
            MuPdfDocument.deleteImage(documentHandle, "Stamp");
            MuPdfDocument.deleteImage(documentHandle, "Text");
            return 0;
        } catch (Exception e) {
            return -1;
        }

    }


    /////////////////////////////////辅助函数///////////////////////////////////////////////


    /**
     * 根据文件路径，获得其byte值数组
     *
     * @param path
     *
     * @return
     */
    protected static byte[] getByte(String path) {
        // Reads the whole file into memory in 4 KB chunks; if opening or reading fails, the
        // exception is only printed and null is returned.
        byte[] byteArray = null;
        FileInputStream in = null;
        ByteArrayOutputStream byteOut = null;
        try {
            in = new FileInputStream(path);
            byteOut = new ByteArrayOutputStream(4096);

            byte[] buf = new byte[4 * 1024];
            int len = -1;
            while ((len = in.read(buf)) != -1) {
                byteOut.write(buf, 0, len);
            }

            in.close();
            byteOut.close();
            byteArray = byteOut.toByteArray();
            // Logs the array reference, not its bytes.
            Log.i("byteArray", byteArray + "");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != byteOut) {
                try {
                    byteOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return byteArray;

    }

    public void setFieldEditContent(long annotHandle, String Content, int pageNum) {


        try {

            // Same UTF-8 re-decode as insertAnnotByPosBat, followed by a refresh of the given
            // page.
            String utf8Context = new String(Content.getBytes(), "UTF-8");
            MuPdfDocument.setFieldEditContent(documentHandle, annotHandle, utf8Context, pageNum);
            EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                    .processPage(pageNum)
                    .release();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public void setFieldContent(long annotHandle, String Content) {


        try {

            // Like setFieldEditContent, but with no page argument and no refresh.
            String utf8Context = new String(Content.getBytes(), "UTF-8");
            MuPdfDocument.setFieldContent(documentHandle, annotHandle, utf8Context);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * 将文件内容编码为BASE64字符串
     *
     * @param path
     *
     * @return
     *
     * @throws Exception
     */
    public String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        // Buffer is sized from the file length, and Base64.DEFAULT breaks the output into lines.
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * 添加空白页
     */
    public void addBlankPage(int pageNum) {

        // Inserts a blank page natively; no refresh is posted, so the view may not show the new
        // page until something redraws it.
        MuPdfDocument.insertBlankPage(documentHandle, pageNum);

    }

    /**
     * 将BASE64字符串解码后写入目标路径
     *
     * @param base64Code
     * @param targetPath
     *
     * @throws Exception
     */
    public void decoderBase64File(String base64Code, String targetPath) throws Exception {
        // Base64.DEFAULT decoding accepts line breaks, and Android throws IllegalArgumentException
        // on a malformed string, before any file is created.
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(targetPath);
        BufferedOutputStream bos = new BufferedOutputStream(out);
        bos.write(buffer);
        bos.flush();
        bos.close();
        out.flush();
        out.close();

    }


    /**
     * AnnotInfo2Json
     *
     * @param type
     * @param author
     * @param filename
     * @param keySN
     *
     * @return
     */
    public String annotInfo2Json(String type, String author, String filename, String keySN) {
        String annotInfo = "";
        // Produces, for example, {"type":"Stamp","author":"u1","filename":"a.png"}; keySN is added
        // only when non-null, and a null author drops the "author" key because org.json removes a
        // key put with null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("author", author);
            jsonObject.put("filename", filename);
            if (keySN != null) {
                jsonObject.put("keySN", keySN);
            }
            annotInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return annotInfo;

    }

    /**
     * @param annotInfo
     *
     * @return
     */
    public String[] parseAnnotInfo2String(String annotInfo) {
        // Reverses annotInfo2Json: slots 0 to 3 hold type, author, filename and keySN; a missing
        // key leaves its slot null, and unparseable input returns all four slots null.
        String[] info = new String[4];
        try {
            JSONObject jsonObject = new JSONObject(annotInfo);
            if (jsonObject.has("type")) {
                info[0] = jsonObject.getString("type");
            }

            if (jsonObject.has("author")) {
                info[1] = jsonObject.getString("author");
            }

            if (jsonObject.has("filename")) {
                info[2] = jsonObject.getString("filename");
            }

            if (jsonObject.has("keySN")) {
                info[3] = jsonObject.getString("keySN");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 加密文档
     */
    public void encryptionDocument(String pwd) {
        // Passes the password to native code; no save happens here.
        MuPdfDocument.encryptionDocument(documentHandle, pwd);
    }

    /**
     * 添加附件
     */
    public void addAttachment(byte[] filedata, String filename) {

        // Embeds the bytes under the given file name through native code.
        MuPdfDocument.addAttachment(documentHandle, filedata, filename);
    }

    /**
     * 插入直线批注
     *
     * @return
     */
    public int insertLineByPos(int pageNum, float x, float y, float x1, float y1, String userName) {
        try {
            // Builds a "Line" annotation between the two points and then refreshes the page.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Line", userName, "", null);

            if (document == null) {
                return -1;
            }

            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                MuPdfDocument.insertLineByPos(documentHandle, pageNum, pageHandle, x, y, x1, y1, userName, keyInfo, null);
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 拼接Float 数组
     *
     * @param float1
     * @param float2
     *
     * @return
     */
    private float[] concatFloatArrays(float[] float1, float[] float2) {
        // A null first array returns the second array itself; otherwise a new array holds both,
        // for example 8 + 8 floats give 16, so quads add up one at a time.
        if (float1 == null) {
            return float2;
        }
        float[] result = new float[float1.length + float2.length];
        for (int i = 0; i < float1.length; i++) {
            result[i] = float1[i];
        }

        for (int i = float1.length; i < float1.length + float2.length; i++) {
            result[i] = float2[i - float1.length];
        }
        return result;
    }

    /**
     * 插入高亮批注
     *
     * @return
     */
    public int insertQuadpoints(int pageNum, String userName, List<PageText> locations) {
        try {
            String keyInfo = PDFEditManager.this.annotInfo2Json("Highlight", userName, "", null);

            if (document == null) {
                return -1;
            }

            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                // Each text box becomes one 8-float quad in page coordinates, worked out from the
                // page's rotation and real size.
                int rotate = getPageRotate(pageNum);
                float realWidth = getPageBounds(pageNum).width();
                float realHeight = getPageBounds(pageNum).height();
                float[] quadpoints = null;

                for (int i = 0; i < locations.size(); i++) {
                    float left = locations.get(i).getLeft();
                    float right = locations.get(i).getRight();
                    float top = locations.get(i).getTop();
                    float bottom = locations.get(i).getBottom();
                    float[] points = new float[8];
                    // Rotation 0 flips y against the page height, with corners ordered top-left,
                    // top-right, bottom-left, bottom-right. Example: height 842 with box left 50,
                    // right 150, top 100, bottom 112 gives 50,742 150,742 50,730 150,730.
                    if (rotate == 0) {
                        float temp1 = locations.get(i).getTop();
                        float temp2 = locations.get(i).getBottom();
                        points[0] = locations.get(i).getLeft();
                        points[1] = realHeight - locations.get(i).getTop();
                        points[2] = locations.get(i).getRight();
                        points[3] = realHeight - locations.get(i).getTop();
                        points[4] = locations.get(i).getLeft();
                        points[5] = realHeight - locations.get(i).getBottom();
                        points[6] = locations.get(i).getRight();
                        points[7] = realHeight - locations.get(i).getBottom();
                    } else if (rotate == 90) {
                        points[0] = top;
                        points[1] = left;
                        points[2] = top;
                        points[3] = right;
                        points[4] = bottom;
                        points[5] = left;
                        points[6] = bottom;
                        points[7] = right;
                    } else if (rotate == 180) {
                        points[0] = realWidth - left;
                        points[1] = top;

                        points[2] = realWidth - right;
                        points[3] = top;

                        points[4] = realWidth - left;
                        points[5] = bottom;

                        points[6] = realWidth - right;
                        points[7] = bottom;

                    } else if (rotate == 270) {
                        points[0] = realHeight - top;
                        points[1] = realWidth - left;

                        points[2] = realHeight - top;
                        points[3] = realWidth - right;

                        points[4] = realHeight - bottom;
                        points[5] = realWidth - left;

                        points[6] = realHeight - bottom;
                        points[7] = realWidth - right;
                    }
                    // With an empty list quadpoints stays null, and null is passed to the native
                    // call.
                    quadpoints = concatFloatArrays(quadpoints, points);
                }
                AppSettings appSettings = AppSettings.current();
                int color = appSettings.getSelectTextColor();
                // Scales the 0-255 channels of the selection colour to 0..1: 255 gives 1.0 and 128
                // about 0.502.
                float colorNew[] = new float[]{((float) Color.red(color)) / 255.0f, ((float) Color.green(color)) / 255.0f, ((float) Color.blue(color)) / 255.0f};
                MuPdfDocument.insertQuadpoints(documentHandle, pageNum, pageHandle, userName, keyInfo, null, null, quadpoints, colorNew[0], colorNew[1], colorNew[2]);

                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * 插入矩形批注
     *
     * @return
     */
    public int insertRectByPos(int pageNum, float x, float y, float x1, float y1, String userName) {
        try {
            // Same flow as insertLineByPos, with the type "Square" and the two corners of the
            // rectangle.
            String keyInfo = PDFEditManager.this.annotInfo2Json("Square", userName, "", null);

            if (document == null) {
                return -1;
            }

            long pageHandle = getPageHandle(pageNum);
            if (pageHandle != 0) {
                MuPdfDocument.insertRectByPos(documentHandle, pageNum, pageHandle, x, y, x1, y1, userName, keyInfo, null);
                EventPool.newEventReset((AbstractViewController) this.viewerController.getDocumentController(), null, true)
                        .processPage(pageNum)
                        .release();
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    public boolean existFieldInDocument(long index) {
        // Treats 1 and -1 as no field and any other value, 0 included, as a field.
        if (index == 1 || index == -1) {
            return false;
        }
        return true;
    }
}
