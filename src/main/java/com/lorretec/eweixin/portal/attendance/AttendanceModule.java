/*
 * Runs an automatic punch-in for the logged-in user, at most once per calendar day. init reads the
 * domain and attendance settings from global config; when today is not yet recorded and the
 * current time is inside the configured window, or after a timer delay until the window opens, it
 * starts an AttendanceThread. That thread fetches the user's attendance rule over HTTP using the
 * WebView cookie. isCheckWorkAttendance then waits for the rule's start time and, once location
 * permission is granted, tries a Wi-Fi match first and falls back to location fixes compared
 * against the rule's coordinates. A matching save response with status 0 or 1 stores today's day
 * of month, stops location and shows a popup plus a sound-and-vibrate notification. All state sits
 * in fields of the single shared instance, touched from timer, worker and location-callback
 * threads.
 */
package com.lorretec.eweixin.portal.attendance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.PositionUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 极速考勤
 */
public class AttendanceModule {

    public static final String TAG = "AttendanceModule";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction has finished.
     */
    private static volatile AttendanceModule instance = null;
    /**
     * Set by init and used for preferences, system services and the location client;
     * getUserAttState returns 0 while it is still null.
     */
    public Context context;

    /**
     * Latitude and longitude of the last accepted fix, in bd09ll as requested in
     * initCurrentLoaction, sent in the save request as fdLatLng.
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;

    /**
     * Radius in metres, so getDistance returns metres, the same unit as the fdLimit radii it is
     * compared with.
     */
    private final double EARTH_RADIUS = 6378137.0;

    /**
     * Reset to true on every init run; the location callback only evaluates a fix while it is
     * true.
     */
    private boolean isFirstLoc = true;

    /**
     * Appended to the preferences file name, so each user keeps a separate record of the day
     * already punched.
     */
    private int userID;
    private LocationClient mLocationClient = null;
    private MyBDLocationListner mListner;
    private WifiManager mWifiManager;
    private WifiInfo mWifiInfo;

    /**
     * BSSID read from the current Wi-Fi connection, posted as fdWifiMac.
     */
    private String mBSSID = "";

    /**
     * Takes the configured name of the matching access point from the rule, not the name the
     * device reports, and is posted as fdWifiName.
     */
    private String mSSID = "";

    /**
     * Copied from the fetched rule; an empty value ends isCheckWorkAttendance without punching.
     */
    private String fdStartTime = "";

    private String fdSignTime = "";

    /**
     * Current time as "HH:mm", compared with the window and with fdStartTime.
     */
    private String  mstartTime = "";

    /**
     * Rule-wide radius in metres, used only when no single location entry is close enough on its
     * own.
     */
    private int fdLimit = 0;

    /**
     * Day of month (1–31) captured by init, saved after a successful punch and compared with the
     * stored value on the next init.
     */
    private int currentDate = 1;

    /**
     * Cached rule: getHttpAttendanceInfo fetches only while this is null, and init clears it so
     * each run fetches again.
     */
    private AttendanceInfoBean attendanceInfoBean = null;

    /**
     * Cancelled and cleared after a successful punch.
     */
    private Timer timerLimit;
    private Object obj;

    /**
     * Set by init, cleared by a successful post or by stopAttendanceThread.
     */
    private volatile boolean executeFlag = false;//判断是否执行步骤

    /**
     * Reset to false at the start of every init run.
     */
    private volatile boolean isAgainConnect = false;//是否重新连接 失败

    private volatile int mConnectCount = 0;//连接次数


    private int status = 2;//0打卡成功1再考勤状态，中间地带2需要打卡,3不在考勤状态4没数据

    /**
     * Polls every 500 ms while the user token still needs refreshing, then starts the worker once
     * and cancels itself.
     */
    private Timer tokenChecker;

    /**
     * Stays empty until init finds all three config values; built from the outer domain only.
     */
    private String getAttendInfoUrl = "";

    private String postSaveAttendInfoUrl = "";

    /**
     * Address text of the accepted fix, posted as fdLocation.
     */
    private String mCurrentAddress;

