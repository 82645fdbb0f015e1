/*
 * Runs one of several small jobs chosen by the integer kind fixed at construction. Kinds 0 and 3
 * do nothing, kind 1 sweeps the executors kept as keys of SchedulerPools.pools, and any other
 * value sweeps ExecutorPools.pools. A sweep drops shut-down executors from the map and purges
 * cancelled tasks from the rest. Kind 2 calls into EmojiCompat only when its static field j is
 * non-null, inside a systrace section.
 */
package app.tasks;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import executors.ExecutorPools;

import pools.SchedulerPools;

public final class MaintenanceTask implements Runnable {
    public final int kind;

    public MaintenanceTask(int kind) {
        this.kind = kind;
    }

    private final void cleanup() {
    }

    private final void prepare() {
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                // The key set is copied first so removing entries inside the loop does not modify
                // the collection being iterated.
                ArrayList<ScheduledThreadPoolExecutor> set = new ArrayList<>(SchedulerPools.pools.keySet());
                for (ScheduledThreadPoolExecutor executor : set) {
                    if (executor.isShutdown()) {
                        SchedulerPools.pools.remove(executor);
                    } else {
                        executor.purge();
                    }
                }
                return;
            }
            case 2: {
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.j != null) {
                        EmojiCompat.a().c();
                    }
                } finally {
                    // Ending the section in finally keeps begin and end balanced on this thread
                    // even if the EmojiCompat call throws.
                    Trace.endSection();
                }
                return;
            }
            case 3: {
                return;
            }
            // Every kind outside 0 to 3 lands here, so kind 4 or -1 sweeps ExecutorPools rather
            // than SchedulerPools.
            default: {
                ArrayList<ScheduledThreadPoolExecutor> set = new ArrayList<>(ExecutorPools.pools.keySet());
                for (ScheduledThreadPoolExecutor executor : set) {
                    if (executor.isShutdown()) {
                        ExecutorPools.pools.remove(executor);
                    } else {
                        executor.purge();
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only the no-op kinds 0 and 3 get a fixed name; the others fall back to Object's
        // class-name-and-hash form.
        switch (kind) {
            case 0: {
                return "EmptyRunnable";
            }
            case 3: {
                return "EmptyRunnable";
            }
            default: {
                return super.toString();
            }
        }
    }
}
