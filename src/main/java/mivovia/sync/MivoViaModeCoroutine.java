/*
 * Runs one of three short view-model actions as a coroutine body, picked by handleAddText. Variant
 * 0 dispatches a reset. Variants 1 and 2 first dismiss the add-media menu, then open media
 * selection or music selection respectively when the repository's limit state allows adding, and
 * otherwise emit the media-limit effect. create copies the view model and variant into a fresh
 * instance, and invoke builds one and runs its body once; no body suspends, so each finishes
 * within that call.
 */
package mivovia.sync;

import app.tordevan.DismissAddMediaMenu;
import app.tordevan.HandleOpenMediaSelection;
import app.tordevan.HandleOpenMusicSelection;
import app.tordevan.HandleReset;
import app.tordevan.ShowMediaLimitEffect;

import base.Unit;
import continuation.Continuation;
import coroutine.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;

public final class MivoViaModeCoroutine extends SuspendLambda implements SuspendFunction2 {
    // Selects which of the three lambda bodies this instance runs.
    public final int handleAddText;
    public final JalroBexViewModel viewModel;

    /**
     * The variant is fixed for the instance and copied unchanged by create.
     */
    public MivoViaModeCoroutine(JalroBexViewModel viewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.handleAddText = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.handleAddText) {
            case 0:
                return new MivoViaModeCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new MivoViaModeCoroutine(this.viewModel, continuation, 1);
            default:
                return new MivoViaModeCoroutine(this.viewModel, continuation, 2);
        }
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object value, Object completion) {
        switch (this.handleAddText) {
            case 0: {
                MivoViaModeCoroutine coroutine = (MivoViaModeCoroutine) create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                MivoViaModeCoroutine coroutine = (MivoViaModeCoroutine) create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                MivoViaModeCoroutine coroutine = (MivoViaModeCoroutine) create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.handleAddText) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                this.viewModel.dispatch(HandleReset.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                this.viewModel.dispatch(DismissAddMediaMenu.INSTANCE);
                // The menu is dismissed before this check, whatever its outcome. canAdd must hold
                // a Boolean, because a null would fail on unboxing.
                if (!((Boolean) this.viewModel.mediaRepository.limitState.canAdd.getValue()).booleanValue()) {
                    this.viewModel.emitEffect(ShowMediaLimitEffect.INSTANCE);
                } else {
                    this.viewModel.dispatch(HandleOpenMediaSelection.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                this.viewModel.dispatch(DismissAddMediaMenu.INSTANCE);
                // Same check as variant 1, but a passing check opens music selection instead.
                if (!((Boolean) this.viewModel.mediaRepository.limitState.canAdd.getValue()).booleanValue()) {
                    this.viewModel.emitEffect(ShowMediaLimitEffect.INSTANCE);
                } else {
                    this.viewModel.dispatch(HandleOpenMusicSelection.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
