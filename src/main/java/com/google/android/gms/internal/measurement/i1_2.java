package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

/**
 * The app's own helper that R8 placed under this package: it holds the app's preferences, which
 * App opens at start and AppSettings reads.
 */
public final class i1_2 {
    public static SharedPreferences b;
}
