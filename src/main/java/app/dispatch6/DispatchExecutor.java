package app.dispatch6;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor
{
    public final int mode;

    public DispatchExecutor(int mode)
    {
        this.mode = mode;
    }

    private final void enqueue(Runnable runnable)
    {

    }

    // Mode 0 hands the task to the shared pool, mode 1 runs it on the calling thread.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command)
    {
        // Only modes 0 and 1 do anything; 0 also creates the AppDispatchers singleton on first
        // use.
        switch (this.mode)
        {
            case 0:
                AppDispatchers.getInstance().handlers.executor.execute(command);
                return;
            case 1:
                command.run();
                return;
            // Any other mode drops the command without running or reporting it.
            default:
                return;
        }
    }
}
