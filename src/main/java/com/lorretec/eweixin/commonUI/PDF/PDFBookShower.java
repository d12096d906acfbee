/*
 * Copies the launch Intent's extras into the iAppPDF viewer's fields, then hands over to the
 * superclass setup and builds the page view in a full-screen container. The fields must be set
 * before super.onCreateImpl runs so the viewer starts with them.
 */
package com.lorretec.eweixin.commonUI.PDF;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.almetix.iapppdf.ui.viewer.IAppPDFActivity;

/**
 * PDF 阅读与签批界面（由 PDFControler.openPDF 按类名打开，Intent 的 data 为 PDF 文件）。
 * 把启动参数交给 iAppPDF 阅读器，然后在整屏的容器里建立页面视图。
 */
public class PDFBookShower extends IAppPDFActivity implements ConstantValue {

    @Override
    protected void onCreateImpl(Bundle savedState) {
        Intent intent = getIntent();
        String name = intent.getStringExtra(NAME);
        // String extras only replace the inherited values when present, so a missing extra keeps
        // the superclass default.
        if (name != null) {
            userName = name;
        }
        String lic = intent.getStringExtra(LICENSE);
        if (lic != null) {
            copyRight = lic;
        }
        // These two default to false when absent, while the next two fall back to their current
        // field values.
        isSupportEbenT7Mode = intent.getBooleanExtra(T7_MODE, false);
        isVectorSign = intent.getBooleanExtra(VECTOR_SIGN, false);
        isSaveVector = intent.getBooleanExtra(SAVE_VECTOR_TO_PDF, isSaveVector);
        loadPDFReaderCache = intent.getBooleanExtra(LOAD_CACHE, loadPDFReaderCache);
        String name2 = intent.getStringExtra(FILE_NAME);
        if (name2 != null) {
            fileName = name2;
        }
        super.onCreateImpl(savedState);

        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // The container is set as content first so the page view is built inside an attached
        // layout.
        initPDFView(container);
    }
}
