/*
 * Adapts two kinds of source to a Maybe subscriber. Kind 0 reads a Task and an Executor from a
 * TaskHolder, hands the subscriber an InnerSubscriber first, and attaches TaskResultListeners for
 * success and failure on that executor. Anything thrown while attaching becomes onError through
 * the InnerSubscriber. Other kinds subscribe the stored CompletableStream with a
 * CompletableBridgeObserver.
 */
package reactive.operators;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import streams.CompletableStream;
import streams.MaybeListener;
import streams.MaybeStream;

import taskbridge.TaskHolder;
import taskbridge.TaskResultListener;

public final class TaskMaybeSource extends MaybeStream {
    public final int kind;
    public final Object source;

    public TaskMaybeSource(int i, Object obj) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void subscribeActual(MaybeListener observer) {
        switch (this.kind) {
            case 0:
                InnerSubscriber innerSubscriber = new InnerSubscriber(observer);
                // onSubscribe is called before the listeners are attached, so the subscriber
                // already holds a handle to dispose even if the task finishes at once.
                observer.onSubscribe(innerSubscriber);
                try {
                    TaskHolder holder = (TaskHolder) this.source;
                    holder.getClass();
                    TaskResultListener listener = new TaskResultListener(innerSubscriber);
                    Task task = (Task) holder.task;
                    Executor executor = (Executor) holder.executor;
                    task.addOnSuccessListener(executor, listener);
                    task.addOnFailureListener(executor, new TaskResultListener(innerSubscriber));
                    return;
                } catch (Throwable th) {
                    i1_2.j(th);
                    innerSubscriber.onError(th);
                    return;
                }
            default:
                ((CompletableStream) this.source).subscribe(new CompletableBridgeObserver(0, observer));
                return;
        }
    }
}
