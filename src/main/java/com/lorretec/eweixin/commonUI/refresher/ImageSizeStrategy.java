/*
 * Sizes an ImageView as a square from the font style setting: style 0 uses normalSize, 1 uses
 * mediumSize and 2 uses largeSize. Each size is in dp and is converted to pixels before being
 * written to both width and height.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;

public class ImageSizeStrategy extends BaseRefreshStrategy {
    int largeSize ;
    int mediumSize ;
    int normalSize ;


    public ImageSizeStrategy(){
       // Defaults give normal 46, medium 56 and large 66 dp.
       this(BaseRefreshStrategy.ICON_SIZE_DEFAULT,BaseRefreshStrategy.ICON_SIZE_MEDIUM,BaseRefreshStrategy.ICON_SIZE_LARGE);
    }

    public ImageSizeStrategy(int normal,int medium,int large){
         this.largeSize = large;
         this.mediumSize = medium;
         this.normalSize = normal;
    }

    public ImageSizeStrategy(int mediumSize) {
        // Only the large size differs: for 50 the sizes are normal 50, medium 50 and large 55.
        this.largeSize = mediumSize+5;
        this.mediumSize = mediumSize;
        this.normalSize = mediumSize;
    }

    @Override
    public void refreshSelf(View view) {
        // Throws ClassCastException unless the view is an ImageView.
        ImageView imageView= (ImageView) view;
        doAction(imageView);
    }

    @Override
    public void onRefresh(View view) {
        super.onRefresh(view);
        ImageView imageView = (ImageView) view;
        doAction(imageView);
    }

    private void doAction(ImageView view){
        int fontStyle = SettingModule.getInstance().getFontStyle();
        Context context = view.getContext();
        // The view must already have layout params, as it does once added to a parent; otherwise
        // this is null and the assignments below throw.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        switch (fontStyle){
            case 0:
                layoutParams.height = AndroidUtil.dip2px(context,normalSize);
                layoutParams.width = layoutParams.height;
                break;
            case 1:
                layoutParams.height = AndroidUtil.dip2px(context,mediumSize);
                layoutParams.width = layoutParams.height;
                break;
            case 2:
                layoutParams.height = AndroidUtil.dip2px(context,largeSize);
                layoutParams.width = layoutParams.height;
                break;
        }
        // Any other style leaves the params unchanged, but they are still reapplied, which
        // requests a new layout.
        view.setLayoutParams(layoutParams);
    }
}
