package app.splash

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity

class SplashRetryCollector(
    private val activity: SplashActivity
) {
    suspend fun collect() {
        // Advertise data is fetched and collected into AdvertiseInfoHandler.
        val repository = SplashActivity.getViewModel(activity).advertiseRepository
        val response = repository.api.service.fetchAdvertise()
        y7.u_2.b(y7.u_2.c(response), AdvertiseInfoHandler(activity))
    }
}
