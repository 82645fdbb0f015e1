package usecase

import repository.OperatorRepositoryImpl

/** Fetches the smart operators' subscription. */
class OperatorUseCaseImpl(val repository: OperatorRepositoryImpl)
