/*
 * Suspend block that, when run, sets $resetState to false whenever $enabledState holds true and
 * $items is not empty. invoke builds a fresh copy through create, bound to the given continuation,
 * and runs its invokeSuspend once with the unit value. Both id values behave identically.
 */
package app.mivovia.ui;

import java.util.List;

import async.TaskScope;

import core.UnitResult;

import functions.SuspendFunction2;

import markers.SuspendMarker;

import resume.Resumable;

import state.MutableStateHolder;
import state.MutableValue;

import suspending.SuspendBlock;

public final class DismissOnEmptyLambda extends SuspendBlock implements SuspendFunction2 {
    public final int $classId;
    public final MutableStateHolder $enabledState;
    public final List<Object> $items;
    public final MutableValue $resetState;

    /**
     * The id is kept only so create can copy it; invokeSuspend does the same work for 0 and for
     * any other value.
     */
    public DismissOnEmptyLambda(List list, MutableStateHolder mutableStateHolder, MutableValue mutableState, Resumable continuation, int i) {
        super(2, continuation);
        this.$classId = i;
        this.$items = list;
        this.$enabledState = mutableStateHolder;
        this.$resetState = mutableState;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        switch (this.$classId) {
            case 0:
                return new DismissOnEmptyLambda(this.$items, this.$enabledState, this.$resetState, continuation, 0);
            default:
                return new DismissOnEmptyLambda(this.$items, this.$enabledState, this.$resetState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                return ((DismissOnEmptyLambda) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitResult.INSTANCE);
            default:
                return ((DismissOnEmptyLambda) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitResult.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        UnitResult unit = UnitResult.INSTANCE;
        MutableValue mutableState = this.$resetState;
        List<Object> list = this.$items;
        MutableStateHolder mutableStateHolder = this.$enabledState;
        switch (this.$classId) {
            case 0:
                com.bumptech.glide.c_2.z(obj);
                // Example: enabled true with items [a] writes false; enabled false or an empty
                // list leaves the state untouched. A null enabled value fails on unboxing, and a
                // non-Boolean one fails on the cast.
                if (((Boolean) mutableStateHolder.getValue()).booleanValue() && !list.isEmpty()) {
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
                return unit;
            default:
                com.bumptech.glide.c_2.z(obj);
                if (((Boolean) mutableStateHolder.getValue()).booleanValue() && !list.isEmpty()) {
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
                return unit;
        }
    }
}
