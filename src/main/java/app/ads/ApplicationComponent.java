/*
 * Dependency-injection component for retained activity state. It holds the singleton component and
 * hands out builders that create a HiltAppComponent for each activity. It also supplies the
 * retained lifecycle object, creating it lazily and keeping only one. Each builder passes both
 * this component and the singleton component on, so the activity-level objects share them.
 */
package app.ads;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ApplicationComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {

    public final ApplicationComponent self = this;
    public final SingletonComponentImpl singletonComponent;
    public final Provider retainedLifecycleProvider;

    public ApplicationComponent(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The factory is wrapped with DoubleCheck.provider instead of being stored directly, so
        // one lifecycle holder is kept for this component.
        retainedLifecycleProvider = DoubleCheck.provider(new FactoryProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity argument is ignored; building needs no per-activity data.
                return this;
            }

            @Override
            public HiltAppComponent build() {
                // ApplicationComponent.this is the enclosing component, which becomes the parent
                // of the new activity component.
                return new HiltAppComponent(singletonComponent, ApplicationComponent.this);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The first call creates a RetainedLifecycleImpl through FactoryProvider, and the
        // DoubleCheck wrapper returns that same object on later calls.
        return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }
}
