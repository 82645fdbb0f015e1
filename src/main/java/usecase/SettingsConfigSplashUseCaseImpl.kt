package usecase

import repository.SettingsConfigRepositoryImpl

/** Fetches the advertise info for the splash. */
class SettingsConfigSplashUseCaseImpl(val repository: SettingsConfigRepositoryImpl)
