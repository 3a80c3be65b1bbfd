/*
 * A flow that collects the upstream of a CombinedFlow through a TrimmerPlaybackAction. The action
 * wraps the downstream collector together with the fragment. Kind 0 builds action variant 1, and
 * any other kind builds variant 2.
 */
package app.task;

import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment;

import app.continuations.Continuation;
import app.core.Unit;
import app.di10.CombinedFlow;
import app.di10.FlowCollector;
import app.di10.SessionFlow;
import app.intrinsics.CoroutineSingletons;

public final class TrimmerFlowCollector implements SessionFlow {
    public final int kind;
    public final CombinedFlow flow;
    public final IntroVideoTrimmerFragment fragment;

    public TrimmerFlowCollector(CombinedFlow flow, IntroVideoTrimmerFragment fragment, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.fragment = fragment;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation c) {
        return switch (kind) {
            case 0 -> {
                TrimmerPlaybackAction action = new TrimmerPlaybackAction (
                        collector,
                        fragment,
                        1
                );
                // If upstream collection suspends, the COROUTINE_SUSPENDED marker is returned
                // unchanged so the caller suspends too. Any other result is replaced by
                // Unit.INSTANCE, so collect never passes the upstream's return value on.
                Object result = flow.upstream.collect ( action, c );
                yield result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE
                        : result;
            }

            default -> {
                TrimmerPlaybackAction action = new TrimmerPlaybackAction (
                        collector,
                        fragment,
                        2
                );
                Object result = flow.upstream.collect ( action, c );
                yield result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE
                        : result;
            }
        };
    }
}
