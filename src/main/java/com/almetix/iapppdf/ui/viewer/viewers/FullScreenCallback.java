/*
 * Re-enters full-screen mode once the view has gone delayMillis without a checkFullScreenMode
 * call, by reposting itself on the view's Handler. checkFullScreenMode stamps the activity time
 * and posts the runnable if none is pending. run then either waits out the rest of the interval or
 * applies full screen through IUIManager. The added flag marks a pending post, so repeated checks
 * do not queue a second copy.
 */
package com.almetix.iapppdf.ui.viewer.viewers;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.almetix.iapppdf.common.settings.AppSettings;
import com.almetix.iapppdf.emdev.common.android.AndroidVersion;
import com.almetix.iapppdf.emdev.ui.uimanager.IUIManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class FullScreenCallback implements Runnable {
	
	private static final int delayMillis = 2000;

    protected final AtomicBoolean added = new AtomicBoolean(); 
    protected final Activity activity; 
    protected final View view; 
    protected volatile long time;
    
    private FullScreenCallback(Activity activity, View view) { 
        this.activity = activity;
        this.view = view; 
    }

    /**
     * Returns null below Android 4.x, so callers must null-check the result.
     */
    public static FullScreenCallback get(Activity activity, View view) {
        return AndroidVersion.is4x ? new FullScreenCallback(activity,
                view) : null;
    }

    @Override
    public void run() {
        if (!AppSettings.current().isFullScreen()) {
            added.set(false);
            return;
        }
        long current = System.currentTimeMillis();
        if (added.compareAndSet(false,true)) {
            time = System.currentTimeMillis();
            Handler handler = view != null ? view.getHandler() : null;
            if (handler != null) {
                handler.postDelayed(this,delayMillis);
            }
        } else {
            // Example: a check at 1500 after a run at 0 leaves time at 1500, so the run at 2000
            // sees next as 3500 and reposts itself for 1500 ms.
            long next = time + delayMillis;
            if (next <= current) {
                if (view != null) {
                    IUIManager.instance.setFullScreenMode(activity, view,
                            true);
                }
                added.set(false);
            } else {
                Handler handler = view != null ? view.getHandler() : null;
                if (handler != null) {
                    added.set(true);
                    handler.postDelayed(this,next - current);
                } else {
                    added.set(false);
                }
            }
        }
    }

    public void checkFullScreenMode() {
        time = System.currentTimeMillis();
        if (!added.get() && view != null) {
            view.post(this);
        }
    }
}
