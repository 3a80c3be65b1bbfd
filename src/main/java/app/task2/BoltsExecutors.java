/*
 * Singleton that builds the shared executors at construction: a general background pool, a
 * single-thread scheduled executor, and an app.concurrent.TaskExecutor whose value is a fresh
 * ThreadLocal. The pool type depends on the java.runtime.name property.
 */
package app.task2;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BoltsExecutors {

    public static final BoltsExecutors INSTANCE = new BoltsExecutors();

    public final ExecutorService executorService;

    public final ScheduledExecutorService scheduledExecutor;

    public final app.concurrent.TaskExecutor threadLocalHolder;

    public BoltsExecutors() {
        ExecutorService service;
        String property = System.getProperty("java.runtime.name");
        // A missing property counts as non-Android and gets a cached pool.
        if(property==null?true:!property.toLowerCase(Locale.US).contains("android")) {
            service = Executors.newCachedThreadPool();
        } else {
            ExecutorConfig config = ExecutorConfig.INSTANCE;
            // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues tasks instead of
            // adding threads past the core size, so at most CORE_POOL_SIZE threads run; 4
            // processors give 5.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(ExecutorConfig.CORE_POOL_SIZE, ExecutorConfig.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
            // Lets even core threads end after one idle second, so an idle pool holds no threads.
            executor.allowCoreThreadTimeOut(true);
            service = executor;
        }

        this.executorService = service;
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        app.concurrent.TaskExecutor holder = new app.concurrent.TaskExecutor(1);
        holder.value = (new ThreadLocal());
        this.threadLocalHolder = holder;
    }

}
