/*
 * Defers a share request to an export screen. When invoked, it calls onShareRequested on the
 * stored fragment with the stored ExportViewState and returns Unit. Both branches of the variant
 * switch run the same steps, so variant does not change what happens. Each call forwards the same
 * fragment and state given at construction, and repeated invocations request sharing again each
 * time.
 */
package app.export;

import com.lanrovo.videoeditor.ui.export.ExportFragment;

import functions.Function0;

import app.mediautil.ColorsProperty;

import runtime.Unit;

public final class ExportStateAction implements Function0 {
    public final int variant;
    public final ExportFragment fragment;
    public final ExportViewState state;

    public ExportStateAction(ExportFragment fragment, ExportViewState state, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so any variant value, not just 0, ends in onShareRequested.
        switch (variant) {
            case 0:
                {
                    ColorsProperty[] properties = ExportFragment.propertyDelegates;
                    this.fragment.onShareRequested(this.state);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColorsProperty[] properties = ExportFragment.propertyDelegates;
                    this.fragment.onShareRequested(this.state);
                    return Unit.INSTANCE;
                }
        }
    }
}
