/*
 * Adapts one callback object to many behaviors: the kind fixed at construction picks a branch of
 * invoke, and source and target are cast to whatever that branch needs. Most branches treat the
 * argument as an index into the target list and hand that element to the source's invoke. Other
 * branches react to a completion cause, a key event or a state record. The same object also serves
 * as an HTTP callback, resuming the target continuation with the response or a failure value.
 */
package app.adapters;

import app.coroutine.LambdaDispatcher;

import app.http.HttpCallback;
import app.http.HttpResponse;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.work.impl.WorkerStoppedException;

import app.flow.FlowCollector;
import app.flow.TextFieldHelper;

import app.icons.Clip;

import app.buffers.Buffer;

import app.functions.ValueCallback;

import input.KeyEventKt;
import input.KeyEventWrapper;

import app.network.Call;

import app.snapshots.SnapshotIdGenerator;
import app.snapshots.SnapshotImpl;
import app.snapshots.StateRecord;

import app.host.Host;
import app.host.Mask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.jobs.Cancellable;
import app.jobs.Playable;

import app.lang.Unit;

import app.futures.BoxScope;

import app.continuation.Continuation;

import app.ui6.VisibilityState;

import app.work.Tuple;

import app.editor5.TextLayoutCleaner;
import app.editor5.TextLayoutHolder;
import app.editor5.ValueHolder;

import app.runtime.MutableState;

import app.focus.FocusNavigator;
import app.focus.FocusNavigatorImpl;

import app.push.CacheSink;

import app.lambdas2.CaseDispatchLambda;

import app.di9.ModuleLambda;

import app.dispatch8.SwitchFunction;

import app.music.reference.ConfigLambda;

public final class CallbackAdapter implements ValueCallback, HttpCallback {
    /**
     * Branch selector for invoke; any value not matched by cases 0 to 25 takes the default branch,
     * which cancels the source as a Call.
     */
    public final int kind;
    /**
     * Its type depends on kind (a dispatcher, helper, host, navigator, state holder or call) and
     * it is cast afresh in each branch, so a kind that does not match the source fails with
     * ClassCastException.
     */
    public final Object source;
    /**
     * Either the list indexed by the argument, or the second object a branch acts on; onResponse
     * and onFailure both treat it as a Continuation.
     */
    public final Object target;

