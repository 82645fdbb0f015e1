package app.splash

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity

class SplashDataCollector(
    private val activity: SplashActivity
) {
    suspend fun collect() {
        // Subscription data is fetched and its flow collected into SmartProfilesLoader.
        val repository = SplashActivity.getViewModel(activity).subscriptionRepository
        val response = repository.api.service.fetchSubscription()
        // The response is converted into a flow before collection.
        val flow = y7.u_2.c(response)
        y7.u_2.b(flow, SmartProfilesLoader(activity))
    }
}
