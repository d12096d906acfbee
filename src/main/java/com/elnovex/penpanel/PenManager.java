/*
 * Keeps a registry of named pen panels and resolves one of them as the current panel for each call
 * made by name. Every getter and setter first calls ensureCurrentPencilbox, which looks the name
 * up and falls back to a default panel: PenPanelOld when PenUtilsOld.isValid(), otherwise
 * NullPenPanel. requestPen with a fixed flag of true registers the click receiver, loads the
 * shared icon and registers a new PenPickerView; false undoes these steps and removes the panel. A
 * click broadcast shows the current panel, and pen changes reported by panels are rebroadcast as
 * ACTION_PEN_SELECT.
 */
package com.elnovex.penpanel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.elnovex.epen.R;
import com.elnovex.util.FunctionManager;
import com.elnovex.util.PenUtilsOld;
import com.elnovex.utils.latest.Log;
import com.elnovex.widget.PenPickerView;

import java.util.HashMap;

public final class PenManager {
    public static final String ACTION_PENPANEL_CLICK = "com.elnovex.PENPANELCLICK";
    public static final String ACTION_PEN_SELECT = "com.elnovex.SWITCHPENFINISH";

    /**
     * Cache of the last resolved panel; it is cleared when its entry is replaced or removed, so
     * the next lookup resolves it again.
     */
    private PenPanel current;

    private final HashMap<String, PenPanel> boxes = new HashMap<String, PenPanel>();

    /**
     * Static, so one icon is shared by all panels; it is decoded the first time requestPen runs
     * with fixed true, and recycled and cleared when it runs with false.
     */
    private static BitmapDrawable mPenIcon;

    public final IntentFilter penPanelIntentFilter = new IntentFilter(ACTION_PENPANEL_CLICK);

    public final BroadcastReceiver defPenPanelChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_PENPANEL_CLICK)) {
                // Shows whichever panel the last lookup resolved, passing along the click intent.
                current.show(context, intent);
            }
        }
    };

    private static PenManager instance;

    private final PenPanelOld oldPenPanel;

    private final PenPanel defaultPanel;

    /**
     * Turns any pen change reported by a panel into the ACTION_PEN_SELECT broadcast.
     */
    private final PenPanel.Callback callback = new PenPanel.Callback() {

        @Override
        public void sendPenChanged(Context context, PenPanel.Pen pen) {
            sendPenChangedBroadcast(context);
        }
    };

    /**
     * Chooses the fallback panel once; when PenUtilsOld is valid, requestPen by name hands off to
     * PenUtilsOld instead of managing receivers and panels.
     */
    PenManager() {
        if (PenUtilsOld.isValid()) {
            oldPenPanel = new PenPanelOld();
            defaultPanel = oldPenPanel;
        } else {
            oldPenPanel = null;
            defaultPanel = new NullPenPanel();
        }
    }

    /**
     * Created lazily on the first call and reused after that.
     */
    public static PenManager getInstance() {
        if (instance == null) {
            instance = new PenManager();
        }
        return instance;
    }

    public PenPanel getPencilbox(String penPanelName) {
        ensureCurrentPencilbox(penPanelName);
        return current;
    }

    /**
     * Only attaches the callback; the panel is not stored in the name registry, so lookups by name
     * do not find it.
     */
    public void requestPen(Context context, PenPanel pencilbox, boolean fixed) {
        pencilbox.onAdded(this, callback);
    }

    public void requestPen(Context context, String penPanelName, boolean fixed) {
        if (oldPenPanel != null) {
            PenUtilsOld.requestPen(penPanelName, fixed);
        } else {
            if (context != null) {
                if (fixed) {
                    if (mPenIcon == null) {
                        Bitmap bit = BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_sysbar_pen);
                        mPenIcon = new BitmapDrawable(context.getResources(), bit);
                    }
                    context.registerReceiver(this.defPenPanelChangedReceiver,
                            penPanelIntentFilter);
                    Log.d("TAG", "register receiver: " + defPenPanelChangedReceiver);
                    PenPanel pencilbox = new PenPickerView(context, penPanelName);
                    add(penPanelName, pencilbox);
                } else {
                    // Unregistering a receiver that is not registered throws
                    // IllegalArgumentException, which is logged and ignored so that removal can go
                    // on.
                    try {
                        context.unregisterReceiver(defPenPanelChangedReceiver);
                    } catch (IllegalArgumentException e) {
                        Log.d("requestPen", "receiver not registered: " + e);
                    }

                    PenPanel removed = boxes.get(penPanelName);
                    if (removed != null) {
                        removed.hide(context);
                    }
                    if (mPenIcon != null) {
                        Bitmap bitmap = mPenIcon.getBitmap();
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        mPenIcon = null;
                    }

                    boxes.remove(penPanelName);
                    Log.d("requestPen", "set current = null");
                    current = null;
                }
                Log.d("requestPen", "package:" + penPanelName + ", visible=" + fixed);
                // Passes the icon as null when the panel is being removed, because it was just
                // cleared above.
                FunctionManager.getInstance(context).requestPen(context, mPenIcon, fixed);

                // Resolves current again so it points at the new panel, or at the default one
                // after a removal.
                ensureCurrentPencilbox(penPanelName);
            }
        }
    }

    public int getPenCount(String penPanelName) {
        ensureCurrentPencilbox(penPanelName);
        return current.getPenCount();
    }

    public PenPanel.Pen getPen(String penPanelName, int index) {
        ensureCurrentPencilbox(penPanelName);
        return current.getPen(index);
    }

    public PenPanel.Pen getCurrentPen(String penPanelName) {
        ensureCurrentPencilbox(penPanelName);
        return current.getCurrentPen();
    }

    public int getCurrentPenIndex(String penPanelName) {
        ensureCurrentPencilbox(penPanelName);
        return current.getCurrentPenIndex();
    }

    public void setCurrentPen(String penPanelName, int index) {
        ensureCurrentPencilbox(penPanelName);
        current.setCurrentPen(index);
    }

    public void setPen(String penPanelName, int index, PenPanel.Pen pen) {
        ensureCurrentPencilbox(penPanelName);
        current.setPen(index, pen);
    }

    public void setDefault(String penPanelName, int index, PenPanel.Pen pen) {
        ensureCurrentPencilbox(penPanelName);
        current.setDefault(index, pen);
    }

    public PenPanel.Pen[] getAllPen(String penPanelName) {
        ensureCurrentPencilbox(penPanelName);
        return current.getAll();
    }

    public static void sendPenChangedBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_PEN_SELECT));
    }

    public static void registerPenChangedReceiver(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ACTION_PEN_SELECT));
    }

    public static void unregisterPenChangedReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    private void add(String name, PenPanel pencilbox) {
        PenPanel replaced = boxes.put(name, pencilbox);
        // If the replaced panel was the cached current one, clears the cache so the next lookup by
        // name picks up the new panel.
        if (replaced != null && current == replaced) {
            current = null;
        }
        pencilbox.onAdded(this, callback);
    }

    private void ensureCurrentPencilbox(String penPanelName) {
        if (current == null || !penPanelName.equals(current.getPenPanelName())) {
            current = boxes.get(penPanelName);
            if (current == null) {
                current = defaultPanel;
            }
        }
        // PenPanelOld is shared by every name that has no registered panel, so it is given the
        // name of each request before use.
        if (current == oldPenPanel) {
            oldPenPanel.setPenPanelName(penPanelName);
        }
    }

}
