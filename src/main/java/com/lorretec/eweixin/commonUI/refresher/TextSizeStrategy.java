/*
 * Sets a TextView's text size from the font style setting, with styles 0, 1 and 2 picking
 * normalSize, mediumSize and largeSize; any other style leaves the size as it was.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lorretec.easymi.portal.setting.SettingModule;

public class TextSizeStrategy extends BaseRefreshStrategy {
    int normalSize;
    int mediumSize;
    int largeSize;

    public TextSizeStrategy(int normal,int medium,int large){
        this.largeSize = large;
        this.mediumSize = medium;
        this.normalSize = normal;
    }

    /**
     * Steps of 2: a normal size of 14 gives 14, 16 and 18.
     */
    public TextSizeStrategy(int normal) {
        this.normalSize = normal;
        this.mediumSize = normal+2;
        this.largeSize = normal+4;
    }

    @Override
    public void onRefresh(View view) {
        // Throws ClassCastException unless the view is a TextView.
        TextView textView = (TextView) view;
        doAction(textView);
    }

    @Override
    public void refreshSelf(View view) {
        TextView textView = (TextView) view;
        doAction(textView);
    }

    private void doAction(TextView view){
        int fontStyle = SettingModule.getInstance().getFontStyle();
        switch (fontStyle){
            case 0:
                // Sizes are in dp, so unlike sp they do not follow the system font scale.
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,normalSize);
                break;
            case 1:
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,mediumSize);
                break;
            case 2:
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,largeSize);
                break;
        }
    }
}
