package locale;

import com.selrabex.jimbo2023.app.App;

import java.util.Locale;

/** The app's chosen language as a Locale. */
public final class LocaleProvider {
    private LocaleProvider() {
    }

    public static Locale getLocale() {
        // Built anew on each call from App.language as a language code.
        return new Locale(App.language);
    }
}
