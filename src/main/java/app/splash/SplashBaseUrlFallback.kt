package app.splash

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity
import app.prefs.AppSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class SplashBaseUrlFallback(
    private val activity: SplashActivity
) {
    // The system property "backend.url" (set by the stand-in backend) replaces the fallback.
    val fallbackUrl = System.getProperty("backend.url")?.plus("/api/") ?: "https://www.fallback.example"

    suspend fun run() {
        try {
            // Domain list fetch gets at most 10 seconds before falling back.
            withTimeout(10_000L) {
                DomainListFetcher(activity, null).invokeSuspend(Unit)
            }
        } catch (e: UnknownHostException) {
            // On any failure fall back to the default base URL
            AppSettings.BASE_URL.setString(fallbackUrl)
            // Each failure kind passes a distinct step number (4 to 7) to the UI runnable, so the
            // cause stays distinguishable after the same fallback URL is stored.
            activity.runOnUiThread(SplashStepRunnable(activity, 4))
        } catch (e: TimeoutCancellationException) {
            AppSettings.BASE_URL.setString(fallbackUrl)
            activity.runOnUiThread(SplashStepRunnable(activity, 5))
        } catch (e: SocketTimeoutException) {
            AppSettings.BASE_URL.setString(fallbackUrl)
            activity.runOnUiThread(SplashStepRunnable(activity, 6))
        } catch (e: CancellationException) {
            // The splash's scope was cancelled: nothing falls back.
            throw e
        } catch (e: Throwable) {
            AppSettings.BASE_URL.setString(fallbackUrl)
            activity.runOnUiThread(SplashStepRunnable(activity, 7))
        }
    }
}
