/*
 * Pens are addressed by index from 0 to getPenCount() minus one, and one pen is current. A manager
 * adds the panel through onAdded, handing it the Callback that onPenChanged uses to report a pen
 * change. show and hide drive whatever panel UI an implementation has.
 */
package com.elnovex.penpanel;

import android.content.Context;
import android.content.Intent;

/**
 * A set of pens (colour, width) the user picks from, registered with PenManager under a panel
 * name.
 */
public interface PenPanel {

    interface Pen {
        String getPenName();

        int getPenColor();

        float getPenWidth();
    }

    /** How a panel tells its manager that the pen changed. */
    interface Callback {
        void sendPenChanged(Context context, Pen pen);
    }

    String getPenPanelName();

    boolean isCustomUi();

    int getPenCount();

    Pen getPen(int index);

    Pen[] getAll();

    int indexOfPen(Pen pen);

    Pen getCurrentPen();

    int getCurrentPenIndex();

    void setCurrentPen(int index);

    void setPen(int index, Pen pen);

    void setDefault(int index, Pen pen);

    boolean onPenChanged(Context context, Pen pen);

    boolean onAdded(PenManager manager, Callback callback);

    void show(Context context, Intent intent);

    void hide(Context context);
}
