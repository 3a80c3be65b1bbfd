/*
 * Prepares trim and thumbnail data for one timeline item. The constructor finds the item, and if
 * it is a MediaTrack it stores its buffered duration divided by 1000 in durationMs. It also stores
 * the trim start and end as fractions of that duration and launches a MultiStepSuspendLambda job.
 * viewState combines startFraction, endFraction, playbackStatus and frames through ImageItem.
 * loadFrames samples frames at even spacing from the playback engine's frame factory, based on
 * durationMs as set here.
 */
package app.audioeffects;

import androidx.lifecycle.e1_2;

import com.google.android.gms.internal.measurement.h4_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.stock.q1_2;

import app.analytics.AnalyticsTracker;
import app.coroutines2.MultiStepSuspendLambda;
import app.dispatch5.PlaybackEngine;
import app.timeline.Frame;
import app.timeline.MediaTrack;
import app.timeline.TimelineItem;
import app.timeline.TimelineManager;
import app.toolbox2.PlaybackStatus;
import app.viewmodel.ScopedViewModel;

public final class TrackViewModel extends ScopedViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final PlaybackEngine playbackEngine;
    public final TimelineManager timelineManager;
    public final int itemId;
    public final q1_2 durationMs = ok0.o_2.c(0L);
    public final q1_2 startFraction = ok0.o_2.c(Float.valueOf(0.0f));
    public final q1_2 endFraction = ok0.o_2.c(Float.valueOf(1.0f));
    public final q1_2 playbackStatus;
    public final q1_2 frames;
    public final androidx.lifecycle.g_2 viewState;

    public TrackViewModel(int i, PlaybackEngine playbackEngine, TimelineManager timelineManager, AnalyticsTracker analyticsTracker) {
        this.itemId = i;
        this.playbackEngine = playbackEngine;
        this.timelineManager = timelineManager;
        this.analyticsTracker = analyticsTracker;
        PlaybackStatus playbackStatus = PlaybackStatus.Unknown;
        this.playbackStatus = ok0.o_2.c(playbackStatus);
        this.frames = ok0.o_2.c(gj0.s_2.g);
        Iterator it = timelineManager.timeline.getItems().iterator();
        Object obj2;
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            // Only the first item with a matching id is used. If none matches, timelineItem is
            // null and the MediaTrack branch is skipped.
            if (((TimelineItem) obj2).getId() == this.itemId) {
                break;
            }
        }
        TimelineItem timelineItem = (TimelineItem) obj2;
        if (timelineItem instanceof MediaTrack) {
            MediaTrack mediaTrack = (MediaTrack) timelineItem;
            long j = mediaTrack.getBufferedDurationUs();
            float f = mediaTrack.getTrimStart();
            float f2 = mediaTrack.getTrimEnd();
            q1_2 durationFlow = this.durationMs;
            // Long division truncates, so 2,500,700 gives 2500.
            Long valueOf = j / 1000;
            durationFlow.m(null, valueOf);
            // This is skipped when the duration is zero, so the fractions are never infinite or
            // NaN. They then remain as created from 0.0f and 1.0f.
            if (j != 0) {
                q1_2 startFlow = this.startFraction;
                // The trim values are divided by the unscaled j, not by durationMs. For example,
                // trimStart 500000 over j 2000000 gives 0.25.
                Float valueOf2 = f / ((float) j);
                startFlow.m(null, valueOf2);
                q1_2 endFlow = this.endFraction;
                Float valueOf3 = f2 / ((float) j);
                endFlow.m(null, valueOf3);
            }
            // The job is launched only for a MediaTrack. Any other item, or no match, gets no job.
            lk0.a0_2.A(getScope(), null, null, new MultiStepSuspendLambda(this, null, 16), 3);
        }
        this.viewState = e1_2.a(ok0.o_2.l(this.startFraction, this.endFraction, this.playbackStatus, this.frames, new ImageItem(this, null)), null, 3);
    }

    // Samples one frame every (duration / count) milliseconds across the item.
    public final List loadFrames(int count) {
        ArrayList list = new ArrayList<>();
        long totalMs = ((Number) this.durationMs.getValue()).longValue();
        // Integer division, so 1000 ms with count 4 gives step 250. A count above totalMs gives
        // step 0 and returns gj0.s_2.g, and a count of 0 throws ArithmeticException.
        long step = totalMs / count;
        long position = 0L;
        if (step <= 0L) {
            return gj0.s_2.g;
        }
        if (step <= 0L) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        long last = h4_2.t(0L, totalMs, step);
        if (0L <= last) {
            // position advances from 0 by step and the loop ends only when it equals last, so last
            // must lie on that progression.
            while (true) {
                // Each position is converted with ek0.h_2.r in MILLISECONDS before it is passed to
                // getFrame.
                long time = ek0.h_2.r(position, ek0.d_2.MILLISECONDS);
                Frame frame = this.playbackEngine.frameFactory.getFrame(this.itemId, time);
                // Null frames are skipped, so the list can be shorter than the number of sampled
                // positions.
                if (frame != null) {
                    list.add(frame);
                }
                if (position == last) {
                    return list;
                }
                position += step;
            }
        }
        return list;
    }
}
