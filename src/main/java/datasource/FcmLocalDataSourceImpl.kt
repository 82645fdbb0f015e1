package datasource

/** Local side of the FCM repository; the token itself is kept in AppSettings.FCM_TOKEN. */
class FcmLocalDataSourceImpl
