/*
 * Checks whether a permission is usable on systems older than 6.0 by trying the guarded operation
 * itself. For the camera it opens the camera and binds it to a preview surface. For writing the
 * calendar it asks SystemCalendarUtil for a calendar id. A failed attempt counts as denial, and
 * every other permission is reported as granted.
 */
package com.lorretec.eweixin.portal.permisson;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorretec.easymi.was.plugin.calendar.SystemCalendarUtil;

/**
 * 在6.0之前检测是否有某些权限
 * <br>====================================
 */
public class OlderVersionPermissionCheckModule {
    public static boolean checkPermission(String permission, Context context) {
        if (permission.equals(Manifest.permission.CAMERA)) {
            Camera camera = null;
            SurfaceView surface = null;

            boolean result = true;

            try {
                surface = new SurfaceView(context);
                SurfaceHolder sh = surface.getHolder();
                camera = Camera.open();
                camera.setPreviewDisplay(sh);
            } catch (Throwable e) {
                // Any Throwable from creating the surface, opening the camera or setting the
                // preview counts as no access.
                result = false;
            } finally {
                // The camera is released in finally so that a successful probe does not keep it
                // locked.
                if (camera != null) {
                    camera.release();
                }
            }
            return result;

        } else if (permission.equals(Manifest.permission.WRITE_CALENDAR)) {

            try {
                int newCalendarId = SystemCalendarUtil.checkAndAddCalendarAccount(context);

                // Only a negative id counts as no calendar access; zero or above passes.
                if (newCalendarId < 0) {

                    return false;

                }
            } catch (Exception e) {
                return false;
            }
        }
        // This is reached for a calendar id of zero or more and for any permission other than
        // camera and calendar write.
        return true;
    }
}