    private AttendanceThread attendanceThread;


    /**
     * Private, so getInstance is the only way to obtain the module.
     */
    private AttendanceModule(){}

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from each creating one.
     */
    public static AttendanceModule getInstance(){
        if(instance == null){
            synchronized (AttendanceModule.class){
                if (instance == null){
                    instance = new AttendanceModule();
                }
            }
        }
        return instance;
    }

    @SuppressLint("WrongConstant")
    public  void init(int userId,Context context){
        // Must run before any other method, since the URLs, context and user id used by every
        // later step are set here.
        userID = userId;
        this.context = context;
        String epk_outer_domain = ConfigManager.getInstance().getGlobalConfig("ekp_outer_domain");
        String epk_inner_domain = ConfigManager.getInstance().getGlobalConfig("ekp_inner_domain");
        String epk_config = ConfigManager.getInstance().getGlobalConfig("ekp_config");

        Log.error(TAG, "epk_outer_domain:"+epk_outer_domain +"epk_inner_domain:"+epk_inner_domain);
        Log.error(TAG, "epk_config:"+epk_config);

        // Any missing value ends setup with nothing scheduled; the inner domain is checked here
        // but not used to build a URL.
        if(epk_outer_domain == null || epk_inner_domain == null || epk_config == null)  return;

        getAttendInfoUrl = epk_outer_domain + "/sys/attend/api/sysAttendApi.do?method=getAttendInfo";
        postSaveAttendInfoUrl = epk_outer_domain + "/sys/attend/api/sysAttendApi.do?method=save";


        try {
            Gson gson = new Gson();
            AttendanceConfig config = gson.fromJson(epk_config, AttendanceConfig.class);
            // Returns quietly when the config text parses to null; parse exceptions are caught at
            // the end of the method.
            if(config == null) return;

            Log.error(TAG,"config:"+config.toString());
            if(config.getAttend().isFdSpeedAttend()){

                Calendar cal_1=Calendar.getInstance();
                currentDate = cal_1.get(Calendar.DAY_OF_MONTH);
                // A stored 0 means nothing has been saved yet, and it can never equal a day from 1
                // to 31, so a first run always goes on.
                int isAtt = getUserAttState();
                if(isAtt == currentDate){
                    return;
                }

                Date mdate = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                // The time is captured at the start of the run. Window checks use this snapshot;
                // the delayed re-check in isCheckWorkAttendance refreshes it after waiting.
                mstartTime = formatter.format(mdate);


                String fdSpeedStartTime  =  config.getAttend().getFdSpeedStartTime();
                String fdSpeedEndTime =  config.getAttend().getFdSpeedEndTime();

                Log.error(TAG," fdSpeedStartTime:"+fdSpeedStartTime +" fdSpeedEndTime:"+fdSpeedEndTime+" mstartTime:"+mstartTime);

                // Per-run state is reset here so a repeated init starts fresh: the cached rule is
                // dropped to force a refetch and status returns to 2.
                obj = new Object();
                attendanceInfoBean = null;
                executeFlag = true;
                isAgainConnect = false;
                isFirstLoc = true;
                status = 2;

                // Stops a client left over from an earlier run; initCurrentLoaction creates a new
                // one later.
                if(mLocationClient != null){
                    mLocationClient.stop();
                }

                // Bounds are inclusive, so with a window of 08:00–09:00 both 08:00 and 09:00 count
                // as inside.
                if(isBelong(mstartTime,fdSpeedStartTime,fdSpeedEndTime)){

                    Log.error(TAG,"token是否存在:"+UserManager.getInstance().tokenNeedRefresh());
                    if(UserManager.getInstance().tokenNeedRefresh()){
                        tokenChecker = new Timer();
                        tokenChecker.schedule(new TimerTask() {
                            @Override public void run() {
                                Log.error(TAG,"2检查一下token是否存在:"+UserManager.getInstance().tokenNeedRefresh());
                                // Cancelling inside run stops further ticks, so this branch starts
                                // the worker at most once per timer.
                                if (!UserManager.getInstance().tokenNeedRefresh()){
                                    if (tokenChecker!=null){
                                        tokenChecker.cancel();
                                        tokenChecker = null;
                                    }
                                    attendanceThread = new AttendanceThread();
                                    attendanceThread.start();
                                }
                            }
                        }, 0,500);
                    }else{
                        attendanceThread = new AttendanceThread();
                        attendanceThread.start();
                    }

                }else{
                    // Milliseconds from now until the window opens: now 07:30 and start 08:00
                    // gives 1,800,000. After the start the value is negative and nothing is
                    // scheduled for today; if either time fails to parse, the value is 0 and the
                    // worker starts at once.
                    long diffSecond = differFrom(mstartTime,config.getAttend().getFdSpeedStartTime());
                    Log.error(TAG,"AttendanceModule init sleep："+diffSecond);
                    if(diffSecond < 0) return;
                    // The delayed start goes straight to the worker without the token check used
                    // inside the window.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            Log.error(TAG,"AttendanceModule init sleep  go");
                            attendanceThread = new AttendanceThread();
                            attendanceThread.start();
                        }
                    },diffSecond);

                }
            }
        }catch (Exception e){
            // Any exception thrown during setup, not only JSON errors, is logged and swallowed
            // here.
            Log.error(TAG,"epk_config数据解析json出错了",e);
        }

    }

    public void initCurrentLoaction(){

        // A new client is created on every call and replaces the field; each fix is delivered to
        // MyBDLocationListner.
        mLocationClient = new LocationClient(context);

        mListner = new MyBDLocationListner();
        mLocationClient.registerLocationListener(mListner);

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);//是否需要地址
        option.setLocationNotify(false);
        option.setOpenGps(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setCoorType("bd09ll");//设置定位结果类型
        // Requests a fix every 10 seconds, so the listener keeps being called until a successful
        // post stops the client.
        option.setScanSpan(10000);//设置发起定位请求的间隔参数，单位ms
        option.setAddrType("all");//设置返回值类型

        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


    /**
     * Runs on the worker thread and blocks it with sleeps. It returns without punching when no
     * rule is loaded, when the rule's fdStatus is 1 (recorded as status 1), or when the rule has
     * no start time.
     */
    public void isCheckWorkAttendance() {//判定wifi是否在用户扩上
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if(attendanceInfoBean == null) return;

        if(attendanceInfoBean.getDatas().getFdStatus() == 1){
            //不在考勤状态
            status = 1;
            return;
        }

        fdStartTime = attendanceInfoBean.getDatas().getFdStartTime();
        fdSignTime = attendanceInfoBean.getDatas().getFdSignTime();

        if( TextUtils.isEmpty(fdStartTime) ) return;

        Log.error(TAG,"mstartTime:"+ mstartTime +" fdStartTime:"+fdStartTime+" fdSignTime:"+fdSignTime+"differFrom(mstartTime, fdStartTime):"+ differFrom(fdStartTime,mstartTime));
        //判断当前时间 得 定位时间一段距离
        if(differFrom(fdStartTime,mstartTime) >= 0){

            try {
                //如果有广告 7秒 else 5秒
                if(AdvertisementDAO.queryAdInformation() != null){
                    Thread.sleep(7000);
                }else{
                    Thread.sleep(5000);
                }

            } catch (InterruptedException e) {

            }
            // Without permission nothing more happens this run. With it, the Wi-Fi check runs
            // first, and location is started only when no configured access point matches.
            PermissonCheckModule.getInstance().checkPermission("android.permission.ACCESS_FINE_LOCATION", new PermissionResultCallBack() {
                @Override
                public void onResult(boolean hasPermission) {
                    if (hasPermission) {
                        if(!isCheckWifi()){//判定map判断
                            Log.error(TAG,"定位权限已打开");
                            initCurrentLoaction();
                        }
                    }
                }
            });

        }else{

            // Before the start time, the thread blocks for the gap in milliseconds and then
            // re-checks. mstartTime is refreshed after the wait, so the re-check sees the new
            // time and proceeds.
            long diffSecond = differFrom(mstartTime,fdStartTime);

            // A negative gap can only come from an inconsistent comparison, so the run ends
            // instead of sleeping.
            if(diffSecond < 0) return;
            try {
                Thread.sleep(diffSecond);
            } catch (InterruptedException e) {

            }
            mstartTime = new SimpleDateFormat("HH:mm").format(new Date());
            // The recursive call normally sees a time at or after the start and takes the punching
            // branch.
            isCheckWorkAttendance();
        }
    }


    /**
     * Returns the cached rule or fetches it with a GET. If the cookie for the URL is missing, it
     * waits 6 seconds once and reads it again, then sends whatever it has, even null. A null
     * response or a parse failure leaves the result null, and the thread retries after a minute.
     */
    private AttendanceInfoBean getHttpAttendanceInfo(){
        if(attendanceInfoBean == null){
            String cookie = CookieManager.getInstance().getCookie(getAttendInfoUrl);

            if (cookie == null){
                try {
                    Thread.sleep(6000);
                } catch (InterruptedException e) {
                }
                cookie = CookieManager.getInstance().getCookie(getAttendInfoUrl);
            }

            String json =  HttpUtil.getHttpContentString(getAttendInfoUrl, cookie, UtilTool.getUserAgent(),null,null);

            if(json != null){
                try {
                    Log.error(TAG,"getHttpAttendanceInfo数据解析json:"+json);
                    Gson gson = new Gson();
                    attendanceInfoBean = gson.fromJson(json, AttendanceInfoBean.class);
                }catch (Exception e){
                    Log.error(TAG,"getHttpAttendanceInfo数据解析json出错了",e);
                }
            }
        }
        return attendanceInfoBean;
    }


    /**
     *
     * @param isLocation 是否通过定位打卡
     */
    private void postHttpAttendanceInfo(boolean isLocation) {

        // Expects a loaded rule; the Wi-Fi path passes false and the location path passes true.
        String fdCategoryId = attendanceInfoBean.getDatas().getFdCategoryId();
        String fdWifiMac = DeviceInfo.getMacAddr();
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        String fdWifiName = mSSID;
        String wifiMac = mBSSID;
        String fdLocation = "";
        String fdLatLng = "";
        if(isLocation){
            fdLocation = mCurrentAddress;
            // Formatted as type, colon, latitude, comma, longitude, for example
            // "bd09:31.23,121.47".
            fdLatLng = "bd09" + ":" +mCurrentLantitude+","+mCurrentLongitude;
            params.add(new BasicNameValuePair("fdLocation", fdLocation));
            params.add(new BasicNameValuePair("fdLatLng", fdLatLng));
        }

        params.add(new BasicNameValuePair("fdWifiName", fdWifiName));
        params.add(new BasicNameValuePair("fdWifiMac", wifiMac));
        params.add(new BasicNameValuePair("fdCategoryId", fdCategoryId));
        // fdDevice carries the device MAC, while fdWifiMac carries the access point's BSSID.
        params.add(new BasicNameValuePair("fdDevice", fdWifiMac));


        String cookie = CookieManager.getInstance().getCookie(postSaveAttendInfoUrl);
        String json =  HttpUtil.getHttpContentString(postSaveAttendInfoUrl, cookie, UtilTool.getUserAgent(),"Post",params);
        Log.error(TAG,"json:"+json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            // The server's status replaces the field. Any value other than 0 or 1 leaves
            // executeFlag set and location running, so later fixes can post again; a null or
            // malformed response lands in the catch and is only logged.
            status = jsonObj.getInt("status");
            if(status == 0 || status == 1){

                // Saving the day makes later init calls on a day with the same day of month return
                // early.
                saveUserAttState(currentDate);

                //本次用户的自动打卡结束
                executeFlag = false;
                if(mLocationClient != null){
                    mLocationClient.stop();
                }

                if(timerLimit != null){
                    timerLimit.cancel();
                    timerLimit = null;
                }

                Log.error(TAG,"statusL:"+status+"isLocation:"+isLocation);
                //打卡成功
                try {
                    // Sleeps one second on the calling thread before showing the tip.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                }

                //考勤成功,提示用户
                showAttendanceTip();

            }
        }catch (Exception e){
            Log.error(TAG,"极速打卡post:json解析失败"+json);
        }



    }


    /**
     * Finds the main activity through ActivityManager and posts UI work to its thread, because
     * this is called from worker or callback threads. Exceptions raised inside the runnable are
     * swallowed.
     */
    private void showAttendanceTip() {

        final Activity activity = ActivityManager.getInstance().findObjectActivity(KKMainActivity.class);

        Log.error(TAG,"currActivity:"+activity);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // 引入窗口配置文件
                    View view = inflater.inflate(R.layout.custom_dialog_attendance, null);
                    final ImageView attendance_black = (ImageView) view.findViewById(R.id.attendance_black);

                    // 创建PopupWindow对象
                    final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    pop.setBackgroundDrawable(new BitmapDrawable());
                    pop.setFocusable(false);
                    pop.setOutsideTouchable(false);
                    // 显示窗口
                    pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 30);

                    attendance_black.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                        }
                    });

                    // Also posts a notification with default sound and vibration on API 16 and up;
                    // the fixed id 1 replaces any earlier one from this code.
                    if(Build.VERSION.SDK_INT >= 16){
                        Notification notification = new Notification.Builder(context)
                                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                                .setSmallIcon(R.drawable.ic_launcher).build();

                        // 得到通知管理器
                        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

                        // 启动通知
                        notificationManager.notify(1, notification);
                    }

                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Needs mWifiManager and a loaded rule. It returns true on the first configured MAC that
     * exactly equals the connected BSSID, after posting; that is true even if the save fails, so
     * location is then never started this run. Wi-Fi off or an empty BSSID returns false.
     */
    private  boolean isCheckWifi(){
        boolean isConnectWifi = false;
        // 判断wifi是否开启
        if (mWifiManager.isWifiEnabled()) {
            mWifiInfo = mWifiManager.getConnectionInfo();
            Log.error(TAG,"getBSSID:"+mWifiInfo.getBSSID());
            mBSSID = mWifiInfo.getBSSID();
            if(TextUtils.isEmpty(mBSSID)) return isConnectWifi;
            List<AttendanceInfoBean.DatasBean.FdWifisBean> fdWifis = attendanceInfoBean.getDatas().getFdWifis();
            // String.equals is case-sensitive, so a configured MAC only matches when its letter
            // case is the same as the reported BSSID.
            for (AttendanceInfoBean.DatasBean.FdWifisBean fdWifisBean : fdWifis) {
                String fdMac = fdWifisBean.getFdMac();
                if(mBSSID.equals(fdMac)){
                    isConnectWifi = true;
                    mSSID = fdWifisBean.getFdName();
                    Log.error(TAG,"mSSID:"+mSSID);
                    postHttpAttendanceInfo(false);
                    break;
                }
            }

        }

        if(!isConnectWifi){
            Log.error(TAG,"isCheckWifi ");
        }
        return isConnectWifi;
    }




    /**
     * Writes to a per-user file under the key isAttendance; commit writes synchronously on the
     * calling thread.
     */
    private void saveUserAttState(int isAtt){
        SharedPreferences sp = context.getSharedPreferences("config.userAttendance" + userID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("isAttendance", isAtt);
        editor.commit();
    }

    /**
     * Returns 0 when there is no context yet or nothing has been stored.
     */
    private int getUserAttState(){
        int isAtt = 0;
        if( context != null){
            SharedPreferences sp = context.getSharedPreferences("config.userAttendance" + userID, Context.MODE_PRIVATE);
            isAtt = sp.getInt("isAttendance", 0);
        }
        return isAtt;
    }



    /**
     * Degrees to radians, for example 180 gives π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Haversine great-circle distance between two points given in degrees, in metres: a latitude
     * difference of 0.001° is about 0.00001745 rad × 6,378,137, about 111.3 m, returned as 111.
     */
    public double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round gives a long and the division by 10000 is integer division, so the result
        // keeps whole metres only: 123.4567 becomes 1234567 / 10000 = 123.
        s = Math.round(s * 10000) / 10000;
        return s;
    }


    /**
     * Turns two "HH:mm" strings into milliseconds since midnight and returns end minus start:
     * "08:30" to "09:00" gives 1,800,000. A string without a colon or with non-digits throws.
     */
    private int getMillionSeconds(String startTime,String endTime){

        int startMin = Integer.valueOf(startTime.substring((startTime.indexOf(":") + 1))).intValue() * 60 * 1000;

        int startHour = Integer.parseInt(startTime.substring((0),startTime.indexOf(":"))) * 60 * 60 * 1000;

        int endMin = Integer.valueOf(endTime.substring((endTime.indexOf(":") + 1))).intValue() * 60 * 1000;
        int endHour = Integer.parseInt(endTime.substring((0),endTime.indexOf(":"))) * 60 * 60 * 1000;
        int timeMillis1 = startMin + startHour;
        int timeMillis2 = endMin + endHour;

        return timeMillis2  - timeMillis1;
    }

    /**
     * Whole seconds from begin to end, truncated: a difference of 90,500 ms gives 90.
     */
    public long differFromSecond(Date begin,Date end){
        long l2 = (end.getTime() - begin.getTime())/1000;
        return l2;
    }


    /**
     * All three times parse against the same base date, so getTime compares time of day only.
     */
    public boolean isBelong(String mstartTime,String fdStartTime,String fdSignTime){

        Log.error(TAG,"当前时间:"+"mstartTime:"+ mstartTime +"fdStartTime："+fdStartTime+"fdSignTime:"+fdSignTime);
        boolean flag = false;

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date currentTime = null,startTime = null,endTime = null;
        try {
            currentTime = format.parse(mstartTime);
            startTime = format.parse(fdStartTime);
            endTime = format.parse(fdSignTime);
        } catch (Exception e) {

        }
        //判断当前时间是否在时间范围内
        flag = belongCalendar(currentTime, startTime, endTime);
        return flag;
    }

    //startTime,signTime
    public long differFrom(String startTime, String signTime) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date startTimes = null,signTimes = null;
        try {
            startTimes = format.parse(startTime);
            signTimes = format.parse(signTime);

        } catch (Exception e) {

        }

        long time = 0;

        if((signTimes != null) && (startTimes != null)){

            time = signTimes.getTime() - startTimes.getTime();

        }
        return time;
    }

    /**
     * 判断时间是否在时间段内
     */
    public boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        // Inclusive at both ends, so a time equal to the start or the end counts as inside.
        if (nowTime.getTime() >= beginTime.getTime()&& nowTime.getTime() <= endTime.getTime()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Only drops the reference and clears the flag; no call is made on the thread object itself.
     */
    public void stopAttendanceThread(){
        if(attendanceThread != null){
            attendanceThread = null;
            executeFlag = false;
        }
    }

    /**
     * Receives periodic fixes. A location entry within its own radius triggers a post; otherwise a
     * post happens when the nearest entry is within the rule-wide radius.
     */
    private class MyBDLocationListner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            if (isFirstLoc) {

                mCurrentLantitude = location.getLatitude();
                mCurrentLongitude = location.getLongitude();
                Log.error(TAG,"mCurrentLantitude 坐标 :" + mCurrentLantitude+" mCurrentLongitude 坐标 :"+mCurrentLongitude);
                mCurrentAddress = location.getAddrStr();

                // A fix is used only when it has an address, a real latitude and a loaded rule;
                // otherwise it is only logged.
                if(location.getAddrStr() !=null && mCurrentLantitude !=Double.MIN_VALUE && attendanceInfoBean != null){

                    fdLimit = attendanceInfoBean.getDatas().getFdLimit();

                    int fdLocationsSize = attendanceInfoBean.getDatas().getFdLocations().size();
                    double limit = Double.MAX_VALUE;
                    boolean isFdLimit = false;
                    for(int i=0;i<fdLocationsSize;i++){
                        String fdLatLng = attendanceInfoBean.getDatas().getFdLocations().get(i).getFdLatLng();
                        android.util.Log.e(TAG, "fdLatLng 经纬坐标 :" + fdLatLng);

                        if(TextUtils.isEmpty(fdLatLng)) continue;

                        // Entries look like "gcj02:31.2,121.4": the prefix is the coordinate type,
                        // the text up to the comma is the latitude and the rest is the longitude.
                        String lanFori = fdLatLng.substring(0,fdLatLng.indexOf(":"));
                        double latitude = Double.valueOf(fdLatLng.substring((fdLatLng.indexOf(":") + 1),(fdLatLng.indexOf(","))));
                        double longitude = Double.valueOf(fdLatLng.substring((fdLatLng.indexOf(",") + 1)));

                        double limit_longitude_bd09ll = 0;
                        double limit_latitude_bd09ll = 0;

                        // gcj02 points are converted to bd09 to match the fix; any other prefix is
                        // used as given.
                        if("gcj02".equals(lanFori)){//坐标转换
                            limit_latitude_bd09ll = PositionUtil.gcj02_To_Bd09(latitude, longitude).getWgLat();
                            limit_longitude_bd09ll = PositionUtil.gcj02_To_Bd09(latitude, longitude).getWgLon();
                        }else{
                            limit_longitude_bd09ll = longitude;
                            limit_latitude_bd09ll = latitude;
                        }
                        double distance = getDistance(limit_latitude_bd09ll,limit_longitude_bd09ll,mCurrentLantitude,mCurrentLongitude);
                        // Keeps the smallest distance seen so far, for the rule-wide fallback
                        // after the loop.
                        limit = Math.min(limit, distance);
                        Log.error(TAG,"服务器 " + "  longitude:"+limit_longitude_bd09ll +"             latitude:"+limit_latitude_bd09ll);
                        Log.error(TAG,"百度位置" + " longitude:"+mCurrentLongitude +"latitude:"+mCurrentLantitude+"当前位置："+location.getAddrStr());
                        int fdLocationsLimit = attendanceInfoBean.getDatas().getFdLocations().get(i).getFdLimit();
                        Log.error(TAG,"limit:"+limit +"  insideFdLimit:"+fdLocationsLimit);
                        // Strictly less than: a distance equal to the radius does not count.
                        if(distance < fdLocationsLimit){
                            isFdLimit = true;
                            //就执行存储.
                            postHttpAttendanceInfo(true);
                            break;
                        }
                    }

                    Log.error(TAG,"limit:"+limit +"  fdLimit:"+fdLimit+"isFdLimit:"+isFdLimit);
                    // The fallback runs only when the loop reached its end without posting;
                    // empty-coordinate entries are skipped and never shrink the minimum.
                    if(isFdLimit){
                        return;
                    }else if(limit < fdLimit){//大局部
                        //就执行存储.
                        postHttpAttendanceInfo(true);
                    }


                }else{
                    Log.error(TAG,"定位失败--------attendanceInfoBean："+String.valueOf(attendanceInfoBean));
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {
        }

    }


    public class AttendanceThread extends Thread{


        @Override
        public void run() {
            // Calls go through getInstance, which is the same object as the outer instance.
            attendanceInfoBean = AttendanceModule.getInstance().getHttpAttendanceInfo();
            if(attendanceInfoBean != null){
                AttendanceModule.getInstance().isCheckWorkAttendance();
                Log.error(TAG,"go -----");
            }else{
                try {
                    // A failed fetch gets exactly one more try after 60 seconds; if that also
                    // fails, this run ends with no punch.
                    Thread.sleep(1000 * 60);
                } catch (InterruptedException e) {
                }

                Log.error(TAG,"go ---1000 * 60--");

                attendanceInfoBean = AttendanceModule.getInstance().getHttpAttendanceInfo();

                if(attendanceInfoBean != null){
                    AttendanceModule.getInstance().isCheckWorkAttendance();
                }
            }
        }

    }


}
