/*
 * A dialog fragment that inflates a tip layout, fills its title and three reason lines from string
 * resources, and closes when the confirm view is clicked.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.se.kkplus.R;

/**
 * “收不到短信验证码”说明对话框：列出可能原因，点“知道了”关闭。
 */
public class SmsCheckDialogTip extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog returns null when the fragment is embedded as a plain view instead of shown as
        // a dialog. The no-title feature has to be requested before the dialog's content is set,
        // which is why it happens here before inflation.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.m01_sms_dialog_tip, container, false);
        ((TextView) view.findViewById(R.id.sms_tip_title)).setText(R.string.m01_l_sms_check_dynamic_no_info);
        ((TextView) view.findViewById(R.id.sms_tip_one)).setText(R.string.m01_l_sms_check_dynamic_one);
        ((TextView) view.findViewById(R.id.sms_tip_two)).setText(R.string.m01_l_sms_check_dynamic_two);
        ((TextView) view.findViewById(R.id.sms_tip_three)).setText(R.string.m01_l_sms_check_dynamic_three);
        view.findViewById(R.id.sms_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss closes the dialog and removes this fragment.
                dismiss();
            }
        });
        return view;
    }
}
