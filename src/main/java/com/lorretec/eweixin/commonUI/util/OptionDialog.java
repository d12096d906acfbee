/*
 * Shows a two-button confirmation AlertDialog built from fields set beforehand, optionally with
 * the message as a checkbox label. The setters only store values; show() reads them and builds a
 * new dialog each time, and nothing changes a dialog already on screen. The negative button and a
 * cancel both call onCancelClick, and the positive button calls onSureClick with the checkbox
 * state.
 */
package com.lorretec.eweixin.commonUI.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * 确认对话框：标题、提示信息、取消（button1）与确定（button2）两个按钮。
 * showOption(true, ...) 时提示信息显示为一个勾选框的文字，确定时把勾选状态交给 onSureClick；
 * 第二个参数是勾选框的默认勾选状态。不显示勾选框时 onSureClick 收到 false。
 */
public class OptionDialog {

    private Context context;
    private AlertDialog dialog;
    private String title;
    private String message;
    private String button1Text;
    private String button2Text;
    /**
     * Both are read only in show(), so showOption must be called before it.
     */
    private boolean showCheckBox = false;
    private boolean checkDefault = false;
    private OnPopuClickListener clickListener;

    public OptionDialog(Context context) {
        this.context = context;
    }

    /**
     * @param showCheckBox 是否显示勾选框
     * @param checkDefault 勾选框默认是否勾选
     */
    public void showOption(boolean showCheckBox, boolean checkDefault) {
        this.showCheckBox = showCheckBox;
        this.checkDefault = checkDefault;
    }

    public void setTitleStr(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setButton1Text(String text) {
        this.button1Text = text;
    }

    public void setButton2Text(String text) {
        this.button2Text = text;
    }

    public void setClickListener(OnPopuClickListener listener) {
        this.clickListener = listener;
    }

    public void show() {
        // A second show() while a dialog is visible does nothing, so two dialogs never stack.
        if (isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        // Final so the button listener can read it; null also makes onSureClick receive false.
        final CheckBox checkBox;
        if (showCheckBox) {
            checkBox = new CheckBox(context);
            checkBox.setText(message);
            checkBox.setChecked(checkDefault);
            // 16dp in pixels: density 3.0 gives 48, so top and bottom get 24 and the right gets
            // 48, while the left keeps the checkbox's own padding.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            checkBox.setPadding(checkBox.getPaddingLeft(), padding / 2, padding, padding / 2);
            builder.setView(checkBox);
        } else {
            checkBox = null;
            if (message != null) {
                builder.setMessage(message);
            }
        }
        // button1Text goes into the negative slot and button2Text into the positive one.
        builder.setNegativeButton(button1Text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
            }
        });
        builder.setPositiveButton(button2Text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (clickListener != null) {
                    clickListener.onSureClick(checkBox != null && checkBox.isChecked());
                }
            }
        });
        // A cancel, such as from the back key, is reported the same way as button1, so the
        // listener has one path for not confirming.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
            }
        });
        // Replaced on each show, so isShowing and dismiss act on the latest dialog.
        dialog = builder.create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnPopuClickListener {
        /**
         * @param checked 勾选框是否勾选（未显示勾选框时为 false）
         */
        void onSureClick(boolean checked);

        void onCancelClick();
    }
}
