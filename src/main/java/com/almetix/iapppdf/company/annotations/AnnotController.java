/*
 * Handles a tap on the current page of the PDF viewer. It asks a PDFEditManager, created on first
 * use, for the annotation handle at the tap point. Text and Sound annotations become an Annotation
 * passed to the activity's touch listener, and Stamp annotations show their details. When no
 * annotation is hit, it looks for a signature at the point and verifies detached PKCS#7 signatures
 * against the document bytes they cover; otherwise it passes the tap to form-field editing when
 * that mode is on. The returned boolean tells the caller whether the tap counts as ink editing.
 */
package com.almetix.iapppdf.company.annotations;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.almetix.iapppdf.company.common.CommonMethodAndStringUtil;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.company.signature.SignTask;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.ui.viewer.IActivityController;
import com.almetix.iapppdf.ui.viewer.IAppPDFActivity;
import com.almetix.pdfservice.Annotation;

import java.io.File;

public class AnnotController implements AlmetixConstant {
    protected final IActivityController base;
    private PDFEditManager mEditManager;
    /**
     * Handle of the annotation found by the last tap, or -1 when none was found there.
     */
    protected long currAnnotation = -1;

    public AnnotController(IActivityController base) {
        this.base = base;
    }

    /**
     * Returns false for Text, Sound and Stamp annotations, and for empty spots where doFormField
     * handled the tap. It returns true for read-only annotations (early), for other annotation
     * subtypes, for signatures, and for empty spots not taken by a form field.
     */
    public boolean showAnnotationOrField(float clickX, float clickY) {
        boolean isInkEdit = false;
        IAppPDFActivity iActivity = (IAppPDFActivity) base.getActivity();
        // The manager is built once, from the activity's intent and controller, and reused by
        // later taps.
        if (mEditManager == null) {
            mEditManager = new PDFEditManager(iActivity.getIntent(), iActivity, iActivity.getController());
        }
        if (mEditManager != null) {
            currAnnotation = mEditManager.getAnnotHandle(iActivity.insertPageNo, clickX, clickY);
        }
        if (currAnnotation != -1) {
            // read-only annotation flag
            if ((MuPdfDocument.getAnnotFlag(currAnnotation) & 0x80) == 128) {
                // The toast text is a string resource looked up by name at runtime, and the tap
                // stops here with nothing else shown.
                Toast toast = Toast.makeText(iActivity, iActivity.getResources().getIdentifier("read_only", "string",
                        iActivity.getPackageName()), Toast.LENGTH_SHORT);
                toast.show();
                return true;
            }
            String annotSubType = mEditManager.getAnnotSubType(currAnnotation);
            Log.d("tbz", "annotSubType = " + annotSubType);
            String annotInfo = mEditManager.getAnnotInfo(currAnnotation);
            String annotAuthorName = "";
            String unType = "";

            if (!TextUtils.isEmpty(annotInfo)) {
                // Index 1 of the parsed info is taken as the author and index 2 as unType; an
                // empty info string leaves both empty.
                String[] parse2String = mEditManager.parseAnnotInfo2String(annotInfo);
                annotAuthorName = parse2String[1];
                unType = parse2String[2];
            }
            // Falls back to the annotation's own author entry when the info string gave none.
            if ((annotAuthorName == null) || annotAuthorName.equals("")) {
                annotAuthorName = mEditManager.getAnnotAuthor(currAnnotation);
            }
            if (annotSubType.equals("Text")) {
                String annotContent = mEditManager.getAnnotContent(currAnnotation);
                String curDate = mEditManager.getAnnotCreateTime(currAnnotation);
                // An empty creation time is passed through as is, without formatting.
                if (!curDate.equals("")) {
                    curDate = CommonMethodAndStringUtil.formatDateTime(curDate);
                }
                Annotation note = new Annotation();
                note.setAnnotHandle(currAnnotation);
                note.setAuthorName(annotAuthorName);
                note.setAnnoContent(annotContent);
                note.setCurDateTime(curDate);
                note.setPageNo("" + iActivity.insertPageNo);
                note.setX("" + clickX);
                note.setY("" + clickY);

                // Without a listener the Text note is built but not delivered anywhere.
                if (((IAppPDFActivity) base.getActivity()).viewTouchShowAnnotListener != null) {
                    ((IAppPDFActivity) base.getActivity()).viewTouchShowAnnotListener.onTouchTextAnnot(note);
                }
            } else if (annotSubType.equals("Sound")) {
                String curDate = mEditManager.getAnnotCreateTime(currAnnotation);
                // The sound name is resolved in order: the info string, then the annotation's own
                // unType, then the author name plus the current millis and ".raw", e.g. author "A"
                // at millis 123 gives "A123.raw".
                if (unType.equals("")) {
                    unType = mEditManager.getAnnotUnType(currAnnotation);
                    if (unType.equals("")) {
                        unType = annotAuthorName + System.currentTimeMillis() + ".raw";
                    }
                }
                if (!curDate.equals("")) {
                    curDate = CommonMethodAndStringUtil.formatDateTime(curDate);
                }
                Annotation note = new Annotation();
                note.setUnType(unType);
                note.setAnnotHandle(currAnnotation);
                note.setAuthorName(annotAuthorName);
                note.setAnnoContent("");
                note.setCurDateTime(curDate);
                // Sound format and raw bytes are read from the PDF only when no file of that name
                // exists under FILEDIR_PATH/tempsounds; otherwise the note is sent without sound
                // data.
                if (!new File(FILEDIR_PATH + "/tempsounds/" +  unType).exists()) {
                    note.setSoundBitspersample(mEditManager.getAnnotSoundBitspersample(currAnnotation));
                    note.setSoundChannels(mEditManager.getAnnotSoundChannels(currAnnotation));
                    note.setSoundRate(mEditManager.getAnnotSoundRate(currAnnotation));
                    byte[] rawData = mEditManager.getAnnotSoundDataRaw(currAnnotation);
                    note.setSoundData(rawData);
                }
                note.setPageNo("" + iActivity.insertPageNo);
                note.setX("" + clickX);
                note.setY("" + clickY);


                if (((IAppPDFActivity) base.getActivity()).viewTouchShowAnnotListener != null) {
                    ((IAppPDFActivity) base.getActivity()).viewTouchShowAnnotListener.onTouchSoundAnnot(note);
                }


            }

            // Any subtype other than these three marks the tap as ink editing.
            if (!(annotSubType.equals("Text") || annotSubType.equals("Sound")
                    || annotSubType.equals("Stamp"))) {
                isInkEdit = true;
            }

            if (annotSubType.equals("Stamp")) {
                String curDate = mEditManager.getAnnotCreateTime(currAnnotation);
                if (!curDate.equals("")) {
                    curDate = CommonMethodAndStringUtil.formatDateTime(curDate);
                }
                iActivity.showAnnotInfo(mEditManager.parseAnnotInfo2String(annotInfo), curDate);
            }
        } else {

            /*
             * Sign Annotation
             */
            long[] dictLen = mEditManager.getSignatureInRect(iActivity.insertPageNo,
                    clickX, mEditManager.getPageBounds(iActivity.insertPageNo).height() - clickY);
            // The lookup above was given Y flipped to bottom-up (page height minus clickY). Index
            // 1 of its result is the signature handle, -1 when none, and index 0 is the handle
            // later passed to setSignatureInvalid.
            if (dictLen[1] != -1) {
                String subfilter = mEditManager.getSignatureSubfilter(dictLen[1]);
                Resources resources = iActivity.getResources();
                String packName = iActivity.getPackageName();
                // Only the adbe.pkcs7.detached subfilter is verified. Any other subfilter just
                // shows its name appended to the iAppPDFVerifyP7 message.
                if (subfilter.equals("adbe.pkcs7.detached")) {
                    // The byte range holds the offset and length pairs of the signed document
                    // bytes, which getByteFromRange reads back for checking.
                    int[] range = mEditManager.getSignatureByteRange(dictLen[1]);
                    byte[] signContent = mEditManager.getSignatureContent(dictLen[1]);
                    Log.d("bb", "a1=" + range[0] + ", a2=" + range[1] + ", a3=" + range[2] + ", a4=" + range[3]);
                    Log.d("bb", "data len=" + signContent.length);
                    byte[] data = iActivity.getByteFromRange(range);
                    byte[] digest = SignTask.digest(data, data.length);
                    int errCode = 1;
                    int errCode1 = 1;
                    // Verification is tried on both the raw covered bytes and their digest. A
                    // result of 0 from either one counts as valid.
                    errCode = iActivity.verifySignature(data, signContent);
                    errCode1 = iActivity.verifySignature(digest, signContent);
                    Toast toast;
                    if (errCode != 0 && errCode1 != 0) {
                        // On failure the signature is flagged invalid and the page is refreshed.
                        mEditManager.setSignatureInvalid(dictLen[0], 1);
                        mEditManager.refreshPage(iActivity.insertPageNo);
                        toast = Toast.makeText(iActivity, resources.getIdentifier("sealVerifyFailed", "string", packName),
                                Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        iActivity.showCertificateInfo(SignTask.getSignatureCertficateInfo(signContent));
                        toast = Toast.makeText(iActivity, resources.getIdentifier("sealVerifySuccess", "string", packName),
                                Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(iActivity, iActivity.getString(resources.getIdentifier(
                                    "iAppPDFVerifyP7",
                                    "string", packName)) + subfilter,
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                // A tap on a signature counts as ink editing whatever the verification result.
                isInkEdit = true;
            } else {
                isInkEdit = true;
                Log.d("Kevin", "此处没有注释！");
                // With field editing enabled, a form field that doFormField handles at the tap
                // point turns the result to false.
                if (IAppPDFActivity.isFieldEidt) {
                    if (((IAppPDFActivity) base.getActivity()).doFormField(clickX, clickY)) {
                        isInkEdit = false;
                    }
                }
            }
        }
        return isInkEdit;
    }

}
