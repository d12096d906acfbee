/*
 * Singleton that keeps dialog pages by id and one PerpetualDialogContainer per activity class, so
 * pages outlive a switch of screens and can be shown again. init must run first because it creates
 * both maps. push records a page and lazily creates a container for the given activity, and
 * perpetualShow later builds a fresh container and re-pushes every recorded page. close(Activity)
 * drops one activity's container and makes the current activity's container the active one;
 * perpetualDismiss dismisses and forgets all containers.
 */
package com.lorretec.eweixin.commonUI.dialog;

import android.app.Activity;
import android.content.Context;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务无关，通用的dialog控制器。 dismiss不使用系统做法，仍然放在下次启动。
 * 使用方式如下：
 *   ** 初始化。 PerpetualDialogManager.getInstance().init(context)
 *   ** dialog生成。 提供PerpetualBaseDialog一个子类
 * 同类型Dialog在同一个页面中，仅允许出现一个。
 */
public class PerpetualDialogManager {
    public static final String TAG = "DialogManager";
    private static PerpetualDialogManager mDialogManager;
    private Context mContext;
    private PerpetualDialogContainer container;//当前控制的dialog。一个Activity 界面只有维护一个Dialog
    /**
     * Keyed by getDialogId; being a HashMap, perpetualShow iterates it in hash order, not in the
     * order pages were pushed.
     */
    private Map<String,PerpetualBaseDialog> itemMap = null;
    /**
     * Keyed by the activity's class name, so two instances of one activity class share an entry
     * and the later one replaces the earlier.
     */
    private Map<String,PerpetualDialogContainer> containerMap = null;



    public static PerpetualDialogManager getInstance(){
        if(mDialogManager==null){
            synchronized (PerpetualDialogManager.class){
                if(mDialogManager==null){
                    mDialogManager = new PerpetualDialogManager();
                }
            }
        }
        return mDialogManager;
    }

    public PerpetualDialogManager init(Context context) {
        mContext = context;

        // Calling init again replaces both maps, dropping all recorded pages and containers.
        itemMap = new HashMap<>();
        containerMap = new ConcurrentHashMap<>();
        return this;
    }


    public void initContext(Activity activity){
        mContext = activity;
    }


    public boolean isShowing(){
        return container!=null&&container.isShowing();
    }


    public void releaseContainer() {
        // Called from the container's dismiss(), so closing the whole window also forgets every
        // page.
        clearItem();
        container = null;
    }

    public void removeItem(String dialogId){
        if(itemMap != null) {
            itemMap.remove(dialogId);
        }
    }

    public void clearItem() {
        if(itemMap != null) {
            itemMap.clear();
        }
    }


    private void setController(PerpetualDialogContainer Dlg) {
        Log.debug(TAG,"setController");
        container = Dlg;
    }


    /**
     * 恢复该界面之前显示的所有Dialog
     */
    public void perpetualShow(Activity activity){
        Log.debug(TAG,"perpetualShow("+activity+")");
        // Needs init first, since itemMap is null until then.
        if(itemMap.isEmpty()){
            return;
        }
        PerpetualDialogContainer old = containerMap.get(activity.getClass().getName());
        if(old != null && old.isShowing()){
            // dismiss(false) keeps itemMap so the pages can be re-pushed below, and keeps the old
            // container's onStop from dismissing all containers.
            old.dismiss(false);
        }
        // show creates a fresh container for this activity, makes it current and records it under
        // the class name.
        show(activity);
        Set<String> keySet = itemMap.keySet();
        if(container == null){
            return ;
        }
        for(String key:keySet){
            PerpetualBaseDialog item = itemMap.get(key);
            Log.info(TAG,"perpetualShow push -- "+item.getDialogId());
            // Re-pushing runs each page's onCreateView again, so its view is rebuilt.
            container.push(item);
        }
    }

    public void perpetualDismiss(){
        synchronized (mLock) {

            Log.info(TAG, "perpetualDismiss");
            Iterator<Map.Entry<String, PerpetualDialogContainer>> iterator = containerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PerpetualDialogContainer> next = iterator.next();
                PerpetualDialogContainer value = next.getValue();
                Log.info(TAG, "perpetualDismiss key >> " + next.getKey());
                Log.info(TAG, "perpetualDismiss >> " + value);
                if (value.isShowing()) {
                    Log.info(TAG, "perpetualDismiss dismiss");
                    // This is the container's own dismiss(), which also clears itemMap and the
                    // current container through releaseContainer.
                    value.dismiss();
                }
                // Each entry is removed whether it was showing or not, so afterwards no container
                // is recorded.
                iterator.remove();
            }
        }
    }

    private final Object mLock = new Object();
    public void push(Activity activity,PerpetualBaseDialog base) {
        synchronized (mLock) {
            if (itemMap == null) {
                return;

            }
            // A page whose id is already recorded is ignored, so at most one page per id exists at
            // a time.
            if (itemMap.containsKey(base.getDialogId())) {
                Log.error(TAG, "push _return");
                return;
            }

            itemMap.put(base.getDialogId(), base);
            // The first push with no current container, at start or after a release, creates one
            // for this activity.
            if (container == null) {
                show(activity);

            }

            if (container != null) {
                Log.info(TAG, " push -- " + base.getDialogId());
                container.push(base);
            }
        }

    }

    /**
     * 关闭某个Activity 对应的所有perpetual dialog
     * @param activity
     */
    public void close(Activity activity){
        synchronized (mLock) {
            Log.info(TAG, "close(" + activity + ")");
            Iterator<Map.Entry<String, PerpetualDialogContainer>> iterator = containerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PerpetualDialogContainer> next = iterator.next();
                String key = next.getKey();
                Log.info(TAG, "close key >> " + key);
                if (activity.getClass().getName().equals(key)) {
                    PerpetualDialogContainer value = next.getValue();
                    Log.info(TAG, "close >> " + value);
                    // dismiss(false) keeps the recorded pages and avoids the manager-wide dismiss
                    // from onStop.
                    value.dismiss(false);
                    //由于这里也是处于 isShowing的循环遍历下，所以这里不能进行remove操作。需要iterator来操作。而不是使用contanerMap.Remove
                    iterator.remove();
                }
            }
            //检查当前的界面，并取出对应的 perpetual dialog
            Activity currActivity = ActivityManager.getInstance().getCurrActivity();
            Log.debug(TAG, "currActivity >> " + currActivity);
            // The active container becomes whatever is recorded for the foreground activity, or
            // null, in which case the next push creates a new one.
            container = containerMap.get(currActivity.getClass().getName());
            Log.info(TAG, "next >> " + container);
        }
    }



    public void close(PerpetualBaseDialog dialog) {
        Log.info(TAG, " close(" + dialog + ")");
        // With no current container, the call does nothing.
        if (container != null) {
            Log.info(TAG, " close -- ");
            container.closeDialog(dialog);


        }
    }

    /**
     * 创建一个新的 PerpetualDialog
     * @param activity
     */
    private void show(Activity activity){
        Log.info(TAG,"show("+activity+")");
        mContext = activity;
        PerpetualDialogContainer controller = new PerpetualDialogContainer(activity);
        controller.show();
        this.container = controller;
        Log.info(TAG,"show >> "+controller);
        Log.info(TAG,"-------------------------------------------------");
        // Replaces any earlier container recorded for the same activity class without dismissing
        // it.
        containerMap.put(activity.getClass().getName(),controller);
    }
}
