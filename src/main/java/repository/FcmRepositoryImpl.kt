package repository

import datasource.FcmLocalDataSourceImpl
import datasource.FcmRemoteDataSourceImpl

/** The FCM token's way to the backend. */
class FcmRepositoryImpl(val dataSource: FcmRemoteDataSourceImpl, val localDataSource: FcmLocalDataSourceImpl)
