/*
 * Sends the FCM token through FcmTokenSender under a ten-second limit and sorts failures by type.
 * An unknown host shows a connection-failed toast, a timeout or most other errors go to
 * CrashReporter, and a socket timeout is only printed. Cancellation of the caller's scope is
 * passed on.
 */
package app.teltetor

import android.widget.Toast
import com.selrabex.jimbo2023.R
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import reporting.CrashReporter
import retrofit2.HttpException

/** Sends the FCM token and handles exceptions */
class FcmRegistrationHandler(
    private val activity: MainActivity,
    private val token: String,
) {
    suspend fun handle() {
        try {
            // When the limit passes, withTimeout throws TimeoutCancellationException, a subtype of
            // CancellationException. Its catch clause sits above the generic cancellation one, so
            // a timeout is reported rather than rethrown.
            withTimeout(10_000L) {
                FcmTokenSender(activity, token).send()
            }
        } catch (e: UnknownHostException) {
            // A missing host gets a toast but no crash report.
            Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_LONG).show()
        } catch (e: TimeoutCancellationException) {
            CrashReporter.report(activity.logTag, "initFireBase", e, "lifecycleScope.launch sendFcmTokenToServer TimeoutCancellationException")
        } catch (e: SocketTimeoutException) {
            // A socket timeout is neither shown to the user nor reported.
            e.printStackTrace()
        } catch (e: CancellationException) {
            // The screen's scope was cancelled: the send stops with it.
            throw e
        } catch (e: Throwable) {
            // Any other exception is reported. The unknown-host and socket-timeout branches here
            // cannot be reached, since those types are caught above.
            when (e) {
                is UnknownHostException -> Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_LONG).show()
                is HttpException -> CrashReporter.report(activity.logTag, "initFireBase", e, "lifecycleScope.launch sendFcmTokenToServer HttpException")
                is SocketTimeoutException -> CrashReporter.report(activity.logTag, "initFireBase", e, "lifecycleScope.launch sendFcmTokenToServer SocketTimeoutException")
                is SocketException -> CrashReporter.report(activity.logTag, "initFireBase", e, "lifecycleScope.launch sendFcmTokenToServer SocketException")
                else -> CrashReporter.report(activity.logTag, "initFireBase", e, "lifecycleScope.launch sendFcmTokenToServer")
            }
        }
    }
}
