/*
 * Probes once for the pen panel service class and caches the answer in sValid. requestPen then
 * calls that class's static requestPen(String, boolean) by reflection.
 */
package com.elnovex.util;

/**
 * Access to the pen panel service of older pen devices (a system service the device firmware
 * provides). isValid() reports whether the service is there; requestPen asks it to show (fixed)
 * or hide the pen panel of a package.
 */
public class PenUtilsOld {
    private static final String SERVICE_CLASS = "android.pen.PenPanelManager";

    /**
     * Null means not probed yet.
     */
    private static Boolean sValid;

    public static boolean isValid() {
        if (sValid == null) {
            try {
                Class.forName(SERVICE_CLASS);
                sValid = Boolean.TRUE;
            } catch (Throwable e) {
                sValid = Boolean.FALSE;
            }
        }
        return sValid.booleanValue();
    }

    public static void requestPen(String penPanelName, boolean fixed) {
        if (!isValid())
            return;
        try {
            Class<?> cls = Class.forName(SERVICE_CLASS);
            // The null receiver means the method is called as static.
            cls.getMethod("requestPen", String.class, boolean.class).invoke(null, penPanelName, fixed);
        } catch (Throwable e) {
            // The service refused the call; the panel stays as it was.
        }
    }
}
