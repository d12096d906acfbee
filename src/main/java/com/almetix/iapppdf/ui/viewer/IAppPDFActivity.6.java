package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import com.almetix.iapppdf.common.settings.SettingsManager;
import com.almetix.iapppdf.common.settings.types.BookRotationType;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.core.ViewState;
import com.almetix.iapppdf.core.models.DocumentModel;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.ui.viewer.viewers.GLView;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.pdfservice.PageViewMode;
import com.almetix.signature.commen.FileUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController>
        implements AlmetixConstant {

  public static float actHeight;
  public static float actWidth;
  public static Map<Long, HashMap<Integer, Long>> docHandles;

  static MessageHandler messageHandler;

  public static int insertVertorFlag; //签名函数中辅助标志

  public static HashMap<Integer, Long> pageHandles;
  public static int progressBarStatus;
  public static int rotate;
  public static String userName = "admin";

  public static final DisplayMetrics DM = new DisplayMetrics();
  public static PageViewMode pageViewMode=PageViewMode.VSCROLL;

  private Resources resources;
  private String packageName;
  public int insertPageNo;
  private Context context;
  private Toast toast2;
  private PDFHandWriteView handWriteView;
  public PDFEditManager pdfEditManager;
  public IView view;
  private ViewGroup parentView; // 动态添加手写view的父控件
  public String copyRight = "";

  public boolean isVectorSign = false;
  public boolean isLocked = false; //显示书写的视图层，页面不能滑动
  public boolean canLockScreen = false;

  ActivityHandler helper = new ActivityHandler(this);

  public boolean isSupportEbenT7Mode = false;

  //增加控制控制使用手写还是EbenSDK签名的标志符
  public boolean isUseEbenSDK=false;

  private boolean isReadOnly = false;
  public boolean isSplitHandwrite = true;
  ImageView imageView = null;
  MyRectView rectView = null;

     //添加坐标点处理，主要针对页面滑动和上下拖动的问题，解决相对应的坐标点保持一致
  public float[] getInsertXYForSinglePage(float left, float top, final boolean isSeal, int widgetType) {
      float[] location=new float[2];
      insertPageNo = getController().getDocumentModel()
              .getCurrentViewPageIndex();
      float zoom = getController().getZoomModel().getZoom();
      Page objectPage = getController()
              .getDocumentModel().getCurrentPageObject();

        // Returns {-1, -1} when no current page exists; callers test results[0] == -1 and post
        // message 2102 instead of inserting.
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
        // Refreshes the static actWidth, actHeight and rotate from the target page, so callers
        // must read them only after this method returns.
        RectF pageRect = pdfEditManager.getPageBounds(insertPageNo);
        actWidth = pageRect.width();
        actHeight = pageRect.height();
        rotate = pdfEditManager.getPageRotate(insertPageNo);

        Log.d("Kevin","rectF : " + actWidth + "       h : " +  actHeight );
        if(view.getView().getScrollX() == 0) {
            // x maps the touch from view pixels into page units as actWidth * offset / on-screen
            // page width, with a fixed 4-pixel nudge; for a 600-unit page drawn 1200 pixels wide,
            // a touch 196 pixels from the page's left edge gives 600 * 200 / 1200 = 100.
            location[0] = actWidth * (left-left1 + 4) / (right-left1);
        }else{
            location[0] = actWidth * (left + view.getView().getScrollX()- left1 + 4) / (right-left1);
        }
      // The y coordinate is scaled by the same width ratio as x, so one page point per on-screen
      // width unit applies to both axes; the +4 offset matches the x formula.
      location[1] = actWidth * (top + view.getView().getScrollY() + 4) / (right-left1);
        Log.d("Kevin"," x : " + view.getView().getScrollX() + "       y : " + view.getView().getScrollY() + "     delta : " + delta*zoom);
        return location;
    }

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

    // Both axes are scaled by actHeight / on-screen page height. x is not offset by the page's
    // left edge, while y is made relative to the page's top (top1). For a page 800 units tall
    // drawn 1600 pixels tall, y = (scrollY + top + 4 - top1) / 2.
    float scaledX = (view.getView().getScrollX() + left + 4) * actHeight;
    float pageHeight = bottom - top1;
    location[0] = scaledX / pageHeight;
    location[1] = (view.getView().getScrollY() + top + 4 - top1) * actHeight / pageHeight;

    return location;
  }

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

      if (pdfEditManager == null) {
          pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
      }

      //获取输出图片格式
      Bitmap.CompressFormat type = isZoom ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;

      RectF rectFCrop=handWriteView.getAdjustiveCoordinatesRect(1.0f);
      Bitmap bitmap = handWriteView.exportToBitmapArea(rectFCrop);
      final Message messageLocal = new Message();

      String pdfWriteImagePath = FileUtils.getPdfWriteImagePath();
      if (FileUtils.saveImage(bitmap, pdfWriteImagePath, type, null)) {
          float zoom = ((GLView) view).getBase().getZoomModel().getZoom();
          float[] results;
          float width;
          float height;
          if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) { //上下拖动
              // getInsertXY runs before width and height are computed because it refreshes the
              // static actWidth these formulas read.
              results=getInsertXY(rectFCrop.left, rectFCrop.top, true, 0);
              // Width and height both use the page's width ratio: view pixels over the full view
              // width, divided by zoom, give page units.
              width = rectFCrop.width() * actWidth / view.getWidth() / zoom;
              height = rectFCrop.height() * actWidth / view.getWidth() / zoom;
          }else { //上下滑动
              results=getInsertXYForSinglePage(rectFCrop.left, rectFCrop.top, true, 0);
              // In single-page mode the page is narrower than the view by the horizontal margin on
              // each side, so that margin is subtracted from the divisor.
              width = rectFCrop.width() * actWidth / (view.getWidth()-getHorizontalMargin()*2) / zoom;
              height = rectFCrop.height() * actWidth / (view.getWidth()-2*getHorizontalMargin()) / zoom;
          }
          // Both the save failure and the missing-page case post message 2102. Success posts
          // nothing here, and the caller sends 2101.
          if (results[0] == -1) {
              messageLocal.what = 2102;
              helper.sendMessage(messageLocal);
              return;
          }
          byte[] pdfImageRGBBytes = null;
          // PNG insertion also needs the raw RGB bytes; the JPEG path takes only the saved file.
          if (isZoom) { //png签名
              //获取签名的pdfImageRGBBytes信息
              pdfImageRGBBytes = bitmapToRgbBytes(bitmap);
          }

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
      // Clears the split-writing bounds of the activity's own handwriting view, which may differ
      // from the parameter, before the early return, so bounds are cleared even when insertion
      // fails.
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
    final Message messageLocal = new Message();
    if (handWriteView != null && !handWriteView.isEmpty()) {
      insertVertorFlag = 1;
        // Because && binds tighter than ||, this reads (neither Eben T7 mode nor vector signing)
        // OR a non-zero pen type: any non-zero pen type always goes to the image path.
        if(!isSupportEbenT7Mode && !isVectorSign || handWriteView.getPenType() != 0) {
            //将签名信息，以图片的形式插入
            insertHandwriteImage(isSeal, isZoom, handWriteView);
        }else {
            //将签名信息，以矢量的形式插入
            insertHandwriteVector(isSeal, handWriteView);
        }
      // insertPageNo is read after insertion, because the insertion path may have moved it to an
      // adjacent page.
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
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      byte[] rgbBytes = new byte[width * height * 3];
      int index = 0;
      for (int y = 0; y < height; y++) {
          for (int x = 0; x < width; x++) {
              int pixel = bitmap.getPixel(x, y);
              // Only a pixel whose ARGB value is exactly 0 (fully transparent black) becomes
              // white. Other pixels keep their RGB and lose their alpha.
              if (pixel == 0) {
                  pixel = Color.rgb(255, 255, 255);
              }
              // Three bytes per pixel, in R, G, B order, row by row; a 10x2 bitmap yields 60
              // bytes.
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
      float aspectRatio = getController().getDocumentModel().getCurrentPageObject().getAspectRatio();
      // The page is fitted to the view height, so the margin is half the width left over; a
      // 1080x1920 view with aspect ratio 0.5 gives (1080 - 960) / 2 = 60. The result is negative
      // when the page is wider than the view.
      return (view.getWidth() - view.getHeight() * aspectRatio) / 2.0f;
  }

  protected int getResId(String idName, String type) {
    return resources.getIdentifier(idName, type, packageName);
  }

    /**
     * 对PDF全文件或者指定页的所有印章信息进行删除
     * @param pageNo
     * -1时 为全文件操作，否则为指定页操作
     */
    private void deleteAnnotsInPages(String subType, String userName,int pageNo) {
        int pageCount = ((MuPdfDocument)((DecodeServiceBase) getController().getDecodeService()).document).getPageCount();
        PDFEditManager pdfEditManager = new PDFEditManager(
                getIntent(), this, getController());
        MuPdfDocument doc = (MuPdfDocument) ((DecodeServiceBase) getController()
                    .getDocumentModel().decodeService).document;
        for (int i = 0; i < pageCount; i++) {
            if (pageNo != -1 && pageNo != (i + 1)) {
                continue;
            }
            long pageHandle = 0;
            // Each opened handle is recorded in the static pageHandles and docHandles maps, which
            // must already be non-null.
            pageHandle = MuPdfPage.open(doc.getDocumentHandle(), i + 1);
            pageHandles.put(i + 1, pageHandle);
            docHandles.put(doc.getDocumentHandle(), pageHandles);

            long[] array;
            if (userName.equals("")) {  // 当签名人为空的时候删除所有的xxx
                if (subType.equals("")) {// 删除所有的注释
                    array = MuPdfDocument.getAllAnnotations(pageHandle);
                } else {// 删除指定类型的注释
                    // A "Sign" request is searched as annotations with subtype "Stamp".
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

                // An empty subType deletes every annotation found. A "Stamp" request also deletes
                // "Postil" annotations. Otherwise the first field of the parsed annotation info
                // decides, and any "Convert2Signature" or "Widget" entry is also deleted.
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

  public void deleteAnnotWithId(String annotId){
      int pageCount = ((MuPdfDocument)((DecodeServiceBase) getController()
              .getDecodeService()).document).getPageCount();
      PDFEditManager pdfEditManager = new PDFEditManager(
              getIntent(), this, getController());
      // Compares every annotation on every page, so all annotations sharing the id are deleted,
      // not just the first.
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
        String subType = "";
        // An unknown type leaves subType empty, which then means delete annotations of every
        // subtype.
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
        // Deletion only runs when progressBarStatus is 0; otherwise the call quietly does nothing.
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
        deleteAnnotsByType(type, pageNo);
    }

    /**
     * 删除全部的印章信息
     * @param type
     */
    public void deleteAllAnnotations(int type) {
        deleteAnnotsByType(type, -1);
    }
    public void setHandwriteViewBounds(PDFHandWriteView handwriteView){
        if(pageViewMode == PageViewMode.VSCROLL){
            List<Rect> boundsItems =getHandwriteBounds();
            handwriteView.setHandwriteBounds(boundsItems);
        }
    }
    private List<Rect> getHandwriteBounds(){
        List<Rect> ret=new ArrayList<>();
        DocumentModel documentModel=getController().getDocumentModel();
        Page page=documentModel.getCurrentPageObject();
        ViewState viewState=ViewState.get(this.getController().getDocumentController());
        RectF pageBox = viewState.getBounds(page);
        int scroll=view.getScrollY();
        // Bounds are in screen coordinates: page tops minus the vertical scroll. The current
        // page's rectangle is put first in the list.
        int contentTop=(int)(pageBox.top-scroll),contentBottom=(int)(contentTop+pageBox.height());
        Point point=new Point();
        Display display=getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        float screenHeight =point.y;
        float screenWidth =point.x;
        // When the current page starts below the screen top, earlier pages are added upward until
        // one crosses the top; that one is cut to its visible height.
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
        // passes the bottom; that one is clipped to screenHeight.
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
        ret.add(0,new Rect(0,contentTop,(int)screenWidth,contentBottom));
        for(Rect r:ret) {
            Log.d("tbz", "getPageBounds:r = " +r);
        }

        return  ret;
    }

    public void openHandwriteAnnotation(View view, PDFHandWriteView handWriteView) {
        if(isReadOnly){
            Toast.makeText(context,"当前版本为只读版本...",Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isSupportEbenT7Mode&&!isUseEbenSDK&&null != handWriteView) {
            handWriteView.setCopyRight(this,
                    copyRight);

            // Bounds are set before the view is attached and the screen locked, so writing is
            // limited to visible page areas from the first stroke.
            if(pageViewMode ==PageViewMode.VSCROLL&&isSplitHandwrite) {
                final List<Rect> bounds = getHandwriteBounds();
                handWriteView.setHandwriteBounds(bounds);
            }
            parentView.addView(view);
            /* 手写前锁定视图，锁定后只允许使用书写功能 */
            isLocked = true;
            lockScreen();
            //---------------一些设置手写参数的代码
            float penSize = handWriteView.getPenWidth();
            int penColor = handWriteView.getPenColor();
            int penType = handWriteView.getPenType();
            // Pen settings are read and then written back so the view returns to its initial pen
            // after editing.
            handWriteView.setPenColor(penColor);   //此处是因为编辑后，恢复书写初始颜色
            handWriteView.setPenSize(penSize);
            handWriteView.setPenType(penType);
        }
    }

  public void savePDFReadSettings() {
    SettingsManager.storeBookSettings(getController().getBookSettings());
  }

  public void clearPDFReadSettings() {
    SettingsManager.deleteAllBookSettings();
  }

  public void lockScreen() {

    // Only fixes the orientation when none is set; canLockScreen records whether this call set it.
    if (getController().getBookSettings().rotation != BookRotationType.UNSPECIFIED) { // 已经设置方向 则不再重新设
      canLockScreen = false;
    } else {
      canLockScreen = true;
      Display display = getWindowManager().getDefaultDisplay();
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
    SettingsManager.setBookRotation(getController()
                    .getBookSettings(),
            BookRotationType.PORTRAIT);

  }
}
