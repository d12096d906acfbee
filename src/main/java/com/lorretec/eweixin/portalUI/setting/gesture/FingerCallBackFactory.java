/*
 * Hands out, through a lazily created shared instance, FingerprintManager.onFingerCallback objects
 * that turn status codes into updates on a CustomFingerDialog and the calling Activity. Each call
 * to getStandFingerCallback builds a fresh callback that captures the Activity, a caller-supplied
 * Handler and the dialog. Both onStatus and onResult move to the UI thread with runOnUiThread
 * before switching on the code. The Handler does two jobs: it runs delayed title changes and
 * dismissals, which removeCallbacksAndMessages(null) clears when a later code replaces them, and
 * it receives some onResult outcomes as empty messages for the caller.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

public class FingerCallBackFactory {

    private static final String TAG = FingerCallBackFactory.class.getName();
    private static FingerCallBackFactory mInstance;

    /**
     * Double-checked lazy creation. The instance holds no per-call state, so every caller gets the
     * same behaviour.
     */
    public static FingerCallBackFactory getInstance() {
        if (mInstance == null) {
            synchronized (FingerCallBackFactory.class) {
                if (mInstance == null) {
                    mInstance = new FingerCallBackFactory();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns a new callback on each call. Runnables posted to handler update the dialog, and in
     * one case finish the Activity, so they run on that handler's thread.
     */
    public FingerprintManager.onFingerCallback getStandFingerCallback(final Activity activity, final Handler handler,
                                                                      final CustomFingerDialog customDialog, boolean flag) {
        FingerprintManager.onFingerCallback onFingerCallback = new FingerprintManager.onFingerCallback() {
            // A per-callback flag that starts false and is set only by onStatus code 21. It is
            // never cleared, so once set, every later onStatus success shows the success image.
            boolean auth_reg = false;

            @Override
            public void onStatus(final int statusMsgId, final CharSequence statusString) {
                // Callbacks may arrive off the UI thread; runOnUiThread runs the block at once if
                // this is already the UI thread, and otherwise queues it there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "onStatus statusMsgId:" + statusMsgId + "  statusString:" + String.valueOf(statusString));
                        switch (statusMsgId) {
                            // Shows the check-in text now and replaces it with statusString 500 ms
                            // later, unless a later code clears the handler first.
                            case 24: {
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_check_in));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setTitleColor(statusString.toString());
                                    }
                                }, 500);
                            }
                            break;
                            // Shows the check-in text, then the m06_finger_fail text 500 ms later.
                            case 34: {
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_check_in));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_fail));
                                    }
                                }, 500);
                            }
                            break;
                            // Stops the timer module and sets RESULT_OK, but neither dismisses the
                            // dialog nor finishes the Activity; onResult's success branch does
                            // that.
                            case FingerprintManager.RESULT_SUC: {
                                TimerDetectedModule.getInstance().stop();
                                if (auth_reg) {
                                    customDialog.setImageView(activity.getResources().getString(R.string.m06_finger_success));
                                    // After success, the back key is swallowed so that it cannot
                                    // close the dialog.
                                    customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            //return true：拦截按键事件，不让该事件继续传递。返回false，不拦截，让该事件继续传递
                                            if(keyCode== KeyEvent.KEYCODE_BACK){
                                                return true;
                                            }
                                            return false;
                                        }
                                    });
                                }
                                activity.setResult(Activity.RESULT_OK);
                            }
                            break;
                            // Clears pending updates, including the 500 ms ones from codes 24 and
                            // 34, shows the error text and dismisses after 2000 ms. Unlike code 33
                            // in onResult, no message is sent to the caller.
                            case 33: {
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_error));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                    }
                                }, 2000);
                            }
                            break;
                            // Does not clear the handler. For example, if code 24 arrives and then
                            // code 4 within 500 ms, the no-network text is overwritten by
                            // statusString when the delayed runnable fires.
                            case 4: {
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_no_network));
                            }
                            break;
                            case 21:
                                auth_reg = true;
                                break;
                            // Clears pending delayed updates first, so the tip text is not
                            // overwritten.
                            case 20:
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_tip));
                                break;
                            // Codes without a case here are only logged, and the dialog is left
                            // unchanged.
                            default:
                                Log.e(TAG, "onFingerCallback onStatus miss statusMsgId "+statusMsgId+" statusString "+String.valueOf(statusString));
                                break;
                        }
                    }
                });
            }

            @Override
            public void onResult(final int statusMsgId, final CharSequence statusString) {
                // Codes 24, 34 and 4 behave as in onStatus. Success and 33 go further, and codes
                // 19, 5 and 35 have cases only here.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "onStatus statusMsgId:" + statusMsgId + "  statusString:" + String.valueOf(statusString));
                        switch (statusMsgId) {
                            case 24: {
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_check_in));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setTitleColor(statusString.toString());
                                    }
                                }, 500);
                            }
                            break;
                            case 34: {
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_check_in));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_fail));
                                    }
                                }, 500);
                            }
                            break;
                            // Clears pending updates and shows the success image. After 200 ms it
                            // tells the caller with RESULT_SUC, dismisses, resets the timer
                            // module, records the current time, resets the gesture unlock count
                            // and finishes the Activity.
                            case FingerprintManager.RESULT_SUC: {
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setImageView(activity.getResources().getString(R.string.m06_finger_success));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //指纹验证成功，发送msg通知handler
                                        handler.sendEmptyMessage(FingerprintManager.RESULT_SUC);
                                        customDialog.dismiss();
                                        TimerDetectedModule.getInstance().reset();
                                        TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                                        Log.e(TAG, " FingerprintManager.RESULT_SUC:" + FingerprintManager.RESULT_SUC);
                                        //重置手势解锁剩余次数
                                        UserSettingModule.getInstance().setGestureUnlockFailedCount(UserSettingModule.getInstance().getGestureConfigUnlockCount());
                                        activity.finish();
                                    }
                                }, 200);
                            }
                            break;
                            // Listing 19 keeps it out of the default branch's error log.
                            case 19: {
                                // 不做处理
                            }
                            break;
                            case 33: {
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_error));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        // The caller's handler gets what = 33 only after the
                                        // dialog has been dismissed.
                                        handler.sendEmptyMessage(33);
                                    }
                                }, 2000);
                            }
                            break;
                            case 4: {
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_no_network));
                            }
                            break;
                            // Clears pending updates and shows the m06_finger_fail_kk_sign text;
                            // the dialog stays open.
                            case 5:
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_fail_kk_sign));
                                break;
                            // Clears pending updates, shows the m06_finger_no_reg text and also
                            // shows a toast with the matching tip.
                            case 35:
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setTitleVisibilColor(activity.getResources().getString(R.string.m06_finger_no_reg));
                                CustemToast.showToast(activity, activity.getResources().getString(R.string.m06_finger_no_reg_tip));
                                break;
                            default:
                                Log.e(TAG, "onFingerCallback onStatus miss statusMsgId "+statusMsgId+" statusString "+String.valueOf(statusString));
                                break;
                        }
                    }
                });
            }
        };
        return onFingerCallback;
    }

}
