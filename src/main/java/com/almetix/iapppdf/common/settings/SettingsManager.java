/*
 * Stores each document's reading state as one JSON string per file name and sets up the
 * viewer-wide settings, once init has bound both to a Context. Methods that touch the store are
 * synchronized on the class; orientation changes go through setBookRotation, which saves first and
 * then notifies the registered listeners on the caller's thread. Before init, reads give fresh
 * defaults and writes are ignored.
 */
package com.almetix.iapppdf.common.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.almetix.iapppdf.common.settings.books.BookSettings;
import com.almetix.iapppdf.common.settings.types.BookRotationType;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads and stores {@link AppSettings} and the per-document {@link BookSettings}
 * (shared preferences "iapppdf_books", one JSON entry per file name).
 */
public final class SettingsManager {

    private static final String TAG = "SettingsManager";
    private static final String BOOKS = "iapppdf_books";

    /** Told when a book's requested orientation changes. */
    public interface BookRotationListener {
        void onBookRotationChanged(BookSettings bs);
    }

    private static SharedPreferences books;
    /**
     * Copy-on-write so listeners can be added or removed while a notification loop runs, without
     * disturbing that loop.
     */
    private static final CopyOnWriteArrayList<BookRotationListener> listeners =
            new CopyOnWriteArrayList<BookRotationListener>();

    private SettingsManager() {
    }

    public static synchronized void init(final Context context) {
        AppSettings.init(context);
        books = context.getSharedPreferences(BOOKS, Context.MODE_PRIVATE);
    }

    public static void addListener(final BookRotationListener l) {
        // addIfAbsent keeps a listener registered once, so it hears each change once.
        listeners.addIfAbsent(l);
    }

    public static void removeListener(final BookRotationListener l) {
        listeners.remove(l);
    }

    /**
     * Returns the stored settings of the file, or fresh settings when none are stored.
     */
    public static synchronized BookSettings getBookSettings(final String fileName) {
        if (books != null) {
            final String json = books.getString(fileName, null);
            if (json != null) {
                try {
                    return BookSettings.Io.read(fileName, json);
                } catch (final Exception e) {
                    Log.w(TAG, "Bad stored settings for " + fileName + ": " + e);
                }
            }
        }
        // These defaults are not saved until storeBookSettings is called.
        return new BookSettings(fileName);
    }

    public static synchronized void storeBookSettings(final BookSettings bs) {
        if (books == null || bs == null || bs.fileName == null) {
            return;
        }
        try {
            books.edit().putString(bs.fileName, BookSettings.Io.write(bs)).apply();
        } catch (final Exception e) {
            Log.w(TAG, "Settings not stored: " + e);
        }
    }

    public static synchronized void deleteAllBookSettings() {
        if (books != null) {
            books.edit().clear().apply();
        }
    }

    /**
     * Not synchronized: the field is set and listeners run on the caller's thread, and only the
     * store step takes the class lock.
     */
    public static void setBookRotation(final BookSettings bs, final BookRotationType rotation) {
        if (bs == null) {
            return;
        }
        bs.rotation = rotation;
        storeBookSettings(bs);
        for (final BookRotationListener l : listeners) {
            l.onBookRotationChanged(bs);
        }
    }
}
