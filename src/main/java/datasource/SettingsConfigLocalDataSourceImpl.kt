/*
 * Saves a fetched config bundle: first the whole bundle as JSON under settings_config, then its ad
 * unit config copied field by field into AppSettings. Readers of the separate ad settings
 * therefore see the values of the last bundle saved.
 */
package datasource

import app.config.AppConfigBundle
import app.prefs.AppSettings
import com.google.gson.Gson
import prefs.PrefsManager

/** Keeps the last settings config fetched from the backend and stores the ad settings the screens read. */
class SettingsConfigLocalDataSourceImpl {
    fun processAndSaveConfig(config: AppConfigBundle) {
        // Written first, so the raw bundle is stored even if a later setter throws.
        PrefsManager.getStorage().putString("settings_config", Gson().toJson(config))
        config.adConfigHolder.adUnitConfig.run {
            AppSettings.SHOW_ADMOB_ADS.setBoolean(showAdmobAds)
            AppSettings.APP_OPEN_AD_UNIT.setString(appOpenUnit)
            AppSettings.INT_CON_ACTIVE.setBoolean(intConActive)
            AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.setString(conUnit)
            AppSettings.INT_DIS_ACTIVE.setBoolean(intDisActive)
            AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.setString(disUnit)
            AppSettings.REW_INT_DIS_ACTIVE.setBoolean(rewIntDisActive)
            AppSettings.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.setString(rewIntDisUnit)
        }
    }
}
