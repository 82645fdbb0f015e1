package usecase

import repository.SettingsConfigRepositoryImpl

/** Fetches the settings config. */
class SettingsConfigUseCaseImpl(val repository: SettingsConfigRepositoryImpl)
