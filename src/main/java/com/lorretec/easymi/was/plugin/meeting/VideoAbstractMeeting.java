/*
 * Base for meeting implementations; it stores the Context from setContext in a public field that
 * subclasses such as BizConfMeeting read.
 */
package com.lorretec.easymi.was.plugin.meeting;

import android.content.Context;

public abstract class VideoAbstractMeeting implements IVideoMeeting {


    public Context context ;

    //错误码
    public String retCode;

    /**
     * 设置Context
     *
     * @param context
     */
    @Override
    public void setContext(Context context) {
        this.context = context;
    }
}
