package com.almetix.iapppdf.emdev.ui.uimanager;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window chrome control (title and full-screen) for the viewer activities.
 */
public class IUIManager {

    public static final IUIManager instance = new IUIManager();

    protected IUIManager() {
    }

    public boolean isTitleVisible(final Activity activity) {
        final Window w = activity.getWindow();
        return w != null && (w.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
                && activity.getActionBar() != null && activity.getActionBar().isShowing();
    }

    public void setFullScreenMode(final Activity activity, final View view, final boolean fullScreen) {
        final Window w = activity.getWindow();
        if (fullScreen) {
            w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (view != null) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        } else {
            w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (view != null) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    public void onResume(final Activity activity) {
        // Full-screen state set before a pause is kept by the window; nothing to restore.
    }

    public void onPause(final Activity activity) {
        // Window flags stay with the window while it is paused.
    }
}
