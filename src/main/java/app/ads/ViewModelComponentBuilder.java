package app.ads;

import entrypoint.ActivityBuilderEntryPoint;
import entrypoint.LifecycleEntryPoint;
import entrypoint.RetainedComponent;
import entrypoint.StateHandleEntryPoint;
import entrypoint.ViewModelBuilderEntryPoint;

import generated.ComponentMarker;

import retained.RetainedHandle;

public final class ViewModelComponentBuilder
    implements RetainedComponent,
        ActivityBuilderEntryPoint,
        LifecycleEntryPoint,
        ViewModelBuilderEntryPoint,
        StateHandleEntryPoint,
        ComponentMarker {

  /**
   * Parent component that view model bindings resolve against.
   */
  public final ApplicationComponent2 component;
  /**
   * Handle kept with the component so that retained state stays alive as long as it does.
   */
  public final RetainedHandle viewModelHandle;

  public ViewModelComponentBuilder(
      ApplicationComponent2 component,
      RetainedHandle viewModelHandle) {

    this.component = component;
    this.viewModelHandle = viewModelHandle;
  }
}
