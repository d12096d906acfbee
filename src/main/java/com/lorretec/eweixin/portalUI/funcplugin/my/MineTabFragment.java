/*
 * Builds the "mine" tab. It inflates the tab layout and fills the current user's photo, name and
 * department from ContactModule. It shows or hides the rows for app ordering, wallet and settings
 * depending on the installed function plugins and the user settings, and lists the user's
 * MINE-placed apps with unread badges. The view fields set in initmineTabView and the personInfo
 * field are shared by initData, initListener and the handlers, so views must be inflated first. A
 * broadcast receiver reruns initData after contact sync, and AppModule observer callbacks are
 * passed through xHander to recompute the tab's red icon.
 */
package com.lorretec.eweixin.portalUI.funcplugin.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnetor.walletlib.JrmfWalletClient;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.file.FileManageEntryActivity;
import com.lorretec.eweixin.portalUI.setting.FeedBackActivity;
import com.lorretec.eweixin.portalUI.setting.MyCollectionActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.lorretec.eweixin.portalUI.setting.PersonDetailActivity;
import com.lorretec.eweixin.portalUI.setting.SetAppOrderActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as an AppObserver in onInstanceCreate and unregisters in
 * removeNesseryEventListener; both observer callbacks only post to xHander.
 */
public class MineTabFragment extends BaseFragment implements AppObserver{

    /**
     * Message what code posted by InnerRecevier and handled by the callback from
     * getUIHandlerCallBack to redraw the user's photo.
     */
    public static final int REFRESH_CONTACTOR_ICON = 0x07;

    public static final String TAG = "MineTabFragment";

    private LinearLayout myTabLayout; //我的页面总布局

    private TextView mKK_title;

    private RelativeLayout personTopHalfLayout; //个人页面上半部分布局大
    private ImageView personIcon;   //个人照片
    private TextView personName;  //个人名字
    private TextView personDept;  //个人所在部门

    private LinearLayout sortLayout; //列表布局
    private TextView sortName;  //列表显示文字
    private ImageView sortMore; //列表右边更多标志

    private LinearLayout collectionMsgLayout;
    private TextView collectionMsgName;
    private ImageView collectionMsgMore;

    private LinearLayout settingLayout;
    private TextView settingName;
    private ImageView settingSmallIcon;
    private ImageView settingMore;

    private LinearLayout walletLayout;
    private TextView walletName;
    private ImageView walletMore;


    private LinearLayout opinionLayout;

    private LinearLayout title_layout;
    private View title_layout_setting;

    private RelativeLayout personBgLayout;
    private RelativeLayout ecardLayout;

    private PersonInfo personInfo;
    private LinearLayout personLayout;
    private Activity activity;
    private TextView personSign;
    private TextView editTv;
    /**
     * Set while scanning function plugins in initData and forwarded to MySettingNormal as the
     * HasIMModule extra; stays false until initData gets past its personInfo check.
     */
    boolean mHasIMModule = false;
    
    private LinearLayout fileLayout;

    /**
     * Appended to the user ID before hashing in the wallet click handler; the lowercase hex MD5 of
     * that string is handed to the wallet client.
     */
    private static final String THIRDTOKEN = "YOUR_THIRD_TOKEN";

    /**
     * Child 0 is kept across rebuilds; initAppItem removes and re-adds every child after it.
     */
    private LinearLayout appItemContainer; //应用item 容器
    /**
     * Created in onInstanceCreate; any message it receives triggers checkNewsAppCount, whatever
     * its what code.
     */
    private Handler xHander;



    /**
     * Order matters: initmineTabView assigns every view field that initData and initListener then
     * dereference. The inflated root becomes the fragment's view.
     */
    @Override
    public View initCustomView() {
        initmineTabView();
        initData();
        initListener();
        return myTabLayout;
    }

    @Override
    public void setId(String id) {
        super.setId(id);
    }



