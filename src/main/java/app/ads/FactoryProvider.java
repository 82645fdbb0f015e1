package app.ads;

import inject.Provider;

import lifecycle.RetainedLifecycleHolder;

/**
 * Each get returns a new RetainedLifecycleHolder. This provider itself does no caching.
 */
public final class FactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleHolder();
    }
}
