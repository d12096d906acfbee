/*
 * Forwards waiting-dialog calls to com.lorretec.common.ui.WaittingDialog without holding any state
 * of its own.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;

public class WaittingDialog {
    public static void initWaittingDialog(Context context , String message)
    {
        // Defaults canCancal to false.
        initWaittingDialog(context, message, false);
    }

    public static void initWaittingDialog(Context context , String message ,boolean canCancal)
    {
        com.lorretec.common.ui.WaittingDialog.initWaittingDialog(context, message, canCancal);
    }

    public static void endWaittingDialog()
    {
        com.lorretec.common.ui.WaittingDialog.endWaittingDialog();
    }

    public static void setMessage(String message)
    {
        com.lorretec.common.ui.WaittingDialog.setMessage(message);
    }
}
