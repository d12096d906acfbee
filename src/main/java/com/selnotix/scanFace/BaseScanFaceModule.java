package com.selnotix.scanFace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 人脸扫描组件基类
 */
public abstract class BaseScanFaceModule {

    /**
     * 初始化扫描组件
     */
    public abstract void init(Context context);

    /**
     * 开启扫脸
     */
    public abstract void startActivity(Intent data, Activity context, int type);

}
