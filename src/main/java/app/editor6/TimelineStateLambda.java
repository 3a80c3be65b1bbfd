/*
 * Serves as the combine function behind ClipTimelineViewModel.stateJob, turning the clip's start
 * and end fractions, the speed mode and the scene list into one GifLayer state. invoke copies the
 * four emitted values into a fresh instance and runs invokeSuspend on it at once. invokeSuspend
 * finds the clip on the main track, moves the player's seek position to the edge chosen by the
 * speed mode, and builds the result. It has no suspension point, so each emission yields its state
 * without waiting.
 */
package app.editor6;

import continuations.Continuation;
import coroutines.SuspendLambda;
import app.timeline.AiItem;
import app.timeline.ContentPeriod;
import app.timeline.MainTrackItemUiModel;
import editing.TimelineEntry;
import functions.Validator;
import intrinsics.CoroutineSingletons;
import math.LazyKt;
import player.audio.RedwoodPlayer;
import sliders.SpeedMode;
import app.dispatch4.DurationCompanion;
import time.Durations;
import unit.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class TimelineStateLambda extends SuspendLambda implements Validator
{
    public final ClipTimelineViewModel _this$0;
    /**
     * F$0 and F$1 carry the start and end fractions, L$0 the speed mode and L$1 the scene list for
     * one emission.
     */
    public float F$0;
    public float F$1;
    public SpeedMode L$0;
    public List L$1;
    
    public TimelineStateLambda(final ClipTimelineViewModel this$0, final Continuation continuation) {
        // Arity 5: the four combined values plus the continuation.
        super(5, continuation);
        this._this$0 = this$0;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
        final float floatValue = ((Number)o).floatValue();
        final float floatValue2 = ((Number)o2).floatValue();
        final SpeedMode speedMode = (SpeedMode)o3;
        final List list = (List)o4;
        final Continuation continuation = (Continuation)o5;
        // A new instance per emission keeps each run's captured values apart from every other
        // run's.
        final TimelineStateLambda timelineStateLambda = new TimelineStateLambda(this._this$0, continuation);
        timelineStateLambda.F$0 = floatValue;
        timelineStateLambda.F$1 = floatValue2;
        timelineStateLambda.L$0 = speedMode;
        timelineStateLambda.L$1 = list;
        return timelineStateLambda.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final float f$0 = this.F$0;
        final float f$2 = this.F$1;
        final SpeedMode speedMode = this.L$0;
        final List list = this.L$1;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z(o);
        final ClipTimelineViewModel clipTimelineViewModel = this._this$0;
        final int clipId = clipTimelineViewModel.clipId;
        // Scans the main track for the clip on every emission, so the duration and load position
        // below are always current.
        final Iterator iterator = clipTimelineViewModel.timeline.timeline.getMainTrackItems().iterator();
        while (iterator.hasNext()) {
            final TimelineEntry aiItem = (AiItem)iterator.next();
            if (aiItem.getId() != clipId) {
                continue;
            }
            // Selected span in milliseconds: start 0.2 and end 0.8 over a 10,000 ms clip give 0.6
            // × 10,000 = 6000; a NaN product becomes 0 instead of being rounded.
            final float floatValue = (f$2 - f$0) * (float)Durations.inWholeMilliseconds(aiItem.getDurationMillis());
            final int n = Float.isNaN(floatValue) ? 0 : LazyKt.roundToInt(floatValue);
            final RedwoodPlayer player = clipTimelineViewModel.player;
            final long h = Durations.inWholeMilliseconds(aiItem.getDurationMillis());
            // Seek to the start or end edge depending on which handle is active
            switch (speedMode.ordinal()) {
                // Ordinal 0 seeks to the start edge, e.g. 10,000 ms × 0.2 = 2000 ms.
                case 0: {
                    player.updateSeekPosition((long)(h * f$0));
                    break;
                }
                // Ordinals 1 and 2 both seek to the end edge, e.g. 10,000 ms × 0.8 = 8000 ms.
                case 1:
                case 2: {
                    player.updateSeekPosition((long)(h * f$2));
                    break;
                }
                // Ordinal 3 leaves the player where it is.
                case 3: {
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            Long n2;
            // Only ContentPeriod items have a load position; it is converted from microseconds to
            // milliseconds, and other items pass null.
            if (aiItem instanceof ContentPeriod) {
                n2 = ((ContentPeriod)aiItem).getNextLoadPositionUs() / 1000L;
            }
            else {
                n2 = null;
            }
            // The first scene entry whose itemId equals the clip id supplies the minimum duration;
            // with no entry, 0 is used.
            final Iterator iterator2 = list.iterator();
            Object next2 = null;
            while (iterator2.hasNext()) {
                final Object next3 = iterator2.next();
                if (((MainTrackItemUiModel)next3).itemId == clipId) {
                    next2 = next3;
                    break;
                }
            }
            final MainTrackItemUiModel mainTrackItemUiModel = (MainTrackItemUiModel)next2;
            long minimumDuration;
            if (mainTrackItemUiModel != null) {
                minimumDuration = mainTrackItemUiModel.minimumDuration;
            }
            else {
                final DurationCompanion companion = Durations.companion;
                minimumDuration = 0L;
            }
            return new GifLayer(f$0, f$2, n, n2, minimumDuration, list);
        }
        // Reached only when no main-track item has the clip id, so that emission fails with
        // NoSuchElementException.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
