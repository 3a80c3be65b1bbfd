/*
 * Callback contract: supply a sample queue, react to a format change together with its stream, and
 * release.
 */
package app.timeline;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.SampleStream;

public interface PlayerCallback {
   AudioTrack getSampleQueue();

   void onFormatChanged(Format format, SampleStream stream);

   void release();
}
