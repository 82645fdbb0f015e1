package com.google.android.gms.internal.measurement;

import app.ads.ApplicationComponent2;
import app.ads.ProviderFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The app's own helper that R8 placed under this package: it makes the singleton component's
 * cached providers.
 */
public final class q2_2 {
    public static Provider f(ApplicationComponent2 component, int providerId) {
        return DoubleCheck.provider(new ProviderFactory(component, providerId, 0));
    }
}
