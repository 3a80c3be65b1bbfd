/*
 * Pointer input handler for the trim control. It runs drag detection and gives each input session
 * a fresh TrimDragHandler built from the same states, speed and step size.
 */
package app.trim;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import input.Session2;

import app.anchor.SessionWriter;

import runtime.MutableState;

import lang.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

public final class TrimPointerInputHandler implements PointerInputEventHandler {
    public final MutableState durationState;
    public final MutableState positionState;
    public final float speed;
    public final long stepSize;

    public TrimPointerInputHandler(MutableState positionState, MutableState durationState, float speed, long stepSize) {
        this.positionState = positionState;
        this.durationState = durationState;
        this.speed = speed;
        this.stepSize = stepSize;
    }

    @Override
    public final Object invoke(Session2 scope, Continuation continuation) {
        // A new TrimDragHandler per invocation means the carried fractional remainder restarts at
        // zero for every pointer input session.
        Object result = SessionWriter.detectDrags(scope, null, new TrimDragHandler(this.positionState, this.durationState, this.speed, this.stepSize), continuation, 7);
        // The suspension marker is passed up unchanged so the caller can resume later, and any
        // other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
