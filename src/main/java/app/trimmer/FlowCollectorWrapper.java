/*
 * Adapts a source flow for the video trimmer fragment. When collected through b, it wraps the
 * downstream collector in a TrimmerFlowCollector bound to the fragment and forwards collection to
 * the source's inner flow g. The kind field only decides which mode number that collector gets, so
 * both branches share the same path and result handling.
 */
package app.trimmer;

import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.stock.a1_2;

public final class FlowCollectorWrapper implements ok0.i_2 {
    public final int kind;
    public final a1_2 flow;
    public final VideoTrimmerFragment fragment;

    public FlowCollectorWrapper(a1_2 readOnlyFlow, VideoTrimmerFragment videoTrimmerFragment, int i) {
        this.kind = i;
        this.flow = readOnlyFlow;
        this.fragment = videoTrimmerFragment;
    }

    @Override
    public final Object b(ok0.j_2 flowCollector, Continuation continuation) {
        // Kind 0 maps to collector mode 1, and every other kind maps to mode 2, so no kind value
        // is rejected.
        switch (this.kind) {
            case 0:
                TrimmerFlowCollector trimmerFlowCollector = new TrimmerFlowCollector(flowCollector, this.fragment, 1);
                Object collect = this.flow.g.b(trimmerFlowCollector, continuation);
                // A suspended collection hands COROUTINE_SUSPENDED back unchanged so the caller
                // can suspend; any completed result is replaced with Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                TrimmerFlowCollector trimmerFlowCollector2 = new TrimmerFlowCollector(flowCollector, this.fragment, 2);
                Object collect2 = this.flow.g.b(trimmerFlowCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
