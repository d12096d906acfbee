/*
 * Abstract base for tab fragments whose host activity implements MainUIController. On attach it
 * takes the activity as context and controller and gets a LocalBroadcastManager. It then calls the
 * subclass hooks in a fixed order: register listeners, build the UI handler from the subclass
 * callback, load strings. onCreateView wraps the subclass view in a full-size white LinearLayout.
 * When the system recreates the fragment, it returns a bare TextView instead. Show and hide
 * changes, and resume and pause while visible, all end in onInteractActive.
 */
package com.lorretec.eweixin.portalUIPad.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.se.kkplus.R;

public abstract class BaseFragment extends Fragment{

    public static final String TAG = "BaseFragment";
    protected static final int HANDLE_MASK = 10000;
    /**
     * Placeholder that the what-only and what-plus-object overloads of sendUIEvent put into both
     * arg1 and arg2.
     */
    private static final int NO_ARGS = -9999;
    /**
     * Source of the localized titles in getModuleTitle; while null that method returns an empty
     * string.
     */
    protected FunctionPlugin data;
    /**
     * onCreateView calls id.equals, so setId must run before the view is created or a
     * NullPointerException follows.
     */
    protected String id;
    /**
     * Public so the code that creates the fragment can set them; H5PageFragment uses appCode to
     * look up the app and startUrl as the page to load.
     */
    public String appCode,startUrl;
    public void setData(FunctionPlugin data){
        this.data = data;
    }
    public void setId(String id) {
        this.id = id;
    }
    /**
     * Set from the activity in onAttach, or from the controller in onInstanceCreate.
     */
    protected Context context;
    //主界面的UI控制器
    protected MainUIController controller;
    protected View tabView;
    /**
     * Built in onAttach by initHandler; until then sendUIEvent drops every event.
     */
    protected Handler uiHandler = null;
    protected Handler.Callback uiHandlerCallBack = null;
    protected LocalBroadcastManager localBroadcastManager;
    public String appId = null;
    /**
     * The cast throws ClassCastException if the activity does not implement MainUIController.
     * context is assigned before addNesseryEventListener because subclasses register receivers on
     * it. initHandler needs getUIHandlerCallBack to return the subclass callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context =  activity;
        controller = (MainUIController) activity;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        addNesseryEventListener();
        initHandler();
        loadResStr();
    }

    @Override
    public void onDetach() {
        Log.error(TAG, toString() + "onDetach");
        super.onDetach();
        // Listener removal is wrapped so that an exception thrown by a subclass, such as
        // unregistering a receiver, is logged instead of breaking detach.
        try{
            removeNesseryEventListener();
        }catch (Exception e){
            Log.error(TAG, "", e);
        }
    }

    //标志位：Fragment 被回收后重建时置为 true
    protected boolean invaild = false;
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marks every saved state, so a recreated instance finds "finish" true in onCreateView and
        // onViewCreated and skips normal setup.
        outState.putBoolean("finish", true);//添加我们自己的key
        Log.error(TAG, "fragment onSaveInstanceState  >> " + this);
        super.onSaveInstanceState(outState);
    }

    /**
     * 如果Fragment被回收后重建，直接返回空的TextView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On restore, initCustomView is never called, so subclass view fields stay null and
        // invaild is set.
        if(savedInstanceState !=null && savedInstanceState.getBoolean("finish")){//读取标志位
            Log.error(TAG, toString() + "自杀");
            TextView textView = new TextView(this.context);
            invaild = true;
            //这里的fragment 已被回收，不需要初始化。直接返回空的textView对象即可。
            return textView;

        }else{
            rootView = new LinearLayout(context);
            rootView.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(params);
            //initCustomView 返回的 view 中含有 title 时需要设置相应的背景
            tabView = initCustomView();
            //兼容处理处 mob专用
            if(!id.equals("tab_mobile_workspace")) {
                setTitleBg();
            }
            rootView.addView(tabView , params);
            return rootView;
        }
    }

    private LinearLayout rootView;

    /**
     * Only a freshly created fragment hides the host's loading view; a restored one returns early
     * after setting invaild.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //Fragment Layout加载完成 移除Loading动画
        if (controller != null) {
            if (savedInstanceState != null && savedInstanceState.getBoolean("finish")) {//读取标志位
                invaild = true;
                return;
            }
            controller.hideLoadingView();
        }
    }
    /**
     * Maps show and hide transactions onto onShow and onHide, which then recheck the current
     * state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            onShow();
        } else {
            onHide();
        }
    }

    /**
     * 初始化UI Handler
     */
    public void initHandler() {
        // Handler(Callback) binds to the Looper of the calling thread; onAttach runs on the main
        // thread, so messages are handled there.
        uiHandler = new Handler(getUIHandlerCallBack());
    }

