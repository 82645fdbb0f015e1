/*
 * Fetches the server list as a flow from the view model's repository and hands each distinct
 * emission to ServerListParser.
 */
package app.teltetor

import com.selrabex.jimbo2023.app.ui.home.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/** Fetches the raw server list and dispatches parsing */
class AutoServerFetcher(private val activity: MainActivity) {
    suspend fun fetch() {
        val viewModel = activity.getMainViewModel()
        val flow = viewModel.serverRepository.dataSource.fetchServers()
        // Repeated identical emissions are skipped, and a new emission cancels any parse still
        // running.
        flow.distinctUntilChanged().collectLatest { model ->
            ServerListParser(model, activity).parse()
        }
    }
}
