package settings;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import prefs.PrefsManager;

/**
 * The settings screens' view model: registered on the default preferences, it keeps each changed
 * setting (pref_*) in the app's settings store as well.
 */
public final class SettingViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SettingViewModel(Application application) {
        super(application);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key, which a cleared preferences file reports, and keys without the pref_ prefix
        // are ignored.
        if (key == null || !key.startsWith("pref_")) return;
        Object value = preferences.getAll().get(key);
        // Every type is stored as text. A removed setting gives null, and putting null removes the
        // key from the store too.
        PrefsManager.getStorage().putString(key, value == null ? null : String.valueOf(value));
    }
}
