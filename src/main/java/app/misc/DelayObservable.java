/*
 * Subscribes an observer to a repeating schedule. u wraps the incoming observer in an
 * IntervalObserver, gives that wrapper to the observer through f, and then registers it with the
 * stored scheduler using the stored initial delay, period and unit. The handle from scheduling is
 * passed with the wrapper to H6.a_2.setOnce.
 */
package app.misc;

import D6.g;
import D6.h_2;
import D6.k_2;
import D6.l_2;

import O6.t_2;

import java.util.concurrent.TimeUnit;

public final class DelayObservable extends g {

    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final l_2 scheduler;

    public DelayObservable(long initialDelay, long period, TimeUnit unit, O6.d_2 scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }


    @Override
    public final void u(h_2 observer) {
        IntervalObserver intervalObserver = new IntervalObserver(observer);
        // f runs before either scheduling path, so the observer holds the wrapper before anything
        // is scheduled.
        observer.f(intervalObserver);
        l_2 scheduler = this.scheduler;
        // For a t_2 a new O6.a_2 is attached to the wrapper before its b call runs. The other
        // branch attaches whatever scheduler.b returns.
        if (scheduler instanceof t_2) {
            // Trampoline scheduler: schedule on a dedicated worker
            k_2 worker = new O6.a_2();
            H6.a_2.setOnce(intervalObserver, worker);
            TimeUnit timeUnit = this.unit;
            worker.b(intervalObserver, initialDelay, period, timeUnit);
        } else {
            TimeUnit timeUnit = this.unit;
            H6.a_2.setOnce(intervalObserver, scheduler.b(intervalObserver, initialDelay, period, timeUnit));
        }
    }
}
