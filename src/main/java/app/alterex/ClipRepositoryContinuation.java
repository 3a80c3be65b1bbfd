/*
 * Suspension state for TextToImageTimeline.loadImageForItem, with a slot for an ImageTimelineItem.
 * On resumption it saves the value, sets the sign bit of labelBits and calls loadImageForItem with
 * two null arguments and itself.
 */
package app.alterex;

import app.timeline.ImageTimelineItem;

import lj0.ContinuationImpl;

public final class ClipRepositoryContinuation extends ContinuationImpl {
    public final TextToImageTimeline owner;

    public ClipRepositoryContinuation(TextToImageTimeline textToImageTimeline, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = textToImageTimeline;
    }


    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadImageForItem(null, null, this);
    }

    public ImageTimelineItem step;
}
