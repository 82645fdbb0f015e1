/*
 * Activity-level dependency-injection component built by ApplicationComponent's builder. It
 * injects the server activity and supplies the view-model factory data, including which view-model
 * classes are injectable. It also builds view-level components, passing its parent and the
 * singleton component down each time. Its many injector interfaces let activities and views of
 * those kinds reach their injection methods through one object.
 */
package app.ads;

import android.view.View;

import app.ads2.AdsInjector;

import app.ads2.AdsEntryPoint;

import app.teltetor.EmptyMarker;

import app.splash.SplashInjector;

import com.selrabex.jimbo2023.app.ui.home.MainViewModel;
import com.selrabex.jimbo2023.app.ui.servers.ServerViewModel;
import com.selrabex.jimbo2023.app.ui.splash.SplashViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import feature.FeatureInjector;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.SavedStateHandle;

import page.PageInjector;

import panel.PanelInjector;

import screen.ScreenInjector;

import view.ViewInjector;

public final class HiltAppComponent implements AdsInjector, AdsEntryPoint, FeatureInjector, EmptyMarker, ScreenInjector, PageInjector, ViewInjector, PanelInjector, SplashInjector, DefaultViewModelFactories.ActivityEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
    public final HiltAppComponent self = this;
    public final SingletonComponentImpl singletonComponent;
    public final ApplicationComponent applicationComponent;

    public HiltAppComponent(SingletonComponentImpl singletonComponent, ApplicationComponent applicationComponent) {
        this.singletonComponent = singletonComponent;
        this.applicationComponent = applicationComponent;
    }

    @Override
    public void injectServerActivity(com.selrabex.jimbo2023.app.ui.servers.ServerActivity activity) {
        // Each injection creates a new ServerHelper, so separate activity instances get separate
        // helpers.
        activity.helper = new helpers.ServerHelper();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The keys are the view-model classes this factory lists as injectable, each mapped to
        // true.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(MainViewModel.class, true);
        keys.put(ServerViewModel.class, true);
        keys.put(SplashViewModel.class, true);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys,
                new dagger.hilt.android.internal.builders.ViewModelComponentBuilder() {
                    @Override
                    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                        // Both builder setters ignore their argument and return this, so neither
                        // the saved state handle nor the lifecycle reaches the built object.
                        return this;
                    }

                    @Override
                    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                        return this;
                    }

                    @Override
                    public ViewModelFactories build() {
                        // Each build creates a new ViewModelFactories from the singleton and
                        // retained components.
                        return new ViewModelFactories(singletonComponent, applicationComponent);
                    }
                });
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                // The view argument is discarded.
                return this;
            }

            @Override
            public ViewModelComponentBuilder build() {
                // HiltAppComponent.this becomes the parent of the new view-level component.
                return new ViewModelComponentBuilder(singletonComponent, HiltAppComponent.this);
            }
        };
    }
}
