/*
 * Base IBase implementation: init keeps the Context and fills @Inject fields, and release does
 * nothing.
 */
package com.ali.meeting.module.di;

import android.content.Context;

public class BaseComponent implements IBase {

    protected Context context;

    @Override
    public void init(Context context) {
        this.context = context;
        IocContainer.getInstance().inject(this);
    }

    @Override
    public void release() {

    }
}
