package contexts;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Context helpers for the services. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** A context whose resources use the given locale, as the activities' attachBaseContext makes. */
    public static Context applyLocale(Context context, Locale locale) {
        // A copy, so the base context's configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Only the returned context uses the locale.
        return context.createConfigurationContext(configuration);
    }
}