    public CallbackAdapter(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                int size = ((Number) arg).intValue();
                // Index branch: the argument must be a Number, and its int value selects an
                // element of the target list (e.g. 2 picks the third element); the source's result
                // is returned unchanged. An index outside the list fails in List.get before the
                // source is called. Cases 1 to 4, 6 to 8, 11 to 19 and 24 follow this same pattern
                // with other dispatcher types.
                return ((LambdaDispatcher) this.source).invoke(((List) this.target).get(size));
            case 1:
                int size2 = ((Number) arg).intValue();
                return ((LambdaDispatcher) this.source).invoke(((List) this.target).get(size2));
            case 2:
                int size3 = ((Number) arg).intValue();
                return ((LambdaDispatcher) this.source).invoke(((List) this.target).get(size3));
            case 3:
                int size4 = ((Number) arg).intValue();
                return ((LambdaDispatcher) this.source).invoke(((List) this.target).get(size4));
            case 4:
                int size5 = ((Number) arg).intValue();
                return ((LambdaDispatcher) this.source).invoke(((List) this.target).get(size5));
            case 5:
                Throwable th = (Throwable) arg;
                ((TextFieldHelper) this.source).scrollState.requests.remove((FlowCollector) this.target);
                return Unit.INSTANCE;
            case 6:
                int size6 = ((Number) arg).intValue();
                return ((app.editor.callbacks.LambdaDispatcher) this.source).invoke(((List) this.target).get(size6));
            case 7:
                int size7 = ((Number) arg).intValue();
                return ((ValueCallback) this.source).invoke(((List) this.target).get(size7));
            case 8:
                int size8 = ((Number) arg).intValue();
                return ((ConfigLambda) this.source).invoke(((List) this.target).get(size8));
            case 9:
                StateRecord state = (StateRecord) arg;
                long nextSnapshotId;
                // Take the next id under the generator's lock.
                synchronized (SnapshotIdGenerator.lock) {
                    // For example, if nextId is 7 the new snapshot gets id 7 and nextId becomes 8,
                    // so two calls through this branch cannot receive the same id.
                    nextSnapshotId = SnapshotIdGenerator.nextId;
                    SnapshotIdGenerator.nextId = 1 + nextSnapshotId;
                }
                // Source and target are passed as the snapshot's two callbacks, in that order.
                return new SnapshotImpl(nextSnapshotId, state, (ValueCallback) this.source, (ValueCallback) this.target);
            case 10:
                Throwable th2 = (Throwable) arg;
                Host host = (Host) this.source;
                host.checkOpen();
                Mask mask = host.mask;
                // Without a mask the host is closed directly; with one, the mask is released, the
                // host is flushed into a 16-unit buffer and its mask is cleared before closing.
                if (mask == null) {
                    host.close();
                } else {
                    // Default value passed to provider.release when the flush did not return 2.
                    int i = -1;
                    // The flush and report run even when releasing the mask fails.
                    try {
                        // An exception from release propagates after the finally block, so
                        // host.close and the file delete below are then skipped.
                        mask.release();
                    } finally {
                        Buffer buf = new Buffer(16);
                        int written = host.flush(buf);
                        host.mask = null;
                        if (host.hasPending()) {
                            // Only a flush result of exactly 2 makes the buffer's result the
                            // reported value; a result of 0, for example, reports -1.
                            if (written == 2) {
                                i = buf.result;
                            }
                            // The provider is notified only when hasPending() is true.
                            host.provider.release(i);
                        }
                    }
                    host.close();
                }
                ((File) this.target).delete();
                return Unit.INSTANCE;
            case 11:
                int size9 = ((Number) arg).intValue();
                return ((app.compose5.LambdaDispatcher) this.source).invoke(((List) this.target).get(size9));
            case 12:
                int size10 = ((Number) arg).intValue();
                return ((app.compose5.LambdaDispatcher) this.source).invoke(((List) this.target).get(size10));
            case 13:
                int size11 = ((Number) arg).intValue();
                return ((app.dispatch4.LambdaDispatcher) this.source).invoke(((List) this.target).get(size11));
            case 14:
                int size12 = ((Number) arg).intValue();
                return ((app.dispatch4.LambdaDispatcher) this.source).invoke(((List) this.target).get(size12));
            case 15:
                int size13 = ((Number) arg).intValue();
                return ((app.dispatch4.LambdaDispatcher) this.source).invoke(((List) this.target).get(size13));
            case 16:
                int size14 = ((Number) arg).intValue();
                return ((app.dispatch4.LambdaDispatcher) this.source).invoke(((List) this.target).get(size14));
            case 17:
                int size15 = ((Number) arg).intValue();
                return ((ModuleLambda) this.source).invoke(((List) this.target).get(size15));
            case 18:
                int size16 = ((Number) arg).intValue();
                return ((ModuleLambda) this.source).invoke(((List) this.target).get(size16));
            case 19:
                int size17 = ((Number) arg).intValue();
                return ((SwitchFunction) this.source).invoke(((List) this.target).get(size17));
            case 20:
                KeyEvent keyEvent = ((KeyEventWrapper) arg).nativeKeyEvent;
                boolean z = false;
                // True is returned only when the holder is in the Selection state, the key code is
                // 4 and the wrapped action is 1; the clip is then cleared with a null argument.
                // Any other event returns false and changes nothing.
                if (((TextLayoutHolder) this.source).getState() == ValueHolder.Selection && keyEvent.getKeyCode() == 4) {
                    if (KeyEventKt.getAction(keyEvent) == 1) {
                        ((Clip) this.target).clear(null);
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 21:
                KeyEvent ev = ((KeyEventWrapper) arg).nativeKeyEvent;
                FocusNavigator focusNavigator = (FocusNavigator) this.source;
                InputDevice device = ev.getDevice();
                boolean z2 = false;
                // Key-down events from a hardware D-pad move focus; the center key starts the job.
                if (device != null && device.supportsSource(513) && (!device.isVirtual() || ev.getSource() == 33554433)
                        && KeyEventKt.getAction(ev) == 2 && ev.getSource() != 257) {
                    // Key codes 19 to 22 each map to their own navigate argument (5, 6, 3, 4 in
                    // that order), and navigate's result becomes the return value. Code 23 instead
                    // reports the event handled even when the target has no job.
                    if (TextLayoutCleaner.isKeyCode(19, ev)) {
                        z2 = ((FocusNavigatorImpl) focusNavigator).navigate(5, true);
                    } else if (TextLayoutCleaner.isKeyCode(20, ev)) {
                        z2 = ((FocusNavigatorImpl) focusNavigator).navigate(6, true);
                    } else if (TextLayoutCleaner.isKeyCode(21, ev)) {
                        z2 = ((FocusNavigatorImpl) focusNavigator).navigate(3, true);
                    } else if (TextLayoutCleaner.isKeyCode(22, ev)) {
                        z2 = ((FocusNavigatorImpl) focusNavigator).navigate(4, true);
                    } else if (TextLayoutCleaner.isKeyCode(23, ev)) {
                        Cancellable cancellable = ((TextLayoutHolder) this.target).job;
                        if (cancellable != null) {
                            ((Playable) cancellable).start();
                        }
                        z2 = true;
                    }
                }
                return Boolean.valueOf(z2);
            case 22:
                // Always returns false; the target state is set to false only when the source
                // reports it is not visible, and it is left as is otherwise.
                if (!((VisibilityState) this.source).isVisible()) {
                    Boolean bool = Boolean.FALSE;
                    ((MutableState) this.target).setValue(bool);
                }
                return Boolean.FALSE;
            case 23:
                Throwable cause = (Throwable) arg;
                // Only a WorkerStoppedException passes its reason to the source's stop; the target
                // scope is cancelled with false for every cause, including null.
                if (cause instanceof WorkerStoppedException) {
                    ((Tuple) this.source).stop(((WorkerStoppedException) cause).getReason());
                }
                ((BoxScope) this.target).cancel(false);
                return Unit.INSTANCE;
            case 24:
                int size18 = ((Number) arg).intValue();
                return ((CaseDispatchLambda) this.source).invoke(((List) this.target).get(size18));
            case 25:
                Throwable th4 = (Throwable) arg;
                CacheSink cacheSink = (CacheSink) this.source;
                // The pending list is changed under the sink's own lock, so this removal is
                // ordered with other code holding that lock; removing a continuation that is
                // absent leaves the list unchanged.
                synchronized (cacheSink.lock) {
                    ((ArrayList) cacheSink.pending).remove((Continuation) this.target);
                }
                return Unit.INSTANCE;
            default:
                Throwable th5 = (Throwable) arg;
                // Default branch: any Throwable from cancel is swallowed, so this branch always
                // returns Unit.
                try {
                    ((Call) this.source).cancel();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public void onResponse(Call call, HttpResponse response) {
        ((Continuation) this.target).resumeWith(response);
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // A failure on a canceled call resumes nothing here; otherwise the continuation is resumed
        // with the result of g applied to the exception.
        if (!call.canceled) {
            ((Continuation) this.target).resumeWith(com.bumptech.glide.c_2.g(iOException));
        }
    }
}
