/*
 * Runs SplashRetryCollector's advertise collection under a ten-second limit. On any failure other
 * than a plain cancellation, it shows a long network-error toast on the splash activity. A plain
 * cancellation is rethrown, so the enclosing scope stops without a toast.
 */
package app.splash

import android.widget.Toast
import com.selrabex.jimbo2023.R
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

class SplashErrorToast(
    private val activity: SplashActivity
) {
    suspend fun show() {
        try {
            // Past 10_000 ms this throws TimeoutCancellationException, a subclass of
            // CancellationException, so its catch must stay above the generic one or timeouts
            // would be rethrown.
            withTimeout(10_000L) {
                SplashRetryCollector(activity).collect()
            }
        } catch (e: UnknownHostException) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show()
        } catch (e: TimeoutCancellationException) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show()
        } catch (e: SocketTimeoutException) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show()
        } catch (e: CancellationException) {
            // The splash's scope was cancelled: no toast.
            throw e
        } catch (e: Throwable) {
            // Every listed type and the else branch resolve to network_error, so each remaining
            // Throwable gets the same text.
            val message = when (e) {
                is UnknownHostException,
                is HttpException,
                is IOException,
                is SocketTimeoutException,
                is IllegalStateException,
                is SocketException -> R.string.network_error
                else -> R.string.network_error
            }
            Toast.makeText(activity, activity.getString(message), Toast.LENGTH_LONG).show()
        }
    }
}
