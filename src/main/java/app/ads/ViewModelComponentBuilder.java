/*
 * Acts as a view-level component that combines the button and text entry points. It holds the
 * singleton graph and the activity component it was created under. It only stores these two
 * references and declares no methods of its own.
 */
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
   * The singleton graph, shared with every other component.
   */
  public final SingletonComponentImpl component;
  /**
   * The activity component this view component belongs to.
   */
  public final HiltAppComponent activityComponent;

  public ViewModelComponentBuilder(
      SingletonComponentImpl component,
      HiltAppComponent activityComponent) {

    this.component = component;
    this.activityComponent = activityComponent;
  }
}