    /**
     * Can be called from background threads such as Timer tasks; the message is delivered to the
     * handler's looper thread.
     */
    public void sendUIEvent(int what , int arg1 ,int arg2 , Object obj){
        if(uiHandler == null)   return;
        Message msg = uiHandler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        uiHandler.sendMessage(msg);
    }
    public void sendUIEvent(int what , int arg1 ,int arg2){
        sendUIEvent(what , arg1 , arg2  , null);
    }
    public void sendUIEvent(int what , Object obj){
        sendUIEvent(what , NO_ARGS , NO_ARGS  , obj);
    }

    public void sendUIEvent(int what ){
        sendUIEvent(what , NO_ARGS , NO_ARGS  , null);
    }
    /**
     * Any language other than zh_cn or en falls back to title_zh_CN. An empty title becomes "kk":
     * with language en and title_en "", the result is "kk".
     */
    protected String getModuleTitle(){
        LanguageManager.Language lan =  LanguageManager.getInstance().getCurrLanguage();
        if(data == null){
            return "";
        }
        String state = null;
        switch (lan) {
            case zh_cn:
                state = data.title_zh_CN;
                break;
            case en:
                state = data.title_en;
                break;
            default:
                state = data.title_zh_CN;
                break;
        }
        if(TextUtils.isEmpty(state)){
            state = "kk";
        }
        return state;
    }

    public  abstract View initCustomView();

    /**
     * Uses the "skin_tab_title" skin drawable when one exists, otherwise main_app_color from
     * resources.
     */
    @SuppressLint("ResourceAsColor")
    public void setTitleBg(){
        // a tab whose view has no title bar keeps its own background
        if(tabView == null || tabView.findViewById(R.id.main_title_bar) == null){
            return ;
        }
        Drawable drawable =  SkinResManager.getInstance().getSkinResByType("skin_tab_title");
        if(drawable != null){
            tabView.findViewById(R.id.main_title_bar).setBackground(drawable);
        } else {
            tabView.findViewById(R.id.main_title_bar).setBackgroundColor(getResources().getColor(R.color.main_app_color));
        }
    }

    //设置Workspace页面的壁纸
    public void setWorkSpaceWallBg(){
        // Does nothing unless the view has a workspace_wallpaper LinearLayout and the skin
        // supplies a wallpaper drawable.
        if(tabView == null){
            return ;
        }
        LinearLayout bg = (LinearLayout) tabView.findViewById(R.id.workspace_wallpaper);
        if(bg != null){
            Drawable drawable =  SkinResManager.getInstance().getSkinResByType("skin_workspace_wall_pic");
            if(drawable != null){
                bg.setBackground(drawable);
            }
         }

    }
    public abstract void addNesseryEventListener();
    public abstract void removeNesseryEventListener();
    protected void loadResStr(){};
    /**
     * Called once per attach by initHandler; the returned callback receives every event sent
     * through sendUIEvent.
     */
    public abstract Handler.Callback getUIHandlerCallBack();
    /**
     * isVisible is rechecked so the active callback fires only when the fragment is actually
     * shown.
     */
    public void onShow(){
        if(isVisible()) {
            onInteractActive(true);
        }
    }

    public void onHide(){
        if(isHidden()){
            onInteractActive(false);
        }
    }

    /**
     * Only a visible fragment reports itself active on resume, so a hidden tab gets no callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isVisible()){
            onInteractActive(true);
        }
    }

    /**
     * Mirrors onResume: a hidden tab is already inactive, so only a visible one reports going
     * inactive.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(isVisible()){
            onInteractActive(false);
        }
    }

    /**
     * 界面的显示或隐藏
     * @param active true:显示；false：隐藏
     */
    public void onInteractActive(boolean active){
    }

    /**
     * Sets context, controller and broadcast manager without attach; unlike onAttach it registers
     * no listeners and creates no handler.
     */
    public void onInstanceCreate(MainUIController controller){
        context =  (Context) controller;
        this.controller = controller;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }
}
