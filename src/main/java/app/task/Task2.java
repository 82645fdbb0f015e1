/*
 * Abstract task carrying fixed priority and order values, executed against a TaskQueue by run.
 */
package app.task;

import queue.TaskQueue;

public abstract class Task2 {
    public final int priority;
    public final int order;

    public Task2(int priority, int order) {
        this.priority = priority;
        this.order = order;
    }

    public abstract void run(TaskQueue queue);
}
