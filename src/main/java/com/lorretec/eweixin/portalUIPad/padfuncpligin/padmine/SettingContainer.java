/*
 * Builds the pad settings home page as a stack container. getContentView inflates the layout,
 * binds the header and row views, fills their labels and attaches one click handler per row.
 * Tapping notification, common, password lock, help or about pushes a new item onto this
 * container's stack. Tapping exit opens an action sheet; choosing logout shows a waiting dialog
 * and calls UserManager, whose callback result is posted through the handler so the page either
 * closes and returns to the root activity or shows an error toast. addRefreshStrategy registers
 * text and layout size strategies against the row view IDs.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.CommonHitDialog;
import com.se.kkplus.R;

/**
 * 
 * Class desc：平板版设置主页
 */
public class SettingContainer extends StackContainer{
    
    private final String TAG = "MySettingNormal";

    private ImageView back = null;
    private TextView title = null;

    private TextView notificationSpace;
    private LinearLayout notificationLayout;
    private TextView notificationName;
    private ImageView notificationImg;
    
    private LinearLayout universeLayout;
    private TextView universeName;
    private ImageView universeImg;
    
    
    private LinearLayout patternLayout;
    private TextView patternName;
    private ImageView patternImg;
    
    private LinearLayout helpLayout;
    private TextView helpName;
    private ImageView helpImg;
    
    private LinearLayout aboutLayout;
    private TextView aboutName;
    private ImageView aboutSmallIcon;
    private TextView aboutInfotips;
    private ImageView aboutImg;
    
    private LinearLayout exitLayout;
    private TextView exitName;
    
    
    
    
    /**
     * Receives the logout result from the callback set up in initListener, with the engine's
     * return code in arg1. It is created without a Looper argument, so it is bound to the looper
     * of the thread that constructs this container. Closing the dialog, finishing and showing the
     * toast therefore run on that thread, whatever thread the callback itself runs on.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            // The waiting dialog opened before logout is closed on both the success and the error
            // path.
            WaittingDialog.endWaittingDialog();
            Log.e("ABC", "msg:"+msg.arg1);
            // A return code of 0 closes this container and then unwinds the activity stack to its
            // root. Any other code, for example 5, leaves the page open and shows the logout error
            // text followed by "retCode : 5".
            if(msg.arg1 == 0){
                finish();
                ActivityManager.getInstance().backToRoot();
                
            }else{
                Toast.makeText(context,context.getResources().getString(R.string.m05_str_mysettingnormal_logout_err)+"retCode : "+msg.arg1,3000).show();
            }
        };
    };
    
    
    /**
     * Only hands the activity to StackContainer; no views exist until getContentView is called.
     */
    public SettingContainer(Activity context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // Each call inflates a new view and rebinds every field to it. initView must run first
        // because initData and initListener dereference the fields it assigns; running them in
        // another order would throw NullPointerException.
        View view = View.inflate(context, R.layout.pad_my_setting_common, null);
        
        initView(view);
        initData();
        initListener();
        
        return view;
        
    }
    
    private boolean mHasIMMoudle = false;
    
