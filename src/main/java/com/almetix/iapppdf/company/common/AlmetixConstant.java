package com.almetix.iapppdf.company.common;

import android.os.Environment;

/**
 * Constants shared by the PDF viewer classes.
 */
public interface AlmetixConstant {

    /** Working folder of the viewer: temp PDFs, signatures, sounds, photos, logs. */
    String FILEDIR_PATH = Environment.getExternalStorageDirectory().getPath() + "/iAppPDF";
}
