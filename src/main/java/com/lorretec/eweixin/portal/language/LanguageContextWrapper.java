/*
 * wrap copies the context's current configuration, sets the chosen locale on the copy, creates a
 * new context from it and wraps that. Resources looked up through the result then resolve for that
 * locale. As a side effect it also sets the JVM default locale.
 */
package com.lorretec.eweixin.portal.language;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Wraps an activity's base context so its resources use the language chosen in the app
 * (LanguageManager.getCurrentLocale) instead of the system language.
 */
public class LanguageContextWrapper extends ContextWrapper {

    public LanguageContextWrapper(Context base) {
        super(base);
    }

    /**
     * @param context base context handed to attachBaseContext
     * @param newLocale locale to apply; null leaves the context as it is
     */
    public static ContextWrapper wrap(Context context, Locale newLocale) {
        if (newLocale == null) {
            return new LanguageContextWrapper(context);
        }
        // Copying the configuration leaves the original context's configuration unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // This changes Locale.getDefault for the whole process, not only for the returned context.
        Locale.setDefault(newLocale);
        // From API 24 the locale list is set too, because resources there resolve from the list;
        // below that, setLocale alone is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale);
            configuration.setLocales(new LocaleList(newLocale));
        } else {
            configuration.setLocale(newLocale);
        }
        context = context.createConfigurationContext(configuration);
        return new LanguageContextWrapper(context);
    }
}
