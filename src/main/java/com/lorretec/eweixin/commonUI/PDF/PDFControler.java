/*
 * Opens a local file in the PDFBookShower activity of the calling app. The path is passed as a
 * file Uri, the viewer settings as extras, and device checks choose some of those settings.
 */
package com.lorretec.eweixin.commonUI.PDF;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

public class PDFControler implements com.lorretec.eweixin.commonUI.PDF.ConstantValue {

    public static void openPDF(Activity act, String path, String demoName, String demoLic) {
        File file = new File(path);
        Uri data = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        // setClassName with a Context names the component inside the caller's own package.
        intent.setClassName(act, "com.lorretec.eweixin.commonUI.PDF.PDFBookShower");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("demo_name", demoName);
        intent.putExtra("demo_lic", demoLic);

        // An EBEN model prefix or the ErenEben brand turns on T7 mode and saving vectors into the
        // PDF. Other devices get T7 off and no save extra at all, while vector signing is on for
        // both.
        if (android.os.Build.MODEL.startsWith("EBEN") || "ErenEben".equals(android.os.Build.BRAND)) {
            intent.putExtra("demo_T7Mode", true);
            intent.putExtra("demo_vectorsign", true);
            intent.putExtra("demo_savevectortopdf",true);
        } else {
            intent.putExtra("demo_T7Mode", false);
            intent.putExtra("demo_vectorsign", true);
        }
        intent.putExtra("demo_annottype", 1);
        intent.putExtra("demo_loadCache", false);
        intent.putExtra("demo_viewMode", 101);
        // Only the last path segment is passed, not the full path.
        intent.putExtra("demo_filename", file.getName());

        act.startActivity(intent);
    }
}
