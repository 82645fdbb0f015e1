package datasource

import api.ApiService
import app.misc.ProfileInstallerCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The operator list (operators, their locations and servers) from the backend, as raw text. */
class OperatorRemoteDataSourceImpl(
    val service: ApiService,
    private val dispatcher: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") callback: ProfileInstallerCallback,
) {
    /**
     * flowOn moves the request and the reading of the body onto the dispatcher. The body is read
     * whole, once.
     */
    fun fetchServers(): Flow<String> = service.fetchServers().map { it.string() }.flowOn(dispatcher)
}
