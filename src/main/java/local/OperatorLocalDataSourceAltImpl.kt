package local

/** Local side of the operator repository; the cached operators are in prefs.PrefsManager. */
class OperatorLocalDataSourceAltImpl
