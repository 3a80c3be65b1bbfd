/*
 * Holds trim state for one main-track clip and turns it into a combined UI state. The constructor
 * seeds positionMs and the start and end scale flows from the clip's ContentPeriod timings, then
 * launches FrameAdjustments on the view model's coroutine scope. It combines the two scales, the
 * speed mode and the scene list into stateJob through TimelineStateLambda, which recomputes on
 * every change. sampleTimeline later reads positionMs to fetch evenly spaced preview frames from
 * the player's media source cache.
 */
package app.editor6;

import androidx.lifecycle.d1_2;

import collections.EmptyLists;
import app.timeline.AiItem;
import app.timeline.ContentPeriod;
import app.timeline.Frame;
import app.timeline.TimelineManager;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import launcher.CoroutineLauncher;
import player.audio.RedwoodPlayer;
import sliders.SpeedMode;
import time.DurationFactory;
import app.dispatch4.DurationUnit;
import app.paywall.analytics.AnalyticsTracker;
import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClipTimelineViewModel extends BaseViewModel {
    public final int clipId;
    public final RedwoodPlayer player;
    public final TimelineManager timeline;
    public final AnalyticsTracker analytics;
    public final MutableStateFlow positionMs;
    public final MutableStateFlow startScale;
    public final MutableStateFlow endScale;
    public final MutableStateFlow speedState;
    public final MutableStateFlow sceneState;
    public final androidx.lifecycle.g_2 stateJob;
    
    public ClipTimelineViewModel(final int clipId, final RedwoodPlayer player, final TimelineManager timeline, final AnalyticsTracker analytics) {
        this.clipId = clipId;
        this.player = player;
        this.timeline = timeline;
        this.analytics = analytics;
        final MutableStateFlow positionMs = FlowFactory.mutableStateFlowOf(0L);
        this.positionMs = positionMs;
        // Scales start at 0 and 1, the whole clip, and keep those values when the clip is not
        // found or has no load position.
        final MutableStateFlow startScale = FlowFactory.mutableStateFlowOf(0.0f);
        this.startScale = startScale;
        final MutableStateFlow endScale = FlowFactory.mutableStateFlowOf(1.0f);
        this.endScale = endScale;
        final MutableStateFlow speedState = FlowFactory.mutableStateFlowOf(SpeedMode.Unknown);
        this.speedState = speedState;
        final MutableStateFlow sceneState = FlowFactory.mutableStateFlowOf(EmptyLists.INSTANCE);
        this.sceneState = sceneState;
        // The first main-track item with the clip's id is used; with no match, item stays null and
        // the instanceof check below skips all seeding.
        AiItem item = null;
        final Iterator iterator = timeline.timeline.getMainTrackItems().iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (((AiItem)next).getId() != this.clipId) {
                continue;
            }
            item = (AiItem)next;
            break;
        }
        if (item instanceof ContentPeriod) {
            final ContentPeriod contentPeriod = (ContentPeriod)item;
            final long nextLoadPositionUs = contentPeriod.getNextLoadPositionUs();
            final float durationUs = contentPeriod.getDurationUs();
            final float readPositionUs = contentPeriod.getReadPositionUs();
            // nextLoadPositionUs is in microseconds, so dividing by 1000 stores milliseconds, e.g.
            // 5,000,000 µs becomes 5000 ms.
            positionMs.updateState(null, nextLoadPositionUs / 1000L);
            // Guards the two divisions below against a zero denominator.
            if (nextLoadPositionUs != 0L) {
                final float length = nextLoadPositionUs;
                // Both scales are fractions of nextLoadPositionUs: durationUs 1,000,000 over
                // 5,000,000 gives a start of 0.2, and readPositionUs 4,000,000 gives an end of
                // 0.8.
                startScale.updateState(null, durationUs / length);
                endScale.updateState(null, readPositionUs / length);
            }
            CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new FrameAdjustments(this, null, 1), 3);
        }
        this.stateJob = d1_2.a(FlowFactory.combine4(startScale, endScale, speedState, sceneState, new TimelineStateLambda(this, null)), null, 3);
    }
    
    /**
     * Returns the frames the cache holds for this clip at evenly spaced times across positionMs;
     * times with no cached frame are skipped, so the list can be shorter than the sample count.
     */
    public final List sampleTimeline(final int n) {
        final ArrayList list = new ArrayList<>();
        final long longValue = ((Number)this.positionMs.getValue()).longValue();
        // Integer division: positionMs 5000 and n 4 give a step of 1250 ms; when positionMs is
        // below n the step is 0 and the empty list is returned; n of 0 throws ArithmeticException.
        final long n3 = longValue / n;
        long i = 0L;
        if (n3 <= 0L) {
            return EmptyLists.INSTANCE;
        }
        if (n3 <= 0L) {
            throw new IllegalArgumentException("Step must be positive, was: " + n3 + ".");
        }
        final long last = com.bumptech.glide.c_2.n(0L, longValue, n3);
        if (0L <= last) {
            while (true) {
                // Sample times run 0, n3, 2·n3 and so on in milliseconds, ending when i equals the
                // bound computed above.
                final Frame c = this.player.mediaSourceCache.getFrame(this.clipId, DurationFactory.longToDuration(i, DurationUnit.MILLISECONDS));
                if (c != null) {
                    list.add(c);
                }
                if (i == last) {
                    return list;
                }
                i += n3;
            }
        }
        return list;
    }
}
