/*
 * Holds the application-wide object graph: the three modules it is given and one provider field
 * per binding. Each provider is created by CachedProviders.of with the id that ProviderFactory
 * resolves in group 0. The constructor itself calls no get(); bindings are built later through
 * these fields, and one binding can pull others through them. The component also hands out a
 * builder for the activity-retained component, and that component wraps this same instance.
 */
package app.ads;

import com.selrabex.jimbo2023.data.remote.di.ApiModule;

import di.AppModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

public final class SingletonComponentImpl
    implements ApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {
  /**
   * Refers to this same object.
   */
  public final SingletonComponentImpl self = this;
  /**
   * The source of the application Context used by the cache binding (id 6) and by all three view
   * models.
   */
  public final ApplicationContextModule applicationContextProvider;
  public final AppModule appModule;
  public final ApiModule apiModule;
  /**
   * ProviderFactory reads these fields while building; each name matches what its id builds, so
   * cache is id 6 and okHttpClient is id 5.
   */
  public final Provider cache;
  public final Provider okHttpClient;
  public final Provider baseUrl;
  public final Provider retrofit;
  public final Provider apiService;
  public final Provider ioDispatcher;
  public final Provider operatorRemoteDataSource;
  public final Provider operatorLocalDataSource;
  public final Provider locationRepository;
  public final Provider locationUseCase;
  public final Provider fcmRemoteDataSource;
  public final Provider fcmLocalDataSource;
  public final Provider fcmRepository;
  public final Provider fcmUseCase;
  public final Provider settingsConfigRemoteDataSource;
  public final Provider settingsConfigLocalDataSource;
  public final Provider settingsConfigRepository;
  public final Provider settingsConfigUseCase;
  public final Provider settingsConfigMainUseCase;
  public final Provider connectionStatusRemoteDataSource;
  public final Provider connectionStatusRepository;
  public final Provider connectionStatusUseCase;
  public final Provider settingsConfigSplashUseCase;
  public final Provider operatorRemoteDataSourceAlt;
  public final Provider operatorLocalDataSourceAlt;
  public final Provider operatorRepository;
  public final Provider operatorUseCase;

  public SingletonComponentImpl(
      ApiModule apiModule,
      ApplicationContextModule applicationContextProvider,
      AppModule appModule) {
    this.applicationContextProvider = applicationContextProvider;
    this.appModule = appModule;
    this.apiModule = apiModule;
    // Each provider id is resolved by ProviderFactory in group 0.
    this.cache = CachedProviders.of(this, 6);
    this.okHttpClient = CachedProviders.of(this, 5);
    this.baseUrl = CachedProviders.of(this, 7);
    this.retrofit = CachedProviders.of(this, 4);
    this.apiService = CachedProviders.of(this, 3);
    this.ioDispatcher = CachedProviders.of(this, 8);
    this.operatorRemoteDataSource = CachedProviders.of(this, 2);
    this.operatorLocalDataSource = CachedProviders.of(this, 9);
    this.locationRepository = CachedProviders.of(this, 1);
    this.locationUseCase = CachedProviders.of(this, 0);
    this.fcmRemoteDataSource = CachedProviders.of(this, 12);
    this.fcmLocalDataSource = CachedProviders.of(this, 13);
    this.fcmRepository = CachedProviders.of(this, 11);
    this.fcmUseCase = CachedProviders.of(this, 10);
    this.settingsConfigRemoteDataSource = CachedProviders.of(this, 16);
    this.settingsConfigLocalDataSource = CachedProviders.of(this, 17);
    this.settingsConfigRepository = CachedProviders.of(this, 15);
    this.settingsConfigUseCase = CachedProviders.of(this, 14);
    this.settingsConfigMainUseCase = CachedProviders.of(this, 18);
    this.connectionStatusRemoteDataSource = CachedProviders.of(this, 21);
    this.connectionStatusRepository = CachedProviders.of(this, 20);
    this.connectionStatusUseCase = CachedProviders.of(this, 19);
    this.settingsConfigSplashUseCase = CachedProviders.of(this, 22);
    this.operatorRemoteDataSourceAlt = CachedProviders.of(this, 25);
    this.operatorLocalDataSourceAlt = CachedProviders.of(this, 26);
    this.operatorRepository = CachedProviders.of(this, 24);
    this.operatorUseCase = CachedProviders.of(this, 23);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ApplicationComponent build() {
        // The built component shares this singleton graph rather than copying it.
        return new ApplicationComponent(SingletonComponentImpl.this);
      }
    };
  }
}
