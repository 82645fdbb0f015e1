package repository

/** Connection status; the component builds it without a data source. */
class ConnectionStatusRepositoryImpl
