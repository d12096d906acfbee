/*
 * Base for chat container items. It keeps the session id and read-only flag passed in through the
 * BaseItem setters, for subclasses to read.
 */
package com.lorretec.eweixin.portalUIPad.chat;

import android.app.Activity;

import com.lorretec.eweixin.commonUI.containerframework.BaseItem;

public abstract class BaseIMContainerItem extends BaseItem {


    public BaseIMContainerItem(Activity activity) {
        super(activity);
    }
    protected String sessionID;
    protected boolean readOnly = false;
    @Override
    public void setSessionId(String sessionId) {
        this.sessionID = sessionId;
    }

    @Override
    public void setReadOnly(boolean isReadOnly) {
        this.readOnly = isReadOnly;
    }
}
