/*
 * Confirms a desktop login that the user started by scanning a QR code. childOnCreate takes the
 * qr_code extra, drops its first two characters and builds the UI. doLogin sends the remaining
 * code through UserManager on an AsyncTask and passes the integer result to handleResult. Back,
 * the title back action, cancel and most results all leave through close, so the same dismiss
 * animation plays.
 */
package com.lorretec.eweixin.portalUI.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

public class ScanLoginPCActivity extends TitleManageActivity{
    private String TAG = "ScanLoginPCActivity";
    private String code = "";

    private TextView msgHint;
    private Button   scanLogin;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Intent intent = getIntent();
        code = intent.getStringExtra("qr_code");
        // A missing or empty code closes at once; the return keeps substring from running on null.
        if(TextUtils.isEmpty(code)){
            Toast.makeText(this,"code is empty",Toast.LENGTH_LONG).show();
            close();
            return;
        }

        // Strips a two-character prefix, e.g. "xyABC" becomes "ABC". The code needs at least two
        // characters here.
        code = code.substring(2);

        Log.info(TAG,"code >> "+code);
        initUI();

    }

    void initUI(){

        setContentView(R.layout.scan_login_pc_activity);
        msgHint = (TextView) findViewById(R.id.msgHint);
        // The confirmation text is a format string filled with the app name.
        String value = String.format(getResources().getString(R.string.r_m01_l_confirm),getResources().getString(R.string.m00_app_name));
        msgHint.setText(value);

        scanLogin = (Button) findViewById(R.id.scanLogin);
        setBackText(getResources().getString(R.string.r_m01_l_qr_close));
    }

    @Override
    protected void onClickBack() {
        close();
    }

    /**
     * 确定登录
     * @param view
     */
    public void doLogin(View view){
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected void onPreExecute() {
                WaittingDialog.initWaittingDialog(context, "");

            }

            @Override
            protected Integer doInBackground(Void... params) {
                // The login call runs on a background thread; its result reaches onPostExecute on
                // the UI thread, which ends the dialog before handling it.
                return UserManager.getInstance().scanLoginForPC(code);
            }

            @Override
            protected void onPostExecute(Integer value) {
                WaittingDialog.endWaittingDialog();
                handleResult(value);
            }
        }.execute();
    }

    /**
     * 取消
     * @param view
     */
    public void doCancel(View view){
        close();
    }

    void handleResult(int code){
        // For an expired code, the scan-login button is disabled after the dialog so the stale
        // code cannot be resent. For -1, the screen stays open and enabled so the user can retry.
        // Every other code, success included, closes the screen.
        if(code==340/*二维码过期*/){
            CenterWindowTips tips = new CenterWindowTips(this);
            tips.setContentStr(getResources().getString(R.string.r_m01_l_qr_timeout));
            tips.show();
            scanLogin.setBackgroundResource(R.drawable.common_button_shape_not_enable);
            scanLogin.setEnabled(false);
        }else if(code==-1){
            CenterWindowTips tips = new CenterWindowTips(this);
            tips.setContentStr(getResources().getString(R.string.r_m01_l_qr_no_connect));
            tips.show();
        }else{
            close();
        }
    }

    void close(){
        // The transition must be set right after finish so that it applies to this exit.
        finish();
        overridePendingTransition(R.anim.qr_login_no_action,R.anim.qr_login_dismiss);
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
