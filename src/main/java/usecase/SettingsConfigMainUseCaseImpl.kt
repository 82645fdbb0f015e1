package usecase

import repository.SettingsConfigRepositoryImpl

/** Saves the fetched settings config. */
class SettingsConfigMainUseCaseImpl(val repository: SettingsConfigRepositoryImpl)
