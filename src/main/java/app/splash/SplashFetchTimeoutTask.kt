package app.splash

import android.util.Log
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity
import reporting.CrashReporter
import app.prefs.AppSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.net.SocketTimeoutException

class SplashFetchTimeoutTask(
    private val activity: SplashActivity
) {
    suspend fun run() {
        try {
            Log.d("FLP", "Touched -- 2")
            // The whole collect step shares one 10 second budget; on expiry the block is cancelled
            // and TimeoutCancellationException is thrown.
            withTimeout(10_000L) {
                SplashDataCollector(activity).collect()
            }
        } catch (e: TimeoutCancellationException) {
            // Every failure path turns the smart feature off and finishes loading, so the splash
            // never waits on this fetch; a cancelled scope is no failure.
            AppSettings.SMART_ACTIVE.setBoolean(false)
            activity.finishLoading()
            CrashReporter.report(activity.logTag, "fetchData", e, "lifecycleScope.launch TimeoutCancellationException")
            e.printStackTrace()
        } catch (e: SocketTimeoutException) {
            AppSettings.SMART_ACTIVE.setBoolean(false)
            activity.finishLoading()
            CrashReporter.report(activity.logTag, "fetchData", e, "lifecycleScope.launch SocketTimeoutException")
            e.printStackTrace()
        } catch (e: CancellationException) {
            // The splash's scope was cancelled: the collect stops with it.
            throw e
        } catch (e: Throwable) {
            AppSettings.SMART_ACTIVE.setBoolean(false)
            activity.finishLoading()
            Log.e("fetchData", "Error: ${e.message}")
            e.printStackTrace()
        }
    }
}
