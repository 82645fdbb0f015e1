package repository

import datasource.OperatorRemoteDataSourceAltImpl
import local.OperatorLocalDataSourceAltImpl

/** The smart operators' subscription. */
class OperatorRepositoryImpl(val api: OperatorRemoteDataSourceAltImpl, val localDataSource: OperatorLocalDataSourceAltImpl)
