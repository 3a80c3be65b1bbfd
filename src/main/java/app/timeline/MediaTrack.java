package app.timeline;

import android.net.Uri;

import app.media.SampleStream;
import app.playback.events.Format2;
import app.ranges.TimeRange;
import app.time.TimeUnits;

/**
 * A timeline item backed by media at a URI, with format, index and playback position.
 */
public interface MediaTrack extends TimedItem {
   Uri getUri();

   TrackType getSampleStream();

   SampleStream getStreamState();

   void setCallback(SampleStream stream);

   Format2 getFormat();

   void setFormat(Format2 format);

   int getTrackIndex();

   void setIndex(int index);

   long getEndTime();

   long getStartTime();

   long getBufferedPositionUs();

   void setDurationUs(long durationUs);

   void setPositionUs(long positionUs);

   /**
    * The range is built from getStartMicros() and getEndMicros(), not from
    * getStartTime()/getEndTime().
    */
   default TimeRange getPlayableRange() {
      return new TimeRange(new TimeUnits(this.getStartMicros()), new TimeUnits(this.getEndMicros()));
   }
}
