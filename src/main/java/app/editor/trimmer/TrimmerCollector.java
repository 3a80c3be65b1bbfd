/*
 * Makes a SoundTrimmer-bound flow collectable: each collect call wraps the downstream collector in
 * a TrimmerFlowCollector and collects the holder's upstream into it. The kind picks the mode
 * handed to the wrapper, with kind 0 mapping to 1 and any other value to 2.
 */
package app.editor.trimmer;

import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer;

import coroutines.Continuation;

import app.di10.CombinedFlow;
import app.di10.FlowCollector;
import app.di10.SessionFlow;

import intrinsics.CoroutineSingletons;

import runtime.Unit;

public final class TrimmerCollector implements SessionFlow {
    public final int kind;
    public final SoundTrimmer trimmer;
    /**
     * Its upstream field is read on every collect call, not captured in the constructor.
     */
    public final CombinedFlow holder;

    public TrimmerCollector(CombinedFlow holder, SoundTrimmer trimmer, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.trimmer = trimmer;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    TrimmerFlowCollector collector = new TrimmerFlowCollector(flowCollector, this.trimmer, 1);
                    Object outcome = this.holder.upstream.collect(collector, continuation);
                    // The suspension marker is returned as it is so that the caller suspends too.
                    // Any other result means collection finished, and it is reported as Unit.
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    // Same path as kind 0 except that the wrapper gets mode 2.
                    TrimmerFlowCollector collector = new TrimmerFlowCollector(flowCollector, this.trimmer, 2);
                    Object outcome = this.holder.upstream.collect(collector, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
        }
    }
}
