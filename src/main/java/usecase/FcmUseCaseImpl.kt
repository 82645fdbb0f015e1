package usecase

import repository.FcmRepositoryImpl

/** Sends the FCM token to the backend. */
class FcmUseCaseImpl(val repository: FcmRepositoryImpl)
