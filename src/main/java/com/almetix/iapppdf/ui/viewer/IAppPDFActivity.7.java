package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;
import com.almetix.iapppdf.common.settings.SettingsManager;
import com.almetix.iapppdf.common.settings.types.BookRotationType;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.company.common.CommonMethodAndStringUtil;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.company.signature.SignTask;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.ui.viewer.views.AdjustableSizeEditText;
import com.almetix.iapppdf.ui.viewer.views.MyCombox;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.signature.commen.FileUtils;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements AlmetixConstant {
    
    private Context context;
    private AdjustableSizeEditText editText;
    private MyCombox comboBox;
    private Button cancelButton;
    private String originalFieldText = "";
    public int insertPageNo;
    public PDFEditManager pdfEditManager;
    private ViewGroup parentView;
    public TouchReadOnlyListener touchReadOnlyListener;
    public DelDifUserListener delDifUserListener;
    public static String userName = "admin";
    private static SignTask signTask = new SignTask();
    
    public static int progressBarStatus;
    protected String keySN;
    public long currAnnotation;
    public static float actWidth;
    public static float actHeight;
    private boolean hasPendingSignature;
    private String lastFilePath;
    private long pendingSignatureHandle;
    public String signatureField1 = "Signature1";
    public boolean isEbenT9 = false;//EbenT9 标志位，默认是false
    MyRectView rectView = null;
    
    public void setScreenLand() {
        SettingsManager.setBookRotation(getController().getBookSettings(), BookRotationType.LANDSCAPE);
    }
    
    public class SignPosition {
        public int pageno;
        public int height;
        public float[] rect;
    }
    
    /**
     * 获取域中签名的位置
     */
    protected List<SignPosition> getSignPositionInField(String fieldname) {
        // Fetches the page count from the MuPDF document behind the decode service, then creates
        // the edit manager lazily and reuses it for every page in the loop.
        int p_count = ((MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document).getPageCount();
        if (pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        }
        List<SignPosition> list = new ArrayList<>();
        // Each page can contribute zero or more entries, one per signature annotation of the named
        // field. The result list is empty when no page has one.
        for (int i = 0; i < p_count; i++) {
            long pageHandle = pdfEditManager.getPageHandle(i);
            int height = (int) pdfEditManager.getPageBounds(i).height();
            long[] annotHandles = MuPdfDocument.getAnnotSignatures(pageHandle, fieldname);
            Log.d("Kevin", "getJsonData::annotHandles:" + annotHandles.length);
            for (int a = 0; a < annotHandles.length; a++) {
                float[] rect = MuPdfDocument.getAnnotRect(annotHandles[a]);
                SignPosition signPosition = new SignPosition();
                // Page numbers stored here are 1-based, while the loop index and the manager calls
                // are 0-based. For example, the first page is i = 0 and is stored as pageno 1.
                signPosition.pageno = (i + 1);
                // The page height travels with each rect so callers can flip the y axis between
                // bottom-up page space and top-down view space.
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
        File file = new File(path);
        if (file.exists()) {
            // Insertion only runs while progressBarStatus is 0. Otherwise the call silently does
            // nothing.
            if (progressBarStatus == 0) {
                String nameString = null;
                try {
                    // Re-encodes the field name through the platform default charset into a UTF-8
                    // decode. If the encoding throws, nameString stays null and the lookup below
                    // receives null.
                    nameString = new String(fieldName.getBytes(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // A fresh manager replaces any earlier one, so the image goes into the current
                // document state.
                pdfEditManager = new PDFEditManager(getIntent(), this, getController());
                long handleLong = pdfEditManager.hasFieldInDocument(nameString);
                // A handle of 1 is treated as "field not found" here and in the other field
                // lookups in this class, so only other values proceed to insertion.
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
        if (pdfEditManager == null) {
            pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        }
        pdfEditManager.insertImageByPosWithType(pageno,imageFile,point_x,point_y,point_w,point_h,sealType);
    }
    
    /**
     * Clamps a centre point so a width by height box around it stays inside actWidth by actHeight.
     * For example, with actWidth 1000 and width 200, x = 50 becomes 100 and x = 950 becomes 900.
     * The x and y axes are checked independently. The left and top checks win when the box is
     * larger than the area.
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
        if (cancelButton != null && cancelButton.getVisibility() == View.VISIBLE) {
            cancelButton.setVisibility(View.GONE);
        }
    }
    
    /**
     * EBenT9手写签批功能
     */
    public void doAddAnnotationRectForEben(float x, float y) {
        // Bit 0x80 of the annotation flags marks the annotation read-only. A read-only hit goes to
        // the listener if one is set, otherwise a toast is shown.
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
            String annotAuthor = pdfEditManager.getAnnotAuthor(currAnnotation);
            String author = pdfEditManager.getAnnotInfo(currAnnotation);
            String annotAuthorStr = "";
            // The info string is optional. When present, element 1 of its parsed form is a second
            // author name that is also accepted as a match.
            if (!TextUtils.isEmpty(author)) {
                String authorStr = pdfEditManager.parseAnnotInfo2String(author)[1];
                annotAuthorStr = authorStr;
            }
            // Editing is allowed only when the current user matches either the annotation author
            // or the author parsed from the info string.
            if (!curUsername.equals(annotAuthor) && !curUsername.equals(annotAuthorStr)) {
                if (delDifUserListener != null) {
                    delDifUserListener.onDel();
                } else {
                    Toast.makeText(context, getResId("username_different_edit", "string"), 0).show();
                }
            } else {
                float[] rect = pdfEditManager.getAnnotRect(currAnnotation);
                Log.d("Kevin", "v_x : " + x + "    v_y : " + y);
                // On the EBenT9 path, only Text and Sound annotations show a marker. Every other
                // subtype is ignored.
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
        float[] rect;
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
                // annotAuther is dereferenced here, so a null author from the manager throws.
                if (!annotAuther.equals(curUsername) && !annotAuther2.equals(curUsername)) {
                    if (delDifUserListener != null) {
                        delDifUserListener.onDel();
                    } else {
                        Toast.makeText(context, getResId("username_different_edit", "string"), 0).show();
                    }
                } else {
                    rect = pdfEditManager.getAnnotRect(currAnnotation);
                    if (subType.equals("Text") || subType.equals("Sound")) {
                        // Text and Sound notes open the note editor only when the EBenT9 flag is
                        // off. Highlights get a non-resizable sign rect, and any other subtype
                        // gets a resizable one.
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
            // The touch-to-page conversion depends on the page layout. Height-aligned single-page
            // mode uses its own mapping.
            if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
                rect = getInsertXY(x, y, true, 0);
            } else {
                rect = getInsertXYForSinglePage(x, y, true, 0);
            }
            // A first coordinate of -1 means the touch missed every page.
            if (rect[0] == -1) {
                return;
            }
            // The y value is flipped into bottom-up page space using the page height before the
            // signature lookup.
            long[] handle = pdfEditManager.getSignatureInRect(insertPageNo, rect[0], pdfEditManager.getPageBounds(insertPageNo).height() - rect[1]);
            Log.d("tbz", "signaturhandle = " + handle[1]);
            // Element 1 of the result is -1 when no signature lies under the point. Element 0 is
            // the field handle kept as pendingSignatureHandle.
            if (handle[1] != -1) {
                long annotannot = pdfEditManager.getAnnotInField(handle[0], insertPageNo);
                String author = pdfEditManager.getAnnotInfo(annotannot);
                String key_sn = null;
                if (!TextUtils.isEmpty(author)) {
                    // Element 3 of the parsed info string is compared against this activity's
                    // keySN. Only a signature with the same key can be selected.
                    String authorStr = pdfEditManager.parseAnnotInfo2String(author)[3];
                    key_sn = authorStr;
                }
                Log.d("tbz", "key_sn = " + key_sn);
                if (keySN != null && keySN.equals(key_sn)) {
                    rect = pdfEditManager.getAnnotRect(annotannot);
                    showSignRect(pdfEditManager, insertPageNo, rect, false);
                    // Marks a signature as pending so later handling knows which field handle was
                    // picked.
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
        String nameString = null;
        try {
            nameString = new String(name.getBytes(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long handleLong = pdfEditManager.hasFieldInDocument(nameString);
        // Status is passed with the found handle. Field names not present are only logged.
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
        try {
            new String(name.getBytes(), "UTF-8");
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long handleLong = pdfEditManager.getPageHandle(pageno);
        // Radio buttons are looked up per page by name. The index is not range-checked against the
        // returned handles.
        long[] handles = MuPdfDocument.getFieldsInPage(handleLong, name);
        if (handles != null) {
            // The page number is passed in the first argument position, as the code stands.
            pdfEditManager.setCheckFieldState(pageno, handles[index]);
        } else {
            Log.d("Kevin", "radio field : " + name + " not found ");
        }
    }
    
    /**
     * 获取checkbox状态
     **/
    protected boolean getCheckFieldState(String name) {
        String nameString = null;
        try {
            nameString = new String(name.getBytes(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long hasFieldInDocument = pdfEditManager.hasFieldInDocument(nameString);
        // Returns false both when the field is absent and when it is unchecked.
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
        int index = -1;
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        long handleLong = pdfEditManager.getPageHandle(pageNo);
        long[] handles = MuPdfDocument.getFieldsInPage(handleLong, name);
        if (handles != null) {
            
            // The loop keeps the last checked button, so with several checked the highest index
            // wins. It returns -1 when none is checked or the name is absent.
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
        // The first mapping gives the on-screen size of the field, used to size the editor.
        float[] rect0 = mapToPageRect(insertPageNo, rect);
        int areaHeight = (int) (rect0[3] - rect0[1]);
        int areaWidth = (int) (rect0[2] - rect0[0]);
        // Flips the rect vertically into the same space as the touch. rect[3] is recomputed from
        // the already-modified rect[1], so the order of these two lines matters.
        rect[1] = height - rect[3];
        rect[3] = height - rect[1];
        rect0 = mapToPageRect(insertPageNo, rect);
        float v_x = rect0[0];
        float v_y = rect0[1];
        int type = pdfEditManager.getFieldType(longHandle);
        // Field types handled here: 1 and 2 toggle in place, 3 opens a text editor, and 4 opens a
        // combo box. Other types do nothing.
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
                int cotentType = pdfEditManager.getFieldContentType(longHandle);
                int contentFormat = pdfEditManager.getFieldContentFormat(longHandle);
                editText = new AdjustableSizeEditText(this);
                // The editor is 8 pixels larger than the field and offset by 4 pixels, so it
                // overlaps the field with a 4 pixel border on each side. The text size is half the
                // padded height.
                editText.setWidth(areaWidth + 8);
                editText.setHeight(areaHeight + 8);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (areaHeight + 8) / 2);
                editText.init();
                // The original text is remembered so that the later commit writes back only when
                // the user changed it.
                originalFieldText = TextUtils.isEmpty(pdfEditManager.getFieldContent(longHandle)) ? "" : pdfEditManager
                        .getFieldContent(longHandle);
                if (!TextUtils.isEmpty(originalFieldText)) {
                    editText.setText(originalFieldText);
                }
                // setX and setY need API level 11, so on older systems the text editor is created
                // but never shown.
                if (Build.VERSION.SDK_INT >= 11) {
                    editText.setX(v_x - 4);
                    editText.setY(v_y - 4);
                    // The field handle is stored in the tag, and doAddTextToPDFAndRemoveView reads
                    // it back to commit the text.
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
    
    public boolean doFormField(float x, float y) {
        PDFEditManager pdfEditManager = this.pdfEditManager;
        // A new manager shadows the field of the same name, so the lookup and editor use this
        // local instance.
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        lockScreen();
        MuPdfDocument muPdfDocument = (MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document;
        MuPdfPage page = (MuPdfPage) muPdfDocument.getPage(insertPageNo);
        int height = page.getHeight();
        // The field lookup uses bottom-up page coordinates, hence height - y.
        long handle = pdfEditManager.getFieldInRect(insertPageNo, x, height - y);
        if (handle != -1) {
            float[] rect = pdfEditManager.getFieldRect(handle);
            showFieldEditor(pdfEditManager, height, rect, handle);
            return true;
        } else {
            return false;
        }
    }
    
    public void doAddTextToPDFAndRemoveView() {
        if (editText != null && editText.getVisibility() == View.VISIBLE) {
            String text = editText.getText().toString();
            // Unchanged text is not written, which avoids an unnecessary document edit. The view
            // is removed either way.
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
        // Converts a top-down view point into page space according to page rotation, with small
        // fixed offsets of 10 and 9 for the icon. For example, at rotation 0 with pageHeight 800,
        // y = 100 gives 691. Rotations other than 0, 90, 180 and 270 insert nothing.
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
        if (sign != null) {
            String path;
            path = FileUtils.getPdfWriteImagePath();
            // The bitmap is first saved as a JPEG file because insertion works from a path. It
            // returns that path, or null if the bitmap is null or saving fails.
            if (FileUtils.saveImage(sign, path, Bitmap.CompressFormat.JPEG, null)
                    == true) {
                // The placed size is the bitmap size times scale. For example, 200 by 100 at scale
                // 0.5 gives 100 by 50.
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
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Reads only the image dimensions without decoding pixels. An unreadable file leaves the
        // outWidth and outHeight fields at their default, -1 for BitmapFactory, so width and
        // height come out as -scale.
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
        pdfEditManager = new PDFEditManager(getIntent(), this, getController());
        // Always targets the field named by signatureField1, which defaults to "Signature1".
        pdfEditManager.insertImageInField(path, signatureField1, scale);
    }
    
    /**
     * 插入图片到文档域中
     */
    protected void insertSignatureInField(final String path) {
        // The path is kept so the certificate step can use it afterwards.
        this.lastFilePath = path;
        getCertificate();
    }
    
    
    /**
     * 消息处理
     */
    static MessageHandler messageHandler;
}
