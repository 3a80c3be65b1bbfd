/*
 * Holds a wrapped timeline for the child player state and, once a real timeline arrives, swaps
 * placeholder window and period uids for real ones. Child preparation starts at once in
 * prepareSource when clipping is off, or otherwise on the first createPeriod. A period created
 * before any timeline change is held as pendingPeriod. onTimelineChanged rewraps the timeline,
 * moves the pending period's position and id onto it, and publishes the result through
 * refreshTimeline. createPeriod and toInnerPeriod translate period uids in opposite directions.
 */
package player.source;

import android.util.Pair;

import common.Checks;
import dispatch.ClippedTimeline;
import media.TrimmableClipView;
import app.player.ImageRequest;
import player.Timeline;
import player.TimelinePeriod;
import player.TimelineWindow;

/**
 * Wraps a child source and exposes a placeholder timeline until the real one arrives.
 */
public final class TimelineMediaSource extends Playable {

    /**
     * True only when the caller allows clipping and the player state can clip; when true,
     * prepareSource skips early preparation.
     */
    public final boolean useClipping;

    /**
     * Scratch window and period, reused by every lookup, so their contents are valid only until
     * the next getWindow or getPeriod call.
     */
    public final TimelineWindow window;
    public final TimelinePeriod period;

    /**
     * Current wrapped timeline, plus the window and period uids that placeholders map to; this
     * class replaces it on each change.
     */
    public UserRatingDtoSerializer timeline;
    /**
     * True once a real timeline is known, either given at construction or after onTimelineChanged;
     * it decides whether existing uids are kept.
     */
    public boolean hasTimeline;
    /**
     * Set once child preparation is requested, so createPeriod requests it at most once.
     */
    public boolean prepareScheduled;
    /**
     * Set by the first onTimelineChanged; until then, new periods are held as pending.
     */
    public boolean timelineChanged;

    public FrameAdjustments pendingPeriod;

    public TimelineMediaSource(ExoPlayerState playerState, boolean allowClipping) {
        super(playerState);
        useClipping = allowClipping && playerState.canClip();
        window = new TimelineWindow();
        period = new TimelinePeriod();
        Timeline initialTimeline = playerState.getInitialTimeline();
        if (initialTimeline != null) {
            // The initial timeline is wrapped with null uids, so neither createPeriod nor
            // toInnerPeriod translates any uid.
            timeline = new UserRatingDtoSerializer(initialTimeline, null, null);
            hasTimeline = true;
        } else {
            timeline = new UserRatingDtoSerializer(new PlayerImpl(playerState.getImageRequest()), TimelineWindow.PLACEHOLDER, UserRatingDtoSerializer.PLACEHOLDER_UID);
        }
    }

    @Override
    public FrameAdjustments createPeriod(Codec periodId, TrimmableClipView movieEvent, long offsets) {
        FrameAdjustments mediaPeriod = new FrameAdjustments(periodId, movieEvent, offsets);
        // A fresh period must not already have a player state; the check throws otherwise.
        Checks.checkState(mediaPeriod.playerState == null);
        mediaPeriod.playerState = playerState;
        if (timelineChanged) {
            Object periodUid = ((UserRatingDtoSerializer) timeline).periodUid;
            Object periodUid2 = periodId.periodUid;
            // Example: if the wrapper's periodUid is P and the request uses PLACEHOLDER_UID, the
            // period gets P; any other uid passes through unchanged.
            if (periodUid != null && periodUid2.equals(UserRatingDtoSerializer.PLACEHOLDER_UID)) {
                periodUid2 = periodUid;
            }
            mediaPeriod.setMediaPeriodId(periodId.copyWithPeriodUid(periodUid2));
        } else {
            pendingPeriod = mediaPeriod;
            if (!prepareScheduled) {
                prepareScheduled = true;
                prepareChild(null, mediaPeriod.playerState);
            }
        }
        return mediaPeriod;
    }

    /**
     * Precondition: pendingPeriod is non-null. Returns false without changes when its uid is not
     * in the current timeline; otherwise it stores the position, kept inside the period.
     */
    public boolean updatePendingPosition(long positionUs) {
        FrameAdjustments mediaPeriod = pendingPeriod;
        int index = timeline.getIndexOfPeriod(mediaPeriod.periodId.periodUid);
        if (index == -1) {
            // The pending period is not part of the current timeline.
            return false;
        }
        timeline.getPeriod(index, period, false);
        long requestedPositionUs = positionUs;
        long periodDurationUs = period.durationUs;
        // Example: a duration of 5,000,000 µs and a request of 6,000,000 give 4,999,999, and a
        // duration of 0 gives 0. No clamp applies when the duration equals the sentinel checked
        // here.
        if (periodDurationUs != -9223372036854775807L && requestedPositionUs >= periodDurationUs) {
            // Keep the position inside the period.
            requestedPositionUs = Math.max(0, periodDurationUs - 1);
        }
        mediaPeriod.pendingPositionUs = requestedPositionUs;
        return true;
    }

