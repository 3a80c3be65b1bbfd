package app.timeline;

import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.android.gms.internal.ads.cs_2;

import java.io.IOException;

/**
 * Stream for one track of a RedwoodMediaPeriod. Every call goes to the period's sample queue at
 * trackIndex, so trackIndex must stay within parent.sampleQueues.
 */
public final class TrackSampleStream implements SampleStream {

    public final RedwoodMediaPeriod parent;
    public final int trackIndex;

    public TrackSampleStream(RedwoodMediaPeriod parent, int trackIndex) {
        this.parent = parent;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean isReady() {
        RedwoodMediaPeriod p = this.parent;
        boolean readBlocked = p.isReadBlocked();
        // While the period has a pending reset or seek, the track reports not ready even if its
        // queue holds samples.
        boolean ready = p.sampleQueues[this.trackIndex].isReady(p.loadingCompleted);
        return !readBlocked && ready;
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        RedwoodMediaPeriod p = this.parent;
        // -3 means nothing read. Reads stay blocked until the pending reset or seek has been
        // applied, so no samples from before it are handed out.
        if (p.isReadBlocked()) {
            return -3;
        }
        p.assertPrepared();
        cs_2 trackState = p.trackSelection;
        boolean[] notified = (boolean[]) trackState.K;
        int i = this.trackIndex;
        // Only the first read or skip on a track sets its flag in the K array. Later calls skip
        // this block.
        if (!notified[i]) {
            Format format = ((TrackGroupArray) trackState.r).get(i).formats[0];
            notified[i] = true;
        }
        SampleQueue sampleQueue = p.sampleQueues[i];
        int data = sampleQueue.read(formatHolder, decoderInputBuffer, readFlags, p.loadingCompleted);
        // Nothing read may mean an audio or video track ran dry after a failed load.
        // maybeRestartTrack decides whether to restart from zero.
        if (data == -3) {
            p.maybeRestartTrack(i);
        }
        return data;
    }

    @Override
    public final void maybeThrowError() throws IOException {
        RedwoodMediaPeriod p = this.parent;
        SampleQueue sampleQueue = p.sampleQueues[this.trackIndex];
        DrmSession drmSession = sampleQueue.currentDrmSession;
        // Only a session in state 1 raises here. Any other state, or no session, returns normally.
        if (drmSession != null && drmSession.getState() == 1) {
            DrmSession.DrmSessionException drmSessionException = sampleQueue.currentDrmSession.getError();
            // Throws NullPointerException if the session in state 1 reports no error.
            drmSessionException.getClass();
            throw drmSessionException;
        }
    }

    @Override
    public final int skipData(long positionUs) {
        RedwoodMediaPeriod p = this.parent;
        if (p.isReadBlocked()) {
            // While a reset or seek is pending, nothing is skipped.
            return 0;
        }
        p.assertPrepared();
        cs_2 trackState = p.trackSelection;
        boolean[] notified = (boolean[]) trackState.K;
        int i = this.trackIndex;
        if (!notified[i]) {
            Format format = ((TrackGroupArray) trackState.r).get(i).formats[0];
            notified[i] = true;
        }
        SampleQueue sampleQueue = p.sampleQueues[i];
        // With allowEndOfQueue false, a position past the last queued sample skips nothing, and
        // skipData returns 0.
        int skipCount = sampleQueue.getSkipCount(positionUs, false);
        sampleQueue.skip(skipCount);
        // Skipping nothing gets the same restart check as a read that returned nothing.
        if (skipCount == 0) {
            p.maybeRestartTrack(i);
        }
        return skipCount;
    }
}
