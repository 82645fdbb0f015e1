/*
 * Builds each object of the dependency graph on demand: get() switches first on groupId and then
 * on providerId. Dependencies are pulled through the component's provider fields, which are
 * created with group-0 ids of this same class. One get() can therefore recurse down a chain such
 * as use case, repository, data source, ApiService, Retrofit, OkHttpClient and Cache. Group 0
 * covers networking, the dispatcher, data sources, repositories and use cases, while any other
 * group builds the three view models. The ids must match those SingletonComponentImpl and
 * ViewModelFactories pass, or get() throws AssertionError.
 */
package app.ads;

import android.content.Context;

import api.ApiInterceptor;
import api.ApiService;

import app.misc.ProfileInstallerCallback;

import com.selrabex.jimbo2023.app.ui.home.MainViewModel;
import com.selrabex.jimbo2023.app.ui.servers.ServerViewModel;
import com.selrabex.jimbo2023.app.ui.splash.SplashViewModel;

import app.prefs.AppSettings;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import datasource.ConnectionStatusRemoteDataSourceImpl;
import datasource.FcmLocalDataSourceImpl;
import datasource.FcmRemoteDataSourceImpl;
import datasource.OperatorRemoteDataSourceAltImpl;
import datasource.OperatorRemoteDataSourceImpl;
import datasource.SettingsConfigLocalDataSourceImpl;
import datasource.SettingsConfigRemoteDataSourceImpl;

import com.google.gson.Gson;

import dagger.internal.Provider;

import di.ResponseCallAdapterFactory;

import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;

import local.OperatorLocalDataSourceAltImpl;
import local.OperatorLocalDataSourceImpl;

import repository.ConnectionStatusRepositoryImpl;
import repository.FcmRepositoryImpl;
import repository.LocationRepositoryImpl;
import repository.OperatorRepositoryImpl;
import repository.SettingsConfigRepositoryImpl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import usecase.ConnectionStatusUseCaseImpl;
import usecase.FcmUseCaseImpl;
import usecase.LocationUseCaseImpl;
import usecase.OperatorUseCaseImpl;
import usecase.SettingsConfigMainUseCaseImpl;
import usecase.SettingsConfigSplashUseCaseImpl;
import usecase.SettingsConfigUseCaseImpl;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/** Creates the component's bindings by id; group 0 holds the singletons, any other group the view models. */
public final class ProviderFactory implements Provider {
  /**
   * 0 selects the singleton bindings; any other value selects the view model bindings.
   */
  public final int groupId;
  public final SingletonComponentImpl component;
  /**
   * The meaning depends on the group: id 0 builds LocationUseCaseImpl in group 0 but MainViewModel
   * in any other group.
   */
  public final int providerId;

