/*
 * Adds only a public negative-button setter to the pad dialog builder. The dialog itself keeps
 * PadNormalDialog's layout, so setting a negative text is what makes the second button and the
 * divider appear.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 平板双按钮提示对话框：在 PadNormalDialog 的基础上增加左侧的取消（negative）按钮。
 * Like PadNormalDialog.Builder, create() always returns the same dialog with the current settings.
 */
public class PadNormalDoubleDialog extends PadNormalDialog {

    public PadNormalDoubleDialog(Context context) {
        super(context);
    }

    public static class Builder extends PadNormalDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Overriding with a covariant return keeps call chains on this Builder type.
         */
        @Override
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        @Override
        protected PadNormalDialog newDialog() {
            return new PadNormalDoubleDialog(context);
        }
    }
}
