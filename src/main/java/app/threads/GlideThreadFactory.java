/*
 * ThreadFactory that builds worker threads whose names count up from 0 for each factory. Each new
 * thread runs the given runnable wrapped in a GenAiPriceCoefficientsSerializer together with this
 * factory. The counter is atomic, so concurrent calls never reuse a number.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.GenAiPriceCoefficientsSerializer;
import app.ui.core.WorkerThread;

public final class GlideThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AudioType policy;
    public final boolean daemon;
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final ItemSelector group;

    public GlideThreadFactory(ItemSelector group, String namePrefix, boolean daemon) {
        this.group = group;
        this.namePrefix = namePrefix;
        this.policy = AudioType.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        GenAiPriceCoefficientsSerializer wrapper = new GenAiPriceCoefficientsSerializer(this, 25, runnable);
        // Throws NullPointerException when group is null, before any thread is created.
        group.getClass();
        Thread thread = new WorkerThread(wrapper);
        // With prefix "disk", successive names are glide-disk-thread-0, glide-disk-thread-1, and
        // so on.
        thread.setName("glide-" + namePrefix + "-thread-" + threadCounter.getAndIncrement());
        return thread;
    }
}
