package bundles;

import android.os.Bundle;

/**
 * Builds the two-entry analytics bundles the ad callbacks log.
 */
public final class BundleBuilder {
    /**
     * If the keys are equal, only value2 remains. A null value is stored as null.
     */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
