/*
 * Grid adapter for the second workspace style's edit screen that adds no behaviour of its own and
 * passes context, app list, editType and place straight to EditWorkAdapter.
 */
package com.lorretec.eweixin.portalUI.funcplugin.sndworkspace.sndeditworkspace;

import android.content.Context;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.editworkspace.EditWorkAdapter;

import java.util.List;

/**
 * 第二种工作台样式的编辑应用网格，显示规则同 {@link EditWorkAdapter}。
 */
public class SNDEditWorkAdapter extends EditWorkAdapter {

    public SNDEditWorkAdapter(Context context, List<App> list, int editType, App.APP_PLACE place) {
        super(context, list, editType, place);
    }
}
