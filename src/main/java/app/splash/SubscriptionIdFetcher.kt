/*
 * Imports the links against the cached subscription id, then runs ProfileCacheFilter on the main
 * dispatcher with the imported count. An exception in either step is printed instead of thrown,
 * and a failed import skips the filter.
 */
package app.splash

import prefs.PrefsManager
import app.smartad.SmartAdHolder
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class SubscriptionIdFetcher(
    private val links: String,
    private val activity: SplashActivity
) {
    private var importedCount: Int = 0

    suspend fun fetch() {
        try {
            // A missing or null stored value becomes the empty string before the import.
            val cachedSubscriptionId = PrefsManager.getStorage().getString("cache_subscription_id", "") ?: ""
            // An import that throws skips filtering entirely.
            importedCount = SmartAdHolder.importLinks(links, cachedSubscriptionId).importedCount
            // Checks for cancellation before the switch to the main dispatcher; a cancellation
            // here is caught below and ends the call.
            yield()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            withContext(Dispatchers.Main) {
                ProfileCacheFilter(importedCount, activity, null).invokeSuspend(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