    /**
     * Inflates the tab layout without a parent and caches its child views in fields; the app item
     * container and plus icon start hidden.
     */
    private void initmineTabView(){
        myTabLayout = (LinearLayout) View.inflate(context,R.layout.my_tab_fragment,null);
        personTopHalfLayout = (RelativeLayout)myTabLayout.findViewById(R.id.person_main_info_ll);



        personIcon = (ImageView)myTabLayout.findViewById(R.id.person_photo);
        personName = (TextView)myTabLayout.findViewById(R.id.person_name);
        personDept = (TextView)myTabLayout.findViewById(R.id.person_dept);

        //列表布局
        sortLayout = (LinearLayout)myTabLayout.findViewById(R.id.layout_app_sort);
        sortName = (TextView)myTabLayout.findViewById(R.id.app_sort_name);
        sortMore = (ImageView)myTabLayout.findViewById(R.id.app_sort_more);

        fileLayout = (LinearLayout)myTabLayout.findViewById(R.id.layout_file);

        opinionLayout = (LinearLayout)myTabLayout.findViewById(R.id.layout_opinion);

        walletLayout = (LinearLayout)myTabLayout.findViewById(R.id.layout_wallet);
        walletName = (TextView)myTabLayout.findViewById(R.id.wallet_name);
        walletMore = (ImageView)myTabLayout.findViewById(R.id.wallet_more);

        collectionMsgLayout = (LinearLayout)myTabLayout.findViewById(R.id.layout_collection_msg);
        collectionMsgName = (TextView)myTabLayout.findViewById(R.id.collection_msg_name);
        collectionMsgMore = (ImageView)myTabLayout.findViewById(R.id.collection_msg_more);

        settingLayout = (LinearLayout)myTabLayout.findViewById(R.id.layout_setting);
        settingName = (TextView)myTabLayout.findViewById(R.id.setting_name);
        settingSmallIcon = (ImageView)myTabLayout.findViewById(R.id.setting_smallIcon);
        settingMore = (ImageView)myTabLayout.findViewById(R.id.setting_more);

        mKK_title = (TextView)myTabLayout.findViewById(R.id.kk_state);

        appItemContainer = (LinearLayout)myTabLayout.findViewById(R.id.app_item_container);
        // Stays hidden until initAppItem finds at least one MINE app.
        appItemContainer.setVisibility(View.GONE);

        ImageView plusIcon = (ImageView)myTabLayout.findViewById(R.id.tab_plus_icon);
        plusIcon.setVisibility(View.GONE);

        final TextView scroll_line = (TextView)myTabLayout.findViewById(R.id.my_tab_scroll_line);
        final ScrollView scrollView = (ScrollView)myTabLayout.findViewById(R.id.my_tab_scroll);

        // View.OnScrollChangeListener needs API 23. There, the line under the title appears only
        // once the scroll offset passes 10: scrollY 11 shows it, 10 hides it. On older devices the
        // line stays visible all the time.
        if(Build.VERSION.SDK_INT>=23){
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    scroll_line.setVisibility(scrollY>10?View.VISIBLE:View.GONE);
                }
            });
        }else{
            scroll_line.setVisibility(View.VISIBLE);
    }

    }

    /**
     * Fills the header and rows from current data. Runs more than once: first via initCustomView,
     * and again when InnerRecevier sees contact sync finish, which also closes the waiting dialog
     * opened here.
     */
    private void initData(){

        mKK_title.setText(getModuleTitle());

        activity = getActivity();
        // When hosted inside MySettingActivity, this layout's own title bar is hidden.
        if(null != activity && activity instanceof MySettingActivity){
            LinearLayout title_bar = (LinearLayout)myTabLayout.findViewById(R.id.main_title_bar);
            title_bar.setVisibility(View.GONE);
        }

        int currUserID = UserManager.getInstance().getCurrUserID();
        personInfo = ContactModule.getInstance().getPerson(currUserID);
        // Without the user's contact record the method stops here behind a waiting dialog. The
        // plugin rows, wallet row, settings badge, app items and listeners are left unset until a
        // later call gets past this check.
        if(personInfo == null) {
            WaittingDialog.initWaittingDialog(context, "正在加载中......");
            Log.i(TAG, "personInfo is null!");
            return;
        }

        Bitmap personBmp = ContactModule.getInstance().getPersonIcon(personInfo.userID,personInfo.name_i18n.value());
        personIcon.setImageBitmap(personBmp);

        personName.setText(personInfo.name_i18n.value());

        // Department ID 0 means no department. For a nonzero ID that ContactModule can't resolve,
        // the text keeps whatever it held before.
        if(personInfo.departmentID == 0) {
            personDept.setText("暂无部门信息");
        }else{
            DeptInfo dept = ContactModule.getInstance().getDepartment(personInfo.departmentID);
            if(dept != null){
                personDept.setText(dept.departmentName);
            }

        }

        FunctionPlugin functionPlugin;
        mHasIMModule = false;
        boolean hasWorkSpace = false;
        // Scans every plugin without breaking early, since two independent flags are collected;
        // IDs are compared by exact string equality.
        List<FunctionPlugin> functionPlugins = FunctionPluginModule.getInstance().getFunctionPlugins();
        for (int i = 0; i < functionPlugins.size(); i++) {
            functionPlugin = functionPlugins.get(i);
            if (functionPlugin.id.equals("tab_mobile_message")) {
                mHasIMModule = true;
            }
            //查看是否有应用扩展模块
            if(functionPlugin.id.equals("tab_mobile_workspace")){
                hasWorkSpace = true;
            }
        }

        if(hasWorkSpace) {
            sortLayout.setVisibility(View.VISIBLE);
            String appModuleName = FunctionPluginModule.getInstance().getModuleName("tab_mobile_workspace");
            // The row label is a format resource filled with the workspace module's display name.
            sortName.setText(String.format(getResources().getString(R.string.m05_str_mysetting_app_arrange),appModuleName));
        }else {
            sortLayout.setVisibility(View.GONE);
        }

       walletName.setText(getResources().getString(R.string.m05_str_mysetting_wallet_info));
        // The wallet row is shown only when the user setting reports red packets as enabled.
        boolean hasRedPacket = UserSettingModule.getInstance().hasRedPacket();
        if(hasRedPacket){
            walletLayout.setVisibility(View.VISIBLE);
        }else{
            walletLayout.setVisibility(View.GONE);
        }

        collectionMsgName.setText(getResources().getString(R.string.m05_str_mysetting_collection_name));
        settingName.setText(getResources().getString(R.string.m05_str_mysetting_navi_setting));

        // Marks the settings row with an unread dot when a client update is pending;
        // checkNewsAppCount uses the same check for the tab's red icon.
        if(ClientUpdateModule.getInstance().checkNeedUpdateClient()){
            settingSmallIcon.setBackground(getResources().getDrawable(R.drawable.unread_app_bg));
            settingSmallIcon.setVisibility(View.VISIBLE);
        }
        // Ends by rebuilding the app items and attaching the listeners, so a rerun after contact
        // sync refreshes both.
        initAppItem();
        initListener();
    }

    /**
     * 个人常用应用item
     */
    private void initAppItem(){
        // Rebuilds the app list. It recomputes the tab red icon, then inflates one item per MINE
        // app, tagged with its app ID for appItemOnclickListener. Size strategies are applied
        // directly to each inflated item. It returns quietly if the container isn't inflated yet.
        if(null == appItemContainer){
            return;
        }
        checkNewsAppCount();
        ArrayList<App> apps = getMineApps();
        if(apps.size()>0){
            appItemContainer.setVisibility(View.VISIBLE);
        }
        // Keeps child 0 and drops everything after it, so a container with 4 children loses 3
        // before the current apps are added back.
        appItemContainer.removeViews(1,appItemContainer.getChildCount()-1); //清理之前元素
        for(App app : apps){
            View appItem = View.inflate(context,R.layout.mine_tab_app_item,null);
            appItem.setTag(app.getAppId());
            appItem.setOnClickListener(appItemOnclickListener);
            RelativeLayout content = (RelativeLayout) appItem.findViewById(R.id.content);
            ImageView appIcon = (ImageView)appItem.findViewById(R.id.app_icon);
            TextView appName = (TextView)appItem.findViewById(R.id.app_name);
            TextView newNumTv = (TextView)appItem.findViewById(R.id.new_num);
            TextView redpointIcon = (TextView)appItem.findViewById(R.id.redpoint_icon);
            new TextSizeStrategy(17).refreshSelf(appName);
            new LayoutSizeStrategy(0, 60, 62, 64).refreshSelf(content);
            Bitmap appIconBmp = AppModule.getInstance().getAppIcon(app.getAppId());
            appIcon.setBackgroundDrawable(new BitmapDrawable(appIconBmp));
            appName.setText(app.getAppName());
            //app新消息badge
            int appNewsCount = app.getBadge();
            // The badge value picks the indicator: a negative value shows a plain red dot, zero
            // shows nothing, and a positive value shows the count.
            if(appNewsCount < 0){
                newNumTv.setVisibility(View.GONE);
                redpointIcon.setVisibility(View.VISIBLE);
            }else if(appNewsCount == 0){
                newNumTv.setVisibility(View.GONE);
                redpointIcon.setVisibility(View.GONE);
            }else {
                newNumTv.setVisibility(View.VISIBLE);
                redpointIcon.setVisibility(View.GONE);
            }
            String num = appNewsCount+"";
            // Counts above 99 are capped in the text: 150 displays as 99+, while 42 displays as
            // 42. The text is set even when the number view is hidden.
            if(appNewsCount>99){
                num = "99+";
            }
            newNumTv.setText(num);
            appItemContainer.addView(appItem);
        }

    }


    /**
     * Shared by every app item. The tag holds the app ID set in initAppItem, and the app is opened
     * through Was.
     */
    View.OnClickListener appItemOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String appID = (String)v.getTag();
            Was.getInstance().loadApp(appID);
        }
    };



    /**
     * Attaches the row click handlers. It re-reads personInfo first and returns before attaching
     * any handler when the current user's contact is missing, so the rows stay unclickable until
     * initData reruns after sync.
     */
    private void initListener(){

        int currUserID = UserManager.getInstance().getCurrUserID();
        personInfo = ContactModule.getInstance().getPerson(currUserID);
        if(personInfo == null) {
            Log.i(TAG, "personInfo is null!");
            return;
        }

        //应用排序列表点击事件
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止连续点击
                if(UiUtil.getInstance().isContinuousClick()) {
                    return;
                }
                Intent intent = new Intent(context, SetAppOrderActivity.class);
                context.startActivity(intent);
            }
        });

        //收藏信息
        collectionMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止连续点击
                if(UiUtil.getInstance().isContinuousClick()) {
                    return;
                }
                Intent intent = new Intent(context, MyCollectionActivity.class);
                context.startActivity(intent);
            }
        });

        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止连续点击
                if(UiUtil.getInstance().isContinuousClick()) {
                    return;
                }
                Intent intent = new Intent(context, MySettingNormal.class);
                // Passes the IM flag computed by the plugin scan in initData.
                intent.putExtra("HasIMModule", mHasIMModule);
                context.startActivity(intent);
            }
        });
        
        fileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止连续点击
                if(UiUtil.getInstance().isContinuousClick()) {
                    return;
                }
                Intent intent = new Intent(context, FileManageEntryActivity.class);
                // The visit type travels as its enum ordinal, an int, not as the enum itself.
                intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
                context.startActivity(intent);
            }
        });
        //意见反馈
        opinionLayout.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    //防止连续点击
                    if (UiUtil.getInstance().isContinuousClick()) {
                        return;
                    }
                    Intent mainTabIntent = new Intent(context, FeedBackActivity.class);
                    // Unlike the other rows, this one starts the activity through the fragment
                    // rather than through context.
                    startActivity(mainTabIntent);
                }
        });
        //点击我的信息跳转到个人信息页面
        personTopHalfLayout.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止连续点击
                if (UiUtil.getInstance().isContinuousClick()) {
                    return;
                }
                Intent mainTabIntent = new Intent(context, PersonDetailActivity.class);
                context.startActivity(mainTabIntent);
            }
        });
        //我的钱包
        walletLayout.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = UserManager.getInstance().getCurrUser();
                int curUserID = user.getUserId();

                // The token is the lowercase hex MD5 of the decimal user ID followed by
                // THIRDTOKEN; for user 1001 the hashed string is "1001" + THIRDTOKEN. If hashing
                // throws, the wallet is not opened.
                String userIdEncry = null;
                try {
                    userIdEncry = MD5.getHexMD5Str(curUserID + THIRDTOKEN).toLowerCase();
                } catch (Exception e) {
                    Log.d("RedPacket", "我的钱包中md5Token加密失败");
                    return;
                }

                PersonInfo person = ContactModule.getInstance().getPerson(curUserID);
                // The icon URL is built from the user ID and the contact's sLastUpdate value, both
                // turned into strings.
                String userIconHttpUrl = UserSettingModule.getInstance().getUserIconHttpUrl( curUserID+"", person.sLastUpdate+"");
                Log.d("RedPacket", "打开我的钱包：curUserID=" + curUserID + " UserName=" + user.getUserName()+ " userIconHttpUrl"+  userIconHttpUrl);
                // ID, token, user name and icon URL all go to the wallet client as strings, with
                // context cast to Activity.
                JrmfWalletClient.intentWallet((Activity) context, curUserID + "", userIdEncry, user.getUserName(), userIconHttpUrl);
 
            }
        });

    }

    /**
     * Registers font and layout sizing rules by view ID with the base class's viewRefresher. One
     * LayoutSizeStrategy instance is shared by the four row layouts, and one TextSizeStrategy(17)
     * is shared by five row labels.
     */
    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0,60,62,64);
        viewRefresher.addStrategy(R.id.layout_setting,layoutSizeStrategy);
        viewRefresher.addStrategy(R.id.layout_wallet,layoutSizeStrategy);
        viewRefresher.addStrategy(R.id.layout_opinion,layoutSizeStrategy);
        viewRefresher.addStrategy(R.id.layout_app_sort,layoutSizeStrategy);

        ImageSizeStrategy imageSizeStrategy = new ImageSizeStrategy(64);
        viewRefresher.addStrategy(R.id.person_photo,imageSizeStrategy);

        TextSizeStrategy personNameSizeStrategy = new TextSizeStrategy(22);
        TextSizeStrategy personDeptSizeStrategy = new TextSizeStrategy(14);
        viewRefresher.addStrategy(R.id.person_name,personNameSizeStrategy);
        viewRefresher.addStrategy(R.id.person_dept,personDeptSizeStrategy);

        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.wallet_name,textSizeStrategy);
        viewRefresher.addStrategy(R.id.setting_name,textSizeStrategy);

        viewRefresher.addStrategy(R.id.collection_msg_name,textSizeStrategy);
        viewRefresher.addStrategy(R.id.file_name,textSizeStrategy);
        viewRefresher.addStrategy(R.id.app_sort_name,textSizeStrategy);

    }

    /**
     * Handles messages on the base class's uiHandler and returns true for each one, so none is
     * treated as unhandled.
     */
    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Stops view updates once the fragment is no longer attached to its activity.
                if(!isAdded()) return true;

                if(msg.what == REFRESH_CONTACTOR_ICON && personInfo != null){
                    int contactorID = msg.arg1;
                    // This reads the field personInfo, not the contact named by arg1. A message that
                    // arrives before initData found the person is skipped.
                    // The broadcast only posts this message when arg1 equals the current user ID.
                    Bitmap personBmp = ContactModule.getInstance().getPersonIcon(contactorID,personInfo.name_i18n.value());
                    personIcon.setImageBitmap(personBmp);
                }
                return true;
            }
        };
    }

    /**
     * Created in addNesseryEventListener and unregistered in removeNesseryEventListener.
     */
    InnerRecevier innerRecevier;

    @Override
    public void addNesseryEventListener() {
        innerRecevier = new InnerRecevier();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.se.kkplus.contactorSyncFinish");
        intentFilter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        // Registered with a broadcast permission, so only senders holding kk.permission.bc_secure
        // reach this receiver.
        context.registerReceiver(innerRecevier, intentFilter, "kk.permission.bc_secure", null);
    }

    @Override
    public void removeNesseryEventListener() {
        // The null check covers a removal with no prior registration.
        if (innerRecevier != null) {
            context.unregisterReceiver(innerRecevier);
        }
        // Pairs with the addAppObserver call in onInstanceCreate.
        AppModule.getInstance().removeAppObserver(this);
    }

    //只刷新个人信息
    private void initPersonInfo(){
        // Redraws only the photo and name for the current user. Here the photo is set as the
        // view's background, whereas initData sets the image bitmap. Nothing changes while the
        // contact is still unknown.
        int currUserID = UserManager.getInstance().getCurrUserID();
        UserManager.getInstance().getCurrUser();
        PersonInfo person = ContactModule.getInstance().getPerson(currUserID);
        if(person != null) {
            Bitmap bmp = ContactModule.getInstance().getPersonIcon(currUserID, person.name_i18n.value());
            personIcon.setBackgroundDrawable(new BitmapDrawable(getResources(),bmp));
            personName.setText(person.name_i18n.value());
        }
    }

    /**
     * 获取个人常用应用
     */
    private ArrayList<App>  getMineApps(){
        // Copies into a new list, so callers iterate a list separate from the one AppModule
        // returned.
        ArrayList<App> apps = AppModule.getInstance().getUserAppsByPlace(App.APP_PLACE.MINE);
        ArrayList<App> extraApps = new ArrayList<App>();
        extraApps.addAll(apps);
        return extraApps;
    }


    /**
     * 检查右上角未读红点
     */
    private void checkNewsAppCount(){
        // The tab's red icon is on if the MINE place has a new app, a nonzero news count, or a
        // pending client update. The result is pushed to the controller under this fragment's id
        // on every call.
        boolean showFlag = false;
        if(AppModule.getInstance().hasNewApp(App.APP_PLACE.MINE) || AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.MINE)!=0 || ClientUpdateModule.getInstance().checkNeedUpdateClient()){
            showFlag = true;
        }
        Log.d(TAG ,"showFlag >> "+showFlag);
        controller.showRedIcon(id,showFlag);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the tab red icon each time the fragment resumes.
        checkNewsAppCount();
    }

    @Override
    public void onShow() {
        super.onShow();
        //进入我的clean 未读
        AppModule.getInstance().clearNewAppByPlace(App.APP_PLACE.MINE);
    }

    @Override
    public void onInstanceCreate(final MainUIController controller) {
        super.onInstanceCreate(controller);
        checkNewsAppCount();
        // Observer registration lasts until removeNesseryEventListener.
        AppModule.getInstance().addAppObserver(this);

        // A Handler built without a Looper binds to the calling thread's Looper, so observer
        // callbacks arriving on any thread run checkNewsAppCount on this thread.
        xHander = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                checkNewsAppCount();
            }
        };

    }


    @Override
    public void onInteractActive(boolean active) {
       super.onInteractActive(active);
        // On activation, badges are refreshed on a new background thread while initAppItem
        // immediately rebuilds the items from the badges currently stored; it does not wait for
        // that thread.
        if(active){

            new Thread(){
                @Override
                public void run() {
                    // 获取角标
                    AppModule.getInstance().refreshAllAppBadge();
                }
            }.start();

            //应用角标角标
            initAppItem();
        }
    }

    /**
     * Both observer callbacks only post an empty message; the red-icon work happens in xHander's
     * handleMessage.
     */
    @Override
    public void notifyAppsChange() {
        xHander.sendEmptyMessage(0);
    }

    @Override
    public void notifyAppChange(String s) {
        xHander.sendEmptyMessage(0);
    }


    /**
     * Returns false for every back key event.
     */
    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }



    /**
     * Handles the two actions registered in addNesseryEventListener; with no scheduler given at
     * registration, onReceive runs on the main thread.
     */
    class InnerRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(!isAdded()) return;

            if("com.se.kkplus.contactorSyncFinish".equals(intent.getAction())){

                // Order: initData refills the tab, the waiting dialog it may have opened earlier
                // is closed, then the photo and name are redrawn.
                initData();
                WaittingDialog.endWaittingDialog();
                initPersonInfo();

            }else if("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction())){
                // A missing extra reads as 0. Only the current user's ID triggers a redraw, which
                // goes through uiHandler as REFRESH_CONTACTOR_ICON.
                int contactorID = intent.getIntExtra("eweixin.contactorIconChange.contactorID",0);
                if(contactorID == UserManager.getInstance().getCurrUserID()){
                    Message msg = uiHandler.obtainMessage();
                    msg.what = REFRESH_CONTACTOR_ICON;
                    msg.arg1 = contactorID;
                    uiHandler.sendMessage(msg);
                }
            }
        }
    }

}
