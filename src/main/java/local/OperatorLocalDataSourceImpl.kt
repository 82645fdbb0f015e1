package local

/** Local side of the location repository; nothing is cached here. */
class OperatorLocalDataSourceImpl
