/*
 * Keeps a work database and an executor alongside a log tag. The shown code only stores them and
 * performs no work itself.
 */
package app.dispatch;

import androidx.work.impl.WorkDatabase;

import app.concurrent.ExecutorDispatcher;

import app.work.Logger2;

/**
 * a class that updates work's progress.
 */
public final class WorkProgressUpdater {
  public static final String TAG = Logger2.tagWithPrefix ( "WorkProgressUpdater" );
  public final WorkDatabase database;
  public final ExecutorDispatcher workTaskExecutor;

  public WorkProgressUpdater(WorkDatabase workDatabase, ExecutorDispatcher workTaskExecutor) {
    this.database = workDatabase;
    this.workTaskExecutor = workTaskExecutor;
  }
}
