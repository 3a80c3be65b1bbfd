package app.timeline;

import app.media.SampleStream;
import app.playback.events.Format2;

/**
 * Hooks for receiving format changes and releasing resources.
 */
public interface PlayerCallback {
   AudioTrack getSampleQueue();

   void onFormatChanged(Format2 format, SampleStream stream);

   void release();
}
