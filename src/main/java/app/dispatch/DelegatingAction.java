/*
 * Packs several unrelated callbacks into one ActionCallback. The constructor stores up to four
 * arguments plus an integer kind, and invoke() switches on kind, casts p1 to p4 to the types that
 * branch expects and runs it. Kind 0 moves a work request into the foreground and posts its
 * notification. The other kinds show a dialog, drive sheet steps and animation specs, launch pager
 * work, run a nested composition pass, restart a float transition or reset a screen filter. Kind 0
 * returns null, kind 4 returns a new SheetSession, and the rest return Unit.INSTANCE. If kind and
 * argument types do not match, the failure only shows up as a ClassCastException inside invoke().
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import com.lanrovo.design.view.RedwoodColorPicker;

import app.actions.SimpleAction;
import app.anchor.CallbackAdapter;
import app.animation.Animatable;
import app.animation.AnimationConverter;
import app.animation.AnimationDefaults;
import app.animation.AnimationSpec;
import app.animation.Curve;
import app.animation.TransitionState;
import app.animation.ValueAnimation;
import app.collection.IdentityMap;
import app.colors.PickerContent;
import app.composable.ComposableBlock;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.coroutines.Coroutines;
import app.dialog.DialogHost;
import app.dialog.DialogSpec;
import app.drag.DraggableAnchors;
import app.ext.WorkSpecExt;
import app.filter.FilterScope;
import app.foreground.ForegroundDispatcher;
import app.function.ActionCallback;
import app.function.ValueCallback;
import app.input.InputState;
import app.util.text.WorkGenerationalId;
import app.util.text.WorkSpec;
import app.nodes.PageContent;
import app.koin.definitions.PagerState;
import app.processing.Processor;
import app.processing.WorkerWrapper;
import app.runtime.ColorPickerState;
import app.runtime.Composer;
import app.runtime.CompositionScope;
import app.runtime.ContentReference;
import app.runtime.MutableState;
import app.runtime.SnapshotStateHolder;
import app.screens.PagerSuspendLambda;
import app.ui6.ControllerStepLambda;
import app.ui6.EventSink;
import app.ui6.ShakeAnimation;
import app.sheet.SheetHost;
import app.sheet.SheetSession;
import app.sheet.SheetValue;
import app.slots.ExoPlayerState;
import app.slots.SlotTable;
import app.source.AllScreensSource;
import app.screens2.ScreenSource;
import app.units.LayoutDensity;
import app.work.ForegroundInfo;
import app.work.Logger2;

import java.util.List;
import java.util.UUID;

public final class DelegatingAction implements ActionCallback {
    /**
     * Selects the branch in invoke(); any value outside 0 to 7 runs the default branch.
     */
    public final int kind;
    /**
     * These are positional arguments whose type and meaning depend on kind. With kind 0, for
     * example, p1 is the WorkForegroundUpdater, p2 the work UUID, p3 the ForegroundInfo and p4 the
     * Context.
     */
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;

    /**
     * Note the argument order: kind comes last, after the four payload values.
     */
    public DelegatingAction(Object p1, Object p2, Object p3, Object p4, int kind) {
        this.kind = kind;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                WorkForegroundUpdater updater = (WorkForegroundUpdater) p1;
                UUID id = (UUID) p2;
                ForegroundInfo foregroundInfo = (ForegroundInfo) p3;
                Context context = (Context) p4;
                // The string form of the UUID is the key both for the DAO lookup and for the
                // processor's worker maps below.
                String workSpecId = id.toString ();
                WorkSpec workSpec = updater.workSpecDao.getWorkSpec ( workSpecId );
                // A missing spec, or one already in a finished state, is rejected here before any
                // processor state or wake lock is touched.
                if (workSpec == null || workSpec.state.isFinished ()) {
                    throw new IllegalStateException ( "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result." );
                }
                // The cast assumes the updater's ForegroundProcessor is a Processor. Its lock
                // guards the enqueued and foreground worker maps and the shared wake lock.
                Processor processor = (Processor) updater.taskExecutor;
                synchronized (processor.lock) {
                    Logger2.get ().info ( Processor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground" );
                    // The wrapper is removed from enqueuedWorkers and put into foregroundWorkers
                    // under one lock, so it never sits in both. If nothing is enqueued under this
                    // id, the move is skipped, but the notify intent below is still sent.
                    WorkerWrapper wrapper = (WorkerWrapper) processor.enqueuedWorkers.remove ( workSpecId );
                    if (wrapper != null) {
                        // All foreground workers share one wake lock. It is created and acquired
                        // only when none is held yet.
                        if (processor.foregroundLock == null) {
                            (processor.foregroundLock = WakeLocks.newWakeLock ( processor.appContext )).acquire ();
                        }
                        processor.foregroundWorkers.put ( workSpecId, wrapper );
                        // The start intent takes the generational id from the wrapper's own spec,
                        // not from the spec read above, together with the ForegroundInfo.
                        Intent startIntent = ForegroundDispatcher.startForegroundIntent (
                                processor.appContext,
                                WorkSpecExt.generationalId ( wrapper.workSpec ),
                                foregroundInfo
                        );
                        processor.appContext.startForegroundService ( startIntent );
                    }
                }
                // Outside the lock, a second intent with action ACTION_NOTIFY hands
                // SystemForegroundService the notification, its id, the service type and the
                // spec's id and generation.
                WorkGenerationalId generationalId = WorkSpecExt.generationalId ( workSpec );
                String dispatcherTag = ForegroundDispatcher.TAG;
                Intent intent = new Intent ( context, SystemForegroundService.class );
                intent.setAction ( "ACTION_NOTIFY" );
                intent.putExtra ( "KEY_NOTIFICATION_ID", foregroundInfo.notificationId );
                intent.putExtra ( "KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType );
                intent.putExtra ( "KEY_NOTIFICATION", foregroundInfo.notification );
                intent.putExtra ( "KEY_WORKSPEC_ID", generationalId.workSpecId );
                intent.putExtra ( "KEY_GENERATION", generationalId.generation );
                context.startService ( intent );
                // Unlike most kinds, this one returns null rather than Unit.INSTANCE.
                return null;
            }

            case 1 -> {
                DialogHost dialogState = (DialogHost) p1;
                InputState uiInput = (InputState) p2;
                ColorPickerState stateHolder = (ColorPickerState) p3;
                RedwoodColorPicker callbacks = (RedwoodColorPicker) p4;
                // The dialog body and the PickerCallback are both built around the same
                // InputState, so the content and its callback work on shared input.
                ComposableBlock content = new ComposableBlock ( 14016384, new PickerContent ( uiInput ), true );
                PickerCallback factory = new PickerCallback ( uiInput, stateHolder, callbacks, 2 );
                // Showing the dialog is the only effect. The branch has no return, so invoke()
                // ends with Unit.INSTANCE.
                dialogState.show ( new DialogSpec ( content, factory ) );
            }

            case 2 -> {
                EventSink sink = (EventSink) p1;
                CoroutineScope scope = (CoroutineScope) p2;
                Animatable animatable = (Animatable) p3;
                ActionCallback onDone = (ActionCallback) p4;
                // If the sheet currently rests at Expanded and a PartiallyExpanded anchor exists,
                // two coroutines are launched and onDone is never attached: a ShakeAnimation on
                // animatable and ControllerStepLambda variant 0 on the sink. In every other case
                // (another current value, or no partial anchor), a single ControllerStepLambda
                // variant 1 is launched.
                if ((SheetValue) ((SnapshotStateHolder) sink.dragState.currentValue).getValue () == SheetValue.Expanded) {
                    DraggableAnchors anchors = sink.dragState.anchors ();
                    SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                    if (anchors.positions.containsKey ( partiallyExpanded )) {
                        // Both launches run concurrently in scope, and nothing here waits for
                        // either one.
                        Coroutines.launch ( scope, null, null, new ShakeAnimation ( animatable, null, 0 ), 3 );
                        Coroutines.launch ( scope, null, null, new ControllerStepLambda ( sink, null, 0 ), 3 );
                        return Unit.INSTANCE;
                    }
                }
                // onDone is attached to this job's completion through a CallbackAdapter, so it
                // runs after the step rather than immediately.
                Coroutines.launch ( scope, null, null, new ControllerStepLambda ( sink, null, 1 ), 3 )
                        .invokeOnCompletion ( new CallbackAdapter ( onDone, 10 ) );
                return Unit.INSTANCE;
            }

            case 3 -> {
                EventSink sink = (EventSink) p1;
                AnimationSpec topIds = (AnimationSpec) p2;
                AnimationSpec activeId = (AnimationSpec) p3;
                AnimationSpec inactiveIds = (AnimationSpec) p4;
                // p2, p3 and p4 become the sink's expand, partial-expand and hide specs, in that
                // order. Nothing is animated here.
                sink.expandSpec = topIds;
                sink.partialExpandSpec = activeId;
                sink.hideSpec = inactiveIds;
            }

            case 4 -> {
                // This is the only kind that returns a newly built object. The arguments go to the
                // SheetSession constructor in the same order.
                return new SheetSession (
                        (SheetHost) p1,
                        (LayoutDensity) p2,
                        (ValueCallback) p3,
                        (ValueCallback) p4
                );
            }

            case 5 -> {
                CoroutineScope scope = (CoroutineScope) p1;
                List items = (List) p2;
                PagerState pagerState = (PagerState) p3;
                PageContent pageContent = (PageContent) p4;
                // The pager work is launched in scope and invoke() returns at once, without
                // waiting for it to finish.
                Coroutines.launch ( scope, null, null, new PagerSuspendLambda ( items, pagerState, pageContent, null, 9 ), 3 );
            }

            case 6 -> {
                Composer composer = (Composer) p1;
                ExoPlayerState newState = (ExoPlayerState) p2;
                CompositionScope newContent = (CompositionScope) p3;
                ContentReference what = (ContentReference) p4;
                // Content runs inside the composer with state swapped in temporarily. Three nested
                // try/finally blocks restore the slot table state, then the scope, group indices
                // and identity map, then the inserting flag, each in reverse order of setting. As
                // a result, even if invokeContent throws, the composer and slot table leave this
                // branch exactly as they entered it.
                SlotTable slotTable = composer.slotTable;
                ExoPlayerState previousState = slotTable.state;
                try {
                    slotTable.state = newState;
                    CompositionScope savedContent = composer.currentScope;
                    int[] savedForward = composer.groupIndices;
                    IdentityMap savedSource = composer.identityMap;
                    try {
                        // groupIndices and identityMap are cleared, so the nested call does not
                        // see the caller's values.
                        composer.groupIndices = null;
                        composer.identityMap = null;
                        composer.currentScope = newContent;
                        boolean savedInserting = slotTable.inserting;
                        try {
                            // inserting is forced off for the nested call. Its old value is
                            // restored in the innermost finally.
                            slotTable.inserting = false;
                            composer.invokeContent ( what.content, what.parameter, what.scope, true );
                        } finally {
                            slotTable.inserting = savedInserting;
                        }
                    } finally {
                        composer.currentScope = savedContent;
                        composer.groupIndices = savedForward;
                        composer.identityMap = savedSource;
                    }
                } finally {
                    slotTable.state = previousState;
                }
            }

            case 7 -> {
                Float initial = (Float) p1;
                TransitionState transitionState = (TransitionState) p2;
                Float target = (Float) p3;
                AnimationConverter converter = (AnimationConverter) p4;
                // The transition restarts only when the start or the target changed. For example,
                // initial 0.0 and target 1.0 against stored 0.0 and 1.0 skips the restart, while a
                // new target of 0.5 rebuilds the animation. Float.equals treats 0.0 and -0.0 as
                // different and treats NaN as equal to itself.
                if (!initial.equals ( transitionState.initialValue ) || !target.equals ( transitionState.targetValue )) {
                    transitionState.initialValue = initial;
                    transitionState.targetValue = target;
                    Curve curve = AnimationDefaults.DEFAULT_CURVE;
                    // A new ValueAnimation on the default curve, running from initial to target,
                    // replaces the previous one.
                    transitionState.animation = new ValueAnimation ( converter, curve, initial, target, null );
                    // After the new animation is built, isRunning is set, finished is cleared and
                    // dirty is raised.
                    transitionState.transition.isRunning.setValue ( Boolean.TRUE );
                    transitionState.finished = false;
                    transitionState.dirty = true;
                }
                return Unit.INSTANCE;
            }

            default -> {
                // This branch handles every kind outside 0 to 7. For the all-screens source,
                // FilterScope.ALL is sent through onFilter and then the query text is cleared. For
                // any other source only the fallback runs, and the query is left as it was.
                ScreenSource source = (ScreenSource) p1;
                ValueCallback onFilter = (ValueCallback) p2;
                SimpleAction fallback = (SimpleAction) p3;
                MutableState query = (MutableState) p4;
                if (source instanceof AllScreensSource) {
                    onFilter.invoke ( FilterScope.ALL );
                    query.setValue ( "" );
                } else {
                    fallback.invoke ();
                }
                return Unit.INSTANCE;
            }
        }
        // Kinds whose branch has no return of its own reach this line: 1, 3, 5 and 6.
        return Unit.INSTANCE;
    }
}
