/*
 * Shows a full-screen dimmed popup anchored to the bottom of the screen, holding setting buttons,
 * and then appends extra link buttons read from global config. show() builds a new view tree and
 * PopupWindow on every call and stores them in popuWindow and linear_bottom. It wires each button
 * to call the matching OnButtonListenter method before dismissing. externallinks() runs at the end
 * of show() because it appends to linear_bottom and its buttons dismiss popuWindow, both of which
 * are set earlier in show(). Text size is fixed once in the constructor, and every dismissal
 * reaches OnCancelListener, whether it comes from a button, a tap on the bottom layout or the back
 * key.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.commonUI.was.WasWebViewActivity;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.se.kkplus.R;

import java.util.List;

public class MoreSettingPopuView {

    private static final String TAG = "MoreSettingPopuView";
    /**
     * Filled by externallinks() from the JSON config on each show(); a failed parse leaves the
     * previous list in place.
     */
    private List<MoreBean> moreBeanList;
    private Context context;
    private PopupWindow popuWindow;
    /**
     * Set via setOnSureListenner; the field, server and cancel handlers check it for null before
     * calling it.
     */
    private OnButtonListenter onbuttonListenter;
    private String title;
    private String buttonString;
    private OnCancelListener onCancelListener;

    public static final int TYPE_SINGLE = 1;

    public static final int TYPE_DOUBLE = 2;

    /**
     * show() compares only against TYPE_SINGLE, so TYPE_DOUBLE or any other value makes the field
     * setting button visible.
     */
    private int type = TYPE_SINGLE;

    /**
     * Size in dip applied to every button; it stays 0 if the font style is not 0, 1 or 2, because
     * the default branch of setFontSize assigns nothing.
     */
    private int textSize;
    /**
     * Assigned in show() and appended to by externallinks(), so the link buttons land in the
     * layout built by the most recent show() call.
     */
    private LinearLayout linear_bottom;

    /**
     * The font style is read only here, so changing it after construction does not affect this
     * instance.
     */
    public MoreSettingPopuView(Context context) {
        super();
        this.context = context;
        setFontSize();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * show() uses this as the field setting button's label only when it is non-empty; null or ""
     * keeps the layout's text.
     */
    public void setButtonString(String buttonString) {
        this.buttonString = buttonString;
    }

    /**
     * Fires from the dismiss listener, so it runs after any button callback as well as on
     * bottom-layout taps and the back key.
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Read only inside show(), so it must be set before that call to take effect.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the new window so the caller can dismiss it; calling again creates another window,
     * and the field keeps only the latest one.
     */
    public PopupWindow show(View view) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Full-screen backdrop behind the inflated layout; the PopupWindow below is sized to fill
        // the screen with it.
        relativeLayout.setBackgroundColor(Color.parseColor("#aa000000"));
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout viewGroup = (LinearLayout) View
                .inflate(context, R.layout.moresetting_popuwindow_layout, null);
        linear_bottom = (LinearLayout) viewGroup.findViewById(R.id.linear_bottom);

        Button button = (Button) viewGroup.findViewById(R.id.field_setting_button);
        setItemTextSize(button);
        Button unbang = (Button) viewGroup.findViewById(R.id.user_bind);
        setItemTextSize(unbang);
        // 根据配置设置是否要显示解绑
        String globalConfig = ConfigManager.getInstance().getGlobalConfig(
                "kk_config_device_bind_mode");
        // The unbind button is shown and wired only when the config value exists and is neither
        // "0" nor "3"; otherwise it keeps the visibility set in the layout and gets no click
        // handler.
        if (globalConfig != null && !"0".equals(globalConfig) && !"3".equals(globalConfig)) {
            unbang.setVisibility(View.VISIBLE);
            // 设备解绑
            unbang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 执行解绑操作
                    onbuttonListenter.onbindUser();
                    popuWindow.dismiss();
                }
            });
        }
        // Reloads the current user's config each time the popup is built.
        ConfigManager.getInstance().initUserConfig(
                UserModule.getInstance().getCurrUserID(), context);

        if (type == TYPE_SINGLE) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
        Button serverButton = (Button) viewGroup.findViewById(R.id.server_setting_button);
        setItemTextSize(serverButton);

        Button cancelButton = (Button) viewGroup.findViewById(R.id.cancel_delte_button);
        setItemTextSize(cancelButton);
        LinearLayout bottomPopuLayout = (LinearLayout) viewGroup
                .findViewById(R.id.bootompopu_layout);
        LinearLayout blanLinearLayout = (LinearLayout) viewGroup.findViewById(R.id.blankLayout);
        if (!TextUtils.isEmpty(buttonString)) {
            button.setText(buttonString);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM);
        viewGroup.setLayoutParams(lp);
        relativeLayout.addView(viewGroup);
        // The window is focusable, so it takes input focus and the back key can reach the key
        // listener set below.
        popuWindow = new PopupWindow(relativeLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Each handler calls the listener before dismiss(), so OnCancelListener.onCancel runs
        // after the button callback.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.onfieldSureClick();
                }
                popuWindow.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.oncancelClick();
                }
                popuWindow.dismiss();
            }
        });
        serverButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.onserverSureClick();
                }
                popuWindow.dismiss();
            }
        });

        // Tapping this layout closes the popup without any OnButtonListenter callback; only
        // onCancel fires.
        bottomPopuLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
            }
        });
        popuWindow.setAnimationStyle(R.style.AnimationFade);
        if (!popuWindow.isShowing()) {
            popuWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        }

        // The layout needs focus in touch mode to receive the key events that the listener below
        // handles.
        bottomPopuLayout.setFocusable(true);
        bottomPopuLayout.setFocusableInTouchMode(true);
        bottomPopuLayout.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN dismisses once per back press; returning false leaves
                // the event unconsumed for other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            popuWindow.dismiss();
                            break;

                        default:
                            break;
                    }
                }

                return false;
            }
        });
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
        // Runs after showAtLocation, so the link buttons are added to a layout that is already on
        // screen.
        externallinks();

        return popuWindow;
    }

    /**
     * Parses kk_config_login_page_urls as a JSON array of MoreBean and adds one button plus a 1px
     * divider per entry, in array order; an exception or a null result, such as from a missing
     * config value, adds nothing.
     */
    private void externallinks() {
        String globalConfig = ConfigManager.getInstance().getGlobalConfig(
                "kk_config_login_page_urls");
        Gson gson = new Gson();
        try {
            moreBeanList = gson.fromJson(globalConfig, new TypeToken<List<MoreBean>>() {
            }.getType());
        } catch (Exception e) {
            // Logs the list as it was before this parse, because the failed assignment never
            // happened.
            Log.e(TAG, "moreBeanList:" + moreBeanList);
            return;
        }

        if (moreBeanList == null) {
            return;
        }

        // 获取当前所设置的语言环境
        LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        for (final MoreBean moreBean : moreBeanList) {
            Button exUrlBtn = new Button(context);
            // Only zh_cn uses name; every other language shows name_en.
            if (currLanguage == LanguageManager.Language.zh_cn) {
                exUrlBtn.setText(moreBean.name);
            } else {
                exUrlBtn.setText(moreBean.name_en);
            }
            setItemTextSize(exUrlBtn);
            exUrlBtn.setTextColor(Color.parseColor("#0099e5"));
            exUrlBtn.setBackgroundColor(Color.parseColor("#ffffff"));
            // Each link button is 44dp tall, converted to pixels for this device.
            exUrlBtn.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 44)));
            exUrlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = moreBean.url;
                    // An address rejected by FaceModule.isUrl shows a toast, and the popup still
                    // dismisses.
                    if (FaceModule.isUrl(url)) {
                        // 对url进行处理
                        String fitWWW = FaceModule.fitWWW(url);
                        Log.e(TAG, "moreBean.open_type:" + moreBean.open_type);
                        // open_type 2 opens the in-app web view; any other value, including 0 when
                        // the JSON key is absent, sends a browsable ACTION_VIEW intent to an
                        // external app.
                        if (moreBean.open_type != 2) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(fitWWW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setData(content_url);
                            context.startActivity(intent);
                        } else {
                            WasWebViewActivity.start(context, fitWWW);
                        }
                    } else {
                        Toast.makeText(context, "请配置正确的url地址", 1000).show();
                    }
                    popuWindow.dismiss();
                }
            });
            linear_bottom.addView(exUrlBtn);

            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
            view.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
            linear_bottom.addView(view);
        }

    }

    /**
     * Gson fills these private fields by reflection, so the field names must match the JSON keys
     * exactly, e.g. name_en and open_type.
     */
    public class MoreBean {
        private int priority;
        private String name;
        private String name_en;
        private String url;
        private int open_type;//2内部浏览器，其他外部浏览器

        @Override
        public String toString() {
            return "MoreBean{" +
                    "priority=" + priority +
                    ", name='" + name + '\'' +
                    ", name_en='" + name_en + '\'' +
                    ", url='" + url + '\'' +
                    ", open_type=" + open_type +
                    '}';
        }
    }

    private void setItemTextSize(Button button) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * Maps font style 0, 1 and 2 to 15, 17 and 19 dip; for example, style 1 gives 17.
     */
    private void setFontSize() {
        int fontStyle = SettingModule.getInstance().getFontStyle();
        switch (fontStyle) {
            case 0: //标准
                textSize = 15;
                break;
            case 1: //大
                textSize = 17;
                break;
            case 2: //超大
                textSize = 19;
                break;
            default:
                break;
        }

    }

    // 确定按钮监听
    public void setOnSureListenner(OnButtonListenter onbuttonListenter) {
        this.onbuttonListenter = onbuttonListenter;
    }

    // 确定按钮监听器
    public static interface OnButtonListenter {
        /**
         * Called by the field setting button, which is visible only when type is not TYPE_SINGLE.
         */
        public void onfieldSureClick();

        public void onserverSureClick();

        public void oncancelClick();

        /**
         * Called from the unbind button, which is wired only under the bind-mode config checked in
         * show().
         */
        public void onbindUser();

        public void onFindPassWordClick();
    }

    /**
     * Called once for each dismissal of the window created by show().
     */
    public static interface OnCancelListener {
        public void onCancel();
    }

}
