/*
 * Base activity for the app's screens. While resumed it records itself as the current activity and
 * marks the app as in the foreground, and clears that flag on pause. It writes a "finish" flag
 * into every saved state so that an instance the system recreates from saved state finishes itself
 * at once. Subclasses put their setup in childOnCreate, which onCreate calls only on a fresh
 * start.
 */
package com.ali.meeting.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;

/**
 * Activity 基类：维护当前前台 Activity，并在被系统重建时结束自身。
 */
public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "AppCompat.BaseActivity";
    protected Context context;

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume rather than onCreate keeps the shared current-activity reference
        // pointing at whichever screen the user returned to last.
        ActivityManager.getInstance().setCurrActivity(this);
        ActivityManager.getInstance().setIsForeGround(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.getInstance().setIsForeGround(false);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The flag is always written as true, so any later onCreate that receives this bundle
        // takes the finish path below.
        outState.putBoolean("finish", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        // A non-null bundle means the system is rebuilding this activity; Bundle.getBoolean yields
        // false if the key is missing, and only then does a restored instance run childOnCreate.
        if (savedInstanceState != null) {
            boolean isfinish = savedInstanceState.getBoolean("finish");
            if (isfinish) {
                Log.error(TAG, this.toString() + " 自杀");
                // childOnCreate is skipped here, so subclass setup never runs on an instance that
                // is being closed.
                finish();
            } else
                childOnCreate();
        } else {
            childOnCreate();
        }

    }

    /**
     * 由子类重写
     */
    protected void childOnCreate() {
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * 显示键盘
     *
     * @param view
     */
    public void showSoftInputKeyboard(View view) {
        try {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(view, 0);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInputKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly. Any
            // failure, such as a missing window token, is ignored.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }
}
