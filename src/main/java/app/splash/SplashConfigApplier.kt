/*
 * Applies one fetched config bundle. It first passes the whole bundle to the local data source. It
 * then copies ad-unit, update and VPN fields into AppSettings, mirrors the DNS choice into default
 * shared preferences and derives LOAD_ADS_BY_VPN. After bumping the launch count, it reads back
 * the settings it just wrote and picks one next step on the SplashActivity: finishLoading,
 * startLoadingSequence, showPermissionDialog or loadInterstitialAd. The routing at the end depends
 * on every earlier write, so the writes must stay ahead of it.
 */
package app.splash

import android.net.VpnService
import android.util.Log
import androidx.preference.PreferenceManager

import app.config.AppConfigBundle
import reporting.CrashReporter
import app.prefs.AppSettings

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity

/**
 * SplashFetchFlow builds one of these for each bundle it receives; the activity supplies the view
 * model, the logTag and the UI steps.
 */
class SplashConfigApplier(
    private val activity: SplashActivity,
    private val response: AppConfigBundle,
) {
    suspend fun apply() {
        val config = response
        with(activity) {
            // The local data source gets the whole bundle before any AppSettings value changes.
            viewModel.saveSettingsConfigUseCase.repository.localDataSource.processAndSaveConfig(config)
        }
        // Inside `run` the bare names are properties of the ad-unit config.
        config.adConfigHolder.adUnitConfig.run {
            AppSettings.APP_OPEN_ACTIVE.setBoolean(appOpenActive)
            AppSettings.APP_OPEN_IN_IRAN.setBoolean(appOpenInIran)
            // Update other fields as well
            AppSettings.INT_SMART_CON_ACTIVE.setBoolean(intSmartConActive)
            AppSettings.INT_SMART_DISCONNECT_ACTIVE.setBoolean(smartDisActive)
            AppSettings.INTERSTITIAL_SMART_CONNECT_AD_UNIT.setString(smartConUnit)
            AppSettings.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.setString(smartDisUnit)
            AppSettings.INT_SMART_CON_INTERVAL.setInt(smartConInterval)
            AppSettings.INT_SMART_DISCONNECT_INTERVAL.setInt(smartDisInterval)
        }
        // Update other settings that don't need swapping
        AppSettings.APP_VERSION.setFloat(config.updateInfo.appVersion)
        AppSettings.FORCE_UPDATE.setBoolean(config.updateInfo.forceUpdate)
        AppSettings.UPDATE_LINK.setString(config.vpnConfig.googlePlayLink)
        AppSettings.GOOGLE_PLAY_LINK.setString(config.vpnConfig.googlePlayLink)
        AppSettings.AUTO_CONNECT.setBoolean(config.vpnConfig.autoConnect)
        AppSettings.CONNECTION_PING.setBoolean(config.vpnConfig.connectionPing)
        AppSettings.AUTO_CONNECT_PING.setBoolean(config.vpnConfig.autoConnectPing)
        // Only Iranian users take the server's clickToCon. For anyone else CLICK_TO_CON is stored
        // as true, even when the server sends false.
        if (AppSettings.IS_IRANIAN_USER.getBoolean()) {
            AppSettings.CLICK_TO_CON.setBoolean(config.vpnConfig.clickToCon)
        } else {
            AppSettings.CLICK_TO_CON.setBoolean(true)
        }
        AppSettings.FOREIGN_SMART.setBoolean(config.vpnConfig.foreignSmart)
        // An empty dnsServer string falls back to the fixed default below.
        if (config.vpnConfig.dnsServer.isNotEmpty()) {
            AppSettings.DNS_SERVER.setString(config.vpnConfig.dnsServer)
        } else {
            AppSettings.DNS_SERVER.setString("8.8.8.8")
        }
        // The value is read back from AppSettings, so "pref_vpn_dns" matches whichever branch
        // above ran. The editor's apply() writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_vpn_dns", AppSettings.DNS_SERVER.getString()).apply()
        with(activity) {
            // If anything here throws, LOAD_ADS_BY_VPN keeps its previous value, the error is
            // reported under the activity's logTag, and apply carries on.
            try {
                val loadAdsAlways = config.vpnConfig.loadAdsAlways
                val loadAdsForForeign = config.vpnConfig.loadAdsForeign
                val loadAdsForIranian = config.vpnConfig.loadAdsForIranian

                Log.d("log", loadAdsAlways.toString())
                Log.d("log", loadAdsForIranian.toString())
                Log.d("log", loadAdsForForeign.toString())
                Log.d("log", AppSettings.IS_IRANIAN_USER.getBoolean().toString())

                // Example: loadAdsAlways false, Iranian user, loadAdsForIranian true gives true.
                // The same user with loadAdsForIranian false gets false, even if loadAdsForForeign
                // is true.
                if (config.vpnConfig.loadAdsAlways) {
                    // Load ads always, regardless of other settings.
                    AppSettings.LOAD_ADS_BY_VPN.setBoolean(true)
                } else if (AppSettings.IS_IRANIAN_USER.getBoolean() && loadAdsForIranian) {
                    // Load ads for Iranian users if the setting is active.
                    AppSettings.LOAD_ADS_BY_VPN.setBoolean(true)
                } else if (!AppSettings.IS_IRANIAN_USER.getBoolean() && loadAdsForForeign) {
                    // Load ads for foreign users if the setting is active.
                    AppSettings.LOAD_ADS_BY_VPN.setBoolean(true)
                } else {
                    // If none of the above conditions are met, do not load ads based on VPN settings.
                    AppSettings.LOAD_ADS_BY_VPN.setBoolean(false)
                }
            } catch (e: Exception) {
                CrashReporter.report(logTag, "setupLoadAdsMode", e, "")
            }
        }
        // The limit is raised only when the stored version exceeds the literal and a forced update
        // is set. Otherwise USER_CONNECTION_LIMIT is left unchanged.
        if ("78.1".toFloat() < AppSettings.APP_VERSION.getFloat() && AppSettings.FORCE_UPDATE.getBoolean()) {
            AppSettings.USER_CONNECTION_LIMIT.setInt(380)
        }
        // Resetting to 0 on first launch makes the interval check below route to finishLoading
        // whenever both intervals are positive; each later launch counts one more.
        if (AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean()) {
            AppSettings.APP_LAUNCH_COUNT.setInt(0)
        } else {
            AppSettings.APP_LAUNCH_COUNT.setInt(AppSettings.APP_LAUNCH_COUNT.getInt() + 1)
        }
        // Branches are tried in order and the first match wins. Every branch except the
        // Iranian-user and FOREIGN_SMART ones stores SMART_ACTIVE as false and finishes loading.
        val smartActive = AppSettings.SMART_ACTIVE
        when {
            !smartActive.getBoolean() -> {
                smartActive.setBoolean(false)
                with(activity) {
                    finishLoading()
                }
            }

            !AppSettings.INT_SMART_CON_ACTIVE.getBoolean() && !AppSettings.INT_SMART_DISCONNECT_ACTIVE.getBoolean() -> {
                smartActive.setBoolean(false)
                with(activity) {
                    finishLoading()
                }
            }

            // The check is skipped only when both units are null; one non-null unit is enough to
            // go on.
            AppSettings.INTERSTITIAL_SMART_CONNECT_AD_UNIT.getString() == null && AppSettings.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.getString() == null -> {
                smartActive.setBoolean(false)
                with(activity) {
                    finishLoading()
                }
            }

            // Example with intervals 3 and 5: a launch count of 2 finishes loading. A count of 3
            // fails 3 < 3 and falls through, so reaching either interval lets the ad path
            // continue.
            AppSettings.APP_LAUNCH_COUNT.getInt() < AppSettings.INT_SMART_CON_INTERVAL.getInt() && AppSettings.APP_LAUNCH_COUNT.getInt() < AppSettings.INT_SMART_DISCONNECT_INTERVAL.getInt() -> {
                smartActive.setBoolean(false)
                with(activity) {
                    finishLoading()
                }
            }

            AppSettings.IS_IRANIAN_USER.getBoolean() -> {
                // VpnService.prepare returns null when the app already holds VPN consent, so the
                // loading sequence starts at once; otherwise the permission dialog is shown.
                if (VpnService.prepare(activity) == null) {
                    with(activity) {
                        startLoadingSequence()
                    }
                } else {
                    with(activity) {
                        showPermissionDialog()
                    }
                }
            }

            // Reached only by non-Iranian users who passed every check above.
            AppSettings.FOREIGN_SMART.getBoolean() -> with(activity) {
                loadInterstitialAd()
            }

            else -> {
                smartActive.setBoolean(false)
                with(activity) {
                    finishLoading()
                }
            }
        }
    }
}
