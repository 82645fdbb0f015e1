package repository

import datasource.OperatorRemoteDataSourceImpl
import local.OperatorLocalDataSourceImpl

/** Operators with their locations and servers. */
class LocationRepositoryImpl(val dataSource: OperatorRemoteDataSourceImpl, val localDataSource: OperatorLocalDataSourceImpl)
