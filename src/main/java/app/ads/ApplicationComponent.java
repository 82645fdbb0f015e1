package app.ads;

import components.ComponentMarker;

import inject.CachedProvider;
import inject.Provider;

public final class ApplicationComponent implements dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2, ComponentMarker {

    public final ApplicationComponent self = this;
    public final ApplicationComponent2 appModule;
    public final Provider factoryProvider;

    public ApplicationComponent(ApplicationComponent2 applicationModule) {
        appModule = applicationModule;
        // The factory is wrapped with CachedProvider.of instead of being stored directly, so any
        // reuse of holders is decided by that wrapper.
        factoryProvider = CachedProvider.of(new FactoryProvider());
    }
}
