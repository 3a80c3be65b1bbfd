/*
 * Executor that hands every command straight to the wrapped ExecutorService; the h_2 instance is
 * only kept as a public field and execute does not read it.
 */
package app.concurrent3;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import u7.h_2;

public final class ExecutorWrapper implements Executor {

    public final Executor delegate;
    public final h_2 dispatcher;

    public ExecutorWrapper(ExecutorService delegate, h_2 dispatcher) {
        this.delegate = delegate;
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
