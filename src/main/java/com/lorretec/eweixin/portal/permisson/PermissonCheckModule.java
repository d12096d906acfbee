/*
 * Acts as the central entry point for permission checks, kept as one eagerly created singleton.
 * init must be called with a Context first, since checks, resource lookups and activity launches
 * all use it. When a permission is missing, it launches PermissionRequesterActivity with the
 * permission and its localized name and description from descriptionMap. It keeps the caller's
 * callback in currentCallBack until the activity reports back through setResult. Only one callback
 * is held at a time, so a newer request replaces one still waiting.
 */
package com.lorretec.eweixin.portal.permisson;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.lorretec.eweixin.portal.avchat.AVChatModule;
import com.se.kkplus.R;

import java.util.HashMap;
import java.util.Map;

public class PermissonCheckModule {

    public static final String TAG = PermissonCheckModule.class.getSimpleName();

    /**
     * These intent extra keys are shared with PermissionRequesterActivity, which reads them in
     * onCreate.
     */
    public static final String EXTRA_PERMISSION_CODE = "permission_code";
    public static final String EXTRA_PERMISSION_NAME = "permisson_name";
    public static final String EXTRA_PERMISSION_DESCRIPTION = "permission_description";
    public static final String EXTRA_PERMISSION_OLDER_VERSION_COMPAT = "older_version_compat";
    public static final String EXTRA_PERMISSION_NO_HINT = "noHint";

    private static PermissonCheckModule instance = new PermissonCheckModule();

    Context context;
    PermissionResultCallBack currentCallBack;

    /**
     * Maps manifest permission strings to their display text; it is filled in init and emptied by
     * release, after which launched requests carry an empty name and description.
     */
    Map<String, PermissionBean> descriptionMap = new HashMap<>();

    Object lockObject = new Object();

    boolean resultFlag = true;

    private PermissonCheckModule() {
    }

    public static PermissonCheckModule getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;

        initDescriptionMap();
    }

    public void release() {
        descriptionMap.clear();
    }

    /**
     * A permission without an entry here can still be requested, with an empty name and
     * description.
     */
    void initDescriptionMap() {
        //RECORD_AUDIO
        descriptionMap.put(Manifest.permission.RECORD_AUDIO, new PermissionBean(getResStr(R.string.m06_permission_description_mic), getResStr(R.string.m06_permission_name_mic)));
        //SDCARD 读 _ 写
        descriptionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionBean(getResStr(R.string.m06_permission_description_sdcard), getResStr(R.string.m06_permission_name_sdcard)));

        //CAMERA
        descriptionMap.put(Manifest.permission.CAMERA, new PermissionBean(getResStr(R.string.m06_permission_description_camera), getResStr(R.string.m06_permission_name_camera)));

        //CALL_PHONE
        descriptionMap.put(Manifest.permission.CALL_PHONE, new PermissionBean(getResStr(R.string.m06_permission_description_phone_call), getResStr(R.string.m06_permission_name_phone_call)));

        //WRITE contacts
        descriptionMap.put(Manifest.permission.WRITE_CONTACTS, new PermissionBean(getResStr(R.string.m06_permission_description_contactor), getResStr(R.string.m06_permission_name_contactor)));

        //READ_PHONE_STATE
        descriptionMap.put(Manifest.permission.READ_PHONE_STATE, new PermissionBean(getResStr(R.string.m06_permission_description_phone_state), getResStr(R.string.m06_permission_name_phone_state)));


        //WRITE and READ calendar, both shown with the write name
        descriptionMap.put(Manifest.permission.WRITE_CALENDAR, new PermissionBean(getResStr(R.string.m06_permission_description_calendar), getResStr(R.string.m06_permission_name_calendar_write)));
        // Read access reuses the write name and the same description as write access.
        descriptionMap.put(Manifest.permission.READ_CALENDAR, new PermissionBean(getResStr(R.string.m06_permission_description_calendar), getResStr(R.string.m06_permission_name_calendar_write)));
    }

    /**
     * Only reports status; it never launches the request screen or calls a callback. Before 6.0
     * the answer comes from the probe in OlderVersionPermissionCheckModule.
     */
    public boolean hasPermisson(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return OlderVersionPermissionCheckModule.checkPermission(permission, context);
        } else {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * noHint suppresses the explanation screen after a denial.
     */
    public void checkPermission(String permission, PermissionResultCallBack callBack, boolean noHint) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before 6.0 the callback gets the probe result at once, even when the hint screen is
            // started afterwards.
            boolean flag = OlderVersionPermissionCheckModule.checkPermission(permission, context);
            if (callBack != null) {
                callBack.onResult(flag);
            }

            if (!flag && !noHint) {
                PermissionBean bean = descriptionMap.get(permission);

                Intent intent = new Intent(context, PermissionRequesterActivity.class);
                intent.putExtra(EXTRA_PERMISSION_CODE, permission);
                intent.putExtra(EXTRA_PERMISSION_NAME, bean == null ? "" : bean.name);
                intent.putExtra(EXTRA_PERMISSION_DESCRIPTION, bean == null ? "" : bean.description);
                intent.putExtra(EXTRA_PERMISSION_OLDER_VERSION_COMPAT, true);
                // The new-task flag is needed because context may be the application context
                // rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                currentCallBack = callBack;
            }
        } else {
            // On 6.0 and later a granted permission is answered at once without the activity; on
            // this path callBack must be non-null, unlike the older branch, which checks for null.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                callBack.onResult(true);
            } else {
                PermissionBean bean = descriptionMap.get(permission);

                Intent intent = new Intent(context, PermissionRequesterActivity.class);
                intent.putExtra(EXTRA_PERMISSION_CODE, permission);
                intent.putExtra(EXTRA_PERMISSION_NAME, bean == null ? "" : bean.name);
                intent.putExtra(EXTRA_PERMISSION_DESCRIPTION, bean == null ? "" : bean.description);
                intent.putExtra(EXTRA_PERMISSION_NO_HINT, noHint);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                // It is stored so that setResult can hand the user's answer back once the system
                // dialog closes.
                currentCallBack = callBack;
            }
        }
    }

    /**
     * This form always passes noHint false, so the hint screen may appear after a denial.
     */
    public void checkPermission(String permission, final PermissionResultCallBack back) {

        if (Manifest.permission.CAMERA.equals(permission) || Manifest.permission.RECORD_AUDIO.equals(permission)) {
            // camera and microphone are not requested while a call is in progress
            if (AVChatModule.getInstance().isChatCalling()) {
                // Returning here calls no callback, so a camera or microphone request made during
                // a call gets no result.
                return;
            }
            checkPermission(permission, back, false);
        } else {
            checkPermission(permission, back, false);
        }
    }

    String getResStr(int id) {
        return context.getResources().getString(id);
    }

    class PermissionBean {
        public PermissionBean(String description, String name) {
            this.description = description;
            this.name = name;
        }

        public String description = "";
        public String name = "";
    }

    /**
     * Calls and then clears the stored callback, so each stored callback gets one result through
     * here; with none stored, nothing happens.
     */
    public void setResult(boolean roleFlag) {
        if (currentCallBack != null) {
            currentCallBack.onResult(roleFlag);
            currentCallBack = null;
        }
    }
}
