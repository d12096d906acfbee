/*
 * Watches the phone's call state and outgoing-call broadcasts and, when the number belongs to a
 * contact, shows a caller card through CallAlert; the card is closed when the line goes idle or
 * the service is destroyed. Listeners are registered in onCreate and removed in onDestroy. The
 * contact lookup runs on a new worker thread, while every CallAlert show or close is posted to one
 * main-looper handler, so CallAlert is only touched on the main thread.
 */
package com.lorretec.eweixin;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.utils.CallAlert;

/**
 * 来电提示服务：监听来电与去电，号码能在通讯录中找到时弹出来电名片（CallAlert），
 * 通话结束时关闭。由 CallAlert.init 在来电提示配置开启时启动。
 */
public class CallAlertService extends Service {
    private static final String TAG = "CallAlertService";

    private TelephonyManager telephonyManager;
    /**
     * Bound to the main looper so posts from the worker thread and from the telephony callbacks
     * all run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            Log.debug(TAG, "onCallStateChanged state = " + state);
            switch (state) {
                // Ringing shows an incoming card and IDLE (call ended or rejected) closes it;
                // OFFHOOK falls to default, so a card already shown stays up during the call.
                case TelephonyManager.CALL_STATE_RINGING:
                    showAlert(CallAlert.CALL_STATE_IN, incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    closeAlert();
                    break;
                default:
                    break;
            }
        }
    };

    private BroadcastReceiver outgoingCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialled number may be missing, in which case showAlert returns at its empty
            // check.
            String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            showAlert(CallAlert.CALL_STATE_OUT, number);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.debug(TAG, "onCreate");
        try {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            // Shares the try with the telephony listen, so if that throws the outgoing-call
            // receiver is never registered.
            registerReceiver(outgoingCallReceiver, new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL));
        } catch (Exception e) {
            Log.error(TAG, "listen call state failed", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so call
        // watching resumes without a new start.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.debug(TAG, "onDestroy");
        try {
            if (telephonyManager != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            // If registration never happened this throws; the catch logs it so closeAlert and
            // super.onDestroy still run.
            unregisterReceiver(outgoingCallReceiver);
        } catch (Exception e) {
            Log.error(TAG, "stop listen failed", e);
        }
        closeAlert();
        super.onDestroy();
    }

    /**
     * 号码为空或不是通讯录中的人员时不提示
     */
    private void showAlert(final int direction, final String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final PersonInfo info = ContactModule.getInstance().getPersonByPhoneNum(number);
                if (info == null) {
                    Log.debug(TAG, "number not in contacts");
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CallAlert.getInstance().showAlert(direction, info);
                    }
                });
            }
        }.start();
    }

    private void closeAlert() {
        // Posted rather than called directly because the telephony callback and onDestroy do not
        // guarantee the caller thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                CallAlert.getInstance().closeAlert();
            }
        });
    }
}
