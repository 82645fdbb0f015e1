package app.ads;

import android.app.Application;
import android.content.Context;

import api.ApiInterceptor;
import api.ApiService;

import app.misc.DataSourceCallback;
import app.misc.ProfileInstallerCallback;

import com.selrabex.jimbo2023.app.ui.home.MainViewModel;
import com.selrabex.jimbo2023.app.ui.servers.ServerViewModel;
import com.selrabex.jimbo2023.app.ui.splash.SplashViewModel;

import app.prefs.AppSettings;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import converter.JsonConverterFactory;

import datasource.ConnectionStatusRemoteDataSourceImpl;
import datasource.FcmLocalDataSourceImpl;
import datasource.FcmRemoteDataSourceImpl;
import datasource.OperatorRemoteDataSourceAltImpl;
import datasource.OperatorRemoteDataSourceImpl;
import datasource.SettingsConfigLocalDataSourceImpl;
import datasource.SettingsConfigRemoteDataSourceImpl;

import di.AppModule;
import di.ResponseCallAdapterFactory;

import dispatcher.IoDispatcher;

import inject.Provider;

import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;

import json.JsonCodec;

import local.OperatorLocalDataSourceAltImpl;
import local.OperatorLocalDataSourceImpl;

import repository.ConnectionStatusRepositoryImpl;
import repository.FcmRepositoryImpl;
import repository.LocationRepositoryImpl;
import repository.OperatorRepositoryImpl;
import repository.SettingsConfigRepositoryImpl;

import retrofit.BuiltInConverters;
import retrofit.CallAdapterFactory;
import retrofit.CompletableFutureCallAdapterFactory;
import retrofit.DefaultCallAdapterFactory;
import retrofit.OptionalConverterFactory;
import retrofit.Platform;
import retrofit.Retrofit;
import retrofit.ServiceInvocationHandler;

import usecase.ConnectionStatusUseCaseImpl;
import usecase.FcmUseCaseImpl;
import usecase.LocationUseCaseImpl;
import usecase.OperatorUseCaseImpl;
import usecase.SettingsConfigMainUseCaseImpl;
import usecase.SettingsConfigSplashUseCaseImpl;
import usecase.SettingsConfigUseCaseImpl;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** Creates the component's bindings by id; group 0 holds the singletons, any other group the view models. */
public final class ProviderFactory implements Provider {
  /**
   * Selects which switch in get() is used: 0 for singleton bindings, any other value for view
   * models.
   */
  public final int groupId;
  public final ApplicationComponent2 component;
  /**
   * Case label within the group; an id with no case throws AssertionError instead of returning
   * null.
   */
  public final int providerId;

