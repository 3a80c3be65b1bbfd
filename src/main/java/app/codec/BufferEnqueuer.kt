/*
 * Holds the MediaCodec, the handler, a pool of MessageParams and the first queueing error that
 * CodecHandler in mode 0 uses when it queues input buffers on its thread, and lets a caller wait
 * until that thread has caught up.
 */
package app.codec

import android.media.MediaCodec
import android.os.ConditionVariable
import android.os.HandlerThread
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicReference

class BufferEnqueuer(val codec: MediaCodec, val thread: HandlerThread?) {
    lateinit var handler: CodecHandler
    val paramsPool: ArrayDeque<MessageParams> = ArrayDeque()
    /**
     * Message codes handled by CodecHandler: 1 only recycles its MessageParams, and 2 opens
     * mDeviceInfoConflict.
     */
    val mRemoteDeviceInfo = 1
    val initForegroundFailed = 2

    val pendingError: AtomicReference<Exception?>
    val mDeviceInfoConflict = ConditionVariable()

    init {
        pendingError = AtomicReference()
    }

    // Drops pending messages and blocks until the handler thread has reached the marker message.
    fun protect() {
        if (running) {
            try {
                handler.removeCallbacksAndMessages(null)
                mDeviceInfoConflict.close()
                handler.obtainMessage(this.initForegroundFailed).sendToTarget()
                mDeviceInfoConflict.block()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                throw IllegalStateException(e)
            }
        }
    }

    var running = false
}
