/*
 * Adds shared activity tracking and a transparent, edge-to-edge status bar to BaseActivity. Each
 * instance is added to the manager's managed list in onCreate and removed again in onDestroy.
 */
package com.ali.meeting.ui.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lorretec.common.activity.ActivityManager;

public class ManagedActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after BaseActivity.onCreate, so an instance that finished itself there is
        // still added. onDestroy later removes it.
        ActivityManager.getInstance().addManagedActivity(this);
        ActivityManager.getInstance().setCurrActivity(this);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // This call replaces the flags set above. The window ends with a fullscreen layout and a
        // light status bar without LAYOUT_STABLE.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeManagedActivity(this);
    }
}
