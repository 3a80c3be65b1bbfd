/*
 * Executor whose mode chooses the thread. Mode 0 posts to the main looper, 1 starts a new thread
 * per command, and 2 posts to SharedHandler's handler. Any other value runs the command at once on
 * the caller.
 */
package app.task2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.handler.SharedHandler;

public final class TaskExecutor implements Executor {

    // selects where the runnable is executed
    public final int mode;

    /**
     * Mode 4 falls to the inline branch, so DIRECT runs commands synchronously.
     */
    public static final TaskExecutor DIRECT = new TaskExecutor(4);

    @Override
    public final void execute(final Runnable command) {
        switch (mode) {
            case 0:
                // Creates a new Handler on each call; the command runs later, after execute
                // returns.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(command);
                break;

            case 1:
                (new Thread(command)).start();
                break;

            case 2:
                SharedHandler.getHandler().post(command);
                break;
            
            case 3:

            case 4:

            default:
                // Modes 3 and 4 and unknown values run here on the calling thread, so exceptions
                // from the command reach the caller.
                command.run();
        }

    }

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

}
