/*
 * A Handler whose mode decides what each message does. In mode 0 it queues input buffers for a
 * BufferEnqueuer; mode 1 and any mode other than 0, 1 or 2 queue input buffers, secure input
 * buffers or parameters for their target objects; and mode 2 forwards dialog button clicks and
 * dismissals. In the codec modes, a failing call is stored in the target's AtomicReference only if
 * none is stored yet, and queued-buffer message objects go back to a shared deque after handling.
 * handleMessage casts target to the type its mode expects.
 */
package app.codec

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.internal.ads.ak1
import com.google.android.gms.internal.ads.zj1
import java.lang.ref.WeakReference

// Looper handler whose behaviour depends on the target it was created for.
class CodecHandler : Handler {
    val mode: Int
    var target: Any?

    constructor() : super() {
        // Binds to the calling thread's Looper and serves only the dialog mode, with a null
        // target.
        this.mode = 2
        this.target = null
    }

    constructor(adapter: ak1, looper: Looper) : super(looper) {
        this.mode = 1
        this.target = adapter
    }

    /**
     * Mode 0 expects a BufferEnqueuer target, and any mode other than 0, 1 or 2 expects a p7.d_2.
     */
    constructor(handler: Any?, looper: Looper, mode: Int) : super(looper) {
        this.mode = mode
        this.target = handler
    }

    private fun handleCodecMessage(message: Message) {
        val adapter = this.target as ak1
        var obj: zj1? = null
        when (message.what) {
            // Message 1: fields a, b, d and e of the message object are passed as index, size,
            // presentation time and flags of queueInputBuffer, with offset 0.
            1 -> {
                obj = message.obj as zj1
                val index = obj.a
                val size = obj.b
                val writeTime = obj.d
                val flags = obj.e
                try {
                    adapter.a.queueInputBuffer(index, 0, size, writeTime, flags)
                } catch (e: RuntimeException) {
                    val atomicReference = adapter.d
                    // Only the first error is kept.
                    while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                    }
                }

            }

            2 -> {
                obj = message.obj as zj1
                val index2 = obj.a
                val info = obj.c
                val writeTime2 = obj.d
                val writeSize2 = obj.e
                try {
                    // queueSecureInputBuffer calls are serialized on the shared lock object ak1.h.
                    synchronized(ak1.h) {
                        adapter.a.queueSecureInputBuffer(index2, 0,
                            info, writeTime2, writeSize2)
                    }
                } catch (e: RuntimeException) {
                    val atomicReference = adapter.d
                    while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                    }
                }

            }

            3 -> adapter.e.a()
            4 -> {
                // Message 4 passes the Bundle to setParameters; the Bundle is not added back to
                // the deque because obj stays null.
                val bundle = message.obj as Bundle
                try {
                    adapter.a.setParameters(bundle)
                } catch (e: RuntimeException) {
                    val atomicReference3 = adapter.d
                    while (!atomicReference3.compareAndSet(null, e) && atomicReference3.get() == null) {
                    }
                }

            }

