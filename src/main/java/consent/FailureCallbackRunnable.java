/*
 * Passes a consent error to a callback: run() converts the zzg with a() and hands the result to
 * callback.b. DispatchRunnable posts it on the main handler with kind 0 or 1, and both kinds run
 * identical code.
 */
package consent;

import com.google.android.gms.internal.consent_sdk.zzg;

public final class FailureCallbackRunnable implements Runnable {

    public final int kind;
    public final w5.a_2 callback;
    public final zzg error;

    public FailureCallbackRunnable(w5.a_2 callback, zzg error, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                B3.b_2 formError = this.error.a();
                this.callback.b(formError);
                break;
            default:
                B3.b_2 formError2 = this.error.a();
                this.callback.b(formError2);
                break;
        }
    }

}
