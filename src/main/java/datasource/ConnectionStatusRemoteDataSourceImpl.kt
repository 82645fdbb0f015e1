package datasource

import api.ApiService

/** The backend's connection status; callers use service.fetchConnectionStatus(). */
class ConnectionStatusRemoteDataSourceImpl(val service: ApiService)
