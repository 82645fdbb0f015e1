/*
 * Video lifecycle callback that overrides nothing, so every base-class default applies.
 */
package app.ads2;

import com.google.android.gms.ads.VideoController;

public final class NoOpVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
}
