/*
 * Supplies the view model providers read by Hilt's view model factory. Three ProviderFactory
 * instances in group 1 build MainViewModel, ServerViewModel and SplashViewModel, and
 * getHiltViewModelMap keys them by class. The assisted map is always empty.
 */
package app.ads;

import androidx.lifecycle.ViewModel;

import com.selrabex.jimbo2023.app.ui.home.MainViewModel;
import com.selrabex.jimbo2023.app.ui.servers.ServerViewModel;
import com.selrabex.jimbo2023.app.ui.splash.SplashViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactories implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
  public final ProviderFactory mainViewModelProvider;
  public final ProviderFactory serverViewModelProvider;
  public final ProviderFactory splashViewModelProvider;

  /**
   * Group id 1 sends these to ProviderFactory's view model switch; retainedComponent is not used.
   */
  public ViewModelFactories(SingletonComponentImpl component, ApplicationComponent retainedComponent) {

    // Ids 0, 1 and 2 must match the cases of ProviderFactory's view model switch.
    mainViewModelProvider =
        new ProviderFactory(component, 0, 1);

    serverViewModelProvider =
        new ProviderFactory(component, 1, 1);

    splashViewModelProvider =
        new ProviderFactory(component, 2, 1);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // A new map is built on each call; the raw casts store each ProviderFactory under the
    // javax.inject.Provider type.
    Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
    map.put(MainViewModel.class, (Provider) mainViewModelProvider);
    map.put(ServerViewModel.class, (Provider) serverViewModelProvider);
    map.put(SplashViewModel.class, (Provider) splashViewModelProvider);
    return map;
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // The map is empty and immutable, so no view model here uses assisted creation.
    return Collections.emptyMap();
  }
}