  public ProviderFactory(ApplicationComponent2 component, int providerId, int groupId) {
    this.groupId = groupId;
    this.component = component;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    // Dependencies are fetched through the component's providers, so a binding is shared or
    // rebuilt according to how that provider wraps this factory, not by anything here.
    switch (groupId) {
      case 0:
        switch (providerId) {
          case 0:
            return new LocationUseCaseImpl(
                (LocationRepositoryImpl) component.locationRepository.get());

          case 1:
            return new LocationRepositoryImpl(
                (OperatorRemoteDataSourceImpl) component.operatorRemoteDataSource.get(),
                (OperatorLocalDataSourceImpl) component.operatorLocalDataSource.get());

          case 2:
            return new OperatorRemoteDataSourceImpl(
                (ApiService) component.apiService.get(),
                (IoDispatcher) component.ioDispatcher.get(),
                new ProfileInstallerCallback(7));

          case 3:
            {
              // Builds the API proxy; fetching retrofit first resolves the client, cache and base
              // URL bindings in turn.
              Retrofit retrofit = (Retrofit) component.retrofit.get();
              // Proxy.newProxyInstance accepts only interfaces, so a class fails here with a clear
              // message instead.
              if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
              }
              // Walks ApiService and every interface it extends breadth first; any generic
              // interface in that chain is rejected because method return types could not be
              // resolved.
              ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
              deque.add(ApiService.class);
              while (!deque.isEmpty()) {
                Class<?> candidate = deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                  StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                  builder.append(candidate.getName());
                  if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                  }
                  throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(deque, candidate.getInterfaces());
              }
              // Eager validation loads every service method up front.
              if (retrofit.validateEagerly) {
                Platform platform = Platform.PLATFORM;
                for (Method method : ApiService.class.getDeclaredMethods()) {
                  // Default methods (when Java 8 types exist) and static methods are skipped
                  // because they have bodies and are never routed through a service method.
                  if ((!platform.hasJava8Types || !method.isDefault())
                      && !Modifier.isStatic(method.getModifiers())) {
                    // Parsing every method here surfaces annotation errors at creation time rather
                    // than on first call.
                    retrofit.loadServiceMethod(method);
                  }
                }
              }
              return (ApiService)
                  Proxy.newProxyInstance(
                      ApiService.class.getClassLoader(),
                      new Class[] {ApiService.class},
                      new ServiceInvocationHandler(retrofit));
            }

          case 4:
            {
              // Builds Retrofit by hand; the client and URL come from bindings 5 and 7.
              OkHttpClient client = (OkHttpClient) component.okHttpClient.get();
              String baseUrl = (String) component.baseUrl.get();
              Platform platform = Platform.PLATFORM;
              ArrayList converterFactories = new ArrayList<>();
              ArrayList callAdapterFactories = new ArrayList<>();
              // HttpUrl.get rejects a malformed URL by throwing, so the null check after it is a
              // guard on the contract only.
              HttpUrl url = HttpUrl.get(baseUrl);
              Objects.requireNonNull(url, "baseUrl == null");
              List<String> segments = url.pathSegments();
              if (!"".equals(segments.get(segments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
              }
              JsonCodec codec = new JsonCodec();
              converterFactories.add(new JsonConverterFactory(codec));
              callAdapterFactories.add(new ResponseCallAdapterFactory());
              Executor executor = platform.defaultCallbackExecutor();
              // Custom adapter factories come first so they are tried before the defaults, which
              // handle any remaining Call types.
              ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
              DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(executor);
              int java8 = platform.hasJava8Types ? 1 : 0;
              adapterFactories.addAll(
                  java8 != 0
                      ? Arrays.asList(
                          new CallAdapterFactory[] {
                            CompletableFutureCallAdapterFactory.INSTANCE, defaultFactory
                          })
                      : Collections.singletonList(defaultFactory));
              // Capacity is exact: built-ins plus the custom factories plus one Optional factory
              // when Java 8 types exist, e.g. 1 + 1 + 1 = 3.
              ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + java8);
              BuiltInConverters builtIn = new BuiltInConverters();
              builtIn.enabled = true;
              // Built-in converters go first so that they are tried before the JSON factory.
              converters.add(builtIn);
              converters.addAll(converterFactories);
              converters.addAll(
                  java8 != 0
                      ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                      : Collections.emptyList());
              // Retrofit receives unmodifiable lists, so the factory order fixed above cannot
              // change later.
              List converterList = Collections.unmodifiableList(converters);
              List adapterList = Collections.unmodifiableList(adapterFactories);
              return new Retrofit(client, url, converterList, adapterList);
            }

          case 5:
            {
              Cache cache = (Cache) component.cache.get();
              OkHttpClient.Builder builder = new OkHttpClient.Builder();
              // Interceptors run in the order added: request, then response, then API.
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
              Context context = component.applicationContextProvider.context;
              // Cache directory is private to the app (mode 0); a 1073741824-byte limit is 1 GiB.
              File dir = context.getDir("acmenet_okhttp_cache", 0);
              return new Cache(dir, 1073741824L);
            }

          case 7:
            // The base URL must end in "/" or binding 4 throws.
            return AppSettings.BASE_URL.getString();

          case 8:
            return new IoDispatcher();

          case 9:
            return new OperatorLocalDataSourceImpl();

          case 10:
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
            return new SettingsConfigUseCaseImpl(
                (SettingsConfigRepositoryImpl) component.settingsConfigRepository.get());

          case 15:
            return new SettingsConfigRepositoryImpl(
                (SettingsConfigRemoteDataSourceImpl) component.settingsConfigRemoteDataSource.get(),
                (SettingsConfigLocalDataSourceImpl) component.settingsConfigLocalDataSource.get());

          case 16:
            return new SettingsConfigRemoteDataSourceImpl(
                (ApiService) component.apiService.get(),
                (IoDispatcher) component.ioDispatcher.get(),
                new DataSourceCallback(7));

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
            return new OperatorUseCaseImpl(
                (OperatorRepositoryImpl) component.operatorRepository.get());

          case 24:
            return new OperatorRepositoryImpl(
                (OperatorRemoteDataSourceAltImpl) component.operatorRemoteDataSourceAlt.get(),
                (OperatorLocalDataSourceAltImpl) component.operatorLocalDataSourceAlt.get());

          case 25:
            return new OperatorRemoteDataSourceAltImpl(
                (ApiService) component.apiService.get(),
                (IoDispatcher) component.ioDispatcher.get(),
                new AppModule(7));

          case 26:
            return new OperatorLocalDataSourceAltImpl();

          default:
            // Ids 0 to 26 are the only singleton bindings; they must match the ids
            // ApplicationComponent2 passes.
            throw new AssertionError(providerId);
        }

      default:
        switch (providerId) {
          case 0:
            // Each view model gets the Application, not the raw context, plus use cases from the
            // singleton bindings.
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
            // Only ids 0 to 2 exist for view models, matching ViewModelFactories.
            throw new AssertionError(providerId);
        }
    }
  }
}
