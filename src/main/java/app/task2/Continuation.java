/*
 * Callback that Session2.runContinuations calls with the finished task, once for each registered
 * entry.
 */
package app.task2;

public interface Continuation {

    void onComplete(Session2 task1);
}
