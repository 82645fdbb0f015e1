package app.teltetor

import android.widget.Toast
import com.selrabex.jimbo2023.R
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/** Wraps AutoServerFetcher in a 10s timeout and handles exceptions */
class ConnectTimeoutHandler(private val activity: MainActivity) {
    /**
     * Every failure, timeout or otherwise, ends the same way: the dialog is hidden and a
     * connection-failed toast is shown. A cancelled scope is no failure and ends the fetch.
     */
    suspend fun handle() {
        try {
            // Ten seconds covers the whole fetch, including parsing and loading of every payload
            // the flow emits.
            withTimeout(TIMEOUT_MS) {
                AutoServerFetcher(activity).fetch()
            }
        } catch (e: TimeoutCancellationException) {
            activity.connectingDialog?.hide()
            Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_LONG).show()
        } catch (e: SocketTimeoutException) {
            activity.connectingDialog?.hide()
            Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_LONG).show()
        } catch (e: CancellationException) {
            // The screen's scope was cancelled: the fetch stops with it.
            throw e
        } catch (e: Throwable) {
            activity.connectingDialog?.hide()
            Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 10_000L
    }
}