    @Override
    public void releasePeriod(LongRef mediaPeriod) {
        FrameAdjustments clippingMediaPeriod = (FrameAdjustments) mediaPeriod;
        if (clippingMediaPeriod.releaseToken != null) {
            ExoPlayerState clippingState = clippingMediaPeriod.playerState;
            clippingState.getClass();
            clippingState.releasePeriod(clippingMediaPeriod.releaseToken);
        }
        // Forgetting the pending period stops later timeline changes from updating a released
        // period.
        if (mediaPeriod == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public void resetState() {
        // Clearing both flags makes the next createPeriod hold a pending period and request
        // preparation again; hasTimeline is kept.
        timelineChanged = false;
        prepareScheduled = false;
        super.resetState();
    }

    @Override
    public void prepareSourceInternal(ImageRequest mediaTransferListener) {
        // A known timeline keeps its uids, but its inner timeline is wrapped in a ClippedTimeline
        // with the listener; otherwise a fresh placeholder is built.
        if (hasTimeline) {
            Object windowUid = ((UserRatingDtoSerializer) timeline).windowUid;
            Object periodUid = ((UserRatingDtoSerializer) timeline).periodUid;
            timeline = new UserRatingDtoSerializer(new ClippedTimeline(((UserRatingDtoSerializer) timeline).timeline, mediaTransferListener), windowUid, periodUid);
        } else {
            timeline =
                    new UserRatingDtoSerializer(
                            new PlayerImpl(mediaTransferListener),
                            TimelineWindow.PLACEHOLDER,
                            UserRatingDtoSerializer.PLACEHOLDER_UID);
        }
        playerState.prepareSourceInternal(mediaTransferListener);
    }

    @Override
    public Codec toInnerPeriod(Codec mediaPeriodId) {
        Object periodUid = mediaPeriodId.periodUid;
        // Inverse of createPeriod: the real period uid P maps back to PLACEHOLDER_UID, and other
        // uids are unchanged.
        if (timeline.periodUid != null && timeline.periodUid.equals(periodUid)) {
            periodUid = UserRatingDtoSerializer.PLACEHOLDER_UID;
        }
        return mediaPeriodId.copyWithPeriodUid(periodUid);
    }

    @Override
    public void onTimelineChanged(Timeline timeline) {
        Codec periodIdToSet = null;
        // Later changes keep the uid mapping chosen earlier and only re-clamp the pending position
        // to the new durations.
        if (timelineChanged) {
            Object windowUid = ((UserRatingDtoSerializer) this.timeline).windowUid;
            Object periodUid = ((UserRatingDtoSerializer) this.timeline).periodUid;
            this.timeline = new UserRatingDtoSerializer(timeline, windowUid, periodUid);
            if (pendingPeriod != null) {
                // Move the pending position onto the updated timeline.
                updatePendingPosition(pendingPeriod.pendingPositionUs);
            }
        } else if (timeline.isEmpty()) {
            // An empty timeline has no window to resolve, so only the known uid mapping is carried
            // over, or placeholders if none is known yet.
            this.timeline =
                    hasTimeline
                            ? new UserRatingDtoSerializer(
                            timeline, ((UserRatingDtoSerializer) this.timeline).windowUid,
                            ((UserRatingDtoSerializer) this.timeline).periodUid)
                            : new UserRatingDtoSerializer(
                            timeline,
                            TimelineWindow.PLACEHOLDER,
                            UserRatingDtoSerializer.PLACEHOLDER_UID);
        } else {
            timeline.getWindow(0, window);
            long defaultPositionUs = window.defaultPositionUs;
            Object windowUid = window.uid;
            long positionUs = defaultPositionUs;
            if (pendingPeriod != null) {
                // The pending position is the period's start in the placeholder window plus its
                // offset; if that equals the old window's default, the new timeline's default is
                // used instead.
                long pendingPeriodPositionUs = pendingPeriod.positionOffset;
                this.timeline.getPeriodByUid(pendingPeriod.periodId.periodUid, period);
                positionUs = period.positionInWindowUs + pendingPeriodPositionUs;
                this.timeline.getWindow(0, window, 0);
                if (positionUs == window.defaultPositionUs) {
                    positionUs = defaultPositionUs;
                }
            }
            // Resolves that window position to a period uid and a position inside that period on
            // the new timeline.
            Pair<Object, Long> periodPositionUs =
                    timeline.getPeriodPosition(window, period, 0, positionUs);
            Object periodUid = periodPositionUs.first;
            long newPositionUs = periodPositionUs.second;
            // Without an earlier timeline, the new window and period uids become the ones that
            // placeholders map to.
            this.timeline =
                    hasTimeline
                            ? new UserRatingDtoSerializer(
                            timeline,
                            ((UserRatingDtoSerializer) this.timeline).windowUid,
                            ((UserRatingDtoSerializer) this.timeline).periodUid)
                            : new UserRatingDtoSerializer(timeline, windowUid, periodUid);

            // If the pending period's uid is in the new timeline, its position is set and a
            // placeholder uid in its id is swapped for the real one.
            if (pendingPeriod != null) {
                // Re-assign the stored pending period to the new period instance with the pending position.
                if (updatePendingPosition(newPositionUs)) {
                    Codec periodId = pendingPeriod.periodId;
                    Object periodUid2 = periodId.periodUid;
                    if (this.timeline.periodUid != null
                            && periodUid2.equals(UserRatingDtoSerializer.PLACEHOLDER_UID)) {
                        periodUid2 = this.timeline.periodUid;
                    }
                    periodIdToSet = periodId.copyWithPeriodUid(periodUid2);
                }
            }
        }
        hasTimeline = true;
        timelineChanged = true;
        // The new timeline is published before the pending period receives its new id.
        refreshTimeline(this.timeline);
        if (periodIdToSet != null) {
            pendingPeriod.setMediaPeriodId(periodIdToSet);
        }
    }

    @Override
    public void prepareSource() {
        // Without clipping, the child is prepared at once; with clipping, preparation waits for
        // the first createPeriod.
        if (!useClipping) {
            prepareScheduled = true;
            prepareChild(null, playerState);
        }
    }
}
