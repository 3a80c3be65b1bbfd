package util.events;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * One shared log holding at most the twenty most recent compose functions.
 */
public final class EventLog {
    public static final boolean ENABLED = true;
    public static final EventLog INSTANCE = new EventLog();

    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(20);

    public final void add(ComposeFunction composeFunction) {
        if (ENABLED) {
            // If five evictions still leave no room, the new entry is dropped without notice.
            int i = 5;
            // When the queue is full, drop the oldest entries to make room, at most five times.
            while (!this.queue.offer(composeFunction) && i > 0) {
                this.queue.poll();
                i--;
            }
        }
    }

    @Override
    public final String toString() {
        return this.queue.toString();
    }
}