    private void initView(View view) {
        Log.i(TAG, "initView()");
        back =  (ImageView)view.findViewById(R.id.back);
        // The back arrow from the inflated layout is hidden on this page.
        back.setVisibility(View.GONE);
        title =  (TextView)view.findViewById(R.id.title);
        
        
        notificationSpace =  (TextView)view.findViewById(R.id.notification_space);
        notificationLayout =  (LinearLayout)view.findViewById(R.id.layout_notification);
        notificationName = (TextView) view.findViewById(R.id.notification_name);
        notificationImg =(ImageView) view.findViewById(R.id.notification_more);
        
        universeLayout = (LinearLayout) view.findViewById(R.id.layout_universe);
        universeName = (TextView) view.findViewById(R.id.universe_name);
        universeImg = (ImageView) view.findViewById(R.id.universe_more);
        
        patternLayout = (LinearLayout) view.findViewById(R.id.layout_pattern);
        patternName = (TextView) view.findViewById(R.id.pattern_name);
        patternImg = (ImageView) view.findViewById(R.id.pattern_more);
        
        helpLayout = (LinearLayout) view.findViewById(R.id.layout_help);
        helpName = (TextView) view.findViewById(R.id.help_name);
        helpImg = (ImageView) view.findViewById(R.id.help_more);
        
        aboutLayout = (LinearLayout) view.findViewById(R.id.layout_about);
        aboutName = (TextView) view.findViewById(R.id.about_name);
        aboutSmallIcon = (ImageView) view.findViewById(R.id.about_smallIcon);
        aboutInfotips = (TextView) view.findViewById(R.id.about_infotips);
        aboutImg = (ImageView) view.findViewById(R.id.about_more);
        
        exitLayout = (LinearLayout) view.findViewById(R.id.layout_exit);
        exitName = (TextView) view.findViewById(R.id.exit_name);
        

    }

