/*
 * A SimplePenPanel prefilled with five pens built from parallel arrays, with index 1 ("pen")
 * current. Its name stays null until setPenPanelName sets it.
 */
package com.elnovex.penpanel;

/**
 * The pen panel of older pen devices, where the device's own pen service shows the panel
 * (PenUtilsOld). The five pens are kept here with their built-in colours and widths.
 */
public class PenPanelOld extends SimplePenPanel {
    /** Names of the five pens, in panel order. */
    public static final String[] DEF_PEN_NAME = { "pencil", "pen", "oilpen", "brush", "mark" };

    /**
     * Index i of DEF_PEN_NAME, DEF_COLOR and DEF_WIDTH together makes pen i, so the three arrays
     * must keep equal length.
     */
    private static final int[] DEF_COLOR = { 0xff6e6e6e, 0xff000000, 0xff001e59, 0xff000000, 0x80ffff00 };
    private static final float[] DEF_WIDTH = { 1.0f, 2.0f, 2.0f, 8.0f, 30.0f };

    private static Pen[] defaultPens() {
        Pen[] pens = new Pen[DEF_PEN_NAME.length];
        for (int i = 0; i < pens.length; i++)
            pens[i] = new SimplePen(DEF_PEN_NAME[i], DEF_COLOR[i], DEF_WIDTH[i]);
        return pens;
    }

    public PenPanelOld() {
        super(defaultPens(), 1);
    }

    public void setPenPanelName(String penPanelName) {
        mPenPanelName = penPanelName;
    }
}
