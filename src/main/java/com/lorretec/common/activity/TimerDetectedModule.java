/*
 * Tracks how long the signed-in user has been idle and locks the app behind a gesture or
 * fingerprint check when a limit passes. start() runs a one-second java.util.Timer that compares
 * the current time with lastUserActionTime against a limit in minutes. When the limit is passed,
 * it stores a timeout flag in SharedPreferences, asks BroadcastSender to send its broadcast and
 * cancels itself. The last interaction time is kept in a one-row SQLite table, so a new start()
 * continues from the stored value. A receiver registered in init() reacts to sync, idle and
 * config-refresh actions by opening setup or check screens, restarting or stopping the timer, and
 * telling LockScreenObserver instances about lock changes.
 */
package com.lorretec.common.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorretec.common.config.Config;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.user.GestureCheckPwdActivity;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerCheckView;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;
import com.lorretec.eweixin.portalUI.setting.gesture.SettingGestureView;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.PadCommonHitaActivity;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.PadGestureCheckPwdActivity;
import com.lorretec.eweixin.util.CommonHitaActivity;
import com.lorretec.eweixin.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class TimerDetectedModule implements ActivityManager.ForeGroundObserver{
    /**
     * Created eagerly, so getInstance() never returns null, but context stays null until init() is
     * called.
     */
    private static TimerDetectedModule instance=new TimerDetectedModule();
    /**
     * Read on the Timer's own thread on every tick; volatile makes a write from another thread
     * visible there. While it is non-null, ticks return early and the idle limit can never be
     * reached.
     */
    private volatile String notTimeoutView;
    private static final String TAG="TimerDetectedModule";
    /**
     * Epoch milliseconds of the last interaction; stopTimer() sets it back to 0, and start()
     * reloads it from the database.
     */
    private long lastUserActionTime=0;


    private Context context;
    private Timer timer;
    private boolean time_out_flag = false;

    private boolean isThirdAppFlag = false;
    private boolean isOffLineAutologineFlag = false;
    private boolean ishasAppRuingFlag = false;

    private boolean isShowDialogFlag = false;

    public boolean isSettingGesturePwd=false;

    private InnerBroadcastReceiver innerBroadcastReceiver;

    private TimerDetectedModule(){

    }
    public static TimerDetectedModule getInstance(){
        return instance;
    }

    /**
     * A HashSet, so adding the same observer twice keeps only one entry.
     */
    private Set<LockScreenObserver> lockScreenObserverList = new HashSet<>();
    private boolean mIsLockScreen = false;
    /**
     * Must run before start(), stop() or the preference and intent helpers, since they all use the
     * stored context. The receiver is registered with a permission, so only senders holding that
     * permission reach it.
     */
    public void init(Context context){
        notTimeoutView=null;
        this.context=context;

        innerBroadcastReceiver=new InnerBroadcastReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.se.kkplus.departmentSyncFinish");
        intentFilter.addAction("kk.session.sync.complete");
        intentFilter.addAction("com.se.kkplus.easyMI.refreshConfigFromServerSucc");
        intentFilter.addAction("com.se.kkplus.easyMI.userLongTimeNoAction");
        context.registerReceiver(innerBroadcastReceiver,intentFilter, "kk.permission.bc_secure",null);

        ActivityManager.getInstance().addForeGroundObserver(this);
    }

    /**
     * Undoes init(): unregisters the receiver and detaches from ActivityManager; the context and
     * receiver fields keep their values.
     */
    public void recovery(){
        if(innerBroadcastReceiver!=null){
            context.unregisterReceiver(innerBroadcastReceiver);
        }
        ActivityManager.getInstance().removeForeGroundObserver(this);
    }

    public void enterNotTimeoutView(String viewClazz){
        Log.info(TAG,"enterNotTimeoutView("+viewClazz+"),old view:"+notTimeoutView);
        this.notTimeoutView=viewClazz;
    }

    /**
     * Clears the field whatever viewClazz is passed; the argument is only logged.
     */
    public void exitNotTimeoutView(String viewClazz){
        Log.info(TAG,"exitNotTimeoutView("+viewClazz+"),old view:"+notTimeoutView);
        this.notTimeoutView=null;
    }

    /**
     * Starts nothing when the engine config switch is off, when a timeout is already stored, or
     * when a timer is already running.
     */
    public void start(){
        Log.info(TAG,"TimerDetectedModule.start()");
        if(!Config.getInstance().getMoudle("Engine").getBooleanItem("secure.activityTimeOutSupport2",false)){
            return;
        }


        // A stored timeout flag blocks new timers until stop() or clearUserTimeoutState() resets
        // it.
        if(getUserTimeoutState()){
            Log.info("dsw","getUserTimeoutState():"+getUserTimeoutState());
            return;
        }

        if(timer!=null){
           return;
        }

        timer=new Timer();
        String strLockScreenTime = UserSettingModule.getInstance().getLockScreenTimeConfig();
        // Limit in minutes, 10 when the setting is empty; a non-numeric setting makes parseInt
        // throw.
        final int count = Integer.parseInt(TextUtils.isEmpty(strLockScreenTime) ? "10" : strLockScreenTime);
        // Continuing from the stored time lets idle time from before a restart count toward the
        // limit; an empty table falls back to now.
        final String strTimeLine = getUserInteractionTime();
        if (!TextUtils.isEmpty(strTimeLine)) {
            lastUserActionTime = Long.parseLong(strTimeLine);
        } else {
            lastUserActionTime = System.currentTimeMillis();
        }
        // Delay 0 and period 1000 ms: the first check runs at once, then once a second, on the
        // Timer's background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(notTimeoutView!=null){
                    return;
                }
                long currentTime=System.currentTimeMillis();
                Log.info(TAG,"TimerDetectedModule check...,lastUserActionTime:"+lastUserActionTime+",current:"+currentTime+",count:"+count+",getNeedUserTimeout:"+UserSettingModule.getInstance().getNeedUserTimeout());
                // The limit is an int product in milliseconds. With count 10 it is 600000, so if
                // lastUserActionTime is 1000000 the check fires at a current time of 1600001 and
                // later.
                if (currentTime - lastUserActionTime > count*1000*60) {
                    // When timeouts are not needed, nothing is stored or sent, but the timer is
                    // still stopped below.
                    if(UserSettingModule.getInstance().getNeedUserTimeout()){
                        saveUserTimeoutState(true);
                        Log.debug("StartOverTimeLine","userLongTimeNoAction  getNeedUserTimeout");
                        BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
                    }
                    // Cancelling here ends the schedule, and lastUserActionTime becomes 0, so the
                    // next start() reads the database again.
                    stopTimer();
                }
            }
        }, 0, 1000);
    }

    /**
     * stop() clears the stored flag and stamps the current time, so start() passes its timeout
     * check and counts from now; closeLockScreen() then tells observers the lock is gone.
     */
    public void reset(){
        Log.debug(TAG,"reset");
        stop();
        start();
        closeLockScreen();
    }

    /**
     * Ignored when no user is signed in; otherwise it updates both the in-memory time and the
     * stored row.
     */
    public void updateUserTime(long time){
        User user=UserManager.getInstance().getCurrUser();
        if(user==null){
            return;
        }
        this.lastUserActionTime=time;
        saveUserInteractionTime(String.valueOf(lastUserActionTime));
    }

    public boolean isCurrUserTimeout(){
        return getUserTimeoutState();
    }

    public void clearUserTimeoutState(){
        saveUserTimeoutState(false);
    }

    /**
     * commit() writes synchronously, so getUserTimeoutState() sees the new value at once,
     * including on the Timer thread.
     */
    private void saveUserTimeoutState(boolean state){
        SharedPreferences sharedPreferences = context.getSharedPreferences("engine.userActionTimeOut",
                Context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putBoolean("isTimeout",state);
        editor.commit();
    }

    /**
     * Returns false before init(), because there is no context to read preferences from.
     */
    private boolean getUserTimeoutState(){
        if(context!=null){
            SharedPreferences sharedPreferences = context.getSharedPreferences("engine.userActionTimeOut",
                    Context.MODE_PRIVATE);//私有数据
            boolean state = sharedPreferences.getBoolean("isTimeout", false);
            return state;
        }
        return false;
    }

    private void stopTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        lastUserActionTime=0;
    }

    /**
     * Order matters: the flag is cleared and the current time stored before stopTimer() zeroes the
     * in-memory time. The database therefore keeps the fresh stamp for the next start().
     */
    public void stop(){
        Log.info(TAG,"TimerDetectedModule.stop()");
        saveUserTimeoutState(false);
        updateUserTime(System.currentTimeMillis());
        time_out_flag = false;
        stopTimer();

    }

    /**
     * 持久化最后用户交互时间
     */
    private void saveUserInteractionTime(String lastTime){
        // replace() on id 1 keeps a single row that each call overwrites; the write is skipped
        // when no database is returned.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        ContentValues values = new ContentValues();
        values.put("id",1);
        values.put("last_time",lastTime);
        if(db!=null){
            db.replace("user_interaction_lasttime",null,values);
        }
    }

    /**
     * 获取最后用户交互时间
     */
    private String getUserInteractionTime(){
        // Reads the last row of the table; an empty table returns "", which start() treats as "use
        // the current time".
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.query("user_interaction_lasttime",null,null,null,null,null,null);
        if(cursor.moveToLast())  {
            String strLastTime = cursor.getString(cursor.getColumnIndex("last_time"));
            return strLastTime;
        }
        return "";
    }

    /**
     * Same text as the table name written out in the two database helpers above.
     */
    private static final String USER_INTERACTION_LASTTIME = "user_interaction_lasttime";

    /**
     * onReceive runs on the main thread because init() passes no Handler; showCheckPwdActivity()
     * sleeps 500 ms on that thread.
     */
    public class InnerBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action.equals("com.se.kkplus.departmentSyncFinish")||action.equals("kk.session.sync.complete")){

                // Forces gesture setup only when the global setting equals "1", no gesture
                // password exists and no client update is pending.
                boolean isForceLock = "1".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_force_gesture_pwd","0"));
                String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
                if(isForceLock && TextUtils.isEmpty(gesturePwd)){
                    if(!ClientUpdateModule.getInstance().checkNeedUpdateClient()){
                        isSettingGesturePwd=true;
                        Intent intent2=new Intent(context,SettingGestureView.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                        // receiver context, not from an Activity.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.putExtra("form_server",true);//由服务器
                        context.startActivity(intent2);
                    }
                }
            }else if(action.equals("com.se.kkplus.easyMI.userLongTimeNoAction")){

                Log.debug("StartOverTimeLine", "userLongTimeNoAction");

                boolean foreGround = ActivityManager.getInstance().isForeGround();
                boolean needUpdate = ClientUpdateModule.getInstance().checkNeedUpdateClient();
                Log.error(TAG,"action:"+action+"  foreGround:"+foreGround+"  isThirdAppFlag:"+isThirdAppFlag
                        +" isOffLineAutologineFlag:"+isOffLineAutologineFlag
                        +" TimerDetectedModule.getInstance().isCurrUserTimeout(): "+TimerDetectedModule.getInstance().isCurrUserTimeout()
                        +" needUpdate:"+needUpdate);

                User currUser = UserManager.getInstance().getCurrUser();
                // Checks run in order and the first match wins. A pending dialog flag is used up
                // and stops the timer; no user, background state or no usable lock method end the
                // handling without locking.
                if (isShowDialogFlag) {
                    isShowDialogFlag = false;
                    TimerDetectedModule.this.stop();
                    return;
                } else if(currUser==null){
                    return;
                }else if(!foreGround){
                    return;
                }else if(!checkGestureOrFingerPring()) {
                    return;
                }else if(isThirdAppFlag){
                    isThirdAppFlag = false;
                    reset();
                    return;
                }else if(isOffLineAutologineFlag){
                    Log.debug("StartOverTimeLine","showCheckPwdActivity  isOffLineAutologineFlag");
                    showCheckPwdActivity();
                    isOffLineAutologineFlag = false;
                }
                else if (TimerDetectedModule.getInstance().isCurrUserTimeout()) {
                    Log.debug("StartOverTimeLine","showCheckPwdActivity  isCurrUserTimeout");
                    showCheckPwdActivity();
                }else{
                    Log.debug("StartOverTimeLine","showCheckPwdActivity  isCurrUserTimeout  else");
                    showCheckPwdActivity();
                }
            }else if(action.equals("com.se.kkplus.easyMI.refreshConfigFromServerSucc")){
                // A config refresh turns the timer on or off to match the current user setting.
                if(UserSettingModule.getInstance().getNeedUserTimeout()){
                    TimerDetectedModule.getInstance().start();
                }else{
                    TimerDetectedModule.getInstance().stop();
                }
            }
        }
    }

    /**
     * Chooses the pad or phone variant of the hint activity with DeviceUtil.isPadVersion().
     */
    private void showPwdEditDialog(){
        if (DeviceUtil.isPadVersion()) {
            Intent intent = new Intent(context, PadCommonHitaActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, CommonHitaActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Observers are told about the lock before the screen opens; the 500 ms pause follows, and an
     * interrupt only cuts it short.
     */
    private void showCheckPwdActivity() {
        Log.debug("StartOverTimeLine", "showCheckPwdActivity");
        setIsLockScreen(true);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        if (DeviceUtil.isPadVersion()) {
            Intent intent = new Intent(context, PadGestureCheckPwdActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent;
            boolean isFingerPring = FingerprintManager.getInstance(context).isFingerPring();
            String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
            // On phones, the fingerprint screen is used only when fingerprint is on and no gesture
            // password is set; in every other case the gesture screen opens.
            if (isFingerPring && TextUtils.isEmpty(gesturePwd)) {
                intent = new Intent(context, FingerCheckView.class);
            } else {
                intent = new Intent(context, GestureCheckPwdActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void setThirdAppFlag(boolean state){
        Log.error(TAG,"isThirdAppFlag :"+state);
        isThirdAppFlag = state;
    }

    public void setisAutoOfflineLoginFlag(boolean auto){
        Log.error(TAG,"isOffLineAutologineFlag :"+auto);
        isOffLineAutologineFlag = auto;
    }

    public void setishasAppRuingFlag(boolean ruing){
        Log.error(TAG,"ishasAppRuingFlag :"+ruing);
        ishasAppRuingFlag = ruing;
    }

    public void setisShowDialogFlag(boolean show){
        isShowDialogFlag = show;
    }

    @Override
    public void notifyForeGround(boolean isForeGround) {
    }

    /**
     * backstageTime is in milliseconds. At 45000 it logs 45 and, while in the foreground, sends
     * the broadcast if the user is in either login state or has a gesture password or fingerprint
     * on. At 29000 nothing is sent.
     */
    public void setBackstageTimeDiff(Long backstageTime) {
        Log.error(TAG,"从后台进入前台了并超过了"+backstageTime/1000+"秒");
        if(backstageTime > 30*1000 && ActivityManager.getInstance().isForeGround()){
            User.UserState userState = UserManager.getInstance().getUserState();
            String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
            boolean isFingerPring = FingerprintManager.getInstance(context).isFingerPring();
            if(userState == User.UserState.ONLINE_LOGIN || userState == User.UserState.OFFLINE_LOGIN
                    || !TextUtils.isEmpty(gesturePwd) || isFingerPring){
                BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
            }
        }
    }

    /**
     * Because && binds tighter than ||, this returns true when a gesture password exists or
     * fingerprint is on with enrolled prints. Fingerprint on without enrolled prints returns
     * false. Otherwise it returns true only when the global setting equals "2".
     */
    public boolean checkGestureOrFingerPring() {
        String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
        boolean isFingerPring = FingerprintManager.getInstance(context).isFingerPring();
        boolean hasEnrolledFingerprints = FingerprintManager.getInstance(context).hasEnrolledFingerprints();
        Log.error(TAG,"checkGestureOrFingerPring -- " +
                "gesturePwd:"+gesturePwd
                +" ;isFingerPring:"+isFingerPring
                +" ;hasEnrolledFingerprints:"+hasEnrolledFingerprints
        );
        if(!TextUtils.isEmpty(gesturePwd)||isFingerPring&&hasEnrolledFingerprints){
            return true;
        }else if(isFingerPring){
            return false;
        }else{
            boolean isForceLock = "2".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_force_gesture_pwd","0"));
            if(isForceLock){
                return true;
            }else{
                return false;
            }
        }
    }

    public void addLockScreenObserver(LockScreenObserver observer) {
        lockScreenObserverList.add(observer);
    }

    public void removeLockScreenObserver(LockScreenObserver observer) {
        lockScreenObserverList.remove(observer);
    }

    private void setIsLockScreen(boolean isLockScreen) {
        Log.debug("StartOverTimeLine", "setIsLockScreen = " + isLockScreen);
        mIsLockScreen = isLockScreen;
        // Iterates over a copy, so an observer may add or remove observers inside notifyLockScreen
        // without breaking the loop.
        List<LockScreenObserver> observerList = new ArrayList<>();
        for (LockScreenObserver observer0 : lockScreenObserverList) {
            observerList.add(observer0);
        }
        for (LockScreenObserver observer : observerList) {
            observer.notifyLockScreen(isLockScreen);
        }
    }

    public boolean isLockScreen() {
        Log.debug("StartOverTimeLine", "isLockScreen = " + mIsLockScreen);
        return mIsLockScreen;
    }

    private void closeLockScreen() {
        setIsLockScreen(false);
    }

    /**
     * Receives true when the check screen is about to open and false after reset().
     */
    public interface LockScreenObserver {
        void notifyLockScreen(boolean isLockScreen);
    }
}
