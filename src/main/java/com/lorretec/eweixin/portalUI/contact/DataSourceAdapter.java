/*
 * A list adapter that marks itself as a content or search adapter through type (content by
 * default) and receives its data through setData.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.widget.BaseAdapter;

public abstract class DataSourceAdapter extends BaseAdapter{
    public int type = CONTENT_ADAPTER;
    public static final int CONTENT_ADAPTER = 1;
    public static final int SEARCH_ADAPTER = 2;
    public abstract void setData(Object obj);
}
