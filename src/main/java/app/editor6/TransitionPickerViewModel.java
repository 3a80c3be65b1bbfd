/*
 * Backs the transition picker for one transition, identified by clipId in the timeline's
 * transition list. The constructor builds the catalogue: transitionItems keeps a first block of
 * ten entries, and transitionsState starts with those ten plus fourteen more. It then reads the
 * current transition's type and duration and turns the duration into a 0..1 fraction of the bound
 * from getTransitionOffset. Two flows are seeded with that type and fraction. Together with the
 * catalogue they feed the combined preview state in previewJob. Merged through
 * SliderValueCoroutine, they also feed a collector that passes changes to LoadAlbumsContinuation
 * with the timeline and the id.
 */
package app.editor6;

import androidx.lifecycle.d1_2;

import app.task.TrimFlowCollector;
import collections.ArrayFactory;
import collections.ListUtils;
import ai.imagemodels.MergedFlow;
import app.timeline.TimelineManager;
import app.timeline.TransitionTimelineItem;
import effects.TransitionType;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.dispatch4.DurationCompanion;
import time.DurationFactory;
import app.dispatch4.DurationUnit;
import time.Durations;
import toolbox.TransitionItem;
import app.quaverio.FlowTransform;
import app.viewmodel.BaseViewModel;

