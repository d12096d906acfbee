/*
 * Switches the viewer window in and out of full screen and tells whether the title bar is showing.
 * The shared instance keeps no state of its own. onResume and onPause read the current AppSettings
 * on each call, so a change in settings takes effect at the next resume or pause.
 */
package com.almetix.iapppdf.emdev.ui.uimanager;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.almetix.iapppdf.common.settings.AppSettings;

/**
 * Window chrome control (title and full-screen) for the viewer activities.
 */
public class IUIManager {

    public static final IUIManager instance = new IUIManager();

    protected IUIManager() {
    }

    /**
     * The title counts as visible only when the window exists, is not flagged full screen, and has
     * an action bar that is showing. Without an action bar the answer is false.
     */
    public boolean isTitleVisible(final Activity activity) {
        final Window w = activity.getWindow();
        return w != null && (w.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
                && activity.getActionBar() != null && activity.getActionBar().isShowing();
    }

    public void setFullScreenMode(final Activity activity, final View view, final boolean fullScreen) {
        final Window w = activity.getWindow();
        if (fullScreen) {
            // The window flag gives full screen even when no view is passed. The low-profile
            // system UI flag on the view only dims the system bars.
            w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (view != null) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        } else {
            // Clearing the flag also sets the view's system UI back to visible, which undoes the
            // low-profile dimming.
            w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (view != null) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /** Puts the window back in full-screen mode when the settings ask for it. */
    public void onResume(final Activity activity) {
        if (AppSettings.current().isFullScreen()) {
            setFullScreenMode(activity, activity.getWindow().getDecorView(), true);
        }
    }

    /** Leaves full-screen mode while the viewer is not in front. */
    public void onPause(final Activity activity) {
        // This acts only when full screen is on in settings; otherwise the window flags stay as
        // they are.
        if (AppSettings.current().isFullScreen()) {
            setFullScreenMode(activity, activity.getWindow().getDecorView(), false);
        }
    }
}
