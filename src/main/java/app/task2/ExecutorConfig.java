/*
 * Derives pool sizes from the processor count at class load, and holds a TaskExecutor in mode 0,
 * which posts to the main looper.
 */
package app.task2;

public final class ExecutorConfig {

    public static final ExecutorConfig INSTANCE = new ExecutorConfig();

    public final TaskExecutor mainThreadExecutor = new TaskExecutor(0);

    public static final int CORE_POOL_SIZE;

    public static final int MAX_POOL_SIZE;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 8 processors, the core size is 9 and the max is 17.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }

}
