/*
 * Holds the muxer factory and input source used for validation, along with a timer, a cache and a
 * dispatcher. Each instance starts its own background thread, and the dispatcher posts work to
 * that thread's looper.
 */
package app.media.selection;

import android.os.Handler;
import android.os.HandlerThread;

import app.parcel2.ConstantDispatcher;

import dispatchers.HandlerDispatcher;

import factories.FactoryHolder;

import sources.InputSource;

import timing.Timer;

public final class MediaValidator {
    public final FactoryHolder muxerFactory;
    public final InputSource inputSource;
    public final Timer timer;
    public final HandlerDispatcher dispatcher;
    public final ConstantDispatcher cache = new ConstantDispatcher(4);

    public MediaValidator(FactoryHolder muxerFactory, InputSource inputSource) {
        this.muxerFactory = muxerFactory;
        this.inputSource = inputSource;
        this.timer = new Timer();
        // The thread must be started before getLooper is called, because getLooper only yields a
        // looper for a live thread.
        HandlerThread handlerThread = new HandlerThread("MediaValidator");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        this.dispatcher = new HandlerDispatcher(handler, "MediaValidator-Dispatcher", false);
    }
}
