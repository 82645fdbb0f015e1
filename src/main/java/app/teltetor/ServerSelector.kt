package app.teltetor

import com.selrabex.jimbo2023.app.ui.home.MainActivity
import helpers.ServerLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/** Looks up the server index for the key and hands it to the main thread */
class ServerSelector(
    private val key: String,
    private val activity: MainActivity,
) {
    suspend fun select() {
        try {
            val viewModel = activity.getMainViewModel()
            // The first element of the lookup result is read as a Number; a failing lookup or cast
            // is only printed.
            val formerIndex = (ServerLookup.find(key, viewModel.servers).first as Number).toInt()
            // Lets a cancelled caller stop here before the reconnect is posted.
            yield()
            withContext(Dispatchers.Main) { ReconnectJob(formerIndex, activity, null).invoke(this, null) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
