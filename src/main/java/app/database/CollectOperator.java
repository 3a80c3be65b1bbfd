/*
 * Wraps an upstream SessionFlow so that each value it emits passes through a TransitionBinding.
 * The binding is built from the downstream collector, the template, the enabled flag and the
 * callback. The wrapper keeps no state between collections, and every collect call builds a fresh
 * binding.
 */
package app.database;

import coroutines.Continuation;

import app.di10.FlowCollector;
import app.di10.SessionFlow;

import functions.ValueCallback;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import room.TemplateSource;

public final class CollectOperator implements SessionFlow {
    public final boolean enabled;
    public final ValueCallback callback;
    public final TemplateSource template;
    public final SessionFlow flow;

    public CollectOperator(SessionFlow flow, TemplateSource template, boolean enabled, ValueCallback callback) {
        this.flow = flow;
        this.template = template;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override // app.di10.SessionFlow
    public final Object collect(FlowCollector flowCollector, Continuation $completion) {
        boolean enabled = this.enabled;
        ValueCallback callback = this.callback;
        TemplateSource template = this.template;
        TransitionBinding transitionBinding = new TransitionBinding(flowCollector, template, enabled, callback);
        Object objCollect = this.flow.collect(transitionBinding, $completion);
        // A suspended upstream collect returns its suspension marker unchanged, and any other
        // return becomes Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
