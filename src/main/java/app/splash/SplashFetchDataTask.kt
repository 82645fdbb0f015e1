package app.splash

import android.util.Log

import reporting.CrashReporter
import app.prefs.AppSettings

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity

import java.net.SocketTimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class SplashFetchDataTask(private val activity: SplashActivity) {
    suspend fun run() {
        with(activity) {
            try {
                // The 10 s limit covers both the fetch and the whole apply step, not the network
                // call alone.
                withTimeout(10000L) {
                    SplashFetchFlow(activity).run()
                }
            } catch (e: TimeoutCancellationException) {
                // Every failure path disables smart ads and calls finishLoading, so the splash
                // never waits on a failed fetch; a cancelled scope is no failure.
                AppSettings.SMART_ACTIVE.setBoolean(false)
                finishLoading()
                CrashReporter.report(logTag, "fetchData", e, "lifecycleScope.launch TimeoutCancellationException")
            } catch (e: SocketTimeoutException) {
                AppSettings.SMART_ACTIVE.setBoolean(false)
                finishLoading()
                CrashReporter.report(logTag, "fetchData", e, "lifecycleScope.launch SocketTimeoutException")
            } catch (e: CancellationException) {
                // The splash's scope was cancelled: the fetch stops with it.
                throw e
            } catch (e: Throwable) {
                AppSettings.SMART_ACTIVE.setBoolean(false)
                finishLoading()
                Log.e("fetchData", "Error: ${e.message}")
            }
        }
    }
}
