package app.timeline;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.SampleStream;
import app.project.sync2.TimelineItem;

/**
 * Timeline item backed by a period, with a selected track, its format and its sample stream.
 */
public interface ContentPeriod extends TimelineItem {
    /**
     * getStartMillis and getEndMillis values go into ki0.b_2 unchanged; no unit conversion happens
     * here.
     */
    default gi0.e_2 getSeekRange() {
        long startUs = getStartMillis();
        ki0.b_2 start = new ki0.b_2(startUs);
        long endUs = getEndMillis();
        ki0.b_2 end = new ki0.b_2(endUs);
        return new gi0.e_2(start, end);
    }

    long getNextLoadPositionUs();

    void setStream(SampleStream sampleStream);

    void setFormat(Format format);

    MediaKind getTrackGroupArray();

    void selectTrack(int index);

    SampleStream getSampleStream();

    void seekToUs(long positionUs);

    Uri getUri();

    Format getFormat();

    int getTrackCount();

    long getDurationUs();

    long getReadPositionUs();

    void setPositionUs(long positionUs);

}
