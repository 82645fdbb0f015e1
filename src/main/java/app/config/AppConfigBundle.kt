/*
 * Holds the backend's config in three groups: ad units with their switches, update info, and VPN
 * settings. Every parameter of every class here has a default, so each class also has a
 * no-argument constructor, and a group left out starts from its defaults (false, zero, null or the
 * value given).
 */
package app.config

/** The backend's settings config, applied by app.splash.SplashConfigApplier. */
data class AppConfigBundle(
    val adConfigHolder: AdConfigHolder = AdConfigHolder(),
    val updateInfo: UpdateInfo = UpdateInfo(),
    val vpnConfig: VpnConfig = VpnConfig(),
) {
    data class AdConfigHolder(val adUnitConfig: AdUnitConfig = AdUnitConfig())

    /**
     * Ad switches and unit ids; each property is a var, so it can be changed after the config has
     * been read.
     */
    data class AdUnitConfig(
        var appOpenActive: Boolean = false,
        var appOpenInIran: Boolean = false,
        var intSmartConActive: Boolean = false,
        var smartDisActive: Boolean = false,
        var smartConUnit: String? = null,
        var smartDisUnit: String? = null,
        var smartConInterval: Int = 0,
        var smartDisInterval: Int = 0,
        var showAdmobAds: Boolean = false,
        var appOpenUnit: String? = null,
        var intConActive: Boolean = false,
        var conUnit: String? = null,
        var intDisActive: Boolean = false,
        var disUnit: String? = null,
        var rewIntDisActive: Boolean = false,
        var rewIntDisUnit: String? = null,
    )

    /**
     * appVersion is a Float, so it is held as a number rather than as text.
     */
    data class UpdateInfo(val appVersion: Float = 0f, val forceUpdate: Boolean = false)

    /**
     * Of these, only googlePlayLink is nullable; dnsServer defaults to an empty string instead.
     */
    data class VpnConfig(
        val googlePlayLink: String? = null,
        val autoConnect: Boolean = false,
        val connectionPing: Boolean = false,
        val autoConnectPing: Boolean = false,
        val clickToCon: Boolean = false,
        val foreignSmart: Boolean = false,
        val loadAdsAlways: Boolean = false,
        val loadAdsForeign: Boolean = false,
        val loadAdsForIranian: Boolean = false,
        val dnsServer: String = "",
    )
}
