/*
 * Lifecycle contract the container calls: init with a Context, then release.
 */
package com.ali.meeting.module.di;

import android.content.Context;

public interface IBase {
    public void init(Context context);
    public void release();
}
