package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Keeps the chosen app language and makes contexts that use it. */
public final class LocaleHelper {
    private static final String PREFS = "locale_prefs";
    private static final String KEY = "language";

    // The stored language code, or the device language when none was chosen.
    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, Locale.getDefault().getLanguage());
    }

    // Stores the code, makes it the default locale and returns a context configured for it.
    public static Context setLocale(Context context, String code) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
