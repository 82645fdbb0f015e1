package app.ads;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Each get returns a new RetainedLifecycleImpl. This provider itself does no caching.
 */
public final class FactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
