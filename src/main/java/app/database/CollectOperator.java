package app.database;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import room.TemplateSource;
import app.music.reference.TransitionBinding;

/**
 * Each collect wraps the downstream collector in a TransitionBinding built from template, enabled
 * and callback, then collects the upstream flow into it.
 */
public final class CollectOperator implements Flow {
    public final boolean enabled;
    public final Function1 callback;
    public final TemplateSource template;
    public final Flow flow;

    public CollectOperator(Flow flow, TemplateSource template, boolean enabled, Function1 callback) {
        this.flow = flow;
        this.template = template;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override // app.di10.SessionFlow
    public final Object collect(FlowCollector flowCollector, Continuation $completion) {
        boolean enabled = this.enabled;
        Function1 callback = this.callback;
        TemplateSource template = this.template;
        TransitionBinding transitionBinding = new TransitionBinding(flowCollector, template, enabled, callback);
        Object objCollect = this.flow.collect(transitionBinding, $completion);
        // The suspend marker is passed through so the caller suspends too. Any other completion is
        // reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
