/*
 * Fetches the advertise flow through the view model's advertise-info repository and passes each
 * AdvertiseResponse, in order, to AdvertiseInfoHandler until the flow completes.
 */
package app.splash

import advertise.AdvertiseResponse
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity

class SplashRetryCollector(
    private val activity: SplashActivity
) {
    suspend fun collect() {
        val repository = activity.viewModel.sendAdvertiseInfoUseCase.repository
        val response = repository.remoteDataSource.service.fetchAdvertise()
        val handler = AdvertiseInfoHandler(activity, null) as suspend (AdvertiseResponse) -> Unit
        response.collect { handler(it) }
    }
}
