/*
 * Declares a closeable upload session that exposes status, progress and type, and offers
 * suspend-style snapshot, chunk upload, write and wait operations, plus pause and retry setters.
 */
package app.upload;

import java.io.Closeable;
import java.util.List;

import app.ai.AiType;
import app.ai.HistoryItem;

import app.ui6.b8_2;

import app.di10.b1_2;
import app.di10.h_2;

import rh0.c_2;

public interface UploadSession extends Closeable {
    h_2 getStatus();

    Object getSnapshot(c_2 continuation);

    b1_2 getProgress();

    AiType getType();

    /**
     * The default body returns null, so implementations that do not override it report no value.
     */
    default Object getUploadedBytes(long j, ph0.c_2 continuation) {
        return null;
    }

    void setPaused(HistoryItem historyItem, boolean z);

    void setRetryCount(int i);

    Object uploadChunks(List list, c_2 continuation);

    Object writeChunk(HistoryItem historyItem, b8_2 suspendActionLambda);

    Object awaitChunk(long j, c_2 continuation);
}
