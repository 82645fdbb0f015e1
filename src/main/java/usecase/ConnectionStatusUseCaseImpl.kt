package usecase

/** Connection status; the component builds it without a repository. */
class ConnectionStatusUseCaseImpl
