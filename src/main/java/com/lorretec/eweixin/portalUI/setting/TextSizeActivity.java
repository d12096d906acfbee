/*
 * Phone screen for the text size slider, reusing the pad's TextSizeItem as an anonymous subclass.
 * Its initializer shares this activity's refresher before calling addRefreshStrategy, then binds
 * the item to the content root. finish is redirected so that closing the item closes this
 * activity.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.os.Bundle;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.TextSizeItem;
import com.se.kkplus.R;

/**
 * 字体大小设置：滑块三档（标准、中、大）对应字体样式 0、1、2，改变后广播通知各页面刷新字号。
 * 滑块的逻辑与平板的 TextSizeItem 相同，这里只换成手机的布局和标题栏。
 */
public class TextSizeActivity extends TitleManageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_text_size);
        new TextSizeItem(this) {
            {
                // The item's text and image sizes are refreshed with this screen's views.
                viewRefresher = TextSizeActivity.this.viewRefresher;
                addRefreshStrategy();
                // Binding runs only after the refresh strategy is registered, so views set up here
                // are refreshed along with the screen.
                initUI(TextSizeActivity.this.findViewById(android.R.id.content));
            }

            @Override
            public void finish() {
                // the title bar's back button
                TextSizeActivity.this.finish();
            }
        };
        setTitleName(getResources().getString(R.string.m05_str_textsize_title));
    }
}
