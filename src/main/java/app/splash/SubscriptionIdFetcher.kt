package app.splash

import prefs.PrefsManager
import app.smartad.SmartAdHolder
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class SubscriptionIdFetcher(
    private val key: String,
    private val activity: SplashActivity
) {
    private var subscriptionId: Int = 0

    suspend fun fetch() {
        try {
            val cachedString = PrefsManager.getStorage().getString("cache_subscription_id", "") ?: ""
            // Throws, and so skips filtering entirely, when the held value is not a valid integer.
            subscriptionId = SmartAdHolder.importLinks(key, cachedString).importedCount.toInt()
            // Gives cancellation a chance to stop the work before switching threads.
            yield()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Filtering runs on the main thread; its failures are logged and not rethrown.
            withContext(Dispatchers.Main) {
                ProfileCacheFilter(subscriptionId, activity, null).invokeSuspend(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