            else -> {
                val atomicReference11 = adapter.d
                // Unknown message codes are stored as an IllegalStateException carrying the code,
                // under the same first-error rule.
                val exception8 = IllegalStateException(java.lang.String.valueOf(message.what))
                while (!atomicReference11.compareAndSet(null, exception8) && atomicReference11.get() == null) {
                }
            }
        }
        // Only messages 1 and 2 set obj, so only their objects are added back to ak1.g, under a
        // lock on that deque.
        if (obj != null) {
            val arrayDeque = ak1.g
            synchronized(arrayDeque) { arrayDeque.add(obj) }
        }
    }

    override fun handleMessage(message: Message) {
        when (this.mode) {
            0 -> {
                val enqueuer = this.target as BufferEnqueuer
                var params: MessageParams? = null
                if (message.what == 0) {
                    params = message.obj as MessageParams
                    try {
                        // trackId is used as the input buffer index, and the offset is always 0.
                        enqueuer.codec.queueInputBuffer(params.trackId, 0, params.bufferSize, params.timestampUs, params.flags)
                    } catch (e: RuntimeException) {
                        val atomicReference = enqueuer.pendingError
                        // compareAndSet stores e only while the reference is null; when another
                        // error is already stored, the get() check ends the loop, so later errors
                        // are dropped.
                        while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                        }
                    }

                } else if (message.what == enqueuer.mRemoteDeviceInfo) {
                    // Code mRemoteDeviceInfo carries MessageParams that are recycled without
                    // queueing anything.
                    params = message.obj as MessageParams
                } else if (message.what == enqueuer.initForegroundFailed) {
                    // Opening the condition releases BufferEnqueuer.protect, which waits on it
                    // after clearing pending messages.
                    enqueuer.mDeviceInfoConflict.open()
                } else {
                    val atomicReference3 = enqueuer.pendingError
                    val illegalStateException4 = IllegalStateException(java.lang.String.valueOf(message.what))
                    while (!atomicReference3.compareAndSet(null, illegalStateException4) && atomicReference3.get() == null) {
                    }
                }
                if (params != null) {
                    // Return the parameters to the pool for reuse.
                    synchronized(enqueuer.paramsPool) {
                        enqueuer.paramsPool.add(params)
                    }
                }
            }

            1 -> handleCodecMessage(message)

            2 -> {
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL; the listener gets the dialog from the weak reference, or null
                // once it has been collected.
                when (message.what) {
                    -3, -2, -1 -> (message.obj as DialogInterface.OnClickListener)
                        .onClick((this.target as WeakReference<*>?)?.get() as DialogInterface?, message.what)

                    // Code 1 dismisses the dialog sent as the message object, and other codes are
                    // ignored.
                    1 -> (message.obj as DialogInterface).dismiss()
                }
            }

            else -> {
                // Same message handling as handleCodecMessage, for a p7.d_2 target, except that
                // message 3 calls adapter.e.f().
                val adapter = this.target as p7.d_2
                var params: p7.c_2? = null
                when (message.what) {
                    1 -> {
                        params = message.obj as p7.c_2
                        val index = params.a
                        val c = params.b
                        val timestampUs = params.d
                        val flags = params.e
                        try {
                            adapter.a.queueInputBuffer(index, 0, c, timestampUs, flags)
                        } catch (e: RuntimeException) {
                            val atomicReference4 = adapter.d
                            while (!atomicReference4.compareAndSet(null, e) && atomicReference4.get() == null) {
                            }
                        }

                    }

                    2 -> {
                        params = message.obj as p7.c_2
                        val index2 = params.a
                        val info = params.c
                        val sampleRate = params.d
                        val flags2 = params.e
                        try {
                            synchronized(p7.d_2.h) {
                                adapter.a.queueSecureInputBuffer(index2, 0,
                                    info, sampleRate, flags2)
                            }
                        } catch (e: RuntimeException) {
                            val atomicReference6 = adapter.d
                            while (!atomicReference6.compareAndSet(null, e) && atomicReference6.get() == null) {
                            }
                        }

                    }

                    3 -> adapter.e.f()
                    4 -> {
                        val bundle = message.obj as Bundle
                        try {
                            adapter.a.setParameters(bundle)
                        } catch (e: RuntimeException) {
                            val atomicReference9 = adapter.d
                            while (!atomicReference9.compareAndSet(null, e) && atomicReference9.get() == null) {
                            }
                        }

                    }

                    else -> {
                        val atomicReference11 = adapter.d
                        val illegalStateException5 = IllegalStateException(java.lang.String.valueOf(message.what))
                        while (!atomicReference11.compareAndSet(null, illegalStateException5) && atomicReference11.get() == null) {
                        }
                    }
                }
                if (params != null) {
                    val arrayDeque3 = p7.d_2.g
                    // Message objects from codes 1 and 2 are added back to p7.d_2.g under a lock
                    // on that deque.
                    synchronized(arrayDeque3) { arrayDeque3.add(params) }
                }
            }
        }
    }
}
