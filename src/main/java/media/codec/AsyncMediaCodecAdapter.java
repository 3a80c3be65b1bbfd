/*
 * Hands codec input work to a dedicated HandlerThread. Each queue or parameter call first rethrows
 * any stored error, then posts a message to the CodecHandler that start creates on that thread's
 * looper. Input details travel in PendingCryptoInfo objects drawn from a static pool shared by all
 * adapters. These calls must follow start, since handler stays null until then. Flush blocks the
 * caller until the condition variable is opened after the posted flush message.
 */
package media.codec;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import app.codec.CodecHandler;

import com.google.android.gms.internal.ads.z81;

import mediautil.ConditionVariable;
import mediautil.Util;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodecAdapter implements QueueingAdapter {
    /**
     * Static, so every adapter instance draws from the same deque of reusable PendingCryptoInfo
     * objects.
     */
    public static final ArrayDeque cryptoInfoPool;
    public static final Object poolLock;
    public final ConditionVariable conditionVariable;
    public final MediaCodec codec;
    public CodecHandler handler;
    /**
     * Holds at most one RuntimeException, waiting to be rethrown to a caller by maybeThrowError.
     */
    public final AtomicReference pendingError;
    /**
     * True between start and shutdown; flush and shutdown do nothing while it is false.
     */
    public boolean started;
    public final HandlerThread thread;

    static {
        cryptoInfoPool = new ArrayDeque();
        poolLock = new Object();
    }

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread handlerThread) {
        ConditionVariable conditionVariable = new ConditionVariable();
        this.codec = codec;
        this.thread = handlerThread;
        this.conditionVariable = conditionVariable;
        this.pendingError = new AtomicReference();
    }

    // Reuses a pooled instance when available.
    public static PendingCryptoInfo obtainCryptoInfo() {
        ArrayDeque pool = cryptoInfoPool;
        PendingCryptoInfo pendingCryptoInfo;
        // The empty check and removeFirst run under the deque's own monitor, so two threads cannot
        // take the same instance.
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return (PendingCryptoInfo) pool.removeFirst();
            }
            pendingCryptoInfo = new PendingCryptoInfo();
        }
        return pendingCryptoInfo;
    }

    @Override
    public final void setParameters(Bundle bundle) {
        maybeThrowError();
        Handler handler = this.handler;
        int sdkInt = Util.SDK_INT;
        // Posts the bundle as message 4, which the handler thread receives in order with any input
        // already queued.
        handler.obtainMessage(4, bundle).sendToTarget();
    }

    @Override
    public final void maybeThrowError() {
        // getAndSet clears the slot while reading it, so each stored error is thrown only once.
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    @Override
    public final void queueSecureInputBuffer(int index, z81 cryptoData, long presentationTimeUs, int flags) {
        maybeThrowError();
        PendingCryptoInfo obtainCryptoInfo = AsyncMediaCodecAdapter.obtainCryptoInfo();
        obtainCryptoInfo.index = index;
        // Offset is fixed at 0 for secure buffers, whereas queueInputBuffer passes on its caller's
        // offset.
        obtainCryptoInfo.offset = 0;
        obtainCryptoInfo.presentationTimeUs = presentationTimeUs;
        obtainCryptoInfo.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = obtainCryptoInfo.cryptoInfo;
        cryptoInfo.numSubSamples = cryptoData.f;
        int[] sourceCounts = cryptoData.d;
        int[] targetCounts = cryptoInfo.numBytesOfClearData;
        if (sourceCounts != null) {
            // Each array is copied into the pooled CryptoInfo's existing array when that one is
            // long enough, and is otherwise replaced by a fresh copy. With a pooled length of 4
            // and a source of 2, two entries are overwritten and the length stays 4. A null source
            // keeps whatever array was already there.
            if (targetCounts != null && targetCounts.length >= sourceCounts.length) {
                System.arraycopy(sourceCounts, 0, targetCounts, 0, sourceCounts.length);
            } else {
                targetCounts = Arrays.copyOf(sourceCounts, sourceCounts.length);
            }
        }
        cryptoInfo.numBytesOfClearData = targetCounts;
        sourceCounts = cryptoData.e;
        targetCounts = cryptoInfo.numBytesOfEncryptedData;
        if (sourceCounts != null) {
            if (targetCounts != null && targetCounts.length >= sourceCounts.length) {
                System.arraycopy(sourceCounts, 0, targetCounts, 0, sourceCounts.length);
            } else {
                targetCounts = Arrays.copyOf(sourceCounts, sourceCounts.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = targetCounts;
        byte[] sourceBytes = cryptoData.b;
        byte[] targetBytes = cryptoInfo.key;
        if (sourceBytes != null) {
            if (targetBytes != null && targetBytes.length >= sourceBytes.length) {
                System.arraycopy(sourceBytes, 0, targetBytes, 0, sourceBytes.length);
            } else {
                targetBytes = Arrays.copyOf(sourceBytes, sourceBytes.length);
            }
        }
        targetBytes.getClass();
        cryptoInfo.key = targetBytes;
        sourceBytes = cryptoData.a;
        targetBytes = cryptoInfo.iv;
        if (sourceBytes != null) {
            if (targetBytes != null && targetBytes.length >= sourceBytes.length) {
                System.arraycopy(sourceBytes, 0, targetBytes, 0, sourceBytes.length);
            } else {
                targetBytes = Arrays.copyOf(sourceBytes, sourceBytes.length);
            }
        }
        targetBytes.getClass();
        cryptoInfo.iv = targetBytes;
        cryptoInfo.mode = cryptoData.c;
        cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoData.g, cryptoData.h));
        Handler handler = this.handler;
        int sdkInt = Util.SDK_INT;
        // Secure input is posted as message 2 and plain input, below, as message 1, so the handler
        // can tell the two apart.
        handler.obtainMessage(2, obtainCryptoInfo).sendToTarget();
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int flags, long presentationTimeUs) {
        maybeThrowError();
        PendingCryptoInfo obtainCryptoInfo = AsyncMediaCodecAdapter.obtainCryptoInfo();
        obtainCryptoInfo.index = index;
        obtainCryptoInfo.offset = offset;
        obtainCryptoInfo.presentationTimeUs = presentationTimeUs;
        obtainCryptoInfo.flags = flags;
        Handler handler = this.handler;
        int sdkInt = Util.SDK_INT;
        handler.obtainMessage(1, obtainCryptoInfo).sendToTarget();
    }

    @Override
    public final void flush() {
        if (this.started) {
            try {
                Handler handler = this.handler;
                handler.getClass();
                // Drops every message not yet handled, so input still waiting in the queue is
                // discarded before the flush message goes out.
                handler.removeCallbacksAndMessages(null);
                ConditionVariable conditionVariable = this.conditionVariable;
                // The variable is closed before message 3 is posted and is then blocked on, so the
                // caller waits until it is opened after that message.
                conditionVariable.close();
                Handler handler2 = this.handler;
                handler2.getClass();
                handler2.obtainMessage(3).sendToTarget();
                conditionVariable.block();
            } catch (InterruptedException e) {
                // Restores the interrupt flag before wrapping the exception, so callers further up
                // the stack still see the interruption.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            // Flushes before quitting the thread so no pending input is left on its queue.
            flush();
            this.thread.quit();
        }
        this.started = false;
    }

    @Override
    public final void start() {
        // Guarded by started, so repeated start calls while running neither start the thread again
        // nor create a new handler.
        if (!this.started) {
            HandlerThread handlerThread = this.thread;
            handlerThread.start();
            this.handler = new CodecHandler(this, handlerThread.getLooper(), 3);
            this.started = true;
        }
    }
}
