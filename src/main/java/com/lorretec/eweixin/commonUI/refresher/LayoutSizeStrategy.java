/*
 * Sets a ViewGroup's height from the font style setting, with styles 0, 1 and 2 picking
 * normalSize, mediumSize and largeSize in dp. The width is never changed.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;

/**
 * 布局的尺寸策略刷新
 */
public class LayoutSizeStrategy extends BaseRefreshStrategy {

    /**
     * Only REFRESH_LAYOUT_HEIGHT (0) is acted on; any other value makes doAction reapply the
     * params unchanged.
     */
    private int refreshType;//刷新的资源。 LAYOUT_HEIGHT 为布局的高度
    public static final int REFRESH_LAYOUT_HEIGHT = 0;

    int largeSize ;
    int mediumSize ;
    int normalSize ;



    @Override
    public void refreshSelf(View view) {
        // Throws ClassCastException unless the view is a ViewGroup.
        ViewGroup viewGroup= (ViewGroup) view;
        doAction(viewGroup);
    }

    @Override
    public void onRefresh(View view) {
        super.onRefresh(view);
        ViewGroup viewGroup = (ViewGroup) view;
        doAction(viewGroup);
    }

    /**
     * Arguments run from small to large: for example, (REFRESH_LAYOUT_HEIGHT, 40, 48, 56) gives a
     * height of 40, 48 or 56 dp for styles 0, 1 and 2.
     */
    public LayoutSizeStrategy(int refreshType, int normalSize, int mediumSize, int largeSize) {
        this.refreshType = refreshType;
        this.largeSize = largeSize;
        this.mediumSize = mediumSize;
        this.normalSize = normalSize;
    }

    private void doAction(ViewGroup viewGroup){

        int fontStyle = SettingModule.getInstance().getFontStyle();
        Context context = viewGroup.getContext();
        // Needs layout params already set, as they are once the view is in a parent; a null here
        // makes the height assignment throw.
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        switch (fontStyle){
            case 0:
                if(refreshType==REFRESH_LAYOUT_HEIGHT){
                    layoutParams.height = AndroidUtil.dip2px(context,normalSize);
                }
                break;
            case 1:

                if(refreshType==REFRESH_LAYOUT_HEIGHT){
                    layoutParams.height = AndroidUtil.dip2px(context,mediumSize);
                }
                break;
            case 2:
                if(refreshType==REFRESH_LAYOUT_HEIGHT){
                    layoutParams.height = AndroidUtil.dip2px(context,largeSize);
                }
                break;
        }
        viewGroup.setLayoutParams(layoutParams);
    }
}
