/*
 * Builds the pad's general settings screen as a container item with three rows: language, text
 * size and cache clearing. getItemView inflates the layout, binds the views, fills the row labels
 * from string resources and then attaches listeners. A click on a row creates a new item and
 * pushes it onto the parent container, which must be a StackContainer or the cast fails. The back
 * button hands control to BaseItem.finish. addRefreshStrategy registers a shared text strategy of
 * size 18 for two of the row labels so the view refresher can resize them.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.se.kkplus.R;

/**
 * 通用设置界面
 */
public class MySettingCommonItem extends BaseItem{
    private final String TAG = "MySettingCommon";

    private ImageView back = null;

    private TextView title = null;

    /** 多语言一栏 */
    private LinearLayout languageLayout;
    private TextView languageName;
    private ImageView languageImg;

    /** 文字大小一栏 */
    private LinearLayout textSizeLayout;
    private TextView textSizeName;
    private ImageView textSizeImg;

    /** 清空缓存一栏 */
    private LinearLayout clearLayout;
    private TextView clearName;
    private ImageView clearImg;
    /** 清空缓存提示语 */
    private TextView clearInfotips;

    public MySettingCommonItem(Activity context){
        super(context);
    }

    @Override
    public View getItemView() {
        // Inflated with no parent root, so the new view tree is attached nowhere until the caller
        // of getItemView adds it.
        View view = View.inflate(context, R.layout.pad_my_setting_universe,null);

        // Order matters: initInit assigns the fields that initData and initListener dereference,
        // so calling either of them first would throw NullPointerException.
        initInit(view);
        initData();
        initListener();

        return view;
    }

    /* 设置事件监听器 */
    public void initListener(){
        /* 多语言一栏跳转至多语言界面 */
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh language item is built on every click. parentContainer is cast to
                // StackContainer, so this item must be hosted by a stack container or the click
                // throws ClassCastException.
                MySettingLanguageItem languageItem = new MySettingLanguageItem(context);
                ((StackContainer) parentContainer).pushItem(languageItem);
            }
        });

        /* 文字大小一栏跳转至文字大小界面 */
        textSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same push pattern as the language row, here with a new text size item.
                TextSizeItem textSizeItem = new TextSizeItem(context);
                ((StackContainer)parentContainer).pushItem(textSizeItem);
            }
        });

        /* 清空缓存一栏跳转至清空缓存界面 */
        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same push pattern, here with a new clear space item.
                ClearSpaceItem clearSpaceItem = new ClearSpaceItem(context);
                ((StackContainer)parentContainer).pushItem(clearSpaceItem);
            }
        });
    }

    /**
     * 给界面各元素赋值
     */
    private void initData() {

        // Labels are read from resources when the view is built, so they follow the locale active
        // at that moment.
        languageName.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_multilanguage));
        textSizeName.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_textsize));
        clearName.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_cleartitle));
        clearInfotips.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_cleartips));

    }

    /**
     * 初始化各元素
     *
     * @param view
     */
    private void initInit(View view) {
        /* 主界面 */
        LinearLayout linear = view.findViewById(R.id.linear_common);
        // An empty listener still makes the root layout clickable, so touches on it are consumed
        // here instead of reaching views underneath.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        back = view.findViewById(R.id.back);
        /* 后退按钮添加事件监听器 */
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title = view.findViewById(R.id.title);
        /* 设置标题内容 */
        title.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_title));

        languageLayout = view.findViewById(R.id.layout_language);
        languageName = view.findViewById(R.id.language_name);
        languageImg = view.findViewById(R.id.language_more);

        textSizeLayout = view.findViewById(R.id.layout_text_size);
        textSizeName = view.findViewById(R.id.text_size_name);
        textSizeImg = view.findViewById(R.id.text_size_more);

        clearLayout = view.findViewById(R.id.layout_clear);
        clearName = view.findViewById(R.id.clear_name);
        clearImg = view.findViewById(R.id.clear_more);
        clearInfotips = view.findViewById(R.id.clear_tips);
    }

    @Override
    protected void addRefreshStrategy() {
        // One size-18 strategy instance is shared by both labels. The clear-cache title and tips
        // are not registered, so they are left out of whatever the refresher applies.
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(18);

        viewRefresher.addStrategy(R.id.language_name,textSizeStrategy);
        viewRefresher.addStrategy(R.id.text_size_name,textSizeStrategy);
    }
}
