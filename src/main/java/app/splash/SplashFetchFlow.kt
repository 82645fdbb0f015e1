/*
 * Collects the remote config flow and hands each emitted bundle, one at a time, to a new
 * SplashConfigApplier, so every emission reapplies settings and routing.
 */
package app.splash

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity

class SplashFetchFlow(private val activity: SplashActivity) {
    suspend fun run() {
        with(activity) {
            viewModel.getSettingsConfigUseCase.repository.remoteDataSource.fetchConfig().collect { config ->
                SplashConfigApplier(activity, config).apply()
            }
        }
    }
}
