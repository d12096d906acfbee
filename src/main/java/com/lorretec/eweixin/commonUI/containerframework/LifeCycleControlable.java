/*
 * Lifecycle and view contract implemented by BaseItem, and so by each container.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.view.View;

public interface LifeCycleControlable {
    void onCreate();
    void onPause();
    void onResume();
    void finish();
    void onDestroy();
    View getView();
}
