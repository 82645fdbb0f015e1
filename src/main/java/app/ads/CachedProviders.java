/*
 * Wraps a ProviderFactory for one provider id in DoubleCheck, so the component builds that id's
 * value once and reuses it afterwards.
 */
package app.ads;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Makes the singleton component's cached providers.
 */
public final class CachedProviders {
    public static Provider of(SingletonComponentImpl component, int providerId) {
        return DoubleCheck.provider(new ProviderFactory(component, providerId, 0));
    }
}
