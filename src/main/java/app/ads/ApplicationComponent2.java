package app.ads;

import com.google.android.gms.internal.measurement.q2_2;
import com.selrabex.jimbo2023.data.remote.di.ApiModule;

import di.AppModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

public final class ApplicationComponent2
    implements ApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {
  /**
   * Self reference kept for generated code that expects a component field.
   */
  public final ApplicationComponent2 __ApplicationComponent2 = this;
  public final ApplicationContextModule applicationContextProvider;
  public final AppModule appModule;
  public final ApiModule apiModule;
  /**
   * Providers are created in the constructor; field order does not matter because get() runs only
   * later, on demand.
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

  public ApplicationComponent2(
      ApiModule apiModuleParam,
      ApplicationContextModule applicationContextProviderParam,
      AppModule appModuleParam) {
    // Modules are assigned before the providers are created, so any provider can read them.
    this.applicationContextProvider = applicationContextProviderParam;
    this.appModule = appModuleParam;
    this.apiModule = apiModuleParam;
    // Each provider id is resolved by ProviderFactory in group 0.
    this.cache = q2_2.f(this, 6);
    this.okHttpClient = q2_2.f(this, 5);
    this.baseUrl = q2_2.f(this, 7);
    this.retrofit = q2_2.f(this, 4);
    this.apiService = q2_2.f(this, 3);
    this.ioDispatcher = q2_2.f(this, 8);
    this.operatorRemoteDataSource = q2_2.f(this, 2);
    this.operatorLocalDataSource = q2_2.f(this, 9);
    this.locationRepository = q2_2.f(this, 1);
    this.locationUseCase = q2_2.f(this, 0);
    this.fcmRemoteDataSource = q2_2.f(this, 12);
    this.fcmLocalDataSource = q2_2.f(this, 13);
    this.fcmRepository = q2_2.f(this, 11);
    this.fcmUseCase = q2_2.f(this, 10);
    this.settingsConfigRemoteDataSource = q2_2.f(this, 16);
    this.settingsConfigLocalDataSource = q2_2.f(this, 17);
    this.settingsConfigRepository = q2_2.f(this, 15);
    this.settingsConfigUseCase = q2_2.f(this, 14);
    this.settingsConfigMainUseCase = q2_2.f(this, 18);
    this.connectionStatusRemoteDataSource = q2_2.f(this, 21);
    this.connectionStatusRepository = q2_2.f(this, 20);
    this.connectionStatusUseCase = q2_2.f(this, 19);
    this.settingsConfigSplashUseCase = q2_2.f(this, 22);
    this.operatorRemoteDataSourceAlt = q2_2.f(this, 25);
    this.operatorLocalDataSourceAlt = q2_2.f(this, 26);
    this.operatorRepository = q2_2.f(this, 24);
    this.operatorUseCase = q2_2.f(this, 23);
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
        return new ApplicationComponent(ApplicationComponent2.this);
      }
    };
  }
}
