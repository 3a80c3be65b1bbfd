/*
 * Clock contract for playback; the elapsed time for a track defaults to the shared current time.
 */
package app.timeline;

public interface PlaybackClock {

	default long getElapsed(TrackType trackType) {
		return getCurrentTime();
	}

	long getCurrentTime();

	boolean isRunning();

	void seekTo(long time);

	void start();

	void stop();
}
