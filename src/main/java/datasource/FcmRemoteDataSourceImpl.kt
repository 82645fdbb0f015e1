package datasource

import api.ApiService

/** Sends the FCM token to the backend. */
class FcmRemoteDataSourceImpl(val service: ApiService) {
    /**
     * Suspends until the backend answers; its errors are not caught here.
     */
    suspend fun sendToken(token: String): Any = service.sendToken(token)
}
