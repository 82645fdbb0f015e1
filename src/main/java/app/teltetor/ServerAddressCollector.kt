/*
 * Walks every operator, country and server, counting each server in the shared totalCount. Plain
 * addresses are appended, one per line, to the shared addressText that ServerListLoader created.
 * Afterwards it switches to the main thread to dismiss the dialog or start AutoConnectPingJob with
 * the collected text.
 */
package app.teltetor

import com.selrabex.jimbo2023.app.dto.OperatorModel
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Counts all servers, collects plain addresses and hands the other entries to the main thread. */
class ServerAddressCollector(
    private val operators: List<OperatorModel>,
    private val totalCount: Ref.IntRef,
    private val addressText: Ref.ObjectRef<String>,
    private val activity: MainActivity,
) {
    suspend fun collect() {
        for (operator in operators) {
            for (country in operator.countries) {
                for (server in country.servers) {
                    // The count includes entries whose address contains a brace, so it can be
                    // non-zero while addressText stays empty.
                    totalCount.element++
                    if (server.address.contains("{")) {
                        withContext(Dispatchers.Main) { PingServerJob(activity, server, null).invoke(this, null) }
                    } else {
                        addressText.element += "${server.address}\n"
                    }
                }
            }
        }
        when (totalCount.element) {
            0 -> withContext(Dispatchers.Main) { DismissDialogToastJob(activity, null).invoke(this, null) }
            else -> withContext(Dispatchers.Main) { AutoConnectPingJob(activity, addressText, null).invoke(this, null) }
        }
    }
}
