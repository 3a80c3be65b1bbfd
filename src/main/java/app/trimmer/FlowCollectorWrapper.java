package app.trimmer;

import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.SharedFlow;
import app.task.TrimmerFlowCollector;

/**
 * Wraps each downstream collector in a new TrimmerFlowCollector bound to the fragment. Kind 0 uses
 * mode 1 and any other kind uses mode 2.
 */
public final class FlowCollectorWrapper implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final SharedFlow flow;
    public final VideoTrimmerFragment fragment;

    public FlowCollectorWrapper(SharedFlow readOnlyFlow, VideoTrimmerFragment videoTrimmerFragment, int i) {
        this.kind = i;
        this.flow = readOnlyFlow;
        this.fragment = videoTrimmerFragment;
    }

    @Override
    public final Object b(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                TrimmerFlowCollector trimmerFlowCollector = new TrimmerFlowCollector(flowCollector, this.fragment, 1);
                Object collect = this.flow.g.b(trimmerFlowCollector, continuation);
                // The suspension marker is passed through so the caller suspends too. Any other
                // result completes with Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                TrimmerFlowCollector trimmerFlowCollector2 = new TrimmerFlowCollector(flowCollector, this.fragment, 2);
                Object collect2 = this.flow.g.b(trimmerFlowCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
