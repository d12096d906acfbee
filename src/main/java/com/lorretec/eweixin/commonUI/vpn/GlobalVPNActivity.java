/*
 * Connects a global VPN from a screen built in code out of the VPNContext that VPNModule supplies.
 * connect() checks host and port, disables the button and calls VPNModule.vpnLogin with this
 * activity's handler. On success the handler saves the entered settings and finishes; on failure
 * it shows an error and enables the button again. Every outcome is reported to VPNModule, and
 * resultNotified stops anything from being reported after a success or a back press.
 */
package com.lorretec.eweixin.commonUI.vpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.vpn.VPNContext;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.se.kkplus.R;

/**
 * 全局 VPN 连接界面：由 VPNModule.doGlobalVPNAuth 打开。用 VPNModule.getVPNContext 给出的地址与账号
 * 登录（autoAuth 时立即登录），结果通过 VPNModule.notifyGlobalVPNConnectResult 通知：
 * 0 成功、1 失败、2 用户取消（返回键）。
 */
public class GlobalVPNActivity extends Activity {
    private static final String TAG = "GlobalVPNActivity";

    private EditText hostEdit;
    private EditText portEdit;
    private EditText userEdit;
    private EditText pwdEdit;
    private TextView hintText;
    private Button connectButton;
    /**
     * Set only for results 0 and 2; a failure (1) leaves it false, so the user can retry and a
     * later outcome is still reported.
     */
    private boolean resultNotified = false;

    /**
     * Created on the thread that builds the activity, so messages sent to it are handled there and
     * can touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value, and any message after a final result, are
            // ignored.
            if (msg.what != 88 || resultNotified) {
                return;
            }
            if (msg.arg1 == VPNModule.VPN_CODE_AUTH_SUCCESS) {
                Log.info(TAG, "global vpn connected");
                // Saves the fields as they read now, trimmed except the password, in the same way
                // connect() read them.
                VPNModule.getInstance().saveGlobalVpnConfig(new VPNInfo(true,
                        hostEdit.getText().toString().trim(), portEdit.getText().toString().trim(),
                        userEdit.getText().toString().trim(), pwdEdit.getText().toString()));
                notifyResult(0);
                finish();
            } else {
                String errMsg = null;
                // The error text comes from a Bundle in obj when one is there; otherwise the
                // generic text is shown with the code, so code 5 gives the vpn_error_tips string
                // plus " (5)".
                if (msg.obj instanceof Bundle) {
                    errMsg = ((Bundle) msg.obj).getString(VPNModule.VPN_ERR_MSG_KEY);
                }
                Log.error(TAG, "global vpn connect failed code=" + msg.arg1 + " msg=" + errMsg);
                hintText.setText(TextUtils.isEmpty(errMsg) ? (getString(R.string.vpn_error_tips) + " (" + msg.arg1 + ")") : errMsg);
                connectButton.setEnabled(true);
                notifyResult(1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is built; every field and flag on the screen comes from this
        // context.
        VPNContext vpnContext = VPNModule.getInstance().getVPNContext();

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        hintText = new TextView(this);
        hintText.setText(vpnContext.getHint());
        layout.addView(hintText);

        hostEdit = addEdit(layout, getString(R.string.ctl_vpn_server), vpnContext.getHost(), vpnContext.isHostEditable(), false);
        // The port field uses the host's editable flag.
        portEdit = addEdit(layout, getString(R.string.ctl_vpn_port), vpnContext.getPort(), vpnContext.isHostEditable(), false);
        // When the info is protected, the user name is masked like a password.
        userEdit = addEdit(layout, getString(R.string.ctl_vpn_user), vpnContext.getUserName(), vpnContext.isAccountEditable(),
                vpnContext.isInfoProtected());
        pwdEdit = addEdit(layout, getString(R.string.ctl_vpn_password), vpnContext.getPassWord(), vpnContext.isPasswordEditable(), true);

        connectButton = new Button(this);
        connectButton.setText(R.string.ctl_vpn_connect);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });
        layout.addView(connectButton);
        setContentView(layout);

        // Auto auth starts the login as soon as the views exist, without a click.
        if (vpnContext.isAutoAuth()) {
            connect();
        }
    }

    private EditText addEdit(LinearLayout layout, String hint, String value, boolean editable, boolean secret) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setSingleLine();
        if (value != null) {
            edit.setText(value);
        }
        if (secret) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Editing is controlled here alone; the password input type only masks the text.
        edit.setEnabled(editable);
        layout.addView(edit);
        return edit;
    }

    private void connect() {
        String host = hostEdit.getText().toString().trim();
        String port = portEdit.getText().toString().trim();
        String user = userEdit.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent.
        String pwd = pwdEdit.getText().toString();
        // Only host and port are required; an empty user or password is still passed on.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port)) {
            hintText.setText(R.string.vpn_error_tips_host_port_illegal);
            return;
        }
        // Stays disabled until a failure message enables it, so taps can't call connect again in
        // the meantime.
        connectButton.setEnabled(false);
        hintText.setText(R.string.vpn_loading_tips_connecting);
        VPNModule.getInstance().vpnLogin(this, host, port, user, pwd, handler);
    }

    private void notifyResult(int result) {
        if (result != 1) {
            resultNotified = true;
        }
        VPNModule.getInstance().notifyGlobalVPNConnectResult(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VPN 权限申请的结果交给 VPNModule
        if (requestCode == VPNModule.REQUEST_L3VPNSERVICE) {
            VPNModule.getInstance().onActivityResult(requestCode, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // After a success or an earlier back report nothing more is sent; after a failure, a back
        // press still reports 2.
        if (!resultNotified) {
            notifyResult(2);
        }
        super.onBackPressed();
    }
}
