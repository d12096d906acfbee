/*
 * Edits and applies the VPN settings. onCreate fills the fields and their editable flags from
 * VPNModule's VPNContext and shows the connection state; the auto-login box is saved as soon as it
 * is clicked. Login checks host and port, saves every field through updateVPNConfig, disables the
 * button and passes the handler to vpnLogin. The handler re-enables the button, toasts success or
 * the error and refreshes the state. Logout disconnects and refreshes at once, and results for
 * VPNModule.REQUEST_L3VPNSERVICE are forwarded back to the module.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretec.eweixin.portal.vpn.VPNContext;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * VPN 设置：服务器地址、端口、账号、密码（按配置可编辑或锁定）、自动登录开关和当前连接状态；
 * “登录”保存配置后发起 VPN 认证（结果以 what=88、arg1=结果码 回到本页），“注销”断开 VPN。
 */
public class VPNSettingActivity extends TitleManageActivity implements View.OnClickListener {

    /**
     * Messages with any other what value are ignored by the handler.
     */
    private static final int VPN_LOGIN_RESULT = 88;

    private EditText hostEdit;
    private EditText portEdit;
    private EditText userEdit;
    private EditText pwdEdit;
    private CheckBox autoLoginBox;
    private TextView stateText;
    private TextView hintText;
    private Button loginButton;
    private Button logoutButton;

    /**
     * Receives the login result on the main thread and runs for success and failure alike, so the
     * waiting dialog and the button are always restored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != VPN_LOGIN_RESULT) {
                return;
            }
            WaittingDialog.endWaittingDialog();
            loginButton.setEnabled(true);
            if (msg.arg1 == VPNModule.VPN_CODE_AUTH_SUCCESS) {
                CustemToast.showToast(VPNSettingActivity.this, getResources().getString(R.string.m05_str_vpnsetting_vpn_state_online));
            } else {
                String errMsg = null;
                // A failed login may carry a Bundle with a readable message under VPN_ERR_MSG_KEY;
                // without one, the generic tip plus the code is shown, e.g. code 5 gives the tip
                // followed by " (5)".
                if (msg.obj instanceof Bundle) {
                    errMsg = ((Bundle) msg.obj).getString(VPNModule.VPN_ERR_MSG_KEY);
                }
                CustemToast.showToast(VPNSettingActivity.this, TextUtils.isEmpty(errMsg)
                        ? getResources().getString(R.string.vpn_error_tips) + " (" + msg.arg1 + ")" : errMsg);
            }
            // The state is read back from VPNModule rather than taken from arg1, so the logout
            // button appears only when the module reports online.
            refreshState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpnsetting);
        setTitleName(getResources().getString(R.string.m05_str_vpnsetting_title));

        hostEdit = (EditText) findViewById(R.id.vpn_ip);
        portEdit = (EditText) findViewById(R.id.vpn_port);
        userEdit = (EditText) findViewById(R.id.vpn_username);
        pwdEdit = (EditText) findViewById(R.id.vpn_password);
        autoLoginBox = (CheckBox) findViewById(R.id.vpn_auto_login);
        stateText = (TextView) findViewById(R.id.vpn_state);
        hintText = (TextView) findViewById(R.id.vpn_hint);
        loginButton = (Button) findViewById(R.id.vpn_login);
        logoutButton = (Button) findViewById(R.id.vpn_logout);
        loginButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        VPNContext vpnContext = VPNModule.getInstance().getVPNContext();
        hostEdit.setText(vpnContext.getHost());
        portEdit.setText(vpnContext.getPort());
        userEdit.setText(vpnContext.getUserName());
        pwdEdit.setText(vpnContext.getPassWord());
        hostEdit.setEnabled(vpnContext.isHostEditable());
        // The port uses the host's editable flag; it has no flag of its own.
        portEdit.setEnabled(vpnContext.isHostEditable());
        userEdit.setEnabled(vpnContext.isAccountEditable());
        pwdEdit.setEnabled(vpnContext.isPasswordEditable());
        autoLoginBox.setChecked(vpnContext.isAutoAuth());
        hintText.setText(VPNModule.getInstance().getVPNHint(this));
        autoLoginBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved immediately, separately from the login button; login saves it again
                // together with the other fields.
                VPNModule.getInstance().updateIsAutoLogin(autoLoginBox.isChecked());
            }
        });
        refreshState();
    }

    private void refreshState() {
        boolean online = VPNModule.getInstance().getVPNConnectStatus() == VPNModule.VPN_STATS_ONLINE;
        stateText.setText(getResources().getString(online ? R.string.m05_str_vpnsetting_vpn_state_online
                : R.string.m05_str_vpnsetting_vpn_state_offline));
        logoutButton.setVisibility(online ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            String host = hostEdit.getText().toString().trim();
            String port = portEdit.getText().toString().trim();
            String user = userEdit.getText().toString().trim();
            // The password is not trimmed, so leading or trailing spaces are kept. User and
            // password may be empty; only host and port are required.
            String pwd = pwdEdit.getText().toString();
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port)) {
                CustemToast.showToast(this, getResources().getString(R.string.vpn_error_tips_host_port_illegal));
                return;
            }
            // The config is stored before the attempt, so the entered values are kept even if
            // authentication fails.
            VPNModule.getInstance().updateVPNConfig(new VPNInfo(autoLoginBox.isChecked(), host, port, user, pwd));
            // Stays disabled until the handler receives the result, so repeated taps cannot start
            // overlapping logins.
            loginButton.setEnabled(false);
            WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m05_str_vpnsetting_login));
            VPNModule.getInstance().vpnLogin(this, host, port, user, pwd, handler);
        } else if (v == logoutButton) {
            VPNModule.getInstance().vpnLogout();
            // Reads the status right after the logout call to update the label and hide the logout
            // button.
            refreshState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is passed to VPNModule; every result still reaches the
        // superclass.
        if (requestCode == VPNModule.REQUEST_L3VPNSERVICE) {
            VPNModule.getInstance().onActivityResult(requestCode, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }
}