    private void initData() {
        
        // All labels are read from string resources each time the view is built.
        title.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_setting));
        notificationName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_newmsg_notify));
        universeName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_common_title));
        patternName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_password_lock));
        helpName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_help_feedback));
        aboutName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_about));
        // The about row shows the visible version of the current client. The small update badge is
        // made visible only when checkNeedUpdateClient returns true; otherwise it keeps whatever
        // visibility the layout gives it.
        aboutInfotips.setText(ClientUpdateModule.getInstance().getCurrentVersion().visibleVersion);
        
        aboutInfotips.setText(ClientUpdateModule.getInstance().getCurrentVersion().visibleVersion);
        if(ClientUpdateModule.getInstance().checkNeedUpdateClient()){
            aboutSmallIcon.setVisibility(View.VISIBLE);
        }
        
        exitName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_logout));
    

    }
    


    private void initListener() {
        
        // Each row creates a fresh item on every tap and pushes it with a fixed string ID. For the
        // notification and about rows these IDs differ from the item class names.
        notificationLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                NewMsgNotifyItem item = new NewMsgNotifyItem(context);
                item.setItemID("MineSettingItem");
                pushItem(item);
            }
        });
        
        universeLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MySettingCommonItem item = new MySettingCommonItem(context);
                item.setItemID("MySettingCommonItem");
                pushItem(item);
            }
        });
        
        patternLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                GestureEntryViewItem item = new GestureEntryViewItem(context);
                item.setItemID("GestureEntryViewItem");
                pushItem(item);
            }
        });
        
        helpLayout.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                FeedBackItem item = new FeedBackItem(context);
                item.setItemID("FeedBackItem");
                pushItem(item);
            }
        });
        
        aboutLayout.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                ClientUpdateNewItem item = new ClientUpdateNewItem(context);
                item.setItemID("ClientUpdateItem");
                pushItem(item);
            }
        });
        
        exitLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The sheet lists logout first and cancel second, so only position 0 triggers
                // logout; any other position, including cancel, is ignored by this listener.
                String str1 = context.getResources().getString(R.string.m05_str_mysettingnormal_logout);
                String str4 = context.getResources().getString(R.string.m05_str_mysettingnormal_quit_button_cancel);
                
                // The sheet title is the quit hint, and its text colour is set to a fixed ARGB
                // value before the two entries are added.
                ActionSheet sheet = new ActionSheet(context);
                sheet.setTitle(context.getResources().getString(R.string.m05_str_mysettingnormal_quit_hint));
                sheet.setTextColor(0xffff4d4d);
                String[] item = new String[] {
                    str1, str4
                };
                sheet.addMenu(item, item.length - 1);
                sheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                    public void onItemClick(int position) {
                        if (position == 0) {
                            // The dialog is opened before the request and is closed only in
                            // handleMessage, after the callback has posted its result.
                            WaittingDialog.initWaittingDialog(context, context.getResources()
                                    .getString(R.string.m05_str_mysettingnormal_communicating));
                            UserManager.getInstance().logout(new DEngineCallBack() {
                                
                                @Override
                                public void callBack(int retCode, Object outData) {
                                    // The return code is forwarded in arg1 instead of being
                                    // handled here, so all UI work happens on the handler's
                                    // thread.
                                    android.os.Message msg = handler.obtainMessage();
                                    msg.arg1 = retCode;
                                    handler.sendMessage(msg);
                                }
                            });
                        } 
                    } 
                });
                sheet.show();
            }
        });
        
    }

    /**
     * No container events are handled by this page.
     */
    @Override
    public void handleEvent(Event event) {
    }
    
    /**
     * Strategy instances are shared between IDs: one text strategy built with 18 for all six row
     * labels, one built with 16 for the version text, one layout strategy for all six rows and one
     * for the two spacer views. Changing a constructor argument therefore changes every ID
     * registered with that instance.
     */
    protected void addRefreshStrategy() {
         TextSizeStrategy textSizeStrategy = new TextSizeStrategy(18);
         viewRefresher.addStrategy(R.id.notification_name, textSizeStrategy);
         viewRefresher.addStrategy(R.id.universe_name, textSizeStrategy);
         viewRefresher.addStrategy(R.id.pattern_name, textSizeStrategy);
         viewRefresher.addStrategy(R.id.help_name, textSizeStrategy);
         viewRefresher.addStrategy(R.id.about_name, textSizeStrategy);
         viewRefresher.addStrategy(R.id.exit_name, textSizeStrategy);
         
         TextSizeStrategy aboutTips = new TextSizeStrategy(16);
         viewRefresher.addStrategy(R.id.about_infotips, aboutTips);
         
         LayoutSizeStrategy menutSizeStrategy = new LayoutSizeStrategy(0, 50, 52, 54);
         viewRefresher.addStrategy(R.id.layout_pattern, menutSizeStrategy);
         viewRefresher.addStrategy(R.id.layout_notification, menutSizeStrategy);
         viewRefresher.addStrategy(R.id.layout_universe, menutSizeStrategy);
         viewRefresher.addStrategy(R.id.layout_help, menutSizeStrategy);
         viewRefresher.addStrategy(R.id.layout_about, menutSizeStrategy);
         viewRefresher.addStrategy(R.id.layout_exit, menutSizeStrategy);
         
         LayoutSizeStrategy spaceStrategy = new LayoutSizeStrategy(0, 20, 20, 30);
         viewRefresher.addStrategy(R.id.help_space, spaceStrategy);
         viewRefresher.addStrategy(R.id.exit_space, spaceStrategy);
     }
    
    
    /**
     * Shows a notice with the forced gesture password text that cannot be dismissed by touching
     * outside it; the sure button only dismisses it and cancel does nothing.
     */
    private void showHitDialog() {
        final CommonHitDialog commonHitDialog = new CommonHitDialog(context);
        commonHitDialog.setContentStr(context.getResources().getString(R.string.m05_l_admin_force_start_gesture_password));
        commonHitDialog.setTitleStr(context.getResources().getString(R.string.m05_l_hint));
        commonHitDialog.isCancelableOnTouchOutside(false);
        commonHitDialog.setClickListener(new CommonHitDialog.OnPopuClickListener() {
            
            @Override
            public void onSureClick() {
                commonHitDialog.dismiss();            
            }
            
            @Override
            public void onCancelClick() {
            }
        }).show();
    }
    
    /**
     * Shows a password check dialog titled with the hint text; the sure button dismisses it
     * without using the entered password, and cancel does nothing.
     */
    private void showDialog(){
        CheckPassWordDialog commonHitDialog = new CheckPassWordDialog(context);
        commonHitDialog.setTitleStr(context.getResources().getString(R.string.m05_l_hint));
        commonHitDialog.setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
            
            @Override
            public void onSureClick(CheckPassWordDialog dialog,String passWord) {
                dialog.dismiss();
            }
            
            @Override
            public void onCancelClick() {
            }
        }).show();
    }
}
