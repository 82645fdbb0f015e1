package app.ads;

import generated.ComponentMarker;

import viewmodel.ViewModelGraph;

public final class ViewModelFactories implements ViewModelGraph, ComponentMarker {
  public final ProviderFactory mainViewModelProvider;
  public final ProviderFactory serverViewModelProvider;
  public final ProviderFactory splashViewModelProvider;

  /**
   * Group id 1 sends these to ProviderFactory's view model switch; owner is not used.
   */
  public ViewModelFactories(ApplicationComponent2 component, ViewModelOwner owner) {

    mainViewModelProvider =
        new ProviderFactory(component, 0, 1);

    serverViewModelProvider =
        new ProviderFactory(component, 1, 1);

    splashViewModelProvider =
        new ProviderFactory(component, 2, 1);
  }
}
