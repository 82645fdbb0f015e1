package usecase

import repository.LocationRepositoryImpl

/** Operators with their locations and servers (main screen and server picker). */
class LocationUseCaseImpl(val repository: LocationRepositoryImpl)
