package app.ads;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import entrypoints.BoldTextComponent;
import entrypoints.ButtonComponent;
import entrypoints.ExtraBoldTextComponent;
import entrypoints.MediumTextComponent;
import entrypoints.RegularTextComponent;

public final class ViewModelComponentBuilder
    implements ButtonComponent,
        BoldTextComponent,
        ExtraBoldTextComponent,
        MediumTextComponent,
        RegularTextComponent,
        ViewComponent,
        GeneratedComponent {

  /**
   * Parent component that view model bindings resolve against.
   */
  public final SingletonComponentImpl component;
  /**
   * Handle kept with the component so that retained state stays alive as long as it does.
   */
  public final HiltAppComponent viewModelHandle;

  public ViewModelComponentBuilder(
      SingletonComponentImpl component,
      HiltAppComponent viewModelHandle) {

    this.component = component;
    this.viewModelHandle = viewModelHandle;
  }
}
