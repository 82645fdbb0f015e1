/*
 * fetchConfig returns the service's Flow moved onto the injected dispatcher with flowOn. The
 * request runs there while collectors stay in their own context.
 */
package datasource

import api.ApiService
import app.config.AppConfigBundle
import app.misc.ProfileInstallerCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The settings config and the advertise info (service.fetchAdvertise()) from the backend. */
class SettingsConfigRemoteDataSourceImpl(
    val service: ApiService,
    private val dispatcher: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") callback: ProfileInstallerCallback,
) {
    fun fetchConfig(): Flow<AppConfigBundle> = service.fetchConfig().flowOn(dispatcher)
}
