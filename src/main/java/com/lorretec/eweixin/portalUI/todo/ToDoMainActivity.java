package com.lorretec.eweixin.portalUI.todo;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;

public class ToDoMainActivity extends TitleManageActivity implements AppObserver, MainUIController {

    /**
     * Holds the pages in tab order, so list index, page position and the index into imagebuttons
     * and textviews all mean the same tab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private BaseFragment mToDoFragment,mToDoReadFragment,mAlreadyToDoFragment;

    private ImageView[] imagebuttons;
    private TextView[] textviews;

    private TextView mTitle, mBack, mTodo_num, mTodo_read_num;

    private NoScrollViewPager viewPager;
    private RelativeLayout show_errorMessage_layout;
    private FragmentManager fm;
    private int currIndex = 0;
    /**
     * The tab whose highlight must be cleared on the next switch; it starts at 0 to match the tab
     * highlighted in initView.
     */
    private int oldCurrIndex = 0;
    /**
     * Filled from the "appId" extra, 0 if absent; compared as a string against the id passed to
     * notifyAppChange.
     */
    private int appid = 0;
    private App app;
    private TextView show_errorMessage;
    private CommStateReceiver commStateReceiver;
    private String TAG = "ToDoMainActivity";
    private String localSessionId;

    @Override
    protected void childOnCreate() {
        // The order matters: cleanJiaoBiao reads localSessionId and appid from the intent, which
        // initView needs for the title and fragments and initData needs for getApp, and
        // initListener needs mBack, which initView looks up.
        super.childOnCreate();
        
        setContentView(R.layout.todo_main_activity);
        fm = getFragmentManager();
        cleanJiaoBiao();
        initView();
        initData();
        initListener();
    }

