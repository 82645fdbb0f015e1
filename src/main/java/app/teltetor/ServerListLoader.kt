/*
 * Creates the shared counter and address text and runs ServerAddressCollector on the default
 * dispatcher. It then runs DelayedAutoConnectJob on the main thread once collection has returned.
 */
package app.teltetor

import com.selrabex.jimbo2023.app.dto.OperatorModel
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Collects all server addresses in the background, then continues on the main thread */
class ServerListLoader(
    private val operators: List<OperatorModel>,
    private val activity: MainActivity,
) {
    suspend fun load() {
        val totalCount = Ref.IntRef()
        val addressText = Ref.ObjectRef<String>()
        addressText.element = ""
        withContext(Dispatchers.Default) {
            ServerAddressCollector(operators, totalCount, addressText, activity).collect()
        }
        // Runs even when the collector found no servers and already dismissed the dialog.
        withContext(Dispatchers.Main) { DelayedAutoConnectJob(activity, null).invoke(this, null) }
    }
}
