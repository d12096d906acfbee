/*
 * Holds viewer settings as one shared instance that starts with built-in defaults and is replaced
 * by a preference-backed instance when SettingsManager.init runs. Values are read from preferences
 * once, in the constructor; later reads come from the fields. Only the selection colour can be
 * changed, and it is written back when preferences exist.
 */
package com.almetix.iapppdf.common.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.almetix.iapppdf.common.settings.types.ToastPosition;

/**
 * Viewer-wide settings, kept in the shared preferences "iapppdf_settings" once
 * {@link SettingsManager#init(Context)} has run (defaults before that).
 */
public class AppSettings {

    static final String PREFS = "iapppdf_settings";

    /**
     * Starts without preferences, so current() never returns null, even before init.
     */
    private static AppSettings current = new AppSettings(null);

    private final SharedPreferences prefs;

    /** Native document store size in megabytes. */
    private int pdfStorageSize = 64;
    private boolean fullScreen;
    private boolean pageInTitle = true;
    private ToastPosition pageNumberToastPosition = ToastPosition.LeftBottom;
    private ToastPosition zoomToastPosition = ToastPosition.LeftBottom;
    /**
     * Blue with alpha 0x60 of 0xFF, so selected text stays visible through it.
     */
    private int selectTextColor = Color.argb(0x60, 0x33, 0x99, 0xFF);

    AppSettings(final SharedPreferences prefs) {
        this.prefs = prefs;
        if (prefs != null) {
            pdfStorageSize = prefs.getInt("pdfStorageSize", pdfStorageSize);
            fullScreen = prefs.getBoolean("fullScreen", fullScreen);
            pageInTitle = prefs.getBoolean("pageInTitle", pageInTitle);
            // valueOf needs an exact constant name; any other stored text throws
            // IllegalArgumentException here.
            pageNumberToastPosition = ToastPosition.valueOf(prefs.getString("pageNumberToastPosition",
                    pageNumberToastPosition.name()));
            zoomToastPosition = ToastPosition.valueOf(prefs.getString("zoomToastPosition", zoomToastPosition.name()));
            selectTextColor = prefs.getInt("selectTextColor", selectTextColor);
        }
    }

    static void init(final Context context) {
        // Replaces the instance, so objects taken from current() earlier keep the old values.
        current = new AppSettings(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public static AppSettings current() {
        return current;
    }

    public int getPdfStorageSize() {
        return pdfStorageSize;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isPageInTitle() {
        return pageInTitle;
    }

    public ToastPosition getPageNumberToastPosition() {
        return pageNumberToastPosition;
    }

    public ToastPosition getZoomToastPosition() {
        return zoomToastPosition;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public void setSelectTextColor(final int color) {
        selectTextColor = color;
        if (prefs != null) {
            // apply saves asynchronously; the field already holds the new colour, so readers see
            // it at once.
            prefs.edit().putInt("selectTextColor", color).apply();
        }
    }
}
