/*
 * Passes the pad settings' waiting dialog calls straight to the common WaittingDialog, always as a
 * dialog the user cannot cancel; endWaittingDialog closes what initWaittingDialog opened.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;

/**
 * Pad settings' waiting dialog: a static pass-through to the common waiting dialog (as the
 * phone portalUI.utils.WaittingDialog); any state lives there.
 */
public class WaittingDialog {
    public static void initWaittingDialog(Context context, String message)
    {
        // the dialog cannot be cancelled while the request runs
        com.lorretec.common.ui.WaittingDialog.initWaittingDialog(context, message, false);
    }

    public static void endWaittingDialog()
    {
        com.lorretec.common.ui.WaittingDialog.endWaittingDialog();
    }
}
