/*
 * A lifecycle listener holding a DragListener host, an ObservableSetState built around an IdHolder
 * tagged 0, a second IdHolder tagged 1, a pending list and an unset Handler. onAttach does
 * nothing. onDetach releases the state's snapshot record and clears the state, while onReset only
 * flushes it.
 */
package app.constraints;

import android.os.Handler;

import app.runtime.LifecycleListener;

import java.util.ArrayList;

import runtime.snapshot.ObservableSetState;

import runtime.snapshot.SnapshotRecord;

public final class FrameCallbackController implements LifecycleListener {

    public final DragListener host;

    public final ObservableSetState frameLoop;

    public boolean attached;

    public final IdHolder callback;

    public final ArrayList pending;

    public Handler handler;

    public FrameCallbackController(DragListener dragListener) {
        this.host = dragListener;
        this.frameLoop = new ObservableSetState(new IdHolder(this, 0));
        this.attached = true;
        this.callback = new IdHolder(this, 1);
        this.pending = new ArrayList();
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
        ObservableSetState observableSetState = this.frameLoop;
        SnapshotRecord snapshotRecord = observableSetState.record;
        // record may be null, so release is guarded, but clear() runs either way.
        if (snapshotRecord != null) {
            snapshotRecord.release();
        }
        observableSetState.clear();
    }

    @Override
    public final void onReset() {
        this.frameLoop.flush();
    }
}
