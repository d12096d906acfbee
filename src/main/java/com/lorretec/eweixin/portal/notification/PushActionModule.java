package com.lorretec.eweixin.portal.notification;

import android.content.Context;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.broadcast.BroadcastSender;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Holds one pending push action; dataMap is non-null only between setParam and the moment the
 * action is sent or dropped.
 */
public class PushActionModule {
    public static String TAG = "OfflinePushActionModule";
    private static PushActionModule instance = new PushActionModule();

    private String actionType;
    private Map<String, String> dataMap;
    private Context mContext;

    public final static String PUSH_ACTION_OPEN_SESSION = "openSession";

    private PushActionModule() {

    }

    public static PushActionModule getInstance() {
        return instance;
    }

    public void setParam(String data) {
        try {
            // A fresh map is made before parsing, so even a bad payload leaves dataMap non-null
            // and the update observer will still try to send it.
            dataMap = new HashMap<String, String>();
            Map jsonMap = (Map) JSONParser.parse(data);
            actionType = (String) jsonMap.get("action");
            dataMap.put("action", actionType);

            // The second test catches a JSON null object, which equals(null) but is not a Java
            // null; either way only "action" is kept.
            if (null == jsonMap.get("params") || jsonMap.get("params").equals(null)) {
                return;
            }
            Map params = (Map) jsonMap.get("params");
            Set<String> key = params.keySet();
            for (String item : key) {
                // Every param value is stored as its string form, so a number or nested object in
                // params is kept as text.
                Object value = params.get(item);
                dataMap.put(item, value == null ? null : String.valueOf(value));
            }
            Log.debug(TAG, "actionType = " + actionType);
        } catch (JSONException e) {
            Log.error(TAG, "data parse failed !", e);
        }
    }

    /**
     * Must run before the update observer can fire; it only registers the observer and keeps the
     * context.
     */
    public void init(Context context) {
        mContext = context;
        initListener();

    }

    private void initListener() {
        // 监听客户端升级，以及升级状态
        ClientUpdateModule.getInstance().setUpdateObserver(new ClientUpdateModule.UpdateObserver() {

            @Override
            public void update(boolean isUpdate, boolean isUpdating) {
                if (null == dataMap) {// 没有接收到PUSH参数，不用继续了
                    return;
                }
                // While an update file is being pulled the pending action is discarded, not
                // deferred.
                if (isUpdate && isUpdating) {// 说明正在拉取升级文件
                    dataMap = null;
                } else {// 此时需要再检测一下手势密码
                    checkLockScreen();
                }
            }
        });

    }

    /**
     * 点击Push通知后，检查手势密码
     */
    private void checkLockScreen() {
        Log.debug(TAG, "push  checkLockScreen");
        String LockScreenState = ConfigManager.getInstance()
                .getGlobalConfig("kk_config_force_gesture_pwd", "0");
        boolean isLock = TimerDetectedModule.getInstance().isLockScreen();
        // Config values "1" and "2" both force the gesture check, as does a screen that is already
        // locked; any other value with no lock sends at once.
        if ("1".equals(LockScreenState) || "2".equals(LockScreenState) || isLock) {
            // 说明需要手势密码了
            TimerDetectedModule.getInstance()
                    .addLockScreenObserver(new TimerDetectedModule.LockScreenObserver() {

                        @Override
                        public void notifyLockScreen(boolean isLocksuccess) {

                            // The action is sent only when the flag is false; dataMap is read when
                            // the callback runs, so a newer setParam in between changes what gets
                            // sent.
                            if (!isLocksuccess) {
                                // 解锁后，启动发送消息的BC
                                BroadcastSender.getInstance()
                                        .sendOfflinePushAction(dataMap);
                                // Clearing after sending makes the action one-shot; a later update
                                // callback then returns early.
                                dataMap = null;
                            }
                        }
                    });
        } else {
            // 启动发送消息的BC
            BroadcastSender.getInstance().sendOfflinePushAction(dataMap);
            dataMap = null;
        }
    }

}
