/*
 * Fetches the subscription flow through the view model's operator repository. It maps each emitted
 * body to text and feeds the strings, in order, to SmartProfilesLoader.
 */
package app.splash

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity
import kotlinx.coroutines.flow.map

class SplashDataCollector(
    private val activity: SplashActivity
) {
    suspend fun collect() {
        val repository = activity.viewModel.getSmartOperatorsUseCase.repository
        val response = repository.api.service.fetchSubscription()
        // The response body is read as text before collection.
        val flow = response.map { it.string() }
        val loader = SmartProfilesLoader(activity, null) as suspend (String) -> Unit
        // collect suspends until the flow completes, so this returns only after every body is
        // handled.
        flow.collect { loader(it) }
    }
}
