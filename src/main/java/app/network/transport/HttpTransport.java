package app.network.transport;

import app.editor.tasks.QuaveRioRepository;

import app.tasks3.TaskRunner;

import java.io.Closeable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface HttpTransport extends Closeable {

    // Applies the default-argument mask before delegating to the repository.
    static Object fetchVideo$default(HttpTransport transport, String s, TaskRunner taskRunner, ContinuationImpl continuation, int i) {
        // Bit 2 discards the caller's taskRunner and uses null; bit 4 turns enabled off. For
        // example, i = 6 gives null and false.
        if ((i & 2) != 0) {
            taskRunner = null;
        }
        boolean enabled = (i & 4) == 0;
        // Implementations other than QuaveRioRepository throw ClassCastException here.
        return ((QuaveRioRepository) transport).fetchVideo(s, taskRunner, enabled, continuation);
    }
}
