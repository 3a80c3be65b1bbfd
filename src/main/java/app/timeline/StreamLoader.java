/*
 * Loads a stream from one uri through a TrackingDataSource into an extractor, one pass per opening
 * of the source. It stops when the extractor returns a non-zero result other than 1, or when the
 * load is canceled. Each pass resumes at the byte position kept in positionHolder and reports a
 * known length to the period. After every further megabyte it closes loadCondition and posts
 * continueLoadingRunnable. cancelLoad only sets a volatile flag that both loops check.
 */
package app.timeline;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

import media.common.Assertions;
import media.common.ConditionVariable;

import g7.DataSource;
import g7.DataSpec;
import g7.TrackingDataSource;

import o9.ExtractorHolder;

import player.source.LoadIds;

import u7.Loadable;

import app.media.compose.MediaUtils;

import y7.Extractor;
import y7.ExtractorInput;

public final class StreamLoader implements Loadable {

    public final RedwoodMediaPeriod period;

    public final Uri uri;

    public final TrackingDataSource dataSource;

    public final ExtractorHolder extractorHolder;
    public final RedwoodMediaPeriod callbackPeriod;

    public final ConditionVariable loadCondition;

    public final com.google.android.gms.internal.ads.v0_2 positionHolder;

    public volatile boolean canceled;

    public long seekTimeUs;

    public boolean pendingSeek = true;

    public StreamLoader(RedwoodMediaPeriod redwoodMediaPeriod, Uri uri, DataSource upstream, ExtractorHolder extractorHolder, RedwoodMediaPeriod redwoodMediaPeriod2, ConditionVariable conditionVariable) {
        this.period = redwoodMediaPeriod;
        this.uri = uri;
        this.dataSource = new TrackingDataSource(upstream);
        this.extractorHolder = extractorHolder;
        this.callbackPeriod = redwoodMediaPeriod2;
        this.loadCondition = conditionVariable;
        this.positionHolder = new com.google.android.gms.internal.ads.v0_2();
        // The id counter advances on each construction; the value itself is not stored here.
        LoadIds.NEXT_ID.getAndIncrement();
        Map map = Collections.EMPTY_MAP;
        Assertions.checkNotNull(uri, "The uri must be set.");
        new DataSpec(uri, 0L, 1, null, map, 0L, -1L, null, 6);
    }

    @Override
    public final void load() throws IOException {
        int result = 0;
        while (result == 0 && !this.canceled) {
            try {
                // Each pass reopens the source at whatever position positionHolder holds at that
                // moment.
                long position = this.positionHolder.a;
                Map map = Collections.EMPTY_MAP;
                Uri currentUri = this.uri;
                Assertions.checkNotNull(currentUri, "The uri must be set.");
                DataSpec dataSpec = new DataSpec(currentUri, 0L, 1, null, map, position, -1L, null, 6);
                long length = this.dataSource.open(dataSpec);
                if (length != -1L) {
                    // A known length becomes an absolute end offset: position 500 with 2000 bytes
                    // remaining gives 2500; -1 marks an unknown length and is left as it is.
                    length += position;
                    RedwoodMediaPeriod redwoodMediaPeriod = this.period;
                    // Action code 2 sets retryDisabled on the period.
                    redwoodMediaPeriod.handler.post(new ReadyRunnable(redwoodMediaPeriod, 2));
                }
                TrackingDataSource source = this.dataSource;
                this.extractorHolder.init(source, this.uri, source.upstream.getUri(), position, length, this.callbackPeriod);
                long lastPosition = position;
                // The seek to position and seekTimeUs runs once and pendingSeek is then cleared,
                // so later passes skip it unless the flag is set again.
                if (this.pendingSeek) {
                    Extractor extractor = (Extractor) this.extractorHolder.extractor;
                    extractor.seek(lastPosition, this.seekTimeUs);
                    this.pendingSeek = false;
                }
                while (result == 0 && !this.canceled) {
                    try {
                        // Blocks until the condition is opened; an interrupt is rethrown as
                        // InterruptedIOException so load keeps to its IOException contract.
                        this.loadCondition.block();
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    }
                    Extractor extractor = (Extractor) this.extractorHolder.extractor;
                    ExtractorInput input = (ExtractorInput) this.extractorHolder.input;
                    result = extractor.read(input, this.positionHolder);
                    long current = this.extractorHolder.getPosition();
                    // Let the period continue loading after each further megabyte.
                    if (current > 1048576L + lastPosition) {
                        // Closing the condition makes the next block wait; for example, with
                        // lastPosition 0, a current position of 1100000 exceeds 1048576, so
                        // loading pauses and lastPosition becomes 1100000.
                        this.loadCondition.close();
                        RedwoodMediaPeriod redwoodMediaPeriod = this.period;
                        redwoodMediaPeriod.handler.post(redwoodMediaPeriod.continueLoadingRunnable);
                        lastPosition = current;
                    }
                }
            } catch (Throwable th2) {
                // On failure the reached position is saved unless result is 1, the source is
                // closed, and the error propagates.
                if (result != 1 && this.extractorHolder.getPosition() != -1L) {
                    this.positionHolder.a = this.extractorHolder.getPosition();
                }
                MediaUtils.closeQuietly(this.dataSource);
                throw th2;
            }
            // Result 1 keeps positionHolder.a as the read left it and resets to 0, so the outer
            // loop reopens the source there; other results save the reached position, and a
            // non-zero one also ends the loop.
            if (result == 1) {
                result = 0;
            } else if (this.extractorHolder.getPosition() != -1L) {
                this.positionHolder.a = this.extractorHolder.getPosition();
            }
            MediaUtils.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }
}
