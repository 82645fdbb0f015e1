package datasource

import api.ApiService
import app.misc.ProfileInstallerCallback
import kotlinx.coroutines.CoroutineDispatcher

/** The smart operators' subscription; callers use service.fetchSubscription(). */
class OperatorRemoteDataSourceAltImpl(
    val service: ApiService,
    @Suppress("UNUSED_PARAMETER") dispatcher: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") callback: ProfileInstallerCallback,
)