  public ProviderFactory(SingletonComponentImpl component, int providerId, int groupId) {
    this.groupId = groupId;
    this.component = component;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    switch (groupId) {
      case 0:
        switch (providerId) {
          case 0:
            // Resolving this pulls the repository from id 1, which in turn needs both operator
            // data sources from ids 2 and 9.
            return new LocationUseCaseImpl(
                (LocationRepositoryImpl) component.locationRepository.get());

          case 1:
            return new LocationRepositoryImpl(
                (OperatorRemoteDataSourceImpl) component.operatorRemoteDataSource.get(),
                (OperatorLocalDataSourceImpl) component.operatorLocalDataSource.get());

          case 2:
            // Takes the API from id 3, the dispatcher from id 8 and a fresh
            // ProfileInstallerCallback built with 7.
            return new OperatorRemoteDataSourceImpl(
                (ApiService) component.apiService.get(),
                (CoroutineDispatcher) component.ioDispatcher.get(),
                new ProfileInstallerCallback(7));

          case 3:
            // Fetching retrofit first resolves the client, cache and base URL bindings in turn.
            return ((Retrofit) component.retrofit.get()).create(ApiService.class);

          case 4:
            // The client and URL come from bindings 5 and 7; Retrofit rejects a base URL that
            // does not end in "/".
            return new Retrofit.Builder()
                .baseUrl((String) component.baseUrl.get())
                .client((OkHttpClient) component.okHttpClient.get())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(new ResponseCallAdapterFactory())
                .build();

          case 5:
            {
              Cache cache = (Cache) component.cache.get();
              // OkHttp runs application interceptors in the order they were added: request, then
              // response, then API interceptor.
              OkHttpClient.Builder builder = new OkHttpClient.Builder();
              builder
                  .cache(cache)
                  .connectTimeout(30L, TimeUnit.SECONDS)
                  .dns(new ProfileInstallerCallback(6))
                  .addInterceptor(new RequestInterceptor())
                  .addInterceptor(new ResponseInterceptor())
                  .addInterceptor(new ApiInterceptor());
              return builder.build();
            }

          case 6:
            {
              // The Context comes from the component's application context module, as it does for
              // the view models.
              Context context =
                  ApplicationContextModule_ProvideContextFactory.provideContext(
                      component.applicationContextProvider);
              // Cache directory is private to the app (MODE_PRIVATE); a 1073741824-byte limit is 1 GiB.
              File dir = context.getDir("acmenet_okhttp_cache", Context.MODE_PRIVATE);
              return new Cache(dir, 1073741824L);
            }

          case 7:
            // The base URL is read from the BASE_URL setting when this binding is built.
            return AppSettings.BASE_URL.getString();

          case 8:
            // The same dispatcher binding feeds the remote data sources with ids 2, 16 and 25.
            return Dispatchers.getIO();

          case 9:
            return new OperatorLocalDataSourceImpl();

          case 10:
            // The chain runs from 10 to the repository at 11 and on to its data sources at 12 and
            // 13, where 12 shares the ApiService from id 3.
            return new FcmUseCaseImpl((FcmRepositoryImpl) component.fcmRepository.get());

          case 11:
            return new FcmRepositoryImpl(
                (FcmRemoteDataSourceImpl) component.fcmRemoteDataSource.get(),
                (FcmLocalDataSourceImpl) component.fcmLocalDataSource.get());

          case 12:
            return new FcmRemoteDataSourceImpl((ApiService) component.apiService.get());

          case 13:
            return new FcmLocalDataSourceImpl();

          case 14:
            // Ids 14, 18 and 22 all wrap the same repository binding, id 15.
            return new SettingsConfigUseCaseImpl(
                (SettingsConfigRepositoryImpl) component.settingsConfigRepository.get());

          case 15:
            return new SettingsConfigRepositoryImpl(
                (SettingsConfigRemoteDataSourceImpl) component.settingsConfigRemoteDataSource.get(),
                (SettingsConfigLocalDataSourceImpl) component.settingsConfigLocalDataSource.get());

          case 16:
            return new SettingsConfigRemoteDataSourceImpl(
                (ApiService) component.apiService.get(),
                (CoroutineDispatcher) component.ioDispatcher.get(),
                new ProfileInstallerCallback(7));

          case 17:
            return new SettingsConfigLocalDataSourceImpl();

          case 18:
            return new SettingsConfigMainUseCaseImpl(
                (SettingsConfigRepositoryImpl) component.settingsConfigRepository.get());

          case 19:
            // The use case takes no repository, but the binding is still resolved.
            component.connectionStatusRepository.get();
            return new ConnectionStatusUseCaseImpl();

          case 20:
            // The repository takes no data source, but the binding is still resolved.
            component.connectionStatusRemoteDataSource.get();
            return new ConnectionStatusRepositoryImpl();

          case 21:
            return new ConnectionStatusRemoteDataSourceImpl(
                (ApiService) component.apiService.get());

          case 22:
            return new SettingsConfigSplashUseCaseImpl(
                (SettingsConfigRepositoryImpl) component.settingsConfigRepository.get());

          case 23:
            // The chain runs from 23 to 24 and on to 25 and 26; it is separate from the location
            // chain that uses ids 1, 2 and 9.
            return new OperatorUseCaseImpl(
                (OperatorRepositoryImpl) component.operatorRepository.get());

          case 24:
            return new OperatorRepositoryImpl(
                (OperatorRemoteDataSourceAltImpl) component.operatorRemoteDataSourceAlt.get(),
                (OperatorLocalDataSourceAltImpl) component.operatorLocalDataSourceAlt.get());

          case 25:
            return new OperatorRemoteDataSourceAltImpl(
                (ApiService) component.apiService.get(),
                (CoroutineDispatcher) component.ioDispatcher.get(),
                new ProfileInstallerCallback(7));

          case 26:
            return new OperatorLocalDataSourceAltImpl();

          default:
            // Ids 0 to 26 are the only singleton bindings; they must match the ids
            // SingletonComponentImpl passes.
            throw new AssertionError(providerId);
        }

      // Any nonzero group reaches this branch, not only 1.
      default:
        switch (providerId) {
          case 0:
            // The Application is taken from the application context; the five use cases may build
            // the whole network stack on the first request.
            return new MainViewModel(
                Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextProvider)),
                (LocationUseCaseImpl) component.locationUseCase.get(),
                (FcmUseCaseImpl) component.fcmUseCase.get(),
                (SettingsConfigUseCaseImpl) component.settingsConfigUseCase.get(),
                (SettingsConfigMainUseCaseImpl) component.settingsConfigMainUseCase.get(),
                (ConnectionStatusUseCaseImpl) component.connectionStatusUseCase.get());

          case 1:
            return new ServerViewModel(
                Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextProvider)),
                (LocationUseCaseImpl) component.locationUseCase.get());

          case 2:
            return new SplashViewModel(
                Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextProvider)),
                (SettingsConfigSplashUseCaseImpl) component.settingsConfigSplashUseCase.get(),
                (OperatorUseCaseImpl) component.operatorUseCase.get(),
                (SettingsConfigUseCaseImpl) component.settingsConfigUseCase.get(),
                (SettingsConfigMainUseCaseImpl) component.settingsConfigMainUseCase.get());

          default:
            // Only ids 0 to 2 exist for view models.
            throw new AssertionError(providerId);
        }
    }
  }
}
