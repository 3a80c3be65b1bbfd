package app.upload;

import java.io.Closeable;
import java.util.List;

import app.ai.AiType;
import app.ai.HistoryItem;

import app.ui6.b8_2;

import app.di10.b1_2;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Callers must close the session when done with it.
 */
public interface UploadSession extends Closeable {
    Flow getStatus();

    Object getSnapshot(kotlin.coroutines.Continuation continuation);

    b1_2 getProgress();

    AiType getType();

    /**
     * The default returns null; only overriding implementations report bytes.
     */
    default Object getUploadedBytes(long j, kotlin.coroutines.Continuation continuation) {
        return null;
    }

    void setPaused(HistoryItem historyItem, boolean z);

    void setRetryCount(int i);

    Object uploadChunks(List list, kotlin.coroutines.Continuation continuation);

    Object writeChunk(HistoryItem historyItem, b8_2 suspendActionLambda);

    Object awaitChunk(long j, kotlin.coroutines.Continuation continuation);
}
