/*
 * A SessionFlow whose collect behaviour is picked by an integer kind fixed at construction. Each
 * branch reads state and target as different types. It either wraps the downstream collector in an
 * adapter or merges several flows, then collects from the upstream. Every branch hands back
 * COROUTINE_SUSPENDED unchanged so the caller suspends, and returns Unit otherwise.
 */
package app.flow3;

import app.quaverio.FlowTransform;

import app.adapter.FlowStepAdapter;

import app.actions.ArrayFactory;

import lh0.Unit;

import app.di10.FlowCollector;

import app.di10.SessionFlow;

import ph0.Continuation;

import player.audio.PositionClampFlow;
import player.audio.RedwoodPlayer;

import qh0.CoroutineSingletons;

import qi0.FlowMerger;

import app.redwood.TimelineViewModel;

import app.redwood.ViewStateBuilder;

import app.network2.RecentSearchRepository;

public final class SwitchingFlowCollector implements SessionFlow {
    /**
     * Selects the branch: values 0 to 4 each pick one branch, and any other value, negatives
     * included, falls to the last. It also fixes which casts state and target must pass, so a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object state;
    public final Object target;

    public SwitchingFlowCollector(Object state, int kind, Object target) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int kind = this.kind;
        if (kind == 0) {
            // FlowStepAdapter receives the collector, the code 26 and the SubscriptionRepository.
            // Branches 2 and 3 build it with 27 and 28 and other targets.
            Object collect = ((SessionFlow) this.state).collect(new FlowStepAdapter(collector, 26, (SubscriptionRepository) this.target), continuation);
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        } else if (kind == 1) {
            SessionFlow[] sessionFlowArr = (SessionFlow[]) this.state;
            // Here state is an array of SessionFlow. It goes to FlowMerger.merge both directly and
            // through an ArrayFactory, together with a ViewStateBuilder over the
            // TimelineViewModel.
            Object merge = FlowMerger.merge(new ArrayFactory(sessionFlowArr, 6), new ViewStateBuilder(null, (TimelineViewModel) this.target), continuation, collector, sessionFlowArr);
            return merge == CoroutineSingletons.COROUTINE_SUSPENDED ? merge : Unit.INSTANCE;
        } else if (kind == 2) {
            Object collect2 = ((FlowTransform) this.state).collect(new FlowStepAdapter(collector, 27, (TimelineViewModel) this.target), continuation);
            return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        } else if (kind == 3) {
            Object collect3 = ((SessionFlow) this.state).collect(new FlowStepAdapter(collector, 28, (RecentSearchRepository) this.target), continuation);
            return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        } else if (kind == 4) {
            // Here state is itself a SwitchingFlowCollector, so this collect recurses into that
            // instance's own kind branch.
            Object collect4 = ((SwitchingFlowCollector) this.state).collect(new PositionClampFlow(collector, (RedwoodPlayer) this.target, 0), continuation);
            return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        } else {
            Object collect5 = ((FlowTransform) this.state).collect(new PositionClampFlow(collector, (RedwoodPlayer) this.target, 1), continuation);
            return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
        }
    }
}
