package datasource

import app.config.AppConfigBundle
import com.google.gson.Gson
import prefs.PrefsManager

/** Keeps the last settings config fetched from the backend. */
class SettingsConfigLocalDataSourceImpl {
    fun processAndSaveConfig(config: AppConfigBundle) {
        PrefsManager.getStorage().putString("settings_config", Gson().toJson(config))
    }
}
