package app.ads;

import app.ads2.AdsInjector;

import app.ads2.AdsEntryPoint;

import app.teltetor.EmptyMarker;

import app.splash.SplashInjector;

import components.ComponentMarker;

import feature.FeatureInjector;

import lifecycle.LifecycleEntryPoint;

import page.PageInjector;

import panel.PanelInjector;

import screen.ScreenInjector;

import view.ViewInjector;

/**
 * Implements every injector and entry-point interface on one component. The self field gives
 * generated code a reference to this instance.
 */
public final class HiltAppComponent implements AdsInjector, AdsEntryPoint, FeatureInjector, EmptyMarker, ScreenInjector, PageInjector, ViewInjector, PanelInjector, SplashInjector, LifecycleEntryPoint, dagger.hilt.android.internal.managers.g, ComponentMarker {
    public final HiltAppComponent self = this;
    public final ApplicationComponent2 appModule;
    public final ApplicationComponent applicationComponent;

    public HiltAppComponent(ApplicationComponent2 appModule, ApplicationComponent applicationComponent) {
        this.appModule = appModule;
        this.applicationComponent = applicationComponent;
    }
}
