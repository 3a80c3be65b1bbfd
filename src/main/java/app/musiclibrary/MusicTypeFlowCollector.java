/*
 * A flow that re-emits userState through a StreamProcessor bound to the view model. The processor
 * variant matches this instance's variant: MusicLibraryViewModel uses 0 for Voiceover and 1 for
 * VoiceSample. collect wraps the downstream collector in that processor and collects the source
 * with it. If the source suspends, COROUTINE_SUSPENDED is returned unchanged so the caller
 * suspends too; otherwise collect finishes with Unit.
 */
package app.musiclibrary;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MusicTypeFlowCollector implements Flow {
    public final int variant;
    public final Flow source;
    public final MusicLibraryViewModel viewModel;

    /**
     * The source parameter is typed as ok0.b1_2 but is stored as a plain Flow, because collect
     * only needs its collect method.
     */
    public MusicTypeFlowCollector(ok0.b1_2 userState, MusicLibraryViewModel musicLibraryViewModel, int i) {
        this.variant = i;
        this.source = userState;
        this.viewModel = musicLibraryViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect;
        switch (this.variant) {
            case 0:
                collect = this.source.collect(new StreamProcessor(flowCollector, this.viewModel, 0), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            default:
                collect = this.source.collect(new StreamProcessor(flowCollector, this.viewModel, 1), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
        }
    }
}
