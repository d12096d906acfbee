/*
 * Shows an AlertDialog and dismisses it after a given number of milliseconds, scheduling the
 * dismissal on one thread shared by every instance.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.AlertDialog;
import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 对话框自动关闭的公共处理方法
 */
public class AutoCloseDialog {

    private ScheduledExecutorService executor ;

    /**
     * A single thread serves all instances, so their closing timers run one after another on it.
     */
    private static final ScheduledExecutorService SHARED_EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    private AlertDialog dialog ;

    public AutoCloseDialog(AlertDialog dialog) {
        executor = SHARED_EXECUTOR;
        this.dialog = dialog ;
    }

    public AutoCloseDialog(Context context){
        executor = SHARED_EXECUTOR;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        this.dialog = builder.create();
    }

    /**
     * 设置対话框标题
     * @param title
     */
    public void setDialogTitle(String title){
        dialog.setTitle(title);
    }

    /**
     * 设置対话框内容
     * @param msg
     */
    public void setDialogMessage(String msg){
        dialog.setMessage(msg);
    }


    public void show(long time){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        };

        // The delay is in milliseconds; a zero or negative delay runs the dismissal as soon as the
        // shared thread is free.
        executor.schedule(runnable,/*暂停时间*/time, TimeUnit.MILLISECONDS);
        dialog.show();
    }

}
