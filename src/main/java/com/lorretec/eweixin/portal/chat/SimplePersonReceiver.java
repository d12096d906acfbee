/*
 * Passes finished name syncs on to a listener. On the sync-finished broadcast it reads the person
 * IDs from the intent, resolves them through the manager's cache and hands any non-empty result to
 * the listener. register must run before broadcasts can arrive, and unregisterReceiver undoes it
 * with the same context.
 */
package com.lorretec.eweixin.portal.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class SimplePersonReceiver extends BroadcastReceiver {
    private onReceiveListener mListener = null;

    public interface onReceiveListener{
        public void onReceiveAction(List<PersonNameManager.SimplePersonInfo> list);
    }

    public SimplePersonReceiver(onReceiveListener listener){
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.se.kkplus.contactorNameSyncFinish".equals(action)) {
            if (mListener != null) {
                // IDs come from the "personName" extra. Any ID missing from the cache comes back
                // as a null element inside the list the listener receives.
                ArrayList<Integer> ids = intent.getIntegerArrayListExtra("personName");
                ArrayList<PersonNameManager.SimplePersonInfo> simpls = PersonNameManager.getInstance().getCatchData(ids);

                // getCatchData never returns null, so this only skips broadcasts that carried no
                // IDs.
                if (simpls == null || simpls.size() == 0)
                    return;
                mListener.onReceiveAction(simpls);
            }
        }
    }

    public void register(Context context){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.contactorNameSyncFinish");
        // Registered with a permission, so only broadcasts from senders holding it are delivered.
        // The null handler makes onReceive run on the main thread.
        context.registerReceiver(this, filter, "kk.permission.bc_secure", null);
    }

    public void unregisterReceiver(Context context) {
        context.unregisterReceiver(this);
    }
}