    private void cleanJiaoBiao() {
        Intent intent = getIntent();
        localSessionId = intent.getStringExtra("localSessionId");
        appid = intent.getIntExtra("appId", 0);
        // Marking the session read runs on a worker thread; if no session matches localSessionId,
        // nothing is marked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ChatSession session = ChatModule.getInstance().getSessionInfo(localSessionId);
                if(session != null){
                    ChatModule.getInstance().markMessageReaded(session.sessionType, session.localSessionId, session.serverSessionId, session.maxMessageIndex);
                }
            }
        }).start();
    }

    private void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Built while the activity is constructed, on the main thread, so handleMessage runs there;
     * notifyAppChange sends to it rather than touching views itself. Every message closes the
     * waiting dialog, and only what == 1 redraws the badges.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            if(msg.what == 1) {
                showBadge();
            }
        }
    };

    /**
     * Example: with a badge of 3 the first tab reads the m02_todo text followed by "(3)"; with 0
     * or less it shows the bare text. The third tab never shows a count.
     */
    private void showBadge() {
        int todoBadge = app.getBadge();
        int todoReadBadge = app.getPull2Badge();
        if(todoBadge > 0) {
            textviews[0].setText(getResources().getString(R.string.m02_todo) + "(" + todoBadge + ")");
        }else{
            textviews[0].setText(getResources().getString(R.string.m02_todo));
        }
        if(todoReadBadge > 0) {
            textviews[1].setText(getResources().getString(R.string.m02_todo_read) + "(" + todoReadBadge + ")");
        }else{
            textviews[1].setText(getResources().getString(R.string.m02_todo_read));
        }
    }

    /**
     * showBadge runs at once with the counts app already holds; the values from this background
     * refresh reach the tabs only through notifyAppChange.
     */
    private void initData() {
        new Thread(){
            @Override
            public void run() {
                AppModule.getInstance().refreshAllAppBadge();
            }
        }.start();
        app = AppModule.getInstance().getApp(""+appid);
        showBadge();
        // The banner is hidden only when the command connection is CONNECT; any other state shows
        // it.
        if( CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT){
            show_errorMessage_layout.setVisibility(View.GONE);
        }else{
            show_errorMessage_layout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        //应用通知
        AppModule.getInstance().addAppObserver(this);
        
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easyMI.cmdConnStateChange");
        filter.addAction("com.se.kkplus.easyMI.userStateChange");
        commStateReceiver = new CommStateReceiver();
        // Only senders holding this permission can deliver to the receiver; onDestroy unregisters
        // it.
        registerReceiver(commStateReceiver, filter, "kk.permission.bc_secure",null);

        mTitle = (TextView) findViewById(R.id.title);
        mBack = (TextView) findViewById(R.id.back);
        // The title stays blank unless both the chat session and the app keyed by its typeId are
        // found.
        mTitle.setText("");
        ChatSession chatSession = ChatModule.getInstance().getChatSession(localSessionId);
        if (chatSession != null) {
            App app = AppModule.getInstance().getApp(String.valueOf(chatSession.typeId));
            if (app != null) {
                mTitle.setText(app.getAppName());
            }
        }
        mTodo_num = (TextView) findViewById(R.id.todo_num);
        mTodo_read_num = (TextView) findViewById(R.id.todo_read_num);
        show_errorMessage = (TextView) findViewById(R.id.show_errormessage);
        show_errorMessage_layout = (RelativeLayout) findViewById(R.id.show_errormessage_layout);

        textviews = new TextView[3];
        textviews[0] = (TextView) findViewById(R.id.todo_tv);
        textviews[1] = (TextView) findViewById(R.id.todoread_tv);
        textviews[2] = (TextView) findViewById(R.id.already_tv);
        textviews[2].setText(getResources().getString(R.string.m02_already_todo));

        imagebuttons = new ImageView[3];
        imagebuttons[0] = (ImageView) findViewById(R.id.todo);
        imagebuttons[1] = (ImageView) findViewById(R.id.todo_read);
        imagebuttons[2] = (ImageView) findViewById(R.id.already_do);

        // Tab 0 starts highlighted, matching currIndex and oldCurrIndex of 0.
        textviews[0].setTextColor(getResources().getColor(R.color.skin_kk_main_color));
        imagebuttons[0].setVisibility(View.VISIBLE);

        mToDoFragment = new ToDoFragment(ToDoModule.ToDoDataType.TODO, appid);
        mToDoReadFragment = new ToDoFragment(ToDoModule.ToDoDataType.TODO_READ, appid); 
        mAlreadyToDoFragment = new ToDoFragment(ToDoModule.ToDoDataType.ALREADY_TODO, appid);
        
        fragments.add(mToDoFragment);
        fragments.add(mToDoReadFragment);
        fragments.add(mAlreadyToDoFragment);

        viewPager = (NoScrollViewPager) findViewById(R.id.fragment_container);

        // With three pages, a limit of 2 keeps both other pages alive next to the current one, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        FragmentPageAdapter adapter = new FragmentPageAdapter(fragments,this,fm);
        viewPager.setAdapter(adapter);
    }

    /**
     * An id outside the three cases leaves currIndex unchanged, so the swap below just re-applies
     * the current highlight. Example from tab 0 clicking already_do_click: currIndex becomes 2,
     * image 0 is hidden, image 2 shown, the label colors swap, and oldCurrIndex becomes 2.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.todo_click:
                currIndex = 0;
                viewPager.setCurrentItem(currIndex);

                break;
            case R.id.todo_read_click:
                currIndex = 1;
                viewPager.setCurrentItem(currIndex);
                break;
            case R.id.already_do_click:
                currIndex = 2;
                viewPager.setCurrentItem(currIndex);
                break;
        }
        // The page-change listener performs the same swap when the page moves; repeating it leaves
        // the same end state, with oldCurrIndex equal to the page shown.
        imagebuttons[oldCurrIndex].setVisibility(View.GONE);
        imagebuttons[currIndex].setVisibility(View.VISIBLE);
        textviews[oldCurrIndex].setTextColor(getResources().getColor(R.color.text_color_gray));
        textviews[currIndex].setTextColor(getResources().getColor(R.color.skin_kk_main_color));
        oldCurrIndex = currIndex;
    }

    /**
     * Keeps the tab highlight in step with the page whenever the pager reports a new selection,
     * not just after tab clicks.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            currIndex = position;
            imagebuttons[oldCurrIndex].setVisibility(View.GONE);
            imagebuttons[currIndex].setVisibility(View.VISIBLE);
            textviews[oldCurrIndex].setTextColor(getResources().getColor(R.color.text_color_gray));
            textviews[currIndex].setTextColor(getResources().getColor(R.color.skin_kk_main_color));
            oldCurrIndex = currIndex;
        }

    }

    @Override
    protected void addRefreshStrategy() {

        super.addRefreshStrategy();
        // Font style 0, 1 and 2 map to 17, 19 and 23 dip; any other value leaves the text size as
        // it is.
        RefreshStrategy commViewStrategy = new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                TextView tv = (TextView) view;
                switch (SettingModule.getInstance().getFontStyle()) {
                    case 0:
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                        break;
                    case 1:
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                        break;
                    case 2:
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                        break;
                }
            }
        };

        // The same strategy resizes all three tab labels.
        viewRefresher.addStrategy(R.id.todo_tv, commViewStrategy);
        viewRefresher.addStrategy(R.id.todoread_tv, commViewStrategy);
        viewRefresher.addStrategy(R.id.already_tv, commViewStrategy);
    }

    public class CommStateReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only two actions are registered, so the else branch handles cmdConnStateChange.
            if(intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")){
                User.UserState userState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                if(userState == User.UserState.ONLINE_LOGIN){ //上线成功
                    if(mToDoFragment != null)
                    ((ToDoFragment)mToDoFragment).refreshData();
                    if(mToDoReadFragment != null)
                    ((ToDoFragment)mToDoReadFragment).refreshData();
                    if(mAlreadyToDoFragment != null)
                    ((ToDoFragment)mAlreadyToDoFragment).refreshData();
                }
            }else{
                Log.info(TAG,"MessageStack receive cmdConnStateChange broadcast...");
                CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent
                        .getSerializableExtra("easyMI.cmdConnState");

                // A missing state extra is null, not CONNECT, so it shows the banner.
                if(state == CommunicatorManagerInterface.ConnState.CONNECT){
                    show_errorMessage_layout.setVisibility(View.GONE);
                    // Reconnecting also asks for fresh badges, again off the main thread.
                    new Thread(){
                        @Override
                        public void run() {
                            AppModule.getInstance().refreshAllAppBadge();
                        }
                    }.start();

                }else{
                    show_errorMessage_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void notifyAppsChange() {

    }
    
    /**
     * 仅当前应用有改变时刷新角标
     */
    @Override
    public void notifyAppChange(String appId) {

        Log.error("todoMoudle","to appid:" + appid + "  app  appId:" + appId);
        // appid is turned into a string for the comparison: appid 12 with appId "12" goes on,
        // while "7" or a null appId returns without change.
        if (!(appid+"").equals(appId)){
            return;
        }
        // app is replaced before the message is sent so that showBadge reads the new counts.
        app = AppModule.getInstance().getApp(appId);
        Log.error("todoMoudle"," notifyAppChange app:" + app);
        Message msg = mHandler.obtainMessage();
        msg.what = 1;
        mHandler.sendMessage(msg);

    }
    
    @Override
    public void showTabBar(){

    }
    
    @Override
    public void hideTabBar(){

    }

    @Override
    public void showTitleBar(){

    }
    
    @Override
    public void hideTitleBar(){

    }

    @Override
    public void moveMainUIToBack(){

    }

    /**
     * Sets only the banner text; its visibility stays under the control of initData and the
     * receiver.
     */
    public void setErrorMessage(String errormsg){
        show_errorMessage.setText(errormsg);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus){

    }
    
    @Override
    public void beginSession(){

    }
    
    @Override
    public void beginOwnSession(){

    }
    
    @Override
    public void createGroup(){

    }
    
    @Override
    public void addPublicService(){

    }
    
    @Override
    public void shareURL(String content){

    }
    
    @Override
    public void sessionManage(){

    }
    
    @Override
    public void showShadowLayer(){

    }
    
    @Override
    public void hideShadowLayer(){

    }
    
    @Override
    public void hideLoadingView(){

    }
    
    @Override
    public BaseFragment getFunctionPlugin(String url){
        // This screen offers no function plugins for any url.
        return null;
    }
    
    @Override
    public void multiVoiceChat(){

    }
    
    @Override
    public void scanQR(){

    }
    
    @Override
    public void browserFile(){

    }
    
    @Override
    public void showRedIcon(String appId,boolean show){

    }
    
    @Override
    public void showNumberIcon(String appId,int number){

    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addAppObserver call in initView, so a closed screen no longer gets badge
        // callbacks.
        AppModule.getInstance().removeAppObserver(this);
        // A recreated copy finishes in onCreate before initView registers the receiver.
        if (commStateReceiver != null)
            unregisterReceiver(commStateReceiver);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // If a current WAS app exists and runs in a child process, it is loaded again on each
        // resume.
        String appId = Was.getInstance().getCurrAppID();
        if(appId != null){
            if(Was.getInstance().isCurrAppAtChildProcess())
                Was.getInstance().loadApp(appId);
        }
        // Badges are refreshed on every resume; on first start this is in addition to the refresh
        // in initData.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppModule.getInstance().refreshAllAppBadge();
            }
        }).start();
    }
}