import com.lanrovo.jalvomex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class TransitionPickerViewModel extends BaseViewModel {
    public final List<TransitionItem> transitionItems;
    public final MutableStateFlow transitionsState;
    public final TransitionType selectedTransition;
    /**
     * Holds the selected transition type, starting from the timeline's current one.
     */
    public final MutableStateFlow startFraction;
    /**
     * Holds the duration fraction in the 0..1 range, with 0.2 when the duration is zero.
     */
    public final MutableStateFlow endFraction;
    /**
     * Holds the getTransitionOffset result, which is the upper bound the duration fraction is
     * measured against.
     */
    public final long selectedClipId;
    public final androidx.lifecycle.g_2 previewJob;
    
    public TransitionPickerViewModel(final int clipId, final TimelineManager timelineManager) {
        // The first and last entries have a null type and carry -1 where the others pass a string
        // resource, with 16 instead of 24 as the last argument.
        final List<TransitionItem> list = ArrayFactory.listOf(new TransitionItem(null, R.drawable.ic_transition_none, -1, 16), new TransitionItem(TransitionType.Right, R.drawable.ic_transition_right, R.string.transition_right, 24), new TransitionItem(TransitionType.Left, R.drawable.ic_transition_left, R.string.transition_left, 24), new TransitionItem(TransitionType.Up, R.drawable.ic_transition_up, R.string.transition_up, 24), new TransitionItem(TransitionType.Down, R.drawable.ic_transition_down, R.string.transition_Down, 24), new TransitionItem(TransitionType.Diagonal, R.drawable.ic_transition_diagonal, R.string.transition_diagonal, 24), new TransitionItem(TransitionType.Dark, R.drawable.ic_transition_dark, R.string.transition_dark, 24), new TransitionItem(TransitionType.Light, R.drawable.ic_transition_light, R.string.transition_light, 24), new TransitionItem(TransitionType.Opacity, R.drawable.ic_transition_opacity, R.string.opacity_tool, 24), new TransitionItem(null, R.drawable.ic_transition_opacity, -1, 16));
        this.transitionItems = list;
        // The flow's list is transitionItems followed by fourteen more types, so views reading
        // transitionsState see all twenty-four entries while transitionItems keeps ten.
        final MutableStateFlow f = FlowFactory.mutableStateFlowOf(ListUtils.plus(list, ArrayFactory.listOf(new TransitionItem(TransitionType.Slice, R.drawable.ic_transition_slice, R.string.transition_slice, 24), new TransitionItem(TransitionType.Zoom, R.drawable.ic_transition_zoom, R.string.transition_zoom, 24), new TransitionItem(TransitionType.Blur, R.drawable.ic_transition_blur, R.string.transition_blur, 24), new TransitionItem(TransitionType.Dots, R.drawable.ic_transition_dots, R.string.transition_dots, 24), new TransitionItem(TransitionType.Melt, R.drawable.ic_transition_melt, R.string.transition_melt, 24), new TransitionItem(TransitionType.Spiral, R.drawable.ic_transition_spiral, R.string.transition_spiral, 24), new TransitionItem(TransitionType.ZoomBlur, R.drawable.ic_transition_zoom_blur, R.string.transition_zoomBlur, 24), new TransitionItem(TransitionType.Dream, R.drawable.ic_transition_dream, R.string.transition_dream, 24), new TransitionItem(TransitionType.Radial, R.drawable.ic_transition_radial, R.string.transition_radial, 24), new TransitionItem(TransitionType.Angular, R.drawable.ic_transition_angular, R.string.transition_angular, 24), new TransitionItem(TransitionType.Wave, R.drawable.ic_transition_wave, R.string.transition_wave, 24), new TransitionItem(TransitionType.Horizontal, R.drawable.ic_transition_horizontal, R.string.transition_horizontal, 24), new TransitionItem(TransitionType.Doom, R.drawable.ic_transition_doom, R.string.transition_doom, 24), new TransitionItem(TransitionType.CircleOpen, R.drawable.ic_transition_circle_open, R.string.circle_open, 24))));
        this.transitionsState = f;
        TransitionTimelineItem transitionTimelineItem = null;
        final ArrayList transitions = timelineManager.timeline.transitions;
        final int size = transitions.size();
        int i = 0;
        while (i < size) {
            final Object next = transitions.get(i);
            i++;
            if (((TransitionTimelineItem) next).id == clipId) {
                transitionTimelineItem = (TransitionTimelineItem) next;
                break;
            }
        }
        // A clipId absent from the transition list makes construction throw
        // NoSuchElementException.
        if (transitionTimelineItem == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        this.selectedTransition = transitionTimelineItem.transitionType;
        this.selectedClipId = timelineManager.getTransitionOffset(clipId);
        // Looks up the same transition again to read its duration; a miss throws the same way.
        TransitionTimelineItem transitionTimelineItem2 = null;
        final ArrayList transitions2 = timelineManager.timeline.transitions;
        final int size2 = transitions2.size();
        int i2 = 0;
        while (i2 < size2) {
            final Object next = transitions2.get(i2);
            i2++;
            if (((TransitionTimelineItem) next).id == clipId) {
                transitionTimelineItem2 = (TransitionTimelineItem) next;
                break;
            }
        }
        if (transitionTimelineItem2 == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // Cases in order: a zero duration gives 0.2, a duration above the bound gives 1, a
        // negative one gives 0, and otherwise the ratio is used, e.g. 500 ms over a 2000 ms bound
        // gives 0.25.
        final long durationMillis = transitionTimelineItem2.getDurationMillis();
        final DurationCompanion companion = Durations.companion;
        final DurationUnit seconds = DurationUnit.SECONDS;
        // Share of the allowed maximum taken by the current duration, clamped to 0..1
        final float n = Durations.isEqual(durationMillis, DurationFactory.intToDuration(0, seconds)) ? 0.2f
                : Durations.compare(durationMillis, this.selectedClipId) > 0 ? 1.0f
                : Durations.compare(durationMillis, DurationFactory.intToDuration(0, seconds)) < 0 ? 0.0f
                : (float) Durations.divide(durationMillis, this.selectedClipId);
        final MutableStateFlow f2 = FlowFactory.mutableStateFlowOf(this.selectedTransition);
        this.startFraction = f2;
        final MutableStateFlow f3 = FlowFactory.mutableStateFlowOf(n);
        this.endFraction = f3;
        // Recomputes the preview state whenever the catalogue, the selected type or the fraction
        // changes.
        this.previewJob = d1_2.a(FlowFactory.combine3(f, f2, f3, new TransitionCoroutine(this, null)), null, 3);
        // Only type and fraction changes reach this collector, since the catalogue flow is not
        // part of the merge.
        FlowFactory.launchIn(new TrimFlowCollector(new FlowTransform(new MergedFlow(f2, f3, new SliderValueCoroutine(this, null)), 15), 20, new LoadAlbumsContinuation(timelineManager, clipId, null, 1)), this.getCoroutineScope());
    }
}
