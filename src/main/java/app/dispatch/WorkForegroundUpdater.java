/*
 * Holds the processor, executor and work spec DAO that the foreground branch of DelegatingAction
 * (kind 0) reads. The class carries no logic of its own.
 */
package app.dispatch;

import androidx.work.impl.WorkDatabase;

import app.concurrent.ExecutorDispatcher;
import app.foreground.ForegroundProcessor;
import app.model.WorkSpecDao;
import app.work.Logger2;

public final class WorkForegroundUpdater {
    /**
     * DelegatingAction kind 0 casts this to Processor to move workers into the foreground.
     */
    public final ForegroundProcessor taskExecutor;
    public final ExecutorDispatcher workTaskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        Logger2.tagWithPrefix ( "WMFgUpdater" );
    }

    public WorkForegroundUpdater(
            WorkDatabase workDatabase,
            ForegroundProcessor taskExecutor,
            ExecutorDispatcher workTaskExecutor
    ) {
        this.taskExecutor = taskExecutor;
        this.workTaskExecutor = workTaskExecutor;
        this.workSpecDao = workDatabase.w ();
    }
}
