/*
 * Hosts one permission request started by PermissonCheckModule. On Android 6.0 and later it calls
 * requestPermissions at once and passes the first grant result to the module's setResult, which
 * delivers it to the waiting callback. In older-version mode it skips the request and only shows
 * the hint. The hint explains the permission and offers to open the app's system settings page,
 * and either button closes the activity.
 */
package com.lorretec.eweixin.portal.permisson;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

/**
 * activity通过 requestPermissions() 发起权限申请后，回调onRequestPermissionsResult()获得授权结果,然后回调给请求者.
 *<br>====================================
 */
public class PermissionRequesterActivity extends EWeixinManagedActivity implements View.OnClickListener {

    public static final String TAG = "PermissionRequesterActivity";

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 2016;

    RelativeLayout hintView;

    TextView mDescriptionView;
    TextView mActionCancal;
    TextView mActionSure;

    /**
     * These are filled from the intent extras in onCreate; permissionCode is the manifest
     * permission string that is requested.
     */
    String permissionName = "";
    String permissionDescription = "";
    String permissionCode = "";
    boolean olderVersionCompat = false;
    /**
     * When true, a denial closes the activity at once instead of showing the hint.
     */
    boolean noHint = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissionCode = intent.getStringExtra(PermissonCheckModule.EXTRA_PERMISSION_CODE);
        permissionName = intent.getStringExtra(PermissonCheckModule.EXTRA_PERMISSION_NAME);
        olderVersionCompat = intent.getBooleanExtra(PermissonCheckModule.EXTRA_PERMISSION_OLDER_VERSION_COMPAT, false);
        permissionDescription = intent.getStringExtra(PermissonCheckModule.EXTRA_PERMISSION_DESCRIPTION);
        noHint = intent.getBooleanExtra(PermissonCheckModule.EXTRA_PERMISSION_NO_HINT,false);

        setContentView(R.layout.permission_request_layout);

        hintView = (RelativeLayout) findViewById(R.id.hint_view);

        mDescriptionView = (TextView) findViewById(R.id.description);
        mActionCancal = (TextView) findViewById(R.id.action_cancel);
        mActionSure = (TextView) findViewById(R.id.action_ok);

        mActionSure.setOnClickListener(this);
        mActionCancal.setOnClickListener(this);

        // The description is set before branching, so the hint is ready in both modes.
        mDescriptionView.setText(getResources().getString(R.string.m06_permission_prefix) + permissionName + permissionDescription);


        // In older-version mode PermissonCheckModule has already reported the probe result before
        // starting this activity, so only the hint is shown here.
        if (olderVersionCompat) {
            showHintView();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permissionCode}, REQUEST_CODE);
        }
    }

    /**
     * It is left empty without calling super, so the back key never closes the activity; it closes
     * through a button or after the request result.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            boolean granted = false;
            // Only the first entry is checked, matching the single permission requested in
            // onCreate; an empty array counts as denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
                Log.i(TAG, "获得了" + permissionName + "的权限");
                PermissonCheckModule.getInstance().setResult(granted);
                finish();
            } else {
                Log.i(TAG, "拒绝了" + permissionName + "的权限");
                // The denial is reported before the hint appears, so going to settings afterwards
                // sends no new result to the callback.
                PermissonCheckModule.getInstance().setResult(granted);
                if(noHint){
                    finish();
                }else{
                    showHintView();
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The OK button opens settings first; any click, OK or cancel, then finishes the activity.
     */
    public void doAction(View v) {
        if (v.equals(mActionSure)) {
            goSettingPage();
        }
        finish();
    }

    void showHintView() {
        hintView.setVisibility(View.VISIBLE);
    }

    void goSettingPage() {
        Intent localIntent = new Intent();
        // Opens the system details page for this package, where the user can grant permissions by
        // hand.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    @Override
    public void onClick(View v) {
        doAction(v);
    }
}
