/*
 * Keeps at most one indeterminate progress dialog in a static field, and every show first
 * dismisses the current one. All methods lock on the class, so show, update and dismiss calls from
 * different callers do not interleave.
 */
package com.lorretec.common.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lorretec.common.log.Log;

/**
 * 全局唯一的等待对话框（转圈加提示文字）。新的对话框会先关闭旧的。
 */
public class WaittingDialog {
    private static final String TAG = "WaittingDialog";
    private static ProgressDialog dialog;

    public static void initWaittingDialog(Context context, String message) {
        initWaittingDialog(context, message, false);
    }

    /**
     * @param canCancel 是否允许返回键取消
     */
    public static synchronized void initWaittingDialog(Context context, String message, boolean canCancel) {
        endWaittingDialog();
        // Nothing is shown for an Activity that is finishing; the previous dialog has already been
        // dismissed above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            ProgressDialog d = new ProgressDialog(context);
            d.setMessage(message);
            d.setIndeterminate(true);
            // The back key cancels only when canCancel is true; touches outside never do.
            d.setCancelable(canCancel);
            d.setCanceledOnTouchOutside(false);
            d.show();
            dialog = d;
        } catch (Exception e) {
            Log.error(TAG, "show waitting dialog failed", e);
            // On failure the field stays null, so setMessage and endWaittingDialog do nothing.
            dialog = null;
        }
    }

    public static synchronized void endWaittingDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Log.error(TAG, "dismiss waitting dialog failed", e);
            }
            // The reference is dropped even if dismiss threw, so a broken dialog is never reused.
            dialog = null;
        }
    }

    public static synchronized void setMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }
}
