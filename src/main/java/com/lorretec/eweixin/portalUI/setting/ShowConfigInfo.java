/*
 * Builds one plain-text diagnostic report and shows it beneath the package name. buildInfo
 * appends, in order, the installed version, the Android release and device model, selected keys of
 * the "Engine" config module, DeviceManager ids and endpoints with the current user id, and
 * selected global config keys. Each value is one "key : value" line, and blank lines separate the
 * groups.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

/**
 * 配置信息（设置页长按“通用”进入）：客户端版本、config.xml 的 Engine 配置、设备与服务器地址、
 * 企业与用户信息，供排查问题时查看。
 */
public class ShowConfigInfo extends TitleManageActivity {

    /**
     * Keys read from the "Engine" module, printed in this order; a missing key prints an empty
     * value.
     */
    private static final String[] ENGINE_KEYS = {"version", "versionDisplay", "channel", "deviceType", "authMode",
            "appId", "fixIndexServiceAddress", "server.httpServer"};
    /**
     * Global config keys printed after the device block; a missing key prints an empty value.
     */
    private static final String[] CORP_KEYS = {"kk_config_webserver_http_url", "kk_config_client_login_mode",
            "kk_config_client_vpn", "login_default_style"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses a layout that has a header and a body text view; here the header holds the
        // package name and the body holds the report.
        setContentView(R.layout.im_showmsgcontent_activity);
        setTitleName("");
        TextView header = (TextView) findViewById(R.id.sender);
        TextView content = (TextView) findViewById(R.id.error_msg);
        header.setText(getPackageName());
        content.setText(buildInfo());
    }

    private String buildInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            sb.append("versionName : ").append(pi.versionName).append('\n');
            sb.append("versionCode : ").append(pi.versionCode).append('\n');
        } catch (Exception e) {
            sb.append("versionName : -\n");
        }
        // Prints the release string followed by the API level in parentheses.
        sb.append("android : ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("model : ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append("\n\n");

        ConfigModule engine = Config.getInstance().getMoudle("Engine");
        // When the Engine module is absent its whole block is skipped, leaving only the blank
        // separator line.
        if (engine != null) {
            for (String key : ENGINE_KEYS) {
                sb.append(key).append(" : ").append(engine.getStringItem(key, "")).append('\n');
            }
        }
        sb.append('\n');
        DeviceManager dm = DeviceManager.getInstance();
        sb.append("deviceID : ").append(dm.getDeviceID()).append('\n');
        sb.append("corpCode : ").append(dm.getCorpCode()).append('\n');
        sb.append("corpName : ").append(dm.getCorpName()).append('\n');
        sb.append("indexEndPoint : ").append(dm.getIndexEndPoint()).append('\n');
        sb.append("serverEndPoint : ").append(dm.getServerEndPoint()).append('\n');
        // The double newline opens the final group of global config keys.
        sb.append("currUserID : ").append(UserManager.getInstance().getCurrUserID()).append("\n\n");
        for (String key : CORP_KEYS) {
            sb.append(key).append(" : ").append(ConfigManager.getInstance().getGlobalConfig(key, "")).append('\n');
        }
        return sb.toString();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }
}
