/*
 * Swaps the workspace editor's section view for SNDEditWorkView and SNDEditWorkAdapter. refresh
 * and onAppClick come from the parent, so taps still add or remove favorites and rebuild the page.
 */
package com.lorretec.eweixin.portalUI.funcplugin.sndworkspace.sndeditworkspace;

import android.widget.LinearLayout;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.editworkspace.EditNewWorkSpaceActivity;

import java.util.List;

/**
 * 第二种工作台样式的编辑页：行为同 {@link EditNewWorkSpaceActivity}，各区用 SNDEditWorkView 显示。
 */
public class SNDEditNewWorkSpaceActivity extends EditNewWorkSpaceActivity {

    @Override
    protected void addSection(String title, List<App> apps, int editType) {
        SNDEditWorkView view = new SNDEditWorkView(this);
        view.setAnchorTxt(title);
        if (apps.isEmpty()) {
            view.setVisibilityEmpty();
        } else {
            view.setVisibilityGridContent();
        }
        // place is the parent's field, set in onCreate before refresh calls this method.
        view.setContentTxt(new SNDEditWorkAdapter(this, apps, editType, place), apps, editType);
        view.setGridViewOnItemClickListener(new SNDEditWorkView.GridViewOnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<App> list, int type) {
                onAppClick(list.get(position), type);
            }
        });
        container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
