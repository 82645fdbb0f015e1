package appcontext;

import android.content.Context;

import com.selrabex.jimbo2023.app.App;

/**
 * The application context, for callers that hold no context of their own.
 */
public final class AppContextHolder {
    /**
     * This is null until App.onCreate has run.
     */
    public static Context getContext() {
        return App.instance;
    }
}
