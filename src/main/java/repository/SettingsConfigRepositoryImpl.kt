package repository

import datasource.SettingsConfigLocalDataSourceImpl
import datasource.SettingsConfigRemoteDataSourceImpl

/** Settings config and advertise info: fetched remotely, kept locally. */
class SettingsConfigRepositoryImpl(
    val remoteDataSource: SettingsConfigRemoteDataSourceImpl,
    val localDataSource: SettingsConfigLocalDataSourceImpl,
)
